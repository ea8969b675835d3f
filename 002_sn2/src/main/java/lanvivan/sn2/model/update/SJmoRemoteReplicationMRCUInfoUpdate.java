/*
 * Fetches remote replication MRCU data through a named server method call and stores its two parts
 * in the model data manager. getRmiData calls getRmcpMRCU with a short zero and an int zero and
 * returns the raw result. setModelData requires an RMCPgetMRCU, reads its CUPath and FreeCUPath
 * fields, and passes both to setRenewRemoteReplicationMRCUInfo. Log entries and exceptions use the
 * runtime simple class name.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoRemoteReplicationMRCUInfoUpdate extends SJmoDataUpdate{

	/*****************************************************************
	 * データセグメントからRMIサーバーデータを取得する
	 * @return RMIサーバーデータ
	 * @throws SJmoException 
	 *****************************************************************/
	@Override
	protected Object getRmiData() throws SJmoException {
		
		Object objRet = null;
		SJdsMethodInf method;

		try
		{
			method = new SJdsMethodInf("getRmcpMRCU");
			
			// Types and values pair by index. obj[0] is cast to short so it boxes as Short, while
			// obj[1] boxes as Integer to match int.class.
			Class[] cls = new Class[2];
			cls[0] = short.class;
			cls[1] = int.class;
			Object[] obj = new Object[2];
			obj[0] = (short)0;
			obj[1] = 0;
			method.setInfo(cls, obj, 0);
			
			objRet = m_supAgnt.getServerInf(method, false);
			
			if(objRet == null)
			{
				// A null result builds its exception through SJmoUtility.getException with fixed
				// numeric codes, not through throwExp as setModelData does.
				SJmoUtility.putLogDetail(this.getClass().getSimpleName(),"getRmiData", "RMI Out null");
				throw SJmoUtility.getException(201, 23,
						107001, this.getClass().getSimpleName(), "getRmiData");
			}		
		}
		catch(SJmoException moExp)
		{
			throw moExp;
		}
		
		return objRet;		
	}

	/****************************************************************
	 * RMIサーバーデータをデータセグメントに設定する
	 * @param objRmi RMIサーバーから取得したデータ
	 * @return true=正常 false=異常
	 * @throws SJmoException
	 ****************************************************************/
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException{

		boolean bRet = true;
		
		RMCPgetMRCUofCU[] cu;
		RMCPgetMRCUofFreeCU freeCu;
		
		// Null and wrong type are both rejected with an exception first, so the casts below cannot
		// fail.
		if(null == objRmi){
			
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "setModelData", "objRmi null");	
			throw this.throwExp(this.getClass().getSimpleName(), "setModelData");
		}
		else if(!(objRmi instanceof RMCPgetMRCU)){
			
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "setModelData", "objRmi instance illigal");
			throw this.throwExp(this.getClass().getSimpleName(), "setModelData");
		}
		
		try{
			
			// Both fields are read directly and passed on as they are, with no null check of their
			// own.
			cu = ((RMCPgetMRCU)objRmi).CUPath;
			freeCu = ((RMCPgetMRCU)objRmi).FreeCUPath;
			
			dataMgr.setRenewRemoteReplicationMRCUInfo(cu, freeCu);
		}
		catch(SJmoException moExp){
			
			throw moExp;
		}
		
		return bRet;
	}

}
