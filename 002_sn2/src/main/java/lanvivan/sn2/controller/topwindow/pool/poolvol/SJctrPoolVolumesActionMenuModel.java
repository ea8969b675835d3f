/*
 * Builds the right-click action menu of the pool volume window from a fixed table. Each table row
 * becomes a node in initLogicalNode, and initNode then turns the collected nodes into menu items.
 * Each row names an authorize class and one of the nested listener classes by their names. When an
 * item is selected, its listener sends a notify state through the event source's fireMessageEvent.
 * Export instead passes the window's table model along with the generic export state.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/********************************************************************************
 * アクションメニュー(右クリック)に表示する内容を保持する ActionMenuModel クラス
 ********************************************************************************/
public class SJctrPoolVolumesActionMenuModel extends SJctrActionMenuModel {
	/**
	 * メインメニュ構成
	 */
	private static final Object[][] menuData = {
			// 0: logicalPath
			// 1: label
			// 2: key
			// 3: parentKey
			// 4: labelKey
			// 5: actionNameList
			// 6: groupName
			// 7: imageUrl
			// 8: process(OBSOLETE)
			// 9: authorize
			// 10: listener
			// 11: SK
			// 12: highlight
			// 13: separateDrawar
			{ null, null, "ACT_EXPANDPOOL", null, "EXPAND_PL", null, null, null, null,
					"lanvivan.sn2.controller.wizard.pool.expandpool.SJctrExpandPoolAuthorize",
					ExpandPoolSelectListener.class.getName(), "ACT_EXPANDPOOL", 0, null,
					null },
			{ null, null, "ACT_SHRINKPOOL", null, "SHRINK_PL", null, null, null, null,
					"lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolAuthorize",
					ShrinkPoolSelectListener.class.getName(), "ACT_SHRINKPOOL", 1, null,
					null },
			{ null, null, "ACT_STOPSHRINKINGPOOLS", null, "STOPSHRINK", null, null, null, null,
					"lanvivan.sn2.controller.wizard.pool.stopshrinkingpools.SJctrStopShrinkingPoolsAuthorize",
					StopShrinkingPoolsSelectListener.class.getName(),
					"ACT_STOPSHRINKINGPOOLS", 0, null, null },
			{ null, null, "ACT_EDITEXTERNALLDEVTIERRANK", null, "EDITTIERRANK",
					null, null, null, null,
					"lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank.SJctrEditExternalLdevTierRankAuthorize",
					EditExternalLdevTierRankSelectListener.class.getName(),
					"ACT_EDITEXTERNALLDEVTIERRANK", 1, null, null },
			{ null, null, "ACT_EDITEXTVOL", null, "EDIT_EXT_VOL", null, null, null, null,
					"lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmVolSetAuthorize",
					EditExternalVolumesSelectListener.class.getName(),
					"ACT_EDITEXTVOL", 1, null, null },
			{ null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null,
					null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
					TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null,
					null },

	};

	/**
	 * 初期化 を行う
	 */
	@Override
	protected void initLogicalNode() {
		// The base nodes are set up before the pool rows are added, so the pool actions are added
		// on top of whatever the parent defines.
		super.initLogicalNode();

		// ----------------------------------------------------------
		// For SubWizard Menu
		// ----------------------------------------------------------
		for (int iCnt = 0; iCnt < menuData.length; iCnt++) {
			Object[] data = menuData[iCnt];

			// Columns are positional: column 2 is the key, column 4 the label key, column 9 the
			// authorize class name, column 10 the listener class name and column 11 the SK; a
			// shifted entry would put a value in the wrong field.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

			this.addNodeData(nodeData);
		}
	}

	/**
	 * ActionMenuModelの各ノードを表示する
	 */
	@Override
	public void initNode() {
		super.initNode();

		// Items are added in the iteration order of the values of the map keyed by logical path,
		// which includes the nodes from super.initLogicalNode as well as the rows above.
		Object[] nodeDataList = getLogicalPathToNodeDataMap().values().toArray();

		for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
			SJctrNodeData nodeData = (SJctrNodeData) nodeDataList[iCnt];

			this.addItem(nodeData);
		}
	}

	// ----------------------------------------------------------
	// 各機能に対応した Listener を定義する。
	// 各Listenerは対応する変更を通知する。
	// ----------------------------------------------------------

	public static class ExpandPoolSelectListener implements
			SJctrItemSelectListener {
		/**
		 * Only selection fires an event; deselection returns early so one click cannot fire twice.
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択解除の場合は何もしない。
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_EXPANDPOOL);
		}
	}

	public static class ShrinkPoolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択解除の場合は何もしない。
			if (! event.isSelect()) {
				return;
			}
			
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_SHRINKPOOL);
		}
	}
	
	public static class StopShrinkingPoolsSelectListener implements
			SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択解除の場合は何もしない。
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_STOPSHRINKINGPOOLS);
		}
	}

	public static class EditExternalLdevTierRankSelectListener implements
			SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択解除の場合は何もしない。
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The DC registers a handler for this state, while SJctrPoolVolumesActionListener does
			// not map it; this nested listener is what the menu row names.
			dataModel.fireMessageEvent(SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_EDITEXTERNALLDEVTIERRANK);
		}
	}

	public static class EditExternalVolumesSelectListener implements
			SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択解除の場合は何もしない。
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Routed the same way as the tier rank edit: the DC's registered handler receives
			// MAKE_EDITEXTERNALVOLUMES.
			dataModel.fireMessageEvent(SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_EDITEXTERNALVOLUMES);
		}
	}

	public static class TableExportSelectListener implements
			SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択解除の場合は何もしない。
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast requires the menu's data controller to be SJctrPoolVolumesDC; under any
			// other controller this throws ClassCastException.
			SJctrPoolVolumesDC dc = (SJctrPoolVolumesDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrPoolVolumesDC.KEY_TABLE);

			// The table model is the single parameter, so the export handler receives the table
			// whose rows are exported.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			
			// Export uses the shared NOTIFY_STATE of SJctrDataController rather than
			// POOLVOLUMES_NOTIFY_STATE, so it is handled by whatever the base controller registers
			// for MAKE_EXPORT.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}

}
