/*
 * Runs a wizard step in which the user picks CHAP users to add to the iSCSI targets cached under
 * KEY_SELECTED_ISCSI_TARGETS, using an available table and a selected table. checkConstructData
 * resolves that cached selection against current port data and stores the resolved targets under
 * KEY_SELECTED_CHECK_ISCSI_TARGET. It then fills the available table from port CHAP user data,
 * dropping names already on a chosen target or present on too many chosen ports. The Add, Remove
 * and Add New buttons fire message events that initListener routes to the push actions; the Add
 * New dialog's exit message feeds exitAddNewChapUsersAction. checkEndData pairs every picked user
 * with every resolved target for the confirmation cache and runs the port security check. Errors
 * surface as thrown exceptions, often through viewErrorTable, which attaches an error dialog
 * before throwing.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrChapUserNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addnewchapuser.SJctrAddNewChapUserDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;
import lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsErrorTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * Keeps its screen state in the data object models registered in initDataModel, in the proxy
 * cache, and in one name set filled during checkConstructData.
 */
public class SJctrAddChapUsersDC extends SJctrWizardDataController {

    /**
     * Passed unchanged to the SJctrWizardDataController constructor.
     */
    private static final int DISP_ID = 17831953;
    /**
     * Guidance key that getDispName resolves into the screen title.
     */
    private static final String DISP_TITLE = "ADD_CHAP_USERS";
    
    /**
     * Model keys under which the two tables are registered; every action fetches the tables again
     * with getDataObjectModel using these keys.
     */
    private static final String KEY_TABLE_AVA_CHAP_USER = "COM_TABLE_AVA_CHAP_USER";
    private static final String KEY_TABLE_SEL_CHAP_USER = "COM_TABLE_SEL_CHAP_USER";
    /**
     * Button model keys; each button fires one ADD_CHAP_USERS_MSG value when selected.
     */
    protected static final String KEY_ADD = "COM_ADD";
    protected static final String KEY_REMOVE = "COM_REMOVE";
    protected static final String KEY_ADD_NEW_CHAP_USER = "COM_ADD_NEW_CHAP";

    // Encount threshold. if "port Chap user" number in ISCSI equals this or bigger, 
    // it means it is set on the specified target. and These data will be unavailable data.
    private final int NUM_OF_PORTCHAPUSERNAME_THRESHOLD = 1; 

    // The set of CHAP user name in specifed porst(ISCSI target). It is gathered when the screen data is constructed. This set will be used to check unavailable data.
    private final Set<String> chapUserNameSetInSelectedIscsiPort = new HashSet<String>();
    
    /**
     * Cache key for the targets resolved against current port data. checkConstructData writes it,
     * and pushAddAction and checkEndData read it, so these later steps use the resolved objects,
     * not the raw selection.
     */
    private static final String KEY_SELECTED_CHECK_ISCSI_TARGET = "COM_SELECTED_CHECK_ISCSI_TARGET";
    
    /**
     * One message per button, each handled by exactly one listener registered in initListener.
     */
    public enum ADD_CHAP_USERS_MSG implements SJctrNotifyState {
        SELECT_ADD,
        SELECT_REMOVE,
        SELECT_ADD_NEW_CHAP_USER
    };

    /**
     * Registers the models first, then the message listeners that act on the button messages those
     * models fire.
     */
    public SJctrAddChapUsersDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        // The title is looked up as guidance text, not used literally.
        return getComUtility().getGuidance(DISP_TITLE);
    }
    
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        
        // Starts from the parent's set so that its requests are kept, then adds four port
        // requests, each with a null range and an empty filter list; checkEndData later reads port
        // details from the cache under SJmoGetPortDetail.class.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        
        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));
        
        SJmoGetKind_IF kind2 = new SJmoGetPortIscsiTargetInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));
        
        SJmoGetKind_IF kind3 = new SJmoGetPortChapUserInfo();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));
        
        return set;
        
    }

    private void initDataModel() {

        // The available table keeps the default paging; the selected table turns paging off, so
        // all picked rows are shown at once.
        SJctrAddChapUsersTableDataModel availableTable = new SJctrAddChapUsersTableDataModel();
        addDataObjectModel(KEY_TABLE_AVA_CHAP_USER, availableTable);
        
        SJctrAddChapUsersTableDataModel selectedTable = new SJctrAddChapUsersTableDataModel();
        selectedTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SEL_CHAP_USER, selectedTable);
        
        SJctrButtonDataModel addButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD, addButton);
        // Each button only fires a message; the real work happens in the matching listener from
        // initListener.
        addButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(ADD_CHAP_USERS_MSG.SELECT_ADD);
            }
        });
        
        SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_REMOVE, removeButton);
        removeButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(ADD_CHAP_USERS_MSG.SELECT_REMOVE);
            }
        });
        
        SJctrButtonDataModel addNewChapButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD_NEW_CHAP_USER, addNewChapButton);
        addNewChapButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(ADD_CHAP_USERS_MSG.SELECT_ADD_NEW_CHAP_USER);
            }
        });

        // Footer model, refreshed by updateFooter after rows move between the tables.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

    }
    
    private void initListener() {

        // The finish-change flag is set only after pushAddAction returns, so an add that is
        // rejected by a thrown error leaves the flag as it was.
        addMessageEventListener(ADD_CHAP_USERS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                pushAddAction(event, dstModel);
                SJctrIscsiUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        
        addMessageEventListener(ADD_CHAP_USERS_MSG.SELECT_REMOVE,
                new SJctrMessageEventListener() {
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        pushRemoveAction(event, dstModel);
                        SJctrIscsiUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                });
        
        // Opening the new-user dialog does not touch the finish-change flag; rows only change
        // later, when the dialog exits.
        addMessageEventListener(ADD_CHAP_USERS_MSG.SELECT_ADD_NEW_CHAP_USER,
                new SJctrMessageEventListener() {
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        pushAddNewChapUsersAction(event, dstModel);
                    }
                });
        
        // Handles the exit of the dialog opened by pushAddNewChapUsersAction; the notify object
        // carries the dialog's result map.
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,
                new SJctrMessageEventListener() {
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        Object notifyObj = event.getNofifyObject();
                        // Notify objects that are not maps are ignored; for maps, the key and
                        // value types are not checked by the cast.
                        if (notifyObj instanceof Map<?, ?>) {
                            Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
                            exitAddNewChapUsersAction(map);
                        }
                    }
                });

    }

    /**
     * Returns true, or throws when the cached target selection is null or empty.
     */
    public boolean checkStartData() {
        
        boolean ret = true;
        
        List<SJmoIscsiTargetInfo> iscsiTargetList = (List<SJmoIscsiTargetInfo>) getProxy().getCache("KEY_SELECTED_ISCSI_TARGETS");
        if (iscsiTargetList == null) {
            logUty.putlog("checkStartData", "iscsiTargetList list data is null.");
            throw SJctrIscsiUtility.makeException(107001);
        } else if (iscsiTargetList.size() == 0) {
            logUty.putlog("checkStartData", "Size of iscsiTargetList list data is zero.");
            throw SJctrIscsiUtility.makeException(107001);
        }

        return ret;

    }

    /**
     * Builds the available-table contents from the selected targets and the port CHAP user data;
     * an SJcException raised along the way is converted with its own code.
     */
    public boolean checkConstructData() {

        Set<Short> selectPort = new HashSet<Short>();
        
        Set<String> allChapListInSelectIscsi = new HashSet<String>();
        Map<Short, Set<String>> allPortChapMap = new HashMap<Short, Set<String>>();
        List<SJmoChapUserInfo> allChapList = new ArrayList<SJmoChapUserInfo>();
        
        try {

            List<SJctrChapUserInfoIncludeNewChap> avaChapUserList = new ArrayList<SJctrChapUserInfoIncludeNewChap>();
            
            // The raw selection cached under KEY_SELECTED_ISCSI_TARGETS, with no null check here.
            List<SJmoIscsiTargetInfo> selectIscsiTargetList = (List<SJmoIscsiTargetInfo>) getProxy().getCache("KEY_SELECTED_ISCSI_TARGETS");

            List<SJmoPortIscsiTargetInfo> portTargetInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
            List<SJmoPortChapUserInfo> portChapInfoList = SJctrIscsiUtility.getSJmoPortChapUserInfoList(this);
            
            List<SJmoIscsiTargetInfo> iscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>(selectIscsiTargetList.size());
            // Throws through an error dialog if any selected target no longer exists in the port
            // data; otherwise returns the resolved targets, which are cached for later steps.
            iscsiTargetList = checkAndGetIscsiTargetInfo(portTargetInfoList, selectIscsiTargetList);
            putCache(KEY_SELECTED_CHECK_ISCSI_TARGET, iscsiTargetList);
            
            // Check whether CHAP Authentication is Enable or not CHAP Authentication.
            checkChapAuthentication(iscsiTargetList);
            
            // Collects every CHAP user name already on any chosen target, plus the set of ports
            // those targets belong to.
            for (SJmoIscsiTargetInfo iscsiInfo : iscsiTargetList) {
                
                for (SJmoChapUserInfo chapUserInfo : iscsiInfo.getAlUserInfo()) {
                    allChapListInSelectIscsi.add(chapUserInfo.getStrUserName());
                }
                
                selectPort.add(iscsiInfo.getSPort());
                
            }
            
            // Builds a map from port to the CHAP names on that port. allChapList receives one
            // entry per port and name, so a name defined on three ports appears three times.
            for (SJmoPortChapUserInfo portChapUser : portChapInfoList) {
                
                Set<String> chapName = new HashSet<String>();
                for (SJmoChapUserInfo chapInfo : portChapUser.getAlPortChapUser()) {
                    chapName.add(chapInfo.getStrUserName());
                    allChapList.add(chapInfo);
                }
                
                allPortChapMap.put(portChapUser.getSPort(), chapName);
                
                // Names on chosen ports are kept in the field so that pushAddNewChapUsersAction
                // can pass them to the dialog as invalid names.
                if (selectPort.contains(portChapUser.getSPort())) {
                    chapUserNameSetInSelectedIscsiPort.addAll(chapName);
                }
                
            }
            
            // Filters allChapList by name and port counts; one name can still yield several rows
            // when it is defined on several unchosen ports, which pushAddAction later rejects.
            avaChapUserList = getAvailableChapUserList(selectPort, allChapListInSelectIscsi, allPortChapMap, allChapList);
            
            // After the sort by name, each row gets its position as SeqNo, so with 4 rows the
            // values are 0 to 3.
            Collections.sort(avaChapUserList, new SJctrChapUserNameComparator());
            
            for (int i = 0; i < avaChapUserList.size(); i++) {
                avaChapUserList.get(i).setUserSeqNo(i);
            }
            
            // Replaces the available table's contents; the selected table is not touched here.
            SJctrAddChapUsersTableDataModel availableTable = (SJctrAddChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_AVA_CHAP_USER);
            availableTable.setBasicDataList(avaChapUserList);

            return true;

        } catch (SJcException e) {
            // Any SJcException raised during construction is rethrown as an iSCSI logic error with
            // this step's code.
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107002);
        }

    }

    /**
     * Builds the confirmation data from the selected table and the resolved targets, caches it,
     * then runs the port security check.
     */
    public boolean checkEndData() {

        try { 
            
            SJctrAddChapUsersConfirmData confirmData = new SJctrAddChapUsersConfirmData();
            
            SJctrAddChapUsersTableDataModel selectedTable = (SJctrAddChapUsersTableDataModel)getDataObjectModel(KEY_TABLE_SEL_CHAP_USER);
    
            List<?> selectedChapUserList = selectedTable.getAllRowData();
            
            List<SJmoIscsiTargetInfo> iscsiTargetList = (List<SJmoIscsiTargetInfo>) getProxy().getCache(KEY_SELECTED_CHECK_ISCSI_TARGET);
            List<SJctrChapUserWithTgInfo> confirmBasicDataList = new ArrayList<SJctrChapUserWithTgInfo>();
            // Cross product of targets and picked users: 2 targets and 3 users give 6 rows, which
            // are then sorted by user name.
            for (SJmoIscsiTargetInfo iscsiInfo: iscsiTargetList) {
                
                for (SJctrChapUserInfoIncludeNewChap chapUserInfo : (List<SJctrChapUserInfoIncludeNewChap>)selectedChapUserList) {
                    SJctrChapUserWithTgInfo confirmBasicData = new SJctrChapUserWithTgInfo(chapUserInfo,iscsiInfo);
                    confirmBasicDataList.add(confirmBasicData);
                }
                
            }
            Collections.sort(confirmBasicDataList, new SJctrChapUserNameComparator());
            confirmData.setAddChapUserInfo(confirmBasicDataList);
            
            confirmData.setNeedData(this);
            
            List<SJctrAddChapUsersConfirmData> confirmDataList = new ArrayList<SJctrAddChapUsersConfirmData>();
            confirmDataList.add(confirmData);
            // Cached as a one-element list keyed by the confirm data class.
            this.putCache(SJctrAddChapUsersConfirmData.class, confirmDataList);
            
            // Cleared here, while the Add and Remove listeners set it to true.
            SJctrIscsiUtility.setFinishChangeCheck(this, false);
            
            List<SJmoPortDetail> portDetail = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
            // Check Port Security.
            SJctrIscsiUtility iscsiUtil = getComUtility().getIscsiUtility();
            // Runs last, after the confirmation data is already cached, using port details cached
            // from the SJmoGetPortDetail request.
            iscsiUtil.checkPortSecurityMsg(portDetail, iscsiTargetList, this);

            return true;

        } catch (SJcException e) {
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107003);
        }
    }
    
    /**
     * Resolves each selected target by its index key against the current port target data and
     * returns the matches in selection order; if any target is missing, this method ends in a
     * thrown error and returns nothing.
     */
    private List<SJmoIscsiTargetInfo> checkAndGetIscsiTargetInfo(List<SJmoPortIscsiTargetInfo> portTargetInfoList, List<SJmoIscsiTargetInfo> selectIscsiTargetList) {
        
        List<SJmoIscsiTargetInfo> iscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>(selectIscsiTargetList.size());
        List<SJmoIscsiTargetInfo> notFoundiscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>(selectIscsiTargetList.size());
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
        
        for (SJmoIscsiTargetInfo checkIscsi : selectIscsiTargetList) {
            
            // A null result means the target is absent from the current port data.
            SJmoIscsiTargetInfo iscsiInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portTargetInfoList, checkIscsi);
            
            if (iscsiInfo != null) {
                
                iscsiTargetList.add(iscsiInfo);
                
            } else {
                
                SJctrLogUty.error("SJctrIscsiUtility", "checkAndGetIscsiTargetInfo", "Not found iSCSI Taget data. Target# : " + checkIscsi.getIndexKey());
                notFoundiscsiTargetList.add(checkIscsi);
                
            }
        }
            
        // All missing targets are reported together, sorted by alias, each with the same error
        // code.
        if (notFoundiscsiTargetList.size() > 0) {
        
            // Error: iSCSI targets not found.
            Collections.sort(notFoundiscsiTargetList, new SJctrIscsiTargetAliasComparator());
            
            for (SJmoIscsiTargetInfo iscsiInfo : notFoundiscsiTargetList) {
                SJctrErrorColumnData errColumnData = new SJctrErrorColumnData(iscsiInfo, SJctrIscsiUtility.makeError(206513));
                errColumnList.add(errColumnData);
            }
            
            // The error table is built fully, with guidance, model requests and model data from
            // the proxy, before it is handed to viewErrorTable.
            SJctrEditIscsiTargetsErrorTableModel errorTable = new SJctrEditIscsiTargetsErrorTableModel();
            errorTable.setPaging(false);
            errorTable.setDataController(this);
            errorTable.initGuidance(getComUtility());
            errorTable.setBasicDataList(notFoundiscsiTargetList);
            errorTable.createModelDirect();
            errorTable.divideModelData(getProxy().getModelDataMap());
            errorTable.makeDataModel();
            
            // viewErrorTable always throws, so the return below runs only when every target was
            // found.
            viewErrorTable(errColumnList, errorTable);
            
        }
        
        return iscsiTargetList;
    }
    
    /**
     * Moves the rows selected in the available table to the top of the selected table, unless the
     * count check or the duplicate check throws first.
     */
    private void pushAddAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        SJctrAddChapUsersTableDataModel availableTable = (SJctrAddChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_AVA_CHAP_USER);

        SJctrAddChapUsersTableDataModel selectedTable = (SJctrAddChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_SEL_CHAP_USER);

        List<Object> availTblSelectRowDataList = availableTable.getSelectedRowData();
        List<Object> selectTblAllRowDataList = selectedTable.getAllRowData();
        
        List<SJmoIscsiTargetInfo> iscsiTargetList = (List<SJmoIscsiTargetInfo>) getProxy().getCache(KEY_SELECTED_CHECK_ISCSI_TARGET);
        
        // Runs before anything moves, so a rejected add leaves both tables unchanged.
        checkAddChapUserNumber(availTblSelectRowDataList, selectTblAllRowDataList, iscsiTargetList);
        
        Map<String, List<SJctrChapUserInfoIncludeNewChap>> availableChapMap = new HashMap<String, List<SJctrChapUserInfoIncludeNewChap>>();
        List<SJctrChapUserInfoIncludeNewChap> notAddChapUserList = new ArrayList<SJctrChapUserInfoIncludeNewChap>(availTblSelectRowDataList.size());
        // Rows whose name is already in the selected table come back as rejects; the remaining
        // rows are grouped by name in availableChapMap.
        notAddChapUserList = getNotAddChapListAndsetChapMap(availableChapMap, selectTblAllRowDataList, availTblSelectRowDataList);
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(availTblSelectRowDataList.size());
        List<SJctrChapUserInfoIncludeNewChap> addChapUserList = new ArrayList<SJctrChapUserInfoIncludeNewChap>(availTblSelectRowDataList.size());
        
        // A name picked twice in one add is rejected as a whole: picking the same name from ports
        // 2 and 3 gives a group of 2, and both rows go to the rejects.
        for (String key: availableChapMap.keySet()) {
            List<SJctrChapUserInfoIncludeNewChap> chapUserList = availableChapMap.get(key);
            if (chapUserList.size() >= 2) {
                notAddChapUserList.addAll(chapUserList);
            } else {
                addChapUserList.addAll(chapUserList);
            }
        }
        
        // Any reject stops the whole add, since viewErrorTable throws after showing the sorted
        // rejects in the available table's context.
        if (notAddChapUserList.size() > 0) {
            
            Collections.sort(notAddChapUserList, new SJctrChapUserNameComparator());
            errColumnList = createAddChapErrorColumnDataList(notAddChapUserList);
            viewErrorTable(errColumnList, availableTable);
            
        }
        
        // Reached only with no rejects; the moved rows go to the top of the selected table, then
        // the footer and all models are refreshed.
        List<Object> addData = availableTable.removeSelectedRowData();
        selectedTable.addRowDataTop(addData);
        
        updateFooter();
        setDirtyAll();
        
    }

    /**
     * Fills availableChapMap with the picked rows grouped by user name and returns the picked rows
     * whose name is already in the selected table; those rows are left out of the map.
     */
    private List<SJctrChapUserInfoIncludeNewChap> getNotAddChapListAndsetChapMap(
            Map<String, List<SJctrChapUserInfoIncludeNewChap>> availableChapMap,
            List<Object> selectTblAllRowDataList, List<Object> availTblSelectRowDataList) {
        
        List<SJctrChapUserInfoIncludeNewChap> notAddList = new ArrayList<SJctrChapUserInfoIncludeNewChap>();
        
        Set<String> selectedChapUserName = new HashSet<String>();
        // Names are compared by exact string through a HashSet.
        for (Object selectRowData : selectTblAllRowDataList) {
            SJctrChapUserInfoIncludeNewChap selectChapUserInfo = (SJctrChapUserInfoIncludeNewChap)selectRowData;
            selectedChapUserName.add(selectChapUserInfo.getStrUserName());
        }
        
        for (Object availRowData : availTblSelectRowDataList) {
            List<SJctrChapUserInfoIncludeNewChap> noEntryChapList = new ArrayList<SJctrChapUserInfoIncludeNewChap>(1);
            SJctrChapUserInfoIncludeNewChap availChapUserInfo = (SJctrChapUserInfoIncludeNewChap)availRowData;
            String key = availChapUserInfo.getStrUserName();
            
            // Duplicated data in selected data
            if (selectedChapUserName.contains(key)) {
                notAddList.add(availChapUserInfo);
                continue;
            }
            
            // The first row for a name starts a new one-element list; later rows with that name
            // are appended to it.
            List<SJctrChapUserInfoIncludeNewChap> chapUserList = availableChapMap.get(key);
            if (null == chapUserList) {
                noEntryChapList.add(availChapUserInfo);
                availableChapMap.put(key, noEntryChapList);
            } else {
                chapUserList.add(availChapUserInfo);
                availableChapMap.put(key, chapUserList);
            }
        }
        
        return notAddList;
        
    }

    /**
     * Wraps each rejected row with the same error code and logs its name; the order of the input
     * list is kept.
     */
    private List<SJctrErrorColumnData> createAddChapErrorColumnDataList(List<SJctrChapUserInfoIncludeNewChap> chapUserList) {
        
        List<SJctrErrorColumnData> errorColumnDataList = new ArrayList<SJctrErrorColumnData>();
        
        for (SJctrChapUserInfoIncludeNewChap chapUserInfo : chapUserList) {
            SJctrErrorColumnData errColumnData = new SJctrErrorColumnData(chapUserInfo, SJctrIscsiUtility.makeError(206216));
            logUty.putlog("createAddChapErrorColumnDataList", chapUserInfo.getStrUserName() + " is already set in selected table");
            errorColumnDataList.add(errColumnData);
        }
        
        return errorColumnDataList;
    }

    /**
     * Moves rows back from the selected table to the top of the available table with no count or
     * duplicate checks.
     */
    private void pushRemoveAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {

        SJctrAddChapUsersTableDataModel selectedTable = (SJctrAddChapUsersTableDataModel)getDataObjectModel(KEY_TABLE_SEL_CHAP_USER);
        SJctrAddChapUsersTableDataModel availableTable = (SJctrAddChapUsersTableDataModel)getDataObjectModel(KEY_TABLE_AVA_CHAP_USER);
        
        List<Object> addData = selectedTable.removeSelectedRowData();
        availableTable.addRowDataTop(addData);
        
        updateFooter();
        setDirtyAll();
        
    }

    /**
     * Gathers the data the new-user dialog needs, opens it, and registers it for update; the rows
     * are added later by exitAddNewChapUsersAction.
     */
    private void pushAddNewChapUsersAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        SJctrAddChapUsersTableDataModel availableTable = (SJctrAddChapUsersTableDataModel)getDataObjectModel(KEY_TABLE_AVA_CHAP_USER);
        SJctrAddChapUsersTableDataModel selectedTable = (SJctrAddChapUsersTableDataModel)getDataObjectModel(KEY_TABLE_SEL_CHAP_USER);
        
        List<?> availableTableAllRowData = availableTable.getAllRowData();
        List<?> selectedTableAllRowData = selectedTable.getAllRowData();
        List<Object> selectedChapUserList = new ArrayList<Object>();
        List<SJctrChapUserInfoIncludeNewChap> addNewChapUserList = new ArrayList<SJctrChapUserInfoIncludeNewChap>();

        HashSet<String> chapUserNameSet = new HashSet<String>();
        List<Object> allChapUserList = new ArrayList<Object>();
        allChapUserList.addAll(availableTableAllRowData);
        allChapUserList.addAll(selectedTableAllRowData);

        // Works on a copy, so the dialog gets its own set and not the field itself.
        chapUserNameSet.addAll(chapUserNameSetInSelectedIscsiPort);

        // Get list data of new chap user
        for (Object rowData : allChapUserList) {
            SJctrChapUserInfoIncludeNewChap chapUserInfo = (SJctrChapUserInfoIncludeNewChap)rowData;
            if (chapUserInfo.isNewChap()) {
                addNewChapUserList.add(chapUserInfo);
            }
        }
        
        selectedChapUserList = availableTable.getSelectedRowData();
        
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // The name set is wrapped in a one-element list because the map's values must be lists.
        List<HashSet<String>> chapUserNameList = new ArrayList<HashSet<String>>();
        chapUserNameList.add(chapUserNameSet);
        map.put("ADD_NEW_CHAPUSER_DATA_INVALID", chapUserNameList);
        map.put("ADD_NEW_CHAPUSER_DATA_SELECT", selectedChapUserList);
        map.put("ADD_NEW_CHAPUSER_DATA_NEW_LIST", addNewChapUserList);

        // The map is passed to the SJctrAddNewChapUserDC dialog under the three keys above.
        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrAddNewChapUserDC.class, map);
        
        addUpdateDisp(relatedObj);

    }

    /**
     * Adds the user returned by the new-user dialog to the top of the available table; throws when
     * the result list is null or empty.
     */
    private void exitAddNewChapUsersAction(Map<String, List<?>> carryMap) {

        List<?> carryChapUsersList = carryMap.get("ADD_NEW_CHAPUSER_DATA");
        
        // An empty or missing result is treated as an error, not as a cancel.
        if (null == carryChapUsersList || 0 == carryChapUsersList.size()) {
            logUty.putlog("exitAddNewChapUsersAction", "carryChapUsersList is null or zero.");
            throw SJctrIscsiUtility.makeException(107004);
        }
        
        SJctrAddChapUsersTableDataModel availableTable = (SJctrAddChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_AVA_CHAP_USER);
        SJctrAddChapUsersTableDataModel selectedTable = (SJctrAddChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_SEL_CHAP_USER);

        // The new user gets the total row count of both tables as its SeqNo.
        int userLastId = availableTable.getAllRowData().size() + selectedTable.getAllRowData().size();
        ((SJctrChapUserInfoIncludeNewChap)carryChapUsersList.get(0)).setUserSeqNo(userLastId);

        // Only the available table is marked dirty, and the footer is not refreshed here.
        availableTable.addRowDataTop(carryChapUsersList);
        availableTable.setDirty();
        
    }

    /**
     * Returns one wrapper per entry of allChapList that passes the name and port checks, each
     * built with SeqNo -1; checkConstructData renumbers them after sorting.
     */
    private List<SJctrChapUserInfoIncludeNewChap> getAvailableChapUserList(Set<Short> selectPort, Set<String> allChapListInSelectIscsi, Map<Short, Set<String>> allPortChapMap, List<SJmoChapUserInfo> allChapList) {

        List<SJctrChapUserInfoIncludeNewChap> availChapUserList = new ArrayList<SJctrChapUserInfoIncludeNewChap>();
        
        SJctrChapUserInfoIncludeNewChap newChapUserInfo;
        String chapUserName;
        
        for (SJmoChapUserInfo chapUserInfo : allChapList) {
            
            chapUserName = chapUserInfo.getStrUserName();
            
            // Names already on any chosen target are never offered again.
            if (allChapListInSelectIscsi.contains(chapUserName)) {
                continue;
            } else {
                // An entry from a chosen port counts its own port once, so it needs a threshold of
                // 2. With chosen ports {0,1}, a name only on port 0 gets count 1 < 2 and is
                // offered, and a name on ports 0 and 1 gets count 2 and is dropped. A name only on
                // port 2 gets threshold 1 and count 0 and is offered.
                int checkNumberThreshold = NUM_OF_PORTCHAPUSERNAME_THRESHOLD;
                // If chap user data is belone to specified port, the chap user data will be a candidate to set in the specified target.
                if (selectPort.contains(chapUserInfo.getSPort())) {
                    checkNumberThreshold++;
                }
                // Returns null when the name is on too many chosen ports.
                newChapUserInfo = checkAndGetAvailableChapUser(selectPort, allPortChapMap, checkNumberThreshold, chapUserInfo);
                if (null != newChapUserInfo) {
                    availChapUserList.add(newChapUserInfo);
                }
            }
        }
            
        return availChapUserList;
        
    }
    
    /**
     * Throws on the first target whose total would pass PORT_CHAPUSER_MAX. For example, 2 picked
     * rows, 3 rows already selected and 4 users on the target give 9.
     */
    private void checkAddChapUserNumber(List<Object> availTblSelectRowDataList, List<Object> selectTblAllRowDataList, List<SJmoIscsiTargetInfo> iscsiTargetList) {
        
        int numOfAllChapUser;
        for (SJmoIscsiTargetInfo iscsiInfo :iscsiTargetList) {
            // The selected table's rows are counted for every target, since each picked user is
            // later paired with every target.
            numOfAllChapUser = availTblSelectRowDataList.size() + selectTblAllRowDataList.size() + iscsiInfo.getAlUserInfo().size();
            // if result is greater than the port maximum, it is error.
            if (SJctrIscsiDataMacro.PORT_CHAPUSER_MAX < numOfAllChapUser) {
                logUty.putlog("checkAddChapUserNumber", "Number of CHAP User is over 255.");
                throw SJctrIscsiUtility.makeException(206200);
            }
        }
    }
    
    /**
     * Counts the chosen ports whose CHAP name set contains the entry's name and returns a new
     * wrapper only if the count stays below threshold.
     */
    private SJctrChapUserInfoIncludeNewChap checkAndGetAvailableChapUser(Set<Short> selectPort, Map<Short, Set<String>> allPortChapMap, int threshold, SJmoChapUserInfo checkChapInfo) {
    
        SJctrChapUserInfoIncludeNewChap availChapUser = null;
        Set<String> chapUserNameList;
        int count = 0;
        // Ports with no entry in allPortChapMap are skipped; the loop stops once the count reaches
        // threshold, since more matches cannot change the result.
        for (Short portId : selectPort) {
            chapUserNameList = allPortChapMap.get(portId);
            if (null != chapUserNameList && chapUserNameList.contains(checkChapInfo.getStrUserName())){
                if(++count == threshold) {
                    break;
                }
            }
        }
        
        if (count < threshold) {
            availChapUser = new SJctrChapUserInfoIncludeNewChap(checkChapInfo, -1, false);
        }
        
        return availChapUser;

    }
    
    /**
     * Shows an error dialog and never returns normally: it always ends by throwing the dialog's
     * representative error.
     */
    private void viewErrorTable(List<SJctrErrorColumnData> errorList, Object errorTable) {
        
        SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
        
        // The error dialog's controller is fetched through the owner using the related display
        // object just created.
        SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
        errDc.setParameter(errorTable, errorList);
        
        // The representative error chooses which of the listed errors becomes the thrown
        // exception; the dialog is attached so the caller can display it.
        SJctrError errInfo = errDc.getRepresentativeError(errorList);
        SJcException exp = errInfo.createException();
        exp.setErrDisp(rel);
        
        throw exp;
        
    }
    
    /**
     * Throws on the first target found with authentication switch value 2 and checks none after
     * it; it runs on the resolved targets, so it sees current port data.
     */
    private void checkChapAuthentication(List<SJmoIscsiTargetInfo> selectIscsiTargetList) {
        for (SJmoIscsiTargetInfo targetinfo : selectIscsiTargetList) {
            // If targetinfo.getiUserAuthentSwitch() returns the value 2,
            // CHAP Authentication of iSCSI Target is Disabled.
            if (targetinfo.getiUserAuthentSwitch() == 2) {
                logUty.putlog("checkChapAuthentication", "CHAP Authentication of iSCSI Target is Disabled.");
                throw SJctrIscsiUtility.makeException(206243);
            }
        }
    }

}
