/*
 * Defines the action menu shown with the drive table of one PG. initLogicalNode turns each
 * definition row into menu node data, and initNode then turns every node in the logical-path map
 * into a GUI item, so the nodes must exist before initNode runs. Each row names an authorize class
 * and a select listener class. The assign listener reports MAKE_ASSIGNSDS as its notify state,
 * which is the state SJctrDrivesPgIdDC binds to makeAssignSDs. The export listener sends the
 * controller's table model with MAKE_EXPORT.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com.SJctrAssignSDsAuthorize;

/**
 * アクションメニューモデル。
 */
public class SJctrDrivesPgIdActionMenuModel extends SJctrActionMenuModel {

	/**
	 *	メニューデータリスト
	 */
	private static final Object[][] menuData = new Object[][] {
		// createMenuNodeData() に渡す定義データ
		// ↓メニュー項目
		// ACT_ASSIGN_SDS		: スぺアドライブの割り付け
		// ACT_EXPORT			: エクスポート
		new Object[] {	null,	null,	"ACT_ASSIGN_SDS",	null,	"ASSIGN_SDS",	null,	null,	null,	null,	SJctrAssignSDsAuthorize.class.getName(),	AssignSpareDrivesSelectListener.class.getName(),	"ACT_ASSIGN_SDS",	0,	null,	null},
		new Object[] {	null,	null,	"ACT_EXPORT",		null,	"AC1_EXPORT",	null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",	TableExportSelectListener.class.getName(),	"ACT_EXPORT",	0,	null,	null},

	};

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		// メニューデータからノードデータを作成し追加します。
		for (Object[] data : menuData) {
			// createMenuNodeData reads each row by position, so the order of the entries in a row
			// must be kept.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();

		// 定義されたアクションメニューデータからGUI用のデータに変換します。
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}

	}

	/**
	 * SDの割り付けを行うクラス。
	 */
	public static class AssignSpareDrivesSelectListener extends SJctrMsgDialogExpandListener
			implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// A deselect event is ignored, so the action runs only when the item becomes selected.
			if (!event.isSelect()) {
				return;
			}

			doSelectChanged(event);
		}

		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// This is the state SJctrDrivesPgIdDC registers makeAssignSDs under, which links this
			// menu item to the spare drive wizard.
			return COMMON_NOTIFY_STATE.MAKE_ASSIGNSDS;
		}
	}

	/**
	 * 選択リストのエクスポートを行うクラス。
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();

			// The cast ties this listener to SJctrDrivesPgIdDC; under any other controller it
			// throws ClassCastException.
			SJctrDrivesPgIdDC dc = (SJctrDrivesPgIdDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrDrivesPgIdDC.COM_TABLE);
			// エクスポートを行います。
			ArrayList<Object> param = new ArrayList<Object>();
			// エクスポートするモデル
			param.add(tableDataModel);
			// The only parameter is the drive table model, not the menu model that raised the
			// event, so the export covers the table rows.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}

	}
}
