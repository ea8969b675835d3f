/*
 * Defines a column that shows the new page assignment setting of an LDEV detail, labelled with the
 * NEWPAGEASSIGNMENT guidance. It requests no model kinds and converts the stored value to text
 * through the CVS utility of the table's shared utility.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * New page assignment column data of LDEV details information
 * 
 */
public class SJctrNewPageAssingmentFromLDEVDetailColumn extends SJctrColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary key string
     */
    public SJctrNewPageAssingmentFromLDEVDetailColumn(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        setLabel(uty.getGuidance("NEWPAGEASSIGNMENT"));

        super.initGuidance(uty);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return lstClasses;
    }

    @Override
    public String toDispString(List<?> lstData) {
        SJctrLDEVDetail data = (SJctrLDEVDetail) lstData.get(0);
        // The raw value from getSNewPageAssgin is not shown directly; getNewPageAssignmentDisplay
        // decides the displayed text.
        String rtn = this.getTable().getComUtility().getCVSUtility()
                .getNewPageAssignmentDisplay(data.getSNewPageAssgin());
        return rtn;
    }

}
