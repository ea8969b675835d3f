/*
 * Port table for the create-host-groups wizard, reusing the alternate-paths available-ports model
 * but with its own rows and columns. Rows are a list of port details set from outside, and
 * getBasicDataList returns it for any requested class. initTable does not call the parent's
 * version; it defines port name, attribute, port security and T10 PI mode columns instead.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsAvailablePortsTableModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

@SuppressWarnings("serial")
public class SJctrAvailablePortTableModel extends SJctrCreateAltPathsAvailablePortsTableModel {

    public static final String KEY_COL_T10PIMODE = "COM_COL_T10PIMODE";

    private List<SJmoPortDetail> basicDataList = new ArrayList<SJmoPortDetail>();

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        return basicDataList;
    }

    public void setBasicDataList(List<SJmoPortDetail> portKey) {
        // Keeps the caller's list itself, not a copy.
        basicDataList = portKey;
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPortNameColumnFromPortDetail("COM_COL_PTNAME"));             // Port Name
        addColumn(new SJctrAttributeColumnFromPortDetail("COM_COL_PTATTR"));           // Attribute
        addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail("COM_COL_PTSECU"));   // Port Security
        addColumn(new SJctrT10PiModeColumnFromPortDetail(KEY_COL_T10PIMODE));       // T10PI Mode
    }
}
