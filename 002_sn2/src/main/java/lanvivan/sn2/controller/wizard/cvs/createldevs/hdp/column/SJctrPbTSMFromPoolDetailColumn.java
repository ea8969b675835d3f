/*
 * Supplies the tier-management column for pool rows. getNeedModelKind names SJmoGetPoolSummary,
 * and toDispString reads that kind back from the data controller's proxy cache, taking the first
 * entry as the pool summary. The text comes from the pool utility's toTierManagementDisplay. The
 * shared hyphen string replaces it when bit 0x80 of the tier control info is clear and the data
 * mode is 2.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 *
 * PB層管理列です。<BR>
 *
 *
 */

public class SJctrPbTSMFromPoolDetailColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrPbTSMFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(((SJctrComUtility)util).getGuidance("PBTSM_TYPE"));
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The pool summary kind named here is the same class that toDispString looks up in the
        // proxy cache.
        list.add(SJmoGetPoolSummary.class);
        return list;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 0;
    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        // Only the first row object is read, and it must be an SJmoPoolDetail; an empty list
        // throws IndexOutOfBoundsException.
        SJmoPoolDetail data = (SJmoPoolDetail)dataList.get(0);
        String rtn = "-";
        List poolList =
            this.getTable().getDataController().getProxy().getCache(SJmoGetPoolSummary.class);
        SJmoPoolSummary pool = null;
        // A null or empty cache leaves pool as null, and that null is still passed to
        // toTierManagementDisplay. When several summaries are cached, only the first is used.
        if(poolList != null && poolList.size() > 0){
            pool = (SJmoPoolSummary)poolList.get(0);
        }

        // The row detail and the summary are passed together, so the utility sees the per-row data
        // and the single cached summary in one call.
        rtn = this.getTable().getComUtility().getPoolUtility().toTierManagementDisplay(data, pool);
        // 0x80 ビットが立っておらずデータモードが 2 の場合はハイフン表示
        if(  (data.getITierControlInfo() & 0x80) == 0
        && data.getIDataMode() == 2){
            // The hyphen override takes precedence over the utility's text. For example, tier
            // control info 0x05 with data mode 2 gives 0x05 & 0x80 == 0, so the hyphen is shown,
            // while 0x85 keeps the utility's text.
            rtn = SJctrPoolUtility.HAIFUN_STR;
        }

        return rtn;
    }

}
