/*
 * Tier 2 version of the port LUN used-capacity column. It inherits row lookup and caching in
 * modelDataMap from the tier 1 class, and repeats the display, capacity and page-count reads with
 * tier number 2. Because getNeedModelData is inherited, each row still gets the same choice
 * between HDPRelation and LdevDetail.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * {@link lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey}をテーブルデータとした、
 * Tier2使用済み容量のテーブルカラムコントローラです。
 */
public class SJctrVVolTier2UsedCapacityColumnFromPortLunTableKey
		extends SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey {

	/**
	 * コンストラクタ。
	 */
	public SJctrVVolTier2UsedCapacityColumnFromPortLunTableKey(String purporseName) {
		super(purporseName);
	}

	/**
	 * 親クラスの初期化後、ラベルをTier2用に設定します。
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// Overwrites the TIER1 label that the parent chain has just set with the TIER2 text.
		super.initGuidance(util);

		setLabel(util.getGuidance("TIER2"));

	}

	@Override
	public String toDispString(List<?> dataList) {

		String strRtn = "?";

		// "?" is shown for null or empty lists or an unexpected first element, and a hyphen for
		// LdevDetail rows.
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
						hdpRelation, 2, strCapaUnit, comUtil);

			}  else if (toDispData instanceof SJmoLdevDetail){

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
	protected long getNumber(Map<String, Object> dat) {
		// -2 remains when the row has no cached data or no tier entry numbered 2.
		long lRtn = -2L;

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		if (modelData != null) {

			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelationData = (SJmoHDPRelation)modelData;
				long lPageSize = hdpRelationData.getLPageCapa();
				ArrayList<SJmoTierInfo> tierInfoList = hdpRelationData.getAlDpVolTierInfo();

				for (SJmoTierInfo tierInfo : tierInfoList) {
					if (tierInfo.getSTierNum() != 2) {
						continue;
					}

					long lTierUse =	tierInfo.getLUseTier();

					// Tier 2 page count times page capacity, in KB; for example 4 pages of 1024
					// give 4096 KB before valueOf converts it.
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

		// Rows without cached data return -2, LdevDetail rows return HAIFUN_NUM, and a missing
		// tier 2 entry also leaves -2.
		if (null == modelData) {return lRtn;}

		if (modelData instanceof SJmoHDPRelation) {
			SJmoHDPRelation hdpRelData = (SJmoHDPRelation)modelData;
			ArrayList<SJmoTierInfo> tierInfoList = hdpRelData.getAlDpVolTierInfo();

			for (SJmoTierInfo tierInfo : tierInfoList) {
				if (tierInfo.getSTierNum() != 2) {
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
