/*
 * Defines the action menu shown for hosts of a host group: add to host groups, edit host, add
 * host, remove hosts and export. initLogicalNode turns each row of menuData into a menu node, and
 * initNode then adds an item for each registered logical node, so the rows must be registered
 * first. Each nested listener ignores deselection and fires a message event, which the data
 * controller handles under the SJctrHostGroupHostDC notify states or the shared export state.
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

public class SJctrHostGroupHostActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is passed whole to createMenuNodeData. Among the nulls, a row carries action keys,
	 * an authorization class name that decides whether the entry is shown, the select listener's
	 * class name and an integer per entry.
	 */
	private final static Object[][] menuData = {
			{
					null,
					null,
					"ACT_ADDHOSTGP",
					null,
					"ADD_TO_HG",
					null, null, null, null,
					// the path of authorized class for showing menu or not
					"lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGAuthorize",
					AddToHGSelectListener.class.getName(),
					"ACT_ADDHOSTGP",
					1,
					null,
					null
			},
			{
					null,
					null,
					"ACT_EDITHOST",
					null,
					"EDIT_HOST",
					null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiAuthorize",
					EditHostSelectListener.class.getName(),
					"ACT_EDITHOST",
					2,
					null, null }
			,
			{
					null,
					null,
					"ACT_ADDHOST",
					null,
					"ADD_HOST",
					null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsAuthorize",
					AddHostSelectListener.class.getName(),
					"ACT_ADDHOST",
					0,
					null, null }
			,
			{
					null,
					null,
					"ACT_REMOVEHOSTS",
					null,
					"REMOVE_HOST",
					null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsAuthorize",
					RemoveHostsSelectListener.class.getName(),
					"ACT_REMOVEHOSTS",
					1,
					null, null }
			,
			{
					null,
					null,
					"ACT_EXPORT",
					null,
					"AC1_EXPORT",
					null, null, null, null,
					"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
					TableExportSelectListener.class.getName(),
					"ACT_EXPORT",
					0,
					null, null }
	};

	@Override
	protected void initLogicalNode() {

		// The superclass nodes are set up before this menu's rows are added.
		super.initLogicalNode();

		for (Object[] data : menuData) {

			SJctrMenuNodeData nodeData = SJctrMenuNodeData
					.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {

		super.initNode();

		// Every logical node gets an item, including any registered by the superclass, not only
		// the rows of menuData.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {

			addItem(nodeData);
		}
	}
	
	public static class AddToHGSelectListener implements SJctrItemSelectListener{

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {

			// Deselection also raises this event, so the early return keeps the action from firing
			// a second time.
			if (!e.isSelect()) {

				return;
			}
			SJctrDataObjectModel<?> dataModel = e.getSource();
			dataModel
					.fireMessageEvent(SJctrHostGroupHostDC.HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS);
		}		
	}
	public static class EditHostSelectListener implements SJctrItemSelectListener{

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			
			if (!e.isSelect()) {
				
				return;
			}
			SJctrDataObjectModel<?> dataModel = e.getSource();
			dataModel
			.fireMessageEvent(SJctrHostGroupHostDC.HG_NOTIFY_STATE.MAKE_EDITHOST);
		}		
	}
	
	public static class AddHostSelectListener implements SJctrItemSelectListener {
		
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			
			if(!e.isSelect()){
				
				return;
			}
			SJctrDataObjectModel<?> dataModel = e.getSource();
			dataModel.fireMessageEvent(SJctrHostGroupHostDC.HG_NOTIFY_STATE.MAKE_ADDHOST);
		}
	}
	public static class RemoveHostsSelectListener implements SJctrItemSelectListener{

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {

			if(!e.isSelect()){
				return;
			}
			
			SJctrDataObjectModel<?> dataModel = e.getSource();
			dataModel.fireMessageEvent(SJctrHostGroupHostDC.HG_NOTIFY_STATE.MAKE_REMOVWHOSTS);
		}
	}
	
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {

			if (!e.isSelect()) {

				return;
			}
			SJctrDataObjectModel<?> dataModel = e.getSource();
			
			// The cast requires that this menu's data controller is an SJctrHostGroupHostDC.
			SJctrHostGroupHostDC dc = (SJctrHostGroupHostDC) dataModel.getDataController();
			
			// The export acts on the table model registered under "COM_TABLE", not on the menu
			// model; it is passed as the only entry of the event's parameter list.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			
			ArrayList<Object> param = new ArrayList<Object>();

			param.add(tableDataModel);
			dataModel.fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}

}
