/*
 * Fetches LDEV security information for the LDEVs in the changed CUs and stores it, with the
 * changed CU index, in the model data manager. getRmiData sets m_CUIndex, which setModelData
 * reads, so the calls must come in that order on the same object.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * DKCgetLDEVSecurityInfoの取得を行うクラス。
 * SJmoDataUpdateByLDEVを継承する。
 * 
 */
public class SJmoLdevSecurityInfoUpdate extends SJmoDataUpdateByLDEV{

	@Override
	protected Object getRmiData() throws SJmoException{
		Object	objRet = null;
		//LDEVのCUインデックス配列
		RJiLDEVIndex[] eqLdevIndex = null;


		try{
			m_CUIndex = getDiffCuIndex();
			if(null != m_CUIndex){
				//EQ用のLDEVインデックスを求める
				eqLdevIndex = getEqLDEVIndexByCU();

				// With no LDEVs there is no remote call; an empty array is returned so that
				// setModelData still accepts it.
				if(0 < eqLdevIndex.length){
					//LDEVセキュリティ情報取得クラス設定-----------------------------------------
					DKCgetLDEVSecurityInfo_IN input = new DKCgetLDEVSecurityInfo_IN(eqLdevIndex);
					// getDataInf gets false here, whereas the status and PIN fetches pass true.
					DKCgetLDEVSecurityInfo_OUT output =
								(DKCgetLDEVSecurityInfo_OUT)m_supAgnt.getDataInf(input,false);

					if(null == output){
						//getDataInf()の戻りがnullの場合エラー終了する。
						m_strLog = "[SJmoLdevSecurityInfoUpdate]getRmi:getDataInf return is null";
						putLog(m_strLog);
						throw throwExp("SJmoLdevSecurityInfoUpdate",
									"getRmiData");
					}
					//RMI結果を実体にセット
					objRet = output.getDataObject();
				}else{
					DKCgetLDEVSecurityInfo[] dkcgetLDEVSecurityInfo =
													new DKCgetLDEVSecurityInfo[0];
					objRet = (Object)dkcgetLDEVSecurityInfo;
				}
				return objRet;
			} else{
				m_strLog = "[SJmoLdevSecurityInfoUpdate]getRmi:m_CUIndex is null";
				putLog(m_strLog);
				//差分CUがnullの場合エラー終了する。
				throw throwExp("SJmoLdevSecurityInfoUpdate",
					"getRmiData");
			}
		}catch(SJmoException moExp){
			throw moExp;
		}
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
				throws SJmoException{
		boolean bRet = true;
		DKCgetLDEVSecurityInfo[] ldsec = null;

		if(null != objRmi){
			if(objRmi instanceof DKCgetLDEVSecurityInfo[]){
				//初期値か更新情報があれば更新を行う
				ldsec = (DKCgetLDEVSecurityInfo[])objRmi;
				try{
					// The manager's result is discarded, so success always returns true; its
					// exceptions pass through unchanged.
					dataMgr.setRenewLdevSecurityInfoData(ldsec,(Robj_interface_RJiCUIndex[])(Object)m_CUIndex);
				}catch(SJmoException moExp){
					//SJmoModelDataMgrはエラー処理済み。
					throw moExp;
				}
			} else{
				//Objectのキャストに失敗した場合エラー終了する。
				m_strLog = "[SJmoLdevSecurityInfoUpdate]setModelData:objRmi not cast DKCgetLDEVSecurityInfo[]";
				putLog(m_strLog);
				throw throwExp("SJmoLdevSecurityInfoUpdate",
					"setModelData");
			}
		} else{
			//objRmiがnullの場合エラー終了する。
			m_strLog = "[SJmoLdevSecurityInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoLdevSecurityInfoUpdate",
				"setModelData");
		}
		return bRet;
	}
}
