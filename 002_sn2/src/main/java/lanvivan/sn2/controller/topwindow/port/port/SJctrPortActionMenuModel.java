/*
 * Defines the port panel's action menu from a fixed table of rows, one menu node per row, and
 * supplies the selection listeners those rows name. The edit-port and T10PI listeners fire the
 * PORT_NOTIFY_STATE values that SJctrPortDC binds to its edit handlers, and the export listener
 * fires the common export state with the port table model as its parameter. initNode turns each
 * entry of the logical node map into an item.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * アクションメニューデータモデル。<br>
 * 
 */
public class SJctrPortActionMenuModel extends SJctrActionMenuModel {

	/** アクション定義データ */
	private static final Object[][] menuData = {
			{ null, null, "ACT_EDITPORT", null, "EDIT_PORT", null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsAuthorize",
					EditPortSelectListener.class.getName(), "ACT_EDITPORT", 1, null, null },

			{ null, null, "ACT_REMOVE_PORT_CHAP_USER", null, "REMOVE_PORT_CHAP_USERS", null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers"
							+ ".SJctrRemovePortChapUsersAuthorize",
					"lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers"
							+ ".SJctrItemSelectListenerRemovePortChapUsers",
					"ACT_REMOVE_PORT_CHAP_USER", 1, null, null },

			{ null, null, "ACT_EDITT10PI", null, "EDIT_T10PI_MODE", null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.editt10pimode.SJctrEditT10PIModeAuthorrize",
					EditT10PIListener.class.getName(), "ACT_EDITT10PI", 1, null, null },

			{ null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
					"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
					TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null,
					null }

	};

	/**
	 * Each row is handed whole to SJctrMenuNodeData.createMenuNodeData, in array order; the nested
	 * listeners are referenced through getName(), while the CHAP-user row names its classes as
	 * literal strings that the compiler does not check.
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * ポート変更メニュー選択時の処理。<br>
	 * 
	 */
	public static class EditPortSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection events are ignored, here and in the other two listeners; only a
			// selection triggers the action.
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// SJctrPortDC registers makeEditPort for this state.
			dataModel.fireMessageEvent(SJctrPortDC.PORT_NOTIFY_STATE.MAKE_EDITPORT);
		}

	}

	/**
	 * T10PIMode設定変更メニュー選択時の処理。<br>
	 * 
	 */
	public static class EditT10PIListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// SJctrPortDC registers makeEditT10PI for this state.
			dataModel.fireMessageEvent(SJctrPortDC.PORT_NOTIFY_STATE.MAKR_EDITT10PI);

		}

	}

	/**
	 * テーブル出力メニュー選択時の処理。<br>
	 * 
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();

			// The cast requires the menu model to be owned by an SJctrPortDC; the table model is
			// fetched under KEY_TABLE and passed as the only parameter.
			SJctrPortDC dc = (SJctrPortDC) dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrPortDC.KEY_TABLE);

			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// SJctrDataObjectModelにイベントを発行(テーブル出力)
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}

}
