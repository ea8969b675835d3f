/*
 * Decides whether the edit-info display may be used by overriding the base class's role check and
 * product-license check. The role check asks the role resource container, reached through
 * getContainer, for the storage-read capability bit. The license check asks for the SN license
 * only when the connection is not local host, so a local connection always passes it.
 */
package lanvivan.sn2.controller.wizard.environmental.editinfodisplay;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * <pre>
 * ユーザ固有情報編集アクセス権限判定クラス
 * </pre>
 */
public class SJctrAuthorizeEditInfoDisplay extends SJctrDefaultAuthorize {
	/** ロール_ストレージ 参照 **/
	protected static final int CAP_STORAGE_READ = 0x0020;
	
	/** PP_SN */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;


	/**
	 * (offset)<br>
	 * ロールの判定処理を行う
	 * @return true : 判定対象のリソースがONになっている<br>
	 * 		   false: 判定対象のリソースがOFFになっている
	 */
	@Override
	protected boolean isEnableRole(){
		boolean retult;

		//AuthorizeContainerを取得
		SJctrAuthorizeContainer container = getContainer();
		//RoleResourceContainerを取得
		SJcRoleResourceContainer roleResource = container.getRoleResourceContainer();
		//参照権限の判定処理を行いその結果をそのまま戻す
		retult = roleResource.checkAuthority(CAP_STORAGE_READ);

		return retult;
	}

	/**
	 * (offset)<br>
	 * ＰＰの判定処理を行う
	 * 下記のライセンスを確認する。
	 *  PP_SN
	 * @return true : 判定対象のリソースがONになっている<br>
	 * 		   false: 判定対象のリソースがOFFになっている
	 */
	@Override
	protected boolean isEnablePP(){
		// Starting at true lets a local-host connection pass with no license lookup; &= makes it
		// false only when checkPP rejects PPID_SN.
		boolean result = true;
		
		//システムパラメータの取得
		SJctrSystemParamContainer systemParam =
				getContainer().getSystemParamContainer();
		//ライセンスコンテナの取得
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		//Local接続ではない場合のみPPライセンスを確認
		if(!systemParam.isLocalHost()){
			//PP SNを確認
			result &= license.checkPP(PPID_SN);
		}

		return result;
	}
}
