/*
 * Builds the action menu of the drive list with two entries: assigning spare drives and exporting
 * the table. initLogicalNode turns each row of menuData into a menu node and registers it.
 * initNode then adds every node in the logical path map as an item. Selecting export fires a
 * MAKE_EXPORT message that carries the drive table model.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrDrivesPgIdActionMenuModel;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com.SJctrAssignSDsAuthorize;

/**
 * ドライブ一覧のアクションメニューモデル(スペアドライブの割り付け、エクスポート)。
 */
public class SJctrDrivesActionMenuModel extends SJctrActionMenuModel {

	/**
	 *	メニューデータリスト(パリティグループ単位のドライブ一覧と同じ項目)
	 */
	private static final Object[][] menuData = new Object[][] {
		new Object[] {	null,	null,	"ACT_ASSIGN_SDS",	null,	"ASSIGN_SDS",	null,	null,	null,	null,	SJctrAssignSDsAuthorize.class.getName(),	SJctrDrivesPgIdActionMenuModel.AssignSpareDrivesSelectListener.class.getName(),	"ACT_ASSIGN_SDS",	0,	null,	null},
		new Object[] {	null,	null,	"ACT_EXPORT",		null,	"AC1_EXPORT",	null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",	TableExportSelectListener.class.getName(),	"ACT_EXPORT",	0,	null,	null},
	};

	@Override
	protected void initLogicalNode() {
		// Inherited nodes are set up first, and then the two rows of menuData are added as menu
		// nodes.
		super.initLogicalNode();
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Every node in the logical path map becomes an item, including any the superclass
		// registered.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * ドライブ一覧の表をエクスポートするクラス。
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Only a selection triggers the export; deselect events return at once.
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The table is looked up under SJctrDrivesDC.COM_TABLE in the same data controller
			// that owns this menu model.
			SJctrDataObjectModel<?> tableDataModel = dataModel.getDataController().getDataObjectModel(SJctrDrivesDC.COM_TABLE);
			// エクスポートするモデル
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// The model to export is the only element of the parameter list sent with the
			// MAKE_EXPORT state.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
