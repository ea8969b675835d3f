/*
 * A variant of the TI pair suspend column that keeps the parent's label, sort and filter settings.
 * It renders the pool utility's toSuspendTiPairDisplay for the first row without the parent's task
 * version check, and shows "?" when dataList is empty.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.List;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *
 * TIペア中断参照列です。<BR>
 *
 *
 */

public class SJctrSuspendTiPairForReferenceFromPoolDetailColumn
        extends SJctrSuspendTiPairFromPoolDetailColumn {
    /**
     * コンストラクタです。
     *
     */
    public SJctrSuspendTiPairForReferenceFromPoolDetailColumn(String guidId) {
        super(guidId);
    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        String rtn = "?";
        if(0 < dataList.size()){
            SJmoPoolDetail pool = (SJmoPoolDetail)dataList.get(0);

            rtn = this.getTable().getComUtility().getPoolUtility().toSuspendTiPairDisplay(pool);

        }
        return rtn;
    }

}
