/*
 * Refreshes pool-volume relation data for LDEVs in the CUs returned by getDiffCuIndex. getRmiData
 * stores that CU set in m_CUIndex, gets their LDEV indexes through getEqLDEVIndexByCU and requests
 * the relations in one call, or returns an empty array when there are none. setModelData passes
 * the relation array together with the same m_CUIndex to the data manager, so it depends on
 * getRmiData having run first.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoHdpVolRelationUpdate extends SJmoDataUpdateByLDEV {

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#getRmiData()
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		
		Object objRet = null; 
		RJiLDEVIndex[] eqLdevIndex = null;
		
		/** CUIndex[]の取得 **/
		m_CUIndex = getDiffCuIndex();
		// Without a CU set no request can be built, so a null m_CUIndex is logged and thrown.
		if(null != m_CUIndex){
			try {
				/** CUごとのLDEVIndexを取得 **/
				eqLdevIndex = getEqLDEVIndexByCU();
				// An empty index list skips the request. A zero-length array is returned, so
				// setModelData still passes an array and the CU set to the data manager.
				if (eqLdevIndex.length > 0){
					POOLgetAOUVolRelation3_IN getHdpRelInput = new POOLgetAOUVolRelation3_IN();
					getHdpRelInput.setLdevInfo(eqLdevIndex);
					POOLgetAOUVolRelation3_OUT getHdpRelOutput = 
						(POOLgetAOUVolRelation3_OUT)m_supAgnt.getDataInf(getHdpRelInput, false);
					/** [記録]nullの場合ログだす **/
					if(null == getHdpRelOutput){
						m_strLog = "[SJmoHdpVolRelationUpdate]getRmi:getDataInf return is null";
						putLog(m_strLog);
						throw throwExp("SJmoHdpVolRelationUpdate","getRmiData");
					}
					// The response's data object, not the wrapper, is returned, because
					// setModelData expects a POOLgetAOUVolRelation3 array.
					objRet = getHdpRelOutput.getDataObject();
				} else {
					POOLgetAOUVolRelation3[] nonHdpRelInfo = new POOLgetAOUVolRelation3[0];
					objRet = nonHdpRelInfo;
				}
			} catch (SJmoException moExp) {
				throw moExp;
			}
		} else{
			/** 例外処理 **/
			m_strLog = "[SJmoHdpVolRelationUpdate]m_cuIndex is null";
			putLog(m_strLog);
			throw throwExp("SJmoHdpVolRelationUpdate","getRmiData");
		}
		/** [記録]上記で異常なし場合 **/
		return objRet;
	}

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#setModelData()
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		
		/** true：正常終了 **/
		boolean bRet=true;
		POOLgetAOUVolRelation3[] hdpRelation = null;
		
		if(null != objRmi) {
						
			/** POOLgetAOUVolRelation3[]が入っていた場合 **/
			if(objRmi instanceof POOLgetAOUVolRelation3[]) {
				
				/** [記録]キャスト **/
				hdpRelation = (POOLgetAOUVolRelation3[])objRmi;
				
				try {
					/** DataMgr経由での「モデル」へのデータの格納 **/
					dataMgr.setRenewHDPRelation(hdpRelation,(Robj_interface_RJiCUIndex[])m_CUIndex);
				} catch (SJmoException moExp) {
					throw moExp;
				}
				/** [記録]上記で異常なし場合 **/
				return bRet;
				/** POOLgetAOUVolRelation3[]ではない場合 **/
			} else {
				/** 例外処理 **/
				m_strLog= "[SJmoHdpVolRelationUpdate]setModelData:Invalid Class："
						+ objRmi.getClass().getName();
				//ログ作成
				putLog(m_strLog);
				//例外発行
				throw throwExp("SJmoHdpVolRelationUpdate","setModelData");
			}
		}else{
			/** 例外処理 **/
			m_strLog= "[SJmoHdpVolRelationUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			//例外発行
			throw throwExp("SJmoHdpVolRelationUpdate","setModelData");
		}
	}
	
	
}
