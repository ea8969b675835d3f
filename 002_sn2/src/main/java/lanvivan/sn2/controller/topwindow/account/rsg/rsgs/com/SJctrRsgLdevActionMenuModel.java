/*
 * Supplies the operation menu shown for LDEVs on the RSG screen. Each row of a fixed table becomes
 * a menu node, and each row names a nested listener that reacts when its item is selected.
 * initLogicalNode turns the rows into node data after the superclass setup, and initNode then adds
 * an item for every node data held in the logical-path map. On selection, five of the six
 * listeners fire an SJctrRsgRscDC.RSG_RSC_MSG value on the source model, which
 * SJctrRsgRscDC.initListener routes to its make* methods. The export listener instead fires
 * MAKE_EXPORT carrying the table model, and no listener fires anything on a deselection event.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * RAID SAN Storage管理ツールの
 * RSG画面上のLDEVの操作メニューの表示データを保持する機能を提供します<br>.
 */
public class SJctrRsgLdevActionMenuModel extends SJctrActionMenuModel {


    /**
     * One row per menu item, in the column order given by the header comment; each row has 15
     * entries and is handed whole to SJctrMenuNodeData.createMenuNodeData, so a shifted or missing
     * value changes how that item is built. The listener column uses Class.getName() of the nested
     * classes below, giving binary names such as
     * ...SJctrRsgLdevActionMenuModel$AddRsSelectListener, so these rows point at this class's own
     * listeners even though SJctrRsgRscActionMenuModel declares listeners with the same simple
     * names. In every row the action key and the join name are the same string.
     */
    protected static final Object[][] menuData ={

    /*階層パス,未使用,        アクション用キー,  rsrcId,  id用メッセージID,  分析ログ用文字列,
         m表示位置,  n表示位置, 未使用,                       wizard,                                                                        action name,                      join名称,                   画面使用判断用権限ID, 反映タイミング待ちフラグ,データオブジェクト*/
    {null,      null,       "ACT_ADDRS",                   null,   "ADD_RESOURCES",           null,
                   null,     null,  null,                    "lanvivan.sn2.controller.wizard.account.rsg.addresources.SJctrAddResourcesAuthorize",          AddRsSelectListener.class.getName(),     "ACT_ADDRS",      0,         null,           null},

    {null,      null,       "ACT_REMOVERS",      null,    "REMOVE_RESOURCES",        null,
                    null,      null,         null,                    "lanvivan.sn2.controller.wizard.account.rsg.removeresources.SJctrRemoveResourcesAuthorize", RemoveRsSelectListener.class.getName(),    "ACT_REMOVERS",    1,         null,            null},

    {null,      null,       "ACT_EDIT_VIRTUAL_MANAGE_SET",   null,   "EDIT_VIRTUAL_MANAGE_SET",           null,
                    null,      null,   null,  "lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.SJctrEditVirtualManageSetAuthorize",  EditVirtualManageSetSelectListener.class.getName(),     "ACT_EDIT_VIRTUAL_MANAGE_SET",      1,         null,           null},

    {null,      null,       "ACT_ASSIGN_GAD_RESERVES",                   null,   "ASSIGN_GAD_RESERVES",           null,
                    null,     null,  null,  "lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves.SJctrAssignGADReservesAuthorize",            AssignGADReservesSelectListener.class.getName(),     "ACT_ASSIGN_GAD_RESERVES",      1,         null,           null},
    {null,      null,       "ACT_RELEASE_GAD_RESERVES",      null,    "RELEASE_GAD_RESERVES",        null,
                    null,      null,         null,                    "lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves.SJctrReleaseGADReservesAuthorize", ReleaseGADReservesSelectListener.class.getName(),    "ACT_RELEASE_GAD_RESERVES",    1,         null,            null},

    {null,      null,       "ACT_EXPORT",                       null,   "AC1_EXPORT",    null,
    		        	null,      null,         null,                   "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",       TableExportSelectListener.class.getName(),   "ACT_EXPORT",                   0,         null,            null},

    										    };


	/**
	 * {@inheritDoc}.<br>
	 * @see SJctrActionMenuModel#initLogicalNode()
	 */
    protected void initLogicalNode() {

    	// The superclass setup runs before this table's rows are registered, and the rows are then
    	// added in array order.
    	super.initLogicalNode();

    	for (Object[] data : menuData) {

    		// createMenuNodeData reads the row by position, so each row must keep the header's
    		// layout.
    		SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
    		addNodeData(nodeData);

    	}

    }


	/**
	 * {@inheritDoc}.<br>
	 * @see SJctrActionMenuModel#initNode()
	 */
    public void initNode() {

    	super.initNode();

    	// Walks every node data in the logical-path map after the superclass has initialised, so
    	// items appear in that map's iteration order rather than necessarily in menuData order.
    	for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {

    		addItem(nodeData);
    	}
    }


	/**
	 * このコントローラに設定されたノード(メニュー)が選択された時に必要となるリスナクラスです<br>.
	 * (リソース追加操作用)<br>.
	 */
    public static class AddRsSelectListener implements SJctrItemSelectListener {

    	/**
    	 * ITEM(メニュー)選択時の処理を行います<br>.
    	 * 選択された場合、リソース追加のメッセージイベントを発行します<br>.
    	 * @param	event	選択されたノードの情報を含むイベント情報<br>.
    	 */
   		public void selectChanged(SJctrItemSelectEvent<?> event) {

   			// Only a selection triggers the message; a deselection event leaves the model
   			// untouched.
   			if (event.isSelect()) {

   				SJctrDataObjectModel<?> dataModel = event.getSource();
   				// The message is fired on the model that raised the event;
   				// SJctrRsgRscDC.initListener binds this value to makeAddRS, which checks the
   				// selected RSG before opening the add-resources wizard.
   				dataModel.fireMessageEvent(SJctrRsgRscDC.RSG_RSC_MSG.ADD_RESOURCES);
   			}
    	}
    }


	/**
	 * このコントローラに設定されたノード(メニュー)が選択された時に必要となるリスナクラスです<br>.
	 * (リソース削除操作用)<br>.
	 */
    public static class RemoveRsSelectListener implements SJctrItemSelectListener {


    	/**
    	 * ITEM(メニュー)選択時の処理を行います<br>.
    	 * 選択された場合、リソース削除のメッセージイベントを発行します<br>.
    	 * @param	event	選択されたノードの情報を含むイベント情報<br>.
    	 */
   		public void selectChanged(SJctrItemSelectEvent<?> event) {

   			if (event.isSelect()) {

   				SJctrDataObjectModel<?> dataModel = event.getSource();
   				// SJctrRsgRscDC.initListener binds this value to makeRemoveRS.
   				dataModel.fireMessageEvent(SJctrRsgRscDC.RSG_RSC_MSG.REMOVE_RESOURCES);
   			}
    	}
    }


	/**
	 * このコントローラに設定されたノード(メニュー)が選択された時に必要となるリスナクラスです<br>.
	 */
    public static class TableExportSelectListener implements SJctrItemSelectListener {


    	/**
    	 * ITEM(メニュー)選択時の処理を行います<br>.
    	 * 選択された場合、テーブルのデータオブジェクトモデルを元にエクスポートのイベントを発行します<br>.
    	 * @param	event	選択されたノードの情報を含むイベント情報<br>.
    	 */
   		public void selectChanged(SJctrItemSelectEvent<?> event) {

   			// Returning early on deselection means no export is requested.
   			if(event.isSelect() == false) {
   				return;
   			}
   			SJctrDataObjectModel<?> dataModel = event.getSource();
   			// The cast requires the model's data controller to be an SJctrRsgRscDC or a subclass;
   			// any other controller throws ClassCastException here.
   			SJctrRsgRscDC dc = (SJctrRsgRscDC)dataModel.getDataController();
   			// The table model is looked up by KEY_TABLE, so the export works on the table's data
   			// rather than on the menu model that raised the event.
   			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrRsgRscDC.KEY_TABLE);

   			// The export message takes its parameters as a list, which here holds only the table
   			// model.
   			ArrayList<Object> param = new ArrayList<Object>();
   			param.add(tableDataModel);
   			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,param);
    	}
    }


	/**
	 * Fires EDIT_VIRTUAL_MANAGE_SET on selection only, which SJctrRsgRscDC.initListener routes to
	 * makeEditVirtualMng.
	 */
	public static class EditVirtualManageSetSelectListener implements SJctrItemSelectListener {

    	/**
    	 * ITEM(メニュー)選択時の処理を行います<br>.
    	 * 選択された場合、仮想管理設定編集のメッセージイベントを発行します<br>.
    	 * @param	event	選択されたノードの情報を含むイベント情報<br>.
    	 */
   		public void selectChanged(SJctrItemSelectEvent<?> event) {

   			if (event.isSelect()) {

   				SJctrDataObjectModel<?> dataModel = event.getSource();
   				dataModel.fireMessageEvent(SJctrRsgRscDC.RSG_RSC_MSG.EDIT_VIRTUAL_MANAGE_SET);
   			}
    	}
    }


	/**
	 * Fires ASSIGN_GAD_RESERVES on selection only, which SJctrRsgRscDC.initListener routes to
	 * makeAssignGADReserves.
	 */
	public static class AssignGADReservesSelectListener implements SJctrItemSelectListener {

    	/**
    	 * ITEM(メニュー)選択時の処理を行います<br>.
    	 * 選択された場合、GADリザーブ割り当てのメッセージイベントを発行します<br>.
    	 * @param	event	選択されたノードの情報を含むイベント情報<br>.
    	 */
   		public void selectChanged(SJctrItemSelectEvent<?> event) {

   			if (event.isSelect()) {

   				SJctrDataObjectModel<?> dataModel = event.getSource();
   				dataModel.fireMessageEvent(SJctrRsgRscDC.RSG_RSC_MSG.ASSIGN_GAD_RESERVES);
   			}
    	}
    }


	/**
	 * Fires RELEASE_GAD_RESERVES on selection only, which SJctrRsgRscDC.initListener routes to
	 * makeReleaseGADReserves.
	 */
	public static class ReleaseGADReservesSelectListener implements SJctrItemSelectListener {

    	/**
    	 * ITEM(メニュー)選択時の処理を行います<br>.
    	 * 選択された場合、GADリザーブ解除のメッセージイベントを発行します<br>.
    	 * @param	event	選択されたノードの情報を含むイベント情報<br>.
    	 */
   		public void selectChanged(SJctrItemSelectEvent<?> event) {

   			if (event.isSelect()) {

   				SJctrDataObjectModel<?> dataModel = event.getSource();
   				dataModel.fireMessageEvent(SJctrRsgRscDC.RSG_RSC_MSG.RELEASE_GAD_RESERVES);
   			}
    	}
    }

}
