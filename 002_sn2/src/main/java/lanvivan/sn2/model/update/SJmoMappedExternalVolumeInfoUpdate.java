/*
 * Fetches mapped external volume information for a set of path group IDs and stores it with the
 * matching ID list. getRmiData first calls getPathGroupIdListByBitSet, then passes each ID in
 * m_EqPathGroupId to the input object and issues one query. setModelData requires an
 * EXDgetMappedExternalVolume_OUT result and a set m_PathGroupIdList, and returns what
 * setRenewExdVolumeInfoData reports.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 *<p>SJmoMappedExternalVolumeInfoUpdate</p>
 */
public class SJmoMappedExternalVolumeInfoUpdate extends SJmoDataUpdateByPathGroup {

	/**
	 *<p>RMIデータ取得処理</p>
	 * @return Object (RMIデータ)
	 * @throws SJmoException (データ設定処理例外)
	 */
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		// This call comes before m_EqPathGroupId is read; its return value is not used.
		getPathGroupIdListByBitSet();

		//IFデータ(入力)の生成
		EXDgetMappedExternalVolume_IN mappedExtVolInput = new EXDgetMappedExternalVolume_IN();
		// A null ID array fails the update without a remote call. An empty array still sends a
		// query with no ID set.
		if(null != m_EqPathGroupId){
			for (int iIdxCnt = 0; iIdxCnt < m_EqPathGroupId.length; iIdxCnt++){
				// setPathGroupID is called once per ID, in array order.
				mappedExtVolInput.setPathGroupID(m_EqPathGroupId[iIdxCnt]);
			}
		    //APIコール
			objRet = m_supAgnt.getDataInf(mappedExtVolInput, false);
			if (null == objRet){
				SJmoUtility.putLogDetail("SJmoMappedExternalVolumeInfoUpdate", "getRmiData", "invalid data RMI output data.");
				throw throwExp("SJmoMappedExternalVolumeInfoUpdate", "getRmiData");
			}
		}else{
			SJmoUtility.putLogDetail("SJmoMappedExternalVolumeInfoUpdate", "getRmiData", "invalid data m_EqPathGroupId.");
			throw throwExp("SJmoMappedExternalVolumeInfoUpdate", "getRmiData");
		}
		return objRet;
	}

	/**
	 * <p>管理データ設定処理</p>
	 * <p>RMIデータより管理データを設定します</p>
	 * @param dataMgr (管理データ)
	 * @param objRmi (RMIデータ)
	 * @return boolean (正否)
	 * @throws SJmoException (管理情報データ設定処理例外)
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

		boolean bRet = true;

		//結果データ確認
		if(null != objRmi && null != m_PathGroupIdList){
			if (objRmi instanceof EXDgetMappedExternalVolume_OUT){
				//管理情報データに格納
				bRet = dataMgr.setRenewExdVolumeInfoData((EXDgetMappedExternalVolume_OUT)objRmi, m_PathGroupIdList);
			}else{
				SJmoUtility.putLogDetail("SJmoSummaryOfExternalVolumeInfoUpdate", "setModelData", "objRmi instance is illigal.");
				throw throwExp("SJmoSummaryOfExternalVolumeInfoUpdate", "setModelData");
			}
		}else{
			SJmoUtility.putLogDetail("SJmoSummaryOfExternalVolumeInfoUpdate", "getRmiData", "invalid dataobjRmi or PathGroupIdList.");
			throw throwExp("SJmoSummaryOfExternalVolumeInfoUpdate", "setModelData");
		}

		return bRet;
	}
}
