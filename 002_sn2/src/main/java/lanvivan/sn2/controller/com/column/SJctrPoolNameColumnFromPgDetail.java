/*
 * Table column that shows the pool name for a row whose index is a SJctrPGDetail. getNeedModelData
 * returns that detail followed by the whole pool name list. toDispString hands both to the pool
 * utility, which does the lookup. Data of any other shape shows "?(?)".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrPoolNameColumnFromPgDetail extends SJctrColumn {

    public SJctrPoolNameColumnFromPgDetail(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        super.setLabel(util.getGuidance("PL_NAME_ID"));
    }

    /**
     * 対象PoolのSJmoPoolNameInfoを取得Modelの指定。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Only the pool name kind is requested, because the SJctrPGDetail arrives as the row index
        // itself.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        return alList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList retList = new ArrayList();
        // A null index, a null modelData, or an index of another type gives an empty list and a
        // warning.
        if (null != index && null != modelData && index instanceof SJctrPGDetail) {
            retList.add(index);
            List<SJmoPoolNameInfo> poolNameInfList =
                    (List<SJmoPoolNameInfo>) modelData.get(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
            // Only null is rejected: an empty name list is still added and reaches the utility. A
            // null list leaves just [detail], which toDispString turns into "?(?)".
            if (null != poolNameInfList) {
                retList.add(poolNameInfList);
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                        "poolNameInfList is null or size 0");
            }
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                    "Parameter is null or Class Error");
        }
        return retList;
    }

    /**
     * Tableで項目の表示値を計算するところ
     */
    @Override
    public String toDispString(List<?> dataList) {
        String strRtn = "?(?)";
        // Exactly two entries are required, matching the detail-plus-list shape built above. A
        // size of 0 or 1 logs a warning and keeps "?(?)".
        if (null != dataList && 2 == dataList.size()) {
            SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
            List<SJmoPoolNameInfo> poolNameInfList = (List<SJmoPoolNameInfo>) dataList.get(1);
            strRtn = getTable().getComUtility().getPoolUtility().getPoolNameFromPGDetail(pgDetail,poolNameInfList);
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size error");
        }
        return strRtn;
    }
}
