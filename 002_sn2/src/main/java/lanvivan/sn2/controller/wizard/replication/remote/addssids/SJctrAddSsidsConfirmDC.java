/*
 * Drives the confirm screen of the add-SSIDs wizard step. Its data is the cached
 * SJctrAddSsidsConfirmData. The constructor registers two non-paged tables, one for the remote
 * connection and one for the SSIDs to add. checkStartData rejects a missing or empty cache, so the
 * later methods can read element 0 without checks. makeDataObjectModel copies the confirm data's
 * need-data map into the proxy cache before the base class builds the models. checkConstructData
 * then fills both tables. After the apply runs, getConfirmWithStatus rebuilds the SSID table. It
 * registers an error table in its place, mapping each error back to the SSID it belongs to.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.addssids.model.SJctrSsidsRemoteConnectionTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoteConnectionSSIDInfo;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.model.SJctrSelectedSSIDsTableModel;

public class SJctrAddSsidsConfirmDC extends SJctrConfirmDataController {
    
    /**
     * Screen id handed to the base controller in the constructor.
     */
    private static final int DISP_ID = 17831439;
    /** table keys */
    private static final String KEY_SEL_RM_CONNECT_SSID_TABLE = "COM_SEL_RM_CONNECT_SSID_TABLE";
    private static final String KEY_SEL_SSIDS_TABLE = "COM_SEL_SSIDS_TABLE";
    
    /**
     * Constructor
     * @throws SJcException Instance creation error
     */
    public SJctrAddSsidsConfirmDC() throws SJcException {
        super(DISP_ID);
        // The tables must be registered here so that getDataObjectModel can find them by key in
        // later calls.
        initDataModel();
    }
    
    /**
     * Initialize DataModel
     */
    private void initDataModel() {
        
        //RemoteConnectionDataModel
        SJctrSsidsRemoteConnectionTableModel addConnectTable = new SJctrSsidsRemoteConnectionTableModel();
        // Paging is turned off so every row shows on one confirm page.
        addConnectTable.setPaging(false);
        addDataObjectModel(KEY_SEL_RM_CONNECT_SSID_TABLE, addConnectTable);
        
        //SelectedSSIDsDataModel
        SJctrSelectedSSIDsTableModel addSSIDsTable = new SJctrSelectedSSIDsTableModel();
        addSSIDsTable.setPaging(false);
        addDataObjectModel(KEY_SEL_SSIDS_TABLE, addSSIDsTable);
    }
    
    /*
     * For MVC
     */
    @Override
    public boolean checkStartData() {
        // Always returns true when it returns; each failed check throws instead.
        boolean ret = true;
        
        SJctrAddSsidsConfirmData confirmData = null;
        List<?> confirmDataList = null;
        
        confirmDataList = getCache(SJctrAddSsidsConfirmData.class);
        if(null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            // All three failed checks raise the same error, so only the log message tells them
            // apart.
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Only the first cached entry is used, here and in every later method.
        confirmData = (SJctrAddSsidsConfirmData)confirmDataList.get(0);
        if(null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return ret;
    }
    
    /*
     * For MVC
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
        // Assumes checkStartData has already passed, so the cache is non-null and non-empty.
        List<?> confirmDataList = getCache(SJctrAddSsidsConfirmData.class);
        SJctrAddSsidsConfirmData confirmData = (SJctrAddSsidsConfirmData)confirmDataList.get(0);

        // Must come before the super call so the models built there can see the data kept for
        // finding associations.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        super.makeDataObjectModel(keyList);
    }
    
    /*
     * For MVC
     */
    @Override
    public boolean checkConstructData() {
        //RemoteConnectionDataModel
        SJctrTableDataModel confirmConTable = (SJctrTableDataModel)getDataObjectModel(KEY_SEL_RM_CONNECT_SSID_TABLE);
        SJctrAddSsidsConfirmData confirmData = (SJctrAddSsidsConfirmData) 
                getProxy().getCache(SJctrAddSsidsConfirmData.class).get(0);
        
        ((SJctrSsidsRemoteConnectionTableModel)confirmConTable).setBasicDataList(confirmData.getRCUInfo());
        
        //SelectedSSIDsDataModel
        SJctrTableDataModel confirmSSIDTable = (SJctrTableDataModel)getDataObjectModel(KEY_SEL_SSIDS_TABLE);
        
        // The instanceof guard skips filling the SSID table if a different model is registered
        // under the key.
        if (confirmSSIDTable instanceof SJctrSelectedSSIDsTableModel) {
            List<SJctrRemoteConnectionSSIDInfo> addSSIDList = new ArrayList<SJctrRemoteConnectionSSIDInfo>();
            int[] addSSIDInfo = ((SJctrAddSsidsConfirmData)confirmData).getAddSSIDList();
            SJctrRemoteConnectionSSIDInfo ssidInfo = null;
            // Each SSID number becomes one row, in the order given by the confirm data.
            for (int ssidNo : addSSIDInfo) {
                ssidInfo = new SJctrRemoteConnectionSSIDInfo((int)ssidNo);
                addSSIDList.add(ssidInfo);
            }
            ((SJctrSelectedSSIDsTableModel)confirmSSIDTable).setBasicDataList(addSSIDList);
        }
        
        return true;
    }
    
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The cached list is returned under the confirm data's class name as the key.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        
        List<?> confirmDataList = getCache(SJctrAddSsidsConfirmData.class);
        retMap.put(SJctrAddSsidsConfirmData.class.getName(), confirmDataList);
        
        return retMap;
    }
    
    /**
     * Get confirm data along with the error status.
     * @param result List of setter of confirm data or parameter passed by Setter.
     * @throws SJcException Data acquisition error
     */
    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {
        
        SJctrAddSsidsConfirmData confirmData = (SJctrAddSsidsConfirmData)
                getProxy().getCache(SJctrAddSsidsConfirmData.class).get(0);
        SJctrSelectedSSIDsTableModel confirmSSIDTable = 
                (SJctrSelectedSSIDsTableModel)getDataObjectModel(KEY_SEL_SSIDS_TABLE);
        List<SJctrRemoteConnectionSSIDInfo> addSSIDList = new ArrayList<SJctrRemoteConnectionSSIDInfo>();
        int[] addSSIDInfo = confirmData.getAddSSIDList();
        SJctrRemoteConnectionSSIDInfo ssidInfo = null;

        for (int ssidNo : addSSIDInfo) {
            ssidInfo = new SJctrRemoteConnectionSSIDInfo((int)ssidNo);
            addSSIDList.add(ssidInfo);
        }
        // The SSID table is rebuilt from the confirm data so that the error table can build on
        // current rows.
        confirmSSIDTable.setBasicDataList(addSSIDList);
        confirmSSIDTable.makeDataModel();
        
        // result is taken as a list of lists of operation errors, and only the first inner list is
        // read.
        List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
        List<SJctrRcOperationError> errorList = tempList.get(0);
        
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
        
        for (SJctrRcOperationError error : errorList) {
            int index = error.getIndex();
            // An error index is a position in the SSID array; errors whose index is out of range
            // are dropped. For example, with SSIDs {4, 7} an error at index 1 is tied to SSID 7,
            // and one at index 2 is ignored.
            if ((0 <= index) && (addSSIDInfo.length > index)) {
                int ssid = addSSIDInfo[index];
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
                        new SJctrRemoteConnectionSSIDInfo(ssid), error);
                errColumnList.add(errColumn);
            }
        }
        
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // Registering the error table under the same key replaces the SSID table, so later lookups
        // by this key return the error table.
        addDataObjectModel(KEY_SEL_SSIDS_TABLE, errTable);

        // Construct error table
        errTable.initialize(
                confirmSSIDTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
    
}
