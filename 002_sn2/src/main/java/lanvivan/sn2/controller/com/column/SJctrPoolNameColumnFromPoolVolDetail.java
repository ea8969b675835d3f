/*
 * Table column that shows the pool name for a row whose index is a SJmoPoolVolDetail.
 * getNeedModelData binary-searches the pool name list with that object and returns the match as
 * the sole entry, or an empty list after logging a warning. toDispString formats the entry through
 * the pool utility, or shows "?(?)" when nothing usable arrived.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

public class SJctrPoolNameColumnFromPoolVolDetail extends SJctrColumn {

    /**
     * 項目名Stringを引数に、親クラスのコンストラクタに処理を引き継ぐ。
     * @param key 項目名文字列
     */
    public SJctrPoolNameColumnFromPoolVolDetail(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        super.setLabel(util.getGuidance("PL_NAME_ID"));
    }

    /*
     * Pool名Dataを取得するために、SJmoGetPoolNameInfoを取得modelDataに登録する。
     * 対象プールのPoolIDを基に、PoolNameInfoのListから目的のPoolNameを引き当てる。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The pool detail kind is requested along with the name list, though only the name list is
        // read in getNeedModelData.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        return alList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<SJmoPoolNameInfo> retList = new ArrayList<SJmoPoolNameInfo>();
        // A null index, a null modelData, or an index that is not a SJmoPoolVolDetail leaves the
        // list empty after a warning.
        if (null != index && index instanceof SJmoPoolVolDetail && null != modelData) {
            SJmoPoolVolDetail idxPoolVolDetail = (SJmoPoolVolDetail) index;
            List<SJmoPoolNameInfo> poolNameInfList =
                    (List<SJmoPoolNameInfo>) modelData.get(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
            if (null != poolNameInfList && 0 != poolNameInfList.size()) {
                // binarySearchで目的のPoolNameInfを取得する
                int iPoolNameInfIdx = Collections.binarySearch(poolNameInfList, idxPoolVolDetail);
                // The search compares name entries against the pool volume detail, so the list
                // must be sorted in ascending order of that comparison. A negative result means no
                // name entry matched, and a warning is logged.
                if (0 <= iPoolNameInfIdx) {
                    SJmoPoolNameInfo poolNameInf = poolNameInfList.get(iPoolNameInfIdx);
                    retList.add(poolNameInf);
                } else {
                    SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                            "SJmoPoolNameInfo is not found");
                }
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                        "poolNameInfList is null or size 0");
            }
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                    "index is null or Class Error");
        }
        return retList;
    }

    /**
     * Poolデータを取得し、Poolutilを通して表示テキストを生成
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Only the first entry is read. An empty list, or a first entry of another type, logs a
        // warning and returns "?(?)".
        String strRtn = "?(?)";
        if (null != dataList && 0 != dataList.size()) {
            Object obj = dataList.get(0);
            if (obj instanceof SJmoPoolNameInfo) {
                SJmoPoolNameInfo poolNameInf = (SJmoPoolNameInfo) obj;
                SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
                strRtn = poolUtl.toPoolNameDisplay(poolNameInf);
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                        "dataList is class error");
            }
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                    "dataList is null or size 0");
        }
        return strRtn;
    }
}
