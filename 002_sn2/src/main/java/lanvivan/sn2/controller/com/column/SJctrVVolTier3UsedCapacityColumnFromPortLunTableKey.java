/*
 * Supplies the tier-3 used-capacity cell of a port/LUN table, reusing the tier-1 column's setup
 * and overriding only the label, the displayed text and the two numeric values. Each row's model
 * object is looked up in the inherited modelDataMap by the row's primary key. A pool relation
 * yields tier-3 figures, while a plain LDEV detail yields the hyphen placeholder constants from
 * the pool utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVVolTier3UsedCapacityColumnFromPortLunTableKey
        extends SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey {

    public SJctrVVolTier3UsedCapacityColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The parent's guidance setup runs first, so the label set next replaces whatever label it
        // assigned.
        super.initGuidance(util);
        this.setLabel(util.getGuidance("TIER3"));
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Stays "?" when the list is empty or its first element is neither a pool relation nor an
        // LDEV detail, because only the first element is examined.
        String strRtn = "?";

        if (dataList == null || dataList.size() == 0) {
            return strRtn;
        }

        Object toDispData = dataList.get(0);
        if (toDispData instanceof SJmoHDPRelation) {
            SJmoHDPRelation hdpRelation = (SJmoHDPRelation)toDispData;
            String strCapaUnit = this.getUnitSelect();
            SJctrComUtility comUtil = this.getTable().getComUtility();
            // Tier number 3 selects the tier, and the unit chosen for this column is passed
            // through so the pool utility formats in that unit.
            strRtn = comUtil.getPoolUtility().toLUNTierUsedCapacityDisplay(hdpRelation, 3, strCapaUnit, comUtil);

        } else if (toDispData instanceof SJmoLdevDetail) {
            strRtn = SJctrPoolUtility.HAIFUN_STR;
        }

        return strRtn;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {

        // -2 is returned when no model is mapped for the key or the relation has no tier-3 entry,
        // which keeps it distinct from the HAIFUN_NUM used for plain LDEV rows.
        long lRtn = -2;

        // SJctrPortLunTableKey列を取得
        Object primaryKeyObj = this.getPrimaryKeyObject(dat);
        Object modelData = this.modelDataMap.get(primaryKeyObj);
        if (modelData != null) {
            if (modelData instanceof SJmoHDPRelation) {
                SJmoHDPRelation hdpRelationData = (SJmoHDPRelation) modelData;

                // プールの物理ページサイズを取得
                long lPageSize = hdpRelationData.getLPageCapa();

                // LUNが属するＨＤＰプール情報よりTier情報を取得
                ArrayList<SJmoTierInfo> tierInfoList = hdpRelationData.getAlDpVolTierInfo();
                for (SJmoTierInfo tierInfo : tierInfoList) {
                    // Only the first entry numbered 3 counts, because the break below ignores any
                    // later entry with the same number.
                    if (tierInfo.getSTierNum() != 3) {
                        continue;
                    }

                    // 取得した使用ページ数から使用容量を算出する
                    long lTierUse = tierInfo.getLUseTier();
                    // Used capacity is page size times used pages. For example, a page size of 10
                    // with 5 used pages gives 50, which is passed to valueOf together with the KB
                    // unit.
                    long lTierUseCapa = lPageSize * lTierUse;
                    lRtn = this.getTable().getComUtility().getCapacityUtility().valueOf(lTierUseCapa, SJctrCapacityUtility.UNIT.KB);
                    break;
                }

            } else if (modelData instanceof SJmoLdevDetail) {
                // "－"を返す
                lRtn = SJctrPoolUtility.HAIFUN_NUM;
            }
        }


        return lRtn;
    }

    @Override
    protected long getPageNumber(Map<String, Object> dat) {
        // Same lookup as getNumber, but returns the tier-3 used page count with no unit
        // conversion; -2 again marks a missing model or tier entry.
        long lRtn = -2;

        // SJctrPortLunTableKey列を取得
        Object primaryKeyObj = this.getPrimaryKeyObject(dat);
        Object modelData = this.modelDataMap.get(primaryKeyObj);
        if (modelData != null) {
            if (modelData instanceof SJmoHDPRelation) {
                SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;

                // LUNが属するＨＤＰプール情報よりTier情報を取得
                ArrayList<SJmoTierInfo> tierInfoList = hdpRelData.getAlDpVolTierInfo();
                for (SJmoTierInfo tierInfo : tierInfoList) {
                    if (tierInfo.getSTierNum() != 3) {
                        continue;
                    }
                    // Tier使用ページを取得
                    lRtn = tierInfo.getLUseTier();
                    break;
                }

            } else if (modelData instanceof SJmoLdevDetail) {
                // "－"を返す
                lRtn = SJctrPoolUtility.HAIFUN_NUM;
            }
        }

        return lRtn;
    }

}
