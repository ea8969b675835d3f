/*
 * Fetches progress for the pools returned by getEqPoolIndex and renews it in the model data
 * manager. getRmiData puts that index array into a POOLgetPoolProgress_IN request and returns the
 * data object of the reply. setModelData accepts only a non-null POOLgetPoolProgress array and
 * passes it to setRenewPoolProgress.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPoolProgressUpdate extends SJmoDataUpdateByPOOL {

	protected Object getRmiData() throws SJmoException {
		Object objRet = null;
		
 		// The index array is kept in a local variable, not m_EqPoolIndex, and goes into the
 		// request as is, with no null or empty check here.
 		POOLIndex[] inPool = getEqPoolIndex();
		
		try{
			POOLgetPoolProgress_IN getPoolProgInput = new POOLgetPoolProgress_IN();
			getPoolProgInput.setPoolInfo((Robj_interface_POOLIndex[]) inPool);
			POOLgetPoolProgress_OUT getPoolProgOutput = (POOLgetPoolProgress_OUT) m_supAgnt.getDataInf(getPoolProgInput, false);
			// A null reply becomes an SJmoException built by SJmoUtility.getException, with
			// nothing logged first.
			if (null == getPoolProgOutput) {
				throw SJmoUtility.getException( 201 , 23 , 107001 , "SJmoPoolProgressUpdate" , "getRmiData" );
			}
			objRet = getPoolProgOutput.getDataObject();
		}catch(SJmoException moExp){
			throw moExp;
		}
		return objRet;
	}

	protected boolean setModelData(	SJmoModelDataMgr dataMgr, Object objRmi)
	throws SJmoException{
	
		boolean bRet = true;
		POOLgetPoolProgress[] getPoolProg = null;
	
		if ( null != objRmi ){
			if (objRmi instanceof POOLgetPoolProgress[]){
				getPoolProg = (POOLgetPoolProgress[])objRmi;		
			}else{
				m_strLog = "[SJmoPoolProgressUpdate]setModelData:objRmi not cast POOLgetPoolProgress";
				putLog(m_strLog);
				throw throwExp("SJmoPoolProgressUpdate", "setModelData");
			}
		}else{
			m_strLog = "[SJmoPoolProgressUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoPoolProgressUpdate", "setModelData");
		}
		
		try{
			dataMgr.setRenewPoolProgress( getPoolProg );
		}catch(SJmoException moExp){
			throw moExp;
		}
		return bRet;
	}
}
