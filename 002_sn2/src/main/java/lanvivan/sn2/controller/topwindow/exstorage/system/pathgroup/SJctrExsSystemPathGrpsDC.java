/*
 * Controller for the external-system path-group display node, identified by DISP_ID. It registers
 * a summary model, a table model and an action-menu model under string keys. It adds four model
 * requests to its parent's set. It wires three notify states to handlers that open wizards or a
 * dialog. Those handlers look up the table model by KEY_TABLE when the event arrives and read its
 * row data. They put the rows into a parameter map, build the display with createWizard or
 * createDialog, and hand the result to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrEditPolicyDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

public class SJctrExsSystemPathGrpsDC extends SJctrExsSystemSelectDC {

    //ノードID
    /**ノードID*/
    public static final int DISP_ID = 0x1003;

    //データモデル
    /**データモデル：Table用*/
    public static final String KEY_TABLE = "COM_TABLE";
    /**表示情報*/
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    /**メニュー項目実施のためのデータモデル:*/
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    //データモデルの初期化
    private void initDataModel(){
        //サマリ
        addDataObjectModel( KEY_SUMMARY, new SJctrExsSystemPathGrpSummaryModel());
        //テーブル
        SJctrExsSystemPathGrpsTableModel tableModel = new SJctrExsSystemPathGrpsTableModel();

        // The listeners below fetch this entry by KEY_TABLE and cast it to SJctrTableDataModel, so
        // this key and the model's type must stay in step with makeMapExtVolumes and
        // makeEditExtPathGrps.
        addDataObjectModel( KEY_TABLE, tableModel);
        
        //メニューアクション
        addDataObjectModel( KEY_ACTION_MENU, new SJctrExsSystemPathGrpsActionMenuModel());

    }
    /**
     * Passes DISP_ID to the parent constructor, then registers the models and then the listeners.
     * Any SJcException propagates to the caller.
     */
    public SJctrExsSystemPathGrpsDC() throws SJcException {
        super(DISP_ID);

        //データモデルの定義
        initDataModel();
        //リスナーの追加
        initListener();
        
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Starts from the parent's request set and adds four more. Each request has a null range
        // and an empty search-term list. The table model's setModelData picks out these same four
        // kinds by class and stores their results as basic data.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF getKind1 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF getRange1 = null;
        List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect getDirect = new SJmoGetDirect(getKind1, getRange1, filterList1);
        // Resource-group data. The table model passes its first element to
        // SJctrResourceGroupUtility.
        set.add(new SJctrGetDirectWrapper(getDirect));

        SJmoGetKind_IF getKind2 = new SJmoGetLdevDetail();
        SJmoGetRange_IF getRange2 = null;
        List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect getDirect2 = new SJmoGetDirect(getKind2, getRange2, filterList2);
        set.add(new SJctrGetDirectWrapper(getDirect2));

        SJmoGetKind_IF getKind3 = new SJmoGetExdPhysicalPathInfoMgr();
        SJmoGetRange_IF getRange3 = null;
        List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect getDirect3 = new SJmoGetDirect(getKind3, getRange3, filterList3);
        // The physical-path and external-volume managers requested here are the inputs
        // getTableKeyList needs, besides the path-group manager. This method does not request the
        // path-group manager.
        set.add(new SJctrGetDirectWrapper(getDirect3));

        SJmoGetKind_IF getKind4 = new SJmoGetExdVolumeInfoMgr();
        SJmoGetRange_IF getRange4 = null;
        List<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect getDirect4 = new SJmoGetDirect(getKind4, getRange4, filterList4);
        set.add(new SJctrGetDirectWrapper(getDirect4));
        return set;
    }
    //メッセージリスナーの追加
    //テーブル上での操作系
    //パスグループマッピングボリイューム編集
    //外部パスグループの編集ダイアログ表示
    //優先度編集
    public static enum EXT_SYSTEM_PATHGRPS_NOTIFY_STATE implements SJctrNotifyState{
        //パスグループとのマッピング
        MAKE_MAP_EXT_VOLUMES,
        //外部パスグループ編集
        MAKE_EDITEXTPATHGP,
        //優先度編集
        MAKE_EDIT_POLICY
    }
    /**
     * Registers one anonymous listener per notify state. Each listener only forwards the event and
     * destination model to a private handler, and none of those handlers reads either argument.
     */
    private void initListener(){
        addMessageEventListener( 
                EXT_SYSTEM_PATHGRPS_NOTIFY_STATE.MAKE_MAP_EXT_VOLUMES,
                new SJctrMessageEventListener(){

                    @Override
                    public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                        makeMapExtVolumes( event, dstModel);
                        
                    }});
        addMessageEventListener( 
                EXT_SYSTEM_PATHGRPS_NOTIFY_STATE.MAKE_EDITEXTPATHGP,
                new SJctrMessageEventListener(){

                    @Override
                    public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                        makeEditExtPathGrps( event, dstModel);
                        
                    }});
        addMessageEventListener( 
                EXT_SYSTEM_PATHGRPS_NOTIFY_STATE.MAKE_EDIT_POLICY,
                new SJctrMessageEventListener(){

                    @Override
                    public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                        makeEditPolicy( event, dstModel);
                        
                    }});
    }
    //パスグループとのマッピング、外部ボリューム追加
    private void makeMapExtVolumes( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        // The cast holds because initDataModel registers a SJctrExsSystemPathGrpsTableModel, which
        // extends SJctrTableDataModel, under KEY_TABLE.
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel( KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        this.getLogUty().putlog( "makeMapExtVolumes","Selected row = " + selectedRowList.size());
        List<?> paramList = null;
        // An empty selection falls back to every row. For example, with nothing selected in a
        // five-row table, all five rows go to the wizard. makeEditExtPathGrps does nothing in that
        // case.
        if( selectedRowList.size() == 0){
            //選択されていなければ全て
            paramList = table.getAllRowData();
            
        } else{
            paramList = selectedRowList;
        }
        
        //このテーブルの選択行の情報を渡す
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The key here is a string literal, while makeEditExtPathGrps uses a constant defined on
        // its wizard class.
        param.put( "SELECT_PATHGRPS_DATA", paramList);
        //外部ボリュームの追加ウィザード画面作成
        SJctrRelatedDispDataObject wizardRelated = createWizard( SJctrAddExtVolsSubWizard.class, param);
        addUpdateDisp( wizardRelated);
        
    }
    //外部パスグループ編集
    private void makeEditExtPathGrps( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel( KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        // Editing needs at least one selected row. Without one, the method only logs and returns,
        // so no wizard is created or queued.
        if( selectedRowList.size() == 0){
            //選択されていなければ何もしない
            this.getLogUty().putlog( "makeEditExtPathGrps", "not selected");
            
            return;
        }
        
        //このテーブルの選択行の情報を渡す
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Only the selected rows are passed, never the whole table.
        param.put( SJctrEditExtPathGrpsSubWizard.EDIT_EXT_PATHGRPS_DATA, selectedRowList);
        //外部パスグループの編集ウィザード画面作成
        SJctrRelatedDispDataObject wizardRelated = createWizard( SJctrEditExtPathGrpsSubWizard.class, param);
        addUpdateDisp( wizardRelated);
        
    }
    //優先度編集
    private void makeEditPolicy( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        
        // The priority dialog gets a null parameter map, so it receives no row data and does not
        // depend on the table selection.
        SJctrRelatedDispDataObject relatedDisp = createDialog( SJctrEditPolicyDC.class, null);
        addUpdateDisp( relatedDisp);

    }

}
