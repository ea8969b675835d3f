/*
 * Table model for the create-host-groups wizard that lists candidate hosts with their port, WWN,
 * nickname, assigned host group, new-host flag and port security. Its rows come from outside
 * through setBasicDataList. The query filter is an empty list and the range is null. initTable
 * also adds a button group holding an add-new-host button. Pressing that button fires the
 * ADD_NEW_HOST message of the create-host-group controller, and whoever listens for that message
 * handles it.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrNewHostColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

@SuppressWarnings("serial")
public class SJctrAvailableHostTableModel extends SJctrTableDataModel {

    public static final String KEY_PORTNAME = "COM_COL_PTNAME";
    public static final String KEY_HOSTWWN = "COM_COL_HTWWN";
    public static final String KEY_HOSTNAME = "COM_COL_HTNAME";
    public static final String KEY_HGNAME = "COM_COL_HGNAME";
    public static final String KEY_COL_HTNEW = "COM_COL_HTNEW";
    public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
    public static final String KEY_ADDNEWHOST = "COM_ADDNEWHOST";
    private static final String KEY_SECURITY = "COM_COL_PTSECU";

    /**
     * Starts empty; setBasicDataList replaces the reference rather than copying, so later changes
     * the caller makes to the passed list show in this table too.
     */
    private List<SJctrAddHostsTableKey> basicDataList = new ArrayList<SJctrAddHostsTableKey>();

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        return basicDataList;
    }

    public void setBasicDataList(List<SJctrAddHostsTableKey> availableKey) {
        basicDataList = availableKey;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // empty
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // no range
        SJmoGetRange_IF ret = null;
        return ret;
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPortNameColumnFromAddHostsTableKey(KEY_PORTNAME));                       // Port Name
        addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_HOSTWWN));                     // Host WWN
        addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_HOSTNAME));                   // Host WWN Nickname
        addColumn(new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_HGNAME));                      // Assigned Host Group
        addColumn(new SJctrNewHostColumnFromAddHostsTableKey(KEY_COL_HTNEW));                           // New Host
        addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_SECURITY));              // Port Security

        // group for buttons
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        // The anonymous subclass uses an instance initializer, so the receive-only setting and the
        // listener are in place before the button is put into its group.
        SJctrButtonDataModel detail = new SJctrButtonDataModel() {
            {
                setReceiveOnly();

                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // Runs on every selection change, select or deselect alike, because the
                        // event's select flag is not checked here.
                        fireMessageEvent(SJctrCreateHostGroupDC.CREATE_HG_MSG.ADD_NEW_HOST);
                    }
                });
            }
        };
        buttonGroup.addDataModel(KEY_ADDNEWHOST, detail);
        // The button is nested: it sits under KEY_ADDNEWHOST inside the group registered as
        // KEY_BUTTON_GROUP, so finding it takes both keys.
        addDataModel(KEY_BUTTON_GROUP, buttonGroup);
    }
}
