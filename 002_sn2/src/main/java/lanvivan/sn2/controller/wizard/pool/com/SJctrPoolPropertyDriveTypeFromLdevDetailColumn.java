/*
 * Builds the drive type cell for each LDEV of a pool from the LDEV, the physical device details
 * and, for an existing pool, its pool volume info. getNeedModelData fills per-instance caches from
 * modelData on first use and reuses them for every later row, so one instance serves one data set.
 * toDispString sorts the returned objects by type and chooses a display path from the cached flags
 * and map. It must therefore follow at least one getNeedModelData call with a non-null index.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ＃プール　ドライブタイプ
 *
 */
public class SJctrPoolPropertyDriveTypeFromLdevDetailColumn extends SJctrDriveTypeColumnFromPoolLdevDetail {

	/**
	 * Cached copy of the PDEV details, sorted by array group index on the first row.
	 */
	private List pdevDetailList = null;
	/** ExtLdevTierPerformance情報 */
	private HashMap<String,Short> selExtLdevDriveTypeMap = null;
	/** プール構成情報リスト */
	private List<?>alPoolInfoList = null;
	/** 生成プール用フラグ */
	private boolean bCreatePoolflg = false;
	/** 外部接続ボリュームTier対応OSフラグ */
	private Boolean externalTierLankFlg = null;

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolPropertyDriveTypeFromLdevDetailColumn(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrDriveTypeColumnFromPoolLdevDetail#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Computed once: a missing or empty version list, a null entry or a version below 1 give
		// false, and 1 or higher gives true, so version 0 yields false and version 2 yields true.
		if(externalTierLankFlg == null){
			List<SJctrPoolTaskVersion> poolTaskVersionList = (List<SJctrPoolTaskVersion>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION);
			if(poolTaskVersionList != null && !poolTaskVersionList.isEmpty()){
				SJctrPoolTaskVersion poolTaskVersion = poolTaskVersionList.get(0);
					if(poolTaskVersion == null){
						externalTierLankFlg = false;
					}else if(poolTaskVersion.getIPoolTaskVersion() < 1){
						externalTierLankFlg = false;
					}else if(poolTaskVersion.getIPoolTaskVersion() >= 1){
						externalTierLankFlg = true;
					}
			}else{
				externalTierLankFlg = false;
			}
		}
		ArrayList retList = new ArrayList();
		List<SJmoPdevDetail> pdevDtlList = null;
		SJmoPoolVolDetail poolVolDtl = null;
		if (null != index) {
			SJmoLdevDetail idxLdevDtl = (SJmoLdevDetail)index;
			// The row list is built as the LDEV detail, then every sorted PDEV detail, then the
			// pool volume info when one is found.
			retList.add(idxLdevDtl);

			if (pdevDetailList == null){
				// Sorting a copy leaves the list held in modelData in its own order.
				pdevDtlList = new ArrayList<SJmoPdevDetail>((List<SJmoPdevDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
				SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();
				Collections.sort(pdevDtlList,aGComparator);
				pdevDetailList = pdevDtlList;
			}
			else{
				pdevDtlList = pdevDetailList;
			}

			if (null != pdevDtlList && 0 != pdevDtlList.size()) {
				retList.addAll(pdevDtlList);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(),"getNeedModelData","SJmoPdevDetail List is null or size 0");
			}
			//外部接続LdevTierPerformance取得
			if(selExtLdevDriveTypeMap == null){
				// Taken from the first element stored under the external LDEV performance key and
				// reused for all rows.
				selExtLdevDriveTypeMap = (HashMap<String,Short>)modelData.get(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE).get(0);
			}

			if(alPoolInfoList == null){
				poolVolDtl = (SJmoPoolVolDetail)modelData.get(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL).get(0);
				List<?>poolVolData = poolVolDtl.getAlPoolInfo();
				// When the pool info list holds LDEV details instead of pool volume info, the pool
				// is being created and the lookup below is skipped.
				bCreatePoolflg = (poolVolData.get(0) instanceof SJmoLdevDetail);
				alPoolInfoList = poolVolData;
			}
			if(alPoolInfoList != null && !bCreatePoolflg){
				// Collections.binarySearch needs the list sorted in its elements' natural order
				// against the LDEV index key. A negative result only logs a warning.
				int iIndex = Collections.binarySearch((List)alPoolInfoList, idxLdevDtl.getIndexKey());
				if(iIndex >= 0){
					SJmoPoolVolInfo poolVolInfo =  (SJmoPoolVolInfo)alPoolInfoList.get(iIndex);
					retList.add(poolVolInfo);
				} else{
					SJctrLogUty.warn(getClass().getSimpleName(),"getNeedModelData","poolVolDetailList is binarySearch not hit");
				}
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getNeedModelData","index is null");
		}

		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrDriveTypeColumnFromPoolLdevDetail#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		SJmoLdevDetail ldevDtl = new SJmoLdevDetail();
		List<SJmoPdevDetail> pdevDtlList = new ArrayList<SJmoPdevDetail>();
		SJmoPoolVolInfo poolVolInfo = new SJmoPoolVolInfo();
		if (null != dataList && 0 != dataList.size()) {
			for (int iListCnt = 0; iListCnt < dataList.size(); iListCnt++) {
				Object obj = dataList.get(iListCnt);
				if (null != obj && obj instanceof SJmoLdevDetail) {
					ldevDtl = (SJmoLdevDetail)obj;
				} else if(null != obj && obj instanceof SJmoPdevDetail){
					SJmoPdevDetail pdevDtl = (SJmoPdevDetail)obj;
					pdevDtlList.add(pdevDtl);
				} else if(null != obj && obj instanceof SJmoPoolVolInfo){
					poolVolInfo = (SJmoPoolVolInfo)obj;
				}
			}
			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			// For volume type 1 in a pool being created, a supported external tier with a mapped
			// LDEV uses the performance map. An unsupported tier uses the PDEV-based text, and a
			// supported but unmapped LDEV shows "?/?".
			if(bCreatePoolflg && ldevDtl.getByVolumeType() == 1){
				if(externalTierLankFlg && selExtLdevDriveTypeMap.containsKey(ldevDtl.getIndexKey())){
					strRtn = poolUtl.getExtLdevPerformanceDisplay(selExtLdevDriveTypeMap.get(ldevDtl.getIndexKey()).shortValue(),externalTierLankFlg);
				}else if(!externalTierLankFlg){
					strRtn = poolUtl.toDriveTypeRpmDisplay(ldevDtl,pdevDtlList);
				}else{
					strRtn = "?/?";
				}
			}else{
				// The pool volume info stays a new empty SJmoPoolVolInfo when none was found.
				strRtn = poolUtl.toDriveTypeRpmDisplay(ldevDtl,pdevDtlList, poolVolInfo,externalTierLankFlg.booleanValue());
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"toDispString","dataList is null or size 0");
			strRtn = "?/?";
		}
		return strRtn;
	}
}
