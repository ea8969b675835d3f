/*
 * Runs the performance monitor window. It keeps up to four graph panels and the objects plotted on
 * them in the manage data of the COM_GRAPH_INFO model. It opens the dialogs for changing the
 * display range, adding a panel, editing a panel's objects and viewing MP properties, and it
 * refetches plot data after those dialogs close or a polling update arrives. Button presses and
 * objects set on the models fire MON_MW_MSG messages, and every handler resets the Y-scale flags
 * and the anchor panel before it calls a do* method. Those methods either open a dialog or store a
 * data-acquisition flag and mark the models dirty. getDataObject later consumes the flag, fetches
 * plots through SJctrGetPlotParam instances grouped by class, and merges them with
 * setPerformanceData.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.arg.monitor.HIHsmPhysicalOwnerUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPhysicalOwnerUseRate;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonitorElementInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorMessage;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.param.SJctrGetPlotParam;
import lanvivan.sn2.controller.wizard.monitor.optmon.mpproperties.SJctrMPPropertiesDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.connector.kind.SJmoGetMonitorInfoCollection;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * State is split across three places: the COM_GRAPH_INFO model's manage data (panels, graph data,
 * x-axis labels, flags), this controller's own manage data (the 1-based panel number and the
 * selected MP string), and the cache (dialog results and the initial selection).
 */
public class SJctrMonitorWindowDC extends SJctrDialogDataController {

    /**
     * Display ID handed to the superclass by the no-argument constructor.
     */
    private static final int DISP_ID = 33603585; 
    
    // DC内キー
    private static final String KEY_GRAPH_INFO = "COM_GRAPH_INFO";
    /**
     * Prefix for the four Y-axis combo models. The panel index 0 to 3 is appended, giving
     * COM_Y_SCALE_0 through COM_Y_SCALE_3.
     */
    private static final String KEY_Y_SCALE = "COM_Y_SCALE_";
    private static final String KEY_GRAPH_PANEL = "COM_GRAPH_PANEL";
    /**
     * Per-panel key for the start date string from which that panel's real-time plots are counted.
     * setPerformanceData parses it to work out how many recent points a newly filled panel shows.
     */
    private static final String KEY_OLD_PROT_DATE = "COM_OLD_PROT_DATE";
    /**
     * Per-panel unit type. A null value marks a free panel, which doSelectAddGraph, updateButton
     * and updateDispMode test for.
     */
    private static final String KEY_UNIT_TITLE = "COM_UNIT_TITLE";
    /**
     * Per-panel flag. updateEditObjectData sets it true when a panel's unit type changes, and it
     * is reset to false on all panels at the start of each message handler.
     */
    private static final String KEY_INIT_YSCALE_FLG = "COM_INIT_YSCALE_FLG";
    /**
     * Holds the x-axis labels as "yyyy/MM/dd HH:mm" strings. The last entry is read back as the
     * previous display end date for real-time merging.
     */
    private static final String KEY_X_DATE_LIST = "COM_X_DATE_LIST";
    private static final String KEY_GRAPH_DISP_TERM = "COM_GRAPH_DISP_TERM";
    /**
     * List of per-object maps. Each holds a 0-based panel number, a detail map with the
     * SJctrSelectedObjectInfo under COM_ROWDATA, and the plot strings under COM_PROT_DATA.
     */
    private static final String KEY_GRAPH_DATA = "COM_GRAPH_DATA";
    private static final String KEY_GRAPH_PANEL_NO = "COM_GRAPH_PANEL_NO";
    private static final String KEY_LIST_DATA = "COM_LIST_DATA";
    private static final String KEY_COL_OBJECT = "COM_COL_OBJECT";
    private static final String KEY_COL_MON_DATA = "COM_COL_MON_DATA";
    private static final String KEY_COL_OBJECT_NAME = "COM_COL_OBJECT_NAME";
    private static final String KEY_ROWDATA = "COM_ROWDATA";
    private static final String KEY_PROT_DATA = "COM_PROT_DATA";
    private static final String KEY_DISPLAY_MODE = "COM_DISPLAY_MODE";
    private static final String KEY_MONITOR_TYPE = "COM_MONITOR_TYPE";
    private static final String KEY_INTERVAL = "COM_INTERVAL";
    private static final String KEY_UPDATE_FLG = "COM_UPDATE_FLG";
    private static final String KEY_FOOTER = "COM_FOOTER";
    private static final String KEY_CHG_TERM = "COM_CHG_TERM";
    private static final String KEY_ADD_GRAPH = "COM_ADD_GRAPH";
    /**
     * In this controller's manage data the value is 1-based, as copied by the graph model
     * listener. In dialog parameters and in the cache it is the 0-based panel index.
     */
    private static final String KEY_EDT_GRAPH_PANEL_NO = "COM_EDT_GRAPH_PANEL_NO";
    /**
     * Read from objects set on the graph model to choose which message to fire; see the EVENT_
     * constants.
     */
    private static final String KEY_EVENT_TYPE = "COM_EVENT_TYPE";
    /**
     * Keys under which the term-change, add-graph and edit-object dialogs return their selections.
     * The first non-empty list found by the exit handler decides which dialog is treated as
     * closed.
     */
    public static final String KEY_CHG_SEL_DISP_TERM = "KEY_CHG_SEL_DISP_TERM";
    public static final String KEY_ADD_SELECT_OBJ = "KEY_ADD_SELECT_OBJ";
    public static final String KEY_EDIT_SELECT_OBJ = "KEY_EDIT_SELECT_OBJ";
    private static final String KEY_DISP_UPDATE_FLG = "COM_DISP_UPDATE_FLG";
    /**
     * Pending data-acquisition request, one of the GETDATAFLG_ values. getDataObject consumes it
     * and clears it.
     */
    private static final String KEY_GETDATA_FLG = "COM_GETDATA_FLG";
    private static final String KEY_LASTUPDATE = "COM_LASTUPDATE";
    /**
     * Panel index to show first, or -1 when no panel is requested. Of the shown methods, only
     * updateEditObjectData sets a real index.
     */
    private static final String KEY_INIT_ANCHOR_PANEL = "COM_INIT_ANCHOR_PANEL";
    public static final String KEY_VIEW_MP_INFO = "COM_VIEW_MP_INFO";
    public static final String KEY_VIEW_SELECT_MP = "COM_VIEW_SELECT_MP";
    public static final String KEY_GET_TERM = "COM_GET_TERM";
    /**
     * Message text shown when a real-time fetch hits a configuration-change error. It is removed
     * again after a successful fetch.
     */
    private static final String KEY_LABELVIEW_ERR_MSG = "COM_LABELVIEW_ERR_MSG";
    
    // 初期パネル番号設定用の定数
    private static final int FLG_NOT_INIT_ANCHOR_PANEL = -1;
    
    // 各パターン定数
    public static final int MONITOR_TYPE_SETTERM = 0;
    /**
     * Stored under COM_MONITOR_TYPE by checkConstructData. Real-time mode is used when the display
     * term is not a selected range.
     */
    public static final int MONITOR_TYPE_REAL = 1;
        
    // 表示切替時のイベント定数
    private static final int EVENT_DELETEGRAPH = 1;
    /**
     * Event values read from COM_EVENT_TYPE in the graph model listener: 1 deletes, 2 edits
     * objects, 3 is a polling update. Any other value fires nothing.
     */
    private static final int EVENT_EDITGRAPHOBJ = 2;
    private static final int EVENT_POLLINGUPDATE = 3;
    
    // 定数類
    private static final int MAX_GRAPH = 4;                 //! グラフパネルMAX
    /**
     * Number of points kept per object in real-time mode, and the number of x-axis labels
     * generated. Older points are dropped from the front.
     */
    private static final int REAL_TIME_PROT_NUM = 60;       //! リアルタイムの場合の表示数
            
    // フラグ
    private static final int GETDATAFLG_CONSTRUCT = 0;    //! 新規作成直後
    /**
     * Tells getDataObject which update method to run. Real-time, delete and MP-property close all
     * go through updateRealTimeUpdateData.
     */
    private static final int GETDATAFLG_EDITOBJ = 1;        //! 表示オブジェクト編集直後
    private static final int GETDATAFLG_ADDGRAPH = 2;       //! グラフ追加直後
    private static final int GETDATAFLG_EDITRANGE = 3;      //! 性能情報表示範囲変更直後
    private static final int GETDATAFLG_REALTIME = 4;       //! 定期更新
    private static final int GETDATAFLG_DELETE = 5;         //! グラフ削除
    private static final int GETDATAFLG_MPPROPCLOSE = 6;       //! MPプロパティダイアログ閉じるボタン押下時
    
    // チェックフラグ
    private static final int CHK_FLG_NULL = 1;    //! null?
    /**
     * Bit flags for checkGetData: bit 1 checks for null, bit 2 checks for an empty list, and 3
     * checks both.
     */
    private static final int CHK_FLG_ZERO = 2;    //! 0?
    private static final int CHK_FLG_NULL_ZERO = 3;    //! null or 0?
    
    /**
     * Messages this controller posts to itself. Each has exactly one listener, registered in
     * initListener.
     */
    public enum MON_MW_MSG implements SJctrNotifyState {
        /** 定期更新 */
        UPD_REALTIME,
        /** 表示オブジェクト編集 */
        SELECT_EDT_DISPOBJ,
        /** 性能情報表示範囲変更 */
        SELECT_CHG_DISPTERM,
        /** グラフ追加 */
        SELECT_ADD_GRAPH,
        /** グラフ削除 */
        SELECT_DELETE_GRAPH,
        /** MPリンク押下 */
        SELECT_MP_LINK
    }
    
    /**
     * Passes the display ID to the superclass only. Models and listeners are set up by the
     * no-argument constructor.
     */
    public SJctrMonitorWindowDC(int dispid) throws SJcException {
        super(dispid);
    }
    
    public SJctrMonitorWindowDC()
            throws SJcException {
        this(DISP_ID);
        // Models are created before listeners are registered. The handlers look up COM_GRAPH_INFO
        // and its panel list, which initDataModel creates.
        initDataModel();
        initListener();
    }

    /**
     * リスナー制御を行います。<BR>
     * 　1、表示範囲変更<BR>
     * 　2、グラフ追加<BR>
     * 　3、ダイアログ閉じる<BR>
     * 　4、グラフ削除<BR>
     * 　5、表示オブジェクト編集<BR>
     * 　6、定期更新<BR>
     * 　7、MPリンク押下<BR>
     */
    private void initListener() {
        
        // 表示範囲変更リスナー制御
        addMessageEventListener(MON_MW_MSG.SELECT_CHG_DISPTERM,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_CHG_DISPTERM Start");
                        // Every handler in initListener starts the same way: it clears each
                        // panel's Y-scale init flag and resets the anchor to -1. This keeps a flag
                        // or anchor set by an earlier update from carrying into the next one.
                        initYScaleComboFlg();
                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        doSelectChangeDisplayTerm();
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_CHG_DISPTERM End");
                    }
                });
        // グラフ追加リスナー制御
        addMessageEventListener(MON_MW_MSG.SELECT_ADD_GRAPH,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_ADD_GRAPH Start");
                        initYScaleComboFlg();
                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        doSelectAddGraph();
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_ADD_GRAPH End");
                    }
                });
        // ダイアログ閉じるリスナー制御
        addMessageEventListener(DIALOG_MSG.EXIT,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "DIALOG_MSG.EXIT Start");
                        @SuppressWarnings("unchecked")
                        Map<String,List<?>> param = (Map<String, List<?>>) event.getNofifyObject();
                        initYScaleComboFlg();

                        // The three exit handlers are tried in order and stop at the first one
                        // that finds its own non-empty list. A result holding term-change data is
                        // therefore never also treated as an add or an edit.
                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        //１、Dialogからの起動による表示範囲変更
                        boolean exec = exitChangeGraphTerm(param);
                        //２、グラフ追加
                        if (!exec) {
                            exec = exitAddGraph(param);
                        }
                        
                        //３、グラフ編集
                        if (!exec) {
                            exec = exitEditGraphObject(param);
                        }

                        logUty.putlog("doMessageAction", "DIALOG_MSG.EXIT End");
                    }
                });
        // グラフ削除リスナー制御
        addMessageEventListener(MON_MW_MSG.SELECT_DELETE_GRAPH,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_DELETE_GRAPH Start");
                        initYScaleComboFlg();

                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        doSelectDeleteGraph();
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_DELETE_GRAPH End");
                    }
                });
        // 表示オブジェクト編集リスナー制御
        addMessageEventListener(MON_MW_MSG.SELECT_EDT_DISPOBJ,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_EDT_DISPOBJ Start");
                        initYScaleComboFlg();

                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        doSelectEditGraphObj();
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_EDT_DISPOBJ End");
                    }
                });
        // 定期更新リスナー制御
        addMessageEventListener(MON_MW_MSG.UPD_REALTIME,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "MON_MW_MSG.UPD_REALTIME Start");
                        initYScaleComboFlg();

                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        doUpdateRealTime();
                        logUty.putlog("doMessageAction", "MON_MW_MSG.UPD_REALTIME End");
                    }
                });
        // MPリンク押下リスナー制御
        addMessageEventListener(MON_MW_MSG.SELECT_MP_LINK,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_MP_LINK Start");
                        initYScaleComboFlg();

                        setInitAnchor(FLG_NOT_INIT_ANCHOR_PANEL);
                        doSelectMpLink();
                        logUty.putlog("doMessageAction", "MON_MW_MSG.SELECT_MP_LINK End");
                    }
                });
    }

    /**
     * 縦軸コンボ選択状態の制御を行います<BR>
     * 各制御処理の開始時に実行される処理<BR>
     */
    private void initYScaleComboFlg() {
        // Relies on the panel list created in initDataModel and resets KEY_INIT_YSCALE_FLG to
        // false in all four panel maps.
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> graphPanels = (List<Map<String, Object>>) graphInfo
                .getManageData().getData(KEY_GRAPH_PANEL);
        for (Map<String, Object> graphPanel : graphPanels) {
            graphPanel.put(KEY_INIT_YSCALE_FLG, new Boolean(false));
        }
    }
    
    /**
     * 定期更新処理です<BR>
     * 取得フラグを設定して再描画します<BR>
     */
    protected void doUpdateRealTime() {
        // Only records the request. The refetch happens when getDataObject next runs and sees
        // GETDATAFLG_REALTIME.
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
        
        // 定期更新の取得フラグを設定
        graphInfo.getManageData().setData(KEY_GETDATA_FLG, new Integer(GETDATAFLG_REALTIME));

        setDirtyAll();
    }

    /**
     * 　最終表示期日の取得<BR>
     * <BR>
     * ＠return
     */
    private Date getPrevEndDate() {
        
        // Returns null when no x-axis labels exist yet, as before the first fetch. A last label
        // that does not parse raises 107001 instead of returning null.
        Date prevEndDate = null;
        SJctrSimpleDataModel graphInfo =
                (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
        @SuppressWarnings("unchecked")
        List<String> xdatas =
                (List<String>)graphInfo.getManageData().getData(KEY_X_DATE_LIST);
        if (xdatas != null && xdatas.size() > 0) {
            prevEndDate =
                    SJctrMonitorPerformanceUtility.getStringToDate(
                            xdatas.get(xdatas.size() - 1), logUty);
            if(prevEndDate == null) {
                logUty.putlog("getPrevEndDate", "prevEndDate = null");
                SJctrError err =
                        new SJctrError(51, 22, 107001);
                throw err.createException();
            }
        }
        
        return prevEndDate;
    }
    
    /**
     * 監視オプションを再取得し、リアルタイム更新が可能かチェックします<BR>
     * <BR>
     * 処理概要<BR>
     * 1、監視オプション再取得<BR>
     * 2、監視状態が無効->エラー<BR>
     * 3、前回とインターバルが異なる->エラー<BR>
     * 4、性能情報短期が無い->エラー<BR>
     */
    private void checkRealTimeUpdate() {
        
        // 1、監視オプション再取得
        getMonitoringOption();
        // Refetches the monitoring option into the controller before reading it, so the checks
        // below see the current settings.
        MonMonitoringInfoLDKC monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
        
        // 2、監視状態が無効の場合->エラー
        if (!monitoringInfo.isStatus()) {
            logUty.putlog("doUpdateRealTime", "monitoringInfo.isStatus = false");
            SJctrError err =
                    new SJctrError(51, 22, 105113);
            throw err.createException();
        } 
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
        Integer intervalObj = (Integer)graphInfo.getManageData().getData(KEY_INTERVAL);
        
        // 3、前回とのインターバル変更チェック
        int interval = intervalObj*60;
        // checkConstructData stored COM_INTERVAL as the monitoring interval divided by 60, so it
        // is multiplied back here. For example, a stored 5 gives 300, which must equal the current
        // interval; otherwise the same 105113 error is raised as for a disabled monitor.
        if (interval != monitoringInfo.getInterval()) {
            logUty.putlog("doUpdateRealTime", "changed interval");
            SJctrError err =
                    new SJctrError(51, 22, 105113);
            throw err.createException();
        }
        // Real-time mode takes its end date from the short-range info, so a missing short range is
        // treated as not updatable.
        if (!monitoringInfo.getShortRangeInfo().isExist()){
            // 性能情報短期が無ければエラー
            logUty.putlog("doUpdateRealTime", "isExist = false");
            SJctrError err =
                    new SJctrError(51, 22, 105113);
            throw err.createException();
        }
        
    }
    
    /**
     * グラフパネルに表示オブジェクトを追加します<BR>
     * <BR>
     * 
     * 処理概要<BR>
     * 1、グラフに表示しているオブジェクトはMAX16<BR>
     * 　　以上 -> エラー<BR>
     * 　　未満 後続<BR>
     * 2、ユニット種別が未設定の表示パネルのNoを取得<BR>
     * 3、グラフ表示パネル追加ダイアログ表示を指示<BR>
     * <BR>
     */
    protected void doSelectAddGraph() {
        
        // Counts objects across all panels, not per panel. With 16 or more objects already shown,
        // adding a panel is refused.
        List<Map<String, Object>> graphDatas =  getGraphDataObject();
        if (graphDatas.size() >= 16) {
            // グラフ表示可能件数(16)に達しているのでエラー
            logUty.putlog("doSelectAddGraph", "monitor object max");
            SJctrError err =
                    new SJctrError(51, 22, 105110);
            throw err.createException();
        }
        
        // 2、ユニット種別が未設定の表示パネルのNoを取得
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // If no panel has a null unit type, the loop leaves graphNo at 0. updateButton disables
        // the add button in that state.
        int graphNo = 0;
        List<Map<String, Object>> graphPnlInfos = getGraphPanelObject();
        // Picks the lowest-numbered free panel. For example, with panels 0 and 1 in use and panel
        // 2 free, graphNo is 2.
        for(int cnt = 0; cnt < MAX_GRAPH; cnt++) {
            Map<String, Object> graphPnlInfo = graphPnlInfos.get(cnt);
            String unit = (String)graphPnlInfo.get(KEY_UNIT_TITLE);
            if(unit == null) {
                graphNo = cnt;
                break;
            }
        }
        Integer dispModeObj = (Integer)getDataObjectModel(KEY_GRAPH_INFO).getManageData().getData(KEY_DISPLAY_MODE);
        if (dispModeObj == null) {
            logUty.putlog("doSelectAddGraph", "dispModeObj = null");
            SJctrError err =
                    new SJctrError(51, 22, 107004);
            throw err.createException();
        }
        
        int dispMode = dispModeObj.intValue();
        // A display mode of 0 is passed through unchanged. Any other mode becomes the 1-based
        // number of the panel being added, so graphNo 2 gives 3.
        if (dispMode == 0) {
            dispMode = 0;
        }
        else {
            dispMode = graphNo+1;           //表示パターン画像用
        }
        // 取得表示オブジェクト数
        List<Integer> numList = new ArrayList<Integer>();
        // The dialog receives every value as a single-element list: the current object count, the
        // 0-based panel number and the display mode.
        numList.add(new Integer(graphDatas.size()));
        param.put("KEY_OBJECT_NUM", numList);
        // パネル及び表示モードを設定
        List<Integer> noList = new ArrayList<Integer>();
        noList.add(new Integer(graphNo));
        param.put("KEY_EDT_GRAPH_PANEL_NO", noList);
        
        List<Integer> dispList = new ArrayList<Integer>();           
        dispList.add(new Integer(dispMode)); 
        param.put("KEY_DISPLAY_MODE", dispList);  

        // ３、グラフ表示パネル追加ダイアログ表示指示
        SJctrRelatedDispDataObject newRelated =
                createDialog(SJctrAddNewGraphDC.class, param);
        // Nothing is fetched here. The dialog's result is handled when DIALOG_MSG.EXIT arrives and
        // exitAddGraph finds KEY_ADD_SELECT_OBJ.
        addUpdateDisp(newRelated);
        
    }

    /**
     * 　表示範囲変更実行処理です<BR>
     * 
     * 　大まかな処理の流れは、<BR>
     *   1、監視オプションの取得を行う<BR>
     *   2、性能情報表示範囲設定画面表示指示を行う<BR>
     * <BR>
     */
    protected void doSelectChangeDisplayTerm() {
        
        // 1、監視オプション取得しDCに反映
        SJctrMonitorPerformanceUtility.reqMonMonitoringModel(this,
                "KEY_MONITORING_OPTION_EDITRANGE", logUty);
        // ２、性能情報表示範囲設定画面表示
        SJctrRelatedDispDataObject newRelated =
                createDialog(SJctrChgGraphDispTermDC.class, null);

        // updateEditTimeRangeData reads the monitoring option requested above under
        // KEY_MONITORING_OPTION_EDITRANGE after the dialog closes.
        addUpdateDisp(newRelated);
        
    }
    
    /**
     * 表示オブジェクト編集処理です<BR>
     * 対象グラフパネルの表示オブジェクトを渡して<BR>
     * 表示オブジェクト編集ダイアログ表示を指示します<BR>
     */
    protected void doSelectEditGraphObj() {
        
        //　編集対象のグラフパネルＮｏ取得
        Integer graphNoObj = (Integer)getManageData().getData(KEY_EDT_GRAPH_PANEL_NO);

        // The panel number comes from this controller's manage data, where the graph model
        // listener copied it when the edit event arrived.
        if (graphNoObj == null) {
            logUty.putlog("initListener",
                    "SELECT_DELETE_GRAPH:graphNoObj = null");
            SJctrError err =
                    new SJctrError(51, 22, 107004);
            throw err.createException();
        }

        // Converts the 1-based panel number to a 0-based index. For example, 1 becomes 0, while 0
        // or 5 falls outside 0..3 and raises 107004.
        int graphNo = graphNoObj.intValue() - 1;
        
        if (!(graphNo < MAX_GRAPH && graphNo >= 0)) {
            //　該当するグラフパネルがない
            logUty.putlog("initGraphPanelInfo",
                    "graphPnlInfo or graphPanel Error");
            SJctrError err =
                    new SJctrError(51, 22, 107004);
            throw err.createException();
        }
        
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        
        // 対象パネルに表示中のオブジェクトを取得
        List<SJctrSelectedObjectInfo> selList = new ArrayList<SJctrSelectedObjectInfo>();
        List<Map<String, Object>> graphDatas = getGraphDataObject();
        // Entries without a panel number are logged and skipped rather than failing the edit.
        for (Map<String, Object> graphData : graphDatas) {
            Integer dataNo = (Integer)graphData.get(KEY_GRAPH_PANEL_NO);
            if (dataNo == null) {
                logUty.putlog("doSelectEditGraphObj", "dataNo = null");
                continue;
            }
            if (dataNo.intValue() == graphNo) {
                @SuppressWarnings("unchecked")
                Map<String, Object> listData = (Map<String, Object>)graphData.get(KEY_LIST_DATA);
                SJctrSelectedObjectInfo selInfo = (SJctrSelectedObjectInfo)listData.get(KEY_ROWDATA);
                selList.add(selInfo);
            }
        }
        param.put("KEY_SELECT_OBJ", selList);
        
        // 対象パネル以外の表示オブジェクト数
        List<Integer> numList = new ArrayList<Integer>();
        // The dialog gets the number of objects on the other panels. For example, 10 objects in
        // total with 3 on this panel gives 7.
        numList.add(new Integer(graphDatas.size() - selList.size()));
        param.put("KEY_OBJECT_NUM", numList);
        
        List<Integer> noList = new ArrayList<Integer>();
        noList.add(new Integer(graphNo));
        param.put("KEY_EDT_GRAPH_PANEL_NO", noList);
        
        // 表示オブジェクト編集ダイアログ表示指示
        SJctrRelatedDispDataObject newRelated =
                createDialog(SJctrEditGraphDispObjDC.class, param);
        // The edited selection comes back through DIALOG_MSG.EXIT to exitEditGraphObject.
        addUpdateDisp(newRelated);
    }
    
    /**
     * 表示オブジェクト削除処理です<BR>
     * <BR>
     * 処理概要：<BR>
     * 1、対象グラフパネルとそのグラフデータを削除<BR>
     * 2、表示モードが0以外の場合は表示モードを更新<BR>
     * 3、リアルタイム表示でグラフデータが残る場合は再取得を指示<BR>
     * 　　それ以外は表示モードを直接設定<BR>
     * 4、ボタン状態の調整<BR>
     */
    protected void doSelectDeleteGraph() {
            
        //　削除対象のグラフパネルＮｏ取得
        Integer graphNoObj = (Integer)getManageData().getData(KEY_EDT_GRAPH_PANEL_NO);

        // Uses the same 1-based panel number source and the same range check as
        // doSelectEditGraphObj.
        if (graphNoObj == null) {
            // グラフパネルＮｏが取得できない
            logUty.putlog("initListener",
                    "SELECT_DELETE_GRAPH:graphNoObj = null");
            SJctrError err =
                    new SJctrError(51, 22, 107004);
            throw err.createException();
        }

        int graphNo = graphNoObj.intValue() - 1;
        
        if (!(graphNo < MAX_GRAPH && graphNo >= 0)) {
            //　該当するグラフパネルがない
            logUty.putlog("initGraphPanelInfo",
                    "graphPnlInfo or graphPanel Error");
            SJctrError err =
                    new SJctrError(51, 22, 107004);
            throw err.createException();
        }
        
        // The display mode is checked before any panel is cleared, so a missing mode leaves the
        // panels as they were.
        Integer dispModeObj = (Integer)getDataObjectModel(KEY_GRAPH_INFO).getManageData().getData(KEY_DISPLAY_MODE);
        if (dispModeObj == null) {
            logUty.putlog("doSelectAddGraph", "dispModeObj = null");
            SJctrError err =
                    new SJctrError(51, 22, 107004);
            throw err.createException();
        }
        
        //########### 削除動作 #############
        try {
            //　指定したグラフパネルを初期化
            initGraphPanelInfo(graphNo);

            //　リストデータを削除
            initGraphListData(graphNo);

            // 表示範囲設定を取得
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            
            // Read after initGraphListData, so the size counts only the objects left after the
            // deletion.
            List<Map<String, Object>> graphDatas = getGraphDataObject();

            int dispMode = dispModeObj.intValue();

            // 表示モードが0の場合は変更しない
            if (dispMode != 0) {
                // Mode 0 is kept as it is. Any other mode moves to a remaining panel, computed
                // after this panel's unit type has been cleared.
                dispMode = updateDispMode(graphNo);
            }

            SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
                      
            // With a selected range, or with no objects left, nothing needs fetching, so the new
            // mode is applied at once and both update flags are set. Otherwise the mode is cached
            // and GETDATAFLG_DELETE makes the real-time path fetch first and then apply it.
            if (termInfo.isSelectTerm() || graphDatas.size() <= 0) {
                // 表示モードを直接設定して再描画
                graphInfo.getManageData().setData(KEY_DISPLAY_MODE, new Integer(dispMode));
                graphInfo.getManageData().setData(KEY_UPDATE_FLG, new Boolean(true));
                graphInfo.getManageData().setData(KEY_DISP_UPDATE_FLG, new Boolean(true));
            }
            else {
                // リアルタイム表示の場合は再取得時に表示モードを反映する
                List<Integer> modeList = new ArrayList<Integer>();
                modeList.add(new Integer(dispMode));
                // updateRealTimeUpdateData reads this cached single-element list when it handles
                // GETDATAFLG_DELETE.
                putCache("KEY_DISPLAY_MODE", modeList);    
                graphInfo.getManageData().setData(KEY_GETDATA_FLG,
                        new Integer(GETDATAFLG_DELETE));
            }

            // ボタン状態の調整
            updateButton();

            // 変更が行われた場合はNotifyをセット
            setDirtyAll();
        } catch (SJcException e) {

            // Any SJcException from the deletion steps is rethrown after conversion with 107015.
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    e,
                    107015);
        }
     
    }

    /**
     * 
     * 表示モードの更新です<BR>
     * 
     * 処理概要：<BR>
     * 1、削除対象パネル以前の段で表示中のパネルを検索<BR>
     * 　　あり -> そのパネルNo+1<BR>
     * 2、削除対象パネル以降の段で表示中のパネルを検索<BR>
     * 　　あり -> そのパネルNo+1<BR>
     * 3、どちらもない場合は指定パネルNo+1<BR>
     * <BR>
     * @return 表示モード
     */
    private int updateDispMode(int graphNo) {
        // Expects graphNo in 0..3, with the panel at graphNo already cleared by
        // initGraphPanelInfo.
        List<Map<String, Object>> graphPnls = getGraphPanelObject();

        // Searches downward from graphNo for a panel that still has a unit type and returns that
        // panel's 1-based number. For example, with panels 0 and 2 in use, deleting 2 clears it,
        // panel 1 is free and panel 0 has a unit, so the mode is 1.
        int searchNo  = graphNo;
        int dispMode = 0;
        
        // 指定NO以前の段で該当するものがないか
        for (;searchNo >= 0; searchNo--) {
            Map<String, Object> graphPnl = graphPnls.get(searchNo);
            String unit = (String)graphPnl.get(KEY_UNIT_TITLE);
            if (unit != null) {
                dispMode = searchNo+1;
                break;
            }
        }
        
        // The search goes upward only when nothing was found below. For example, deleting panel 0
        // while panel 2 is in use finds panel 2 and returns 3.
        if (dispMode == 0) {
            // 指定NO以降で該当するものがないか
            for (searchNo = graphNo; searchNo < MAX_GRAPH; searchNo++) {
                Map<String, Object> graphPnl = graphPnls.get(searchNo);
                String unit = (String)graphPnl.get(KEY_UNIT_TITLE);
                if (unit != null) {
                    dispMode = searchNo+1;
                    break;
                }
            }
        }
        
        // When no panel is left in use, the mode becomes the deleted panel's own 1-based number.
        if (dispMode == 0) {
            // 全て存在しない
            dispMode = graphNo+1;
        }
    
        return dispMode;
        
    }

    /**
     * MPリンク処理です<BR>
     * <BR>
     * 処理概要：<BR>
     * 1、選択されたMP名を取得<BR>
     * 2、監視オプションを再取得し、取得期間を求める<BR>
     * 3、表示オブジェクトから該当MPを検索<BR>
     * 4、LDEVニックネーム、MPのオーナー情報を取得<BR>
     * 5、MPプロパティダイアログ表示を指示<BR>
     */
    protected void doSelectMpLink() {
        
        // Values reach the MP properties dialog as lists, keyed by the public constants and by
        // class names.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        
        // 表示対象のMP情報
        List<String> viewMp = new ArrayList<String>();
        
        String objectString =
                (String) getManageData().getData(KEY_VIEW_SELECT_MP);
        // 選択文字列からMP名を取得
        String mpNoObj = changeSelectedStr(objectString);
        
        // The text before " [" in the selected string serves both as the MP name matched against
        // object names and as the value shown in the dialog.
        viewMp.add(mpNoObj);
            
        // 監視オプションを再取得する
        MonMonitoringInfoLDKC monitoringInfo = getMonitoringInfoNoParam();
        // The monitoring option is fetched directly with caching off. A disabled monitor raises
        // 105113.
        if (!monitoringInfo.isStatus()) {
            logUty.putlog("doSelectMpLink", "monitoringInfo.isStatus = false");
            SJctrError err = new SJctrError(51, 22, 105113);
            throw err.createException();
        }
        
        // 短期の最終期日とその1インターバル前を取得期間とする
        Date endDate = monitoringInfo.getShortRangeInfo().getEndDate();
        int interval = monitoringInfo.getShortRangeInfo().getInterval();
        
        // The owner query covers one short-range interval that ends at the short-range end date,
        // with the interval multiplied by 1000 for millisecond arithmetic. For example, an
        // interval of 60 and an end of 10:05 give 10:04 to 10:05.
        Date preEndDate = new Date(endDate.getTime() - (interval * 1000));
        
        SJctrComUtility util = getComUtility();
        // Builds the period text shown in the dialog: the start, the BAR guidance string and the
        // end, separated by spaces.
        String getOwnerInfoTerm = SJctrMonitorPerformanceUtility.getDateToString(preEndDate)
                + " " + SJctrOptionMonitorGuidance
                .getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.BAR)
                + " " + SJctrMonitorPerformanceUtility.getDateToString(endDate);
        List<String> getOwnerInfoTermList = new ArrayList<String>();
        getOwnerInfoTermList.add(getOwnerInfoTerm);
        
        // The argument object is created with the period only. The loop below fills in the
        // cluster, MPPCB number and MP number from the matching object.
        HIHsmPhysicalOwnerUseRateArgInfo ownerParam
        = new HIHsmPhysicalOwnerUseRateArgInfo(1, preEndDate, endDate, 1);
        
        // 表示グラフの中から該当するMPを検索
        List<Map<String, Object>> graphDatas = getGraphDataObject();
        
        SJmoMPCompositionInfo equalMP = null;
        // The first object whose name equals the MP name wins. Its row object is cast to
        // SJmoMPCompositionInfo, so the matching object must carry that type.
        for (Map<String, Object> graphData : graphDatas) { 
            @SuppressWarnings("unchecked")
            Map<String, Object> listData = (Map<String, Object>)graphData.get(KEY_LIST_DATA);
            SJctrSelectedObjectInfo selInfo = (SJctrSelectedObjectInfo)listData.get(KEY_ROWDATA);
            
            // オブジェクト名が選択されたMPと一致するか
            // 一致するものが見つかった時点でループ終了とする
            if (selInfo.getObjectName().equals(mpNoObj)) {
                equalMP = (SJmoMPCompositionInfo)selInfo.getRowObject();
                // 先頭の引数は0固定
                ownerParam.setAllParam(0 , equalMP.getCluster(), equalMP.getMppcbNum(), equalMP.getNumber());
                break;
            }
        }
        
        // 該当するMPが無い場合はエラー
        if (equalMP == null) {
            // If no displayed object matches, 107001 is raised before any further fetch.
            logUty.putlog("doSelectMpLink", "equalMP is null");
            SJctrError err = new SJctrError(51, 22, 107001);
            throw err.createException();
        }
        
        // ＬＤＥＶニックネーム取得
        List<SJmoLdevNicknameInfo> ldevNameList = getLDEVNickName();
        
        // 当該MPのオーナー情報を取得
        List<MonitorElementInfo> ownerDetailList = new ArrayList<MonitorElementInfo>();
        
        MonitorInfoCollection ownerInfo = getMonitoringInfoInParam(ownerParam);
        // Only the first element of the returned collection is passed on.
        ownerDetailList.add(ownerInfo.get(0));
        
        // ダイアログへ渡すデータ設定
        param.put(KEY_VIEW_MP_INFO, viewMp);
        param.put(KEY_GET_TERM, getOwnerInfoTermList);
        // Owner data and LDEV nicknames are keyed by the class names of HIHsmPhysicalOwnerUseRate
        // and SJmoLdevNicknameInfo.
        param.put(HIHsmPhysicalOwnerUseRate.class.getName(), ownerDetailList);
        param.put(SJmoLdevNicknameInfo.class.getName(), ldevNameList);
        
        // MPプロパティダイアログ表示指示
        SJctrRelatedDispDataObject newRelated =
                createDialog(SJctrMPPropertiesDialogDC.class, param);

        addUpdateDisp(newRelated);
    }
    
    /**
     * グラフパネルの取得とNULLチェックです<BR>
     * 
     * @return
     */
    private List<Map<String, Object>> getGraphPanelObject() {
        
        // The panel list must exist with exactly MAX_GRAPH entries, as created in initDataModel,
        // or 107001 is raised. Callers then index it 0..3 without further checks.
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> graphPnlInfo = (List<Map<String, Object>>) graphInfo
                .getManageData().getData(KEY_GRAPH_PANEL);
        if(graphPnlInfo == null || graphPnlInfo.size() != MAX_GRAPH) {
            logUty.putlog("initGraphPanelInfo", "graphPnlInfo = null");
            SJctrError err =
                    new SJctrError(51, 22, 107001);
            throw err.createException();
        }
        return graphPnlInfo;
        
    }
    
    /**
     * グラフデータの取得とNULLチェックです<BR>
     * <BR>
     * @return
     */
    private List<Map<String, Object>> getGraphDataObject() {
        
        // Returns the stored list itself, so callers that add or remove entries change the model's
        // data directly.
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
        
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> graphDatas = (List<Map<String, Object>>) graphInfo
                .getManageData().getData(KEY_GRAPH_DATA);
        
        if (graphDatas == null) {
            logUty.putlog("initGraphPanelInfo", "graphDatas = null");
            SJctrError err =
                    new SJctrError(51, 22, 107001);
            throw err.createException();
        }
        
        return graphDatas;
        
    }
    
    /**
     * 指定したグラフパネルの初期化です<BR>
     * <BR>
     * 　動作：オブジェクト削除動作で使用<BR>
     */
    private void initGraphPanelInfo(int graphPanel) {
        
        List<Map<String, Object>> graphPnlInfo = getGraphPanelObject();
        Map<String, Object> graphPnl = graphPnlInfo.get(graphPanel);
        
        // 表示パネルのユニット種別をnull設定
        // 表示パネルの経過プロットデータをnull設定
        graphPnl.put(KEY_UNIT_TITLE, null);
        // Clearing the unit type frees the panel for the add button and for updateDispMode.
        // Clearing the start date means the next real-time fill of this panel counts its points
        // afresh.
        graphPnl.put(KEY_OLD_PROT_DATE, null);
        
    }
    
    /**
     * 指定したグラフパネルのリストデータを初期化です<BR>
     * <BR>
     * 処理概要<BR>
     * 1、グラフデータから該当グラフパネルのデータを削除<BR>
     * 
     * @param graphPanel
     */
    private void initGraphListData(int graphPanel) {
        List<Map<String, Object>> graphDatas = getGraphDataObject();
        
        //　削除対象のグラフパネルに該当するデータを検索し削除
        int datasSize = graphDatas.size();
        // Iterates from the end so that removing an entry does not shift the indices still to be
        // visited.
        for(int cnt = datasSize - 1; cnt >= 0; cnt--) {
            Map<String, Object> graphData = graphDatas.get(cnt);
            Integer dataNo = (Integer)graphData.get(KEY_GRAPH_PANEL_NO);
            // An entry without a panel number is logged and kept.
            if (dataNo == null) {
                logUty.putlog("initGraphPanelInfo", "dataNo = null");
            }
            else if (dataNo.intValue() == graphPanel) {
                graphDatas.remove(cnt);
            }
        }
        
    }
    
    /**
     * 表示範囲変更ダイアログ閉じる後処理です<BR>
     * 
     * 処理概要：<BR>
     *　　dataobjectより起動引数を取得<BR>
     * 　　取得なし　-> 規定外のダイアログ<br>
     * 　　当動作を抜ける<br>
     * 　　取得あり <br>
     * 　　DCのdataobjectに取得内容を設定<br>
     * 　　　取得フラグを設定して再描画<BR>
     * @return　OK（規定内）、NO(規定外)
     */
    private boolean exitChangeGraphTerm(Map<String, List<?>> param) {

        // Returns false with no side effects unless the map holds a non-empty
        // KEY_CHG_SEL_DISP_TERM list, which lets the next exit handler try.
        boolean ret = false;
        @SuppressWarnings("unchecked")
        List<SJctrSelectDispTermInfo> termLists =
                (List<SJctrSelectDispTermInfo>)param.get(KEY_CHG_SEL_DISP_TERM);
        if(termLists == null || termLists.size() == 0) {
            // 規定外のダイアログ
            return ret;
        }
        // The term list is cached for updateEditTimeRangeData, which runs when getDataObject sees
        // GETDATAFLG_EDITRANGE.
        putCache(KEY_CHG_SEL_DISP_TERM, termLists);
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
        
        // グラフパネルの性能情報再取得＋再描画動作が行われる
        graphInfo.getManageData().setData(KEY_GETDATA_FLG,
                new Integer(GETDATAFLG_EDITRANGE));

        // 変更が行われた場合はNotifyをセット
        setDirtyAll();
        ret = true;

        return ret;
    }
    
    /**
     * グラフ表示パネル追加ダイアログ閉じる後処理です<BR>
     * 
     * 処理概要：<BR>
     * 　dataobjectより起動引数を取得<BR>
     * 　　取得なし　-> 規定外のダイアログ<br>
     * 　　当動作を抜ける<br>
     * 　　取得あり <br>
     * 　　DCのdataobjectに取得内容を設定<br>
     * <br>
     * @return　OK（規定内）、NO(規定外)
     */
    private boolean exitAddGraph(Map<String, List<?>> param) {
        
        // Returns false with no side effects unless KEY_ADD_SELECT_OBJ holds a non-empty list.
        boolean ret = false;
        @SuppressWarnings("unchecked")
        List<SJctrSelectedObjectInfo> addLists =
                (List<SJctrSelectedObjectInfo>)param.get(KEY_ADD_SELECT_OBJ);
        
        if(addLists == null || addLists.size() == 0) {
            // 規定外のダイアログ
            return ret;
        }

        // グラフの性能情報再取得＋グラフパネルの新規設定＋再描画動作が行われる
        putCache(KEY_ADD_SELECT_OBJ, addLists);
        @SuppressWarnings("unchecked")
        List<Integer> nolist = (List<Integer>)param.get("KEY_EDT_GRAPH_PANEL_NO");
        // The panel number and display mode lists are copied into the cache unchanged.
        // updateAddGraphData rejects them there if they are null or empty.
        putCache("KEY_EDT_GRAPH_PANEL_NO", nolist);
              
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
        
        @SuppressWarnings("unchecked")
        List<Integer> modeList =
                (List<Integer>)param.get("KEY_DISPLAY_MODE");
        putCache("KEY_DISPLAY_MODE", modeList);    
              
        // The fetch, the panel setup and the button update all happen later in updateAddGraphData.
        graphInfo.getManageData().setData(KEY_GETDATA_FLG, new Integer(GETDATAFLG_ADDGRAPH));

        // 変更が行われた場合はNotifyをセット
        setDirtyAll();
        ret = true;
        
        return ret;
    }
    
    /**
     * グラフ表示オブジェクト編集ダイアログ閉じる後処理<br>
     * 
     * 処理概要：<br>
     * 　dataobjectより起動引数を取得<br>
     * 　　取得なし　-> 規定外のダイアログ<br>
     * 　　当動作を抜ける<br>
     * 　　取得あり <br>
     * 　　DCのdataobjectに取得内容を設定<br>
     * @return　OK（規定内）、NO(規定外)
     */
    private boolean exitEditGraphObject(Map<String, List<?>> param) {
        
        // Follows the same pattern as exitAddGraph but is keyed by KEY_EDIT_SELECT_OBJ and carries
        // no display mode.
        boolean ret = false;
        @SuppressWarnings("unchecked")
        List<SJctrSelectedObjectInfo> addLists =
                (List<SJctrSelectedObjectInfo>)param.get(KEY_EDIT_SELECT_OBJ);
        
        if(addLists == null || addLists.size() == 0) {
            // 規定外のダイアログ
            return ret;
        }

        // グラフの性能情報再取得＋グラフパネルの新規設定＋再描画動作が行われる
        putCache(KEY_EDIT_SELECT_OBJ, addLists);
        @SuppressWarnings("unchecked")
        List<Integer> nolist = (List<Integer>)param.get("KEY_EDT_GRAPH_PANEL_NO");
        putCache("KEY_EDT_GRAPH_PANEL_NO", nolist);
        
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
        // updateEditObjectData reads the cached list and panel number when it handles this flag.
        graphInfo.getManageData().setData(KEY_GETDATA_FLG, new Integer(GETDATAFLG_EDITOBJ));

        // 変更が行われた場合はNotifyをセット
        setDirtyAll();
        ret = true;

        return ret;
    }
    
    /**
     * MPプロパティダイアログ閉じる後処理です<BR>
     * 
     * 処理概要<BR>
     * 1、データ取得フラグを設定<BR>
     * ２、再描画指示<BR>
     * 
     * @return　常にtrue
     */
    private boolean exitMpPropertyDialog(Map<String, List<?>> param) {
        
        // Ignores the parameter map and returns true. The flag sends the next getDataObject call
        // through updateRealTimeUpdateData.
        boolean ret = false;
            
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
        
        graphInfo.getManageData().setData(KEY_GETDATA_FLG,
                new Integer(GETDATAFLG_MPPROPCLOSE));

        // 変更が行われた場合はNotifyをセット
        setDirtyAll();
        ret = true;
        
        return ret;
    }
    
    /**
     * 表示範囲設定を取得<BR>
     * <BR>
     * @return
     */
    public SJctrSelectDispTermInfo getSelectDispTermInfo() {
        // Delegates to SJctrMonitorPerformanceUtility with this controller and its logger.
        return SJctrMonitorPerformanceUtility.getSelectDispTermInfo(this, logUty);
    }
    
    /**
     * DataObject初期化です<BR>
     * 　1、グラフ表示領域（COM_GRAPH_INFO）、フッター<BR>
     * 　2、ボタン　系統<BR>
     * 　3、MPリンク押下　モデル<BR>
     */
    private void initDataModel() {
        
        // 1、グラフ表示領域
        SJctrSimpleDataModel graphInfo = new SJctrSimpleDataModel() {
            // Requests for the graph model's data object are routed to this controller's
            // getDataObject, which runs any pending fetch before it returns the manage data.
            @Override
            public Object getDataObject(SJctrDataObject inputObject) {
                SJctrMonitorWindowDC mwdc = (SJctrMonitorWindowDC)getDataController();
                return mwdc.getDataObject();
            }
        };
        // Objects set on the graph model carry an event type, a 1-based panel number and a display
        // mode. Values that are not SJctrDataObject, or that have no event type, are ignored.
        graphInfo.addObjectSetListener(new SJctrObjectSetListener(){
            @Override
            public void doAction(Object setObject) {
                if (setObject instanceof SJctrDataObject) {
                    SJctrDataObject data = (SJctrDataObject)setObject;
                    Integer eventType = (Integer)data.getData(KEY_EVENT_TYPE);                   
                    if (eventType != null) {
                        int event = eventType.intValue();
                        // The panel number is stored in this controller's manage data, where the
                        // delete and edit handlers read it. A null number leaves the previous
                        // value in place.
                        Integer graphNo = (Integer)data.getData(KEY_EDT_GRAPH_PANEL_NO);
                        if (graphNo != null) {
                            getManageData().setData(KEY_EDT_GRAPH_PANEL_NO, graphNo);
                        }
                        SJctrSimpleDataModel graphInfo =
                                (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
                        // The display mode is copied as given, including null. doSelectDeleteGraph
                        // and doSelectAddGraph raise 107004 when they find no mode.
                        graphInfo.getManageData().setData(KEY_DISPLAY_MODE, data.getData(KEY_DISPLAY_MODE));
                        // Events 1, 2 and 3 fire the delete, edit and real-time update messages.
                        // The panel number and mode are stored first so that those handlers can
                        // read them.
                        switch(event) {
                        case EVENT_DELETEGRAPH:
                            fireMessageEvent(MON_MW_MSG.SELECT_DELETE_GRAPH);
                            break;
                        case EVENT_EDITGRAPHOBJ:
                            fireMessageEvent(MON_MW_MSG.SELECT_EDT_DISPOBJ);
                            break;
                        case EVENT_POLLINGUPDATE:
                            fireMessageEvent(MON_MW_MSG.UPD_REALTIME);
                            break;
                        default:
                            break;
                        }
                    }
                }
            }            
        });
        addDataObjectModel(KEY_GRAPH_INFO, graphInfo);
        
        // Creates four empty panel maps with a null start date and unit type. getGraphPanelObject
        // requires exactly MAX_GRAPH entries.
        List<Map<String, Object>> graphPnlInfo = new ArrayList<Map<String, Object>>();
        graphPnlInfo.add(setGraphPanelInfo(null, null));
        graphPnlInfo.add(setGraphPanelInfo(null, null));
        graphPnlInfo.add(setGraphPanelInfo(null, null));
        graphPnlInfo.add(setGraphPanelInfo(null, null));
        graphInfo.getManageData().setData(KEY_GRAPH_PANEL, graphPnlInfo);
        
        // 縦軸（Y）表示範囲設定
        for (int comboCnt = 0; comboCnt < graphPnlInfo.size(); comboCnt++) {
            // Creates one combo model per panel, keyed by the prefix plus the index.
            // setGraphDispObj fills it later.
            String keyName = KEY_Y_SCALE + String.valueOf(comboCnt);
            addDataObjectModel(keyName, new SJctrComboBoxDataModel());
        }

        // 横軸のデータ
        List<String> xtime = new ArrayList<String>();
        // The x-axis and graph data lists start empty, so getPrevEndDate returns null and
        // getGraphDataObject succeeds before the first fetch.
        graphInfo.getManageData().setData(KEY_X_DATE_LIST, xtime);
        // グラフデータ
        List<Map<String, Object>> graphData = new ArrayList<Map<String, Object>>();
        graphInfo.getManageData().setData(KEY_GRAPH_DATA, graphData);
        // フッター
        SJctrFooterDataModel footerDataModel = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE);

        // The footer is created with the BGO_CLOSE style.
        addDataObjectModel(KEY_FOOTER, footerDataModel);
        
        // 2、ボタン系統
        // 表示範囲変更ボタン
        SJctrButtonDataModel chgTermButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_CHG_TERM, chgTermButton);
        // A button press fires the matching message with an empty parameter list; the message
        // handlers do the work.
        chgTermButton.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(MON_MW_MSG.SELECT_CHG_DISPTERM, param);
            }
        });
        // グラフ追加ボタン
        SJctrButtonDataModel addGraphButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD_GRAPH, addGraphButton);
        addGraphButton.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(MON_MW_MSG.SELECT_ADD_GRAPH, param);
            }
        });  
        
        // 3、MPリンクデータモデル
        SJctrSimpleDataModel mpLinkInfo = new SJctrSimpleDataModel();
        // The MP link model is registered under KEY_VIEW_MP_INFO, the same key later used for the
        // dialog parameter.
        addDataObjectModel(KEY_VIEW_MP_INFO , mpLinkInfo);
        
        mpLinkInfo.addObjectSetListener(new SJctrObjectSetListener(){
            @Override
            public void doAction(Object setObj) {
                // The set object is cast directly to SJctrDataObject. The selected MP string is
                // stored only when present, but the link message fires either way.
                SJctrDataObject data = (SJctrDataObject)setObj;
                String selectMp = (String)data.getData(KEY_VIEW_SELECT_MP);
                if (selectMp != null) {
                    getManageData().setData(KEY_VIEW_SELECT_MP, selectMp);
                }
                fireMessageEvent(MON_MW_MSG.SELECT_MP_LINK);           
            }            
        });        
    }

    /**
     * 表示前の入力データチェックです<BR>
     * 
     * 処理概要：<BR>
     * 	前の画面で設定された監視データ
     * @return
     */
    @Override
    public boolean checkStartData() {
        // The results of the display-term and monitoring-option lookups are discarded. The method
        // then returns true or throws, never false.
        boolean ret = false;
        
        // 性能データ表示範囲を取得
        getSelectDispTermInfo();
        
        // 監視オプション取得してみる
        SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
        
        // 選択されているリストデータを取得
        @SuppressWarnings("unchecked")
        List<Object> selList = (List<Object>) getCache("KEY_SELECT_OBJ");
        // Requires a non-empty KEY_SELECT_OBJ list in the cache. checkConstructData places that
        // initial selection on panel 0.
        if (selList != null && selList.size() != 0) {      
            ret = true;
        }
        else {
            logUty.putlog("checkStartData", "KEY_SELECT_OBJ data error");
            SJctrError err =
                    new SJctrError(51, 22, 107001);
            throw err.createException();
        }
        return ret;
    }
    
    /**
     * 表示前準備です。
     * 
     * 処理概要：<BR>
     * 	当画面の基本動作が始まる直前の初期化情報<BR>
     * 1、表示範囲データを設定<BR>
     * 2、監視オプションデータを設定<BR>
     * 3、リストデータ<BR>
     * <BR>
     * @return
     */
    @Override
    public boolean checkConstructData() {
        
        boolean ret = true;
        
        try {
            
            // 性能データ表示範囲を取得
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            
            // コントローラ（メインダイアログ：DC)dataObjectへオブジェクト用のdataObjectのセット
            SJctrSimpleDataModel graphInfo =
                    (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);
             @SuppressWarnings("unchecked")
            List<SJctrSelectedObjectInfo> selData =
                    (List<SJctrSelectedObjectInfo>) getCache("KEY_SELECT_OBJ");
             
            // グラフパネルへ表示するプロットデータを準備
            setGraphDispObj(graphInfo, selData, 0);
            // 監視種別、インターバル、取得フラグのセット
            MonMonitoringInfoLDKC monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);

            // A selected range means fixed-term mode with interval 0. Otherwise real-time mode
            // stores the monitoring interval divided by 60 with integer division, so 300 gives 5
            // and 90 gives 1.
            int dispType = MONITOR_TYPE_SETTERM;
            int interval = 0;
            if (!termInfo.isSelectTerm()) {
                // リアルタイム表示
                dispType = MONITOR_TYPE_REAL;
                interval = monitoringInfo.getInterval()/60;
            }
            graphInfo.getManageData().setData(KEY_MONITOR_TYPE, new Integer(dispType));
            graphInfo.getManageData().setData(KEY_INTERVAL, new Integer(interval));
            // The construct flag makes the first getDataObject call run updateConstructData.
            graphInfo.getManageData().setData(KEY_GETDATA_FLG, new Integer(GETDATAFLG_CONSTRUCT));
            // 変更が行われた場合はNotifyをセット
            setDirtyAll();

            // ボタン状態の調整
            updateButton();
            
            return ret;
        } catch (SJcException e) {

            // An SJcException from any step is rethrown after conversion with 107002.
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    e,
                    107002);
        }
    }

    /**
     * ボタン状態の調整です<BR>
     * 	
     * 1、表示範囲変更ボタン<BR>
     *  表示範囲指定の場合のみ活性<BR>
     *  <BR>
     * 2、グラフパネル追加ボタン<BR>
     * 　ユニット種別が未設定のグラフパネルがあれば活性<BR>
     * 　なければ非活性<BR>
     */
    private void updateButton() {
    	
        // 情報取得
        SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
        // 1、表示範囲変更ボタン制御
        SJctrButtonDataModel chgTermButton = (SJctrButtonDataModel) getDataObjectModel(KEY_CHG_TERM);
        // The display-range button is enabled only in selected-range mode.
        boolean chgTermEnable = false;
        if (termInfo.isSelectTerm()) {
            // 表示範囲指定の場合
            chgTermEnable = true;
        }
        chgTermButton.setEnable(chgTermEnable);
        chgTermButton.setDirty();
            
        // 表示パネル取得
        List<Map<String, Object>> panelDatas = getGraphPanelObject();
    	
        // 2、グラフパネル追加ボタン
        SJctrButtonDataModel addGraphButton =
                (SJctrButtonDataModel) getDataObjectModel(KEY_ADD_GRAPH);
        boolean addGraphEnable = false;
        // The add button is enabled when at least one of the four panels has a null unit type.
        for (Map<String, Object> panelData : panelDatas) {
            Object data = panelData.get(KEY_UNIT_TITLE);
            if (data == null) {
                // ユニット種別がnullのグラフパネルが存在している場合は有効
                addGraphEnable = true;
            }
        }
        addGraphButton.setEnable(addGraphEnable);
        addGraphButton.setDirty();
    }
 
    /**
     * グラフに表示するオブジェクトを設定します<BR>
     * 
     * <BR>
     * 処理概要：<BR>
     * 　１、対象パネルのグラフデータを入れ替え<BR>
     * 　　　先頭オブジェクトのユニット種別と"%"かどうかを取得<BR>
     * <BR>
     * 　２、オブジェクト順で表示データを並び替え<BR>
     * <BR>
     * 　３、ユニット種別とY軸コンボの設定<BR>
     * <BR>
     * 設定するコンボデータ<BR>
     *    "%"の場合<br>
     * 　　　　　　100<BR>
     * <br>
     *    それ以外<BR>
     * 　　　　　　1, 5, 10, 50, ... 1,000,000,000 <BR>
     */
    private void setGraphDispObj(SJctrSimpleDataModel dispObject,
            List<SJctrSelectedObjectInfo> selectObjs,
            final int graphPanelNo) {
        
        // 選択されたものの共通のユニット種別とパーセントかどうか
        String unitTitle = null;
        // The unit type and the percent flag come from the first selected object only; the unit
        // types of later objects are not read.
        boolean percent = false;
        
        // 対象パネルのデータを削除
        initGraphListData(graphPanelNo);

        List<Map<String, Object>> graphDatas = getGraphDataObject();

        // With an empty selection no entries are added and the panel's unit type is set to null,
        // which frees the panel.
        for (int cnt = 0; cnt < selectObjs.size(); cnt++) {
            SJctrSelectedObjectInfo item = selectObjs.get(cnt);
            if (cnt == 0) {
                unitTitle = item.getUnitType();
                // Percent mode is chosen when the eighth combo info string equals "true".
                if (item.getComboInfos()[7].equals("true")) {
                    // パーセント判定
                    percent = true;
                }
            }
            // New entries carry null plot data, so setPerformanceData treats them as a first fill.
            Map<String, Object> graphObjData =
                    setGraphData(graphPanelNo, setProtDetail(item.getObject(),
                            item.getMonitorData(),
                            item.getObjectName(),
                            item),
                            null);
            graphDatas.add(graphObjData);
        }
        
        // オブジェクト順に並び替え
        Comparator<Map<String, Object>> comp = new Comparator<Map<String, Object>>() {
            // Sorts the whole graph data list, across all panels, by the SJctrSelectedObjectInfo
            // ordering of each entry's row data.
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int ret = 0;
                Map<String, Object> objMap1 = o1;
                Map<String, Object> item1 = (Map<String, Object>)objMap1.get(KEY_LIST_DATA);
                SJctrSelectedObjectInfo obj1 = (SJctrSelectedObjectInfo)item1.get(KEY_ROWDATA);
                Map<String, Object> objMap2 = o2;
                Map<String, Object> item2 = (Map<String, Object>)objMap2.get(KEY_LIST_DATA);
                SJctrSelectedObjectInfo obj2 = (SJctrSelectedObjectInfo)item2.get(KEY_ROWDATA);
                
                ret = obj1.compareTo(obj2);
                
                return ret;
            }
        };
        
        // 並び替え実行
        Collections.sort(graphDatas, comp);

        // ユニット種別などの設定
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> graphPanels = (List<Map<String, Object>>) dispObject
                .getManageData().getData(KEY_GRAPH_PANEL);

        // Writing the unit type here marks the panel as in use for updateButton and
        // updateDispMode.
        final Map<String, Object> graphPanel = graphPanels.get(graphPanelNo);
        graphPanel.put(KEY_UNIT_TITLE, unitTitle);
                      
        final String keyName = KEY_Y_SCALE + String.valueOf(graphPanelNo);
        
        // 規定の単位をDCに設定
        SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel)getDataObjectModel(keyName);
        // The combo is rebuilt from scratch. In percent mode it holds only 100, selected at once;
        // otherwise 19 steps from 1 to 1,000,000,000 are added and setPerformanceData picks the
        // selection.
        combo.removeAllItems();
        
        if (percent) {
            combo.addItem("100", "100");
            combo.addSelection("100");
        } else {
            combo.addItem("1", "1");
            combo.addItem("5", "5");
            combo.addItem("10", "10");
            combo.addItem("50", "50");
            combo.addItem("100", "100");
            combo.addItem("500", "500");
            combo.addItem("1000", "1,000");
            combo.addItem("5000", "5,000");
            combo.addItem("10000", "10,000");
            combo.addItem("50000", "50,000");
            combo.addItem("100000", "100,000");
            combo.addItem("500000", "500,000");
            combo.addItem("1000000", "1,000,000");
            combo.addItem("5000000", "5,000,000");
            combo.addItem("10000000", "10,000,000");
            combo.addItem("50000000", "50,000,000");
            combo.addItem("100000000", "100,000,000");
            combo.addItem("500000000", "500,000,000");
            combo.addItem("1000000000", "1,000,000,000");
        }
    }
        
    /**
     * データの新規取得、編集、自動更新で共通して使用する<BR>
     * プロット、コンボボックスデータの設定です。<BR>
     * <BR>
     * ＠param dispObject
     * ＠param datas
     * ＠param startDate
     * ＠param endDate
     * ＠param dispTermInfo
     * ＠param monitoringInfo
     * ＠return 設定した場合true
     */
    @SuppressWarnings("unchecked")
    private boolean setPerformanceData(
            SJctrSimpleDataModel dispObject,
            List<SJctrPlotDataInfo> datas,
            Date startDate, 
            Date endDate,
            SJctrSelectDispTermInfo dispTermInfo,
            MonMonitoringInfoLDKC monitoringInfo) {

        // Returns false without touching the plots when there are no graph entries or no fetched
        // data. Returns true after it has written the plots, the Y scales, the x-axis labels and
        // the last-update time.
        logUty.putlog("setPerformanceData", "start");
        boolean ret = false;
        
        long interval = 0;
        // Monitoring data type 0 uses the short-range interval for a selected range and the
        // monitoring interval in real-time; other types use the long-range interval. Each value is
        // multiplied by 1000 for millisecond arithmetic.
        if (dispTermInfo.getMonDataType() == 0) {
            if (dispTermInfo.isSelectTerm()) {
                // 短期範囲表示のインターバル
                interval = monitoringInfo.getShortRangeInfo().getInterval() * 1000;
            } else {
                // リアルタイムのインターバル
                interval = monitoringInfo.getInterval() * 1000;   
            }
            // For type 0 this keeps the interval positive, so the x-axis loop below advances and
            // the gap divisions do not divide by zero.
            if (interval <= 0) {
                // 0秒になることは無いと思うが念のため
                interval = 60 * 1000;
            }
        } else {
            // 長期
            interval = monitoringInfo.getLongRangeInfo().getInterval() * 1000;
        }
        
        // In selected-range mode the first x label sits one interval after the start. For example,
        // a start of 10:00 with a 60-second interval puts it at 10:01.
        long lastDate = startDate.getTime() + interval;
        
        Date work = new Date();
        
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        df = SJctrMonitorPerformanceUtility.setDKCTime(df);
        
        Date xstartDate = null;
        
        // Real-time labels start 59 intervals before the end, giving 60 labels that include the
        // end. For example, an end of 11:00 at 60 seconds gives 10:01 to 11:00.
        if (dispTermInfo.isSelectTerm()) {
            xstartDate = new Date(lastDate);
        }
        else {
            // リアルタイムの場合、表示数分のプロットとする
            xstartDate = new Date(endDate.getTime() - (interval * (REAL_TIME_PROT_NUM - 1)));
        }
        
        String graphDisplayTerm = "";
        Date fromDate = null;
        Date toDate = null;
        // In range mode the shown term is the selected range strings. In real-time it runs from
        // one interval before the first label to the end, for example 10:00 to 11:00.
        if(dispTermInfo.isSelectTerm()) {
            fromDate = SJctrMonitorPerformanceUtility.getStringToDate(dispTermInfo.getStartDateTerm(), logUty);
            toDate = SJctrMonitorPerformanceUtility.getStringToDate(dispTermInfo.getEndDateTerm(), logUty);
        }
        else {
            fromDate = new Date(xstartDate.getTime() - interval);
            toDate = new Date(endDate.getTime());
        }        

        graphDisplayTerm = SJctrMonitorPerformanceUtility.getDateToString(fromDate) + " "
                + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.BAR)
                + " " + SJctrMonitorPerformanceUtility.getDateToString(toDate);

        List<Map<String, Object>> graphDatas =  getGraphDataObject();
        // With no objects shown, only the term text is updated and false is returned; the x labels
        // are left alone.
        if (graphDatas.size() == 0) {
            // 表示グラフがなければ処理終了
            dispObject.getManageData().setData(KEY_GRAPH_DISP_TERM, graphDisplayTerm);
            logUty.putlog("setPerformanceData", "end non graph Object");
            return ret;
        }
        
        // A value of -1 marks a panel with no data. The Y-scale step later treats a negative
        // maximum as calling for the top scale.
        double[] maxProtDatas = new double[MAX_GRAPH];
        for (int cntMaxProt = 0; cntMaxProt < MAX_GRAPH; cntMaxProt++) {
            maxProtDatas[cntMaxProt] = -1;
        }
                
        List<String> xdatas = (List<String>) dispObject.getManageData().getData(KEY_X_DATE_LIST);
        Date prevEndDate = null;
        // The last existing x label is the previous end date, used to count how many new real-time
        // points have arrived.
        if (xdatas != null && xdatas.size() > 0) {
            prevEndDate =
                    SJctrMonitorPerformanceUtility.getStringToDate(
                            xdatas.get(xdatas.size() - 1), logUty);
        }

        // With null data, for example after a configuration-change error in real-time, nothing is
        // merged and the term text is not updated.
        if(datas == null) {
            logUty.putlog("setPerformanceData", "end non graph datas");
            return ret;
        }
        
        logUty.putlog("setPerformanceData", "set performance data start");
        
        // データ取得可能なプロットデータを追加設定
        for (int cnt = 0; cnt < graphDatas.size(); cnt++) {
            // Each graph entry is matched to at most one fetched result, by row data equality and
            // panel number. The inner loop breaks after the first match.
            Map<String, Object> graphData = graphDatas.get(cnt);
            Map<String, Object> dataDetail = (Map<String, Object>)graphData.get(KEY_LIST_DATA);
            SJctrSelectedObjectInfo rowData = (SJctrSelectedObjectInfo)dataDetail.get(KEY_ROWDATA);
            
            Integer pnlNoObj = (Integer)graphData.get(KEY_GRAPH_PANEL_NO);
            int pnlNo = pnlNoObj.intValue();
            
            // グラフパネルの開始期日を取得
            List<Map<String, Object>> graphPnls = getGraphPanelObject();
            Map<String, Object> graphPnl = graphPnls.get(pnlNo);
            
            String oldDateObj =(String) graphPnl.get(KEY_OLD_PROT_DATE);            
            // The panel's start date string is parsed for every entry but is used only by the
            // real-time first-fill branch.
            Date oldDate = SJctrMonitorPerformanceUtility.getStringToDate(oldDateObj, logUty);
            
            for (SJctrPlotDataInfo data : datas) {
                if (!rowData.equals(data.getRowData())) {
                    continue;
                }
                
                if (pnlNo != data.getPanelNo()) {
                    continue;
                }

                List<String> oldProt = (List<String>) graphData.get(KEY_PROT_DATA);
                List<String> prots = data.getPlotDatas();
                
                // A matched result with no plot values raises 107001 and aborts the whole merge.
                if(prots.size() == 0) {
                    logUty.putlog("getPerformanceData", "prot data size is 0: data"
                            + rowData.getObject() + "_"
                            + rowData.getMonitorData() + "_"
                            + rowData.getObjectName());
                    SJctrError err =
                            new SJctrError(51, 22, 107001);
                    throw err.createException();
                }
                
                if (oldProt != null && oldProt.size() != 0) {
                    // Selected-range mode replaces the stored plots wholesale while keeping the
                    // same list object.
                    if (dispTermInfo.isSelectTerm()) {
                        // 「表示期間」選択時は全データを入れ替える
                        oldProt.clear();
                        oldProt.addAll(prots);
                    } else {
                        // 60以上の場合、再取得してきたデータをまるまるセットする
                        // 60未満の場合に前回取得分へ今回取得分を加算する
                        if (prevEndDate == null) {
                            logUty.putlog("getPerformanceData", "prevEndDate = null");
                            SJctrError err =
                                    new SJctrError(51, 22, 107001);
                            throw err.createException();
                        }
                        // gapNum counts whole intervals since the previous end. For example, a
                        // previous end of 10:00, a new end of 10:03 and an interval of 60000 ms
                        // give 3, so the last 3 fetched values are appended.
                        long gap = endDate.getTime() - prevEndDate.getTime();
                                                
                        long gapNum = gap / interval;
                        
                        // A fetch of 60 or more values replaces everything. The else branch takes
                        // the last gapNum fetched values, so it needs at least that many.
                        if (prots.size() >= REAL_TIME_PROT_NUM) {
                            oldProt.clear();
                            oldProt.addAll(prots);
                        }
                        else {
                            for(int cntRem = 0; cntRem < gapNum; cntRem++) {
                                oldProt.add(prots.get((int) (prots.size() - gapNum + cntRem)));
                            }
                        }
                        
                        // 表示数(60)を超えた古いデータを削除
                        while (oldProt.size() > REAL_TIME_PROT_NUM) {
                            // Trims from the front so that the newest 60 points remain. For
                            // example, 60 stored plus 3 appended gives 63, and the 3 oldest are
                            // removed.
                            oldProt.remove(0);
                        }
                    }

                    graphData.put(KEY_PROT_DATA, oldProt);
                }
                else  {
                    // 初回設定
                    oldProt = new ArrayList<String>();
                    // A first fill in range mode copies every fetched value.
                    if (dispTermInfo.isSelectTerm()) {
                        oldProt.addAll(prots);
                    } else {
                        // A real-time first fill counts intervals from the panel's start date,
                        // capped at 60. For example, a start of 10:59 and an end of 11:00 at 60
                        // seconds gives 1 value.
                        long gap = endDate.getTime() - oldDate.getTime();

                        long gapNum = gap / interval;
                        
                        if (gapNum > REAL_TIME_PROT_NUM) {
                            gapNum = REAL_TIME_PROT_NUM;
                        }
                        
                        for(int cntRem = 0; cntRem < gapNum; cntRem++) {
                            oldProt.add(prots.get((int) (prots.size() - gapNum + cntRem)));
                        }

                        // Nulls are prepended so the list always ends with 60 entries, aligned
                        // with the 60 x labels. In the example above, 59 nulls precede the one
                        // value.
                        int setZero = REAL_TIME_PROT_NUM - oldProt.size();
                        for (int cntZero = 0; cntZero < setZero; cntZero++) {
                            // 不足分は先頭にnullで補完
                            oldProt.add(0, null);
                        }
                    }
                    graphData.put(KEY_PROT_DATA, oldProt);
                }
                
                // パネル毎のY軸のMax値を保持
                if (maxProtDatas[pnlNo] < data.getMaxData()) {
                    // Tracks the largest getMaxData over all objects on each panel.
                    maxProtDatas[pnlNo] = data.getMaxData();
                }
                break;
            }

        }
        logUty.putlog("setPerformanceData", "set performance data end");
        
        // 縦軸の単位と最大値を設定
        List<Map<String, Object>> graphPanels =
                (List<Map<String, Object>>) dispObject.getManageData().getData(KEY_GRAPH_PANEL);
        
        for (int pnlCnt = 0; pnlCnt < graphPanels.size(); pnlCnt++) {
            
            Map<String, Object> graphPnl = graphPanels.get(pnlCnt);
            String unitTitle = (String)graphPnl.get(KEY_UNIT_TITLE);

            String keyName = KEY_Y_SCALE + String.valueOf(pnlCnt);
            SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel)getDataObjectModel(keyName);
            // Percent panels and free panels are skipped, so a percent panel keeps the 100 that
            // setGraphDispObj selected.
            if (unitTitle != null &&
                    !unitTitle.equals(SJctrMonitorPerformanceUtility.KEY_PERCENT)) {
                
                double prot = maxProtDatas[pnlCnt];

                // Y軸Max値の桁に応じたスケールを取得
                long scale = 10;
                
                // Divides the maximum down to one leading digit while multiplying the scale by 10.
                // For example, 3456 passes through 345.6, 34.56 and 3.456, and the scale ends at
                // 10000.
                while(10 <= prot) {
                    prot = prot / 10;
                    scale = scale * 10;
                }
                // 最大値が負数や10^9を越えている場合は最大スケールとする
                if ( (maxProtDatas[pnlCnt] < 0) || (maxProtDatas[pnlCnt] > 1000000000)) {
                    // A negative maximum, including the -1 that means no data, or one above
                    // 1,000,000,000 selects the top scale.
                    scale = 1000000000;
                } else if (maxProtDatas[pnlCnt] >= 0 && maxProtDatas[pnlCnt] < 1) {
                	// A maximum of at least 0 and below 1 selects scale 1.
                	scale = 1;
                } else {
                    // A leading digit below 5 halves the scale. 3456 gives 5000 while 7800 keeps
                    // 10000; likewise 7 keeps 10 but 3 gives 5.
                    if (prot < 5) {
                        // 先頭桁が5未満ならスケールを半分にする
                        scale = (scale * 5) / 10 ;
                    }
                }
                
                combo.clearSelection();
                // The selection uses the numeric string, which matches the combo item keys added
                // in setGraphDispObj.
                combo.addSelection(String.valueOf(scale));    
            }
        }
        
        // 横軸の表示期日を設定
        List<String> xdate = new ArrayList<String>();

        // Labels run from the first x date to the end date inclusive, in interval steps, using the
        // formatter adjusted by setDKCTime.
        for (lastDate = xstartDate.getTime(); lastDate <= endDate.getTime();) {

            work.setTime(lastDate);
            String dateStr = df.format(work);
            xdate.add(dateStr);
            
            lastDate = lastDate + interval;
        }
        dispObject.getManageData().setData(KEY_X_DATE_LIST, xdate);

        dispObject.getManageData().setData(KEY_GRAPH_DISP_TERM, graphDisplayTerm);
        
        // KEY_LASTUPDATE表示を取得時の時刻に設定
        // DKCの時刻ではなくMAPPの時刻固定
        Date nowDate = new Date();
        // The same formatter is switched by setMappTime before it stamps the current time as the
        // last update, so this stamp and the x labels may use different time settings.
        df = SJctrMonitorPerformanceUtility.setMappTime(df);
        String nowDateStr = df.format(nowDate);
        dispObject.getManageData().setData(KEY_LASTUPDATE, nowDateStr);
                 
        ret = true;
        
        logUty.putlog("setPerformanceData", "end");

        return ret;
    }
    
    /**
     * プロットデータの取得です<BR>
     * <BR>
     * 
     * @param paramMap
     * @return
     */
    private List<SJctrPlotDataInfo> getPlotData(Map<Class<?>, SJctrGetPlotParam> paramMap) {
        // Results from all parameter objects are concatenated in HashMap iteration order.
        List<SJctrPlotDataInfo> ret = new ArrayList<SJctrPlotDataInfo>();
        
        for (Map.Entry<Class<?>, SJctrGetPlotParam> entry : paramMap.entrySet()) {
            SJctrGetPlotParam param = (SJctrGetPlotParam)entry.getValue();
            // getModelData is called on each parameter before its plot list is read with
            // getProtData.
            param.getModelData();      
            ret.addAll(param.getProtData());
            
        }
        
        return ret;
    }
    
    /**
     * プロットデータを取得する為に表示オブジェクトからデータ取得の<BR>
     * パラメータ(SJctrGetPlotParam)を生成して集めておきます<BR>
     * <BR>
     * @param paramMap
     * @param data
     * @param panelNo
     * @param startDate
     * @param endDate
     * @param monDataType
     */
    private void addParam(Map<Class<?>, SJctrGetPlotParam> paramMap,
            SJctrSelectedObjectInfo data,
            int panelNo,
            Date startDate,
            Date endDate,
            int monDataType) {
        
        // The tenth combo info string names the parameter class, which is loaded by reflection.
        // One instance per class is shared by all rows of that class.
        Class<?> paramClass = null;
        SJctrGetPlotParam param = null;
        try {
            paramClass = Class.forName(data.getComboInfos()[9]);
            param = paramMap.get(paramClass);
            // Dates, data type and this controller are set only when the instance is first
            // created. Later rows reuse those settings, which is consistent because
            // getPerformanceData passes the same dates and type for every row.
            if (param == null) {
                param = (SJctrGetPlotParam)paramClass.newInstance();
                param.setMondataType(monDataType);
                param.setStartDate(startDate);
                param.setEndDate(endDate);
                param.setDc(this);
                paramMap.put(paramClass, param);
            }
            
        } catch (ClassNotFoundException e) {
            // Each of the three reflection failures is logged by its exception name and raises
            // 107001.
            logUty.putlog("addParam", "ClassNotFoundException");
            SJctrError err =
                    new SJctrError(51, 22, 107001);
            throw err.createException();
        } catch (InstantiationException e) {
            logUty.putlog("addParam", "InstantiationException");
            SJctrError err =
                    new SJctrError(51, 22, 107001);
            throw err.createException();
        } catch (IllegalAccessException e) {
            logUty.putlog("addParam", "IllegalAccessException");
            SJctrError err =
                    new SJctrError(51, 22, 107001);
            throw err.createException();
        }
        
        // Each row is registered with its 0-based panel number, which setPerformanceData later
        // compares with the panel number of the fetched result.
        param.addRowData(data, panelNo);
        
    }

    /**
     * 監視オプションを取得しDCのデータモデルに設定します<BR>
     */
    private void getMonitoringOption() {
        // 監視オプションを再取得
        SJctrMonitorPerformanceUtility.
            reqMonMonitoringModel(this, logUty);
    }
    
    /**
     * グラフデータに格納するプロットデータの詳細内容を設定です<BR>
     * ＠param object
     * ＠param monitorData
     * ＠param objectName
     * ＠param rowData
     */
    private Map<String, Object> setProtDetail(final String object,
                                              final String monitorData,
                                              final String objectName,
                                              final SJctrSelectedObjectInfo rowData) {
        
        // Builds the detail map stored under COM_LIST_DATA. Other methods read back the row data
        // under COM_ROWDATA.
        HashMap<String, Object> ret = new HashMap<String, Object>();
        ret.put(KEY_COL_OBJECT, object);
        ret.put(KEY_COL_MON_DATA, monitorData);
        ret.put(KEY_COL_OBJECT_NAME, objectName);
        ret.put(KEY_ROWDATA, rowData);
        return ret;
    }
    
    /**
     * グラフデータを設定です<BR>
     * ＠param graphNo
     * ＠param protDetail
     * ＠param protData
     */
    private Map<String, Object> setGraphData(final int graphNo,
            final Map<String, Object> protDetail,
            final List<String> protData) {
        HashMap<String, Object> ret = new HashMap<String, Object>();
        ret.put(KEY_GRAPH_PANEL_NO, new Integer(graphNo));
        ret.put(KEY_LIST_DATA, protDetail);
        // A null plot list marks an entry that has not been filled yet.
        ret.put(KEY_PROT_DATA, protData);
        return ret;
    }
    
    /**
     * 表示用グラフパネルデータ設定です<BR>
     * ＠param oldProtData
     * ＠param unitTitle
     */
    private Map<String, Object> setGraphPanelInfo(final String oldProtData,
            final String unitTitle) {
        // Every new panel starts with KEY_INIT_YSCALE_FLG set to false.
        HashMap<String, Object> ret = new HashMap<String, Object>();
        ret.put(KEY_OLD_PROT_DATE, oldProtData);
        ret.put(KEY_UNIT_TITLE, unitTitle);
        ret.put(KEY_INIT_YSCALE_FLG, new Boolean(false));
        return ret;
    }
    
    /**
     * 指定パネルのデータを入れ替えた取得用グラフデータ一覧を作成します<BR>
     * ＠param lists
     * ＠param graphNo
     * ＠return
     */
    private List<Map<String, Object>> makeTempGraphData(final List<SJctrSelectedObjectInfo> lists,
            final int graphNo) {
        
        // Builds a new list without changing the stored graph data. Entries on other panels are
        // reused as they are, and the target panel's entries are replaced by fresh ones with null
        // plots.
        List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
        
        List<Map<String, Object>> graphDatas = getGraphDataObject();
        for (Map<String, Object> graphData : graphDatas) {
            Integer panelNoObj =
                    (Integer) graphData.get(KEY_GRAPH_PANEL_NO);
            if (panelNoObj == null) {
                logUty.putlog("getPerformanceData", "panelNoObj null");
                SJctrError err =
                        new SJctrError(51, 22, 107001);
                throw err.createException();
            }
            // Callers fetch with this list before calling setGraphDispObj, so a failed fetch
            // throws while the stored list still holds its old content.
            if (graphNo != panelNoObj.intValue()) {
                ret.add(graphData);
            }
        }
        for (SJctrSelectedObjectInfo selData : lists) {
            Map<String, Object> graphObjData =
                    setGraphData(graphNo, setProtDetail(selData.getObject(),
                            selData.getMonitorData(),
                            selData.getObjectName(),
                            selData), null);
            ret.add(graphObjData);
        }        
        
        return ret;
        
    }
    
    /**
     * オブジェクトデータ値null,0チェック<BR>
     * 
     * ＠param chkFlg　検査フラグ
     * ＠param data　検査データ
     * ＠param chkLogInfo　ログ情報<BR>
     */
    private void checkGetData(int chkFlg, List<?> data, String chkLogInfo) {
                
        // The flags are tested bitwise. CHK_FLG_NULL_ZERO is 3, so 3 & 1 and 3 & 2 both match and
        // both checks run.
        if ((chkFlg & CHK_FLG_NULL) == CHK_FLG_NULL) {
            if(data == null) {
                logUty.putlog("checkGetData", "data is null:" + chkLogInfo);
                SJctrError err =
                        new SJctrError(51, 22, 107001);
                throw err.createException();
            }
        }
        if ((chkFlg & CHK_FLG_ZERO) == CHK_FLG_ZERO) {
            // The empty check skips a null list, so with flag 2 alone a null list passes.
            if(data != null && data.size() <= 0) {
                logUty.putlog("checkGetData", "data is zero:" + chkLogInfo);
                SJctrError err =
                        new SJctrError(51, 22, 107001);
                throw err.createException();
            }
        }
        
    }
    
    /**
     * エラーが構成変更エラーかどうか<BR>
     * <br>
     * @param err<BR>
     * @return
     */
    private boolean checkErrChangeConfig(SJcException err) {
        
        // Compares the message's module, function and message IDs with each triple in
        // ERR_CHANGE_CONFIGS. If any ID is not a decimal integer, the method returns false.
        boolean ret = false;
        
        SJcMessage msgObj = err.getMsg();
        
        int modID = 0;
        int funcID = 0;
        int msgID = 0;
        try {
            modID = Integer.parseInt(msgObj.getModuleID());
            funcID = Integer.parseInt(msgObj.getFunctionID());
            msgID = Integer.parseInt(msgObj.getMsgID());

        } catch (NumberFormatException e) {
            ret = false;
            return ret;
        }
        
        // Stops at the first matching triple and logs the three IDs concatenated.
        for (int[] errIDs : SJctrOptionMonitorMessage.ERR_CHANGE_CONFIGS) {
            if (modID == errIDs[0] &&
                    funcID == errIDs[1] &&
                    msgID == errIDs[2]) {
                logUty.putlog("checkErrChangeConfig", "Change Config Error:"
                        + msgObj.getModuleID()
                        + msgObj.getFunctionID()
                        + msgObj.getMsgID());
                ret = true;
                break;
            }
        }
        
        return ret;
    }

    /**
     * 新規作成直後の性能情報を取得し、<BR>
     * 引数のgraphInfoのDataManageにプロットデータを設定します。<BR>
     */
    private void updateConstructData(SJctrSimpleDataModel graphInfo) {
        
        // Called for GETDATAFLG_CONSTRUCT. checkConstructData put every initial object on panel 0,
        // so only that panel's start date is set.
        Date startDate = null;
        Date endDate = null;
            
        Map<String, Object> graphPnl = null;
        List<Map<String, Object>> graphDatas = null;
        List<SJctrPlotDataInfo> datas = null;

        try {
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            List<Map<String, Object>> graphPnls = getGraphPanelObject();
            MonMonitoringInfoLDKC monitoringInfo
                    = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
                        
            // In range mode both term strings are parsed and passed through getGetDataDate for the
            // chosen data type.
            if (termInfo.isSelectTerm()) {
                // 日時指定の場合
                startDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getStartDateTerm(), logUty);
                startDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, startDate
                        , termInfo.getMonDataType());
                endDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getEndDateTerm(), logUty);
                endDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, endDate
                        , termInfo.getMonDataType());
            } else {
                // リアルタイムの場合
                checkRealTimeUpdate();
                monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
                endDate = monitoringInfo.getShortRangeInfo().getEndDate();
                // Real-time fetches one monitoring interval ending at the short-range end, so the
                // first fill shows 1 value after 59 nulls.
                startDate = new Date(endDate.getTime() - (monitoringInfo.getInterval() * 1000));
            }

            // The start date is stored on panel 0 before setPerformanceData reads it for the
            // first-fill count.
            graphPnl = graphPnls.get(0);
            graphPnl.put(KEY_OLD_PROT_DATE
                    , SJctrMonitorPerformanceUtility.getDateToString(startDate));
            graphDatas = getGraphDataObject();
            
            // 性能情報取得
            datas = getPerformanceData(graphDatas
                    , startDate, endDate, termInfo);
            
            // 結果セット
            setPerformanceData(graphInfo, datas, startDate, endDate, termInfo, monitoringInfo);
            // The initial display mode is 1, and both update flags are set.
            graphInfo.getManageData().setData(KEY_DISPLAY_MODE, new Integer(1));
            graphInfo.getManageData().setData(KEY_UPDATE_FLG, new Boolean(true));
            graphInfo.getManageData().setData(KEY_DISP_UPDATE_FLG, new Boolean(true));
            
        } catch (SJcException excp) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    excp,
                    107002);
        }
    }

    /**
     * 表示オブジェクト編集後の性能情報を取得し再表示します<br>
     * 処理概要：<br>
     * 1、表示範囲に応じて取得期間の開始終了日時を設定<br>
     * 2、編集対象パネルを差し替えたグラフデータで性能情報を取得<br>
     * 3、編集対象パネルの表示オブジェクトを更新<br>
     * 4、プロットデータを設定<br>
     */
    @SuppressWarnings("unchecked")
    private void updateEditObjectData(SJctrSimpleDataModel graphInfo) {
        
        // Fetches with a temporary list in which the edited panel's entries are swapped, then
        // installs the new selection and merges the plots.
        Date startDate = null;
        Date endDate = null;
        List<SJctrPlotDataInfo> datas = null;
        Map<String, Object> graphPnl = null;
        List<SJctrSelectedObjectInfo> addLists = null;
        int graphNo = 0;
                        
        boolean update;
        List<Map<String, Object>> graphDatas = null;

        try {
                              
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            List<Map<String, Object>> graphPnls = getGraphPanelObject();
            MonMonitoringInfoLDKC monitoringInfo 
                    = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
            
            addLists = (List<SJctrSelectedObjectInfo>) getCache(KEY_EDIT_SELECT_OBJ);
            checkGetData(CHK_FLG_NULL_ZERO, addLists, "GETDATAFLG_EDITOBJ addLists");
            
            List<Integer> nolist = (List<Integer>) getCache("KEY_EDT_GRAPH_PANEL_NO");
            checkGetData(CHK_FLG_NULL_ZERO, nolist, "GETDATAFLG_EDITOBJ nolist");
            // The cached panel number is the 0-based index that was passed to the edit dialog.
            Integer graphNoObj = nolist.get(0);
            graphNo = graphNoObj.intValue();
            graphPnl = graphPnls.get(graphNo);
            
            // グラフパネルの開始期日の取得
            String oldDateObj =(String) graphPnl.get(KEY_OLD_PROT_DATE);
            if (termInfo.isSelectTerm()) {
                // 日時指定の場合
                startDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getStartDateTerm(), logUty);
                startDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, startDate
                        , termInfo.getMonDataType());
                endDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getEndDateTerm(), logUty);
                endDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, endDate
                        , termInfo.getMonDataType());
            } else {
                // リアルタイムの場合
                checkRealTimeUpdate();
                monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
                endDate = monitoringInfo.getShortRangeInfo().getEndDate();
                // Real-time starts from the panel's stored start date. It is moved earlier to the
                // previous end date when that is older, then clamped to at most 60 intervals
                // before the end.
                startDate = SJctrMonitorPerformanceUtility.getStringToDate(oldDateObj, logUty);
                
                // 前回表示終了期日を取得
                Date prevEndDate = getPrevEndDate();
                if (prevEndDate != null && prevEndDate.getTime() < startDate.getTime()) {
                    // 前回表示終了期日の方が古い場合はそちらを開始期日とする
                    startDate.setTime(prevEndDate.getTime());
                    
                }
                // For example, an end of 11:00 with an interval of 60 gives a floor of 10:00, so a
                // start of 09:30 is raised to 10:00.
                long protStart = endDate.getTime() - (REAL_TIME_PROT_NUM * monitoringInfo.getInterval() * 1000);
                if (startDate.getTime() < protStart) {
                    startDate.setTime(protStart);
                }
            }
            
            // 編集対象パネルを差し替えたグラフデータ一覧作成
            graphDatas = makeTempGraphData(addLists, graphNo);
            // 性能情報取得
            try {
                datas = getPerformanceData(graphDatas
                        , startDate, endDate, termInfo);
                // エラー状態のクリア
                graphInfo.getManageData().getDataMap().remove(KEY_LABELVIEW_ERR_MSG);
            } catch (SJcException excp) {
                // A configuration-change error is replaced with a 105247 error. Any other
                // SJcException is rethrown as it is.
                if (checkErrChangeConfig(excp)) {
                    // 構成変更エラー
                    SJctrError err =
                            new SJctrError(51, 22, 105247);
                    throw err.createException();
                } else {
                    throw excp;
                }
            }
            
            // The old unit type is read before setGraphDispObj overwrites it with the first new
            // object's type.
            String unitType = (String)graphPnl.get(KEY_UNIT_TITLE);
            String newUnitType = addLists.get(0).getUnitType();

            // 選択されたオブジェクトを対象グラフパネルに設定
            setGraphDispObj(graphInfo, addLists, graphNo);

            // A changed unit type marks the panel's Y scale for reinitialisation. The next message
            // handler clears the flag again.
            if(!(unitType.equals(newUnitType))) {
                graphPnl.put(KEY_INIT_YSCALE_FLG, new Boolean(true));
            }
            
            // 結果セット
            update = setPerformanceData(graphInfo, datas, startDate, endDate, termInfo, monitoringInfo);
            // The update flag records whether setPerformanceData merged anything. The
            // display-update flag is false, and the anchor points at the edited panel.
            graphInfo.getManageData().setData(KEY_UPDATE_FLG, new Boolean(update));
            graphInfo.getManageData().setData(KEY_DISP_UPDATE_FLG, new Boolean(false));
            setInitAnchor(graphNo);
            
        } catch (SJcException excp) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    excp,
                    107015);
        }

    }
    
    /**
     * グラフ表示パネルが追加されたときの性能情報取得を行います<BR>
     * ＠param graphInfo　グラフ表示領域のデータモデル
     */
    @SuppressWarnings("unchecked")
    private void updateAddGraphData(SJctrSimpleDataModel graphInfo) {
        
        // Fetches with a temporary list that holds the new panel's entries. It then records the
        // panel's start date, installs the selection, applies the cached display mode, updates the
        // buttons and merges the plots.
        Date startDate = null;
        Date endDate = null;
        Date oldDate = null;    // グラフパネルの開始期日
        List<SJctrPlotDataInfo> datas = null;
        Map<String, Object> graphPnl = null;
        List<SJctrSelectedObjectInfo> addLists = null;
        List<Map<String, Object>> graphDatas = null;
        List<Integer> modeList = null;
        
        int graphNo = 0;

        try {
            
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            List<Map<String, Object>> graphPnls = getGraphPanelObject();
            MonMonitoringInfoLDKC monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this
                    , logUty);
            
            addLists = (List<SJctrSelectedObjectInfo>) getCache(KEY_ADD_SELECT_OBJ);
            checkGetData(CHK_FLG_NULL_ZERO, addLists, "GETDATAFLG_ADDGRAPH addLists");

            List<Integer> nolist = (List<Integer>) getCache("KEY_EDT_GRAPH_PANEL_NO");
            checkGetData(CHK_FLG_NULL_ZERO, nolist, "GETDATAFLG_ADDGRAPH nolist");
            Integer graphNoObj = nolist.get(0);
            graphNo =graphNoObj.intValue();
            
            // 表示モードの設定
            modeList = (List<Integer>) getCache("KEY_DISPLAY_MODE");
            // All three cached lists must be non-null and non-empty, or 107001 is raised.
            checkGetData(CHK_FLG_NULL_ZERO, modeList, "GETDATAFLG_ADDGRAPH modeList");
            
            if (termInfo.isSelectTerm()) {
                // 日時指定の場合
                startDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getStartDateTerm(), logUty);
                startDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, startDate
                        , termInfo.getMonDataType());
                endDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getEndDateTerm(), logUty);
                endDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, endDate
                        , termInfo.getMonDataType());
                // In range mode the panel's start date equals the range start.
                oldDate = new Date(startDate.getTime());
            } else {
                // リアルタイムの場合
                checkRealTimeUpdate();
                monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
                endDate = monitoringInfo.getShortRangeInfo().getEndDate();
                startDate = new Date(endDate.getTime() - (monitoringInfo.getInterval() * 1000));
                // oldDate is a copy because startDate may be moved by setTime below. The new panel
                // keeps the end minus one interval, so its first fill shows 1 value.
                oldDate = new Date(startDate.getTime()); 
                
                // 前回表示終了期日を取得
                Date prevEndDate = getPrevEndDate();
                // Moving the fetch start back to the previous end lets panels that already hold
                // plots receive the points since the last label. The start is still clamped to 60
                // intervals before the end.
                if (prevEndDate != null && prevEndDate.getTime() < startDate.getTime()) {
                    // 前回表示終了期日の方が古い場合はそちらを開始期日とする
                    startDate.setTime(prevEndDate.getTime());
                    
                }
                long protStart = endDate.getTime() - (REAL_TIME_PROT_NUM * monitoringInfo.getInterval() * 1000);
                if (startDate.getTime() < protStart) {
                    startDate.setTime(protStart);
                }
            }
            
            // 追加対象パネルを差し替えたグラフデータ一覧作成
            graphDatas = makeTempGraphData(addLists, graphNo);
            
            // 性能情報取得
            try {
                // Configuration-change errors become 105247; others are rethrown. The stored graph
                // data is still untouched at this point.
                datas = getPerformanceData(graphDatas
                        , startDate, endDate, termInfo);
                // エラー状態のクリア
                graphInfo.getManageData().getDataMap().remove(KEY_LABELVIEW_ERR_MSG);
            } catch (SJcException excp) {
                if (checkErrChangeConfig(excp)) {
                    // 構成変更エラー
                    SJctrError err =
                            new SJctrError(51, 22, 105247);
                    throw err.createException();
                } else {
                    throw excp;
                }
            }
            
            // The panel list is read again after the fetch, before the start date is written.
            graphPnls = getGraphPanelObject();
            graphPnl = graphPnls.get(graphNo);
            // 開始期日を設定
            graphPnl.put(KEY_OLD_PROT_DATE
                    , SJctrMonitorPerformanceUtility.getDateToString(oldDate));

            // 選択されたオブジェクトを対象グラフパネルに設定
            setGraphDispObj(graphInfo, addLists, graphNo);
               
            // 表示モードを設定
            graphInfo.getManageData().setData(KEY_DISPLAY_MODE, modeList.get(0));

            // ボタン状態の調整
            updateButton();
            
            // Runs after setGraphDispObj and updateButton, so the new panel's unit type and
            // entries exist when the plots and Y scales are set.
            setPerformanceData(graphInfo, datas, startDate, endDate, termInfo, monitoringInfo);
            graphInfo.getManageData().setData(KEY_UPDATE_FLG, new Boolean(true));
            graphInfo.getManageData().setData(KEY_DISP_UPDATE_FLG, new Boolean(true));

        } catch (SJcException excp) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    excp,
                    107015);
        }

    }
    
    /**
     * Applies a display range chosen in the term dialog. It fetches for every displayed object
     * with the cached term and the monitoring option saved under KEY_MONITORING_OPTION_EDITRANGE,
     * then saves both as current and merges.
     */
    @SuppressWarnings("unchecked")
    private void updateEditTimeRangeData(SJctrSimpleDataModel graphInfo) {
        
        Date startDate = null;
        Date endDate = null;
        List<SJctrPlotDataInfo> datas = null;
        List<Map<String, Object>> graphDatas = null;
        MonMonitoringInfoLDKC monitoringInfo = null;
        List<SJctrSelectDispTermInfo> termLists = null;
        SJctrSelectDispTermInfo termInfo = null;

        try {
            
            // 表示範囲指定を取得
            termLists = (List<SJctrSelectDispTermInfo>) getCache(KEY_CHG_SEL_DISP_TERM);
            // Only the first cached term is used.
            checkGetData(CHK_FLG_NULL_ZERO, termLists, "GETDATAFLG_EDITRANGE termLists");
            // 表示範囲変更時に取得した監視オプションを使用
            monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, "KEY_MONITORING_OPTION_EDITRANGE", logUty);
            // 先頭データのみが有効
            termInfo = termLists.get(0);
            startDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getStartDateTerm(), logUty);
            startDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, startDate
                    , termInfo.getMonDataType());
            endDate = SJctrMonitorPerformanceUtility.getStringToDate(termInfo.getEndDateTerm(), logUty);
            endDate = SJctrMonitorPerformanceUtility.getGetDataDate(monitoringInfo, endDate
                    , termInfo.getMonDataType());
            // 表示済みのグラフデータを使う
            graphDatas = getGraphDataObject();
            // 性能情報取得
            try {
                // Refetches for the stored graph data as it is; no panel is swapped.
                datas = getPerformanceData(graphDatas
                        , startDate, endDate, termInfo);
                // エラー状態のクリア
                graphInfo.getManageData().getDataMap().remove(KEY_LABELVIEW_ERR_MSG);
            } catch (SJcException excp) {
                if (checkErrChangeConfig(excp)) {
                    // 構成変更エラー
                    SJctrError err =
                            new SJctrError(51, 22, 105247);
                    throw err.createException();
                } else {
                    throw excp;
                }
            }
             
            // The term and the monitoring option are written to the cache only after the fetch
            // succeeds, so a failed fetch leaves the previous cache entries in place.
            putCache("KEY_SEL_DISP_TERM", termLists);
            SJmoThroughRmiData rmiData = new SJmoThroughRmiData();
            rmiData.setObjRmi(monitoringInfo);
            List<SJmoThroughRmiData> rmiDataList = new ArrayList<SJmoThroughRmiData>();
            rmiDataList.add(rmiData);
            // The monitoring option is wrapped in a single-element SJmoThroughRmiData list.
            putCache("KEY_MONITORING_OPTION", rmiDataList);
            // 結果セット
            setPerformanceData(graphInfo, datas, startDate, endDate, termInfo, monitoringInfo);
            graphInfo.getManageData().setData(KEY_UPDATE_FLG, new Boolean(true));
            // The display-update flag is false because no panel layout changed.
            graphInfo.getManageData().setData(KEY_DISP_UPDATE_FLG, new Boolean(false));
            
        } catch (SJcException excp) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    excp,
                    107015);
        }

    }
 
    /**
     *  リアルタイム表示時の定期更新処理です<BR>
     *   ・前回表示終了期日以降のプロットデータ取得<BR>
     *   ・グラフ削除時は表示モードを反映<BR>
     * <BR>
     * @param graphInfo
     * @param getdataFlg　データ取得フラグ
     */
    @SuppressWarnings("unchecked")
    private void updateRealTimeUpdateData(SJctrSimpleDataModel graphInfo, int getdataFlg) {
        
        // Shared by polling, deletion and MP-dialog close. It fetches only the points after the
        // last x label and, for a deletion, applies the cached display mode.
        Date startDate = null;
        Date endDate = null;
        List<SJctrPlotDataInfo> datas = null;
        List<Map<String, Object>> graphDatas = null;
        MonMonitoringInfoLDKC monitoringInfo = null;
                
        boolean update = false;
        try {
                    
            SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
            
            // The real-time checks run even when the call comes from a deletion, so a disabled
            // monitor or a changed interval also fails the deletion's refresh.
            checkRealTimeUpdate();
            monitoringInfo = SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty);
            
            // An empty string means there is no configuration-change message to show.
            String labelViewErr = "";
            
            // 前回表示終了期日を取得
            Date prevEndDate = getPrevEndDate();
            
            // Nothing is fetched before the first x labels exist, or when the short-range end has
            // not moved past the last label; update then stays false.
            if (prevEndDate != null) {
                endDate = monitoringInfo.getShortRangeInfo().getEndDate();
                if (prevEndDate.getTime() < endDate.getTime()) {
                    // 前回表示終了期日と（終了期日−インターバル×60）の遅い方を開始期日とする
                    startDate = new Date();
                    startDate.setTime(prevEndDate.getTime());
                    // The start is the later of the previous end and 60 intervals before the end.
                    // For example, a previous end of 10:00 and an end of 10:03 at 60 seconds give
                    // 10:00.
                    long protStart = endDate.getTime() - (REAL_TIME_PROT_NUM * monitoringInfo.getInterval() * 1000);
                    if (startDate.getTime() < protStart) {
                        startDate.setTime(protStart);
                    }
                    graphDatas = getGraphDataObject();
                    // 性能情報取得
                    try {
                        datas = getPerformanceData(graphDatas
                                , startDate, endDate, termInfo);
                        // エラー状態のクリア
                        graphInfo.getManageData().getDataMap().remove(KEY_LABELVIEW_ERR_MSG);
                    } catch (SJcException excp) {
                        // A configuration-change error does not stop polling. The message is kept
                        // for display and datas is set to null, so setPerformanceData merges
                        // nothing.
                        if (checkErrChangeConfig(excp)) {
                            // 構成変更エラーならメッセージ表示
                            labelViewErr = SJctrOptionMonitorGuidance.
                                getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.CONFIG_CHG_ERR);
                            datas = null;
                        } else {
                            throw excp;
                        }
                    }
                    // update becomes true once a fetch has been attempted, and is then replaced by
                    // setPerformanceData's result.
                    update = true;
                }
            }

            if (update) {
                update = setPerformanceData(graphInfo, datas, startDate, endDate, termInfo, monitoringInfo);
            }
            
            // グラフ削除の場合
            boolean updateDisp = false;
            // A deletion sets both flags true even when no new data arrived.
            if (getdataFlg == GETDATAFLG_DELETE) {
                List<Integer> dispList = (List<Integer>) getCache("KEY_DISPLAY_MODE");
                checkGetData(CHK_FLG_NULL_ZERO, dispList, "GETDATAFLG_ADDGRAPH modeList");
                graphInfo.getManageData().setData(KEY_DISPLAY_MODE, dispList.get(0));
                update = true;
                updateDisp = true;
            }

            if (labelViewErr.length() > 0) {
                // 構成変更エラーのメッセージを設定
                graphInfo.getManageData().setData(KEY_LABELVIEW_ERR_MSG, labelViewErr);
            }
            // Both flags are written on every call: update tells whether plots changed, and
            // display-update tells whether the layout changed.
            graphInfo.getManageData().setData(KEY_UPDATE_FLG, new Boolean(update));
            graphInfo.getManageData().setData(KEY_DISP_UPDATE_FLG, new Boolean(updateDisp));
            
        } catch (SJcException excp) {
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(
                    excp,
                    107015);
        }
    }
    
    /**
     * 　データ取得フラグに応じて性能情報を取得し、<BR>
     * 　グラフ表示領域のDataManageを返します。<BR>
     * @return　Dataobject
     */
    public Object getDataObject() {
        // グラフ表示領域のデータモデル
        SJctrSimpleDataModel graphInfo =
                (SJctrSimpleDataModel) getDataObjectModel(KEY_GRAPH_INFO);

        // The flag is cleared before dispatch. A repeated request therefore returns the stored
        // data without refetching, and a failed update is not retried.
        Integer flgObj = (Integer) graphInfo.getManageData().getData(KEY_GETDATA_FLG);
        graphInfo.getManageData().setData(KEY_GETDATA_FLG, null);
        
        // With no pending request, the current data is returned as it is.
        if (flgObj == null) {
            // 取得フラグ未設定時はそのまま返す
            return graphInfo.getManageData();
        }
        
        int getdataFlg = flgObj.intValue();
        
        switch(getdataFlg) {
        case GETDATAFLG_CONSTRUCT:
            updateConstructData(graphInfo);
            break;
        case GETDATAFLG_EDITOBJ:
            updateEditObjectData(graphInfo);
            break;
        case GETDATAFLG_ADDGRAPH:
            updateAddGraphData(graphInfo);
            break;
        case GETDATAFLG_EDITRANGE:
            updateEditTimeRangeData(graphInfo);
            break;
        // Real-time, delete and MP-close requests share one path, which receives the flag so it
        // can tell a deletion apart.
        case GETDATAFLG_REALTIME:
        case GETDATAFLG_DELETE:
        case GETDATAFLG_MPPROPCLOSE:
            updateRealTimeUpdateData(graphInfo, getdataFlg);
            break;
        default:
            break;
        }

        return graphInfo.getManageData();
    }

    /**
     * グラフデータを元に性能情報の取得を行います<br>
     * <br>
     * パラメータクラス毎にまとめて一度に取得します<br>
     * <br>
     * ＠param graphDatas　グラフデータ
     * ＠param startDate　開始期日
     * ＠param endDate　終了期日
     * ＠param dispTermInfo　データ表示範囲
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<SJctrPlotDataInfo> getPerformanceData(List<Map<String, Object>> graphDatas
            , Date startDate
            , Date endDate
            , SJctrSelectDispTermInfo dispTermInfo) {
        
        // Builds one parameter object per parameter class, each collecting every row of that
        // class, then fetches all plots through getPlotData.
        List<SJctrPlotDataInfo> datas = null;
        
        // パラメータクラス毎の取得パラメータ
        Map<Class<?>, SJctrGetPlotParam>  paramMap = new HashMap<Class<?>, SJctrGetPlotParam>();
        
        logUty.putlog("getPerformanceData", "create param class start");
        for (int cnt = 0; cnt < graphDatas.size(); cnt++) {
            Map<String, Object> graphData = graphDatas.get(cnt);
            Map<String, Object> dataDetail = (Map<String, Object>)graphData.get(KEY_LIST_DATA);
            SJctrSelectedObjectInfo rowData = (SJctrSelectedObjectInfo)dataDetail.get(KEY_ROWDATA);
            
            // グラフパネルNO 
            Integer panelNoObj = (Integer)graphData.get(KEY_GRAPH_PANEL_NO);
            if (panelNoObj == null) {
                logUty.putlog("getPerformanceData", "panelNoObj null");
                SJctrError err =
                        new SJctrError(51, 22, 107001);
                throw err.createException();
            }
            int panelNo = panelNoObj.intValue();
        
            // Every row is given the same dates and monitoring data type.
            addParam(paramMap, rowData, panelNo,
                    startDate, endDate, dispTermInfo.getMonDataType());
        }
        logUty.putlog("getPerformanceData", "create param class end");
        
        // プロットデータ取得
        datas = getPlotData(paramMap);
        
        return datas;
        
    }

    /**
     * 初期表示するアンカーパネルを設定します<BR>
     * ＠param initGraphPanelNo
     */
    private void setInitAnchor(int initGraphPanelNo) {
        
        // The message handlers pass -1 to clear the anchor.
        SJctrSimpleDataModel graphInfo = (SJctrSimpleDataModel)getDataObjectModel(KEY_GRAPH_INFO);
        graphInfo.getManageData().setData(KEY_INIT_ANCHOR_PANEL, new Integer(initGraphPanelNo));

    }
    
    /**
     * 選択文字列から " [" 以降を除いた文字列を取得する
     * @param selectedStr
     * @return
     */
     private String changeSelectedStr(String selectedStr) {
         // Returns "" for null input; otherwise returns the text before the first " [". For
         // example, "MP01 [x]" gives "MP01", and a string without " [" is returned whole.
         String graphNoObj = "";
         String[] wk = null;
         if (null != selectedStr) {
             wk = selectedStr.split(" \\[");
         }
         if (wk != null && wk.length > 0) {
             graphNoObj = wk[0];
         }
         
         return graphNoObj;
     }

     /**
      * 監視オプションデータを再取得して返します<BR>
      * ＠return
      */
      @SuppressWarnings("unchecked")
      private MonMonitoringInfoLDKC getMonitoringInfoNoParam() {
          
          // Builds a one-element request set for the monitoring option with cache mode off and
          // sends it through the proxy.
          MonMonitoringInfoLDKC monitoringInfo = null;
          
          // ************ 監視オプションの再取得を行う *************** 
          Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
          SJmoGetKind_IF kind = new SJmoGetMonMonitoringInfoLDKC();
          SJmoGetRange_IF range = null;
          ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
          SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
          SJctrGetDirectWrapper wrapperDetail = new SJctrGetDirectWrapper(direct);
          
          wrapperDetail.setCacheMode(false); // キャッシュを使わない
          set.add(wrapperDetail);
          
          // getDataInfメソッドを通して取得する。
          Map<SJctrGetDirectWrapper, List<?>> map;
          try {
              map = getProxy().getDataInf(set);
          } catch (SJcException excp){
              // Configuration-change errors become 105247; other errors are rethrown.
              if (checkErrChangeConfig(excp)) {
                  // 構成変更エラー
                  SJctrError err =
                          new SJctrError(51, 22, 105247);
                  throw err.createException();
              } else {
                  throw excp;
              }
          }
          List<SJmoThroughRmiData> monitoringOptionList =
                  (List<SJmoThroughRmiData>) map.get(wrapperDetail);
          
          // The first result element must wrap a non-null object, which is cast to
          // MonMonitoringInfoLDKC.
          monitoringInfo = (MonMonitoringInfoLDKC)checkMonitoringInfo(monitoringOptionList);
          
          return monitoringInfo;
      }
      
      /**
       * 指定パラメータでMPのオーナー情報を取得して返します<BR>
       * ＠return
       */
       @SuppressWarnings("unchecked")
       private MonitorInfoCollection getMonitoringInfoInParam(HIHsmPhysicalOwnerUseRateArgInfo ownerParam) {
           // Follows the same request pattern as getMonitoringInfoNoParam, with the owner argument
           // object passed to SJmoGetMonitorInfoCollection and caching off.
           MonitorInfoCollection ownerInfo = null;
           Object[] args = {ownerParam};
           
           // This empty collection is replaced by the fetched one below.
           ownerInfo = new MonitorInfoCollection();
           SJmoGetKind_IF kindOwner = new SJmoGetMonitorInfoCollection(args);
           SJmoGetRange_IF rangeOwner = null;
           ArrayList<SJmoSearchTerm_IF> filterOwnerList
                   = new ArrayList<SJmoSearchTerm_IF>();
           SJmoGetDirect directOwner =
                   new SJmoGetDirect(kindOwner, rangeOwner, filterOwnerList);
           SJctrGetDirectWrapper wrapperOwnerDetail
                   = new SJctrGetDirectWrapper(directOwner);
           Set<SJctrGetDirectWrapper> setOwner = new HashSet<SJctrGetDirectWrapper>();
           wrapperOwnerDetail.setCacheMode(false);
           setOwner.add(wrapperOwnerDetail);
           Map<SJctrGetDirectWrapper, List<?>> mapOwner;
           try {
               mapOwner = getProxy().getDataInf(setOwner);
           } catch (SJcException excp) {
               if (checkErrChangeConfig(excp)) {
                   // 構成変更エラー
                   SJctrError err =
                           new SJctrError(51, 22, 105247);
                   throw err.createException();
               } else {
                   throw excp;
               }
           }
           
           List<SJmoThroughRmiData> ownerInfoList
               = (List<SJmoThroughRmiData>) mapOwner.get(wrapperOwnerDetail);
           
           ownerInfo = (MonitorInfoCollection)checkMonitoringInfo(ownerInfoList);

           
           return ownerInfo;
       }
      
      /**
       * LDEVネームの取得を行います <BR>
       * @return
       */
      @SuppressWarnings("unchecked")
      private List<SJmoLdevNicknameInfo> getLDEVNickName() {
          // ＬＤＥＶニックネーム取得
          SJmoGetKind_IF kindLdevName = new SJmoGetLdevNicknameInfo();
          // No cache mode is set on this request, and proxy errors are not mapped. A null or empty
          // nickname list raises 107001.
          SJmoGetRange_IF rangeLdevName = null;
          ArrayList<SJmoSearchTerm_IF> filterLdevNameList
                = new ArrayList<SJmoSearchTerm_IF>();
          SJmoGetDirect directLdevName =
                  new SJmoGetDirect(kindLdevName, rangeLdevName, filterLdevNameList);
          SJctrGetDirectWrapper wrapperLdevNameDetail
                  = new SJctrGetDirectWrapper(directLdevName);
          Set<SJctrGetDirectWrapper> setLdevName = new HashSet<SJctrGetDirectWrapper>();
          setLdevName.add(wrapperLdevNameDetail);
          Map<SJctrGetDirectWrapper, List<?>> mapLdevName = getProxy().getDataInf(setLdevName);
          
          List<SJmoLdevNicknameInfo> ldevNameList =
                  (List<SJmoLdevNicknameInfo>) mapLdevName.get(wrapperLdevNameDetail);
          
          if(ldevNameList == null || ldevNameList.size() <= 0) {
              logUty.putlog("getLDEVNickName", "ldevNameList is null or empty");
              SJctrError err =
                      new SJctrError(51, 22, 107001);
              throw err.createException();
          }
          
          return ldevNameList;
      }
      
      /**
       * 取得してきたデータ内容をチェックし<br>
       * チェッククリアした内容のオブジェクトを返します<br>
       * 戻り値は呼び出し元で型変換して使用する
       * <br>
       * @return
       */
      private Object checkMonitoringInfo(List<SJmoThroughRmiData> monitoringOptionList) {
          
          // Returns the object wrapped by the first list element, for the caller to cast.
          Object monitoringInfo = null;
          
          if (monitoringOptionList != null && monitoringOptionList.size() > 0) {
              // 先頭データを有効なデータとして保持
              SJmoThroughRmiData rmiData = monitoringOptionList.get(0);
              // A null list, an empty list, a null first element or a null wrapped object each
              // raise 107001.
              if (rmiData != null) {
                  monitoringInfo = (Object)rmiData.getObjRmi();
                  if (monitoringInfo == null) {
                      logUty.putlog("checkMonitoringInfo", "monitoringInfo is null");
                      SJctrError err =
                              new SJctrError(51, 22, 107001);
                      throw err.createException();
                  }
              }
              else {
                  logUty.putlog("checkMonitoringInfo", "rmiData is null");
                  SJctrError err =
                          new SJctrError(51, 22, 107001);
                  throw err.createException();
              }
          }
          else {
              logUty.putlog("checkMonitoringInfo", "monitoringOptionList is null or empty");
              SJctrError err =
                      new SJctrError(51, 22, 107001);
              throw err.createException();
          }
          
          return monitoringInfo;
      }
}
