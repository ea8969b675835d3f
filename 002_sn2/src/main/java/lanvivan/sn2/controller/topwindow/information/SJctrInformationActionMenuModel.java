/*
 * Registers a single action-menu entry for the information tab and reacts when it is selected.
 * initLogicalNode turns each row of menuData into node data through
 * SJctrMenuNodeData.createMenuNodeData. initNode then adds every node in the logical-path map as
 * an item. The row names SJctrInformationAuthorize and EditSubsystemSelectListener by class name.
 * On selection, that listener fires MAKE_EDIT_WIZARD on the source model, which SJctrInformationDC
 * handles.
 */
package lanvivan.sn2.controller.topwindow.information;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * アクションメニューモデル初期化クラス<br>
 *
 */
public class SJctrInformationActionMenuModel extends SJctrActionMenuModel {

	/** メニュー初期定義情報 */
	private static final Object[][] menuData = {
		{null, null,
			"ACT_EDITSUBSYSTEM", null,
			SJctrInformationDefine.EDIT_KEY, null,
			null, null,
			null, SJctrInformationAuthorize.class.getName(),
			EditSubsystemSelectListener.class.getName(),
			"ACT_EDITSUBSYSTEM",
			0,
			null, null}
	};

	@Override
	protected void initLogicalNode() {

		super.initLogicalNode();

		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData =
				SJctrMenuNodeData.createMenuNodeData(data);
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
	 * 構成編集メニュー選択リスナー<br>
	 */
	public static class EditSubsystemSelectListener implements SJctrItemSelectListener {

		@SuppressWarnings("unchecked")
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			// Deselection events return early, so the wizard request is sent only when the item
			// becomes selected.
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrInformationDC.IF_NOTIFY_STATE.MAKE_EDIT_WIZARD);
		}
	}
}
