/*
 * Backs a three-column error table of port name, host WWN and host nickname for the
 * create-host-groups wizard. Rows are not fetched: the model filter is an empty list and the range
 * is null. getBasicDataList returns the same in-memory list whatever class is asked for. Rows are
 * added one at a time by addBasicData, each pairing a port with one host's WWN information under a
 * host group whose ID is set to -1.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

@SuppressWarnings("serial")
public class SJctrAddPortWwnErrorTableModel extends SJctrTableDataModel {

    public static final String KEY_PORTNAME = "COM_COL_PTNAME";
    public static final String KEY_HOSTWWN = "COM_COL_HTWWN";
    public static final String KEY_HOSTNAME = "COM_COL_HTNAME";

    /**
     * Grows with each addBasicData call and nothing in this class clears it, so adding the same
     * port and host twice gives two rows.
     */
    List<SJctrPortHostGroupWwnTableKey> basicDataList = new ArrayList<SJctrPortHostGroupWwnTableKey>();

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        return basicDataList;
    }

    /**
     * add an base data for this table model
     * @param sPort port selected by user
     * @param addHost host selected by user
     */
    public SJctrPortHostGroupWwnTableKey addBasicData(short sPort, SJctrAddHostsTableKey addHost) {
        SJmoPortHostGroupInfo moPortHg = new SJmoPortHostGroupInfo();
        moPortHg.setSPort(sPort);
        SJmoHostGroupInfo moHg = new SJmoHostGroupInfo();
        moHg.setSHostGroup((short) -1);
        // Combines the port record (only its port number set), the host group record with ID -1
        // and the host's WWN information into one row key.
        SJctrPortHostGroupWwnTableKey portHgWwn = new SJctrPortHostGroupWwnTableKey(moPortHg, moHg, addHost.getWwnInfo());
        basicDataList.add(portHgWwn);

        // The key returned is the same instance held in the row list, not a copy.
        return portHgWwn;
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
        addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_PORTNAME));                      // Port Name
        addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_HOSTWWN));                     // Host WWN
        addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_HOSTNAME));                   // Host WWN Nickname

    }
}
