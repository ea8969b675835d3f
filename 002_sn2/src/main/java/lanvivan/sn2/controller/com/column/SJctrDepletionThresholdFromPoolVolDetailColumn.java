/*
 * Shows the depletion threshold of the pool that a pool-volume row belongs to, and sorts by its
 * numeric value. getNeedModelData finds the pool detail for the row's SJmoPoolVolDetail by binary
 * search in the pool detail list. It also remembers the model map it was given in m_ModelData.
 * getNumber repeats that lookup with the remembered map, renders the text through toDispString,
 * and converts it to a long. getNumber therefore needs getNeedModelData to have run at least once;
 * before that m_ModelData is null and the lookup fails.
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
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

/**************************************************
* SJctrDepletionThresholdFromPoolVolDetailColumn クラス
*/
public class SJctrDepletionThresholdFromPoolVolDetailColumn extends SJctrColumn{
    /**************************************************
     * コンストラクタ
     */
    public SJctrDepletionThresholdFromPoolVolDetailColumn(String key){
        super(key);
    }

    /**************************************************
     * ガイダンス情報
     **************************************************/
    @Override
    public void initGuidance(SJctrComUtility util){
        // The inherited setup runs first, so the threshold label set below takes effect last.
        super.initGuidance(util);

        //LABEL
        setLabel(util.getGuidance("THRESHOLD_DEPLETION"));
    }

    /**************************************************
     * モデル取得必要情報
     **************************************************/
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        //戻り値
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

        return alList;
    }
    /**************************************************
     * モデル取得キー情報
     **************************************************/
    private Map<Class<?>, List<?>> m_ModelData;
    /**
     * Returns a list holding the matching pool detail, or an empty list when the row, the pool
     * list or the match is missing; each failure case logs a warning.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        //戻り値
        ArrayList<SJmoPoolDetail> retList = new ArrayList<SJmoPoolDetail>();

        // Each call overwrites the stored map with the latest one, which getNumber later reuses
        // for its own lookup.
        m_ModelData = modelData;

        if(null != index && index instanceof SJmoPoolVolDetail){
            SJmoPoolVolDetail idxPoolVolDetail = (SJmoPoolVolDetail)index;
            List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

            // A null or empty pool list yields an empty result, which toDispString shows as "?".
            if(null == poolDetailList || 0 == poolDetailList.size()){
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "SJmoPoolDetail List is null or size 0");
                return retList;
            }

            // The pool detail list is neither copied nor sorted here. The search relies on it
            // already being ordered consistently with how SJmoPoolDetail compares against an
            // SJmoPoolVolDetail.
            int iPoolDetailIdx = Collections.binarySearch(poolDetailList, idxPoolVolDetail);
            if(0 <= iPoolDetailIdx){
                SJmoPoolDetail poolDetail = poolDetailList.get(iPoolDetailIdx);

                retList.add(poolDetail);
            }else{
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "SJmoPoolDetail is not found");
            }
        }else{
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
        }

        return retList;
    }

    /**************************************************
     * 表示用の文字列置換
     **************************************************/
    @Override
    public String toDispString(List<?> dataList){
        String strRtn = "";

        // A null or empty list shows "?", which getNumber turns into -2.
        if(null == dataList || 0 == dataList.size()){
            strRtn = "?";
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
            return strRtn;
        }
        Object obj = dataList.get(0);

        // The first element must be the pool detail; the pool utility formats its threshold.
        SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj ;
        SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
        strRtn = poolUtl.toPoolDepletionThresholdDisplay(poolDtl);

        return strRtn;
    }
    /**************************************************
     * フィルター指定
     * 
     */
    @Override
    public int getFilterType(){
        // Filter type 0 pairs with sort type 1 below, as in the saving rate column, which also
        // sorts numerically.
        return 0;
    }


    /**************************************************
     * ソート指定
     * 
     */
    @Override
    public int getSortType(){
        return 1;
    }

    /**
     * Maps the display text to a sort key: "-" gives HAIFUN_NUM and "?" gives -2. Any other text
     * is parsed as a decimal long, so "80" sorts as 80, and non-numeric text throws
     * NumberFormatException.
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The initial 0 is overwritten in every branch below.
        long lPoolThreshold=0;

        // The pool detail is looked up from the row's pool-volume detail with the stored model
        // map, the same way toDispString receives it.
        List<?> dataList = getNeedModelData(getPrimaryKeyObject(dat), m_ModelData);
        String strDepThreshold = toDispString(dataList);

        if(strDepThreshold.equals("-")){
            lPoolThreshold = SJctrPoolUtility.HAIFUN_NUM;
        }else if(strDepThreshold.equals("?")){
            lPoolThreshold = -2;
        }else{
            lPoolThreshold = Long.parseLong(strDepThreshold);
        }

        return lPoolThreshold;
    }
}
