/*
 * Decides whether the delete-logical-devices wizard may be shown and run. setContainer must supply
 * the container first, because every check except chkResource reads it. chkPP needs the SN license
 * unless running on the local host, chkResource always allows, chkRole allows when any of four
 * authorities is held, and getLastReason returns a fixed message.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * wizard表示許可・実行許可チェック　認証クラス
 *
 * VSSでの共有時と、HDP・AFPOで違う場合、クラスを分けてください。
 *
 */
public class SJctrDeleteLogicalDevicesAuthorize implements SJctrAuthorize{

	/**
	 * Set by setContainer; the checks fail with a null pointer if they are called before it.
	 */
	protected SJctrAuthorizeContainer _container;

	/**
	 * SNライセンスをチェック
	 * ローカルホスト以外でSNライセンスが無ければ不可
	 */
	@Override
	public boolean chkPP(){
		boolean rtn = true;
		
        // On the local host the license check is skipped entirely.
        if( !_container.getSystemParamContainer().isLocalHost() ){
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

		// Granted if at least one of authorities 49, 70, 73 or 126 passes; all four checks run
		// every time.
		if(_container.getRoleResourceContainer().checkAuthority(49) == true){

            rtn = true;
		}
		if(_container.getRoleResourceContainer().checkAuthority(70) == true){

            rtn = true;
		}
		if(_container.getRoleResourceContainer().checkAuthority(73) == true){

            rtn = true;
		}
		if(_container.getRoleResourceContainer().checkAuthority(126) == true){
            rtn = true;
		}
		return rtn;
	}

	/**
	 * 失敗内容を返す
	 */
	@Override
	public SJcMessage getLastReason(){
		// 固定値を返す。

		return new SJcMessage("0", "0", "0");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}
}
