/*
 * Supplies the operation menu for the RSG itself on the RSG screen, built the same way as the LDEV
 * menu but with three rows: add resources, remove resources and export. initLogicalNode turns each
 * menuData row into node data after the superclass setup, and initNode then adds an item for each
 * node data in the logical-path map. Selecting an item runs the nested listener named in its row.
 * The add and remove listeners fire RSG_RSC_MSG values handled by SJctrRsgRscDC, while the export
 * listener fires MAKE_EXPORT with the table model.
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
 * RSG画面上のRSGの操作メニューの表示データを保持する機能を提供します<br>.
 */
public class SJctrRsgRscActionMenuModel extends SJctrActionMenuModel {


    /**
     * Rows follow the header's 15-column layout and are read by position in createMenuNodeData.
     * The listener column resolves to this class's own nested classes, so these rows do not depend
     * on the same-named listeners in SJctrRsgLdevActionMenuModel. The add and export rows carry 0
     * in the permission column, and the remove row carries 1.
     */
    protected static final Object[][] menuData ={

    /*階層パス,未使用,        アクション用キー,  rsrcId,  id用メッセージID,  分析ログ用文字列,
         m表示位置,  n表示位置, 未使用,                       wizard,                                                                        action name,                      join名称,                   画面使用判断用権限ID, 反映タイミング待ちフラグ,データオブジェクト*/
    {null,      null,       "ACT_ADDRS",                   null,   "ADD_RESOURCES",           null,
                   null,     null,  null,                    "lanvivan.sn2.controller.wizard.account.rsg.addresources.SJctrAddResourcesAuthorize",          AddRsSelectListener.class.getName(),     "ACT_ADDRS",      0,         null,           null},

    {null,      null,       "ACT_REMOVERS",      null,    "REMOVE_RESOURCES",        null,
                    null,      null,         null,                    "lanvivan.sn2.controller.wizard.account.rsg.removeresources.SJctrRemoveResourcesAuthorize", RemoveRsSelectListener.class.getName(),    "ACT_REMOVERS",    1,         null,            null},

    {null,      null,       "ACT_EXPORT",                       null,   "AC1_EXPORT",    null,
    		        	null,      null,         null,                   "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",       TableExportSelectListener.class.getName(),   "ACT_EXPORT",                   0,         null,            null},

    										    };


	/**
	 * {@inheritDoc}.<br>
	 * @see SJctrActionMenuModel#initLogicalNode()
	 */
    protected void initLogicalNode() {

    	// Superclass nodes are set up before these rows are added in array order.
    	super.initLogicalNode();

    	for (Object[] data : menuData) {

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

    	// Item order follows the logical-path map's iteration order, not necessarily menuData
    	// order.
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

   			if (event.isSelect()) {

   				SJctrDataObjectModel<?> dataModel = event.getSource();
   				// Handled by makeAddRS, which rejects RSG 0 and, outside MPC, a system RSG before
   				// creating the wizard.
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

   			if(event.isSelect() == false) {
   				return;
   			}
   			SJctrDataObjectModel<?> dataModel = event.getSource();
   			// Requires an SJctrRsgRscDC or a subclass as the data controller; otherwise a
   			// ClassCastException is thrown here.
   			SJctrRsgRscDC dc = (SJctrRsgRscDC)dataModel.getDataController();
   			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrRsgRscDC.KEY_TABLE);

   			ArrayList<Object> param = new ArrayList<Object>();
   			param.add(tableDataModel);
   			// The one-element list carries the table model, so the export is built from the
   			// table's data instead of the menu model's.
   			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,param);
    	}
    }

}
