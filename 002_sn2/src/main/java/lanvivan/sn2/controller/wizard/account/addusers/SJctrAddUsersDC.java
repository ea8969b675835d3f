/*
 * Drives one wizard page that lets the operator move user accounts between an available-users
 * table and a selected-users table, then validates the selection and caches it for later steps. On
 * start, checkStartData reads the group list handed over in the cache under
 * WIZARD_ADDUSERS_SELECT_DATA and confirms that each group exists. It then builds the available
 * list from all users who belong to none of those groups and whose type is INT_USERTYPE_USER. The
 * Add and Remove buttons move selected rows between the two tables. On finish, checkEndData
 * rejects an empty selection or users who would exceed the per-user group limit, and otherwise
 * stores an SJctrAddUsersData under WIZARD_ADDUSERS_DATA. The taskcombination flag is set only by
 * checkStartData, when a KEY_CREATEUG_TASKCOMBINATION cache entry exists, and it switches every
 * step between a group-based mode and a plain mode.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;

/**
 * Wizard data controller for the add-users page. The tables and buttons are registered by key in
 * initDataModel, and the action and check methods look them up again by the same constants, so the
 * keys must match on both sides.
 */
public
class SJctrAddUsersDC extends SJctrWizardDataController {

    /**
     * Display identifier passed to the superclass. The buttons and checkEndData also store it as
     * the single element of the KEY_CREATEUG_TASKCOMBINATION cache entry.
     */
    private static final int    DISP_ID                             = 17828177;
    /**
     * Key of the available-users table model, which addAction and removeAction read back as an
     * SJctrTableDataModel.
     */
    private static final String COM_TABLE_AVA_USER_95S          = "COM_TABLE_AVA_USER_95S";
    /**
     * Key of the selected-users table model; checkEndData reads all of its rows as the final
     * selection and hands the table to the error dialog.
     */
    private static final String COM_TABLE_SEL_USER_95S          = "COM_TABLE_SEL_USER_95S";
    /**
     * Keys of the two button models; they are used only when the buttons are registered.
     */
    private static final String COM_ADD                         = "COM_ADD";
    private static final String COM_REMOVE                      = "COM_REMOVE";

    /**
     * Guidance key that getDispName looks up to produce the page title.
     */
    public  static final String TITLE                           = "ADD_USERS";

    /**
     * True once checkStartData has found a KEY_CREATEUG_TASKCOMBINATION cache entry. It is never
     * set back to false on this instance, so later calls keep the mode that was seen first.
     */
    private              boolean taskcombination                = false;

    //*************************************************************
    // Creation.
    //*************************************************************
    /***************************************************************************
     * Instantiates a new SJctr add users data controller.
     *
     */
    public SJctrAddUsersDC() throws SJcException {
        // Registers this display under DISP_ID before initDataModel adds the page's models.
        super(DISP_ID);
        initDataModel();
    }

    //*************************************************************
    // I/F to super class for initializing.
    //*************************************************************
    /***************************************************************************
     * Gets the disp name.
     *
     * @return the disp name
     */
    @Override
    public String getDispName() {
        // The title text is the guidance looked up for TITLE, not the TITLE string itself.
        return getComUtility().getGuidance(TITLE);
    }

    //*************************************************************
    // User Action Logic.
    //*************************************************************
    /***************************************************************************
     * Inits the data model.
     *
     */
    private void initDataModel() {
        // Both tables are registered under fixed keys. addAction, removeAction and checkEndData
        // cast the looked-up models to SJctrTableDataModel, so these entries must stay table
        // models.
        addDataObjectModel(COM_TABLE_AVA_USER_95S, new SJctrAddUsersAvailableUsersTableModel());
        addDataObjectModel(COM_TABLE_SEL_USER_95S, new SJctrAddUsersSelectedUsersTableModel());

        // Add
        SJctrButtonDataModel add = new SJctrButtonDataModel() {
            {
                // Instance initializer of the anonymous button model, which configures the button
                // and attaches its click listener as soon as the model is built.
                setReceiveOnly();
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> e) {
                        // The rows are moved first. The task-combination marker is written after
                        // the move whether or not any row was selected.
                        addAction();

                        // Task Combination
                        if (taskcombination) {
                            // In task-combination mode each click records DISP_ID as a one-element
                            // list under KEY_CREATEUG_TASKCOMBINATION, which is the same entry
                            // checkStartData tests for non-null.
                            List<Object> list_disp = new ArrayList<>();
                            list_disp.add((Integer) DISP_ID);
                            putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
                        }
                    }
                });
            }
        };
        add.setRollBackCheck(true);
        addDataObjectModel(COM_ADD, add);

        // Remove
        SJctrButtonDataModel remove = new SJctrButtonDataModel() {
            {
                setReceiveOnly();
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> e) {
                        // Mirrors the Add listener, running the reverse move and writing the same
                        // marker in task-combination mode.
                        removeAction();

                        // Task Combination
                        if (taskcombination) {
                            List<Object> list_disp = new ArrayList<>();
                            list_disp.add((Integer) DISP_ID);
                            putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
                        }
                    }
                });
            }
        };
        remove.setRollBackCheck(true);
        addDataObjectModel(COM_REMOVE, remove);

        // Footer model registered under the literal key COM_FOOTER; addAction and removeAction
        // call updateFooter after each move.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    //*************************************************************
    // Detail Action Logic.
    //*************************************************************
    /***************************************************************************
     * ADD Users Table is ADD Button Action.
     * 
     */
    private void addAction() {
        // Moves the rows selected in the available table to the top of the selected table, then
        // selects the same row objects there. For example, selecting users B and D moves exactly
        // those two objects, and they stay highlighted in the selected table.
        SJctrTableDataModel availableTable  = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_AVA_USER_95S);
        SJctrTableDataModel selectedTable   = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL_USER_95S);
        List<Object> list = availableTable.removeSelectedRowData();
        selectedTable.addRowDataTop(list);
        selectedTable.setRowSelectionList(list);

        updateFooter();
    }

    /***************************************************************************
     * ADD Users Table is Remove Button Action.
     * 
     */
    private void removeAction() {
        // Reverse move: the rows selected in the selected table go back to the top of the
        // available table.
        SJctrTableDataModel availableTable  = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_AVA_USER_95S);
        SJctrTableDataModel selectedTable   = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL_USER_95S);
        List<?> list = selectedTable.removeSelectedRowData();
        availableTable.addRowDataTop(list);

        // The returned rows are matched in the available table through getFilterData, and that
        // result, not the raw list, becomes the selection there. The table is then reset to page
        // "1", passed as text, before the footer is updated.
        List<Object> selectedList = availableTable.getFilterData(list);
        availableTable.setRowSelectionList(selectedList);
        //Change Page Display
        availableTable.setCurrentPage(Integer.toString(1));

        updateFooter();
    }

    //*************************************************************
    // Wizard Data Controller.
    //*************************************************************
    /***************************************************************************
     * Check Start Data.
     * 
     * @return true
     */
    @Override
    public boolean checkStartData() {
        // Runs when the page starts. In plain mode it builds the available-users list and caches
        // it; in task-combination mode it only sets the flag and returns true. Each failure is
        // thrown as an SJcException built from an SJctrError, and because the method declares no
        // throws clause, that exception type is unchecked.
        final String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Task Combination
        List<?> dat = getCache("KEY_CREATEUG_TASKCOMBINATION");
        // Only the presence of the entry matters here; its content is ignored.
        if (dat != null) {
            taskcombination = true;
        }

        // Kept sorted while it grows, because the binary search below needs a sorted list each
        // time an ID is tested.
        List<String> availableUserIDList = new ArrayList<>();

        if (!taskcombination) {
            List<?> dat1 = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_SELECT_DATA);
            // A null or empty list, a null first element, or a first element that is not an
            // SJctrAddUsersSelectData all end here with error 2/22/107010.
            if (!checkContactData(dat1)) {
                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // checkContactData has just confirmed that element 0 is an SJctrAddUsersSelectData, so
            // this cast cannot fail.
            SJctrAddUsersSelectData addUsersSelectData = (SJctrAddUsersSelectData)dat1.get(0); 
            List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = addUsersSelectData.getUserGrpInfoDetailList();
            // At least one target group is required; a null or empty list stops the page with
            // 2/22/107010.
            if ((userGrpInfoDetailList == null) || (userGrpInfoDetailList.isEmpty())) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // Copies just the group names into an array, keeping list order, because both the
            // existence check and getUserInUserGroup take names.
            int iListSize = userGrpInfoDetailList.size();
            String[] userGrpNames = new String[iListSize];
            for (int i = 0; i < iListSize; i++) {
                userGrpNames[i] = userGrpInfoDetailList.get(i).getGroupName();
            }

            // Each group is checked separately, and the first group that does not exist stops the
            // page with 2/22/107011. A communication failure maps to 201/22/208003 and any other
            // SJcException to 2/22/107010.
            for (String userGrpName : userGrpNames) {
                // Check Group is Exist.
                boolean bRet = true;
                try {
                    bRet = SJctrUserInfoUtility.isExistGroup(userGrpName, this);
                } catch (SJcCommunicationErrorException e) {
                    getLogUty().putlog(strLogSubTitle, "[Communication Error]isExistGroup() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);

                    // com Error
                    SJctrError err = new SJctrError(201
                                                   ,22
                                                   ,208003);
                    SJcException exception = err.createException();
                    throw exception;
                } catch (SJcException e) {
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]isExistGroup() is failed.(" + e.getClass().getSimpleName() + ")", null, 40000);

                    // Invalid Action
                    SJctrError err = new SJctrError(2
                                                   ,22
                                                   ,107010);
                    SJcException exception = err.createException();
                    throw exception;
                }
                if (!bRet) {
                    getLogUty().putlog(strLogSubTitle, "[Error]Not Exist Group.(" + userGrpName + ")", null, 40000);

                    // Invalid Action
                    SJctrError err = new SJctrError(2
                                                   ,22
                                                   ,107011);
                    SJcException exception = err.createException();
                    throw exception;
                }
            }

            // Expected to hold one array of member IDs per group. The exclusion loop below skips
            // null or empty arrays, treating them as groups with no members.
            List<String[]> userIDsList = new ArrayList<>();
            String[] allUserIDs = null;
            try {
                userIDsList = SJctrUserInfoUtility.getUserInUserGroup(userGrpNames, this);
            } catch (SJcCommunicationErrorException e) {
                getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserInUserGroup() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);

                // com Error
                SJctrError err = new SJctrError(201
                                               ,22
                                               ,208003);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserInUserGroup() is failed.(" + e.getClass().getSimpleName() + ")", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            try {
                // A not-found failure from getAllUser gets its own code, 2/22/106050, which is the
                // same code used when no available user remains.
                allUserIDs = SJctrUserInfoUtility.getAllUser(this);
            } catch (SJcNotFoundUserException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getAllUser() is failed."
                                                                                  + "(" + e.getClass().getSimpleName() + ")");

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,106050);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcCommunicationErrorException e) {
                getLogUty().putlog(strLogSubTitle, "[CommunicationError]getAllUser() is failed."
                                                                                  + "(" + e.getClass().getSimpleName() + ")");

                // com Error
                SJctrError error = new SJctrError(201
                                                 ,22
                                                 ,208003);
                SJcException exception = error.createException();
                throw exception;
            } catch (SJcException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getAllUser() is failed."
                                                                                  + "(" + e.getClass().getSimpleName() + ")");

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // Keeps each user who is in none of the target groups. Example: all users {u1,u2,u3}
            // and groups [{u2},{u3,u9}] leave u1 only, because u2 and u3 produce a non-negative
            // binarySearch result and are skipped.
            for (String userID : allUserIDs) {
                boolean bRet = true;
                for (String [] usersInGrp : userIDsList) {
                    if ((usersInGrp == null) || (usersInGrp.length <= 0)) {
                        continue;
                    }

                    // Arrays.binarySearch needs a sorted array, so each member array is sorted in
                    // place before the search and sorted again for every user ID tested.
                    Arrays.sort(usersInGrp);
                    if (Arrays.binarySearch(usersInGrp, userID) >= 0) {
                        bRet = false;
                        break;
                    }
                }

                // Duplicate IDs from getAllUser are added only once: the list is sorted and
                // searched before each add, and a negative result means the ID is not yet present.
                if (bRet) {
                    Collections.sort(availableUserIDList);
                    if (Collections.binarySearch(availableUserIDList, userID) < 0) {
                        availableUserIDList.add(userID);
                    }
                }
            }

            Map<String, SJctrUserInfoDetail> userInfoDetailMap = null;
            List<SJctrUserInfoDetail> list = new ArrayList<>();
            // With no candidate IDs the detail lookup is skipped, and the empty list leads to the
            // error below.
            if (!availableUserIDList.isEmpty()) {
                String[] userIDs = availableUserIDList.toArray(new String[0]);
                try {
                    userInfoDetailMap = SJctrAccountInfoUty.getUserInfoDetailList(userIDs, this);
                } catch (SJcCommunicationErrorException e) {
                    getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserInfoDetailList() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);

                    // com Error
                    SJctrError err = new SJctrError(201
                                                   ,22
                                                   ,208003);
                    SJcException exception = err.createException();
                    throw exception;
                } catch (SJcException e) {
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserInfoDetailList() is failed (" + e.getClass().getSimpleName() + ")", null, 40000);

                    // Invalid Action
                    SJctrError err = new SJctrError(2
                                                   ,22
                                                   ,107010);
                    SJcException exception = err.createException();
                    throw exception;
                }

                // Only Add User
                for (String strUserID : userIDs) {
                    // Users missing from the detail map, or whose type is not INT_USERTYPE_USER,
                    // are dropped, so other account types never reach the cached list.
                    SJctrUserInfoDetail userInfoDetail = userInfoDetailMap.get(strUserID);
                    if ((userInfoDetail != null) 
                        && (userInfoDetail.getType() == SJcAccountConst.INT_USERTYPE_USER)) {
                        list.add(userInfoDetail);
                    }
                }
            }

            // An empty result, whether from no candidates or from the type filter, ends with
            // 2/22/106050.
            if (list.isEmpty()) {
                getLogUty().putlog(strLogSubTitle, "[Error]Available Users is Empty", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,106050);
                SJcException exception = err.createException();
                throw exception;
            }

            // The result is cached as a list of SJctrUserInfoDetail under CLASS_USER_INFO_DETAIL;
            // checkConstructData writes the same key in task-combination mode.
            putCache(SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL, list);
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /***************************************************************************
     * Check End Data.
     * 
     * @return true
     */
    @Override
    public boolean checkEndData() {
        // Runs when leaving the page. It re-reads the target groups in plain mode, checks the
        // selected rows against the per-user group limit, and stores the outcome. It either
        // returns true or throws; a false result is turned into a thrown exception and is never
        // returned.
        final String strLogSubTitle = "checkEndData";
        getLogUty().putlog(strLogSubTitle, "start");

        boolean result                                              = true;
        SJctrError errInfo                                          = null;
        List<SJctrUserGrpInfoDetail> userGrpInfoDetailList          = null;

        // Group data is read only in plain mode. In task-combination mode userGrpInfoDetailList
        // stays null, and the limit check below counts one group instead.
        if (!taskcombination) {
            List<?> dat      = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_SELECT_DATA);
            if (!checkContactData(dat)) {
                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            SJctrAddUsersSelectData addUsersSelectData = (SJctrAddUsersSelectData)dat.get(0);
            userGrpInfoDetailList = addUsersSelectData.getUserGrpInfoDetailList();
            if ((userGrpInfoDetailList == null) || userGrpInfoDetailList.isEmpty()) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail) is Empty", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }
        }

        // Check Null.
        SJctrTableDataModel selectedTable   = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL_USER_95S);
        List<?> selectedList                = selectedTable.getAllRowData();

        // An empty selection is rejected with 2/22/105222 before any per-row work.
        if (selectedList.isEmpty()) {
            getLogUty().putlog(strLogSubTitle, "[Error]Selected Users is Empty", null, 40000);

            // Invalid Action
            SJctrError err = new SJctrError(2
                                           ,22
                                           ,105222);
            SJcException exception = err.createException();
            throw exception;
        }

        // Check Valid.
        List<SJctrUserInfoDetail> selectUserList 
                                    = new ArrayList<>();        // for SJctrAddUsersData,     Successful selected User List

        // Sized to the row count, since at most one error entry is added per row.
        List<SJctrErrorColumnData> errList                      // for SJctrErrorColumnData List, Failed Errors
                                    = new ArrayList<>(selectedList.size());

        for (Object selectRow : selectedList) {
            // A row that is not an SJctrUserInfoDetail aborts the whole check at once, unlike a
            // limit violation, which is collected per row.
            if ((selectRow == null) || (!(selectRow instanceof SJctrUserInfoDetail))) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]illegal Row Data.", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)selectRow;
            // The length of this array is taken as the user's current group count. A null array
            // aborts with 2/22/107010, while an empty array counts as zero groups.
            String[] userGrpName = userInfoDetail.getGrpName();
            if (userGrpName == null) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Group Name is Empty.", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // User Group Num in User (including AddUser to Group)
            int iGroupMax = SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_USER_NUM_IN_GROUP");
            int userGrpInfoDetailListSize = 0;

            // Groups the user is about to join: the size of the target list in plain mode, or 1 in
            // task-combination mode.
            if (!taskcombination) {
                userGrpInfoDetailListSize = userGrpInfoDetailList.size();
            } else {
                userGrpInfoDetailListSize = 1;
            }

            // Example: 2 target groups, a user already in 3 groups and a limit of 4 give 5 > 4, so
            // the row is rejected; with 2 existing groups the sum is 4 and the row is allowed.
            if ((userGrpInfoDetailListSize + userGrpName.length) > iGroupMax) {
                getLogUty().putlog(strLogSubTitle, "[Error]Over UserGroup Num in User(" + userInfoDetail.getUserName() + ")", null, 40000);

                result = false;
                SJctrError error = new SJctrError(2
                                                 ,22
                                                 ,106051);

                // errInfo keeps the first error created. Because this branch only creates 106051
                // errors, each over-limit row is recorded in errList and left out of
                // selectUserList.
                if (errInfo == null) {
                    errInfo = error;
                }
                if (errInfo.getError() == 106051) {
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(userInfoDetail, error);
                    errList.add(errData);
                    continue;
                }
            }
            // Rows that pass the limit check are collected for the SJctrAddUsersData built below.
            selectUserList.add(userInfoDetail);
        }

        // All rows are checked before failing, so errList names every over-limit user. An error
        // dialog controller is created and given the selected table and errList, and the thrown
        // exception carries the dialog link through setErrDisp.
        if (!result) {
            // throw Exception
            SJctrTableDataModel parentTbl = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL_USER_95S);
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
            errDc.setParameter(parentTbl, errList);
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

        // Save Data
        SJctrAddUsersData addUsersData = new SJctrAddUsersData();
        addUsersData.setUserInfoDetailList(selectUserList);
        if (!taskcombination) {
            addUsersData.setUserGrpInfoDetailList(userGrpInfoDetailList);
        }
        // The data is cached again, and the task-combination marker is written with DISP_ID, only
        // when checkBeforeContactData finds no earlier data or finds a change. An unchanged
        // selection leaves both cache entries as they were.
        if (checkBeforeContactData(addUsersData)) {
            List<Object> list = new ArrayList<>();
            list.add(addUsersData);
            putCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA, list);

            // Task Combination
            List<Object> list_disp = new ArrayList<>();
            list_disp.add((Integer) DISP_ID);
            putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /***************************************************************************
     * 入力dataがnullかどうかチェックする。
     * 
     * @param dat 入力data
     * @return true  : データあり
     * @return false : データなし
     */
    public boolean checkContactData(List<?> dat) {
        // The cache entry is a list whose first element carries the payload. The three checks
        // below cover a missing or empty list, a null payload and a payload of another class; each
        // case is logged and answered with false rather than an exception.
        final String strLogSubTitle = "checkContactData";
        getLogUty().putlog(strLogSubTitle, "start");
        
        if ((dat == null) || (dat.isEmpty())) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty"
                                                                              , null, 40000);
            return false;
        }

        Object obj = dat.get(0);
        if (obj == null) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDUSERS_SELECT_DATA.getSimpleName() + ") is Empty"
                                                                              , null, 40000);
            return false;
        }

        if (!(obj instanceof SJctrAddUsersSelectData)) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class"
                                                                              , null, 40000);
            return false;
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /***********************************************************************
     * Add Usersデータに変更がある場合は値を上書きします。
     * 
     * @param addUsersData 設定するData
     * @return 真偽情報 true : 値が変更された、false : 何も変更されなかった
     */
    public boolean checkBeforeContactData(SJctrAddUsersData addUsersData) {
        // Compares the new data with what is cached under WIZARD_ADDUSERS_DATA. It returns true
        // and overwrites the cache when nothing is cached yet or when compareTo reports a
        // difference. It returns false and leaves the cache alone when compareTo returns 0. A
        // cached entry that is null or of another class throws 2/22/107010 instead.
        final String strLogSubTitle = "checkBeforeContactData";
        getLogUty().putlog(strLogSubTitle, "start");

        boolean bRet = true;

        // 入力データを確認
        List<?> confirm_dat = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);

        if ((confirm_dat == null) || (confirm_dat.isEmpty())) {
            getLogUty().putlog(strLogSubTitle, "Not Found Contact Data.");

        } else {
            // 入力dataがnullかどうかチェックする。
            Object confirm_dat_obj = confirm_dat.get(0);
            if (confirm_dat_obj == null) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA.getSimpleName() + ") is Empty"
                                                                              , null, 40000);
                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            if (!(confirm_dat_obj instanceof SJctrAddUsersData)) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class"
                                                                              , null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }
            SJctrAddUsersData old_addUsersData = (SJctrAddUsersData)confirm_dat_obj;

            // Change detection rests solely on SJctrAddUsersData.compareTo; only a result of 0
            // counts as unchanged.
            if (addUsersData.compareTo(old_addUsersData) != 0) {
                getLogUty().putlog(strLogSubTitle, "Contact Data has been changed.");
            } else {
                getLogUty().putlog(strLogSubTitle, "Contact Data has not been changed.");
                bRet = false;
            }
        }

        if (bRet) {
            List<Object> list = new ArrayList<>();
            list.add(addUsersData);
            putCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA, list);
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return bRet;
    }

    /***********************************************************************
     * Add Users Dialog 開始時のレコードデータ設定処理を行います。
     * 
     * @return true
     */
    @Override
    public boolean checkConstructData() {
        // IF Task Combination, Reset Available Table Data
        if (taskcombination) {
            // Only task-combination mode rebuilds the list here; in plain mode this method returns
            // true without doing any work. Unlike checkStartData, no group exclusion is applied,
            // so every user of type INT_USERTYPE_USER becomes available.
            List<String> availableUserIDList = new ArrayList<>();
            String[] allUserIDs = null;

            final String strLogSubTitle = "checkConstructData";
            getLogUty().putlog(strLogSubTitle, "start");

            try {
                // Calls SJcUserInfoUty.getAllUser directly instead of SJctrUserInfoUtility. Only a
                // not-found failure (2/22/106050) and any other SJcException (2/22/107010) are
                // told apart here.
                allUserIDs = SJcUserInfoUty.getAllUser();
            } catch (SJcNotFoundUserException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getAllUser() is failed."
                                                           + "(" + e.getClass().getSimpleName() + ")", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,106050);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getAllUser() is failed."
                                                           + "(" + e.getClass().getSimpleName() + ")", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // Removes duplicate IDs the same way checkStartData does: sort the list, binary search
            // it, and add the ID when absent.
            for (String userID : allUserIDs) {
                Collections.sort(availableUserIDList);
                if (Collections.binarySearch(availableUserIDList, userID) < 0) {
                    availableUserIDList.add(userID);
                }
            }

            Map<String, SJctrUserInfoDetail> userInfoDetailMap = null;
            List<SJctrUserInfoDetail> list = new ArrayList<>();
            if (!availableUserIDList.isEmpty()) {
                String[] userIDs = availableUserIDList.toArray(new String[0]);
                try {
                    userInfoDetailMap = SJctrAccountInfoUty.getUserInfoDetailList(userIDs, this);
                } catch (SJcCommunicationErrorException e) {
                    getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserInfoDetailList() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);

                    // com Error
                    SJctrError err = new SJctrError(201
                                                   ,22
                                                   ,208003);
                    SJcException exception = err.createException();
                    throw exception;
                } catch (SJcException e) {
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserInfoDetailList() is failed (" + e.getClass().getSimpleName() + ")", null, 40000);

                    // Invalid Action
                    SJctrError err = new SJctrError(2
                                                   ,22
                                                   ,107010);
                    SJcException exception = err.createException();
                    throw exception;
                }

                // Only Add User
                for (String strUserID : userIDs) {
                    // Same type filter as in checkStartData, keeping only found users of type
                    // INT_USERTYPE_USER.
                    SJctrUserInfoDetail userInfoDetail = userInfoDetailMap.get(strUserID);
                    if ((userInfoDetail != null) 
                        && (userInfoDetail.getType() == SJcAccountConst.INT_USERTYPE_USER)) {
                        list.add(userInfoDetail);
                    }
                }
            }

            if (list.isEmpty()) {
                getLogUty().putlog(strLogSubTitle, "[Error]Available Users is Empty", null, 40000);

                // Invalid Action
                SJctrError err = new SJctrError(2
                                               ,22
                                               ,106050);
                SJcException exception = err.createException();
                throw exception;
            }

            // Writes the same CLASS_USER_INFO_DETAIL key that checkStartData fills in plain mode.
            putCache(SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL, list);
        }

        return true;
    }
}
