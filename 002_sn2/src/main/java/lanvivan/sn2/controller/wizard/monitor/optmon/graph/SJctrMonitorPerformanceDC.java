/*
 * Controls the performance monitor settings window. It keeps data models for the available-objects
 * table, the display term, the display-object combo, a confirm-warning flag, the selected-objects
 * table and an Apply/Cancel footer, and it handles the message events that its buttons and
 * selection changes fire. checkConstructData requests the monitoring, WWN and port data, sets the
 * warning flag and builds the tables. A data-type change saves the selected list under either a
 * short-range key or a long-range key, restores the list saved for the other type and rebuilds the
 * tables. Apply checks the term, opens the monitor window with the selected rows and the term, and
 * replaces this window's related display data.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorWarningMsgFlagData;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrSelectedObjectsTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
* 性能モニタウィンドウのデータコントローラクラスです。
*/
public class SJctrMonitorPerformanceDC extends SJctrEditGraphDispObjDC {
    
    /**
     *  ウィンドウID
     */
    protected static final int DISP_ID = 33599491;
    
    /**
     * MON_PF_MSG
     */
    public enum MON_PF_MSG implements SJctrNotifyState {

        /**
         * SELECT_ADD
         */
        SELECT_ADD,

        /**
         * SELECT_DELETE
         */
        SELECT_DELETE,

        /**
         * CHG_MONDATATYPE
         */
        CHG_MONDATATYPE,

        /**
         * SELECT_APPLY
         */
        SELECT_APPLY
    }

    /**
    *
    *    ボタンフラグセット
    */
    public static final Set<SJctrFooterDataModel.Button> BGO_APPLYCANCEL = Collections.unmodifiableSet(
        EnumSet.of(
        SJctrFooterDataModel.Button.APPLY, 
        SJctrFooterDataModel.Button.DLG_CANCEL));
    
    /**
     * KEY_DISP_TERM
     */
    public static final String KEY_DISP_TERM = "COM_DISP_TERM";
    /**
     * KEY_CONFIRM
     */
    public static final String KEY_CONFIRM = "COM_CONFIRM";
    
    /**
     * コンストラクタ
     * @throws lanvivan.sn2.com.SJcException
     */
    public SJctrMonitorPerformanceDC() throws SJcException {
        // The superclass is built with this window's ID first, then the models are created, and
        // the message listeners are registered only after that.
        super(DISP_ID);
        initDataModel();
        initListener();
    }
    
    /**
     * コンストラクタ処理時チェック
     * @return コンストラクタ処理時チェック結果
     */
    @Override
    public boolean checkStartData() {
        // No start-up check is made, so the result is fixed at true.
        return true;
    }
    
    /**
     * データモデル設定
     */
    @Override
    protected void initDataModel() {
        //表
        SJctrAvailableObjectsTableModel avaTable = new SJctrAvailableObjectsTableModel();
        // This first table is registered again under the same key by checkConstructData and
        // doChgMonDataType, using the table that changeMonitoringObject returns.
        addDataObjectModel("COM_TABLE_MON_AVAILABLE", avaTable);
        //表示期間
        addDataObjectModel(KEY_DISP_TERM, new SJctrDispTermDataModelEx());
        //コンボボックス
        addDataObjectModel("COM_DISP_OBJ", new SJctrDispObjDataModel());
        //追加
        SJctrButtonDataModel addButton = new SJctrButtonDataModel();
        addDataObjectModel("COM_ADD", addButton);
        // The Add button does no work itself: it fires SELECT_ADD with an empty parameter list,
        // and the SELECT_ADD listener in initListener does the work.
        addButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(MON_PF_MSG.SELECT_ADD, param);
            }
        });
        //削除
        SJctrSelectedObjectsTableModel selTable = new SJctrSelectedObjectsTableModel();
        addDataObjectModel("COM_TABLE_MON_OBJECT", selTable);
        // The Delete button belongs to the selected-objects table model, so it is fetched from
        // that model by key instead of being registered here; like Add, it only fires a message,
        // SELECT_DELETE.
        SJctrButtonDataModel deleteButton = selTable.getButton("COM_DELETE");
        deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(MON_PF_MSG.SELECT_DELETE, param);
            }
        });
        //確認メッセージ
        addDataObjectModel(KEY_CONFIRM, new SJctrOptionMonitorWarningMsgFlagData());
        // フッター
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(BGO_APPLYCANCEL));
    }
    
    /**
     * イベントリスナ登録
     */
    @Override
    protected void initListener() {
        //MessageEventListener

        //MON_PF_MSG.CHG_MONDATATYPE　モニタデータ種別変更
        addMessageEventListener(MON_PF_MSG.CHG_MONDATATYPE,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                    getLogUty().putlog("doMessageAction", "MON_PF_MSG.CHG_MONDATATYPE Start");
                    
                    // 画面の入力データを保持できるようにDirtyフラグ初期化 
                    SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx)getDataObjectModel(KEY_DISP_TERM);
                    // Each handler resets the display-term model's update flag before its own
                    // work, and the type-change, Add and Delete handlers below repeat the same
                    // step.
                    termDataModel.initUpdateFlg();
                    
                    // データ種別の変更
                    doChgMonDataType();
                    
                    getLogUty().putlog("doMessageAction", "MON_PF_MSG.CHG_MONDATATYPE End");
                }
            });
        
        // MON_EDTOBJ_MSG.CHG_MON_OBJECT　モニタ種類変更
        addMessageEventListener(MON_EDTOBJ_MSG.CHG_MON_OBJECT,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                    getLogUty().putlog("doMessageAction", 
                            "MON_EDTOBJ_MSG.CHG_MON_OBJECT Start");
                    
                    // 画面の入力データを保持できるようにDirtyフラグ初期化 
                    SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx)getDataObjectModel(KEY_DISP_TERM);
                    termDataModel.initUpdateFlg();
                    
                    // モニタ種類変更
                    doChgMonObject();
                    
                    getLogUty().putlog("doMessageAction",
                            "MON_EDTOBJ_MSG.CHG_MON_OBJECT End");
                }
            });
        
        // MON_PF_MSG.SELECT_ADD　追加ボタン選択
        addMessageEventListener(MON_PF_MSG.SELECT_ADD, new SJctrMessageEventListener() {
           @Override
           public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
               getLogUty().putlog("doMessageAction", "MON_PF_MSG.SELECT_ADD Start");
               // 画面の入力データを保持できるようにDirtyフラグ初期化 
               SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx)getDataObjectModel(KEY_DISP_TERM);
               termDataModel.initUpdateFlg();

               //追加ボタン選択
               doSelectAdd();
               
               getLogUty().putlog("doMessageAction", "MON_PF_MSG.SELECT_ADD End");
           }
        });
        // MON_PF_MSG.SELECT_DELETE　削除ボタン選択
        addMessageEventListener(MON_PF_MSG.SELECT_DELETE, new SJctrMessageEventListener() {
           @Override
           public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
               getLogUty().putlog("doMessageAction", "MON_PF_MSG.SELECT_DELETE Start");
               // 画面の入力データを保持できるようにDirtyフラグ初期化 
               SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx)getDataObjectModel(KEY_DISP_TERM);
               termDataModel.initUpdateFlg();
               
               //削除ボタン選択
               doSelectDelete();
               
               getLogUty().putlog("doMessageAction", "MON_PF_MSG.SELECT_DELETE End");
           }
        });
        
        // WIZ_MSG.APPLY　適用ボタン選択
        addMessageEventListener(SJctrWizardDataController.WIZ_MSG.APPLY, 
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                    // The result of checkEndData is not used, but checkEndData throws a converted
                    // error when the term check fails, and that ends this handler before the
                    // parameters are built or the monitor window is created.
                    getLogUty().putlog("doMessageAction", "WIZ_MSG.APPLY Start");
                    
                    //checkEndData
                    checkEndData();
                    
                    // selectedアイテムリストと表示期間を保存
                    Map<String, List<?>> param = new HashMap<String, List<?>>();
                    SJctrSelectedObjectsTableModel selectedTable = (SJctrSelectedObjectsTableModel) getDataObjectModel("COM_TABLE_MON_OBJECT");
                    // The new window gets two lists: every selected row under KEY_SELECT_OBJ and,
                    // under KEY_SEL_DISP_TERM, a one-element list that holds the current term
                    // info.
                    param.put("KEY_SELECT_OBJ", selectedTable.getAllRowData());
                    SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx)getDataObjectModel(KEY_DISP_TERM);
                    SJctrSelectDispTermInfo dispTermInfo = termDataModel.getSelectDispTermInfo();
                    List<SJctrSelectDispTermInfo> terms = new ArrayList<SJctrSelectDispTermInfo>();
                    terms.add(dispTermInfo);
                    param.put("KEY_SEL_DISP_TERM", terms);

                    //モニタウィンドウ表示
                    SJctrRelatedDispDataObject newRelated = createDialog(SJctrMonitorWindowDC.class, param);
                    SJctrUserController uc = getOwner();
                    // This window's own related display entry is removed from the owner by its
                    // uId, and both the removed entry and the new dialog's entry are then queued
                    // as display updates, the removed one first.
                    SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(getuId());
                    addUpdateDisp(removeRelated);
                    addUpdateDisp(newRelated);
                    
                    getLogUty().putlog("doMessageAction", "WIZ_MSG.APPLY End");
               }
            });
    }
    
    /**
     * コンストラクタ処理
     * @return コンストラクタ処理結果
     */
    @Override
    public boolean checkConstructData() {
        // ret becomes true only after the whole try block has run; any SJcException is rethrown
        // after conversion with code 107002, so this method never returns false.
        boolean ret = false;
        try {
            //選択リスト及び選択リスト退避用のクリア
            getProxy().getCacheMap().remove("KEY_SELECT_OBJ_SHORT");
            getProxy().getCacheMap().remove("KEY_SELECT_OBJ_LONG");
            
            //性能監視情報取得
            SJctrMonitorPerformanceUtility.reqMonMonitoringModel(this, logUty);
            // The request is made first, and the monitoring info is then read back through
            // getMonMonitoringInfo; the WWN and port lists below follow the same pattern through
            // the proxy cache.
            MonMonitoringInfoLDKC monitoringInfo = getMonMonitoringInfo();

            // If neither long-range nor short-range info exists, an error built from codes 51, 22
            // and 105112 is thrown before the WWN and port requests are made.
            if(!monitoringInfo.getLongRangeInfo().isExist() && !monitoringInfo.getShortRangeInfo().isExist()){
                // データあり無し判定
                logUty.putlog("checkConstructData","isExist = false");
                SJctrError error = new SJctrError(51, 22, 105112);
                throw error.createException();
            }
            
            // 性能監視対象データ一覧取得
            SJctrMonitorPerformanceUtility.reqMonitoredWWNModel(this, logUty);
            @SuppressWarnings("unchecked")
            List<SJmoPPCALLPortWWNInfo> monWwns = (List<SJmoPPCALLPortWWNInfo>)getProxy().getCache(SJmoGetPPCALLPortWWNInfo.class);
            
            // ポート詳細情報一覧取得
            SJctrMonitorPerformanceUtility.reqPortDetailInfoModel(this, logUty);
            @SuppressWarnings("unchecked")
            List<SJmoPortDetail> portDetails = (List<SJmoPortDetail>)getProxy().getCache(SJmoGetPortDetail.class);
            
            SJctrOptionMonitorWarningMsgFlagData confirmFlagModel = (SJctrOptionMonitorWarningMsgFlagData) getDataObjectModel(KEY_CONFIRM);
            int monCusCount = SJctrOptionMonitorUtility.getMonitoringCUCount(monitoringInfo);
            int monWwnsCount = SJctrOptionMonitorUtility.getMonitoringWWNCount(monWwns, portDetails);
            
            // The warning flag is 0 only when both counts are positive. For example, 4 monitored
            // CUs with 0 monitored WWNs gives flag 1.
            if ((0 < monCusCount) && (0 < monWwnsCount)) {
                //対象有りの場合
                confirmFlagModel.setWarningFlag(0);
            } else {
                //対象無しの場合
                confirmFlagModel.setWarningFlag(1);
            }
            
            // 表示期間の期間情報設定
            SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx) getDataObjectModel(KEY_DISP_TERM);
            // The term model must be built from the monitoring info before its data type is read
            // for the combo and for the available table.
            termDataModel.constructDataModel(monitoringInfo);
            
            // 選択対象物を設定
            SJctrDispObjDataModel dispObjDataModel = (SJctrDispObjDataModel) getDataObjectModel("COM_DISP_OBJ");
            SJctrSelectedObjectsTableModel selectedTable = (SJctrSelectedObjectsTableModel) getDataObjectModel("COM_TABLE_MON_OBJECT");
            // The combo choices are set from the term model's data type and from the rows that are
            // in the selected table at this point.
            dispObjDataModel.setMonitorObjComboData(termDataModel.getMonDataType(), null, selectedTable.getAllRowData());
           
            // モニタ種類・モニタデータからテーブルが変わるので、関連するモデルを変更（モニタ種類・モニタデータをTableModelに渡その中で再構築）
            SJctrDispObjDataInfo dispObjInfo = getDispObjDataInfo();
            // changeMonitoringObject returns a new available-objects table for the current
            // display-object info. It is registered again under COM_TABLE_MON_AVAILABLE and then
            // built, given guidance and filled, in that order.
            SJctrAvailableObjectsTableModel avaTable = dispObjDataModel.changeMonitoringObject(dispObjInfo);
            addDataObjectModel("COM_TABLE_MON_AVAILABLE", avaTable);
            avaTable.makeDataModel();
            avaTable.initGuidance(getComUtility());
            // No selection list is passed here, whereas doChgMonDataType passes the list it
            // restored.
            avaTable.updateTableData(termDataModel.getMonDataType(), null);
            
            // All models are marked dirty last, after each one has been rebuilt.
            setDirtyAll();
        } catch (SJcException e) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107002);
        }
        ret = true;
        return ret;
    }
    
    /**
     * データモデル生成
     */
    @Override
    public void makeDataModel() {
        // Only delegates to the parent's model building.
        makeDataModelParent();
    }

    /**
     * ウィンドウ終了時のチェック処理
     * @return チェック結果
     */
    @Override
    public boolean checkEndData() {
        
        try {
            // Checks the selected term against the monitoring info. A failure is rethrown after
            // conversion with code 107003, so true is returned only when the check passes.
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            SJctrMonitorPerformanceUtility.checkTermData(termInfo, getMonMonitoringInfo(), logUty);

        } catch (SJcException e) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107003);
        }
        return true;
    }

    
    /**
     * データ種別の変更
     */
    protected void doChgMonDataType(){
        try {
            // The term model must already hold the newly chosen data type. The previous type is
            // taken as its opposite, the rows now on screen are saved under the previous type's
            // key, and the rows saved for the new type are restored. Errors are converted with
            // code 107015.
            SJctrDispObjDataModel dispObjDataModel = (SJctrDispObjDataModel) getDataObjectModel("COM_DISP_OBJ");
            SJctrSelectedObjectsTableModel selectedTable = (SJctrSelectedObjectsTableModel) getDataObjectModel("COM_TABLE_MON_OBJECT");
            SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx) getDataObjectModel(KEY_DISP_TERM);

            
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            List<Object> nowList = selectedTable.getAllRowData();
            
            //データ種別の入替え　0<->1
            int oldMonType = SJctrSelectDispTermInfo.MONDATATYPE_SHORT;
            // Any type other than MONDATATYPE_SHORT counts as long. Example: after a switch to
            // long, getMonDataType returns 1, so oldMonType stays 0; the rows on screen are saved
            // under KEY_SELECT_OBJ_SHORT and KEY_SELECT_OBJ_LONG is loaded.
            if (termInfo.getMonDataType() == SJctrSelectDispTermInfo.MONDATATYPE_SHORT) {
                oldMonType = SJctrSelectDispTermInfo.MONDATATYPE_LONG;
            }
            
            // モニタ種類・モニタデータからテーブルが変わるので、関連するモデルを変更（モニタ種類・モニタデータをTableModelに渡その中で再構築）
            SJctrAvailableObjectsTableModel avaTable = (SJctrAvailableObjectsTableModel) getDataObjectModel("COM_TABLE_MON_AVAILABLE");
            
            //選択リスト及び選択リスト退避用の変更
            saveSelectedObjects(oldMonType, nowList);
            List<Object> selList = loadSelectedObjects(termInfo.getMonDataType());
            // The table is cleared and refreshed before the restored rows are added, so the
            // previous type's rows do not stay in it.
            selectedTable.clearRowData();
            selectedTable.doRefresh();
            // Nothing has been saved for a type on the first switch to it, so selList can be null,
            // and the selected table is then left empty.
            if (selList != null) {
                selectedTable.addRowData(selList);
            }
            selectedTable.setDirty();
            
            //表示期間の再設定
            MonMonitoringInfoLDKC monitoringInfo = getMonMonitoringInfo();
            
            // 表示期間種別の入替え（短期・長期）
            termDataModel.initDisplayType(monitoringInfo);
            // 表示期間のデフォルト値を保持
            termDataModel.setDefaultTerm(monitoringInfo);

            //コンボ選択対象の設定
            dispObjDataModel.setMonitorObjComboData(termInfo.getMonDataType(), null, selList);

            SJctrDispObjDataInfo dispObjInfo = getDispObjDataInfo();
            // This is the same rebuild sequence as in checkConstructData, except that
            // updateTableData also receives the restored list.
            avaTable = dispObjDataModel.changeMonitoringObject(dispObjInfo);
            addDataObjectModel("COM_TABLE_MON_AVAILABLE", avaTable);
            avaTable.makeDataModel();
            avaTable.initGuidance(getComUtility());
            avaTable.updateTableData(termInfo.getMonDataType(), selList);
            
            setDirtyAll();
        } catch (SJcException e) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107015);
        }
    }
    
    
    /**
     * 選択リスと退避処理
     * @param monDataType　：　データ種別
     * @param data　：　選択リスト
     */
    public void saveSelectedObjects(int monDataType, List<Object> data){
        final String key;
        
        // Only MONDATATYPE_SHORT maps to the short key; every other value, including unexpected
        // ones, writes to the long key.
        if (monDataType == SJctrSelectDispTermInfo.MONDATATYPE_SHORT) {
            key = "KEY_SELECT_OBJ_SHORT";
        } else {
            key = "KEY_SELECT_OBJ_LONG";
        }
      
        putCache(key, data);
    }
    
    /**
     * 選択リスと読込処理
     * @param monDataType　：　読込対象のデータ種別
     * @return List<Object>　：　選択リスト
     */
    @SuppressWarnings("unchecked")
    public List<Object> loadSelectedObjects(int monDataType){
        List<Object> ret = null;
        final String key;
        
        if (monDataType == SJctrSelectDispTermInfo.MONDATATYPE_SHORT) {
            key = "KEY_SELECT_OBJ_SHORT";
        } else {
            key = "KEY_SELECT_OBJ_LONG";
        }
        
        // Uses the same key mapping as saveSelectedObjects and casts the cached object to a list
        // without a check; doChgMonDataType treats a null result as having no saved rows.
        ret = (List<Object>)getCache(key);

        return ret;
    }
    
    
    /**
     * 選択期間情報を取得
     * @return 選択期間情報を取得
     */
    @Override
    public SJctrSelectDispTermInfo getSelectDispTermInfo() {
        
        SJctrDispTermDataModelEx termDataModel = (SJctrDispTermDataModelEx)getDataObjectModel(KEY_DISP_TERM);
        // Delegates to the display-term model registered under KEY_DISP_TERM; checkEndData and
        // doChgMonDataType read the term through this method.
        return termDataModel.getSelectDispTermInfo();
    }
}
