/*
 * Answers permission checks for the information tab from results cached by setContainer.
 * setContainer recomputes only when it is handed a container object other than the one it last
 * stored, compared by reference. chkPP, chkResource and chkRole each set the message that
 * getLastReason returns, so getLastReason reflects whichever check ran last.
 */
package lanvivan.sn2.controller.topwindow.information;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * SJctrInformationDC 権限チェック実装クラス
 *
 */
public class SJctrInformationAuthorize implements SJctrAuthorize {

	SJcMessage ppmsg=null;
	SJcMessage rolemsg=null;
	SJcMessage msg=null;
	boolean result_pp=false;
	boolean result_role=false;

	/**
	 * Starts as its own fresh instance, so the first setContainer call with any container from
	 * elsewhere passes the reference check and computes the results.
	 */
	SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {

		if (container_old == container_new) {
			//認証状況に変化がないなら、何もしない。
			return;
		}

		container_old = container_new;

		result_pp = true;

		SJctrSystemParamContainer sysParm = container_old.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();

		// On a local host the license check is skipped and result_pp stays true; otherwise checkPP
		// for PPID_SN decides it.
		if (!sysParm.isLocalHost()){
			result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		if (result_pp){
			ppmsg=null;
		}else{
			result_pp=false;
		}

		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		// Both authorities must be granted for result_role to be true; either one missing makes it
		// false.
		if (  rolecontainer.checkAuthority(32)
				&&rolecontainer.checkAuthority(33)
		){
			result_role=true;
			rolemsg=null;
		}else{
			result_role=false;
		}
	}
	@Override
	public boolean chkPP() {

		msg=ppmsg;

		return result_pp;
	}

	@Override
	public boolean chkResource() {

		boolean result=true;

		msg=null;

		return result;
	}

	@Override
	public boolean chkRole() {

		msg=rolemsg;

		return result_role;
	}

	@Override
	public SJcMessage getLastReason() {
		return msg;
	}

}
