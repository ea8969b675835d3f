/*
 * Supplies the TI pair suspend column for pool rows. toDispString reads an SJctrPoolTaskVersion
 * from the confirm data controller's cache. It shows the pool utility's toSuspendTiPairDisplay
 * only when isSVOS72 is true, a hyphen otherwise, and "?" when no row data is passed. The table's
 * data controller must therefore be an SJctrConfirmDataController holding at least one
 * SJctrPoolTaskVersion entry.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *
 * TIペア中断列です。<BR>
 *
 *
 */

public class SJctrSuspendTiPairFromPoolDetailColumn extends SJctrColumn
                                                    implements SJctrGuidIdDefinition{

    /**
     * コンストラクタです。
     *
     */
    public SJctrSuspendTiPairFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("TI_PAIR_SUSPEND_DEP_EXC"));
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
        return 0;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        // The "?" default is returned only when dataList is empty, and in that case no cache
        // lookup happens.
        String rtn = "?";
        if(0 < dataList.size()){
            List poolList =
                ((SJctrConfirmDataController)this.getTable().getDataController()).getCache(SJctrPoolTaskVersion.class);
            // The cache must hold at least one version entry, and only the first one is consulted
            // for every row.
            SJctrPoolTaskVersion poolVer = (SJctrPoolTaskVersion)poolList.get(0);
            if(poolVer.isSVOS72()){
                // The row detail is read only on the SVOS72 path. When the version check fails,
                // the row's pool data is never touched.
                SJmoPoolDetail pool = (SJmoPoolDetail)dataList.get(0);
                rtn =
                    this.getTable().getComUtility().getPoolUtility().toSuspendTiPairDisplay(pool);
            }
            else{
                // Non-SVOS72 versions show a plain hyphen for every non-empty row.
                rtn = "-";
            }
        }
        return rtn;
    }

}
