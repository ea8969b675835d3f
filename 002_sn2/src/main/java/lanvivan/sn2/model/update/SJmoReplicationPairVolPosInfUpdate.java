/*
 * Fetches pair volume position status through a named server method call and stores it in the
 * model data manager. getRmiData calls getCopyStatus with an int argument of 495 and a short
 * argument of 0, returns the raw result, and throws when that result is null. setModelData passes
 * a result that implements Robj_interface_RJiPairStatus to setRenewReplicationPairVolPosInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPairStatus;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/*****************************************************************
 * ＰＡＩＲボリューム位置情報を取得・設定するモデルデータ更新クラス
 *****************************************************************/
public class SJmoReplicationPairVolPosInfUpdate extends SJmoDataUpdate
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
			//RMIサーバに渡すパラメータを設定
			method = new SJdsMethodInf("getCopyStatus");
			
			// Types and values pair by index. obj[0] boxes to Integer for int.class, and obj[1] is
			// cast so it boxes to Short for short.class.
			Class[] cls = new Class[2];
			cls[0] = int.class;
			cls[1] = short.class;
			Object[] obj = new Object[2];
			obj[0] = 495;
			obj[1] = (short)0;
			method.setInfo(cls, obj, 0);		
			
			objRet = m_supAgnt.getServerInf(method, false);
			
			// The result is checked only for null here. Its type is checked in setModelData.
			if(objRet == null){
				SJmoUtility.putLogDetail("SJmoReplicationPairVolPosInfUpdate", "getRmiData", "Invalid return data.");	
				throw this.throwExp("SJmoReplicationPairVolPosInfUpdate", "getRmiData");		
			}
		}
		catch(SJmoException moExp){throw moExp;}
		
		return objRet;
	}
	
	/****************************************************************
	 * RMIサーバーデータをデータセグメントに設定する
	 * @param objRmi RMIサーバーから取得したデータ
	 * @return true=正常 false=異常
	 * @throws SJmoException
	 ****************************************************************/
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)throws SJmoException {
		
		boolean bRet = true;
		
		// Only a non-null objRmi is checked and stored. A null objRmi skips the model update,
		// writes no log, throws no exception and returns true.
		if(objRmi != null)
		{
			if(objRmi instanceof Robj_interface_RJiPairStatus){
			
				try{
					// Manager exceptions pass through unchanged, and its return value is not read.
					dataMgr.setRenewReplicationPairVolPosInfo((Robj_interface_RJiPairStatus)objRmi);
				}
				catch(SJmoException moExp){throw moExp;}
			}else{
				
				m_strLog = "[SJmoReplicationPairVolPosInfUpdate]setModelData:objRmi not cast Robj_interface_RJiPairStatus";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoReplicationPairVolPosInfUpdate", "setModelData" );
			}
		}
		return bRet;
	}
}
