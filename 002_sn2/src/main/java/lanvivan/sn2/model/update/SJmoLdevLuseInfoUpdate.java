/*
 * Fetches LU usage details for the LDEVs in the changed CUs and stores them in the model data
 * manager. getRmiData records the changed CU index in m_CUIndex, which setModelData later passes
 * to the manager, so the two must run in that order on the same object.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * SJmoLdevLuseInfoUpdateクラスはLDEV LU重複情報クラス
 * SJmoDataUpdateByLDEVを継承する。
 * 
 */
public class SJmoLdevLuseInfoUpdate extends SJmoDataUpdateByLDEV{

	@Override
	protected Object getRmiData() throws SJmoException{
		Object	objRet		= null;
		//LDEVのCUインデックス配列
		RJiLDEVIndex[] eqLdevIndex	= null;

		// A null changed-CU index ends the call with a logged exception instead of a fetch.
		m_CUIndex = getDiffCuIndex();
		if(null != m_CUIndex ){
			try{
				eqLdevIndex = getEqLDEVIndexByCU();

				// With no LDEVs the remote call is skipped and an empty array is returned, so
				// setModelData still passes its type check and the manager gets zero entries.
				if(eqLdevIndex.length > 0){
					//RMI接続に必要な情報を設定する。
					RJiLUSEInfoDetail_IN luseInput = new RJiLUSEInfoDetail_IN(eqLdevIndex);
					RJiLUSEInfoDetail_OUT luseOutput =
									(RJiLUSEInfoDetail_OUT)m_supAgnt.getDataInf(luseInput,false);

					if(null == luseOutput){
						//getDataInf()の戻りがnullの場合エラー終了する。
						m_strLog = "[SJmoPortLunInfoUpdate]getRmi:getDataInf return is null";
						putLog(m_strLog);
						throw throwExp("SJmoLdevLuseInfoUpdate",
									"getRmiData");
					}

					//RMI結果を実体にセット
					objRet = luseOutput.getDataObject();
				}else{
					RJiLUSEInfoDetail[] nonluse = new RJiLUSEInfoDetail[0];
					objRet = (Object)nonluse;
				}
				
				return objRet;
			}catch(SJdsSupplierException suExp){
				throw suExp;
			}
		} else{
			m_strLog = "[SJmoLdevLuseInfoUpdate]getRmi:m_cuIndex is null";
			putLog(m_strLog);
			//差分CUがnullの場合エラー終了する。
			throw throwExp("SJmoLdevLuseInfoUpdate",
				"getRmiData");
		}
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
				throws SJmoException{
		boolean bRet = true;
		RJiLUSEInfoDetail[] luseInfo = null;

		//RMI結果のnullチェック
		if(null != objRmi){
			if(objRmi instanceof RJiLUSEInfoDetail[]){
				//初期値か更新情報があれば更新を行う
				luseInfo = (RJiLUSEInfoDetail[])objRmi;
				try{
					// Both arrays are recast through Object to the interface array types the
					// manager takes; the manager's boolean becomes this method's result.
					bRet = dataMgr.setRenewLdevLuseInfoData((Robj_interface_RJiLUSEInfoDetail[])(Object)luseInfo,
							(Robj_interface_RJiCUIndex[])(Object)m_CUIndex);
				}catch(SJmoException moExp){
					//SJmoModelDataMgrはエラー処理済み。
					throw moExp;
				}
			} else{
				//Objectのキャストに失敗した場合エラー終了する。
				m_strLog = "[SJmoLdevLuseInfoUpdate]setModelData:objRmi not cast RJiLUSEInfoDetail[]";
				putLog(m_strLog);
				throw throwExp("SJmoLdevLuseInfoUpdate",
					"setModelData");
			}
		} else{
			//objRmiがnullの場合エラー終了する。
			m_strLog = "[SJmoLdevLuseInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoLdevLuseInfoUpdate",
				"setModelData");
		}

		return bRet;
	}
  
}
