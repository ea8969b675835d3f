/*
 * Runs a wizard page where resource groups are moved between an "available" table and a "selected"
 * table, in one of two modes: a combined task flow, or editing the groups already assigned to a
 * user group. checkStartData sets the mode from whether the cache holds the task-combination key
 * and validates the data the earlier page handed over. checkConstructData then loads all resource
 * groups and user groups, counts how many user groups reference each resource group, splits them
 * into the two lists and records the initially selected IDs. The Add/Remove buttons move rows and
 * call updateFooter, which enables Next/Finish. checkEndData builds the outgoing data and caches
 * it only when it differs from what is already cached. The fields taskcombination, allRsg,
 * existUser and initialSelRSGList carry state between these phases, so in edit mode
 * checkConstructData must run before updateFooter or checkEndData, because initialSelRSGList stays
 * null until then.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTaskInfoDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.controller.wizard.account.rsg.rsgproperties.SJctrRsgPropertiesDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * アカウント作成／変更ウィザード ： Add Resource Groups 表示コントローラ<br>
 *
 */
public class SJctrAddResourceGrpsDC extends SJctrWizardDataController  {

    /** 表示ID */
    private static final int DISP_ID = 17830209;

    /** ガイダンスキー */
    private static final String COM_GUIDANCEKEY = "ACCOUNT/DISP_DI_114S-1";

    /** モデルキー(TBL:利用可能Resource Group) */
    private static final String COM_TABLE_AVA = "COM_TABLE_AVAILABLE";

    /** モデルキー(TBL:選択済Resource Group) */
    private static final String COM_TABLE_SEL = "COM_TABLE_SELECTED";

    /** モデルキー(BTN:追加) */
    private static final String COM_ADD       = "COM_ADD";

    /** モデルキー(BTN:削除) */
    private static final String COM_REMOVE    = "COM_REMOVE";

    /** タイトル */
    public static final String TITLE            = "RES_GRP_ASSIGN";

    /** タスク連携 */
    private boolean taskcombination = false;

    /** 初期表示時の選択済みResource Group ID */
    private List<Integer> initialSelRSGList = null;

    /** 引き継がれてきたデータの中での全Resource Group指定 */
    private boolean allRsg = false;

    /** ビルトイン以外のユーザが存在するか */
    private boolean existUser = true;

    /**
     * コンストラクタ
     *
     * @throws SJcException
     *            例外
     */
    public SJctrAddResourceGrpsDC() throws SJcException {
        // The page ID is passed up first; initDataModel then registers the tables, buttons and
        // footer under the keys that the actions and listeners look up later.
        super(DISP_ID);

        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        // The display name is the guidance text for the TITLE key, not a fixed string.
        return getComUtility().getGuidance(TITLE);
    }

    @Override
    public Set<SJctrGetDirectWrapper>  getModelDirect() {

        // The parent's request set is extended, not replaced. The added request asks for every
        // resource group with no range and an empty filter list, so nothing is narrowed on the
        // request side.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind  = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The fixed guidance key of this page is passed to the two-argument overload, which stores
        // it for the task-info area.
        String guidance = COM_GUIDANCEKEY;
        initGuidance(util, guidance);
    }

    /**
     * ガイダンス初期化 <br>
     * <br>
     * 継承元のinitGuidanceメソッドのオーバーロードメソッド<br>
     *
     * @param util ユーティリティクラス
     * @param guidance ガイダンスキー
     */
    public void initGuidance(SJctrComUtility util, String guidance) {
        // The parent initialisation runs first, and then a fresh task-info data object carrying
        // the guidance key is stored under COM_TASK_INFO in the manage data. A second call
        // replaces that entry.
        super.initGuidance(util);

        SJctrDataObject manageData = getManageData();
        SJctrDataObject obj = new SJctrTaskInfoDataModel().getManageData();
        obj.setData("COM_GUIDANCE", guidance);
        manageData.setData("COM_TASK_INFO", obj);
    }


    /**
     * Each model is registered under a string key. addAction, removeAction, updateFooter,
     * checkEndData and the message listeners all look models up by these same keys, so renaming a
     * key here means renaming it everywhere.
     */
    protected void initDataModel() {

        /* 利用可能Resource Group */
        addDataObjectModel(COM_TABLE_AVA, new SJctrAddResourceGrpsAvailableTableModel());

        /* 選択済Resource Group */
        addDataObjectModel(COM_TABLE_SEL, new SJctrAddResourceGrpsSelectedTableModel());

        /* 「追加」ボタン */
        SJctrButtonDataModel btnAdd = new SJctrButtonDataModel() {{
            // The double-brace block is an instance initialiser of an anonymous subclass, so the
            // listener is attached when the button model is created.
            addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    addAction();

                    // In task mode, each Add rewrites the task-combination cache entry as a
                    // one-element list holding this page's ID. Later pages can see that this page
                    // changed the selection.
                    if (taskcombination) {
                        List<Object> list_disp = new ArrayList<Object>();
                        list_disp.add(Integer.valueOf(DISP_ID));
                        putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
                    }
                }
            });
        }};
        btnAdd.setRollBackCheck(true);
        addDataObjectModel(COM_ADD, btnAdd);

        /* 「削除」ボタン */
        SJctrButtonDataModel btnRemove = new SJctrButtonDataModel() {{
            addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    removeAction();

                    if (taskcombination) {
                        List<Object> list_disp = new ArrayList<Object>();
                        list_disp.add(Integer.valueOf(DISP_ID));
                        putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
                    }
                }
            });
        }};
        btnRemove.setRollBackCheck(true);
        addDataObjectModel(COM_REMOVE, btnRemove);

       /* フッタ情報の設定 */
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    @Override
    protected void updateFooter() {
        // The parent footer state is applied first, and this page then overrides Next and Finish.
        // flg starts true and is cleared by each rule that forbids finishing.
        super.updateFooter();

        SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL);
        List<?> selectedList =  selectedTable.getAllRowData();

        boolean flg = true;
        // 最大Resource Group登録数チェック
        if(selectedList.size() > SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_RESOURCE")) {
            flg = false;
        }

        // In task mode at least one selected group is required, unless the handed-over role data
        // asked for all resource groups (checked just below).
        if(taskcombination && selectedList.size() == 0) {
            flg = false;
        }

        SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

        if (taskcombination) {
            // allRsg overrides both rules. With all resource groups requested, an empty or
            // oversized selection still enables Finish.
            if (!flg && !allRsg) {
                footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
                footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
            } else {
                // ユーザが存在する場合のみ[Next]ボタンを有効にします。
                if(existUser) {
                    footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
                }
                footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
            }
        } else {
            // 初期表示時の選択状態から変更がない場合は[Finish]ボタンを無効にします。
            if(selectedList.size() == initialSelRSGList.size()) {

                boolean flgtmp = true;
                // The selected table rows are SJctrRsgUserInfo objects built in
                // checkConstructData, which is what makes this unchecked cast hold.
                for(SJctrRsgUserInfo roleInfo : (List<SJctrRsgUserInfo>)selectedList) {
                    boolean flgtmptmp = true;

                    for(int initialSelRSG: initialSelRSGList) {
                        if(roleInfo.getRsgInfo().getRsgInfo().getRsgId() == initialSelRSG) {
                            flgtmptmp = false;
                        }
                    }

                    if(flgtmptmp) {
                        flgtmp = false;
                    }
                }

                if(flgtmp) {
                    flg = false;
                }
            }

            if (flg) {
                footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
            } else {
                footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
            }
            footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
        }
    }

    /**
     * ActionCommand追加
     */
    @SuppressWarnings("unchecked")
    private void addAction() {
        // The rows are taken out of the available table, placed at the top of the selected table
        // and left selected, so the user sees what moved. The footer is then re-evaluated against
        // the new count.
        SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_AVA);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL);
        List<Object> list = availableTable.removeSelectedRowData();
        selectedTable.addRowDataTop(list);
        selectedTable.setRowSelectionList(list);
        updateFooter();
    }

    /**
     * ActionCommand削除
     */
    @SuppressWarnings("unchecked")
    private void removeAction() {
        SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_AVA);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL);
        // The removed row objects are added back to the top of the available table. They are then
        // located again with getFilterData, so the same groups stay highlighted after the move.
        List<?> list = selectedTable.removeSelectedRowData();
        availableTable.addRowDataTop(list);

        // 削除後も削除したResource Group情報を選択状態にする。
        List<Object> selectedList = availableTable.getFilterData(list);
        availableTable.setRowSelectionList(selectedList);

        // 利用可能Resource Group Table先頭頁に移動
        availableTable.setCurrentPage(Integer.toString(1));

        updateFooter();
    }

    @Override
    public boolean checkStartData() {

        String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Any non-null entry under this key switches the page to task mode, whatever the list
        // holds. Nothing shown here sets the flag back to false.
        List<?> dat = getCache("KEY_CREATEUG_TASKCOMBINATION");
        if (dat != null) {
            taskcombination = true;
        }

        if (taskcombination) {
            // In task mode the role data from the Add Roles page must be present, non-null and
            // exactly of its expected class; otherwise a logic-error exception is thrown instead
            // of returning false.
            List<?> dat1 = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
            if (!checkContactData(dat1, SJctrAccountDataMacro.WIZARD_ADDROLES_DATA)) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Add Role Data) is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
            // checkContactData already rejects a null first element, so reaching this second null
            // check means only the cast remains.
            SJctrAddRolesData addRolesData = (SJctrAddRolesData)dat1.get(0);
            if (addRolesData == null) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Role Info Detail List) is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
            // The all-resource-groups choice made on the roles page is kept, so updateFooter and
            // checkEndData can accept an empty selection.
            allRsg = addRolesData.getAllResourceGrp();

            String[] allUserIDs = null;
            try {
                // The three catches map failures to distinct errors: a missing user and generic
                // failures become logic errors with different codes, and a communication failure
                // gets its own error class. SJcException is caught last because the other two are
                // caught first.
                allUserIDs = SJctrUserInfoUtility.getAllUser(this);
            } catch (SJcNotFoundUserException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getAllUser() is failed.(" + e.getClass().getSimpleName() + ")");
                SJctrError err = new SJctrError(2, 22, 106050);
                throw err.createException();
            } catch (SJcCommunicationErrorException e) {
                getLogUty().putlog(strLogSubTitle, "[CommunicationError]getAllUser() is failed.(" + e.getClass().getSimpleName() + ")");
                SJctrError error = new SJctrError(201, 22, 208003);
                throw error.createException();
            } catch (SJcException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getAllUser() is failed.(" + e.getClass().getSimpleName() + ")");
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }

            // Built-in users are filtered out; only ordinary users count toward enabling Next.
            List<String> userIDList = new ArrayList<String>();
            for (String allUserID : allUserIDs) {
                if (!SJctrUserInfoUtility.isTypeBuildin(allUserID, this)) {
                    userIDList.add(allUserID);
                }
            }
            // When every user is built-in, or the list is empty, existUser becomes false and
            // updateFooter never turns Next on.
            if (userIDList.isEmpty())  {
                existUser = false;
            }

        } else {
            // In edit mode the handed-over selection of user groups must exist and hold at least
            // one detail entry, since checkConstructData reads its groups without further checks.
            List<?> dat1 = getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA);
            if (!checkContactData(dat1, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA)) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (AddResourceGrpsSelectData) is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
            SJctrUserGrpsSelectData userGrpsSelectData = (SJctrUserGrpsSelectData)dat1.get(0);
            List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsSelectData.getUserGrpInfoDetailList();
            if ((userGrpInfoDetailList == null) || (userGrpInfoDetailList.isEmpty())) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }


    @Override
    public boolean checkEndData() {

        String strLogSubTitle = "checkEndData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Both tables are read in full, not just the current page, so the outgoing data reflects
        // every row.
        SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL);
        List<?> selectedList =  selectedTable.getAllRowData();

        SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel(COM_TABLE_AVA);
        List<?> availableList =  availableTable.getAllRowData();

        // Same rule as the footer: an empty selection in task mode is rejected unless all resource
        // groups were requested.
        if((taskcombination) && (selectedList.isEmpty()) && (!allRsg)) {
            getLogUty().putlog(strLogSubTitle, "[Error]Selected Resource Groups is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 105225);
            throw err.createException();
        }

        List<SJctrRsgUserInfo> selectResourceGrpList = new ArrayList<SJctrRsgUserInfo>();
        // Every selected row must be a non-null SJctrRsgUserInfo; any other row aborts with a
        // logic error before any data is cached.
        for (Object selectRow : selectedList) {
            if ((selectRow != null) && (selectRow instanceof SJctrRsgUserInfo)) {
                SJctrRsgUserInfo rsgUserInfo = (SJctrRsgUserInfo)selectRow;
                if (rsgUserInfo == null) {
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]RSG Info is Empty.", null, 40000);
                    SJctrError err = new SJctrError(2, 22, 107010);
                    throw err.createException();
                }
                selectResourceGrpList.add(rsgUserInfo);
            } else {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]illegal Row Data.", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
        }

        List<SJctrRsgUserInfo> assignedRsgUserInfoList = null;
        List<SJctrRsgUserInfo> unassignedRsgUserInfoList = null;

        // Only edit mode computes the differences against the initial selection; in task mode both
        // diff lists stay null and are not used.
        if (!taskcombination) {
            assignedRsgUserInfoList = new ArrayList<SJctrRsgUserInfo>();
            // Newly assigned means selected now but not selected initially. For example, with
            // initial {1,2} and final selected {1,3}, the assigned list is {3}.
            for (SJctrRsgUserInfo rsgUserInfo : selectResourceGrpList) {
                int chk = rsgUserInfo.getRsgInfo().getRsgInfo().getRsgId();
                if (!initialSelRSGList.contains(chk)) {
                    assignedRsgUserInfoList.add(rsgUserInfo);
                }
            }

            // Unassigned means back in the available table although it was selected initially. In
            // the same example, group 2 was moved back, so the unassigned list is {2}.
            unassignedRsgUserInfoList = new ArrayList<SJctrRsgUserInfo>();
            for (Object availRow : availableList) {
                if ((availRow != null) && (availRow instanceof SJctrRsgUserInfo)) {
                    SJctrRsgUserInfo rsgUserInfo = (SJctrRsgUserInfo)availRow;
                    if (rsgUserInfo == null) {
                        getLogUty().putlog(strLogSubTitle, "[Logic Error]RSG Info is Empty.", null, 40000);
                        SJctrError err = new SJctrError(2, 22, 107010);
                        throw err.createException();
                    }

                    int chk = rsgUserInfo.getRsgInfo().getRsgInfo().getRsgId();
                    if (initialSelRSGList.contains(chk)) {
                        unassignedRsgUserInfoList.add(rsgUserInfo);
                    }
                } else {
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]illegal Row Data.", null, 40000);
                    SJctrError err = new SJctrError(2, 22, 107010);
                    throw err.createException();
                }
            }

        }

        // Both data objects are created, but only the one for the current mode is filled and
        // cached.
        SJctrAddResourceGrpsData addResourceGrpsData = new SJctrAddResourceGrpsData();
        SJctrAddResourceGrpsExData addResourceGrpsExData = new SJctrAddResourceGrpsExData();

        if (taskcombination) {
            addResourceGrpsData.setRsgUserInfoList(selectResourceGrpList);
        } else {
            addResourceGrpsExData.setRsgUserInfoList(selectResourceGrpList);
            addResourceGrpsExData.setAssignedRsgUserInfoList(assignedRsgUserInfoList);
            addResourceGrpsExData.setUnassignedRsgUserInfoList(unassignedRsgUserInfoList);
        }

        if (taskcombination) {
            // The result is cached only when it differs from what is already under the same key.
            // In every case where it is cached, the task-combination key is also set to this
            // page's ID, even in edit mode.
            if (checkBeforeContactData(addResourceGrpsData)) {
                List<Object> list = new ArrayList<Object>();
                list.add(addResourceGrpsData);
                putCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA, list);

                List<Object> list_disp = new ArrayList<Object>();
                list_disp.add(Integer.valueOf(DISP_ID));
                putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
            }
        } else {
            // Passing the Ex object here compiles only because it is a SJctrAddResourceGrpsData,
            // so the comparison uses that type's compareTo.
            if (checkBeforeContactData(addResourceGrpsExData)) {
                List<Object> list = new ArrayList<Object>();
                list.add(addResourceGrpsExData);
                putCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA, list);

                List<Object> list_disp = new ArrayList<Object>();
                list_disp.add(Integer.valueOf(DISP_ID));
                putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
            }
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /**
     * 受領データのチェック<br>
     *
     * @param dat 受領データ
     * @param cls 受領データのクラスタイプ
     * @return true：チェックOK、false：チェックNG
     */
    public boolean checkContactData(List<?> dat, Class<?> cls) {

        String strLogSubTitle = "checkContactData";
        getLogUty().putlog(strLogSubTitle, "start");

        // A null list, an empty list and a null first element all return false with a log entry.
        // The caller decides whether that becomes an exception.
        if ((dat == null) || (dat.isEmpty())) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            return false;
        }
        Object obj = dat.get(0);
        if (obj == null) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty", null, 40000);
            return false;
        }
        // The class must match exactly; a subclass instance fails this check, because
        // getClass().equals is used and not instanceof.
        if (!obj.getClass().equals(cls)) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
            return false;
        }

        getLogUty().putlog(strLogSubTitle, "end");

        return true;
    }

    /**
     * 次画面に受け渡すデータが前画面で初期表示した際の受領データと比較した結果、異なったらtrue、等しければfalseを返す。<br>
     *
     * @param addResourceGrpsData 入力データ
     * @return true/false true：異なる、false：等しい
     */
    public boolean checkBeforeContactData(SJctrAddResourceGrpsData addResourceGrpsData) {

        String strLogSubTitle = "checkBeforeContactData";
        getLogUty().putlog(strLogSubTitle, "start");

        // The default is true, so a missing cache entry counts as changed and the caller caches
        // the new data.
        boolean bRet = true;
        /* 既に受け渡し済みのデータの存在チェック */
        List<?> confirm_dat = getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);
        if ((confirm_dat != null) && (!confirm_dat.isEmpty())) {
            /* 既に受け渡し済みのデータが存在した場合、内容のチェックを行なう。 */
            Object confirm_dat_obj = confirm_dat.get(0);
            if (confirm_dat_obj == null) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA.getSimpleName() + ") is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();

            } else if (!(confirm_dat_obj instanceof SJctrAddResourceGrpsData)) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();

            } else {
                /* 既に受け渡されたデータが存在する場合、受領データと比較する。 */
                SJctrAddResourceGrpsData old_data = (SJctrAddResourceGrpsData)confirm_dat_obj;
                // Only compareTo equal to zero counts as unchanged. A cached entry that is null or
                // of the wrong type throws instead of being treated as different.
                if (addResourceGrpsData.compareTo(old_data) == 0) {
                    /* 前画面のデータより変更がない場合、falseを返す。 */
                    bRet = false;
                }
            }
        } else {
            /* 既に受け渡し済みのデータが存在しない場合、trueを返す。 */
            getLogUty().putlog(strLogSubTitle, "Not Found Contact Data.");
        }

        getLogUty().putlog(strLogSubTitle, "end");

        return bRet;
    }

    @Override
    public boolean checkConstructData() {
        String strLogSubTitle = "checkContactData";

        // The two lists are later cached together, available first and selected second, as the
        // source for the two tables.
        List<List<SJctrRsgUserInfo>> rsglistfortable = new ArrayList<List<SJctrRsgUserInfo>>();
        List<SJctrRsgUserInfo> availableList = new ArrayList<SJctrRsgUserInfo>();
        List<SJctrRsgUserInfo> selectedList = new ArrayList<SJctrRsgUserInfo>();

        /* 登録されている全Resource Group一覧を取得 */
        List<SJmoRSGgetRsg> allRsgs = null;
        try {
            // On failure the error is logged and reported, so the loops below never see a null
            // allRsgs.
            allRsgs = (ArrayList) SJctrRsgUtility.getRsgListInfo(this);
        } catch (SJcException e) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]getRsgListInfo() is failed (" + e.getClass().getSimpleName() + ")", null, 30000);
            SJctrError err = new SJctrError(2, 22, 107010);
            throw err.createException();
        }

        /* User Group情報一覧を取得 */
        Map<String, SJctrUserGrpInfoDetail> userGrpInfoDetailMap = SJctrRsgUtility.getUserGroupsInfo(logUty);

        // allRsgCount counts the user groups that cover all resources. numOfUgCounts maps each
        // resource-group ID to the number of user groups that list it explicitly.
        int allRsgCount = 0;
        Map<Integer, Integer> numOfUgCounts = new HashMap<Integer, Integer>();
        if (userGrpInfoDetailMap != null) {
            // 全てのUser Group情報リストを取り出す
            Collection<SJctrUserGrpInfoDetail> userGroupColect = userGrpInfoDetailMap.values();
            for(SJctrUserGrpInfoDetail userGroupInfo :userGroupColect) {
                if (userGroupInfo.getAllRsrcGroup()) {
                    // 全Resourceが対象
                    allRsgCount++;
                } else {
                    // 個別Resource指定
                    int[] rsgIds = userGroupInfo.getRsrcGroupID();
                    for (int rsgId : rsgIds) {
                        // For example, user group A covers all resources, B lists IDs 1 and 3, and
                        // C lists ID 3. The result is allRsgCount 1 and counts {1:1, 3:2}.
                        Integer numOfUser = numOfUgCounts.get(rsgId);
                        if (null == numOfUser) {
                            // 未登録ならば１とする
                            numOfUser = 1;
                        } else {
                            // 登録済みならばカウントアップ
                            numOfUser++;
                        }
                        numOfUgCounts.put(rsgId, numOfUser);
                    }
                }
            }
        }

        // In task mode every existing resource group starts in the available table and nothing is
        // preselected.
        if (taskcombination) {
            List<SJmoRSGgetRsg> rsgInfoList = allRsgs;
            for (SJmoRSGgetRsg rsgInfo : rsgInfoList) {
                SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(rsgInfo);
                // The displayed count is the all-resource user groups plus the explicit ones. In
                // the example above, ID 3 shows 1+2=3 and ID 2 shows 1.
                int numOfUser = allRsgCount;
                // 個別Resource指定分に対しての同数値が存在するか検索しカウントする
                Integer numOfUserGroups = numOfUgCounts.get(rsgInfo.getRsgInfo().getRsgId());
                if (null != numOfUserGroups) {
                    // 存在するならば加算
                    numOfUser += numOfUserGroups;
                }
                tableData.setNumOfUserGroups(numOfUser);
                availableList.add(tableData);
            }
            // Having no resource groups at all is an error in task mode, because nothing could be
            // selected.
            if (availableList.isEmpty()) {
                getLogUty().putlog(strLogSubTitle, "[Error]Available Resource Groups is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 106050);
                throw err.createException();
            }

        } else {
            List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA);

            // checkStartData has already validated this cached entry and its non-empty detail list
            // for edit mode.
            SJctrUserGrpsSelectData userGrpsSelectData = (SJctrUserGrpsSelectData)dat.get(0);
            List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsSelectData.getUserGrpInfoDetailList();

            // All handed-over group names are sent in one request, but only the first returned
            // container is used below.
            int iListSize = userGrpInfoDetailList.size();
            String[] userGrpNames = new String[iListSize];
            for (int i = 0; i < iListSize; i++) {
                userGrpNames[i] = userGrpInfoDetailList.get(i).getGroupName();
            }

            SJcUserGroupInfoContainer[] userGroupInfoList = null;
            // On a communication or not-found failure, the error is only logged. userGroupInfoList
            // stays null, the block below is skipped, and both lists stay empty.
            try {
                userGroupInfoList = SJctrUserInfoUtility.getUserGroupInfo(userGrpNames, this);
            } catch (SJcCommunicationErrorException e) {
                getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);
            } catch (SJcNotFoundGroupException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserGroupInfo() is failed (" + e.getClass().getSimpleName() + ")", null, 40000);
            }

            if (userGroupInfoList != null) {
                // The bitmap is indexed by resource-group ID; a true entry means the edited user
                // group is assigned that ID.
                boolean[] rsgBitmap = userGroupInfoList[0].getRsrcGroupMap();

                if ((rsgBitmap != null) && (rsgBitmap.length > 0)) {
                    List<SJmoRSGgetRsg> rsgInfoList = allRsgs;

                    // existRsgBitmap marks which IDs still exist. Every ID in allRsgs must be
                    // below rsgBitmap.length, or the marking loop goes out of bounds.
                    boolean[] existRsgBitmap = new boolean[rsgBitmap.length];
                    for (int i = 0; i < rsgBitmap.length; i++) {
                        existRsgBitmap[i] = false;
                    }
                    for (SJmoRSGgetRsg rsgInfo : rsgInfoList) {
                        existRsgBitmap[rsgInfo.getRsgInfo().getRsgId()] = true;
                    }

                    // cnt advances only on existing IDs, so the n-th existing ID in ascending
                    // order is paired with the n-th element of rsgInfoList. The pairing holds when
                    // allRsgs is ordered by ascending ID.
                    int cnt = 0;
                    // This local holds the edited user group's all-resource flag and hides the
                    // field of the same name that checkStartData sets from the role data.
                    boolean allRsg = userGroupInfoList[0].getAllRsrcGroup();

                    for (int i = 0; i < rsgBitmap.length; i++) {
                        // An ID that exists and is assigned, directly or through the all-resource
                        // flag, goes to the selected list. An ID that is neither existing nor
                        // assigned is skipped.
                        if ((existRsgBitmap[i]) && ((rsgBitmap[i]) || (allRsg))) {
                            SJmoRSGgetRsg rsgInfo = rsgInfoList.get(cnt);
                            SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(rsgInfo);

                            int numOfUser = allRsgCount;
                            // 個別Resource指定分に対しての同数値が存在するか検索しカウントする
                            Integer numOfUserGroups = numOfUgCounts.get(rsgInfo.getRsgInfo().getRsgId());
                            if (null != numOfUserGroups) {
                                // 存在するならば加算
                                numOfUser += numOfUserGroups;
                            }
                            tableData.setNumOfUserGroups(numOfUser);
                            // ユーザグループ情報に含むresourceは選択済みリストに登録する
                            selectedList.add(tableData);
                            cnt++;
                        } else if (rsgBitmap[i]) {
                            // 対象だがResource Groupが削除された場合も選択済みリストに登録する
                            SJmoRSGInfo rsgInfo = new SJmoRSGInfo();
                            // The group is assigned but no longer exists, so a placeholder
                            // carrying only its ID is built and kept in the selected list. cnt is
                            // not advanced because rsgInfoList has no entry for it.
                            rsgInfo.setRsgId(i);

                            SJmoRSGgetRsg getRsg = new SJmoRSGgetRsg();
                            getRsg.setRsgInfo(rsgInfo);

                            SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(getRsg);
                            // The base here is 0, not allRsgCount, so only user groups that list
                            // this ID explicitly are counted. For example, deleted ID 5 listed by
                            // two groups shows 2.
                            int numOfUser = 0;
                            Integer numOfUserGroups = numOfUgCounts.get(getRsg.getRsgInfo().getRsgId());
                            if (null != numOfUserGroups) {
                                // 存在するならば加算
                                numOfUser += numOfUserGroups;
                            }
                            tableData.setNumOfUserGroups(numOfUser);
                            selectedList.add(tableData);

                        } else if (existRsgBitmap[i]) {
                            // 除外Resourceは未選択リストに登録する
                            SJmoRSGgetRsg rsgInfo = rsgInfoList.get(cnt);
                            // The group exists but is not assigned, so it goes to the available
                            // table with the same count rule as selected groups.
                            SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(rsgInfo);
                            int numOfUser = allRsgCount;
                            // 個別Resource指定分に対しての同数値が存在するか検索しカウントする
                            Integer numOfUserGroups = numOfUgCounts.get(rsgInfo.getRsgInfo().getRsgId());
                            if (null != numOfUserGroups) {
                                // 存在するならば加算
                                numOfUser += numOfUserGroups;
                            }
                            tableData.setNumOfUserGroups(numOfUser);
                            availableList.add(tableData);
                            cnt++;
                        }
                    }
                }
            }
        }

        // 選択済みのResource Groupを抜き出す
        initialSelRSGList = new ArrayList<Integer>();
        // The IDs that start out selected are recorded for updateFooter and checkEndData; in task
        // mode this list is empty.
        if (selectedList != null) {
            for (SJctrRsgUserInfo rsgUserInfo : selectedList) {
                initialSelRSGList.add((int)rsgUserInfo.getRsgInfo().getRsgInfo().getRsgId());
            }
        }

        // The available list goes in at index 0 and the selected list at index 1, and both are
        // cached together under the resource-group info key.
        rsglistfortable.add(availableList);
        rsglistfortable.add(selectedList);
        putCache(SJctrAccountDataMacro.CLASS_RESOURCEGRP_INFO, rsglistfortable);

        return true;
    }

    /** メッセージ定義  */
    public enum SELECT_MSG implements SJctrNotifyState {

        /** 利用可能Groups */
        DETAIL_AVAILABLE,

        /** 選択済Groups */
        DETAIL_SELECTED;
    }

    /**
     * テーブル選択イベントリスナー設定 <br>
     */
    private void initListener() {

        /* Detail押下イベント処理 */
        addMessageEventListener(SELECT_MSG.DETAIL_AVAILABLE, new SJctrMessageEventListener() {
            // Each Detail message reads the current row selection of its own table at event time,
            // so the dialog shows whatever is selected when the message arrives.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(COM_TABLE_AVA);
                List<Object> selectedRows = selectedTable.getSelectedRowData();
                makeRsgProperty(selectedRows);
            }
        });

        /* Detail押下イベント処理 */
        addMessageEventListener(SELECT_MSG.DETAIL_SELECTED, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(COM_TABLE_SEL);
                List<Object> selectedRows = selectedTable.getSelectedRowData();
                makeRsgProperty(selectedRows);
            }
        });
    }

    /**
     * Resource Groupsの詳細情報表示を作成<br>
     *
     * @param selectRows 選択行
     */
    @SuppressWarnings("unchecked")
    private void makeRsgProperty(List<Object> selectRows) {

        // The selected rows are passed under the SJctrRsgInfo class name as the parameter key. The
        // dialog is created for the properties controller and registered as an update display for
        // this page.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrRsgInfo.class.getName(), selectRows);
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgPropertiesDialogDC.class, param);
        addUpdateDisp(dialogRelated);
    }
}
