/*
 * Action menu for the iSCSI target host area. initLogicalNode turns each row of menuData into a
 * menu node, and initNode adds an item for each node in the logical path map. Each row names a
 * listener class by its name; on selection the listener fires a message event on the source model.
 * Edit, add and remove fire SJctrIscsiTargetHostDC.IT_NOTIFY_STATE values, while export fires the
 * generic MAKE_EXPORT with the controller's table model as its parameter.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.host;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
  * iSCSIターゲットホストエリアアクションメニューモデルクラス
  */
 public class SJctrIscsiTargetHostActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is passed whole to createMenuNodeData; authorization and listener classes are given
	 * as class name strings, so renaming a listener class needs no change here, but moving an
	 * authorization class does.
	 */
	private static final Object[][] menuData ={
		{null, null, "ACT_EDITHOST", null, "EDIT_HOST", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiAuthorize",     EditHostSelectListener.class.getName(),        "ACT_EDITHOST", 2, null, null},
		{null, null, "ACT_ADDHOST", null, "ADD_HOST", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsAuthorize",      AddHostSelectListener.class.getName(),         "ACT_ADDHOST", 0, null, null},
		{null, null, "ACT_REMOVE_ISCSIHOSTS", null, "REMOVE_HOST", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts.SJctrRemoveHostsAuthorize",      RemoveIscsiHostsSelectListener.class.getName(),      "ACT_REMOVE_ISCSIHOSTS", 1, null, null},

		{null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",      TableExportSelectListener.class.getName(),      "ACT_EXPORT", 0, null, null},
	};
	
	@Override
	protected void initLogicalNode() {
		// The superclass nodes are set up first, then the rows from menuData are added.
		super.initLogicalNode();
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Items are added in the map's iteration order.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
	
	public static class RemoveIscsiHostsSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Only selection fires an event; deselection is ignored, and every listener in this
			// class follows the same pattern.
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The state is fired on the model that raised the selection event, not directly on the
			// controller.
			dataModel.fireMessageEvent(SJctrIscsiTargetHostDC.IT_NOTIFY_STATE.MAKE_REMOVEHOST);
		}
	}

	public static class EditHostSelectListener implements SJctrItemSelectListener{
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(SJctrIscsiTargetHostDC.IT_NOTIFY_STATE.MAKE_EDITHOST);
        }
    }
    
    public static class AddHostSelectListener implements SJctrItemSelectListener{
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(SJctrIscsiTargetHostDC.IT_NOTIFY_STATE.MAKE_ADDHOST);
        }
    }

	public static class TableExportSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// The cast assumes this menu belongs to a SJctrIscsiTargetHostDC; any other controller
			// throws ClassCastException.
			SJctrIscsiTargetHostDC dc = (SJctrIscsiTargetHostDC)dataModel.getDataController();
			// The table model is looked up by the literal key "COM_TABLE", so the controller must
			// register its table under that key.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE"); 
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// The export handler receives the table model as the only element of the parameter
			// list.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
 }
