/*
 * Defines a column that shows the MP blade currently assigned to an LDEV, labelled with the
 * MP_BLADE_ID guidance. It asks for the SJmoGetLdevDetail model kind. toDispString turns the LDEV
 * detail's current blade ID into text, falling back to the AUTO guidance when none is assigned.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * MP PKG column of LDEV detail information <br>
 * ・Class drawn from the list.
 * 
 * 
 */
public class SJctrMPPKGColumnFromLdevDetail extends SJctrColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary Key String
     */
    public SJctrMPPKGColumnFromLdevDetail(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {

        setLabel(uty.getGuidance("MP_BLADE_ID"));
        super.initGuidance(uty);

    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The returned list holds the single kind SJmoGetLdevDetail and is built anew on each
        // call.
        lstClasses.add(SJmoGetLdevDetail.class);
        return lstClasses;

    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public String toDispString(List<?> lstData) {
        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) lstData.get(0);
        // The AUTO text is the default and is replaced only when a blade ID other than -1 is read.
        String rtn = this.getTable().getComUtility().getGuidance("AUTO");
        byte iMpBlade = ldevDetail.getByCurrentMPBladeID();
        // -1 means no MP blade is assigned, shown as "AUTO"
        if (iMpBlade != -1) {
            // Formatting of the byte ID is left to SJctrOwnerShipUtility, using the table's shared
            // utility.
            rtn = SJctrOwnerShipUtility.toMpBladeIdDisplay(this.getTable()
                    .getComUtility(), ldevDetail.getByCurrentMPBladeID());
        }
        return rtn;
    }

}
