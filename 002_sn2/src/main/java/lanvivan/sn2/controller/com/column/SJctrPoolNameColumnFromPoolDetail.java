/*
 * Table column that shows a pool's name for a pool detail row. getNeedModelData finds the
 * SJmoPoolNameInfo matching the row's SJmoPoolDetail by binary search and returns it as the only
 * entry. When the inputs or the match are missing, it returns an empty list and logs a warning.
 * toDispString formats that entry through the pool utility and falls back to "?(?)" otherwise.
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
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * 項目(Column)Controller<br>
 * ・項目のLabel,Guidanceのセット<br>
 * ・使うModel dataの定義<br>
 * ・modelDataからの対象dataの取得処理<br>
 * ・小項目毎の値の表記文字列変換処理<br>
 */
public class SJctrPoolNameColumnFromPoolDetail extends SJctrColumn {

    public SJctrPoolNameColumnFromPoolDetail(String key) {
        super(key);
    }

    /**
     * 当該項目のラベルや編集用データを部品名に合わせたセットする。<br>
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        super.setLabel(util.getGuidance("PL_NAME_ID"));
    }

    /*
     * Pool名Dataを取得Modelの指定。
     * 対象プールのPoolIDを基に、PoolNameInfoのListから目的のPoolNameを引き当てる。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The pool detail kind supplies the row objects, and the pool name kind supplies the list
        // searched in getNeedModelData.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        return alList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<SJmoPoolNameInfo> retList = new ArrayList<SJmoPoolNameInfo>();
        // Each guard logs its own warning and leaves the list empty, so every failure shows up as
        // "?(?)" in the table.
        if (null != index && null != modelData && index instanceof SJmoPoolDetail) {
            SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail)index;
            List<SJmoPoolNameInfo> poolNameInfList =
                    (List<SJmoPoolNameInfo>) modelData.get(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
            if (null != poolNameInfList && 0 != poolNameInfList.size()) {
                // binarySearchで目的のPoolNameInfを取得する
                int iPoolNameInfIdx = Collections.binarySearch(poolNameInfList, idxPoolDetail);
                // binarySearch compares each name entry against the pool detail, so the name list
                // must be sorted in ascending order of that comparison. Otherwise the result is
                // undefined, and a pool that is present may be reported as not found.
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
                    "Parameter is null or Class Error");
        }
        return retList;
    }

    /**
     * Tableで項目の表示値を計算するところ
     * Poolデータを取得し、Poolutilを通して表示テキストを生成
     */
    @Override
    public String toDispString(List<?> dataList) {
        // The default covers the empty list from any failed lookup. For example, a pool with no
        // matching name entry gets [] from getNeedModelData, so this method logs a warning and
        // returns "?(?)".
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
