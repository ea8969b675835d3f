/*
 * Wizard page for assigning roles. It has two tables, and the add and remove buttons move the
 * selected rows between them. checkStartData sets taskcombination from the cache and, when
 * standalone, checks the cached user group data. checkConstructData fetches all roles, chooses the
 * first selection, splits the roles between the two lists and caches them, recording the selected
 * names in initialSelRoleList. updateFooter enables Finish and Next from the current selection.
 * checkEndData builds the result, using the split between new and removed roles when standalone,
 * and caches it only if it differs from the cached result. checkStartData must run before
 * checkConstructData, and checkConstructData before checkEndData.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDef;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrTaskInfoDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;

/**
 * アカウント作成／変更ウィザード ： Add Roles 表示コントローラ<br>
 * <br>
 * 利用可能ロールと選択済ロールの二つの表を持ち、選択結果を{@link SJctrAddRolesData}
 * (タスク連携時)または{@link SJctrAddRolesExData}(単独時)として次画面に受け渡します。
 */
public class SJctrAddRolesDC extends SJctrWizardDataController {

    /** 表示ID */
    private static final int DISP_ID = 17830208;

    /** ガイダンスキー */
    private static final String COM_GUIDANCEKEY = "ACCOUNT/DISP_DI_115S-1";

    /** モデルキー(TBL:利用可能ロール) */
    private static final String COM_TABLE_AVA = "COM_TABLE_AVAILABLE";

    /** モデルキー(TBL:選択済ロール) */
    private static final String COM_TABLE_SEL = "COM_TABLE_SELECTED";

    /** モデルキー(BTN:追加) */
    private static final String COM_ADD       = "COM_ADD";

    /** モデルキー(BTN:削除) */
    private static final String COM_REMOVE    = "COM_REMOVE";

    /** タスク連携キー(ユーザグループ作成) */
    private static final String KEY_TASKCOMBINATION = "KEY_CREATEUG_TASKCOMBINATION";

    /** タイトル */
    public static final String TITLE            = "ROLE_ASSIGN";

    /** タスク連携 */
    private boolean taskcombination = false;

    /** 初期表示時の選択済みロール名 */
    private List<String> initialSelRoleList = null;

    /** 初期表示時の全Resource Group指定 */
    private boolean allRsgBefore = false;

    /**
     * コンストラクタ
     *
     * @throws SJcException 例外
     */
    public SJctrAddRolesDC() throws SJcException {
        super(DISP_ID);

        // The models are registered in the constructor, so the buttons and the footer exist before
        // any of the check methods run.
        initDataModel();
    }

    @Override
    public String getDispName() {
        return getComUtility().getGuidance(TITLE);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // Uses the default guidance key. The two-argument overload lets another caller pass a
        // different key.
        initGuidance(util, COM_GUIDANCEKEY);
    }

    /**
     * ガイダンス初期化 <br>
     *
     * @param util ユーティリティクラス
     * @param guidance ガイダンスキー
     */
    public void initGuidance(SJctrComUtility util, String guidance) {
        super.initGuidance(util);

        SJctrDataObject manageData = getManageData();
        // A task info data object that holds the guidance key is stored under COM_TASK_INFO in
        // this controller's manage data.
        SJctrDataObject obj = new SJctrTaskInfoDataModel().getManageData();
        obj.setData("COM_GUIDANCE", guidance);
        manageData.setData("COM_TASK_INFO", obj);
    }

    /**
     * データモデルを初期化します。
     */
    protected void initDataModel() {

        /* 利用可能ロール */
        addDataObjectModel(COM_TABLE_AVA, new SJctrAddRolesAvailableTableModel());

        /* 選択済ロール */
        addDataObjectModel(COM_TABLE_SEL, new SJctrAddRolesSelectedTableModel());

        /* 「追加」ボタン */
        SJctrButtonDataModel btnAdd = new SJctrButtonDataModel() {{
            // The anonymous subclass registers its listener in an instance initializer, so every
            // selection event on the add button moves rows from available to selected.
            addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    moveRows(COM_TABLE_AVA, COM_TABLE_SEL);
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
                    // The remove button does the reverse move, from selected back to available.
                    moveRows(COM_TABLE_SEL, COM_TABLE_AVA);
                }
            });
        }};
        btnRemove.setRollBackCheck(true);
        addDataObjectModel(COM_REMOVE, btnRemove);

        /* フッタ情報の設定 */
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    /**
     * 選択行を移動します。移動した行は移動先で選択状態にします。
     *
     * @param src 移動元テーブルキー
     * @param dst 移動先テーブルキー
     */
    @SuppressWarnings("unchecked")
    private void moveRows(String src, String dst) {
        // Both casts rely on the two keys holding the table models registered in initDataModel.
        SJctrTableDataModel srcTable = (SJctrTableDataModel) getDataObjectModel(src);
        SJctrTableDataModel dstTable = (SJctrTableDataModel) getDataObjectModel(dst);
        // The moved rows are added at the top of the destination table and selected there. The
        // destination then goes back to page 1.
        List<Object> list = srcTable.removeSelectedRowData();
        dstTable.addRowDataTop(list);
        dstTable.setRowSelectionList(dstTable.getFilterData(list));
        dstTable.setCurrentPage(Integer.toString(1));
        // The footer is recomputed after each move, so the Finish and Next buttons follow the
        // selected table.
        updateFooter();
    }

    @Override
    protected void updateFooter() {
        super.updateFooter();

        // Finish is enabled only when the selection is not empty and the wizard is in task
        // combination or the selection has changed. Next also needs task combination. Example,
        // standalone: the first selection is {A, B} and the current one is {B, A}, so there is no
        // change and Finish is disabled.
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(COM_TABLE_SEL);
        List<?> selectedList = selectedTable.getAllRowData();

        // ロールが一つも選択されていない場合は先に進めません。
        boolean flg = !selectedList.isEmpty();

        // 単独時は初期表示の選択状態から変更がない場合も[Finish]を無効にします。
        if (flg && !taskcombination && !isChanged(selectedList)) {
            flg = false;
        }

        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
        footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, flg);
        footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, taskcombination && flg);
    }

    /**
     * 選択済ロールが初期表示時から変わったかを返します。
     *
     * @param selectedList 選択済ロール
     * @return 変更ありの場合true
     */
    private boolean isChanged(List<?> selectedList) {
        // A null initialSelRoleList, before checkConstructData has run, counts as changed, and so
        // does a different size. Otherwise each selected name is looked up. Example: first
        // selection [A, B] and current [A, C] gives true because C is missing.
        if (initialSelRoleList == null || selectedList.size() != initialSelRoleList.size()) {
            return true;
        }
        for (Object row : selectedList) {
            // Each row is cast to SJctrRoleInfoDetail. Any other row type throws
            // ClassCastException here.
            if (!initialSelRoleList.contains(((SJctrRoleInfoDetail) row).getRoleName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkStartData() {
        String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Any non-null cache entry under this key turns on task combination. Nothing in this
        // method sets it back to false.
        if (getCache(KEY_TASKCOMBINATION) != null) {
            taskcombination = true;
        }

        if (!taskcombination) {
            // Standalone mode needs cached select data: a non-empty list whose first element is
            // exactly SJctrUserGrpsSelectData, with a non-empty detail list. Otherwise it logs and
            // throws.
            List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA);
            if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA)) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (AddRolesSelectData) is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
            SJctrUserGrpsSelectData selectData = (SJctrUserGrpsSelectData) dat.get(0);
            List<SJctrUserGrpInfoDetail> detailList = selectData.getUserGrpInfoDetailList();
            if ((detailList == null) || detailList.isEmpty()) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    @Override
    public boolean checkConstructData() {
        String strLogSubTitle = "checkConstructData";

        /* 登録されている全ロールを取得 */
        SJcRoleInfoContainer[] allRoles = null;
        try {
            // A communication failure is reported with a different error than any other
            // SJcException from reading the role names or role info.
            String[] roleNames = SJctrUserInfoUtility.getRoleList(this);
            allRoles = SJctrUserInfoUtility.getRoleInfo(roleNames, this);
        } catch (SJcCommunicationErrorException e) {
            getLogUty().putlog(strLogSubTitle, "[CommunicationError]getRoleInfo() is failed.(" + e.getClass().getSimpleName() + ")");
            SJctrError error = new SJctrError(201, 22, 208003);
            throw error.createException();
        } catch (SJcException e) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]getRoleInfo() is failed.(" + e.getClass().getSimpleName() + ")");
            SJctrError err = new SJctrError(2, 22, 107010);
            throw err.createException();
        }

        /* 初期選択ロール(タスク連携時はデフォルトロール、単独時はユーザグループのロール) */
        List<String> initialNames = new ArrayList<String>();
        // With task combination, the first selection is every registered role whose name
        // isTypeDefault accepts.
        if (taskcombination) {
            for (SJcRoleInfoContainer role : allRoles) {
                if (SJctrRoleInfoDef.isTypeDefault(role.getRoleName())) {
                    initialNames.add(role.getRoleName());
                }
            }
        } else {
            // In standalone mode only the first group in the cached detail list is read.
            // checkStartData has already checked that this list is not empty.
            SJctrUserGrpsSelectData selectData = (SJctrUserGrpsSelectData) getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA).get(0);
            String groupName = selectData.getUserGrpInfoDetailList().get(0).getGroupName();
            try {
                SJcUserGroupInfoContainer[] groups = SJctrUserInfoUtility.getUserGroupInfo(new String[] {groupName}, this);
                // A null array of role names leaves the first selection empty. The group's
                // all-resource-group flag is kept in allRsgBefore for checkEndData.
                String[] names = groups[0].getRoleName();
                if (names != null) {
                    for (String name : names) {
                        initialNames.add(name);
                    }
                }
                allRsgBefore = groups[0].getAllRsrcGroup();
            } catch (SJcCommunicationErrorException e) {
                getLogUty().putlog(strLogSubTitle, "[CommunicationError]getUserGroupInfo() is failed.(" + e.getClass().getSimpleName() + ")");
                SJctrError error = new SJctrError(201, 22, 208003);
                throw error.createException();
            } catch (SJcNotFoundGroupException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserGroupInfo() is failed.(" + e.getClass().getSimpleName() + ")");
                SJctrError err = new SJctrError(2, 22, 106050);
                throw err.createException();
            } catch (SJcException e) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserGroupInfo() is failed.(" + e.getClass().getSimpleName() + ")");
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
        }

        List<SJctrRoleInfoDetail> availableList = new ArrayList<SJctrRoleInfoDetail>();
        List<SJctrRoleInfoDetail> selectedList = new ArrayList<SJctrRoleInfoDetail>();
        // Each registered role goes into exactly one of the two lists. A first-selection name with
        // no registered role is dropped. Example: the group has [A, X] and X is not registered, so
        // only A starts as selected.
        for (SJcRoleInfoContainer role : allRoles) {
            SJctrRoleInfoDetail detail = new SJctrRoleInfoDetail(role);
            if (initialNames.contains(role.getRoleName())) {
                selectedList.add(detail);
            } else {
                availableList.add(detail);
            }
        }

        // This list is built from selectedList and not from initialNames, so it holds only
        // registered roles. isChanged and checkEndData compare against it.
        initialSelRoleList = new ArrayList<String>();
        for (SJctrRoleInfoDetail detail : selectedList) {
            initialSelRoleList.add(detail.getRoleName());
        }

        // [0]:利用可能ロール, [1]:選択済ロール
        List<List<SJctrRoleInfoDetail>> rolelistfortable = new ArrayList<List<SJctrRoleInfoDetail>>();
        rolelistfortable.add(availableList);
        rolelistfortable.add(selectedList);
        // The cached value is a pair of lists, with available roles at index 0 and selected roles
        // at index 1.
        putCache(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL, rolelistfortable);

        return true;
    }

    @Override
    public boolean checkEndData() {
        String strLogSubTitle = "checkEndData";
        getLogUty().putlog(strLogSubTitle, "start");

        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(COM_TABLE_SEL);
        List<?> selectedList = selectedTable.getAllRowData();
        SJctrTableDataModel availableTable = (SJctrTableDataModel) getDataObjectModel(COM_TABLE_AVA);
        List<?> availableList = availableTable.getAllRowData();

        // An empty selection throws here. updateFooter already keeps Finish and Next disabled in
        // that case.
        if (selectedList.isEmpty()) {
            getLogUty().putlog(strLogSubTitle, "[Error]Selected Roles is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 107010);
            throw err.createException();
        }

        List<SJctrRoleInfoDetail> selectRoleList = toRoleList(selectedList, strLogSubTitle);

        // 全Resource Group対象ロールが一つでも選ばれていれば全Resource Group指定とします。
        boolean allRsg = false;
        // allRsg becomes true if any selected role is of the all-resource-group type. The loop
        // does not stop early, but the result is the same.
        for (SJctrRoleInfoDetail role : selectRoleList) {
            if (SJctrRoleInfoDef.isTypeAllRsg(role)) {
                allRsg = true;
            }
        }

        SJctrAddRolesData data;
        // With task combination, a plain SJctrAddRolesData is passed on. Standalone passes
        // SJctrAddRolesExData with the newly assigned and the removed roles. Example: first
        // selection [A, B], selected [B, C], available [A, D] gives assigned [C] and unassigned
        // [A].
        if (taskcombination) {
            data = new SJctrAddRolesData();
        } else {
            // 新たに割り当てたロールと割り当てを外したロールを分けます。
            List<SJctrRoleInfoDetail> assigned = new ArrayList<SJctrRoleInfoDetail>();
            for (SJctrRoleInfoDetail role : selectRoleList) {
                if (!initialSelRoleList.contains(role.getRoleName())) {
                    assigned.add(role);
                }
            }
            List<SJctrRoleInfoDetail> unassigned = new ArrayList<SJctrRoleInfoDetail>();
            for (SJctrRoleInfoDetail role : toRoleList(availableList, strLogSubTitle)) {
                if (initialSelRoleList.contains(role.getRoleName())) {
                    unassigned.add(role);
                }
            }
            SJctrAddRolesExData exData = new SJctrAddRolesExData();
            exData.setAssignedRoleInfoDetailList(assigned);
            exData.setUnassignedRoleInfoDetailList(unassigned);
            data = exData;
        }
        // The full selection and both resource group flags are set on either data type.
        data.setRoleInfoDetailList(selectRoleList);
        data.setAllResourceGrp(allRsg);
        data.setAllResourceGrpBefore(allRsgBefore);

        // The cache is written only when the new data differs from what is already cached. The
        // method returns true either way.
        if (checkBeforeContactData(data)) {
            List<Object> list = new ArrayList<Object>();
            list.add(data);
            putCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA, list);

            if (taskcombination) {
                List<Object> list_disp = new ArrayList<Object>();
                // The task combination entry is overwritten with this page's ID. checkStartData
                // tests only for non-null, so task combination stays on when the page is shown
                // again.
                list_disp.add(Integer.valueOf(DISP_ID));
                putCache(KEY_TASKCOMBINATION, list_disp);
            }
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /**
     * 表の行データをロール情報のリストにします。
     */
    private List<SJctrRoleInfoDetail> toRoleList(List<?> rows, String strLogSubTitle) {
        List<SJctrRoleInfoDetail> ret = new ArrayList<SJctrRoleInfoDetail>();
        for (Object row : rows) {
            // Any row that is not an SJctrRoleInfoDetail is logged and throws, and is not skipped.
            if (!(row instanceof SJctrRoleInfoDetail)) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]illegal Row Data.", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
            ret.add((SJctrRoleInfoDetail) row);
        }
        return ret;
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
        // This check logs and returns false instead of throwing, and leaves the error handling to
        // the caller.
        if ((dat == null) || (dat.isEmpty())) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            return false;
        }
        Object obj = dat.get(0);
        if (obj == null) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty", null, 40000);
            return false;
        }
        // This uses exact class equality, so a subclass of the expected class is rejected.
        if (!obj.getClass().equals(cls)) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
            return false;
        }
        return true;
    }

    /**
     * 受け渡し済みデータと比較し、異なればtrue、等しければfalseを返します。
     *
     * @param addRolesData 入力データ
     * @return true：異なる、false：等しい
     */
    public boolean checkBeforeContactData(SJctrAddRolesData addRolesData) {
        List<?> confirm_dat = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
        if ((confirm_dat != null) && (!confirm_dat.isEmpty())) {
            Object old = confirm_dat.get(0);
            // Cached data of any other type is treated as a logic error and throws.
            if (!(old instanceof SJctrAddRolesData)) {
                getLogUty().putlog("checkBeforeContactData", "[Logic Error]Contact Data is illegal Class", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                throw err.createException();
            }
            // The data is unchanged only when the class is the same and compareTo returns 0. A
            // plain SJctrAddRolesData compared with an SJctrAddRolesExData always counts as
            // different.
            if (old.getClass().equals(addRolesData.getClass())
                    && addRolesData.compareTo(old) == 0) {
                return false;
            }
        }
        return true;
    }
}
