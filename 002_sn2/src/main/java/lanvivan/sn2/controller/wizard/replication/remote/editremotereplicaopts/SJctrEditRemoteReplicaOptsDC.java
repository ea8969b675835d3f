/*
 * Drives a wizard screen that edits remote replication system and per-CU options for three copy
 * types, keyed 0 (TC), 1 (UR) and 2 (HA) in the copy-type combo box. The constructor registers one
 * data model per widget and wires listeners. getModelDirect asks for the CU option manager and the
 * UR system option info, and checkConstructData reads both back from the cache to fill the text
 * boxes, radio groups and the two CU tables. Change CU Options buttons open child dialogs, and the
 * dialog's EXIT message writes the returned values into the rows that are selected at that moment.
 * checkEndData packs the widgets for the selected copy type into a confirm-data object and caches
 * it; widget edits set the finish-change check to true, and checkEndData sets it back to false.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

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
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.remote.changecuopts.SJctrTcChangeCuOptionsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changecuopts.SJctrUrChangeCuOptionsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationCuOptionInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorSystemOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorSystemOptionInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationCuOptionInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoCuIndex;

/**
 * [関連]リモートレプリケーションのレプリケーションオプション編集
 */
public class SJctrEditRemoteReplicaOptsDC extends SJctrWizardDataController {
    /**
     * Screen identifier handed to the parent controller's constructor.
     */
    private static final int DISP_ID = 17831201;
    /**
     * Guidance key that getDispName resolves into the displayed title.
     */
    private static final String DISP_TITLE = "EDIT_REMOTE_REPLICA_OPTIONS";
    
    /**
     * Keys under which initDataModel registers each widget's data model; the private getters at
     * the end fetch and cast by the same keys, so a key and its model type must change together.
     */
    private static final String KEY_COPY_TYPE_COMBOBOX= "COM_COPY_TYPE_COMBOBOX";
    private static final String KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC";
    private static final String KEY_PATH_BLOCKADE_WATCH_TEXTBOX = "COM_PATH_BLOCKADE_WATCH_TEXTBOX";
    private static final String KEY_PATH_BLOCKADE_SIM_WATCH_TEXTBOX = "COM_PATH_BLOCKADE_SIM_WATCH_TEXTBOX";
    private static final String KEY_SERVICES_SIM_OF_REMOTE_COPY_RADIOBUTTON_FIELD = "COM_SERVICES_SIM_OF_REMOTE_COPY_RADIOBUTTON_FIELD";
    private static final String KEY_MAXIMUM_INIT_COPY_ACTIVITIES_RADIOBUTTON_FIELD = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_RADIOBUTTON_FIELD";
    private static final String KEY_TABLE_SELECTED_TC_CUS = "COM_TABLE_SELECTED_TC_CUS";
    private static final String KEY_CHANGE_CU_OPTIONS_TC = "COM_CHANGE_CU_OPTIONS_TC";
    
    /**
     * UR widgets: this maximum text box is filled from the UR system option info, and its table
     * holds one row per editable CU number.
     */
    private static final String KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_UR = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_UR";
    private static final String KEY_TABLE_SELECTED_UR_CUS = "COM_TABLE_SELECTED_UR_CUS";
    private static final String KEY_CHANGE_CU_OPTIONS_UR = "COM_CHANGE_CU_OPTIONS_UR";
    
    /**
     * HA has only this text box; its value is read from, and written back into, the same system
     * info object that the TC widgets use.
     */
    private static final String KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_HA = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_HA";
    
    /**
     * Cache key for the cloned TC CU rows taken when the screen is built;
     * rollBackMaxInitCopyActCuInfo looks rows up in this list to restore their original per-CU
     * maximum.
     */
    private static final String KEY_TC_CU_INFO_ORIGINAL = "TC_CU_INFO_ORIGINAL";

    /** [関連]変更通知用 */
    public enum EDIT_REMOTE_REPLICA_OPTS implements SJctrNotifyState{
        /**
         * Fired when a button in the CU-option maximum radio group is selected; handled by
         * chgMaxInitCopyActRadioAction, which passes the choice to the TC table model.
         */
        SELECT_CHANGE_CU_MAX_INIT_ACT_RADIO,    //CuOptions的初始拷贝动作开始数目选择
        /**
         * Fired by the TC Change CU Options button and handled by makeChangeCuOptsTc, which opens
         * the TC dialog.
         */
        SELECT_CHANGE_CU_TC,                    //Cu TC变更
        /**
         * Fired by the UR button and handled by makeChangeCuOptsUr.
         */
        SELECT_CHANGE_CU_UR                     //Cu UR变更
    }
  
    /**
     * コンストラクタ
     */
    public SJctrEditRemoteReplicaOptsDC(){
        // initListener looks each model up by key to attach listeners, so initDataModel has to
        // register the models first.
        super(DISP_ID);
        
        //DataObjectModel初期化
        initDataModel();
        
        //listener初期化
        initListener();
    }

    /**
     * 画面タイトルを取得
     * @return {@link String} 画面タイトル
     */
    public String getDispName(){
        // The title comes from the shared guidance lookup, not from a fixed string.
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }
    
    /**
     * 各画面部品のデータモデル初期化
     */
    private void initDataModel(){
        //コピータイプ
        addDataObjectModel(KEY_COPY_TYPE_COMBOBOX, new SJctrComboBoxDataModel());
        //初期コピー活動の最大数（TC）
        addDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC, new SJctrTextBoxDataModel());
        //パスブロケードの監視時間
        addDataObjectModel(KEY_PATH_BLOCKADE_WATCH_TEXTBOX, new SJctrTextBoxDataModel());
        //パスブロケードのシミュレートの監視時間
        addDataObjectModel(KEY_PATH_BLOCKADE_SIM_WATCH_TEXTBOX, new SJctrTextBoxDataModel());
        //リモートコピーサービスSIM
        SJctrRadioButtonGroupDataModel sevicesSim = new SJctrRadioButtonGroupDataModel();
        // Keys 0 and 1 are the values that createDispSystemCuOptionTc maps from the system info
        // and that setTcComfirmData reads back as numbers.
        sevicesSim.add(String.valueOf(0));  // 報告する
        sevicesSim.add(String.valueOf(1));  // 報告しない
        addDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_RADIOBUTTON_FIELD, sevicesSim);
        //テーブル(TC)
        addDataObjectModel(KEY_TABLE_SELECTED_TC_CUS, new SJctrEditRemoteReplicaOptsTcCusTableDataModel());
        //CUオプションの初期コピー活動の最大数
        SJctrRadioButtonGroupDataModel maxInitCopyAct = new SJctrRadioButtonGroupDataModel();
        // This group lists 1 before 0. Selecting 0 makes setTcComfirmData restore each CU's
        // original per-CU maximum in the confirm data.
        maxInitCopyAct.add("1");    //する
        maxInitCopyAct.add("0");    //しない
        addDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_RADIOBUTTON_FIELD, maxInitCopyAct);
        //Change CU Options(TC)
        addDataObjectModel(KEY_CHANGE_CU_OPTIONS_TC, new SJctrButtonDataModel());
        //初期コピー活動の最大数（UR）
        addDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_UR, new SJctrTextBoxDataModel());
        //テーブル(UR)
        addDataObjectModel(KEY_TABLE_SELECTED_UR_CUS, new SJctrEditRemoteReplicaOptsUrCusTableDataModel());
        //Change CU Options(UR)
        addDataObjectModel(KEY_CHANGE_CU_OPTIONS_UR, new SJctrButtonDataModel());
        //初期コピー活動の最大数（HA）
        addDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_HA, new SJctrTextBoxDataModel());
        //フッターコントローラ用
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }
    
    /**
     * 各画面部品のリスナーの初期化
     */
    private void initListener() {
        //コピータイプ
        SJctrComboBoxDataModel copyTypeCmb = getCopyTypeCmbBox();
        // A copy type change only sets the change check; checkEndData reads the combo key again to
        // decide which option set to pack.
        copyTypeCmb.addItemSelectListener(new SJctrItemSelectListener(){
            /**
             * CheckOpen処理を追加
             * {@inheritDoc}
             */
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        //初期コピー活動の最大数（TC）
        SJctrTextBoxDataModel maxInitCopyActTcTextBox = getMaxInitCopyActTcTextBox();
        // Each text box edit sets the finish-change check to true on the controller that owns the
        // model; checkEndData clears it again after a successful pack.
        maxInitCopyActTcTextBox.addTextChangeListener(new SJctrTextChangeListener(){
            /**
             * CheckOpen処理を追加
             * {@inheritDoc}
             */
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        //パスブロケードの監視時間
        SJctrTextBoxDataModel pathBlockadeWatchTextBox = getPathBlockadeWatchTextBox();
        pathBlockadeWatchTextBox.addTextChangeListener(new SJctrTextChangeListener(){
            /**
             * CheckOpen処理を追加
             * {@inheritDoc}
             */
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        //パスブロケードのシミュレートの監視時間
        SJctrTextBoxDataModel pathBlockadeSimWatchTextBox = getPathBlockadeSimWatchTextBox();
        pathBlockadeSimWatchTextBox.addTextChangeListener(new SJctrTextChangeListener(){
            /**
             * CheckOpen処理を追加
             * {@inheritDoc}
             */
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        //リモートコピーサービスSIM
        SJctrRadioButtonGroupDataModel servicesSimRadioBtn = getServicesSimRadioBtn();
        servicesSimRadioBtn.addItemSelectListener(new SJctrItemSelectListener(){
            /**
             * CheckOpen処理を追加
             * {@inheritDoc}
             */
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        //CUオプションの初期コピー活動の最大数
        SJctrRadioButtonGroupDataModel maxInitCopyActRadioBtn = getMaxInitCopyActRadioBtn();
        // Besides the change check, only a selection (not a deselection) is relayed as a message,
        // so the table update runs in chgMaxInitCopyActRadioAction through the message listener
        // registered below.
        maxInitCopyActRadioBtn.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
                if (event.isSelect()) {
                    // The message goes through this controller's own listener map; the matching
                    // addMessageEventListener call further down turns it into the table update.
                    fireMessageEvent(SJctrEditRemoteReplicaOptsDC.EDIT_REMOTE_REPLICA_OPTS.SELECT_CHANGE_CU_MAX_INIT_ACT_RADIO);
                }
            }
        });
        
        //Change CU Options(TC)
        SJctrButtonDataModel changeCuOptBtnTc = getChangeCuOptsTcBtn();
        // No change check here, because pressing the button only opens a dialog; the check is set
        // when the dialog's EXIT message is handled.
        changeCuOptBtnTc.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(SJctrEditRemoteReplicaOptsDC.EDIT_REMOTE_REPLICA_OPTS.SELECT_CHANGE_CU_TC);
                }
            }
        });
        
        //初期コピー活動の最大数（UR）
        SJctrTextBoxDataModel maxInitCopyActUrTextBox = getMaxInitCopyActUrTextBox();
        maxInitCopyActUrTextBox.addTextChangeListener(new SJctrTextChangeListener(){
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        //Change CU Options(UR)
        SJctrButtonDataModel changeCuOptBtnUr = getChangeCuOptsUrBtn();
        // Same pattern as the TC button, but it opens the UR dialog.
        changeCuOptBtnUr.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(SJctrEditRemoteReplicaOptsDC.EDIT_REMOTE_REPLICA_OPTS.SELECT_CHANGE_CU_UR);
                }
            }
        });
        
        //初期コピー活動の最大数（HA）
        SJctrTextBoxDataModel maxInitCopyActHaTextBox = getMaxInitCopyActHaTextBox();
        maxInitCopyActHaTextBox.addTextChangeListener(new SJctrTextChangeListener(){
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
            
        });
        
        // These message listeners turn the states fired by the widget listeners above into actions
        // on this controller.
        addMessageEventListener(SJctrEditRemoteReplicaOptsDC.EDIT_REMOTE_REPLICA_OPTS.SELECT_CHANGE_CU_MAX_INIT_ACT_RADIO,
                new SJctrRcMessageEventListener(){
            public void messageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                chgMaxInitCopyActRadioAction();
            }
        });
        addMessageEventListener(SJctrEditRemoteReplicaOptsDC.EDIT_REMOTE_REPLICA_OPTS.SELECT_CHANGE_CU_TC,
                new SJctrRcMessageEventListener(){
            public void messageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                makeChangeCuOptsTc(event, dstModel);
            }
        });
        addMessageEventListener(SJctrEditRemoteReplicaOptsDC.EDIT_REMOTE_REPLICA_OPTS.SELECT_CHANGE_CU_UR,
                new SJctrRcMessageEventListener(){
            public void messageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                makeChangeCuOptsUr(event, dstModel);
            }
        });
        // Handles the EXIT notification from either Change CU Options dialog. The notify object is
        // cast, unchecked, to the carry map that the dialog built.
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,
                new SJctrRcMessageEventListener()
        {
            public void messageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                Map<String, List<?>> param = (Map<String, List<?>>)event.getNofifyObject();
                exitDialogAction(param);
                // Runs only when exitDialogAction returns normally, so a rejected dialog result
                // leaves the change check untouched.
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
            }
        });
    }
    
    /**
     * 画面初期設定 for SetUp
     */
    private void initSetUpDataModel()
    {
        //コピータイプ
        SJctrComboBoxDataModel copyTypeCmb = getCopyTypeCmbBox();
        // Combo keys 0, 1 and 2 are the copy-type numbers that checkEndData dispatches on; any
        // other number raises error 107003 there.
        copyTypeCmb.addItem(String.valueOf(0), getComUtility().getGuidance("TC_TCMF"));
        copyTypeCmb.addItem(String.valueOf(1), getComUtility().getGuidance("UR_URMF"));
        copyTypeCmb.addItem(String.valueOf(2), getComUtility().getGuidance("HA"));
        // With key 0 as the default, a screen finished without touching the combo packs TC data.
        copyTypeCmb.setSelection(String.valueOf(0));    //デフォルトはTC
        copyTypeCmb.setEnable(true);
        
        //初期コピー活動の最大数（TC）
        SJctrTextBoxDataModel maxInitCopyActTcTextBox = getMaxInitCopyActTcTextBox();
        // Bounds set here: TC and HA run from 1 to 512, UR from 1 to 128, path blockade watch from
        // 2 to 45 and its SIM watch from 2 to 100.
        maxInitCopyActTcTextBox.setMin(String.valueOf(1));
        int maxInitCopyActTC = 512;
        maxInitCopyActTcTextBox.setMax(String.valueOf(maxInitCopyActTC));
        
        //パスブロケードの監視時間
        SJctrTextBoxDataModel pathBlockadeWatchTextBox = getPathBlockadeWatchTextBox();
        // The two path blockade ranges overlap. They allow, for example, a watch of 40 with a SIM
        // watch of 30, which setTcComfirmData then rejects because it also requires watch not to
        // exceed SIM watch.
        pathBlockadeWatchTextBox.setMin(String.valueOf(2));
        pathBlockadeWatchTextBox.setMax(String.valueOf(45));
        
        //パスブロケードのシミュレートの監視時間
        SJctrTextBoxDataModel pathBlockadeSimWatchTextBox = getPathBlockadeSimWatchTextBox();
        pathBlockadeSimWatchTextBox.setMin(String.valueOf(2));
        pathBlockadeSimWatchTextBox.setMax(String.valueOf(100));
        
        //CUオプションの初期コピー活動の最大数（UR）
        SJctrTextBoxDataModel maxInitCopyActUrTextBox = getMaxInitCopyActUrTextBox();
        maxInitCopyActUrTextBox.setMin(String.valueOf(1));
        maxInitCopyActUrTextBox.setMax(String.valueOf(128));
        
        //CUオプションの初期コピー活動の最大数（HA）
        SJctrTextBoxDataModel maxInitCopyActHaTextBox = getMaxInitCopyActHaTextBox();
        maxInitCopyActHaTextBox.setMin(String.valueOf(1));
        int maxInitCopyActHA = 512;
        maxInitCopyActHaTextBox.setMax(String.valueOf(maxInitCopyActHA));
    }
    
    /**
     * 画面で取得する情報を設定
     */
    public Set<SJctrGetDirectWrapper> getModelDirect(){
        // Adds two fetch requests to the parent's set, each with no range and an empty filter
        // list. The getters below read the results from the cache keyed by the same kind classes.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationCuOptionInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        // Second request, for the UR system option info that
        // getSJmoUniversalReplicatorSystemOptionInfo reads.
        SJmoGetKind_IF kind1 = new SJmoGetUniversalReplicatorSystemOptionInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));
        
        return set;
    }
    
    /**
     * 取得した情報を画面に内包
     */
    public boolean checkConstructData(){
        // Set-up runs before the fills because it adds the combo items and ranges. The CU number
        // list is computed once and shared by the TC and UR tables. Any SJcException from these
        // steps is rethrown through the utility as a logical error with code 107002.
        try {
            //初期設定
            initSetUpDataModel();

            //部品のデータを設定
            //リモートレプリケーションシステムCuオプションマネージャ
            List<Short> cuset = getEditableCuList();
            createDispSystemCuOptionTc(cuset);
            createDispSystemCuOptionUr(cuset);
            createDispSystemCuOptionHa();
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
        
        // Returns true only after every step has completed; failures leave by exception rather
        // than by returning false.
        return true;
    }

    /**
     * 部品データを設定(TC)
     * @param cuset Cuのリスト
     * @throws SJcException 各データ取得異常時
     */
    private void createDispSystemCuOptionTc(List<Short> cuset)
    {
        //リモートレプリケーションシステムCuオプションマネージャ
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = getSJmoRemoteReplicationCuOptionInfoMgr();

        //TrueCopyCuオプションシステム情報
        SJmoTrueCopyCUOptionSystemInfo sysopt = cuOptInfoMgr.getTrueCopyCUOptionSystemInfo();
        // A null system info aborts construction with error 107002, which propagates to
        // checkConstructData.
        if (null != sysopt) {
            //コピータイプをデフォルトTCにするので設定処理不要
            
            //初期コピー活動の最大数
            SJctrTextBoxDataModel maxInitCopyActTcTextBox = getMaxInitCopyActTcTextBox();
            // Integers are shown as decimal strings; the confirm step turns them back into numbers
            // through getValueTextBoxNum.
            maxInitCopyActTcTextBox.setValue(String.valueOf(sysopt.getIMaxInitCopy()));
            //パスブロケードの監視時間
            SJctrTextBoxDataModel pathBlockadeWatchTextBox = getPathBlockadeWatchTextBox();
            pathBlockadeWatchTextBox.setValue(String.valueOf(sysopt.getIPathBlockadeWatch()));
            //シミュレートの監視時間
            SJctrTextBoxDataModel pathBlockadeSimWatchTextBox = getPathBlockadeSimWatchTextBox();
            pathBlockadeSimWatchTextBox.setValue(String.valueOf(sysopt.getIPathBlockadeSIMWatch()));
            //リモートコピーサービスSIM
            SJctrRadioButtonGroupDataModel servicesSimRadioBtn = getServicesSimRadioBtn();
            // The mapping is one to one for 0 and 1. A value such as 5 writes a log line and
            // reaches setSelect with an empty key.
            int servicesSimOfRC = sysopt.getIServiceSIMReport();
            String servicesSimKey = "";
            if (0 == servicesSimOfRC) {
                servicesSimKey = String.valueOf(0);
            }
            else if (1 == servicesSimOfRC) {
                servicesSimKey = String.valueOf(1);
            }
            else {
                // データが取得できていない場合はいずれもオフにする
                getLogUty().putlog("createDispSystemCuOptionTc", "Services sim of remote copy is invalid.");
            }
            // The key selected here is what setTcComfirmData parses back, unless the user changes
            // it first.
            servicesSimRadioBtn.setSelect(servicesSimKey);
            //CUオプションの初期コピー活動の最大数
            SJctrRadioButtonGroupDataModel maxInitCopyActRadioBtn = getMaxInitCopyActRadioBtn();
            // Same mapping for the copy count flag, against a group built in the order 1 then 0.
            int cuMaxInitCopyAct = sysopt.getICopyCountFlg();
            String cuMaxInitCopyActKey = "";
            if (1 == cuMaxInitCopyAct) {
                cuMaxInitCopyActKey = "1";
            }
            else if (0 == cuMaxInitCopyAct) {
                cuMaxInitCopyActKey = "0";
            }
            else {
                // データが取得できていない場合はいずれもオフにする
                 getLogUty().putlog("createDispSystemCuOptionTc", "Cu options maximum initial copy activities is invalid.");
            }
            // An empty key leaves the radio group without a selection.
            maxInitCopyActRadioBtn.setSelect(cuMaxInitCopyActKey);
            //テーブル用のCuオプション情報の取得
            List<SJmoRemoteReplicationCuOptionInfo> cuOptInfo = getEditableCuListForTc(cuset,cuOptInfoMgr);
            // The snapshot holds clones, not the table's row objects, so edits made later on the
            // table rows are made on different objects from the saved ones.
            saveOriginalCuInfo(cuOptInfo);
            
            SJctrEditRemoteReplicaOptsTcCusTableDataModel cusTable = getTcCusTableModel();
            // The table keeps these exact row objects, and updateCusTableTc edits them in place.
            cusTable.setBasicDataList(cuOptInfo);
        }
        else
        {
            // A null system info is the only failure this method raises itself; the manager getter
            // raises its own errors before this point.
            getLogUty().putlog("createDispSystemCuOptionTc", "System info is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * 部品データを設定(UR)
     * @param cuset Cuのリスト
     */
    private void createDispSystemCuOptionUr(List<Short> cuset)
    {
        //UR用のシステムデータ
        SJmoUniversalReplicatorSystemOptionInfo systemOptInfo = getSJmoUniversalReplicatorSystemOptionInfo();
        
        //初期コピー活動の最大数
        SJctrTextBoxDataModel maxInitCopyActUrTextBox = getMaxInitCopyActUrTextBox();
        // systemOptInfo is non-null here, because the getter throws rather than return null.
        maxInitCopyActUrTextBox.setValue(String.valueOf(systemOptInfo.getMaxInitCopy()));
        
        //テーブル
        List<SJctrUniversalReplicatorCuOptionInfo> cuOptInfo = getEditableCuListForUr(cuset,systemOptInfo);
        // Unlike TC, UR rows get no snapshot, since only the TC confirm path rolls values back.
        SJctrEditRemoteReplicaOptsUrCusTableDataModel cusTable = getUrCusTableModel();
        cusTable.setBasicDataList(cuOptInfo);
    }
    
    /**
     * 部品データを設定(HA)
     * @throws SJcException 各データ取得異常時
     */
    private void createDispSystemCuOptionHa()
    {
        //リモートレプリケーションシステムCuオプションマネージャ
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = getSJmoRemoteReplicationCuOptionInfoMgr();

        //TrueCopyCuオプションシステム情報
        SJmoTrueCopyCUOptionSystemInfo sysopt = cuOptInfoMgr.getTrueCopyCUOptionSystemInfo();
        // HA reads the same system info as createDispSystemCuOptionTc, but from a fresh clone of
        // the manager, and shows only its HA maximum.
        if (null != sysopt) {
            //コピータイプをデフォルトTCにするので設定処理不要
            
            //CUオプションの初期コピー活動の最大数（HA）処理
            SJctrTextBoxDataModel maxInitCopyActHaTextBox = getMaxInitCopyActHaTextBox();
            // The HA maximum goes into its own text box, separate from the TC maximum read at the
            // TC step.
            maxInitCopyActHaTextBox.setValue(String.valueOf(sysopt.getIMaxInitCopyHA()));
        }
        else
        {
            getLogUty().putlog("createDispSystemCuOptionHa", "System info is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
    }
    
    /**
     * CUオプション情報リストから編集対象のCu番号群を取得します
     * 
     * @return Cu番号群
     */
    private List<Short> getEditableCuList()
    {
        List<Short> retList = null;
        
        //リモートレプリケーションシステムCuオプションマネージャ
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = getSJmoRemoteReplicationCuOptionInfoMgr();
        // The HashSet drops duplicate CU numbers, so options for CU 3 listed twice give one entry.
        // Its order is unspecified, and the per-type builders sort their rows afterwards.
        Set<Short> cuSet = new HashSet<Short>();
        //CUオプション情報リスト
        SJmoRemoteReplicationCuOptionInfo[] cupotlist = cuOptInfoMgr.getRemoteReplicationCUOptionInfoList();
        // A null array raises error 107002, while null entries inside the array are simply
        // skipped.
        if (null == cupotlist)
        {
            getLogUty().putlog("getEditableCuList", "Information of CU option list is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        for (int i = 0; i < cupotlist.length; i++)
        {
            SJmoRemoteReplicationCuOptionInfo cuinfo = cupotlist[i];
            if (null != cuinfo)
            {
                cuSet.add(cuinfo.getSCu());
            }
        }
        //Setを変換
        retList = new ArrayList<Short>(cuSet);
        
        // If the array has no non-null entries, the list is empty and both tables are built empty.
        return retList;
    }
    
    /**
     * CuList情報からテーブルの明細データを作成
     * @param cuList CuList情報
     * @param cuOptInfoMgr CUオプション情報リスト
     * @return テーブルの明細データ
     */
    private List<SJmoRemoteReplicationCuOptionInfo> getEditableCuListForTc(List<Short> cuList,
            SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr)
    {
        List<SJmoRemoteReplicationCuOptionInfo> retList = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();
        
        for (Short cu : cuList)
        {
            // Each CU number is wrapped in an index with 0 as its first part before the lookup.
            // CUs the manager has no info for are left out of the table.
            SJmoCuIndex cuindex = new SJmoCuIndex();
            cuindex.setCuIndex((short) 0, cu);
            SJmoRemoteReplicationCuOptionInfo cuInfo = cuOptInfoMgr.getRemoteReplicationCuOptionInfo(cuindex);
            if (null != cuInfo) {
                //テーブルデータに登録
                retList.add(cuInfo);
            }
        }
        // Sorting here fixes the order that saveOriginalCuInfo snapshots and that the binary
        // search in rollBackMaxInitCopyActCuInfo needs.
        Collections.sort(retList);
        
        return retList;
    }
    
    /**
     * CuList情報からテーブルの明細データを作成
     * @param cuList CuList情報
     * @param sysoptInfo UR用のシステムオプション情報
     * @return テーブルの明細データ
     */
    private List<SJctrUniversalReplicatorCuOptionInfo> getEditableCuListForUr(List<Short> cuList,
            SJmoUniversalReplicatorSystemOptionInfo sysoptInfo)
    {
        List<SJctrUniversalReplicatorCuOptionInfo> retList = new ArrayList<SJctrUniversalReplicatorCuOptionInfo>();

        // The report SIM list is indexed by CU number, so CU 5 takes element 5. A CU number at or
        // beyond the list size makes get throw IndexOutOfBoundsException, and a null element
        // throws on intValue.
        ArrayList<Integer> servicesSimList = sysoptInfo.getReportSIM();
        for (Short cu : cuList)
        {
            //リモートコピーサービスSIM
            int servicesSim = servicesSimList.get(cu.shortValue()).intValue();
            //one info
            SJctrUniversalReplicatorCuOptionInfo cuInfo = new SJctrUniversalReplicatorCuOptionInfo(cu.shortValue(), servicesSim);
            if (null != cuInfo) {
                //テーブルデータに登録
                retList.add(cuInfo);
            }
        }
        // Rows are sorted by their natural order for the UR table.
        Collections.sort(retList);
        
        return retList;
    }
    
    /**
     * リモートレプリケーションシステムCUオプション情報マネージャー
     * 
     * @return リモートレプリケーションシステムCUオプション情報マネージャー
     */
    private SJmoRemoteReplicationCuOptionInfoMgr getSJmoRemoteReplicationCuOptionInfoMgr()
    {
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = null;
        
        // Reads the result of the first fetch requested in getModelDirect, under its kind class;
        // the unchecked cast assumes a list of managers.
        List<SJmoRemoteReplicationCuOptionInfoMgr> cuOptInfoMgrList 
                = (List<SJmoRemoteReplicationCuOptionInfoMgr>)getCache(SJmoGetRemoteReplicationCuOptionInfoMgr.class);
        // A null list, an empty list or a null first element each raise error 107002; any elements
        // after the first are ignored.
        if (null == cuOptInfoMgrList)
        {
            getLogUty().putlog("getSJmoRemoteReplicationCuOptionInfoMgr", "Information of CU option is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 >= cuOptInfoMgrList.size()) {
            getLogUty().putlog("getSJmoRemoteReplicationCuOptionInfoMgr", "Information of cu option length is zero.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        cuOptInfoMgr = cuOptInfoMgrList.get(0);
        if (null == cuOptInfoMgr)
        {
            getLogUty().putlog("getSJmoRemoteReplicationCuOptionInfoMgr", "Information of cu option is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        
        //戻り値のために複製する
        try {
            // Each call returns a new clone, so setTcComfirmData and setHaComfirmData write their
            // settings into that copy's system info. How far the copy reaches into nested objects
            // depends on the manager's clone method.
            cuOptInfoMgr = (SJmoRemoteReplicationCuOptionInfoMgr)cuOptInfoMgr.clone();
        } catch (CloneNotSupportedException e) {
            getLogUty().putlog("getSJmoRemoteReplicationCuOptionInfoMgr", "Information of cu option cannot clone.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return cuOptInfoMgr;
    }
    
    /**
     * UR用のシステムオプション情報
     * 
     * @return SJmoUniversalReplicatorSystemOptionInfo
     * @throws SJcException 
     */
    private SJmoUniversalReplicatorSystemOptionInfo getSJmoUniversalReplicatorSystemOptionInfo()
    {
        // Makes the same three checks as the manager getter, but returns the cached object itself
        // without cloning.
        SJmoUniversalReplicatorSystemOptionInfo urSystemOptioninfo = null;
        
        List<SJmoUniversalReplicatorSystemOptionInfo> urSystemOptioninfoList
                = (List<SJmoUniversalReplicatorSystemOptionInfo>)getCache(SJmoGetUniversalReplicatorSystemOptionInfo.class);
        if (null == urSystemOptioninfoList)
        {
            getLogUty().putlog("getSJmoUniversalReplicatorSystemOptionInfo", "Information list of system option is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 >= urSystemOptioninfoList.size()) {
            getLogUty().putlog("getSJmoUniversalReplicatorSystemOptionInfo", "Information of system option length is zero.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        urSystemOptioninfo = urSystemOptioninfoList.get(0);
        if (null == urSystemOptioninfo)
        {
            getLogUty().putlog("getSJmoUniversalReplicatorSystemOptionInfo", "Information of system option is null.");
            SJctrError err = new SJctrError(210, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return urSystemOptioninfo;
    }
    
    /**
     * TC確認用データ
     * 
     * @throws SJcException 
     */
    private void setTcComfirmData(SJctrEditRemoteReplicaOptsConfirmData confirmData)
    {
        //コピータイプ
        SJctrComboBoxDataModel copyTypeCombo = getCopyTypeCmbBox();
        // Each set…ComfirmData method writes the copy type itself, so every branch of checkEndData
        // yields a complete object.
        int copyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(copyTypeCombo);
        confirmData.setCopyType(copyType);
        
        //リモートレプリケーションシステムCUオプション情報マネージャ
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = getSJmoRemoteReplicationCuOptionInfoMgr();
        //システムの設定情報
        SJmoTrueCopyCUOptionSystemInfo system = cuOptInfoMgr.getTrueCopyCUOptionSystemInfo();
        
        //初期コピーの数
        SJctrTextBoxDataModel maxinitcopyActTextBox = getMaxInitCopyActTcTextBox();
        // Each text box value is converted by the shared utility and written into the cloned
        // system info.
        int maxinitcopyAct = SJctrRemoteReplicationUtility.getValueTextBoxNum(maxinitcopyActTextBox);
        system.setIMaxInitCopy(maxinitcopyAct);
        
        //パスブロケードの監視時間
        SJctrTextBoxDataModel pathBlockadeWatchTextBox = getPathBlockadeWatchTextBox();
        int pathBlockadeWatch = SJctrRemoteReplicationUtility.getValueTextBoxNum(pathBlockadeWatchTextBox);
        system.setIPathBlockadeWatch(pathBlockadeWatch);
        
        //パスブロケードシミュレートの監視時間
        SJctrTextBoxDataModel pasthBockadeSimWatchTextBox = getPathBlockadeSimWatchTextBox();
        int pathBlockadeSimWatch = SJctrRemoteReplicationUtility.getValueTextBoxNum(pasthBockadeSimWatchTextBox);
        // Values are written before the check below, so a failing clone already holds them but is
        // dropped with the exception. Equal values such as 10 and 10 pass; 20 against 15 raises
        // error 206124.
        system.setIPathBlockadeSIMWatch(pathBlockadeSimWatch);
        //チェック "パスブロケードの監視時間 <= パスブロケードのシミュレートの監視時間"
        if (pathBlockadeWatch > pathBlockadeSimWatch) {
            getLogUty().putlog("setTcComfirmData", "Path Blockade Watch > Path Blockade SIM Watch");
            SJctrError err = new SJctrError(210, 22, 206124);
            SJcException exp = err.createException();
            throw exp;
        }
        
        //リモートコピーサービスSIM
        SJctrRadioButtonGroupDataModel servicesSimRadio = getServicesSimRadioBtn();
        // Radio keys are parsed back to the numbers 0 or 1, reversing the mapping in
        // createDispSystemCuOptionTc.
        int servicesSim = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(servicesSimRadio);
        system.setIServiceSIMReport(servicesSim);
        
        //初期コピー活動の最大数
        SJctrRadioButtonGroupDataModel maxInitCopyActRadio = getMaxInitCopyActRadioBtn();
        int maxinitcopyActCu = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(maxInitCopyActRadio);
        // The flag set here also decides, below, whether the confirm data gets the rolled-back
        // copies.
        system.setICopyCountFlg(maxinitcopyActCu);
        
        //システムの設定情報をセット
        List<SJmoTrueCopyCUOptionSystemInfo> systemlist = new ArrayList<SJmoTrueCopyCUOptionSystemInfo>(1);
        // The confirm data takes a single-element list that holds the edited system info.
        systemlist.add(system);
        confirmData.setSystemOptInfoTc(systemlist);
        
        //CUオプションの設定情報
        SJctrEditRemoteReplicaOptsTcCusTableDataModel cutable = getTcCusTableModel();
        // Every table row is passed on, including rows the dialogs never touched.
        List<?> cuOptInfo = cutable.getAllRowData();
        confirmData.setCusOptInfoTc((List<SJmoRemoteReplicationCuOptionInfo>)cuOptInfo);
        
        //初期コピー活動の最大数 なし
        if (0 == maxinitcopyActCu) {
            //退避用にクローンを毎回作る
            List<SJmoRemoteReplicationCuOptionInfo> copyCuTableOptInfo = getCloneCuInfo((List<SJmoRemoteReplicationCuOptionInfo>)cuOptInfo);
            // With the flag at 0, the confirm data gets clones whose per-CU maximum is reset to
            // the value saved at construction, while the table rows keep their edits. For example,
            // a row edited from 32 to 64 is sent as 32 but still shows 64.
            rollBackMaxInitCopyActCuInfo(copyCuTableOptInfo);
            confirmData.setCusOptInfoTc(copyCuTableOptInfo);
        }
    }
    
    /**
     * UR確認用データ
     * 
     * @throws SJcException 
     */
    private void setUrComfirmData(SJctrEditRemoteReplicaOptsConfirmData confirmData)
    {
        //コピータイプ
        SJctrComboBoxDataModel copyTypeCombo = getCopyTypeCmbBox();
        int copyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(copyTypeCombo);
        confirmData.setCopyType(copyType);
        
        // UR settings go into a new system info object rather than the fetched UR info, and only
        // the maximum is set on it.
        SJctrUniversalReplicatorSystemInfo system = new SJctrUniversalReplicatorSystemInfo();
        //初期コピーの数
        SJctrTextBoxDataModel maxinitcopyActTextBox = getMaxInitCopyActUrTextBox();
        int maxinitcopyAct = SJctrRemoteReplicationUtility.getValueTextBoxNum(maxinitcopyActTextBox);
        system.setMaxInitCopyAct(maxinitcopyAct);
        
        //システムの設定情報をセット
        List<SJctrUniversalReplicatorSystemInfo> systemlist = new ArrayList<SJctrUniversalReplicatorSystemInfo>(1);
        systemlist.add(system);
        // Like TC, the system part is a one-element list.
        confirmData.setSystemOptInfoUr(systemlist);
        
        //CUオプションの設定情報
        SJctrEditRemoteReplicaOptsUrCusTableDataModel cutable = getUrCusTableModel();
        // All UR rows are passed on, with services SIM values as the dialog left them.
        List<?> cuOptInfo = cutable.getAllRowData();
        confirmData.setCusOptInfoUr((List<SJctrUniversalReplicatorCuOptionInfo>)cuOptInfo);
    }
    
    /**
     * HA確認用データ
     * 
     * @throws SJcException 
     */
    private void setHaComfirmData(SJctrEditRemoteReplicaOptsConfirmData confirmData)
    {
        //コピータイプ
        SJctrComboBoxDataModel copyTypeCombo = getCopyTypeCmbBox();
        int copyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(copyTypeCombo);
        confirmData.setCopyType(copyType);
        
        //リモートレプリケーションシステムCUオプション情報マネージャ
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = getSJmoRemoteReplicationCuOptionInfoMgr();
        //システムの設定情報
        SJmoTrueCopyCUOptionSystemInfo system = cuOptInfoMgr.getTrueCopyCUOptionSystemInfo();
        
        //CUオプションの初期コピー活動の最大数（HA）
        SJctrTextBoxDataModel maxinitcopyActTextBox = getMaxInitCopyActHaTextBox();
        //初期コピーの数
        int maxinitcopyActHa = SJctrRemoteReplicationUtility.getValueTextBoxNum(maxinitcopyActTextBox);
        // The HA value goes into the TC system info and is handed over through setSystemOptInfoTc.
        // The other fields keep the fetched values, not the TC widgets' contents, and no CU table
        // is included.
        system.setIMaxInitCopyHA(maxinitcopyActHa);
        
        //システムの設定情報をセット
        List<SJmoTrueCopyCUOptionSystemInfo> systemlist = new ArrayList<SJmoTrueCopyCUOptionSystemInfo>(1);
        systemlist.add(system);
        confirmData.setSystemOptInfoTc(systemlist);
    }
    
    /**
     * FinishApplyAction Serverに渡すためのデータを設定
     * 入力可否をここでチェックしてもよい
     */
    public boolean checkEndData(){
        try {
            // A new confirm object is made on each call, so switching the copy type between calls
            // leaves nothing from the previous type.
            SJctrEditRemoteReplicaOptsConfirmData confirmData = new SJctrEditRemoteReplicaOptsConfirmData();
            //コピータイプの切替でデータ設定が変わる
            SJctrComboBoxDataModel copyTypeCombo = getCopyTypeCmbBox();
            // Dispatch on the combo key: 0 is TC, 1 is UR and 2 is HA; any other number raises
            // 107003.
            int copyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(copyTypeCombo);
            if (0 == copyType) {
                setTcComfirmData(confirmData);
            }
            else if (1 == copyType) {
                setUrComfirmData(confirmData);
            }
            else if (2 == copyType) {
                setHaComfirmData(confirmData);
            }
            else
            {
                getLogUty().putlog("checkEndData", "Copy type is invalid.");
                SJctrError err = new SJctrError(210, 22, 107003);
                SJcException exp = err.createException();
                throw exp;
            }
            
            //キャッシュに保持
            List<SJctrEditRemoteReplicaOptsConfirmData> confirmDataList 
            = new ArrayList<SJctrEditRemoteReplicaOptsConfirmData>(1);
            confirmDataList.add(confirmData);
            // Cached as a one-element list keyed by the confirm-data class.
            putCache(SJctrEditRemoteReplicaOptsConfirmData.class, confirmDataList);
            
            //変更可能である事を再設定
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
            
            // The check is reset only on success. An exception from a set…ComfirmData method skips
            // the reset and is rethrown as a logical error with code 107003.
            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
    }
    
    /**
     * 選択時の動作
     */
    private void chgMaxInitCopyActRadioAction()
    {
        //初期コピーの数
        SJctrRadioButtonGroupDataModel maxInitCopyActRadio = getMaxInitCopyActRadioBtn();
        // Reads the newly selected key as a number, 1 or 0, and hands it to the TC table model.
        int maxinitcopyActCu = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(maxInitCopyActRadio);
        
        SJctrEditRemoteReplicaOptsTcCusTableDataModel cus = getTcCusTableModel();
        // The selection is captured before doRefresh so it can be re-added once the refresh is
        // done.
        List<Object> selectData = cus.getSelectedRowData();
        //初期コピーの数を変更
        cus.setMaxInitCopyAct(maxinitcopyActCu);
        // Refreshing after setMaxInitCopyAct makes the table show the new value before the
        // selection is restored.
        cus.doRefresh();
        //選択状態を戻す
        cus.addRowSelectionList(selectData);
        //Dirtyにするには再設定する
        cus.setDirty();
    }
    
    /**
     * Change CU Options押し処理  TC用
     * @param event イベント
     * @param dstModel 
     */
    private void makeChangeCuOptsTc(SJctrMessageEvent event,
            SJctrDataObjectModel<?> dstModel)
    {
        // Dialog parameters are a one-element list with the CU-option radio value and the selected
        // TC row objects.
        Map<String, List<?>> param = new HashMap<String, List<?>>(); 
        
        //選択されているCUを取得する
        SJctrEditRemoteReplicaOptsTcCusTableDataModel table = getTcCusTableModel();
        List<Object> selectedCu = table.getSelectedRowData();
        // With no rows selected, the method only logs and returns, so no dialog opens.
        if (0 >= selectedCu.size()) {
            getLogUty().putlog("makeChangeCuOptsTc", "Not selected.");
            //未選択の場合は処理を行わない
            return;
        }
        //初期コピー活動の最大数
        List<Integer> maxInitCopyActList = new ArrayList<Integer>(1);
        SJctrRadioButtonGroupDataModel maxInitCopyActRadio = getMaxInitCopyActRadioBtn();
        int maxinitcopyActCu = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(maxInitCopyActRadio);
        // The dialog receives the radio choice as it stands when the button is pressed, not the
        // value saved at construction.
        maxInitCopyActList.add(maxinitcopyActCu);
        //Param設定
        param.put("SELECTED_CU_OPTS_MAX_INIT_COPY_ACT", maxInitCopyActList);
        param.put("SELECTED_CU_OPTS_TC", selectedCu);
        
        // The dialog controller is created from the param map and registered through
        // addUpdateDisp; its result comes back as the EXIT message handled in initListener.
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrTcChangeCuOptionsDC.class, param);
        addUpdateDisp(dialogRelated);
    }
    
    /**
     * Change CU Options押し処理 UR用
     * @param event イベント
     * @param dstModel 
     */
    private void makeChangeCuOptsUr(SJctrMessageEvent event,
            SJctrDataObjectModel<?> dstModel)
    {
        // UR passes only the selected rows, because there is no UR radio value to send.
        Map<String, List<?>> param = new HashMap<String, List<?>>(); 
        //選択されているCUを取得する
        SJctrEditRemoteReplicaOptsUrCusTableDataModel table = getUrCusTableModel();
        List<Object> selectedCu = table.getSelectedRowData();
        if (0 >= selectedCu.size()) {
            getLogUty().putlog("makeChangeCuOptsUr", "Not selected.");
            //未選択の場合は処理を行わない
            return;
        }
        //Param設定
        param.put("SELECTED_CU_OPTS_UR", selectedCu);
        
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrUrChangeCuOptionsDC.class, param);
        addUpdateDisp(dialogRelated);
    }
    
    /**
     * EXIT押し処理
     * @param carryMap キャリースペース
     * @throws SJcException 
     */
    private void exitDialogAction(Map<String, List<?>> carryMap)
    {
        // Expects a non-empty list under SETTING_CU_OPTS whose first element is a
        // String-to-Integer map. A missing or empty list, or a null first element, raises 107004.
        List<?> cuList = carryMap.get("SETTING_CU_OPTS");
        if (null == cuList || 0 == cuList.size()) {
            getLogUty().putlog("exitDialogAction", "Change cu option info list is invalid.");
            SJctrError err = new SJctrError(210, 22, 107004);
            SJcException exp = err.createException();
            throw exp;
        }
        // Elements after the first are ignored.
        Object inhelitedObj = cuList.get(0);
        if (null == inhelitedObj) {
            getLogUty().putlog("exitDialogAction", "Change cu option info is invalid.");
            SJctrError err = new SJctrError(210, 22, 107004);
            SJcException exp = err.createException();
            throw exp;
        }
        //List<Object>はMap<String, Integer>のはず
        Map<String, Integer> cuOptsMap = (Map<String, Integer>)inhelitedObj;
        //コピータイプ
        int copyType = -1;
        //コピータイプで処理を分ける
        if(null != cuOptsMap.get("COM_COPY_TYPE")) 
        {
            // copyType stays -1 when the map has no COM_COPY_TYPE, and that value falls through to
            // the error branch.
            copyType = cuOptsMap.get("COM_COPY_TYPE");
        }
        // Only TC (0) and UR (1) have CU dialogs, so a value of 2 is also treated as invalid here.
        if (0 == copyType) {
            updateCusTableTc(cuOptsMap);
        }
        else if (1 == copyType) {
            updateCusTableUr(cuOptsMap);
        }
        else
        {
            getLogUty().putlog("exitDialogAction", "Copy type is invalid.");
            SJctrError err = new SJctrError(210, 22, 107004);
            SJcException exp = err.createException();
            throw exp;
        }
    }
    
    /**
     * テーブル更新 TC用
     * @param cuOptsMap CUオプション情報
     */
    private void updateCusTableTc(Map<String, Integer> cuOptsMap)
    {
        SJctrEditRemoteReplicaOptsTcCusTableDataModel table = getTcCusTableModel();
        // Edits go to the rows selected now, at EXIT time, not to a list saved when the dialog
        // opened.
        List<Object> selectedCu = table.getSelectedRowData();
        
        // -1 marks a setting the dialog left out. Each value is checked for null before unboxing,
        // because assigning a null Integer to an int would throw NullPointerException.
        int maxinitcopyact = -1;
        int pprc = -1;
        int servicessim = -1;
        
        //未設定の項目は変更しない
        if(null != cuOptsMap.get("SETTING_CU_OPTS_MAX_INIT_COPY_ACT")) {
            maxinitcopyact = cuOptsMap.get("SETTING_CU_OPTS_MAX_INIT_COPY_ACT");
        }
        if(null != cuOptsMap.get("SETTING_CU_OPTS_PPRC")) {
            pprc = cuOptsMap.get("SETTING_CU_OPTS_PPRC");
        }
        if(null != cuOptsMap.get("SETTING_CU_OPTS_SERVICES_SIM_TC")) {
            servicessim = cuOptsMap.get("SETTING_CU_OPTS_SERVICES_SIM_TC");
        }
        
        // Example: a map holding only SETTING_CU_OPTS_PPRC = 1 sets host support to 1 on each
        // selected row and leaves the maximum and services SIM as they were. A returned value of
        // -1 cannot be told apart from an absent one.
        for (Object cuInfo : selectedCu) {
            if (-1 != maxinitcopyact) {
                ((SJmoRemoteReplicationCuOptionInfo)cuInfo).setIDefCopyMaxTrack(maxinitcopyact); 
            }
            if (-1 != pprc) {
                ((SJmoRemoteReplicationCuOptionInfo)cuInfo).setIHostSupport(pprc);
            }
            if (-1 != servicessim) {
                ((SJmoRemoteReplicationCuOptionInfo)cuInfo).setIRcUServiceSim(servicessim);
            }
        }
        // Refresh, reselect and mark dirty, in the same order as chgMaxInitCopyActRadioAction, so
        // the edited rows are redrawn and stay selected.
        table.doRefresh();
        table.addRowSelectionList(selectedCu);
        table.setDirty();
    }
    
    /**
     * テーブル更新 UR用
     * @param cuOptsMap CUオプション情報
     */
    private void updateCusTableUr(Map<String, Integer> cuOptsMap)
    {
        SJctrEditRemoteReplicaOptsUrCusTableDataModel table = getUrCusTableModel();
        List<Object> selectedCu = table.getSelectedRowData();
        
        // Only services SIM applies to UR rows. If the key is absent the rows are unchanged, but
        // the table is still refreshed and marked dirty.
        int servicessim = -1;
        //未設定の項目は変更しない
        if(null != cuOptsMap.get("SETTING_CU_OPTS_SERVICES_SIM_UR")) {
            servicessim = cuOptsMap.get("SETTING_CU_OPTS_SERVICES_SIM_UR");
        }
        
        for (Object cuInfo : selectedCu) {
            // The cast assumes every selected row is a UR CU option object, as built by
            // getEditableCuListForUr.
            if (-1 != servicessim) {
                ((SJctrUniversalReplicatorCuOptionInfo)cuInfo).setServicesSim(servicessim);
            }
        }
        table.doRefresh();
        table.addRowSelectionList(selectedCu);
        table.setDirty();
    }
    
    /**
     * リモートレプリケーションCUオプション情報のクローンを複製
     * @param cuOptInfo リモートレプリケーションCUオプション情報リスト
     * @return リモートレプリケーションCUオプション情報のクローンリスト
     */
    private List<SJmoRemoteReplicationCuOptionInfo> getCloneCuInfo(
            List<SJmoRemoteReplicationCuOptionInfo> cuOptInfo)
    {
        // Clones each element in list order, so a sorted input gives a sorted copy. One clone
        // failure aborts with error 107001, logged under the name copyOriginalCuInfo.
        List<SJmoRemoteReplicationCuOptionInfo> copyList = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();
        for (SJmoRemoteReplicationCuOptionInfo cuinfo : cuOptInfo)
        {
            try {
                copyList.add((SJmoRemoteReplicationCuOptionInfo)cuinfo.clone());
            } catch (CloneNotSupportedException e) {
                getLogUty().putlog("copyOriginalCuInfo", "Catch CloneNotSupportedException.");
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
        }
        return copyList;
    }
    
    /**
     * CUオプション初期値を退避
     * @param cuOptInfo リモートレプリケーションCUオプション情報リスト
     */
    private void saveOriginalCuInfo(List<SJmoRemoteReplicationCuOptionInfo> cuOptInfo)
    {
        //退避用にクローンを毎回作る
        List<SJmoRemoteReplicationCuOptionInfo> copyList = getCloneCuInfo(cuOptInfo);
        
        // Runs once per checkConstructData, so the snapshot reflects the values from the latest
        // construction.
        putCache(KEY_TC_CU_INFO_ORIGINAL, copyList);
    }
    
    /**
     * 初期コピー活動の最大数が無い場合のCUOption情報を復帰
     * @param cuOptInfo リモートレプリケーションCUオプション情報リスト
     */
    private void rollBackMaxInitCopyActCuInfo(List<SJmoRemoteReplicationCuOptionInfo> cuOptInfo)
    {
        // Reads the list under KEY_TC_CU_INFO_ORIGINAL through the proxy's cache; the unchecked
        // cast assumes it holds CU option rows.
        List<SJmoRemoteReplicationCuOptionInfo> originalCuList = 
            (List<SJmoRemoteReplicationCuOptionInfo>)getProxy().getCache(KEY_TC_CU_INFO_ORIGINAL);
        //初期コピー活動の最大数のみ復帰
        for (SJmoRemoteReplicationCuOptionInfo cuinfo : cuOptInfo) {
            
            // binarySearch needs the snapshot sorted by the same ordering the rows compare with,
            // which getEditableCuListForTc provides. A negative index means the row was not found
            // and raises 107001.
            int index = Collections.binarySearch(originalCuList, cuinfo);
            // Only the per-CU maximum is copied back from the match; every other field keeps the
            // edited value.
            if (0 <= index) {
                cuinfo.setIDefCopyMaxTrack(originalCuList.get(index).getIDefCopyMaxTrack()); 
            }
            else
            {
                getLogUty().putlog("rollBackMaxInitCopyActCuInfo", "Cu info is no search.");
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
        }
    }
    
    
    // コントローラキーからのデータ取得用関数
    private SJctrComboBoxDataModel getCopyTypeCmbBox(){
        // Each getter fetches a model by key and casts it to the type registered in initDataModel;
        // a mismatch would throw ClassCastException.
        return (SJctrComboBoxDataModel)getDataObjectModel(KEY_COPY_TYPE_COMBOBOX);
    }
    private SJctrTextBoxDataModel getMaxInitCopyActTcTextBox(){
        return (SJctrTextBoxDataModel)getDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC);
    }
    private SJctrTextBoxDataModel getPathBlockadeWatchTextBox(){
        return (SJctrTextBoxDataModel)getDataObjectModel(KEY_PATH_BLOCKADE_WATCH_TEXTBOX);
    }
    private SJctrTextBoxDataModel getPathBlockadeSimWatchTextBox(){
        return (SJctrTextBoxDataModel)getDataObjectModel(KEY_PATH_BLOCKADE_SIM_WATCH_TEXTBOX);
    }
    private SJctrRadioButtonGroupDataModel getServicesSimRadioBtn(){
        return (SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_RADIOBUTTON_FIELD);
    }
    private SJctrRadioButtonGroupDataModel getMaxInitCopyActRadioBtn(){
        return (SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_RADIOBUTTON_FIELD);
    }
    private SJctrEditRemoteReplicaOptsTcCusTableDataModel getTcCusTableModel(){
        return (SJctrEditRemoteReplicaOptsTcCusTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_TC_CUS);
    }
    private SJctrButtonDataModel getChangeCuOptsTcBtn(){
        return (SJctrButtonDataModel)getDataObjectModel(KEY_CHANGE_CU_OPTIONS_TC);
    }
    private SJctrTextBoxDataModel getMaxInitCopyActUrTextBox(){
        return (SJctrTextBoxDataModel)getDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_UR);
    }
    private SJctrEditRemoteReplicaOptsUrCusTableDataModel getUrCusTableModel(){
        return (SJctrEditRemoteReplicaOptsUrCusTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_UR_CUS);
    }
    private SJctrButtonDataModel getChangeCuOptsUrBtn(){
        return (SJctrButtonDataModel)getDataObjectModel(KEY_CHANGE_CU_OPTIONS_UR);
    }
    private SJctrTextBoxDataModel getMaxInitCopyActHaTextBox(){
        return (SJctrTextBoxDataModel)getDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_HA);
    }
}
