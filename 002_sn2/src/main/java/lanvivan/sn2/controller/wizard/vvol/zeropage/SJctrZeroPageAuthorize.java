/*
 * Answers the authorization checks for zero-page reuse from an injected container. setContainer
 * must be called before chkPP or chkRole, since both read the container. The license check is
 * skipped on the local host, resources are always allowed, and the role check asks the role
 * resource container for authority 71.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * ゼロページ再利用情報取得の認証クラスです。
 *
 */
public class SJctrZeroPageAuthorize implements SJctrAuthorize {

	/**
	 * 権限コンテナ
	 */
	private SJctrAuthorizeContainer _container = null;


	/**
	 * PP利用可否を取得します。
	 *
	 * @return 利用可能の場合はtrue
	 */
	@Override
	public boolean chkPP() {
		// Starts as allowed. Only a host that is not local and fails the PPID_SN license check
		// gets false.
		boolean rtn = true;

		// ローカルホストでない場合のみライセンスチェックを行う
		if ( !_container.getSystemParamContainer().isLocalHost() ) {
			if (!_container.getLisenceContainer().checkPP( SJctrLicenseContainer.PPID_SN ) ) {
				rtn = false;
			}
		}

		return rtn;
	}

	/**
	 * リソースの権限を取得します。
	 *
	 * @return 利用可能の場合はtrue
	 */
	@Override
	public boolean chkResource() {

		return true;
	}

	/**
	 * ロールの権限を取得します。
	 *
	 * @return 利用可能の場合はtrue
	 */
	@Override
	public boolean chkRole() {

		return this._container.getRoleResourceContainer()
				.checkAuthority(71);
	}

	/**
	 * チェック結果理由を取得します。
	 *
	 * @return メッセージ
	 */
	@Override
	public SJcMessage getLastReason() {
		// Returns a new message built from "0" codes, whichever check failed.
		SJcMessage msg = new SJcMessage( "0", "0", "0" );
		return msg;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setContainer( SJctrAuthorizeContainer container ) {
		this._container = container;
	}

}
