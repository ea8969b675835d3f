/*
 * Defines a column that shows the pool linked to an LDEV detail as the pool name followed by its
 * ID in brackets, or "-" when there is none. The label joins the PL_NAME and ID guidance the same
 * way. getNumber gives the pool ID as the column's numeric value.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Pool name column data of LDEV details information
 * 
 * 
 */
public class SJctrPoolNameFromLDEVDetailColumn extends SJctrColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary key strings
     */
    public SJctrPoolNameFromLDEVDetailColumn(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        setLabel(uty.getGuidance("PL_NAME") + "("+uty.getGuidance("ID")+")");

        super.initGuidance(uty);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return lstClasses;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public String toDispString(List<?> lstData) {
        SJctrLDEVDetail data = (SJctrLDEVDetail) lstData.get(0);
        String rtn = "-";
        // A pool ID of -1 marks no related pool; for example, name POOL_A with ID 5 displays as
        // POOL_A(5).
        if (data.getIRelationPoolID() != -1) {
            rtn = data.getStrPoolName()+"("+data.getIRelationPoolID()+")";
        }
        return rtn;

    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJctrLDEVDetail data = (SJctrLDEVDetail) getPrimaryKeyObject(dat);
        // The result equals the pool ID in every case, with -1 for an LDEV without a pool.
        long rtn = -1;
        if (data.getIRelationPoolID() != -1) {
            rtn = data.getIRelationPoolID();
        }
        return rtn;
    }

}
