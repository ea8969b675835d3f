/*
 * Captures system facts once, at construction. It asks the user's model agent for channel details
 * and flags whether mainframe and open packages exist. It also stores the session login type and
 * derives an OEM type from the data change model. Later getters read only these stored values, so
 * they reflect the state when the object was built. The login-type predicates compare exact
 * strings.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.data.device.SJmoChaDetail;

public class SJctrSystemParamContainer
{
	boolean existPkgOpen = false;
	boolean existPkgMF = false;

	private String loginType = null;
	
	private int oemType = 0;
	public static final int OEM_TYPE_HP    = 1;
	public static final int OEM_TYPE_HITACHI = 2;
	private static final int CHK_OEM_TYPE    = 0x00024000;
	
	public SJctrSystemParamContainer(final SJctrUserController userCtr)
	{
		SJmoGetAgent agent = userCtr.getModelAgent();
		List<SJmoGetDirect> inputList = new ArrayList<SJmoGetDirect>();
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetChaDetail());
		inputList.add(direct);
		// The result list must hold the channel-detail list at index 0; the cast is unchecked.
		List<List<?>> outputList = agent.getDataInf(inputList);
		List<SJmoChaDetail> chaList = (List<SJmoChaDetail>)outputList.get(0);
		// Each mainframe package sets existPkgMF and any other sets existPkgOpen; both can end up
		// true, and an empty list leaves both false.
		for(SJmoChaDetail chaDetail : chaList){
			if(SJctrChaUtility.isPkgMF(chaDetail)){
				this.existPkgMF = true;
				continue;
			}
			this.existPkgOpen = true;
		}

		SJbaseUserSessionInterface session = userCtr.getUserSession();
		this.loginType = session.getLoginType();
		
		SJmoDataChange dataChg = SJmoModelMgr.getModelMgr().getDataChange();
		boolean chkRslt = dataChg.isOemType(CHK_OEM_TYPE);
		// A passed check gives 1, otherwise 2, so oemType never stays 0 once the constructor
		// finishes.
		if(chkRslt){
			this.oemType =  OEM_TYPE_HP;
		}
		else{
			this.oemType =  OEM_TYPE_HITACHI;
		}
	}
	
	/**
	 * A null login type yields false, since equals is called on the literal.
	 */
	public boolean isLocalHost()
	{
		return "SVP".equals(this.loginType);
	}
	
	public int getOemType(){
		return this.oemType;
	}

	public boolean isExist3390_3(){
		boolean result = false;
		return result;
	}

	public boolean isExist3390_3R(){
		boolean result = false;
		return result;
	}

	public boolean isExistPkgOpen(){
		return this.existPkgOpen;
	}
	public boolean isExistPkgMF(){
		return this.existPkgMF;
	}

	public boolean isLaunchHiCommand(){
		return "HIC".equals(this.loginType);
	}
	public boolean isLaunchHPSIM(){
		return "HSSO".equals(this.loginType);
	}

	/**
	 * Reads no instance state and delegates to the static controller manager.
	 */
	public boolean isHM() {
    	return SJctrControllerManager.isHM();
	}
	
	public boolean isRAID() {
		return SJctrControllerManager.isRAID();
	}

	public boolean isNorBasic() {
		return "NOR_BASIC".equals(this.loginType);
	}

	public boolean isNorEm() {
		return "NOR_EM".equals(this.loginType);
	}


}
