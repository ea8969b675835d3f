/*
 * Supplies the action menu for the port host group view. A fixed table of menu rows names, for
 * each action, its keys, an authorize class given as a string, and a select listener given by
 * class name. initLogicalNode turns each row into a menu node, and initNode adds every registered
 * node as a menu item. When an item is selected, its listener asks the event's source model to
 * fire a notify state, sometimes with a parameter list, and the data controller acts on it. Every
 * listener does nothing when the event is a deselect.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers.SJctrAddChapUsersSubWizard;

/**
 * ポートホストグループアクションメニュー作成用クラス。
 * 
 * <pre>
 * <tt>
 * アクションメニューを作成する際に使用するクラス。
 * </tt>
 * </pre>
 */
public class SJctrHostGroupActionMenuModel extends SJctrActionMenuModel {

    //--------------------------------------------------
    // 定数の定義
    //--------------------------------------------------
    
	 // メニュー項目の定義
	 private final static  Object[][] menuData = {
        {null,null,"ACT_CREATEHG",null, "CREATE_HG", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupAuthorize",CreateHGSelectListener.class.getName(),"ACT_CREATEHG", 0, null, null},        

        // iSCSIターゲットの作成
        {null,null,"ACT_CREATEIT",null,"CREATE_ISCSI_TARGETS", null, null, null,null,"lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsAuthorize"	      
        	,CreateITSelectListener.class.getName(),"ACT_CREATEIT", 0, null, null},

      {null,null,"ACT_MAPLUN",null, "MAP_LUN", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize",MapLunsSelectListener.class.getName(), "ACT_MAPLUN", 0, null, null},        

        {null,null,"ACT_ADDHOST",null, "ADD_HOST", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsAuthorize",AddHostSelectListener.class.getName(), "ACT_ADDHOST", 1, null, null},        

        {null,null,"ACT_DELETEHG",null, "DELETE_HG", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.delhg.SJctrDelHGAuthorize",DeleteHGSelectListener.class.getName(), "ACT_DELETEHG", 1, null, null},        

        // iSCSIターゲットの削除
        {null,null,"ACT_DELETEIT",null, "DELETE_ISCSI_TARGETS", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets.SJctrDeleteIscsiTargetsAuthorize",DeleteIscsiTargetsSelectListener.class.getName(), "ACT_DELETE_ISCSI_TARGETS", 1, null, null},        

        {null,null,"ACT_EDITHG",null, "EDIT_HG", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGAuthorize",EditHGSelectListener.class.getName(), "ACT_EDITHG", 1, null, null},        
        
         // iSCSIターゲットの編集
        {null,null,"ACT_EDITIT",null, "EDIT_ISCSI_TARGETS", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsAuthorize",EditITSelectListener.class.getName(), "ACT_EDIT_ISCSI_TARGETS", 1, null, null},        
 
        {null,null,"ACT_CREATEPATH",null, "CREATE_ALTER_PATH", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsAuthorize",CreateAltPathsSelectListener.class.getName(),"ACT_CREATEPATH", 2, null, null},      

        // CHAP設定
        {null,null,"ACT_ADDCHAP",null,"ADD_CHAP_USERS", null, null, null,null,"lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers.SJctrAddChapUsersAuthorize"	      
        	,AddChapUserSelectListener.class.getName(), "ACT_ADD_CHAP_USERS", 1, null, null},

        
        {null,null,"ACT_REMTCHAP",null, "REMOVE_TARGET_CHAP_USERS", null , null, null, null,"lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers.SJctrRemoveChapUsersAuthorize",RemoveChapUserSelectListener.class.getName(),"ACT_REMOVE_CHAP_TARGET_USERS", 1, null, null},      
        // ALUAパラメータの編集
        {null,null,"ACT_EDITALUASTATE",null, "EDIT_ASY_ACC_STATS", null , null, null, null, "lanvivan.sn2.controller.wizard.lunm.editaluastate.SJctrEditALUAStateAuthorize", EditAluaStateSelectListener.class.getName(), "ACT_EDITALUASTATE", 1, null, null},
        
      //Act_Launch
        LAUNCH_DATA,
        // テーブルのエクスポート
        {null,null,"ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null, null},        

    };
    
    //--------------------------------------------------
    // メソッド
    //--------------------------------------------------  
    
    /**
     * メニュー定義データを基に、SJctrNodeDataによるLogicalNodeを生成し、
     * ノードデータマップへの登録を行う。  
     */
	 @Override
    protected void initLogicalNode() {
        // The base logical nodes must be in place before the rows of this menu are added; the
        // inline note requires this call.
        super.initLogicalNode(); //必ずコールすること

        for (Object[] data : menuData) {
            // Each row of menuData becomes one node. Listener names come from Class.getName(), so
            // a renamed listener class stays in step with its row, but the authorize class names
            // are plain strings and are not checked when compiling.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }
    
    /**
     * ここにノードツリーの作成処理を記述する
     * 
     * <br>機能：まず最初にsuper.initNode()を実行し、その後ノードツリーの作成処理を作成する。
     * 
     * 
     */
    @Override
    public void initNode() {
        // The base node setup runs first, as the method's own contract asks, and then the items
        // are added on top of it.
        super.initNode();
        // Every node registered in the logical path map becomes an item, including those from the
        // base class, so the menu holds exactly what initLogicalNode and the base class
        // registered.
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
        
    }
 
	//--------------------------------------------------
	// インナークラス
	//--------------------------------------------------

    /**
     * Wizardを生成する。ホストグループ名称入力から。
     * 
     */
    public static class CreateHGSelectListener implements
	    SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    // Fires only on selection, so clearing the item does not start the wizard a second time.
	    if (!event.isSelect())
		return;
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    
	    // The parameter list carries the sub-wizard class that MAKE_WIZARD is to build.
	    ArrayList<Object> param = new ArrayList<Object>();
	    param.add(SJctrCreateHostGroupsSubWizard.class);

	    // Uses the general data controller state MAKE_WIZARD instead of a host group specific
	    // state, with the wizard class passed in the list above.
	    dataModel
		.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

	}

    }
    
    /**
     * Map LUNS 生成
     * 
     */
    public static class MapLunsSelectListener implements
    SJctrItemSelectListener {

@Override
public void selectChanged(SJctrItemSelectEvent<?> event) {
if (!event.isSelect())
    return;
SJctrDataObjectModel<?> dataModel = event.getSource();
// Passes no parameters; the host group data controller state alone decides what is built.
dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_MAP_LUNS);

}


}
    
    /**
     * Add Host 生成
     * 
     */
    public static class AddHostSelectListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect())
                return;
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // Sends the host group state for adding hosts, with no parameter list.
            dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_ADDHOST);
        }
   }
    
    /**
     * ALUAパラメータ編集
     *
     */
    public static class EditAluaStateSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect())
                return;
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // Sends the host group state for editing asymmetric access states, with no parameter
            // list.
            dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_EDITASYMMETRICACCESSSTATE);
        }
   }
    
 
    /**
     * HG削除
     * 
     */
    public static class DeleteHGSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect())
                return;
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // Sends the host group state for deleting host groups, with no parameter list.
            dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETEHOSTGROUPS);
        }
   }
    
    /**
     * HG編集
     * 
     */
    public static class EditHGSelectListener implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect())
		return;
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    // Sends the host group state for editing host groups, with no parameter list.
	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_EDITHG);

	}

    }
    
    
    /**
     * Wizardを生成する。ALT path
     * 
     */
    public static class CreateAltPathsSelectListener implements
	    SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect())
		return;
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    // Sends the host group state for creating alternate paths, with no parameter list.
	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_CREATEALTPATHS);

	}
    }	

    /**
     * テーブルエクスポート
     * 
     */
    public static class TableExportSelectListener implements
    SJctrItemSelectListener {
        
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect())
                return;
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // The source model's data controller must be a SJctrHostGroupDC; any other type makes
            // this cast throw ClassCastException.
            SJctrHostGroupDC dc = (SJctrHostGroupDC)dataModel.getDataController();
            // Exports the table model registered under "COM_TABLE", not the menu model that raised
            // the event.
            SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(tableDataModel);
            // The export state gets the table model as its only parameter.
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
            
        }
    }
	
	
    /**
     * Wizardを生成する。iSCSIターゲット名称から。
     * 
     */
    public static class CreateITSelectListener implements
	    SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect())
		return;
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    // Sends the host group state for creating iSCSI targets, with no parameter list.
	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_CREATEIT);
	    
	    
	}
    }
    
 
    
    
    /**
     * iSCSIター情報の編集 セレクトイベント
     * 
     */
    public static class EditITSelectListener implements SJctrItemSelectListener {
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect())
		return;
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    // Sends the host group state for editing iSCSI targets, with no parameter list.
	    dataModel
	    .fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_EDITIT);

	}

    }
    
    /**
     * iSCSIター情報の 削除セレクトイベント
     * 
     */
    public static class DeleteITSelectListener implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect())
		return;
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    dataModel
		    .fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETEHOSTGROUPS);

	}

    }
    
    
    /**
     * ターゲットCHAPユーザ削除
     * 
     */
    public static class RemoveTargetChapSelectListener implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect()){
		return;
	    }
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    // Puts the CHAP user sub-wizard class into the parameter list sent with the CHAP user
	    // delete state.
	    ArrayList<Object> param = new ArrayList<Object>();
	    param.add(SJctrAddChapUsersSubWizard.class);

	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETECHAPUSER, param);
	}
    }
    
    
    /**
     * ターゲットの削除
     * 
     */
    public static class DeleteIscsiTargetsSelectListener implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect()){
		return;
	    }
	    SJctrDataObjectModel<?> dataModel = event.getSource();

	    ArrayList<Object> param = new ArrayList<Object>();
	    param.add(SJctrAddChapUsersSubWizard.class);

	    // Sends the iSCSI target delete state with a parameter list holding the CHAP user
	    // sub-wizard class.
	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETEISCSITARGETS,param);
	}
    }
    
    
    /**
     * ターゲットCHAPユーザ追加
     * 
     */
    public static class AddChapUserSelectListener implements SJctrItemSelectListener {
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect()){
		return;
	    }
	    SJctrDataObjectModel<?> dataModel = event.getSource();
	    // The CHAP user add state gets the sub-wizard class to build as its only parameter.
	    ArrayList<Object> param = new ArrayList<Object>();
	    param.add(SJctrAddChapUsersSubWizard.class);

	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_ADDCHAPUSER, param);
	}

    }
    
    
    
    /**
     * ターゲットCHAPユーザ削除
     * 
     */
    public static class RemoveChapUserSelectListener implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
	    if (!event.isSelect()){
		return;
	    }
	    SJctrDataObjectModel<?> dataModel = event.getSource();

	    ArrayList<Object> param = new ArrayList<Object>();
	    param.add(SJctrAddChapUsersSubWizard.class);

	    // This is the listener named in the menu row for removing target CHAP users. It sends the
	    // CHAP user delete state with the sub-wizard class.
	    dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETECHAPUSER,param);
	}
    }
}
