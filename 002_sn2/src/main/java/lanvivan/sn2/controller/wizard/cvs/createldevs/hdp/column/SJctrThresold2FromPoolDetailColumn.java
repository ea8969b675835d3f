/*
 * Supplies the depletion threshold column for pool rows. Both toDispString and getNumber go
 * through getDepletionThresholdData, so the shown text and the number given to the superclass
 * follow one rule. Only pools of kind 2 get a value, chosen by the threshold mode and by comparing
 * the pool threshold with the fixed threshold; every other case yields HAIFUN_NUM. toDispString
 * prints the number only when it is positive, and the shared hyphen string otherwise.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *
 * 閾値の列2です。<BR>
 *
 *
 */

public class SJctrThresold2FromPoolDetailColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrThresold2FromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("THRESHOLD_DEPLETION"));
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        // Only the first row object is read, and it must be an SJmoPoolDetail.
        SJmoPoolDetail data = (SJmoPoolDetail)dataList.get(0);
        String rtn = SJctrPoolUtility.HAIFUN_STR;
        long lRtn = getDepletionThresholdData(data);
        // A result of zero or below shows the hyphen string, while, for example, a result of 80
        // displays "80".
        if(lRtn > 0){
            rtn =  lRtn + "";
        }
        return rtn;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
        // The derived value is returned unfiltered, so HAIFUN_NUM reaches the superclass even
        // though the display shows a hyphen.
        return getDepletionThresholdData(poolDetail);
    }

    private long getDepletionThresholdData(SJmoPoolDetail poolDetail){
        // HAIFUN_NUM is the result for any pool kind other than 2, because the branch below is
        // skipped.
        long rtn = SJctrPoolUtility.HAIFUN_NUM;
        if(poolDetail.getPoolKind() == 2){
            // With depletion mode on, the separate depletion threshold is used. Otherwise the pool
            // threshold is used only when it exceeds the fixed threshold: threshold 90 with fixed
            // threshold 80 gives 90, while 80 with fixed 80 gives HAIFUN_NUM. The warning column
            // shows the pool threshold in exactly the opposite case.
            if(poolDetail.getSPoolThresholdMode() ==
                SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON){
                rtn = poolDetail.getSPoolDepletionThreshold();
            }
            else if(poolDetail.getPoolThreshold() <= poolDetail.getPoolFixThreshold()){
                rtn = SJctrPoolUtility.HAIFUN_NUM;
            }
            else {
                rtn = poolDetail.getPoolThreshold();
            }
        }
        return rtn;
    }
}
