/*
 * Supplies a table column that shows the drive type of a pool row by passing the row's
 * SJmoPoolDetail to the CVS utility's toDriveTypeDisplay. During initGuidance the label is read
 * from the guidance table under the "CVS" and "DRVTYPERPM" keys. The column names no model kinds
 * and reports fixed filter and sort type codes to the superclass.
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
 * ドライブ種別列（RPM）です。<BR>
 *
 *
 */

public class SJctrDriveTypeFromPoolDetailColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrDriveTypeFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(((SJctrComUtility)util).getGuidance("CVS", "DRVTYPERPM"));
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A new, empty, mutable list is built on each call, so this column names no model kinds of
        // its own.
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                            new ArrayList<Class<? extends SJmoGetKind_IF>>();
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
        // Only the first element of dataList is used, and it must be an SJmoPoolDetail; an empty
        // list throws IndexOutOfBoundsException.
        SJmoPoolDetail data = (SJmoPoolDetail)dataList.get(0);
        // The cast to SJctrComUtility reaches getCVSUtility, and the conversion of the detail into
        // text is left entirely to that utility.
        return ((SJctrComUtility)this.getTable().getComUtility()).getCVSUtility().toDriveTypeDisplay(data);
    }

}
