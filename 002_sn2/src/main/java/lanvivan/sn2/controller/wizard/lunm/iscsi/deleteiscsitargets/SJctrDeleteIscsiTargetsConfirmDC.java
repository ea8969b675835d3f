package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/*-----------------------------------------------------------------------------
 * Service Name     : SJ Controller Service
 * Overview         : Controller class for delete iSCSI Targets confirmation screen
 *-----------------------------------------------------------------------------
 */
public class SJctrDeleteIscsiTargetsConfirmDC extends SJctrConfirmDataController {

    /**
     * Display ID for specifying display content.
     */
    private static final int DISP_ID = 17871141;

    /** iSCSI Target list table model (normal screen) */
    private static final String KEY_TABLE_SEL_ISCSI_TARGETS = "COM_TABLE";

    /** "Details" button */
    private static final String KEY_BTN_DETAIL = "COM_DETAIL";

    /**
     * Enumerated type for message ID for iSCSI Targets operation confirmation screen.
     */
    public static enum DELETE_TARGETS_MSG implements SJctrNotifyState {
        BTN_DETAIL;    // "Details" button clicked
    }

    /**
     * Constructor.
     *
     * @throws SJcException When issuing the exception from super class
     */
    public SJctrDeleteIscsiTargetsConfirmDC() throws SJcException {
        super(DISP_ID);
        // Generate data model
        initDataModel();
        // Set the listener
        initListener();
    }

    /**
     * Check the acquired cache data.
     * @return Whether check result is valid (true:valid, false:invalid)
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;
        SJctrDeleteIscsiTargetsConfirmData confirmData = null; //Acquired data

        // Check whether the acquired list data is null.
        List<?> confirmDataList = getCache(SJctrDeleteIscsiTargetsConfirmData.class);
        // A null cache, an empty cache and a null first entry all end the window with the same
        // fatal error, so later steps can index element 0 without checking.
        if (null == confirmDataList) {
            // Fatal error display and finish this window.
            logUty.putlog("checkStartData", "Confirmation data list is null." );
            SJctrError err = new SJctrError(12,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // List data exists but, when the list does not have the object.
        if (0 == confirmDataList.size()) {
            // Fatal error display and finish this window.
            logUty.putlog("checkStartData", "Size of confirmation data list is zero." );
            SJctrError err = new SJctrError(12,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Get 1 data from list.
        confirmData = (SJctrDeleteIscsiTargetsConfirmData)confirmDataList.get(0);
            // Fatal error display and finish this window.
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null." );
            SJctrError err = new SJctrError(12,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    /**
     * Generate the data model to be transmitted from this DC, and register into Map.
     */
    protected void initDataModel() {

        // iSCSI Target list table mode (normal screen)
        SJctrDeleteIscsiTargetsConfirmTableDataModel tableDeleteIscsiTargets = new SJctrDeleteIscsiTargetsConfirmTableDataModel();
        // Paging is off so every target being deleted is shown at once on the confirmation screen.
        tableDeleteIscsiTargets.setPaging(false); // Do not enable paging.
        addDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS, tableDeleteIscsiTargets);

        // "Details" button
        SJctrButtonDataModel detailBtn = new SJctrButtonDataModel();
        addDataObjectModel(KEY_BTN_DETAIL, detailBtn);

        // "Details" button item selection status listener of the normal screen.
        detailBtn.addEventListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // The click is only forwarded as a message; the work happens in the listener
                // registered in initListener, so both must use the same enum value.
                fireMessageEvent(DELETE_TARGETS_MSG.BTN_DETAIL);
            }
        });
    }
    
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
        //Organize before acquiring data from the collection.
        List<?> confirmDataList = getCache(SJctrDeleteIscsiTargetsConfirmData.class);
        // The needed data saved with the confirmation data is copied into the proxy cache before
        // the base class builds the models, so port and RSG lookups during building find it. This
        // relies on checkStartData having confirmed element 0 exists.
        SJctrDeleteIscsiTargetsConfirmData confirmData = (SJctrDeleteIscsiTargetsConfirmData) confirmDataList.get(0);
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        
        super.makeDataObjectModel(keyList);
    }

    /**
     * Check whether the acquired data is normal (not verified now).
     *
     * @return As a result, return true in fixed.
     */
    @Override
    public boolean checkConstructData() {
        // Acquire data object model for iSCSI Target list table.
        SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS);
        // The model may already have been replaced by the error table in getConfirmWithStatus; the
        // sort and reload apply only while the confirmation table is in place.
        if (confirmTable instanceof SJctrDeleteIscsiTargetsConfirmTableDataModel) {
            // Get the cached confirm data.
            SJctrDeleteIscsiTargetsConfirmData confirmData =(SJctrDeleteIscsiTargetsConfirmData)getProxy().getCache(SJctrDeleteIscsiTargetsConfirmData.class).get(0);
            // Get the table data for making the table mode.
            List<SJmoIscsiTargetInfo> rowDataList = confirmData.getIscsiTargetList();

            // iSCSI Targets are sorted by the target alias ID.
            Collections.sort(rowDataList, new SJctrIscsiTargetAliasComparator());

            // Set to table.
            ((SJctrDeleteIscsiTargetsConfirmTableDataModel)confirmTable).setBasicDataList(rowDataList);
        }
        return true;
    }

    /**
     * Set the data needed for display to the ViewController.
     *
     * @return Match the name of model and cache used in the display in Map
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList =  getCache(SJctrDeleteIscsiTargetsConfirmData.class);
        retMap.put(SJctrDeleteIscsiTargetsConfirmData.class.getName(), confirmDataList);
        return retMap;
    }

    /**
     * Acquire success or failed, reason and the list of data which are caused by the initialization processing part of
     * the ViewController.
     *
     *
     * @param result Return information from the ViewController
     * @throws SJcException When issuing the exception from super class
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {
        // Get the cached confirm data.
        SJctrDeleteIscsiTargetsConfirmData confirmData = (SJctrDeleteIscsiTargetsConfirmData)getProxy().getCache(SJctrDeleteIscsiTargetsConfirmData.class).get(0);
        // Get the table data for making the table mode.
        List<SJmoIscsiTargetInfo> rowDataList = confirmData.getIscsiTargetList();

        // Update the data model of iSCSI Target list table. (Prior processing)
        SJctrDeleteIscsiTargetsConfirmTableDataModel confirmTable = (SJctrDeleteIscsiTargetsConfirmTableDataModel)getDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS);
        // The confirmation table is rebuilt with port detail and port attribute data first,
        // because the error table below uses it as its template.
        confirmTable.setBasicDataList(rowDataList);
        confirmTable.setBasicData(SJmoGetPortDetail.class,(List)confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
        confirmTable.setBasicData(SJmoGetPortAttributeInfo.class,(List)confirmData.getNeedDataMap().get(SJmoGetPortAttributeInfo.class.getName()));
        confirmTable.makeDataModel();

        // For the error message display processing, use the data model of iSCSI Target list table in confirmation state as a template.
        List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>)result.get(0);
        // Only the first inner list of the first result element is read; other entries are
        // ignored.
        List<SJctrIscsiOperationError> errorList = tempList.get(0);
        // Error column content corresponding to error list of table display.
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
        // In order to perform the search, copy the confirmation data list for the search.
        List<SJmoIscsiTargetInfo> searchRowDataList = new ArrayList<SJmoIscsiTargetInfo>(rowDataList);
        // Since the search item uses Collections.binarySearch method, previously sort with default comparator.
        Collections.sort(searchRowDataList);
        // Extract the corresponding data from the data model of confirmation table and create an error column content.
        for (SJctrIscsiOperationError error : errorList) {
            // Search for the corresponding confirmation data from the confirmation iSCSI Target list.
            int index = Collections.binarySearch(searchRowDataList, error.getKey());
            // Generate the error column content when there is error data.
            if (0 <= index) {
                // Errors whose key matches no target give a negative index and are dropped without
                // a row.
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(searchRowDataList.get(index), error);
                errColumnList.add(errColumn);
            }
        }

        // Replace the table data model from confirmation table to error table.
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table replaces the confirmation table under the same key, so later lookups of
        // this key, including the Details button, see the error table.
        addDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS, errTable);
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }

    /**
     * Set the listener to the data object model.
     */
    protected void initListener() {
        // Event of DetailWindow displaying listener.
        addMessageEventListener(DELETE_TARGETS_MSG.BTN_DETAIL,  new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                actionDetail(event, dstModel);
            }
        });
    }

    /**
     * Display the information window when "Details" button is clicked in the normal screen.
     *
     * @param event Event information
     * @param dstModel Transmission information model
     */
    private void actionDetail(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        try {
            // Specify controller class to launch.
            Class<? extends SJctrDialogDataController> dc = SJctrIscsiTargetPropertiesDC.class;

            // Get the table data model of iSCSI Target list.
            SJctrTableDataModel targetsTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS);
            // Acquire the selected data from the table data model.
            List<Object> selectedRows = targetsTable.getSelectedRowData();

            // When selected rows is empty, do nothing.
            if (selectedRows.isEmpty()) {
                // With no selection the click is ignored and only logged; no dialog opens.
                logUty.putlog("actionDetail", "iSCSI Target isn't selected.");
                return;
            }

            // Set the information to be launched as argument data.
            Map<String, List<?>> map = new HashMap<String, List<?>>();
            // Target Port ID - Information of target table.
            map.put("KEY_SELECTED_ISCSI_TARGETS", selectedRows);
            // Port information.
            map.put(SJmoGetPortDetail.class.getName(), SJctrIscsiUtility.getSJmoPortDetailList(this));
            // RSG assignment status notification.
            map.put(SJmoGetRSGgetAllRsgs.class.getName(), SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this));

            // Call of the dialog screen.
            SJctrRelatedDispDataObject relatedObj = createDialog(dc, map);
            // Related window is displayed.
            addUpdateDisp(relatedObj);
            return;
        } catch (SJcException e) {
            // Exception logical error
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
        }
    }
}
