/*
 * Defines a table of selected ports with three columns, port name, attribute and security switch,
 * each read from port detail data. The model's own data hooks return no basic data, no filter
 * terms and a null range, so its rows come from outside these overrides.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrCreateAltPathsSelectedPortsTableModel extends SJctrTableDataModel{

    /** Column key for Port Name */
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME"; //$NON-NLS-1$

    /** Column key for Port Attribute */
    public static final String KEY_COL_PTATTR = "COM_COL_PTATTR"; //$NON-NLS-1$

    /** Column key for Port Security Switch */
    public static final String KEY_COL_PTSECU = "COM_COL_PTSECU"; //$NON-NLS-1$

    /** Default Constructor */
    public SJctrCreateAltPathsSelectedPortsTableModel(){
        super(false);
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls){
        // A new empty list is returned for every class asked for, so the model supplies no basic
        // data itself.
        ArrayList<Object> retList = new ArrayList<Object>();
        return retList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are added, so no filter is applied to any kind.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // A null range is returned for every kind.
        SJmoGetRange_IF ret = null;

        return ret;
    }

    @Override
    protected void initTable(){
        // Each column receives the matching key constant declared above, and the columns are added
        // in name, attribute, security switch order.
        addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
        addColumn(new SJctrAttributeColumnFromPortDetail(KEY_COL_PTATTR));
        addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_COL_PTSECU));
    }
}
