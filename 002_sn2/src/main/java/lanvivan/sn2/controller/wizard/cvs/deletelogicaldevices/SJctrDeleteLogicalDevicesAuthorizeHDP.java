/*
 * Same license and resource checks as SJctrDeleteLogicalDevicesAuthorize, and it shares the
 * inherited container set through setContainer. chkRole accepts only authorities 70 and 73, which
 * is narrower than the parent's four.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * wizard表示許可・実行許可チェック　認証クラス
 *
 * VSSでの共有時と、HDP・AFPOで違う場合、クラスを分けてください。
 *
 */
public class SJctrDeleteLogicalDevicesAuthorizeHDP extends SJctrDeleteLogicalDevicesAuthorize{


	/**
	 * ライセンスをチェック
	 * ローカルホスト以外でSNライセンスが無ければ不可
	 */
	@Override
	public boolean chkPP(){
		boolean rtn = true;
		if( !_container.getSystemParamContainer().isLocalHost() ) {

			if(_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN) == false){	//SNライセンスがない

				rtn = false;
			}
		}
		return rtn;
	}

	/**
	 * リソースグループのチェック(常に可)
	 */
	@Override
	public boolean chkResource(){
		boolean rtn = true;
		return rtn;
	}

	/**
	 * ローカルシステム上のroleをチェック
	 *
	 * 対象の権限のいずれかが無ければ不可
	 */
	@Override
	public boolean chkRole(){
		boolean rtn = false;

		// Granted if either authority passes; both checks always run.
		if(_container.getRoleResourceContainer().checkAuthority(70) == true){

            rtn = true;
		}
		if(_container.getRoleResourceContainer().checkAuthority(73) == true){

            rtn = true;
		}
		return rtn;
	}
}
