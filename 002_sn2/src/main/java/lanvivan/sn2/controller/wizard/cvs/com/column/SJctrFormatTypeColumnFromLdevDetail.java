/*
 * Defines a column that shows the format type string of an LDEV detail unchanged. Its label comes
 * from the FMTTYPE key of the CVS guidance group, it requests no model kinds, and getSortType
 * returns 0.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Format type column on LDEV detail information
 * 
 * 
 */
public class SJctrFormatTypeColumnFromLdevDetail extends SJctrColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary key string
     */
    public SJctrFormatTypeColumnFromLdevDetail(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        setLabel(uty.getGuidance("CVS", "FMTTYPE"));

        super.initGuidance(uty);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return lstClasses;
    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public String toDispString(List<?> lstData) {
        // The row's first element must be an SJctrLDEVDetail. An empty list throws
        // IndexOutOfBoundsException, and another type throws ClassCastException.
        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) lstData.get(0);

        // No mapping or default is applied; whatever getFormatType holds is returned as the
        // display text.
        return ldevDetail.getFormatType();
    }

}
