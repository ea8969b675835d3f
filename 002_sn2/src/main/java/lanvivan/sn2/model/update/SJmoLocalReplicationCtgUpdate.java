/*
 * Refreshes the model's local replication consistency group data. getRmiData sends the agent a
 * group request built with 0 and returns what getInfEx yields. setModelData accepts only an
 * MRCFctgInf and passes it to the data manager. Each failure is written through putLog and then
 * thrown as the exception built by throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Input;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Output;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Updates the local replication consistency group information in the model.
 */
public class SJmoLocalReplicationCtgUpdate extends SJmoDataUpdate{

	/**
	 * Fetches the consistency group information.
	 *
	 * @return               the result of MrcGetCtgInf_Output.getInfEx()
	 * @throws SJmoException
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		Object                  objRet    = null;
		MrcGetCtgInf_Input      ctgInput  = null;
		MrcGetCtgInf_Output     ctgOutput = null;

		try{
			ctgInput =  new MrcGetCtgInf_Input((short)0);
			ctgOutput = (MrcGetCtgInf_Output)m_supAgnt.getDataInf(ctgInput,false);
			if(null == ctgOutput){
				m_strLog = "[SJmoLocalReplicationCtgUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoLocalReplicationCtgUpdate", "getRmiData");
			}
			// Whatever getInfEx returns is passed on unchecked; setModelData throws if that value
			// is null or is not an MRCFctgInf.
			objRet = ctgOutput.getInfEx();
		}catch(SJmoException moExp1){
			throw moExp1;
		}

		return objRet;

	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

		boolean bRet = true;

		// In both the null branch and the wrong-type branch the message is logged before throwing,
		// and the data manager is never called.
		if(null != objRmi){
			if(objRmi instanceof MRCFctgInf){
				try{
					dataMgr.setRenewLocalReplicationCtgInfo((MRCFctgInf)objRmi);
				}catch(SJmoException moExp1){
					throw moExp1;
				}
			}else{
				m_strLog = "[SJmoLocalReplicationCtgUpdate]setModelData:objRmi not cast MRCFctgInf";
				putLog(m_strLog);
				throw throwExp("SJmoLocalReplicationCtgUpdate", "setModelData");
			}
		}else{
			m_strLog = "[SJmoLocalReplicationCtgUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoLocalReplicationCtgUpdate", "setModelData");
		}

		return bRet;

	}
}
