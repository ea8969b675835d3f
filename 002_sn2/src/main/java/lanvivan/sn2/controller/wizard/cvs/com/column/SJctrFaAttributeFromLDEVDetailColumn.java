/*
 * Defines a table column that shows an LDEV detail's FA attribute as localized enable or disable
 * text, or "-" otherwise. The label is resolved from guidance in initGuidance, and no extra model
 * kinds are requested. toDispString reads the LDEV detail from the first element of the row data.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Data format of FaAttribute (LDEV Detail information)
 * 
 * 
 */
public class SJctrFaAttributeFromLDEVDetailColumn extends SJctrColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary key string
     */
    public SJctrFaAttributeFromLDEVDetailColumn(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        // The label text comes from the guidance key ALL_PAGE_RESERVE and is set before the
        // superclass initialisation runs.
        setLabel(uty.getGuidance("ALL_PAGE_RESERVE"));

        super.initGuidance(uty);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A new empty list is built on each call, so this column asks for no model kinds of its
        // own.
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return lstClasses;
    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public String toDispString(List<?> lstData) {
        String strValue = "-";

        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) lstData.get(0);
        // The value is shown only when getR800V02 is true. For example, getIFaAttri 1 gives the
        // ENABLE text, 2 gives DISABLE, and 0 or 3 leave "-".
        if (ldevDetail.getR800V02()) {
            if (ldevDetail.getIFaAttri() == 1) {
                strValue = this.getTable().getComUtility().getGuidance(
                        "ENABLE");
            } else if (ldevDetail.getIFaAttri() == 2) {
                strValue = this.getTable().getComUtility().getGuidance(
                        "DISABLE");
            }
        }
        return strValue;
    }

}
