/*
 * Reads lock ID data from the data supplier and stores it in the model data manager as quorum disk
 * info, building on SJmoDataUpDateByPairVolInf. getRmiData sends an HORCGetLockID_Input request
 * and returns the reply's getInf result. setModelData requires an RMCPgetAllLockID and passes it
 * to setRenewQuorumDiskInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.HORCGetLockID_Input;
import lanvivan.serverux.dataimpl.HORCGetLockID_Output;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoQuorumDiskIDUpdate extends SJmoDataUpDateByPairVolInf{
	
	/*****************************************************************
	 * データセグメントからRMIサーバーデータを取得する
	 * @return RMIサーバーデータ
	 * @throws SJmoException 
	 *****************************************************************/
	@Override
	protected Object getRmiData() throws SJmoException{
		
		Object objRet = null;
		
		try
		{
			HORCGetLockID_Input input = new HORCGetLockID_Input();
			
			HORCGetLockID_Output output = 
				(HORCGetLockID_Output)m_supAgnt.getDataInf(input, false);
			
			// A null reply is logged and turned into throwExp's exception rather than returned.
			if(null == output)
			{
				m_strLog = "[SJmoQuorumDiskIDUpdate]getRmi:getDataInf return is null.";
				this.putLog( m_strLog );
				throw this.throwExp("SJmoQuorumDiskIDUpdate", "getRmiData");
			}
			
			objRet = output.getInf();			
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
	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
	throws SJmoException{
		boolean bRet = true;
		
		// This single instanceof test also covers null, because instanceof is false for null. A
		// missing objRmi and a wrongly typed one are both logged and raised.
		if(!(objRmi instanceof RMCPgetAllLockID)){
		
			m_strLog = "[SJmoQuorumDiskIDUpdate]setModelData:objRmi is not RMCPgetAllLockID.";
			this.putLog( m_strLog );
			throw this.throwExp("SJmoQuorumDiskIDUpdate", "setModelData");
		}
		
		try
		{
			// The manager's result is not read, so true is returned whenever this call returns
			// normally.
			dataMgr.setRenewQuorumDiskInfo((RMCPgetAllLockID)objRmi);
		}
		catch(SJmoException moExp)
		{
			throw moExp;
		}
		
		return bRet;
	}
}
