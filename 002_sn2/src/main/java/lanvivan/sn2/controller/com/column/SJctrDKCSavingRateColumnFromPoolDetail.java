/*
 * Shows each pool's DKC saving rate as text and sorts rows by its numeric value. getNeedModelKind
 * requests pool detail and pool used-capacity data. getNeedModelData appends the used-capacity
 * entry for the row's pool after the inherited data. toDispString expects the pool detail at
 * position 0 and the used-capacity entry at position 1. Each string it renders is stored in
 * savingRateMap with its number, and getNumber looks the row's string up there, so sorting depends
 * on rows having been rendered first.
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
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;

/**************************************************
* SJctrDKCSavingRateColumnFromPoolDetail クラス
*/
public class SJctrDKCSavingRateColumnFromPoolDetail extends SJctrColumn{
    // 表示文字列から数値への変換表（ソート用）
    private Map<String, Integer> savingRateMap = Collections.emptyMap();

    /*
     * コンストラクタ
     */
    public SJctrDKCSavingRateColumnFromPoolDetail(String key) {
        super(key);
        setPartsId("REDUCED_RATE");
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        retList.add(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);

        return retList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The inherited list is extended in place, and the used-capacity entry goes after its
        // entries, where toDispString reads it from index 1.
        List<Object> retList = (List<Object>) super.getNeedModelData(index, basicData);
        List<SJmoPoolUsedCapacity> poolUseCapInfoList = (List<SJmoPoolUsedCapacity>) basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);
        SJmoPoolUsedCapacity poolUseCapInfo = SJctrPoolUtility.getPoolUsedCapacityInfo((SJmoPoolIndex) index, poolUseCapInfoList);
        // With no matching used-capacity entry nothing is appended, so a list shorter than two
        // entries is displayed as "?".
        if(poolUseCapInfo != null){
            retList.add(poolUseCapInfo);
        }
        return retList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // On the first call the shared empty map is replaced by a HashMap sized to the table's row
        // count. It is seeded so that "?" sorts as -2 and the hyphen string sorts as HAIFUN_NUM.
        if(this.savingRateMap == Collections.EMPTY_MAP){
            int rowCount = this.getTable().getRowCount();
            this.savingRateMap = new HashMap<String, Integer>(rowCount);
            this.savingRateMap.put("?", -2);
            this.savingRateMap.put(SJctrPoolUtility.HAIFUN_STR, SJctrPoolUtility.HAIFUN_NUM);
        }

        if(dataList != null && dataList.size()>=2){
            SJmoPoolDetail poolDtl = (SJmoPoolDetail)dataList.get(0);
            // A getLDRDVolCount of zero or less shows the hyphen instead of a rate, and the CYL
            // unit with emulation type 0 does the same below.
            if ( poolDtl.getLDRDVolCount() <= 0 ) {
                return SJctrPoolUtility.HAIFUN_STR;
            }
            String strClmUnit = this.getTable().getUnitMenu();
            if ( strClmUnit != null && strClmUnit.equals( SJctrCapacityUtility.UNIT.CYL.name() )
                    && poolDtl.getEmulationType() == 0 ) {
                return SJctrPoolUtility.HAIFUN_STR;
            }
            SJmoPoolUsedCapacity poolUseCap = (SJmoPoolUsedCapacity)dataList.get(1);
            int savingRate = SJctrPoolUtility.getDkcSavingRate(poolUseCap, poolDtl);
            String strSavingRate = SJctrComUtility.toDecString(savingRate);
            // Records the exact display text with its rate so getNumber can map this text back to
            // the number when sorting.
            this.savingRateMap.put(strSavingRate, savingRate);
            return strSavingRate;
        }
        return "?";
    }
    
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // -2 is the result for any string not yet rendered, matching the value seeded for "?".
        long ret = -2;
        String strSavingRate = this.getString(dat);
        Integer getValue = this.savingRateMap.get(strSavingRate);
        
        if (getValue != null) {
           ret = getValue.longValue();
        }

        return ret;

    }
}
