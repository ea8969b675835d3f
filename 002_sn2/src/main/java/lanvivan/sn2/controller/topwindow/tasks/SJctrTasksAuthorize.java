/*
 * Decides whether the task actions are allowed. setContainer computes the license (PP) and role
 * results once for each new container, and the chk methods return those results. Each chk call
 * also sets the reason that getLastReason returns.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrTasksAuthorize implements SJctrAuthorize {

	SJcMessage ppmsg = null;
	SJcMessage rolemsg = null;
	SJcMessage msg = null;
	boolean result_pp = false;
	boolean result_role = false;

	/** 前回設定されたSJctrAuthorizeContainer型Container */
	SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new){
		//すでにまったく同じContainerを設定しようとしていたら何もしない
		if(container_old == container_new){
			return;
		}

		container_old = container_new;

		result_pp = true;
		SJctrSystemParamContainer sysParm = container_old.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		// On localhost result_pp stays true, because the PP check is skipped.
		if(!sysParm.isLocalHost()){
			//localhost以外の場合のみPPをチェックする
			result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		if(result_pp){
			ppmsg = null;
		}else{
			result_pp = false;
		}

		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		//両方の権限がある場合のみ使える
		if(rolecontainer.checkAuthority(32) &&
				rolecontainer.checkAuthority(42)){
			result_role = true;
			rolemsg = null;
		}else{
			result_role = false;
		}
	}

	@Override
	public boolean chkPP(){
		msg = ppmsg;
		return result_pp;
	}
	@Override
	public boolean chkResource(){
		//リソースのチェックは行わない
		boolean result = true;
		msg = null;
		return result;
	}
	@Override
	public boolean chkRole(){
		msg = rolemsg;
		return result_role;
	}
	@Override
	public SJcMessage getLastReason(){
		return msg;
	}
}
