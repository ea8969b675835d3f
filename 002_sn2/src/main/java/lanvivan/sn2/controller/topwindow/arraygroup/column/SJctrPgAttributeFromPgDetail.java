/*
 * Shows a parity group's attribute. The row object at index 0 is cast to the model's PG detail
 * type, not the wizard's PG detail type used by the copy-back and capacity columns. The cell shows
 * the "ODM_VOL" guidance text when the detail's ODM setting is on, and "-" otherwise. The column
 * uses filter type 3.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * PG属性カラムです。
 */
public class SJctrPgAttributeFromPgDetail extends SJctrColumn {

    /**
     * カラムを作成します。
     *
     * @param key カラムKEY
     */
    public SJctrPgAttributeFromPgDetail(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("ATTRIBUTE"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The list is empty because the attribute is read from the PG detail already placed in the
        // row.
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoPgDetail pg = (SJmoPgDetail) dataList.get(0);
        // "-" is the default text for a parity group whose ODM setting is off.
        String rtn = "-";
        if (pg.getBOdmSetting()) {
            // The text comes from the owning table's guidance, so it follows the same lookup as
            // the column labels.
            rtn = getTable().getComUtility().getGuidance("ODM_VOL");
        }
        return rtn;
    }

}
