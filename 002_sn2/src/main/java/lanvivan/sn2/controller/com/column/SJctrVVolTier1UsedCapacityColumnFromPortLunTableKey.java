/*
 * Provides the tier 1 used-capacity column for a LUN table whose rows are SJctrPortLunTableKey
 * objects. getNeedModelData goes from the row's port LUN detail to its LdevDetail through LDKC, CU
 * and LDEV. For DP volumes it then goes on to the HDPRelation and the pool, and caches the
 * HDPRelation in modelDataMap when the pool's tier control bit is set, or the LdevDetail
 * otherwise. toDispString, getNumber and getPageNumber read tier 1 values from that cached object,
 * so getNeedModelData must have run for a row first. The tier number 1 is written directly into
 * each method.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * {@link SJctrPortLunTableKey}をテーブルデータとした、Tier1使用済み容量のテーブルカラムコントローラです。
 */
public class SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey
		extends SJctrVVolUsedCapacityColumnFromPortLunTableKey {

	/**
	 * キャッシュ用マップ<br>
	 * key=テーブルキー,value=画面データ元となるモデルデータ
	 */
	protected Map<Object, Object> modelDataMap = null;

	/**
	 * コンストラクタ。
	 */
	public SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey(String purporseName) {
		super(purporseName);
	}

	/**
	 * 親クラスの初期化後、ラベルをTier1用に設定します。
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent sets up its guidance first, then the label is replaced with the TIER1 text.
		super.initGuidance(util);

		setLabel(util.getGuidance("TIER1"));

	}


	/**
	 * HDPRelationとプール詳細に依存
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> alList =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	/**
	 *  テーブル上の行毎のモデルデーターを取得します。
	 *  LUNテーブルキーからLdevDetailを検索し、Tier制御が有効なプールのDPボリュームは
	 *  HDPRelationを、それ以外はLdevDetailを返し、キャッシュ用マップに保持します。
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(
			Object index, Map<Class<?>, List<?>> modelData) {

		List<Object> retList = new ArrayList<Object>();

		// The cast assumes every row index is an SJctrPortLunTableKey.
		SJctrPortLunTableKey tableKey = ((SJctrPortLunTableKey)index);
		SJmoPortLunDetail portLuDetail= tableKey.getPortLunDetail();
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		// The key carries LDKC, CU and LDEV from the port LUN detail. The LdevDetail list must be
		// sorted to match this key for binarySearch to work.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());

		if (modelDataMap == null) {
			modelDataMap = new HashMap<Object, Object>(getTable().getRowCount());
		}

		// A negative result (no matching LDEV) leaves retList empty and caches nothing for the
		// row.
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);

		if (ldevDetailIndex >= 0) {
			SJmoLdevDetail ldevDetail =
	    		(SJmoLdevDetail)ldevDetailList.get(ldevDetailIndex);

			// Volumes that are not DP volumes skip the relation and pool lookups and take the
			// LdevDetail branch at the bottom, which is later shown as a hyphen.
			if (ldevDetail.getbAouVvol()) {

				SJmoHDPRelation hdpRelData;
				int dpVolDetailIndex;
				int poolDetailIndex;
				SJmoPoolDetail poolDetail;
				boolean tierFlg;

				List dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);

				dpVolDetailIndex = Collections.binarySearch(dpvolList, ldevDetail);

				// If either the relation or the pool is not found, nothing is returned or cached
				// for this row.
				if (dpVolDetailIndex >= 0) {
		    		hdpRelData = (SJmoHDPRelation)dpvolList.get(dpVolDetailIndex);


		    		List poolDetailList = modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		    		SJmoPoolIndex poolIdx = new SJmoPoolIndex();
		    		poolIdx.setPoolId(hdpRelData.getIPoolId());
		    		poolDetailIndex = Collections.binarySearch(poolDetailList, poolIdx);

		    		if (poolDetailIndex >= 0) {
		    			poolDetail = (SJmoPoolDetail)poolDetailList.get(poolDetailIndex);

		    			// Bit 0x80 picks the branch: 0x80 & 0x80 is nonzero, giving HDPRelation,
		    			// while 0x00 gives LdevDetail.
		    			tierFlg = (0 != (poolDetail.getITierControlInfo() & 0x80));


						//プールのTier制御の有効無効で分岐させます。
						if (tierFlg) {
							retList.add(hdpRelData);
							modelDataMap.put(index, hdpRelData);
						} else {
							retList.add(ldevDetail);
							modelDataMap.put(index, ldevDetail);
						}
		    		}
				}
			} else {

				retList.add(ldevDetail);
				modelDataMap.put(index, ldevDetail);
			}
		}


		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String strRtn = "?";

		// Null or empty lists show "?", and so does a first element of any other type.
		if (dataList == null || dataList.size() == 0) {

			return strRtn;

		} else {

			Object toDispData = dataList.get(0);
			if (toDispData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelation =
						(SJmoHDPRelation)toDispData;

				String strCapaUnit = getUnitSelect();
				SJctrComUtility comUtil = getTable().getComUtility();

				strRtn = comUtil.getPoolUtility().toLUNTierUsedCapacityDisplay(
						hdpRelation, 1, strCapaUnit, comUtil);
			} else if (toDispData instanceof SJmoLdevDetail){
				strRtn = SJctrPoolUtility.HAIFUN_STR;
			}
		}

		return strRtn;
	}


	/**
	 * LUNテーブルキー（モデルデータ）から、使用済み容量を取得します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected long getNumber (Map<String, Object> dat) {
		// -2 remains when the row has no cached data, and also when no tier entry has number 1,
		// because the loop never resets it.
		long lRtn = -2L;

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		if (modelData != null) {

			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelationData = (SJmoHDPRelation)modelData;
				long lPageSize = hdpRelationData.getLPageCapa();
				ArrayList<SJmoTierInfo> tierInfoList = hdpRelationData.getAlDpVolTierInfo();

				for (SJmoTierInfo tierInfo : tierInfoList) {
					if (tierInfo.getSTierNum() != 1) {
						continue;
					}

					long lTierUse =	tierInfo.getLUseTier();

					// Page capacity times the tier 1 page count gives KB; for example 2048 × 3 =
					// 6144 KB, which valueOf then converts.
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
	 * LUNテーブルキー（モデルデータ）から、使用済みページ数を取得します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected long getPageNumber(Map<String, Object> dat) {

		long lRtn = -2L;

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		// Returns -2 with no cached data or no tier 1 entry, HAIFUN_NUM for LdevDetail rows, and
		// otherwise the tier 1 page count.
		if (null == modelData) {return lRtn;}

		if (modelData instanceof SJmoHDPRelation) {
			SJmoHDPRelation hdpRelData = (SJmoHDPRelation)modelData;
			ArrayList<SJmoTierInfo> tierInfoList = hdpRelData.getAlDpVolTierInfo();

			for (SJmoTierInfo tierInfo : tierInfoList) {
				if (tierInfo.getSTierNum() != 1) {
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

}
