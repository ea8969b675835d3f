/*
 * Decides whether the parity group format task may be used, based on the container passed to
 * setContainer. That container must be set before any check runs.
 */
package lanvivan.sn2.controller.wizard.cvs.formatpg;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

public class SJctrFormatPGAuthorize implements SJctrAuthorize {

	/**
	 * 認証判定に使用するContainer
	 */
	protected SJctrAuthorizeContainer _container;

	/**
	 * PPチェック
	 *
	 * @return PPがあるか否か
	 */
	public boolean chkPP() {
		boolean rtn = true;
		// LocalHostの時は常にPPチェックOKにする。
		if (!_container.getSystemParamContainer().isLocalHost()) {
			SJctrLicenseContainer lisence = _container.getLisenceContainer();
			// Away from the local host, the result is whatever the license container reports for
			// PPID_SN.
			rtn = lisence.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return rtn;
	}

	/**
	 * リソース不足チェック
	 *
	 * @return リソースが不足しているかいないか
	 */
	public boolean chkResource() {
		// Resources are never reported as insufficient.
		return true;
	}

	/**
	 * Roleチェック
	 *
	 * @return Roleのアクセスがあるかないか
	 */
	public boolean chkRole() {
		boolean rtn = false;

		// FormatPGの権限ID
      if (_container.getRoleResourceContainer().checkAuthority(133)) {
				rtn = true;
			}

		return rtn;
	}

	/**
	 * 最新のエラー（判定結果）を返却します。
	 *
	 * @return エラー
	 */
	public SJcMessage getLastReason() {
		// A new fixed message is returned every time, whatever the last check found.
		return new SJcMessage("0", "0", "0");
	}

	/* *
	 * 認証判定を行うContainerを設定します。
	 * @param container 認証判定に使用するContainer
	 */
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}

}
