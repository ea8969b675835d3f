/*
 * Controller for the external storage systems screen. The constructor registers three models under
 * fixed keys (summary, systems table and action menu) and attaches one message listener per
 * EXT_SYSTEM_NOTIFY_STATE value. The action menu fires those states, and each listener reads the
 * table selection and opens the matching wizard or dialog through createWizard or createDialog
 * followed by addUpdateDisp. getModelDirect adds six data fetches to the superclass set, each
 * without a range or filter term. construct creates the shared policyData at most once, before the
 * superclass construction runs.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsSummaryModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrDiscnctExtSubSystemSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrEditPolicyDC;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.controller.wizard.uvm.recnctextvols.SJctrRecnctExtSubSystemSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/***
 * 外部ストレージ画面のコントローラクラス
 * 
 *
 */

public class SJctrExsSystemsDC extends SJctrDataController {

    /**
     * DispID.
     */
    public final static int DISP_ID = 4097;

    /**
     * サマリテーブルのID
     */
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * サマリ カードのID
     */
    public static final String KEY_SUMMARY = "COM_SUMMARY";

    /**
     * メニューのID
     */
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    /**
     * 編集ポリシー画面でのユーザ設定値を保持するデータクラスを保持。
     * 構築時にGenarateされる。
     */
    public SJctrExdPolicyData policyData = null;
    
    /**
     * DataObjectModelの初期化
     */
    private void initDataModel() {
        // The KEY_* constants are the lookup keys: the menu's export listener and every make*
        // method that reads rows fetch the table by KEY_TABLE. The key and the SJctrTableDataModel
        // type must therefore stay in step.
        addDataObjectModel(KEY_SUMMARY, new SJctrExsSummaryModel());
        // 構成情報テーブル
        SJctrExsSystemsTableModel tableModel = new SJctrExsSystemsTableModel();
        addDataObjectModel(KEY_TABLE, tableModel);
        // メニュー
        addDataObjectModel(KEY_ACTION_MENU, new SJctrExsSystemsActionMenuModel());
    }

    /**
     * constructor
     * @throws SJcException 
     */
    public SJctrExsSystemsDC() throws SJcException {
        super(DISP_ID);
        // Models and listeners are set up inside the constructor, so both exist as soon as the
        // object is built.
        initDataModel();
        initListener();
    }
    
    @Override
    public void construct() throws SJcException {
        // Created only when still null, so repeated construct calls keep the same
        // SJctrExdPolicyData instance. It is set before super.construct so it already exists while
        // the superclass construction runs.
        if(null == policyData){
            policyData = new SJctrExdPolicyData(getOwner());
        }
        super.construct();
    }

    /**************************************************************************
     **************************************************************************
     * モデルダイレクトの定義 です。*
     ***************************************************************************
     **************************************************************************
     */
    /**
     * モデルダイレクトの定義 です。
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Six fetches are added to the superclass set in this order: SJmoGetRSGgetAllRsgs, then
        // external subsystem, path group, physical path, external volume and LDEV detail
        // information.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        // A null range and an empty filter list mean this code applies no range and no search term
        // to the fetch.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList );
        set.add(new SJctrGetDirectWrapper(direct));

        // 外部サブシステム情報
        kind = new SJmoGetExdSubsystemInfoMgr();
        range = null;
        // Each fetch gets a new filter list, so no two SJmoGetDirect objects share one list
        // instance.
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // パスグループ情報
        kind = new SJmoGetExdPathGroupInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // 物理パス情報
        kind = new SJmoGetExdPhysicalPathInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // 外部ボリューム情報
        kind = new SJmoGetExdVolumeInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // LDEV詳細情報
        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    /**
     * 状態遷移 です。
     */
    public enum EXT_SYSTEM_NOTIFY_STATE implements SJctrNotifyState {
        // 外部ボリュームをマップ
        MAKE_MAP_EXT_VOLUMES,
        // 再接続
        MAKE_RECONNECT_SUBSYSTEMS,
        // 切断
        MAKE_DISCONNECT_SUBSYSTEMS,

        // 編集ポリシー
        MAKE_EDIT_POLICY
    }

    /**
     * 各リスナーを追加する処理です。 <br>
     * 状態遷移リスナーを使って、ウィザードやダイアログの表示処理を追加します。<br>
     */
    private void initListener() {

        // Each anonymous listener only delegates to the matching private make* method with the
        // event and destination model it receives.
        addMessageEventListener(EXT_SYSTEM_NOTIFY_STATE.MAKE_MAP_EXT_VOLUMES,
                                new SJctrMessageEventListener(){

                                    @Override
                                    public void doMessageAction(SJctrMessageEvent event,
                                                                SJctrDataObjectModel<?> dstModel) {

                                        makeMapExtVolumes(event, dstModel);

                                    }

                                }
                                );

        addMessageEventListener(EXT_SYSTEM_NOTIFY_STATE.MAKE_RECONNECT_SUBSYSTEMS,
                new SJctrMessageEventListener(){

                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                                                SJctrDataObjectModel<?> dstModel) {

                        makeReconnectSubsystems(event, dstModel);

                    }

                }
                );

        addMessageEventListener(EXT_SYSTEM_NOTIFY_STATE.MAKE_DISCONNECT_SUBSYSTEMS,
                new SJctrMessageEventListener(){

                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                                                SJctrDataObjectModel<?> dstModel) {

                        makeDisconnectSubsystems(event, dstModel);

                    }

                }
                );

        addMessageEventListener(EXT_SYSTEM_NOTIFY_STATE.MAKE_EDIT_POLICY,
                new SJctrMessageEventListener(){

                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                                                SJctrDataObjectModel<?> dstModel) {

                        makeEditPolicy(event, dstModel);
                    }
                }
        );
    }

    /**************************************************************************
     **************************************************************************
     * 以降カスタマイズされる処理 *
     * 
     **************************************************************************
     **************************************************************************
     */

    private void makeMapExtVolumes(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        // 選択の処理を行う。未選択時は全行を対象とする。
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // The selected rows decide the wizard's input, and the count is logged before the empty
        // case is handled.
        List<Object> selectedRowList = table.getSelectedRowData();
        getLogUty().putlog("makeMapExtVolumes", "Selected row = " + selectedRowList.size());

        List<Object> paramList = null;
        // An empty selection means every row. For example, a table of 3 systems with none selected
        // passes all 3 from getAllRowData, while 1 selected row passes only that row.
        if (selectedRowList.size() == 0) {
            paramList = table.getAllRowData();
        } else {
            paramList = selectedRowList;
        }
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // This key is a literal string, while the reconnect and disconnect methods use a key
        // constant defined by their wizard class.
        param.put("SELECT_SUBSYSTEM_DATA", paramList);
        // Every make* method follows the same pattern: the related-display object from
        // createWizard or createDialog is handed to addUpdateDisp.
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddExtVolsSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    private void makeReconnectSubsystems(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();

        // Unlike mapping, reconnecting needs an explicit selection. With 0 selected rows it only
        // logs "not selected" and opens no wizard.
        if (selectedRowList.size() == 0) {
            getLogUty().putlog("makeReconnectExtSubsystems", "not selected");
            return;
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Only the selected rows are passed, never the whole table.
        param.put(SJctrRecnctExtSubSystemSubWizard.RECNCT_EXT_SUBSYSTEM_DATA, selectedRowList);
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRecnctExtSubSystemSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    private void makeDisconnectSubsystems(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();

        // Disconnecting also needs at least one selected row. With 0 selected rows it logs and
        // returns without creating the wizard.
        if (selectedRowList.size() == 0) {
            getLogUty().putlog("makeDisconnectExtSubsystems", "not selected");
            return;
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrDiscnctExtSubSystemSubWizard.DISCNCT_EXT_SUBSYSTEM_DATA, selectedRowList);
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDiscnctExtSubSystemSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    private void makeEditPolicy(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // Edit policy opens a dialog rather than a wizard and passes null parameters, so the table
        // selection plays no part in it.
        SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrEditPolicyDC.class, null);
        addUpdateDisp(relatedDisp);
    }

}
