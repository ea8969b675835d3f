/*
 * Drives the settings page of the Add to Ports wizard. On this page, the one HBA WWN taken from
 * the cache is paired with ports picked from an available-ports table, and the pairs are collected
 * in a monitoring WWN table. getModelDirect adds four data requests. checkStartData verifies the
 * cached WWN, and checkConstructData enforces the monitored-WWN limit and fills the ports table,
 * leaving out ports that already monitor that WWN. The Add and Delete buttons fire message events,
 * and their listeners insert rows after duplicate and limit checks or remove the selected rows,
 * then switch on the Finish button's change check. checkEndData sorts the WWN table, caches it for
 * the confirmation dialog and switches that check off.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addtoports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrMonPortWWNComparator;
import lanvivan.sn2.controller.com.comparator.SJctrMonitorAvailablePortsInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
 * Add to Ports wizard for setting data.
 */
public class SJctrAddToPortsDC extends SJctrWizardDataController
{
    /**
     * Display ID handed to the base wizard controller in the constructor.
     */
    private static final int DISP_ID = 17830001;

    /**
     * Guidance keys resolved into the page title by getDispName.
     */
    private static final String[] DISP_TITLE = SJctrOptionMonitorGuidance.ADD_TO_PORTS;

    /**
     * Keys under which page data and models are stored and later fetched; KEY_TABLE_MON_WWN has
     * the same value the confirmation controller uses for its own table.
     */
    private static final String KEY_HBA_WWN_INF   = "COM_HBA_WWN_INF";
    private static final String KEY_WWN_NAME_INF  = "COM_WWN_NAME_INF";
    private static final String KEY_TABLE_PORTS   = "COM_TABLE_PORTS";
    private static final String KEY_TABLE_MON_WWN = "COM_TABLE_MON_WWN";
    private static final String KEY_ADD      = "COM_ADD";
    private static final String KEY_DELETE   = "COM_DELETE";

    /**
     * Notify states fired when the Add or Delete button is clicked at the wizard panel.
     */
    public enum ADD_TO_PORTS_MSG implements SJctrNotifyState
    {
        /** Status to add. */
        SELECT_ADD,
        /** Status to delete. */
        SELECT_DELETE
    }

    /** Processing for Sort. */
    private static final SJctrMonitorAvailablePortsInfoComparator AVA_PORT_COMP =
        new SJctrMonitorAvailablePortsInfoComparator();

    /** Processing for Sort. */
    protected static final SJctrMonPortWWNComparator PORT_WWN_COMP = new SJctrMonPortWWNComparator();

    /**
     * Constructor class.
     * @throws SJcException
     */
    public SJctrAddToPortsDC() throws SJcException
    {
        super(DISP_ID);
        // Registers the tables, buttons and footer that the check methods and button handlers
        // later fetch by key and cast without null checks.
        initDataModel();
        initListener();
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrDataController#getDispName()
     */
    @Override
    public String getDispName()
    {
        // The title comes from the guidance strings, not from the display ID.
        String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), DISP_TITLE);

        return dispName;
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrDataController#getModelDirect()
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        // Adds to the base request set rather than replacing it. Each added request has a null
        // range and an empty filter list, and the four kinds match the four
        // SJctrOptionMonitorUtility getters called with this later.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // Monitoring port WWN.
        SJmoGetKind_IF kind = new SJmoGetPPCALLPortWWNInfo();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // Port WWN.
        SJmoGetKind_IF kind1 = new SJmoGetPortWwnInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        // Port host group.
        SJmoGetKind_IF kind2 = new SJmoGetPortHostGroupInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        // Port Detail.
        SJmoGetKind_IF kind3 = new SJmoGetPortDetail();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        return set;
    }

    /**
     * Initialize DataObject.
     */
    private void initDataModel()
    {
        // Available Ports.
        addDataObjectModel(KEY_TABLE_PORTS,
                new SJctrMonitorAvailablePortsTableModel());

        // Monitor WWNs.
        SJctrMonitorWWNsTableModel wwnTable = new SJctrMonitorWWNsTableModel();
        // Paging is off, so the WWN table is a single page; addMonWwnsAction still resets it to
        // page 1 after inserting.
        wwnTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_MON_WWN, wwnTable);

        // Add button.
        SJctrButtonDataModel addButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD, addButton);
        // Clicking Add does no work in this listener; it only fires SELECT_ADD, which the listener
        // registered in initListener handles.
        addButton.addItemSelectListener(new SJctrItemSelectListener()
        {
            public void selectChanged(SJctrItemSelectEvent<?> event)
            {
                fireMessageEvent(ADD_TO_PORTS_MSG.SELECT_ADD);
            }
        });

        // Delete button.
        SJctrButtonDataModel deleteButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_DELETE, deleteButton);
        // Likewise, Delete only fires SELECT_DELETE for the listener registered in initListener.
        deleteButton.addItemSelectListener(new SJctrItemSelectListener()
        {
            public void selectChanged(SJctrItemSelectEvent<?> event)
            {
                fireMessageEvent(ADD_TO_PORTS_MSG.SELECT_DELETE);
            }
        });

        // Footer.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * Initialize message event listeners.
     */
    private void initListener()
    {
        // Add related WWNs
        addMessageEventListener(ADD_TO_PORTS_MSG.SELECT_ADD, new SJctrMessageEventListener()
        {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
            {
                addMonWwnsAction(event, dstModel);
                // Runs only if addMonWwnsAction returns normally; when a check throws, the Finish
                // button's change check is left as it was.
                setFinishChangeCheck(true);
            }
        });

        // Delete related WWNs
        addMessageEventListener(ADD_TO_PORTS_MSG.SELECT_DELETE, new SJctrMessageEventListener()
        {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
            {
                deleteMonWwnsAction(event, dstModel);
                // Runs after every delete, whatever rows were removed.
                setFinishChangeCheck(true);
            }
        });
    }

    /*
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkStartData()
     */
    @Override
    public boolean checkStartData()
    {
        boolean ret = true;

         // Get cache.
        List<?> viewDataList = (getProxy()).getCache(SJctrMonitorPortWWNInfo.class);
        SJctrMonitorPortWWNInfo viewData = null;

        // A null list, an empty list and a null first element all raise error 107001; only the log
        // text differs.
        if(null == viewDataList)
        {
            logUty.putlog("checkConstructData", "Inherited list data is null.");
            SJctrError err = new SJctrError(51, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        if (0 == viewDataList.size())
        {
            logUty.putlog("checkConstructData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(51, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Check data existence.
        viewData = (SJctrMonitorPortWWNInfo)viewDataList.get(0);

        if(null == viewData)
        {
            logUty.putlog("checkConstructData", "Information of selected WWN is null.");
            SJctrError err = new SJctrError(51, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // True whenever it returns; failure is reported only by exception.
        return ret;
    }

    /*
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkConstructData()
     */
    @Override
    public boolean checkConstructData()
    {
        try
        {
            /*
             ** Get request data.
             */
            List<SJmoPPCALLPortWWNInfo> monWwnInfos = SJctrOptionMonitorUtility.getPPCALLPortWWNInfo(this);

            List<SJmoPortWwnInfo> loginWwnInfos = SJctrOptionMonitorUtility.getSJmoPortWwnInfo(this);

            List<SJmoPortHostGroupInfo> lunmWwnInfos = SJctrOptionMonitorUtility.getSJmoPortHostGroupInfo(this);

            List<SJmoPortDetail> portDetails = SJctrOptionMonitorUtility.getSJmoPortDetail(this);

            // Check number of monitoring WWNs range: 0 to MAX.
            int monitoredWwnCount = SJctrOptionMonitorUtility.getMonitoringWWNCount(monWwnInfos, portDetails);
            // The page refuses to open once the monitored total reaches 2048. For example, a count
            // of 2047 passes and 2048 raises 105229.
            if (monitoredWwnCount >= 2048)
            {
                SJctrError err = new SJctrError(51, 22, 105229);
                SJcException exp = err.createException();
                throw exp;
            }

            // Get cache.
            List<?> viewDataList = (getProxy()).getCache(SJctrMonitorPortWWNInfo.class);
            // No null or size check here, because checkStartData has already rejected a missing or
            // empty cache.
            SJctrMonitorPortWWNInfo viewData = (SJctrMonitorPortWWNInfo)viewDataList.get(0);
            SJmoWwn selectedWwnInfo = viewData.getWwn();
            // This display string is the form the loop below compares, case-insensitively, against
            // each monitored WWN.
            String selectedHbaWwnStr = SJctrComUtility.toWWNDisplay(selectedWwnInfo);
            String selectedWwnNameStr = selectedWwnInfo.getStrWWNNickName();

            // Display HBA_WWN Information.
            SJctrDataObject dataObj = getManageData();
                    // Puts the selected WWN's display string and nickname into the page data under
                    // their keys.
                    dataObj.setData(KEY_HBA_WWN_INF, selectedHbaWwnStr);
                    dataObj.setData(KEY_WWN_NAME_INF, selectedWwnNameStr);

            // Display Available Ports table.
            List<SJctrMonitorAvailablePortsInfo> portList =
                SJctrOptionMonitorUtility.fillterAvailableMonPorts(monWwnInfos,
                        loginWwnInfos, lunmWwnInfos, portDetails);

            // Drops ports where this HBA WWN is already monitored, so it cannot be offered for the
            // same port again. For example, if the WWN appears in the monitoring records for port
            // indexes 3 and 7, both records match and ports 3 and 7 leave the list.
            for (SJmoPPCALLPortWWNInfo monPortWwnInfo : monWwnInfos)
            {
                List<SJmoWwn> monWwnList = monPortWwnInfo.getWwns();
                for (SJmoWwn monWwn : monWwnList)
                {
                    // If HBA is monitoring other port, remove from available ports table.
                    if (SJctrComUtility.toWWNDisplay(monWwn).equalsIgnoreCase(selectedHbaWwnStr))
                    {
                       // Get index of port.
                        int portIndex = monPortWwnInfo.getIndex();
                        for(SJctrMonitorAvailablePortsInfo portAvailInfo : portList)
                        {
                            if (portAvailInfo.getPortDetail().getIndex() == portIndex)
                            {
                                // The removal inside the for-each is followed at once by break, so
                                // the iterator never advances over the modified list.
                                portList.remove(portAvailInfo);
                                break;
                            }
                        }

                        // One match per monitoring record is enough, so the rest of that record's
                        // WWNs are skipped.
                        break;
                    }
                }
            }

            // If every port was filtered out, the page fails with 105108 instead of showing an
            // empty table.
            if (0 == portList.size())
            {
                SJctrError err = new SJctrError(51, 22, 105108);
                SJcException exp = err.createException();
                throw exp;
            }

            SJctrMonitorAvailablePortsTableModel availablePortsTable =
                (SJctrMonitorAvailablePortsTableModel)getDataObjectModel(KEY_TABLE_PORTS);

            // Sort available ports.
            Collections.sort(portList, AVA_PORT_COMP);
            // The table receives the list already ordered by AVA_PORT_COMP.
            availablePortsTable.setBasicDataList(portList);
        }
        catch(SJcException e)
        {
            // Every SJcException raised in this method, including 105229 and 105108 above, is
            // passed through convMonitorLogicalErr with 107002 before being rethrown.
            throw(SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107002));
        }

        return true;
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrDataController#checkEndData()
     */
    @Override
    public boolean checkEndData()
    {
        // For Dialog.
        SJctrAddToPortsConfirmData confirmData = new SJctrAddToPortsConfirmData();

         // Add Monitor WWNs data.
        SJctrMonitorWWNsTableModel selectedWwnTable =
            (SJctrMonitorWWNsTableModel)getDataObjectModel(KEY_TABLE_MON_WWN);

        // The rows are sorted with PORT_WWN_COMP, so the confirmation dialog shows them in that
        // order rather than in insertion order.
        List<?> selectedList = selectedWwnTable.getAllRowData();
        // Sort monitor WWNs.
        Collections.sort((List)selectedList, PORT_WWN_COMP);
        // The confirm data holds this same list object.
        confirmData.setMonitorWwns((List)selectedList);

        // Add confirm data to next dialog.
        List<SJctrAddToPortsConfirmData> confirmDataList = new ArrayList<SJctrAddToPortsConfirmData>();
        // Cached as a one-element list, because the confirmation controller reads element 0 of
        // this cache.
        confirmDataList.add(confirmData);
        putCache(SJctrAddToPortsConfirmData.class, confirmDataList);

        // Turn off change check of Finish button.
        setFinishChangeCheck(false);

        // Always true; an empty WWN table is not rejected here.
        return true;
    }

    /**
     * To add monitoring WWNs.
     * @param event Event.
     * @param dstModel DataObjectModel.
     */
    private void addMonWwnsAction(SJctrMessageEvent event,
            SJctrDataObjectModel<?> dstModel)
    {
        // Builds one new row per selected port, then runs three checks in order: duplicate WWN
        // (105103), total WWN limit (105115), and per-port limit (105116, with an error dialog
        // listing the offending rows). Rows are inserted only after all three pass.
        try
        {
            /*
             ** Get request data.
             */
            List<SJmoPPCALLPortWWNInfo> monWwnInfos = SJctrOptionMonitorUtility.getPPCALLPortWWNInfo(this);

            List<SJmoPortDetail> portDetails = SJctrOptionMonitorUtility.getSJmoPortDetail(this);

            // Get cache.
            List<?> viewDataList = (getProxy()).getCache(SJctrMonitorPortWWNInfo.class);
            SJctrMonitorPortWWNInfo viewData = (SJctrMonitorPortWWNInfo)viewDataList.get(0);
            SJmoWwn selectedWwnInfo = viewData.getWwn();
            String selectedHbaWwnStr = SJctrComUtility.toWWNDisplay(selectedWwnInfo);
            String selectedWwnNameStr = selectedWwnInfo.getStrWWNNickName();

            // Get selected port data.
            SJctrMonitorAvailablePortsTableModel availablePortsTable =
                (SJctrMonitorAvailablePortsTableModel)getDataObjectModel(KEY_TABLE_PORTS);
            // Rows come back in the order they were selected in the ports table.
            List<?> addData = availablePortsTable.getSelectedRowDataOrder();

            // Get monitor WWN table data.
            SJctrMonitorWWNsTableModel selectedWwnTable =
                (SJctrMonitorWWNsTableModel)getDataObjectModel(KEY_TABLE_MON_WWN);
            List<?> selectedList = selectedWwnTable.getAllRowData();

            // Add Monitor WWN Table.
            List<SJctrMonitorPortWWNInfo> addList = new ArrayList<SJctrMonitorPortWWNInfo>();
            // One SJmoWwn is rebuilt from the display string converted back to bytes, plus the
            // nickname, and the same instance is shared by every new row.
            SJmoWwn wwnInfo = new SJmoWwn();
                    wwnInfo.setByWWN(SJctrComUtility.toByteFromString(selectedHbaWwnStr));
                    wwnInfo.setStrWWNNickName(selectedWwnNameStr);

            // Create monitoring WWN data for addition.
            for(SJctrMonitorAvailablePortsInfo selectPorts : (List<SJctrMonitorAvailablePortsInfo>)addData)
            {
                SJctrMonitorPortWWNInfo monPortWwnInfo = new SJctrMonitorPortWWNInfo(wwnInfo, selectPorts.getPortDetail());
                addList.add(monPortWwnInfo);
            }

            // Check whether HBA WWN is duplicated.
            if (SJctrOptionMonitorUtility.isDuplicationHBAWWNAddTo(selectedHbaWwnStr,
                    addList,
                    (List)selectedList,
                    monWwnInfos,
                    portDetails))
            {
                // Raised when isDuplicationHBAWWNAddTo finds the WWN duplicated among the new
                // rows, the rows already in the table, and the monitored data.
                SJctrError err = new SJctrError(51, 22, 105103);
                SJcException exp = err.createException();
                throw exp;
            }

            // Check number of monitoring WWN range: 0 to MAX.
            if (SJctrOptionMonitorUtility.isOverMonitoringWWNsMaxAddNew(addList,
                    (List)selectedList,
                    monWwnInfos,
                    portDetails))
            {
                    // Raised when the new rows together with the table rows and the monitored data
                    // would exceed the total WWN limit.
                    SJctrError err = new SJctrError(51, 22, 105115);
                    SJcException exp = err.createException();
                    throw exp;

            }

            // Check number of monitoring port range: 0 to MAX.
            List<SJctrMonitorPortWWNInfo> overPorts =
                SJctrOptionMonitorUtility.getOverMonitoringWWNsMaxPortsAddNew(
                        addList,
                        (List<? extends SJctrMonitorPortWWNInfo>)selectedList,
                        monWwnInfos,
                        portDetails);

            //Display error dialog.
            if(0 < overPorts.size())
            {
                // A separate unpaged table holds the rows whose ports would exceed their limit,
                // and it is passed to the error dialog as its parameter.
                SJctrMonitorWWNsTableModel overPortsTable = new SJctrMonitorWWNsTableModel();
                overPortsTable.initGuidance(getComUtility());
                overPortsTable.setPaging(false);
                overPortsTable.addRowData(overPorts);

                // Creation related data of error dialog.
                SJctrRelatedDispDataObject related = createDialog(SJctrErrorDataController.class, null);
                // The error dialog controller is looked up through the owner with the related data
                // created just above, so that setParameter reaches that dialog's controller.
                SJctrErrorDataController errorDialog = (SJctrErrorDataController)(getOwner().getDataController(related));
                errorDialog.setParameter(overPortsTable);

                SJctrError error = new SJctrError(51, 22, 105116);
                SJcException exp = error.createException();
                exp.setErrDisp(related);
                throw exp;
            }

            // Add data to Monitor WWNs Table.
            selectedWwnTable.addRowData(addList, 0);
            // The new rows go in at index 0 and then become the table's selection. The view then
            // returns to page 1, the vertical scroll is reset and the sort column is cleared.
            List<Object> selectingList = selectedWwnTable.getFilterData(addList);
            selectedWwnTable.setRowSelectionList(selectingList);
            selectedWwnTable.setCurrentPage(Integer.toString(1));
            selectedWwnTable.setVScrollReset(true);
            selectedWwnTable.setSortColumn(null, Boolean.TRUE);

            // Update footer.
            updateFooter();
            // Marks the table changed after the rows and footer have been updated.
            selectedWwnTable.setDirty();
        }
        catch(SJcException e)
        {
            // Any SJcException from the checks, including the one that carries the error dialog,
            // is converted with 107004. Because rows are inserted only after every check, a failed
            // add leaves the WWN table unchanged.
            throw(SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107004));
        }
    }

    /**
     * To delete monitoring WWNs.
     * @param event Event data.
     * @param dstModel DataObjectModel.
     */
    private void deleteMonWwnsAction(SJctrMessageEvent event,
        SJctrDataObjectModel<?> dstModel)
    {
        SJctrMonitorWWNsTableModel selectedWwnTable =
            (SJctrMonitorWWNsTableModel)getDataObjectModel(KEY_TABLE_MON_WWN);

        // Only the rows selected in the WWN table are removed, and no limit or duplicate checks
        // run for deletion.
        selectedWwnTable.removeSelectedRowData();

        // Update footer.
        updateFooter();

        selectedWwnTable.setDirty();
    }

    /**
     * Sets the change check flag of Finish button on the wizard panel.
     * @param changeCheckFlg : Flag.
     */
    private void setFinishChangeCheck(boolean changeCheckFlg)
    {
        // The footer and the Finish button are looked up defensively; if either is missing, the
        // flag is not set and nothing is reported.
        SJctrFooterDataModel footer =
            (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
        if (null != footer)
        {
            SJctrButtonDataModel finishButton =
                footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
            if (null != finishButton)
            {
                finishButton.setChangeCheck(changeCheckFlg);
            }
        }
    }
}
