/*
 * Fetches the remote replication CU option through a named server method call and stores it in the
 * model data manager. getRmiData describes a call to getRmcpCUOption with one short argument of
 * zero, given as matching type and value arrays in an SJdsMethodInf. It returns whatever
 * m_supAgnt.getServerInf gives back. setModelData requires that result to implement
 * Robj_interface_RJiRMCPCUOption and passes it to setRenewRemoteReplicationCuOptionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiRMCPCUOption;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoRemoteReplicationCUOptionUpdate extends SJmoDataUpdate
{
	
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
			method = new SJdsMethodInf("getRmcpCUOption");
			
			// The type and value arrays pair by index. obj[0] is cast to short so that autoboxing
			// yields a Short, which matches short.class, rather than an Integer.
			Class[] cls = new Class[1];
			cls[0] = short.class;
			Object[] obj = new Object[1];
			obj[0] = (short)0;
			method.setInfo(cls, obj, 0);
			
			objRet = m_supAgnt.getServerInf(method, false);
			
			// getServerInf returns a plain Object, so only null is checked here. The type is
			// checked later in setModelData.
			if(objRet == null)
			{
				m_strLog = "[SJmoRemoteReplicationCUOptionUpdate]getRmi:getServerInf return is null";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoRemoteReplicationCUOptionUpdate", "getRmiData" );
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
		
		if(objRmi != null)
		{
			if(objRmi instanceof Robj_interface_RJiRMCPCUOption)
			{
				// The manager's result is not read, so true is returned once this call completes.
				dataMgr.setRenewRemoteReplicationCuOptionInfo((Robj_interface_RJiRMCPCUOption)objRmi);
			}
			else
			{
				m_strLog = "[SJmoRemoteReplicationCUOptionUpdate]setModelData:objRmi not cast Robj_interface_RJiRMCPCUOption";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoRemoteReplicationCUOptionUpdate", "setModelData" );
			}
		}//--- if != null
		else
		{
			m_strLog = "[SJmoRemoteReplicationCUOptionUpdate]setModelData:objRmi is null";
			this.putLog( m_strLog );
			throw this.throwExp( "SJmoRemoteReplicationCUOptionUpdate", "setModelData" );	
		}//--- else
		return bRet;
	}
}
