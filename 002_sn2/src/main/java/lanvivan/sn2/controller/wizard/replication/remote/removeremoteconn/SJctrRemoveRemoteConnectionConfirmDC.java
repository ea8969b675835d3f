/*
 * Backs the confirmation dialog for removing remote connections. The constructor registers a
 * connection table under "COM_TABLE" and a detail button that opens a properties dialog for the
 * selected rows. The start check, model build and construct check all read element 0 of the cached
 * SJctrRemoveRemoteConnectionConfirmData list: its needDataMap is copied into the proxy cache
 * before the base class builds models, and its RCU list fills the table. After the apply step,
 * getConfirmWithStatus rebuilds that table and replaces the "COM_TABLE" entry with an error table.
 * The error table ties each reported error to a connection by its cumulative SSID count.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn.model.SJctrSelectedRemoveRemoteConnectTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Data controller class of remove remote connection confirmation dialog.<br />
 */
public class SJctrRemoveRemoteConnectionConfirmDC extends SJctrConfirmDataController {

    /** Display ID. */
    private static final int DISP_ID = 17871105;
    /** Detail button DataModel key. */
    private static final String KEY_DETAIL = "COM_DETAIL";

    /**
     * Default constructor.
     * @throws SJcException 
     */
    public SJctrRemoveRemoteConnectionConfirmDC() throws SJcException {
        super(DISP_ID);
        
        // Models are registered during construction so that later lifecycle methods and the button
        // listener can look them up by key.
        initDataModel();
    }

    /**
     * Set DataModel to Controller object list.<br />
     */
    private void initDataModel() {

        // delete remote connection table
        SJctrSelectedRemoveRemoteConnectTableModel selRMConnTable = new SJctrSelectedRemoveRemoteConnectTableModel();
        selRMConnTable.setPaging(false);
        // This key is shared: makeDetailAction reads the selection from it, and
        // getConfirmWithStatus later overwrites this entry with an error table.
        addDataObjectModel("COM_TABLE", selRMConnTable);
        
        // detail button
        SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_DETAIL, detailButton);
        // Every selection event from the detail button is routed to makeDetailAction.
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                makeDetailAction(event);
            }
        });
    }

    /**
     * Detail button clicked action.<br />
     * @param event
     */
    private void makeDetailAction(SJctrItemSelectEvent<?> event) {

        try {
            // The selection comes from the model registered under "COM_TABLE", so this works only
            // while that entry is still the connection table.
            SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
            List<Object> selectedRowList = table.getSelectedRowData();
            // With no row selected, the click is only logged and no dialog is opened.
            if (selectedRowList.size() == 0) {
                getLogUty().putlog("makeDetailAction", "not selected");
                return;
            }
            
            List<SJmoRemoteReplicationRCUInfo> selectedRCU = new ArrayList<SJmoRemoteReplicationRCUInfo>();
            // Each selected row is cast to RCU info; a row of any other type raises
            // ClassCastException, which the SJcException handler below does not catch.
            for (Object rowObj : selectedRowList) {
                selectedRCU.add((SJmoRemoteReplicationRCUInfo)rowObj);
            }
            
            // for local port detail
            Map<String, List<?>> param = new HashMap<String, List<?>>();
            // This map becomes the input of the properties dialog: the selected connections, the
            // local port detail, the iSCSI path info and an attribute list.
            param.put("KEY_REMOTE_SELECTED_CONNECTION", selectedRCU);
            param.put(SJmoGetPortDetail.class.getName(), SJctrReplicationUtility.getSJmoPortDetail(this));
            
            List<SJmoPortIscsiTargetPathInfo> info = (List<SJmoPortIscsiTargetPathInfo>)getProxy().getCache(SJmoGetPortIscsiTargetPathInfo.class);
            // The iSCSI target path info may not be cached; an empty list is substituted so that
            // the dialog always receives this key.
            if (info == null) {
                info = new ArrayList<SJmoPortIscsiTargetPathInfo>();
            }
            param.put(SJmoGetPortIscsiTargetPathInfo.class.getName(), info);

            List<Integer> attributeList = new ArrayList<Integer>(1);
            // A one-element list holding the value 5 is passed under the attribute key.
            attributeList.add(Integer.valueOf(5));
            param.put("KEY_REMOTE_SELECTED_CONNECTION_ATTRIBUTE", attributeList);
            
            // Open remote connection detail dialog
            SJctrRelatedDispDataObject wizardRelated = createDialog(SJctrViewRemoteConnPropsDC.class, param);
            // The related display created for the properties dialog is registered here so that it
            // is opened as an update.
            addUpdateDisp(wizardRelated);
        } catch (SJcException e){
            // Any SJcException is converted with code 107004 and rethrown, so a failure ends the
            // click handling here.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
        }
    }

    /**
     * Initial data existence check process.<br />
     * Check until inherited data.<br /> 
     */
    @Override
    public boolean checkStartData() {
        // ret is never set to false; each failed check throws instead, with the same error (210,
        // 22, 107001).
        boolean ret = true;

        SJctrRemoveRemoteConnectionConfirmData confirmData = null;
        List<?> confirmDataList = getCache(SJctrRemoveRemoteConnectionConfirmData.class);
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first element is used; later elements of the list are never read.
        confirmData = (SJctrRemoveRemoteConnectionConfirmData)confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * Basic information data existence check process.<br />
     * Check basic data and prepare. <br />
     */
    @Override
    public boolean checkConstructData() {

        SJctrTableDataModel confirmConTable = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
        // This relies on the cached list being non-empty with a usable first element, which is
        // what checkStartData verifies.
        SJctrRemoveRemoteConnectionConfirmData confirmData =(SJctrRemoveRemoteConnectionConfirmData) this.getProxy().getCache(SJctrRemoveRemoteConnectionConfirmData.class).get(0);
        // The basic data is set only when the table is the expected type; for any other model it
        // is left unchanged.
        if (confirmConTable instanceof SJctrSelectedRemoveRemoteConnectTableModel) {
            ((SJctrSelectedRemoveRemoteConnectTableModel)confirmConTable).setBasicDataList(confirmData.getRCUInfo());
        }
        
        return true;
    }
    
    /**
     * Make DataObjectModel.<br />
     * @param keyList key list of making data object
     * @throws SJcException input parameter fail
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
        List<?> confirmDataList = getCache(SJctrRemoveRemoteConnectionConfirmData.class);
        SJctrRemoveRemoteConnectionConfirmData confirmData = (SJctrRemoveRemoteConnectionConfirmData) confirmDataList.get(0);
        // The stored data is copied into the proxy cache before super builds the models, so those
        // models can find it there; reversing the order would build them without it.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }
    
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList = getCache(SJctrRemoveRemoteConnectionConfirmData.class);
        // The cached list is returned as it is under the class name key, and it is null if nothing
        // was cached.
        retMap.put(SJctrRemoveRemoteConnectionConfirmData.class.getName(), confirmDataList);
        return retMap;
    }
    
    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {

        // for confirm result
        SJctrRemoveRemoteConnectionConfirmData confirmData = (SJctrRemoveRemoteConnectionConfirmData)this.getProxy().getCache(SJctrRemoveRemoteConnectionConfirmData.class).get(0);
        SJctrSelectedRemoveRemoteConnectTableModel confirmConTable = (SJctrSelectedRemoveRemoteConnectTableModel)getDataObjectModel("COM_TABLE");
        List<SJmoRemoteReplicationRCUInfo> rmvRCUList = confirmData.getRCUInfo();
        // The connection table is rebuilt from the stored RCU list and port detail, so the error
        // table wraps a fully populated model.
        confirmConTable.setBasicDataList(rmvRCUList);
        confirmConTable.setBasicData(SJmoGetPortDetail.class, (List) confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
        confirmConTable.makeDataModel();
        
        // create error table
        List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
        // The result holds a list of error lists at position 0, and only the first inner list is
        // read.
        List<SJctrRcOperationError> errorList = (List<SJctrRcOperationError>) tempList.get(0);
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(rmvRCUList.size());
        int erroSsidCount = errorList.size();
        int erroIndex = 0;
        int totalSSIDs = 0;
        int rcuIndex = 0;
        boolean bAdded = false;
        SJmoRemoteReplicationRCUInfo rcuInfo = null;
        // This walks the RCUs and the errors together and assumes error indexes ascend. totalSSIDs
        // is the running end index of the current RCU's SSID slots. Example: A has ICUFree 0 and 3
        // SSIDs, B is another RCU, and the errors have indexes 1, 2, 3. With A, total is 3: index
        // 1 adds A, index 2 is skipped, and index 3 moves on to B. With B, total is 4 and index 3
        // adds B. The loop stops when either list runs out, so errors past the last RCU are
        // dropped.
        while((rcuIndex < rmvRCUList.size()) && (erroIndex < erroSsidCount)) {
            if(bAdded == false) {
                rcuInfo = rmvRCUList.get(rcuIndex);
                if(rcuInfo.getICUFree() == 0) {                // if cu_free==0
                    totalSSIDs += rcuInfo.getINumofSSID();
                } else {                                // if cu_free==none
                    totalSSIDs++;
                }
            }
            SJctrRcOperationError error = errorList.get(erroIndex);
            int index = error.getIndex();
            if(index < totalSSIDs) {
                // bAdded limits each RCU to one error column; later errors in its range only
                // advance erroIndex.
                if(bAdded == false) {
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(rcuInfo, error);
                    errColumnList.add(errColumn);
                    bAdded = true;
                }
                erroIndex++;
            } else {
                rcuIndex++;
                bAdded = false;
            }
        }
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table replaces the "COM_TABLE" entry; the rebuilt connection table is still
        // reachable through confirmConTable, which is passed to initialize.
        addDataObjectModel("COM_TABLE", errTable);
        errTable.initialize(confirmConTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
}
