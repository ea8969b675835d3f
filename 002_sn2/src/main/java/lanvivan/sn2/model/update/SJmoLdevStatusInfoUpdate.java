/*
 * Fetches LDEV status for the LDEVs in the changed CUs and hands the array to the model data
 * manager. getRmiData refreshes m_CUIndex from getDiffCuIndex, but setModelData passes only the
 * status array, without the CU index that the sibling updates send.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * LUNMgetLDEVStatusの取得を行うクラス。
 * SJmoDataUpdateByLDEVを継承する。
 * 
 */
public class SJmoLdevStatusInfoUpdate extends SJmoDataUpdateByLDEV{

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

				// An empty LDEV list skips the request and yields an empty status array, which
				// setModelData accepts as a normal update.
				if(0 != eqLdevIndex.length){
					//LDEVステータス情報取得クラス設定-----------------------------------------
					LUNMgetLDEVStatus_IN input = new LUNMgetLDEVStatus_IN(eqLdevIndex);
					// getDataInf gets true here, unlike the false used by the security and LU
					// usage fetches.
					LUNMgetLDEVStatus_OUT output = (LUNMgetLDEVStatus_OUT)m_supAgnt.getDataInf(input, true);

					if(null == output){
						//getDataInf()の戻りがnullの場合エラー終了する。
						m_strLog = "[SJmoLdevStatusInfoUpdate]getRmi:getDataInf return is null";
						putLog(m_strLog);
						throw throwExp("SJmoLdevStatusInfoUpdate",
									"getRmiData");
					}
					//RMI結果を実体にセット
					objRet = output.getDataObject();
				}else{
					LUNMgetLDEVStatus[] getLUNMgetLDEVStat = new LUNMgetLDEVStatus[0];
					objRet = getLUNMgetLDEVStat;
				}
				return objRet;
			} else{
				m_strLog = "[SJmoLdevStatusInfoUpdate]getRmi:m_CUIndex is null";
				putLog(m_strLog);
				//差分CUがnullの場合エラー終了する。
				throw throwExp("SJmoLdevStatusInfoUpdate",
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
		LUNMgetLDEVStatus[] getLdevStat = null;

		if(null != objRmi){
			if(objRmi instanceof LUNMgetLDEVStatus[]){
				//初期値か更新情報があれば更新を行う
				getLdevStat = (LUNMgetLDEVStatus[])objRmi;
				try{
					// The array is recast through Object to the interface array type; the
					// manager's result is ignored, so success returns true.
					dataMgr.setRenewLdevStatusInfoData((Robj_interface_LUNMgetLDEVStatus[])(Object)getLdevStat);
				}catch(SJmoException moExp){
					//SJmoModelDataMgrはエラー処理済み。
					throw moExp;
				}
			} else{
				//Objectのキャストに失敗した場合エラー終了する。
				m_strLog = "[SJmoLdevStatusInfoUpdate]setModelData:objRmi not cast LUNMgetLDEVStatus";
				putLog(m_strLog);
				throw throwExp("SJmoLdevStatusInfoUpdate",
					"setModelData");
			}
		} else{
			//objRmiがnullの場合エラー終了する。
			m_strLog = "[SJmoLdevStatusInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoLdevStatusInfoUpdate",
				"setModelData");
		}
		return bRet;
	}
}
