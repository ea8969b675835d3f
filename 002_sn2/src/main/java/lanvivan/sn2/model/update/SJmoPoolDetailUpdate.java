/*
 * Fetches the full pool information through the supplier agent and renews it in the model data
 * manager. getRmiData sends an empty POOLgetAllPoolInfoEx_IN request and returns the data object
 * of the reply. setModelData accepts only a single POOLgetAllPoolInfoEx, not an array, and passes
 * it to setRenewPoolAllData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPoolDetailUpdate extends SJmoDataUpdate{

protected Object getRmiData () throws SJmoException{
		
		Object objRet = null;
		
		try{
			POOLgetAllPoolInfoEx_IN getPoolInput  = new POOLgetAllPoolInfoEx_IN();
			POOLgetAllPoolInfoEx_OUT getPoolOutput = (POOLgetAllPoolInfoEx_OUT)m_supAgnt.getDataInf(getPoolInput, false);
			// Unlike the log-and-throw pattern in setModelData, a null reply here builds the
			// exception directly through SJmoUtility.getException and writes nothing to m_strLog
			// first.
			if (null == getPoolOutput) {
				throw SJmoUtility.getException( 201 , 23 , 107001 , "SJmoPoolDetailUpdate" , "getRmiData" );
			}
			objRet = getPoolOutput.getDataObject();
		}catch(SJmoException moExp){
			throw moExp;
		}
		return objRet;
	}

	protected boolean setModelData(	SJmoModelDataMgr dataMgr, Object objRmi)
	throws SJmoException{
	
		boolean bRet = true;
		POOLgetAllPoolInfoEx getPool = null;
	
		// Null input or a non-POOLgetAllPoolInfoEx object is logged and rejected.
		if ( null != objRmi ){
			if (objRmi instanceof POOLgetAllPoolInfoEx){
				getPool = (POOLgetAllPoolInfoEx)objRmi;		
			}else{
				m_strLog = "[SJmoPoolDatailUpdate]setModelData:objRmi not cast POOLgetAllPoolInfo4";
				putLog(m_strLog);
				throw throwExp("SJmoPoolDetailUpdate", "setModelData");
			}
		}else{
			m_strLog = "[SJmoPoolDatailUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoPoolDetailUpdate", "setModelData");
		}
		
		try{
			dataMgr.setRenewPoolAllData( getPool );
		}catch(SJmoException moExp){
			throw moExp;
		}
		return bRet;
	}
}
