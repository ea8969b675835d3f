/*
 * Reserved-capacity column for port-LUN rows that caches each row's resolved model object.
 * getNeedModelData maps the row key to an LDEV detail; for an AOU V-VOL it stores the matching HDP
 * relation in modelDataMap under the row index, and otherwise it stores the LDEV detail itself.
 * toDispString and the numeric getters read that cached object instead of searching again. The map
 * is created on the first getNeedModelData call, so the getters need that call to have run first.
 * Non-AOU rows show HAIFUN_STR and return HAIFUN_NUM.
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
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム画面 L階層方式用
 * 予約済みキャッシュカラム
 */
public class SJctrVVolReservedCapacityColumnFromPortLunTableKey extends
		SJctrVVolReservedCapacityColumnFromLdevDetailColumn {

    /**
     * 本カラムが必要とするモデルデータを格納するマップ<br>
     * SJmoHDPRelation または SJmoLdevDetailを格納
     */
    private Map<Object, Object> modelDataMap = null;    

	public SJctrVVolReservedCapacityColumnFromPortLunTableKey(String subject) {
		super(subject);
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrVVolReservedCapacityColumnFromLdevDetailColumn#getNeedModelData
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();

		//テーブルの行(Key)のデータ取得（ポートLUN詳細）
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		// The index must be an SJctrPortLunTableKey, which is also the key later used in
		// modelDataMap.
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();

		//LDEV詳細情報取得
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		//検索用オブジェクト作成
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// The LDKC, CU and LDEV values form the search key for the sorted LDEV detail list.
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());

        // The map is created once, sized to the table's row count. Entries are overwritten per row
        // key and never cleared here.
        if (modelDataMap == null) {
            modelDataMap = new HashMap<Object, Object>(getTable().getRowCount());
        }
        
		//LDEVが存在する場合
		//データを検索                     
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
		// If no LDEV matches, the list is empty and no entry is cached, so the numeric getters
		// return -2 for that row.
		if(ldevDetailIndex >= 0){
			//LDEV詳細取得
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevDetailIndex);
			// Only AOU V-VOLs are resolved further to an HDP relation.
			if (ldevDetail.getbAouVvol()) {
				//選択したLDEVがAOU V-VOLの場合、HDPリレーションを設定
				//データを検索
				List dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
				// The relations come from the list under SJctrPoolUtility.KEY_CLASS_HDP_RELATION
				// and are searched with the LDEV detail as key.
				int dpVolDetailIndex = Collections.binarySearch(dpvolList, ldevDetail);
				// A missing relation caches nothing for this row.
				if (dpVolDetailIndex >= 0) {
					SJmoHDPRelation hdpRelData = (SJmoHDPRelation)dpvolList.get(dpVolDetailIndex);
					retList.add(hdpRelData);
					//モデルデータ保存
					modelDataMap.put(index, hdpRelData);
				}
			} else {
				//選択したLDEVがAOU V-VOLではない場合、新たにSJmoLdevDetailを設定
				retList.add(ldevDetail);
				//モデルデータ保存
				modelDataMap.put(index, ldevDetail);
			}

        }
		return retList;
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrVVolReservedCapacityColumnFromLdevDetailColumn#toDispString(java.util.List)
	 */
	@Override
    public String toDispString(List<?> dataList) {
        String strRtn = "?";
        // The type of the first element decides the output: an HDP relation gives formatted
        // capacity, an LDEV detail gives HAIFUN_STR, and anything else gives "?".
        if (dataList != null && dataList.size() != 0) {
        	Object toDispData = dataList.get(0);
        	if (toDispData instanceof SJmoHDPRelation) {
        		SJmoHDPRelation hdpRelData = (SJmoHDPRelation)toDispData;
        		String strCapaUnit = this.getUnitSelect();
                SJctrComUtility comUtil = getTable().getComUtility();
                strRtn = getTable().getComUtility().getPoolUtility().toVVollReservedCapacityDisplay(hdpRelData, strCapaUnit, comUtil);
        	} else if (toDispData instanceof SJmoLdevDetail) {
        		strRtn = SJctrPoolUtility.HAIFUN_STR;
        	}
        }
        return strRtn;
    }

	/*
	 * 予約済み容量（KB単位）を返却する
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long lDPVolBlock = -2L;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		// The row's primary key object must equal the index that getNeedModelData cached under,
		// because HashMap lookup relies on equals and hashCode.
		Object modelData = modelDataMap.get(primaryKeyObj);
		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;

				// (AOU)データ取得（予約済（全部）
				long lDPVolReservedPages = hdpRelData.getLReservedPage();
				long lDPVolPageSize = hdpRelData.getLPageCapa();
				// For example, 5 pages times a page capacity of 42 gives 210. Unlike the parent,
				// that value is passed to valueOf without an emulation type.
				long lDPVolReservedCapa = lDPVolReservedPages * lDPVolPageSize;
		        // (AOU)LDEV 容量取得
		        //original value's unit is "kb".
				lDPVolBlock = getTable().getComUtility().getCapacityUtility().valueOf(lDPVolReservedCapa, SJctrCapacityUtility.UNIT.KB);
			} else if (modelData instanceof SJmoLdevDetail) {
                // A non-AOU LDEV yields HAIFUN_NUM rather than a capacity.
                lDPVolBlock = SJctrPoolUtility.HAIFUN_NUM;
            }
		}
        return lDPVolBlock;
	}

	/**
	 * 予約済みページ数を返却する
	 */
	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		// -2 is returned when nothing is cached for this row.
		long retValue = -2L;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);
		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;

				// (AOU)データ取得（予約済（全部）
				retValue = hdpRelData.getLReservedPage();
			} else if (modelData instanceof SJmoLdevDetail) {
                retValue = SJctrPoolUtility.HAIFUN_NUM;
            }
		}
		return retValue;
	}

    /**
     * キャッシュ容量をシリンダー単位で返却する<br>
     *
     * @param dat モデルデータ
     * @return キャッシュ容量シリンダー
     */
	@Override
    protected long getCylinderNumber(Map<String, Object> dat) {
		long cylinder = -2L;

        Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);
		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
		        SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;

		        int emuType = hdpRelData.getIEmulationType();
		        SJctrComUtility comUtil = getTable().getComUtility();
		        int ldevEmuType = comUtil.getPoolUtility().changeEmulationType(emuType);
		        // 設定できないエミュレーションタイプの場合は変換しない
		        if (ldevEmuType != -1) {				
					// getNumber recomputes the KB value from the same cached relation before the
					// cylinder conversion.
					long block = getNumber(dat);
                    
		            SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
					cylinder = capaUtil.toCylValue(block, ldevEmuType);
				}
			} else if (modelData instanceof SJmoLdevDetail) {
                cylinder = SJctrPoolUtility.HAIFUN_NUM;
            }
		}

        return cylinder;

    }
}
