/*
 * Backs a wizard screen that edits the options of one remote connection: minimum number of paths,
 * RIO MIH time, round trip time and freeze option. The constructor builds the data models, and
 * each option pairs a checkbox with a value widget whose listeners mark the screen as changed.
 * getModelDirect registers fetches for the RCU manager and the resource groups, and checkStartData
 * checks the list cached under KEY_REMOTE_SELECTED_CONNECTION. checkConstructData then re-reads
 * that connection, checks port access and path count, and fills the widgets. checkEndData reads
 * the list that checkConstructData put under KEY_RCU_INFO_LIST, applies only the ticked options to
 * a clone of the first RCU and caches the result for the confirm screen, so construction must run
 * before it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;

/**
 * Every data model is registered under one of the string keys below, and all later steps look
 * models up by those same keys, so a key has to match in initDataModel and in each check method
 * that reads it.
 */
public class SJctrEditRemoteConnOptsDC extends SJctrWizardDataController {

    /** PACKAGE進捗ID */
    private static final int DISP_ID = 17831457;

    /** 画面名キー */
    private static final String DISP_TITLE = "EDIT_REMOTE_CONN_OPTS";

    /** キー: 最小パス数(ﾀｲﾄﾙ) */
    private static final String KEY_MIN_PATHS_TITLE = "COM_MIN_PATHS_TITLE";
    /** キー: 最小パス数(ｺﾝﾎﾞﾎﾞｯｸｽ) */
    private static final String KEY_MIN_PATHS_COMBOBOX = "COM_MIN_PATHS_COMBOBOX";

    /** キー: RIO MIH TIME (ﾀｲﾄﾙ) */
    private static final String KEY_RIO_MIH_TIME_TITLE = "COM_RIO_MIH_TIME_TITLE";
    /** キー: RIO MIH TIME (テキストボックス) */
    private static final String KEY_RIO_MIH_TIME_TEXTBOX = "COM_RIO_MIH_TIME_TEXTBOX";

    /** キー: ROUND TRIP TIME (ﾀｲﾄﾙ) */
    private static final String KEY_ROUND_TRIP_TIME_TITLE = "COM_ROUND_TRIP_TIME_TITLE";
    /** キー: ROUND TRIP TIME (テキストボックス) */
    private static final String KEY_ROUND_TRIP_TIME_TEXTBOX = "COM_ROUND_TRIP_TIME_TEXTBOX";

    /** キー: FREEZE OPTION (ﾀｲﾄﾙ) */
    private static final String KEY_FREEZE_OPTION_TITLE = "COM_FREEZE_OPTION_TITLE";
    /** キー: FREEZE OPTION (ﾗｼﾞｵﾎﾞﾀﾝ) */
    private static final String KEY_FREEZE_OPTION_RADIOBUTTON = "COM_FREEZE_OPTION_RADIOBUTTON";

    /** キー: 有効 */
    private static final String KEY_ENABLE = "COM_ENABLE";
    /** キー: 無効 */
    private static final String KEY_DISABLE = "COM_DISABLE";
    /** キー: チェックボックス */
    private static final String KEY_CHECKBOX = "COM_CHECKBOX";
    /** キー：選択したRCU情報リスト */
    private static final String KEY_RCU_INFO_LIST = "COM_RCU_INFO_LIST";
    /** キー：選択したコネクションタイプ */
    private static final String KEY_SELECTED_CONN_TYPE = "COM_SELECTED_CONN_TYPE";
    /**
     * コンストラクタ
     */
    public SJctrEditRemoteConnOptsDC() {
        // Models are built immediately after the base constructor so that every getDataObjectModel
        // lookup in the check methods finds its key already registered.
        super(DISP_ID);

        // データモデルの初期化
        initDataModel();
    }

    /**
     * 画面名を取得する。
     * 
     * @return 画面名を返す
     */
    @Override
    public String getDispName(){
        // The title comes from the guidance lookup keyed by DISP_TITLE, not from the constant
        // string itself.
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getModelDirect()
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        //--------------------------------------------------
        // リソース情報取得用のModel問い合わせ先情報を保持
        //--------------------------------------------------
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // ----- RCU情報対象のGET設定
        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();

        // A null range and an empty filter list are passed, so this request adds no range or
        // search terms of its own.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct =
                new SJmoGetDirect(kind, range, filterList);
        // Added to the set returned by the base class, so the parent's requests stay alongside
        // this one.
        set.add(new SJctrGetDirectWrapper(direct));

        // --- RSG情報対象のGET設定
        // 画面の初期表示時に選択されたRCUポートがRSGに属しているか確認をするため、取得する
        SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();

        // Built the same way as the RCU request; the resource groups it fetches relate to the
        // hasRcuPortRs check that checkConstructData runs on the selected RCU.
        SJmoGetRange_IF rsgRange = null;
        ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
        set.add(new SJctrGetDirectWrapper(rsgDirect));

        return set;
    }

    /**
     * データモデルの初期化
     */
    private void initDataModel(){

        //--------------------------------------------------
        // ----- 最小パス数-----
        //--------------------------------------------------
        SJctrSimpleDataModel minPathsTitleBox = new SJctrSimpleDataModel();
        // Each option follows one pattern: a simple title model under the option's TITLE key owns
        // a checkbox stored under the shared KEY_CHECKBOX, while the editable value widget is
        // registered separately at the top level. checkEndData reaches each checkbox through its
        // title model, so this nesting must be kept.
        addDataObjectModel(KEY_MIN_PATHS_TITLE, minPathsTitleBox);
        SJctrCheckBoxDataModel minPathsCheckBox = new SJctrCheckBoxDataModel();
        // The checkbox starts cleared, so an option the user leaves unticked is not copied into
        // the result by checkEndData, even if its value widget was edited.
        minPathsCheckBox.setSelect(false);
        minPathsTitleBox.addDataModel(KEY_CHECKBOX, minPathsCheckBox);
        SJctrComboBoxDataModel minPathsPulldown = new SJctrComboBoxDataModel();
        addDataObjectModel(KEY_MIN_PATHS_COMBOBOX, minPathsPulldown);
        //リスナー設定
        minPathsCheckBox.addItemSelectListener(
                new SJctrItemSelectListener() {

                    // The changed flag is set on the controller that owns the event source;
                    // checkEndData sets it back to false once the confirm data is built.
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
        );
        // Any selection in the combo box marks the screen changed, whatever value is picked.
        minPathsPulldown.addItemSelectListener(
                new SJctrItemSelectListener() {

                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
        );

        //--------------------------------------------------
        // RIO MIH TIME
        //--------------------------------------------------
        SJctrSimpleDataModel rioMihTimeTitleBox = new SJctrSimpleDataModel();
        // Same title, checkbox and value layout as the minimum path section.
        addDataObjectModel(KEY_RIO_MIH_TIME_TITLE, rioMihTimeTitleBox);
        SJctrCheckBoxDataModel rioMihTimeCheckBox = new SJctrCheckBoxDataModel();
        rioMihTimeCheckBox.setSelect(false);
        rioMihTimeTitleBox.addDataModel(KEY_CHECKBOX, rioMihTimeCheckBox);
        // The text box holds raw text; checkEndData parses it with Integer.parseInt only when this
        // section's checkbox is ticked.
        SJctrTextBoxDataModel rioMihTimeText = new SJctrTextBoxDataModel();
        addDataObjectModel(KEY_RIO_MIH_TIME_TEXTBOX, rioMihTimeText);

        //リスナー設定
        rioMihTimeCheckBox.addItemSelectListener(
                new SJctrItemSelectListener() {

                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
        );
        // Text edits only mark the screen changed; the 10 to 100 limits set later in
        // checkConstructData are attached to this model, and this listener does no range checking.
        rioMihTimeText.addTextChangeListener(
                new SJctrTextChangeListener() {

                    @Override
                    public void textChanged(SJctrTextBoxEvent event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
         );

        //--------------------------------------------------
        // Round Trip Time
        //--------------------------------------------------
        SJctrSimpleDataModel roundTripTimeTitleBox = new SJctrSimpleDataModel();
        // Same layout again; in checkConstructData this text box gets an explanation label but no
        // min or max.
        addDataObjectModel(KEY_ROUND_TRIP_TIME_TITLE, roundTripTimeTitleBox);
        SJctrCheckBoxDataModel roundTripTimeCheckBox = new SJctrCheckBoxDataModel();
        roundTripTimeCheckBox.setSelect(false);
        roundTripTimeTitleBox.addDataModel(KEY_CHECKBOX, roundTripTimeCheckBox);
        SJctrTextBoxDataModel roundTripTimeText = new SJctrTextBoxDataModel();
        addDataObjectModel(KEY_ROUND_TRIP_TIME_TEXTBOX, roundTripTimeText);

        //リスナー設定
        roundTripTimeCheckBox.addItemSelectListener(
                new SJctrItemSelectListener() {

                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
        );
        roundTripTimeText.addTextChangeListener(
                new SJctrTextChangeListener() {

                    @Override
                    public void textChanged(SJctrTextBoxEvent event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
         );

        //--------------------------------------------------
        // Freeze Option
        //--------------------------------------------------
        SJctrSimpleDataModel freezeOptionTitleBox = new SJctrSimpleDataModel();
        // The freeze option has a checkbox like the others, but its value widget is a two-item
        // radio group instead of a text box or combo box.
        addDataObjectModel(KEY_FREEZE_OPTION_TITLE, freezeOptionTitleBox);
        SJctrCheckBoxDataModel freezeOptionCheckBox = new SJctrCheckBoxDataModel();
        freezeOptionCheckBox.setSelect(false);
        freezeOptionTitleBox.addDataModel(KEY_CHECKBOX, freezeOptionCheckBox);
        //リスナー設定
        freezeOptionCheckBox.addItemSelectListener(
                new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // 画面変更ありを設定
                        SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                    }
                }
        );
        //----- FREEZE OPTION 選択肢----
        SJctrRadioButtonGroupDataModel freezeOptRadio = new SJctrRadioButtonGroupDataModel();
        freezeOptRadio.addItemSelectListener(
                new SJctrItemSelectListener() {

                    // Only events whose isSelect is true set the flag, so an event reporting an
                    // item as unselected leaves the changed flag alone.
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // 選択された場合のみ処理する
                        if(event.isSelect()) {
                            // 画面変更ありを設定
                            SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                        }
                    }
                }
        );
        addDataObjectModel(KEY_FREEZE_OPTION_RADIOBUTTON, freezeOptRadio);
        //---- FREEZE OPTION ラジオボタンの項目設定---
        // キーを追加
        freezeOptRadio.add(KEY_ENABLE);
        // These two keys are the only values comvFreezeOption maps to 1 and 0; any other selection
        // would come back as -1.
        freezeOptRadio.add(KEY_DISABLE);

        //--------------------------------------------------
        // フッター
        //--------------------------------------------------
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkStartData()
     */
    @Override
    public boolean checkStartData() {
        // ret is never changed; every failure below throws an SJcException built from the same
        // error values instead of returning false.
        boolean ret = true;

        // 引き継がれたRCU情報リストの確認
        @SuppressWarnings("unchecked")
        List<SJmoRemoteReplicationRCUInfo> rcuInfoList = (List<SJmoRemoteReplicationRCUInfo>)getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");

        // A null list, an empty list and a null first element all fail with the same error, so
        // only the log message tells them apart.
        if (null == rcuInfoList) {
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == rcuInfoList.size()) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Remote Conn Optionsは一行選択なので最初のデータのみ見る
        SJmoRemoteReplicationRCUInfo viewData = rcuInfoList.get(0);
        // Nothing past element 0 is inspected here, matching the single-row selection this screen
        // works on.
        if (null == viewData) {
            logUty.putlog("checkStartData", "Information of selected RCU is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkConstructData()
     */
    @Override
    public boolean checkConstructData() {
        // Any SJcException raised in this block, including those thrown explicitly below, passes
        // through convRReplicaLogicalErr with code 107002 before leaving the method.
        try {
            // ----- 対象RCUを再取得し更新する
            SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr =
                SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

            // 引き継ぎの対象になっているRCU情報を取得
            @SuppressWarnings("unchecked")
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = (List<SJmoRemoteReplicationRCUInfo>)getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");

            // The cached selection is checked against the freshly obtained manager, and the
            // returned list, not the original cache entry, is what the rest of this screen and
            // checkEndData use. Index 0 is read right after, so the method relies on this list
            // being non-empty.
            List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList =
                    SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(rcuInfoList, mrcuInfoMgr, false);

            // 選択対象のリストを保持しておく
            putCache(KEY_RCU_INFO_LIST, selectedRCUInfoList);
            // 1つ目のRCUで処理を続行
            SJmoRemoteReplicationRCUInfo selectedInfo = selectedRCUInfoList.get(0);

            //--------------------------------------------------
            // ポートにアクセス権があるかチェック
            //--------------------------------------------------
            // ----- リソース情報の取得準備
            SJctrResourceGroupUtility rsgUtil =
                SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(this);

            // RCU情報に対象ポートがいるかチェック
            if (!SJctrRemoteReplicationUtility.hasRcuPortRs(selectedInfo, rsgUtil)) {
                // Fails when hasRcuPortRs reports false for the selected RCU against the resource
                // group data.
                logUty.putlog("checkConstructData", "Not authorized port in selected RCU.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206041);
            }

            // 現在のパス数 < 最少パス数の場合、コネクションの編集はできない
            if (selectedInfo.getRCUOption().getINumofMimPath() > selectedInfo.getPathInfoList().size()) {
                // Example: a stored minimum of 3 with only 2 paths defined throws here, while a
                // minimum of 2 with 2 paths passes, so past this point getINumofMimPath is no
                // greater than the path count.
                logUty.putlog("checkConstructData", "Can't edit remote connection options because set path count under the minimum path count.");
                SJctrError err = new SJctrError(210, 22, 206149);
                SJcException exp = err.createException();
                throw exp;
            }
            // ----- 最小パス数関連の処理
            SJctrRemoteReplicationUtility remoteReplicaUty =
                    getComUtility().getRemoteReplicationUtility();
            // The combo's data is set to the current minimum as a string before any choices exist;
            // the same string is parsed below to pick the selected index.
            SJctrComboBoxDataModel minPathsSelected = (SJctrComboBoxDataModel)getDataObjectModel(KEY_MIN_PATHS_COMBOBOX);
            String minPaths = remoteReplicaUty.getMinNumOfPathsString(selectedInfo);
            minPathsSelected.setData(minPaths);
            // A non-numeric minimum string is logged and rethrown as a remote replication
            // exception with code 107002.
            try {
                // 今の設定の値を保持
                int intminPaths = Integer.parseInt(minPaths);
                // コンボボックスの最大値の決定と、選択肢への値のセット
                createMinPathPullDown(minPathsSelected, intminPaths, selectedInfo);
            } catch(NumberFormatException e) {
                logUty.putlog("checkConstructData", "The error occurred at the Minimum Number of Paths getting. NumberFormatException : " + e.getMessage());
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
            }

            // ----- RIO MIH Time
            SJctrTextBoxDataModel rioMihTimeSelected = (SJctrTextBoxDataModel) getDataObjectModel(KEY_RIO_MIH_TIME_TEXTBOX);
            // The RIO MIH and round trip strings come from the utility's formatters and go into
            // the text boxes unchanged.
            String rioMihTime = remoteReplicaUty.getRioMihTimeString(selectedInfo);
            rioMihTimeSelected.setValue(rioMihTime);
            // ----- Round Trip Time
            SJctrTextBoxDataModel roundTripTimeSelected = (SJctrTextBoxDataModel) getDataObjectModel(KEY_ROUND_TRIP_TIME_TEXTBOX);
            String roundTripTime = remoteReplicaUty.getRoundTripTimeString(selectedInfo);
            roundTripTimeSelected.setValue(roundTripTime);

            // ----- Freeze Option
            SJctrRadioButtonGroupDataModel freezeOptSelected = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_FREEZE_OPTION_RADIOBUTTON);
            // Any stored value other than 1 shows as disabled; for example 0 or 2 both select
            // KEY_DISABLE. comvFreezeOption maps the choice back to 1 or 0 on the way out.
            int freezeOptFlg = selectedInfo.getRCUOption().getIFreezeOption();
            if (1 == freezeOptFlg) {
                freezeOptSelected.setSelect(KEY_ENABLE);
            } else {
                freezeOptSelected.setSelect(KEY_DISABLE);
            }

            // Limits are passed as decimal strings, "10" and "100", and only the RIO MIH box gets
            // a range.
            rioMihTimeSelected.setMin(Integer.toString(10));
            rioMihTimeSelected.setMax(Integer.toString(100));

            // The round trip box gets an explanation label from the guidance table instead of a
            // range.
            roundTripTimeSelected.setLabel(getComUtility().getGuidance("ROUND_TRIP_TIME_EXPLAIN"));
            int connType = selectedInfo.getICUFree();
            // Help text for the minimum path combo is filled only when getICUFree returns 1; any
            // other value stores an empty string under the same key, so the key is present after
            // every successful construction.
            if (connType == 1){
                minPathsSelected.getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP" , getComUtility().getGuidance("MIN_NUM_PATH_EXPLAIN"));
            } else {
                minPathsSelected.getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP" , "");
            }
            // コネクションタイプを保持
            getManageData().setData(KEY_SELECTED_CONN_TYPE, connType);

        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
        return true;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkEndData()
     */
    @Override
    public boolean checkEndData() {
        // Everything below works on the object returned by clone() of the first RCU that
        // checkConstructData cached, and rcuOption is taken from that clone.
        boolean ret = true;
        try {
            // ----- 確認画面に渡す値の設定
            // 画面上で決定した値を設定した変数
            SJctrEditRemoteConnOptsConfirmData confirmData = new SJctrEditRemoteConnOptsConfirmData();
            // 変更が発生したRCU
            @SuppressWarnings("unchecked")
            List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList =
                    (List<SJmoRemoteReplicationRCUInfo>) getCache(KEY_RCU_INFO_LIST);

            // コピーを作成
            SJmoRemoteReplicationRCUInfo rcuInfo = null;
            try {
                // A failed clone is logged and turned into error 107003 instead of letting
                // CloneNotSupportedException escape.
                rcuInfo = (SJmoRemoteReplicationRCUInfo)selectedRCUInfoList.get(0).clone();
            } catch (CloneNotSupportedException e) {
                getLogUty().putlog("checkEndData", "Information of SJmoRemoteReplicationRCUInfo cannot clone.");
                SJctrError err = new SJctrError(210, 22, 107003);
                SJcException exp = err.createException();
                throw exp;
            }
            SJmoRemoteReplicationRCUOptionInfo rcuOption =
                    rcuInfo.getRCUOption();

            // --- 最少パス数で選択されたものを設定する
            SJctrSimpleDataModel minPathsTitle = (SJctrSimpleDataModel)getDataObjectModel(KEY_MIN_PATHS_TITLE);
            SJctrCheckBoxDataModel minPathsCheck = (SJctrCheckBoxDataModel)minPathsTitle.getDataModel(KEY_CHECKBOX);
            // Only a ticked option overwrites the clone's value; unticked options keep whatever
            // the cloned RCU already held. Example: with only round trip ticked and 20 typed,
            // setIRtTime(20) is the only setter that runs.
            if (minPathsCheck.isSelect()) {
                // 変更ありの場合引き継ぐ
                SJctrComboBoxDataModel minPathsPulldown = (SJctrComboBoxDataModel)getDataObjectModel(KEY_MIN_PATHS_COMBOBOX);
                try {
                    // getSelection returns the chosen combo text, e.g. "2", which parses to 2 and
                    // becomes the new minimum; non-numeric text is logged and reported as 107003.
                    int minPathPull = Integer.parseInt(minPathsPulldown.getSelection());
                    // 選択された値を設定
                    rcuOption.setINumofMimPath(minPathPull);
                } catch(NumberFormatException e) {
                    logUty.putlog("checkEndData", "The error occurred at the Minimum Number of Paths getting. NumberFormatException : " + e.getMessage());
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
                }
            }

            // ----- RIO MIH TIME
            SJctrSimpleDataModel rioMIHTimeTitle = (SJctrSimpleDataModel)getDataObjectModel(KEY_RIO_MIH_TIME_TITLE);
            SJctrCheckBoxDataModel rioMIHTimeCheck = (SJctrCheckBoxDataModel)rioMIHTimeTitle.getDataModel(KEY_CHECKBOX);
            if (rioMIHTimeCheck.isSelect()) {
                // 変更ありの場合引き継ぐ
                SJctrTextBoxDataModel rioMIHTimeText = (SJctrTextBoxDataModel)getDataObjectModel(KEY_RIO_MIH_TIME_TEXTBOX);
                try {
                    // Example: "45" parses to 45 and is stored; empty or non-numeric text raises
                    // NumberFormatException, which is logged and reported as 107003.
                    int rioMIHTime = Integer.parseInt(rioMIHTimeText.getValue());
                    // 選択された値を設定
                    rcuOption.setIRIOMIHTime(rioMIHTime);
                } catch(NumberFormatException e) {
                    logUty.putlog("checkEndData", "The error occurred at the RIO MIH TIME getting. NumberFormatException : " + e.getMessage());
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
                }
            }

            // ----- ROUND TRIP TIME
            SJctrSimpleDataModel roundTripTimeTitle = (SJctrSimpleDataModel)getDataObjectModel(KEY_ROUND_TRIP_TIME_TITLE);
            SJctrCheckBoxDataModel roundTripTimeCheck = (SJctrCheckBoxDataModel)roundTripTimeTitle.getDataModel(KEY_CHECKBOX);
            if (roundTripTimeCheck.isSelect()) {
                // 変更ありの場合引き継ぐ
                SJctrTextBoxDataModel roundTripTimeText = (SJctrTextBoxDataModel)getDataObjectModel(KEY_ROUND_TRIP_TIME_TEXTBOX);
                try {
                    // Same parsing and error handling as RIO MIH time, written through setIRtTime.
                    int roundTripTime = Integer.parseInt(roundTripTimeText.getValue());
                    // 選択された値を設定
                    rcuOption.setIRtTime(roundTripTime);
                } catch(NumberFormatException e) {
                    logUty.putlog("checkEndData", "The error occurred at the ROUND TRIP TIME getting. NumberFormatException : " + e.getMessage());
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
                }
            }

            // ----- FREEZE OPTION
            SJctrSimpleDataModel freezeOptTitle = (SJctrSimpleDataModel)getDataObjectModel(KEY_FREEZE_OPTION_TITLE);
            SJctrCheckBoxDataModel freezeOptCheck = (SJctrCheckBoxDataModel)freezeOptTitle.getDataModel(KEY_CHECKBOX);
            if (freezeOptCheck.isSelect()) {
                // 変更ありの場合引き継ぐ
                SJctrRadioButtonGroupDataModel freezeOptRadio = (SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_FREEZE_OPTION_RADIOBUTTON);
                // The enable key maps to 1 and the disable key to 0; a null or unknown selection
                // yields -1, which is stored as given.
                int freezeOpt = comvFreezeOption(freezeOptRadio.getSelect());
                // 選択された値を設定
                rcuOption.setIFreezeOption(freezeOpt);
            }

            // The confirm data holds a one-element RCU list inside a one-element confirm list,
            // matching the single connection this screen edits.
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
            rcuInfoList.add(rcuInfo);
            confirmData.setRCUInfo(rcuInfoList);
            List<SJctrEditRemoteConnOptsConfirmData> confirmDataList = new ArrayList<SJctrEditRemoteConnOptsConfirmData>();
            confirmDataList.add(confirmData);

            // 確認画面のテーブルに渡すデータのセット
            putCache(SJctrEditRemoteConnOptsConfirmData.class, confirmDataList);

            // 最後に画面変更フラグをfalseに戻す
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

        } catch (SJcException e) {
            // SJcExceptions are wrapped with code 107003, the same code used for the parse and
            // clone failures above.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        return ret;
    }


    /**
     * ラジオボタンで選択されたものをint型にして返す
     * @param strFreezeOpt ラジオボタンで選択されたもののキー
     * @return int型格納の数字
     */
    private int comvFreezeOption(String strFreezeOpt) {
        // Starts at -1 so that a null or unrecognized key is distinguishable from both real
        // values; equals is called on the argument only after the null check.
        int freezeOpt = -1;
        if (null != strFreezeOpt) {
            if (strFreezeOpt.equals(KEY_ENABLE)) {
                freezeOpt = 1;
            } else if (strFreezeOpt.equals(KEY_DISABLE)) {
                freezeOpt = 0;
            }
        }
        return freezeOpt;
    }

    /**
     * 最小パス数のプルダウン生成処理。
     *
     * @param comboObj
     * @param intminPaths
     * @param selectedInfo
     */
    private void createMinPathPullDown(SJctrComboBoxDataModel comboObj, int intminPaths, SJmoRemoteReplicationRCUInfo selectedInfo) {

        // RCUのPath情報を取得
        ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList  = selectedInfo.getPathInfoList();
        //paths数を取得、セットする最大値とする。
        int numOfPaths = pathInfoList.size();

        // 選択肢を作成
        int min = 1;
        // Offers one choice per defined path, from "1" up to the path count, as decimal strings,
        // then enables the combo and selects index intminPaths - 1. Example: three paths give "1",
        // "2", "3", and a current minimum of 2 selects index 1, which is "2". With zero paths the
        // loop adds no items.
        for (int i = min; i <= numOfPaths; i ++) {
            String str = SJctrComUtility.toDecString(i);
            comboObj.addItem(str);
        }

        // 有効化
        comboObj.setEnable(true);

        // 値をセット
        comboObj.setSelectedIndex(intminPaths - 1);
    }
}
