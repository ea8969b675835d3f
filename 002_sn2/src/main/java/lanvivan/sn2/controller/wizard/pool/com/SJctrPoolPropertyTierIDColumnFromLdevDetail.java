/*
 * Shows the tier ID of each LDEV in a pool. getNeedModelData caches the pool info list on its
 * first call and, for an existing pool, finds the row's pool volume info by binary search; for a
 * pool being created it returns the LDEV itself. toDispString turns pool volume info into tier ID
 * text, an LDEV into the hyphen string, and anything else into "?".
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ＃プール　従属するTierID
 *
 */
public class SJctrPoolPropertyTierIDColumnFromLdevDetail extends SJctrColumn {

	/** プール構成情報リスト */
	private List<?>alPoolInfoList = null;
	/** 生成プール用フラグ */
	private boolean bCreatePoolflg = false;

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolPropertyTierIDColumnFromLdevDetail(String key) {
		super(key);
		this.setPartsId("TIER_ID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		return alList;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();
		SJmoPoolVolDetail poolVolDtl = null;
		if (null != index) {
			SJmoLdevDetail idxLdevDtl = (SJmoLdevDetail)index;

			// The list and flag come from the first call's modelData and are reused for every row
			// after it.
			if(alPoolInfoList == null){
				poolVolDtl = (SJmoPoolVolDetail)modelData.get(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL).get(0);
				List<?>poolVolData = poolVolDtl.getAlPoolInfo();
				bCreatePoolflg = (poolVolData.get(0) instanceof SJmoLdevDetail);
				alPoolInfoList = poolVolData;
			}
			if(alPoolInfoList != null && !bCreatePoolflg){
				// The list must be sorted in its elements' natural order and comparable with the
				// LDEV index key. A miss leaves the result empty.
				int iIndex = Collections.binarySearch((List)alPoolInfoList, idxLdevDtl.getIndexKey());
				if(iIndex >= 0){
					SJmoPoolVolInfo poolVolInfo =  (SJmoPoolVolInfo)alPoolInfoList.get(iIndex);
					retList.add(poolVolInfo);
				} else{
					SJctrLogUty.warn(getClass().getSimpleName(),"getNeedModelData","poolVolDetailList is binarySearch not hit");
				}
			} else if(bCreatePoolflg) {
				// Returning the LDEV makes toDispString show HAIFUN_STR for a pool being created.
				retList.add(idxLdevDtl);
			}

		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getNeedModelData","index is null");
		}

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The "?" default stays for an empty list or an unrecognized first element.
		String strRtn = "?";
		SJmoPoolVolInfo poolVolInfo = new SJmoPoolVolInfo();
		if (null != dataList && 0 != dataList.size()) {
			Object obj = dataList.get(0);
			if(obj != null && obj instanceof SJmoPoolVolInfo){
				poolVolInfo = (SJmoPoolVolInfo)obj;
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toPoolVolTierIDDisplay(poolVolInfo);
			}else if(obj != null && obj instanceof SJmoLdevDetail){
				strRtn = SJctrPoolUtility.HAIFUN_STR;
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"toDispString","dataList is null or size 0");
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
