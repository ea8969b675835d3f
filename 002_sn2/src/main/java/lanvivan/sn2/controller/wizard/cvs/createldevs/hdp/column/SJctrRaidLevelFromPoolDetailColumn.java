/*
 * Supplies the RAID level column for pool rows. The label comes from the "RAID_LEVEL" guidance
 * key. Each cell is the CVS utility's toRaidLevelDisplay applied to the row's SJmoPoolDetail. The
 * column names no model kinds and reports fixed filter and sort type codes to the superclass.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *
 * RAIDレベル列です。<BR>
 *
 * @see SJctrColumn
 */
public class SJctrRaidLevelFromPoolDetailColumn extends SJctrColumn {

    /**
     * Constructor of this class.
     *
     * @see SJctrColumn#SJctrColumn(String)
     */
    public SJctrRaidLevelFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("RAID_LEVEL"));
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 3;
    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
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
        // Returns sort type code 2, unlike the 0 or 1 returned by the other pool detail columns in
        // this package.
        return 2;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    public String toDispString(List<? > dataList) {
        // Only the first element of dataList is read, and it must be an SJmoPoolDetail; an empty
        // list throws IndexOutOfBoundsException.
        SJmoPoolDetail data = (SJmoPoolDetail)dataList.get(0);
        return getTable().getComUtility().getCVSUtility().toRaidLevelDisplay(data);
    }

}
