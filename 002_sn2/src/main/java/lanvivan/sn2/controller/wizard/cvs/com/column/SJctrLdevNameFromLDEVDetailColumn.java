/*
 * Defines a column that shows the LDEV name held in an LDEV detail, labelled with the LDEV_NAME
 * guidance. It requests no model kinds and, unlike most sibling columns here, leaves getSortType
 * to the superclass.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDEV Detail information LDEV name column
 * 
 */
public class SJctrLdevNameFromLDEVDetailColumn extends SJctrColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary key string
     */
    public SJctrLdevNameFromLDEVDetailColumn(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        setLabel(uty.getGuidance("LDEV_NAME"));

        super.initGuidance(uty);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return lstClasses;
    }

    @Override
    public String toDispString(List<?> lstData) {
        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) lstData.get(0);

        // The name is returned as stored, with no "-" fallback and no formatting.
        return ldevDetail.getStrLdevName();
    }

}
