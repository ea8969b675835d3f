/*
 * Supplies one column of a volume table that shows how much of a DP volume's used capacity lies in
 * one tier, tier 1 by default, with subclasses changing tierNum. getNeedModelData runs first for
 * each row. It finds the row's HDPRelation and its pool, picks either the HDPRelation or the
 * LdevDetail, returns it and caches it in modelDataMap under the row key. toDispString formats
 * that object. getNumber, getPageNumber and getCylinderNumber fetch the same object again from
 * modelDataMap, so getNeedModelData must already have run for that row.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Volume画面でのTier使用済み容量テーブルカラムコントローラ。
 * DPボリュームのTier毎の使用済み容量を表示します。
 */
public class SJctrVVolTier1UsedCapacityColumnFromLdevDetail
		extends SJctrCapacityColumn {

	/**
	 * キャッシュ用マップ<br>
	 * key=テーブルキー,value=画面データ元となるモデルデータ
	 */
	protected Map<Object, Object> modelDataMap = null;

	/**
	 * Tier番号
	 */
	protected int tierNum = 0;

	/**
	 * コンストラクタ。
	 */
	public SJctrVVolTier1UsedCapacityColumnFromLdevDetail(String purporseName) {
		super(purporseName);

        // Subclass constructors run after this and overwrite both the parts id and tierNum, so
        // these two values are only defaults.
        setPartsId("TIER1");
		tierNum = 1;	//デフォルト値設定

	}

	/**
	 * HDPRelationとプール詳細に依存
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// The two kinds listed here are the keys that getNeedModelData later reads from its
		// modelData map.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

		return alList;
	}

	/**
	 *  テーブル上の行毎のモデルデーターを取得します。
	 *  Tier制御が有効なプールのDPボリュームはHDPRelationを、
	 *  それ以外はLdevDetailを返し、キャッシュ用マップに保持します。
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(
			Object index, Map<Class<?>, List<?>> modelData) {


		List<Object> retList = new ArrayList<Object>();
		// Created lazily, sized by the table's row count; it lives across calls, so entries cached
		// for earlier rows stay in place.
		if (modelDataMap == null) {
			modelDataMap = new HashMap<Object, Object>(getTable().getRowCount());
		}


		if (index != null && index instanceof SJmoLdevDetail) {
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;

			int iHdpRelIdx;
			SJmoHDPRelation hdpRel;
			int poolDetailIndex;
			SJmoPoolDetail poolDetail;
			boolean tierFlg;

			List hdpRelList = modelData.get(lanvivan.sn2.controller.com.SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
			// binarySearch needs hdpRelList sorted in the order used when its elements are
			// compared with an LdevDetail. A negative result means the volume has no relation
			// entry, and an empty list is returned with nothing cached.
			iHdpRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);
			if (iHdpRelIdx < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "SJmoHDPRelation is Not Found");
				return retList;
			}
			hdpRel = (SJmoHDPRelation) hdpRelList.get(iHdpRelIdx);


			List poolDetailList = modelData.get(lanvivan.sn2.controller.com.SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
			// A fresh SJmoPoolIndex carrying only the pool id serves as the search key into the
			// sorted pool detail list.
			SJmoPoolIndex poolIdx = new SJmoPoolIndex();
			poolIdx.setPoolId(hdpRel.getIPoolId());
			poolDetailIndex = Collections.binarySearch(poolDetailList, poolIdx);

			if (poolDetailIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "poolDetail is Not Found");
				return retList;
			}
			poolDetail = (SJmoPoolDetail)poolDetailList.get(poolDetailIndex);

			//プールのTier制御の有効無効で分岐させます。
			tierFlg = (0 != (poolDetail.getITierControlInfo() & 0x80));
			if (tierFlg) {
				retList.add(hdpRel);
				modelDataMap.put(index, hdpRel);
			} else {
				retList.add(ldevDtl);
				modelDataMap.put(index, ldevDtl);
			}

		} else {

			// A null index or one of another class gets an empty list and no cache entry.
			SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}


		return retList;
	}


	@Override
	public String toDispString(List<?> dataList) {

		// "?" remains for a null or empty list, or when the first element is of neither expected
		// type.
		String strRtn = "?";

		if (dataList != null && !dataList.isEmpty()) {
			Object toDispData = dataList.get(0);
			if (toDispData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelation =
						(SJmoHDPRelation)toDispData;

				String strCapaUnit = getUnitSelect();

				SJctrComUtility comUtil = getTable().getComUtility();

				strRtn = comUtil.getPoolUtility().toLUNTierUsedCapacityDisplay(
						hdpRelation, tierNum,strCapaUnit, comUtil);

			} else if (toDispData instanceof SJmoLdevDetail){

				// A volume whose pool has tier control off shows the hyphen string instead of a
				// capacity.
				strRtn = SJctrPoolUtility.HAIFUN_STR;
			}
		}

		return strRtn;
	}


	/**
	 * Dpボリューム（モデルデータ）から、使用済み容量を取得します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected long getNumber (Map<String, Object> dat) {
		// -2 is returned unchanged when no model data is cached for the row or the tier list is
		// empty.
		long lRtn = -2L;

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		if (modelData != null) {

			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelationData = (SJmoHDPRelation)modelData;
				long lPageSize = hdpRelationData.getLPageCapa();
				ArrayList<SJmoTierInfo> tierInfoList = hdpRelationData.getAlDpVolTierInfo();

				for (SJmoTierInfo tierInfo : tierInfoList) {
					// This is set on every pass, so a non-empty list with no entry matching
					// tierNum yields HAIFUN_NUM rather than -2.
					lRtn = SJctrPoolUtility.HAIFUN_NUM;
					if (tierInfo.getSTierNum() != tierNum) {
						continue;
					}
					long lTierUse =	tierInfo.getLUseTier();

					// Page count times page capacity gives KB, which valueOf then converts; for
					// example 5 pages of 1024 give 5120 KB.
					long lTierUseCapa = lPageSize * lTierUse;	// KB

					lRtn = getTable().getComUtility().getCapacityUtility().valueOf(
							lTierUseCapa,
							SJctrCapacityUtility.UNIT.KB);

					break;
				}

			} else if (modelData instanceof SJmoLdevDetail){

				lRtn = SJctrPoolUtility.HAIFUN_NUM;
			}

		}
		return lRtn;
	}

	/**
	 * Dpボリューム（モデルデータ）から、使用済みページ数を取得します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected long getPageNumber(Map<String, Object> dat) {

		long lRtn = -2L;

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		// Results follow getNumber: -2 with no cached data, HAIFUN_NUM when no entry matches
		// tierNum or for LdevDetail rows, otherwise the raw page count for the tier.
		if (null == modelData) {return lRtn;}

		if (modelData instanceof SJmoHDPRelation) {
			SJmoHDPRelation hdpRelData = (SJmoHDPRelation)modelData;
			ArrayList<SJmoTierInfo> tierInfoList = hdpRelData.getAlDpVolTierInfo();

			for (SJmoTierInfo tierInfo : tierInfoList) {
				lRtn = SJctrPoolUtility.HAIFUN_NUM;
				if (tierInfo.getSTierNum() != tierNum) {
					continue;
				}
				lRtn =	tierInfo.getLUseTier();

				break;
			}

		} else if (modelData instanceof SJmoLdevDetail){
			lRtn = SJctrPoolUtility.HAIFUN_NUM;
		}

		return lRtn;
	}

	/**
	 * Dpボリューム（モデルデータ）から、使用済み容量をシリンダ数で取得します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected long getCylinderNumber (Map<String, Object> dat) {
		long cylinder = -2L;

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation)modelData;

				int emuType = hdpRelData.getIEmulationType();

				SJctrComUtility comUtil = getTable().getComUtility();
				// A result of -1 skips the conversion, so cylinder stays -2.
				int ldevEmuType = comUtil.getPoolUtility().changeEmulationType(emuType);
				if (ldevEmuType != -1) {

					// Reuses getNumber for this row, so a -2 or HAIFUN_NUM from it is passed to
					// toCylValue as it is.
					long block = getNumber(dat);
					SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
					cylinder =  capaUtil.toCylValue(block, ldevEmuType);
				}
			} else if (modelData instanceof SJmoLdevDetail){

				cylinder = SJctrPoolUtility.HAIFUN_NUM;
			}

		}
		return cylinder;
	}
}
