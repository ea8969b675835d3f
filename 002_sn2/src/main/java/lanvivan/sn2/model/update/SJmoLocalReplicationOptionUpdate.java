/*
 * Refreshes the model's local replication option data for two kinds, Mainframe and Open, each
 * selected by a flag set through setRenewSiMfOptFlg or setRenewSiOptFlg. getRmiData queries the
 * agent once per enabled kind. Each successful call returns a two-slot list with the Mainframe
 * result first and the Open result second, holding null in a slot whose flag is off. setModelData
 * checks that list, casts each non-null slot and passes both values, with the same flags, to the
 * data manager. A null agent reply or a malformed list is logged and thrown.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MrcGetOptInf_Input;
import lanvivan.serverux.dataimpl.MrcGetOptInf_Output;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Updates the local replication option information in the model.
 */
public class SJmoLocalReplicationOptionUpdate extends SJmoDataUpdate{

	/**
	 * Both flags start false, so unless a setter is called first, getRmiData makes no agent call
	 * and returns a list holding two nulls.
	 */
	protected boolean bOpenUpdate = false;
	protected boolean bMFUpdate = false;

	/**
	 * Fetches the local replication option information.
	 *
	 * @return               a list of two entries: the Mainframe option at index 0
	 *                       and the Open option at index 1 (null when not requested)
	 * @throws SJmoException
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected ArrayList getRmiData() throws SJmoException {
		ArrayList alObjRet     = new ArrayList<Object>();
		MrcGetOptInf_Input      opInput  = null;
		MrcGetOptInf_Output     opOutput = null;
		MrcGetOptInf_Input      mfInput  = null;
		MrcGetOptInf_Output     mfOutput = null;

		try{

			// Slot order matters: setModelData reads index 0 as Mainframe and index 1 as Open, so
			// each branch adds exactly one element, either a result or null. The Mainframe query
			// uses selector 0 and the Open query uses 1.
			if(this.bMFUpdate == true){
				mfInput =  new MrcGetOptInf_Input((short)0);
				mfOutput = (MrcGetOptInf_Output)m_supAgnt.getDataInf(mfInput,false);
				if(null == mfOutput){
					m_strLog = "[SJmoLocalReplicationOptionUpdate](Mainframe)getRmi:getDataInf return is null";
					putLog(m_strLog);
					throw throwExp("SJmoLocalReplicationOptionUpdate", "getRmiData");
				}
				alObjRet.add(mfOutput.getInf());
			}else{
				alObjRet.add(null);
			}

			if(this.bOpenUpdate == true){
				opInput =  new MrcGetOptInf_Input((short)1);
				opOutput = (MrcGetOptInf_Output)m_supAgnt.getDataInf(opInput,false);
				if(null == opOutput){
					m_strLog = "[SJmoLocalReplicationOptionUpdate](OPEN)getRmi:getDataInf return is null";
					putLog(m_strLog);
					throw throwExp("SJmoLocalReplicationOptionUpdate", "getRmiData");
				}
				alObjRet.add(opOutput.getInf());
			}else{
				alObjRet.add(null);
			}

		}catch(SJmoException moExp1){
			throw moExp1;
		}

		return alObjRet;

	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

		boolean        bRet = true;
		MRCFgetOptInf   rmiSiOption = null;
		MRCFgetOptInf   rmiSiMfOption = null;
		ArrayList 		alObjRmi 				= new ArrayList();

		if(null == objRmi){
			m_strLog = "[SJmoLocalReplicationOptionUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoLocalReplicationOptionUpdate", "setModelData");
		}else if(!(objRmi instanceof ArrayList)){
			m_strLog = "[SJmoLocalReplicationOptionUpdate]setModelData:objRmi not cast ArrayList";
			putLog(m_strLog);
			throw throwExp("SJmoLocalReplicationOptionUpdate", "setModelData");
		}else{
			alObjRmi = (ArrayList)objRmi;
			// Any size other than two is rejected. With the Mainframe flag on and the Open flag
			// off, the list is [info, null]. It passes this check, and rmiSiOption stays null.
			if(alObjRmi.size()==2){
				// Mainframe option
				if(alObjRmi.get(0)!=null){
					if(!(alObjRmi.get(0) instanceof MRCFgetOptInf)){
						m_strLog = "[SJmoLocalReplicationOptionUpdate]setModelData:objRmi not cast MRCFgetOptInf";
						putLog(m_strLog);
						throw throwExp("SJmoLocalReplicationOptionUpdate", "setModelData");
					}else{
						rmiSiMfOption = (MRCFgetOptInf)alObjRmi.get(0);
					}
				}
				// Open option
				if((alObjRmi.get(1)!=null)){
					if(!(alObjRmi.get(1) instanceof MRCFgetOptInf)){
						m_strLog = "[SJmoLocalReplicationOptionUpdate]setModelData:objRmi not cast MRCFgetOptInf";
						putLog(m_strLog);
						throw throwExp("SJmoLocalReplicationOptionUpdate", "setModelData");
					}else{
						rmiSiOption = (MRCFgetOptInf)alObjRmi.get(1);
					}
				}
			}else{
				m_strLog = "[SJmoLocalReplicationOptionUpdate]setModelData:objRmi is not Size";
				putLog(m_strLog);
				throw throwExp("SJmoLocalReplicationOptionUpdate", "setModelData");
			}

			try{
				// These flags are the current field values, not values captured with the list.
				// They must stay unchanged between getRmiData and this call to match which slots
				// were filled.
				dataMgr.setRenewLocalReplicationOptionInfo(rmiSiOption,
															rmiSiMfOption,
															this.bOpenUpdate,
															this.bMFUpdate);
			}catch(SJmoException moExp1){
				throw moExp1;
			}
		}

		return bRet;

	}
	/**
	 * Sets whether the Open local replication option information is updated.
	 * 
	 * @param bRenewSiOptFlg true to update the Open option information
	 */
	public void setRenewSiOptFlg(boolean bRenewSiOptFlg) {
		this.bOpenUpdate = bRenewSiOptFlg;
	}

	/**
	 * Sets whether the Mainframe local replication option information is updated.
	 * 
	 * @param bRenewSiMfOptFlg true to update the Mainframe option information
	 */
	public void setRenewSiMfOptFlg(boolean bRenewSiMfOptFlg) {
		this.bMFUpdate = bRenewSiMfOptFlg;
	}
}
