/*
 * Supplies the warning threshold column for pool rows. toDispString and getNumber share
 * getWarningThresholdData, which uses the pool threshold for every pool with one exception. A kind
 * 2 pool with depletion mode off and a pool threshold above the fixed threshold yields HAIFUN_NUM
 * instead, which is the case where the depletion column shows the pool threshold. The shown text
 * is the number when positive, otherwise the shared hyphen string.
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
 * 閾値の列です。<BR>
 *
 *
 */

public class SJctrThresoldFromPoolDetailColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrThresoldFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("THRESHOLD_WARNING"));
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
        long lRtn = getWarningThresholdData(data);
        // A result of zero or below, such as a zero threshold, shows the hyphen string instead of
        // a number.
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
        // The numeric value is not filtered, so HAIFUN_NUM is returned as is while the display
        // shows a hyphen.
        return getWarningThresholdData(poolDetail);
    }

    private long getWarningThresholdData(SJmoPoolDetail poolDetail){
        // The pool threshold is the default, so a pool of any kind other than 2 skips the checks
        // below and keeps it.
        long rtn = poolDetail.getPoolThreshold();
        if(poolDetail.getPoolKind() == 2){
            // Worked cases for kind 2: depletion mode on gives the pool threshold; mode off with
            // threshold 70 and fixed threshold 80 gives 70; mode off with 90 and fixed 80 gives
            // HAIFUN_NUM.
            if(poolDetail.getSPoolThresholdMode() ==
                SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON){
                rtn = poolDetail.getPoolThreshold();
            }
            else if(poolDetail.getPoolThreshold() <= poolDetail.getPoolFixThreshold()){
                rtn = poolDetail.getPoolThreshold();
            }
            else {
                rtn = SJctrPoolUtility.HAIFUN_NUM;
            }
        }
        return rtn;
    }
}
