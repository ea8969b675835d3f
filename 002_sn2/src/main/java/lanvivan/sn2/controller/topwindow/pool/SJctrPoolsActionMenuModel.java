/*
 * Builds the action menu for pools: a static table of rows becomes menu node data, each node is
 * then added as an item, and choosing an item runs a listener that has the event's source model
 * send a notify state. Each row names an authorize class and a listener class by their fully
 * qualified names, mostly the listeners nested below. The listeners act only on select events, so
 * a deselect never sends anything. Most send a state from SJctrPoolsDC.POOL_NOTIFY_STATE; the LDEV
 * listener hands off to its inherited handler, and the export listener sends a common state with
 * the table model attached.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * The menuData table holds sixteen rows of fifteen entries each. In every row the third and
 * twelfth entries repeat the same action key, the tenth is an authorize class name and the
 * eleventh a listener class name. The rows for the tier relocation log export and for pool
 * initialization name listeners from other packages as plain strings, so a rename there is not
 * caught at compile time, unlike the rows that call getName on a nested class. Row order is the
 * order in which node data is created and registered.
 */
public class SJctrPoolsActionMenuModel extends SJctrActionMenuModel {

	/** メニューデータ */
	private final static Object[][] menuData = {

			{
				null,
				null,
				"ACT_CREATEPOOLS",
				null,
				"CREATE_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsAuthorize",
				CreatePoolsSelectListener.class.getName(),
				"ACT_CREATEPOOLS",
				0,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_CREATELDEV",
				null,
				"CREATE_LDEV",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP",
				CreateLDEVsSelectListener.class.getName(),
				"ACT_CREATELDEV",
				0,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_EXPANDPOOL",
				null,
				"EXPAND_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.expandpool.SJctrExpandPoolAuthorize",
				ExpandPoolSelectListener.class.getName(),
				"ACT_EXPANDPOOL",
				2,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_DELETEPOOLS",
				null,
				"DELETE_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.deletepools.SJctrDeletePoolsAuthorize",
				DeletePoolsSelectListener.class.getName(),
				"ACT_DELETEPOOLS",
				1,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_RESTOREPOOLS",
				null,
				"RESTORE_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.restorepools.SJctrRestorePoolsAuthorize",
				RestorePoolsSelectListener.class.getName(),
				"ACT_RESTOREPOOLS",
				1,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_EDITPOOLS",
				null,
				"EDIT_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.editpools.SJctrEditPoolsAuthorize",
				EditPoolsSelectListener.class.getName(),
				"ACT_EDITPOOLS",
				1,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_MONITORPOOLS",
				null,
				"MONITOR_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.monitorpools.SJctrMonitorPoolsAuthorize",
				MonitorPoolsSelectListener.class.getName(),
				"ACT_MONITORPOOLS",
				1,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_STOPMONITORINGPOOLS",
				null,
				"STOPMONITORING_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.stopmonitoringpools.SJctrStopMonitoringPoolsAuthorize",
				StopMonitoringPoolsSelectListener.class.getName(),
				"ACT_STOPMONITORINGPOOLS",
				1,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_RELOCATEPOOL",
				null,
				"RELOCATE_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.relocatepool.SJctrRelocatePoolAuthorize",
				RelocatePoolSelectListener.class.getName(),
				"ACT_RELOCATEPOOL",
				2,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_STOPRELOCATINGPOOLS",
				null,
				"STOPRELOCATING_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.stoprelocatingpools.SJctrStopRelocatingPoolsAuthorize",
				StopRelocatingPoolsSelectListener.class.getName(),
				"ACT_STOPRELOCATINGPOOLS",
				1,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_COMPLETESIM",
				null,
				"ACKNOWLGE_SIM",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.completesim.SJctrCompleteSIMAuthorize",
				CompleteSIMSelectListener.class.getName(),
				"ACT_COMPLETESIM",
				0,
				null,
				new String[] { "HIDE_HM" },
			},
			{
				null,
				null,
				"ACT_TIERPROPERTIES",
				null,
				"TIER_PROPERTIES",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesAuthorize",
				TierPropertiesSelectListener.class.getName(),
				"ACT_TIERPROPERTIES",
				2,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_VIEWPOOLMANAGEMENTSTATUS",
				null,
				"VIEW_POOL_MANAGEMENT_STATUS",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrViewPoolManagementStatusAuthorize",
				ViewPoolManagementStatusSelectListener.class.getName(),
				"ACT_VIEWPOOLMANAGEMENTSTATUS",
				2,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_EXPORTTIERRELOCATIONLOG",
				null,
				"EXPORT_TIER_RELOCATION_LOG",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog.SJctrExportTierRelocationLogAuthorize",
				"lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog.SJctrItemSelectListenerExportTierRelocationLog",
				"ACT_EXPORTTIERRELOCATIONLOG",
				0,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_INITIALIZEPOOLS",
				null,
				"INITIALIZE_PL",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.pool.initializepools.SJctrInitializePoolsAuthorize",
				"lanvivan.sn2.controller.wizard.pool.initializepools.SJctrItemSelectListenerInitializePools",
				"ACT_INITIALIZEPOOLS",
				0,
				null,
				null,
			},
			{
				null,
				null,
				"ACT_EXPORT",
				null,
				"AC1_EXPORT",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
				TableExportSelectListener.class.getName(),
				"ACT_EXPORT",
				0,
				null,
				null,
			},

	};

	@Override
	protected void initLogicalNode() {
		// The parent setup runs first, so the pool rows are registered after whatever the parent
		// adds.
		super.initLogicalNode();

		// Each row is passed whole to createMenuNodeData, so its entry layout must match what that
		// factory reads; a new menu entry needs a row of the same fifteen-entry shape.
		for (int iCnt = 0; iCnt < menuData.length; iCnt++) {
			Object[] data = menuData[iCnt];
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			// Nothing here checks that action keys are unique; how a repeated key is handled is
			// left to addNodeData.
			this.addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		// Parent item setup runs before the items below are added.
		super.initNode();

		// Copies the values of the logical-path map into an array before the loop, so the loop
		// walks a fixed list even if addItem changes the map; item order is whatever the map's
		// values view yields.
		Object[] nodeDataList = this.getLogicalPathToNodeDataMap().values().toArray();
		for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
			// Every value is cast to SJctrNodeData, so the map must hold only that type or the
			// cast throws ClassCastException.
			SJctrNodeData nodeData = (SJctrNodeData) nodeDataList[iCnt];
			this.addItem(nodeData);
		}
	}

	/**
	 * Listener named by the create-pools row; on selection it makes the source model send
	 * MAKE_CREATEPOOLS.
	 */
	public static class CreatePoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			// Deselect events are ignored, so only switching the item on sends a state; every
			// listener in this class opens with the same guard.
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_CREATEPOOLS);
		}
	}

	/**
	 * Listener named by the create-LDEVs row; unlike its siblings it sends nothing itself but
	 * passes the event to the handler inherited from SJctrMsgDialogExpandListener.
	 */
	public static class CreateLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}
			// Reached only for select events, so the inherited handler never runs on a deselect.
			doSelectChanged(event);
		}
		/**
		 * Gives COMMON_NOTIFY_STATE.MAKE_CREATELDEV as this subclass's notify state, a common
		 * state rather than one from SJctrPoolsDC.POOL_NOTIFY_STATE.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_CREATELDEV;
		}
	}

	/**
	 * Listener for the expand-pool row; it sends MAKE_EXPANDPOOL through the source model.
	 */
	public static class ExpandPoolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_EXPANDPOOL);
		}
	}

	/**
	 * Listener for the delete-pools row; it sends MAKE_DELETEPOOLS.
	 */
	public static class DeletePoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_DELETEPOOLS);
		}
	}

	/**
	 * Listener for the restore-pools row; it sends MAKE_RESTOREPOOLS.
	 */
	public static class RestorePoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_RESTOREPOOLS);
		}
	}

	/**
	 * Listener for the edit-pools row; it sends MAKE_EDITPOOLS.
	 */
	public static class EditPoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_EDITPOOLS);
		}
	}

	/**
	 * Listener for the monitor-pools row; it sends MAKE_MONITORPOOLS.
	 */
	public static class MonitorPoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_MONITORPOOLS);
		}
	}

	/**
	 * Listener for the stop-monitoring row; it sends MAKE_STOPMONITORINGPOOLS.
	 */
	public static class StopMonitoringPoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_STOPMONITORINGPOOLS);
		}
	}

	/**
	 * Listener for the relocate-pool row; it sends MAKE_RELOCATEPOOL.
	 */
	public static class RelocatePoolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_RELOCATEPOOL);
		}
	}

	/**
	 * Listener for the stop-relocating row; it sends MAKE_STOPRELOCATINGPOOLS.
	 */
	public static class StopRelocatingPoolsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_STOPRELOCATINGPOOLS);
		}
	}

	/**
	 * Sends MAKE_COMPLETESIM; its row is the only one whose last entry holds a string array, with
	 * the single value "HIDE_HM".
	 */
	public static class CompleteSIMSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_COMPLETESIM);
		}
	}

	/**
	 * Sends MAKE_TIERPROPERTIES; its row's authorize class lives under the pbtsm wizard package
	 * rather than the pool one.
	 */
	public static class TierPropertiesSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_TIERPROPERTIES);
		}
	}

	/**
	 * Listener for the pool management status row; it sends MAKE_VIEWPOOLMANAGEMENTSTATUS.
	 */
	public static class ViewPoolManagementStatusSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_VIEWPOOLMANAGEMENTSTATUS);
		}
	}

	/**
	 * Listener for the generic export row; instead of a pool state it sends
	 * SJctrDataController.NOTIFY_STATE.MAKE_EXPORT with the table model as a parameter.
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}

			// エクスポートを行うオプションモデルを特定するための処理
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The source model's data controller must be an SJctrPoolsDC; any other controller
			// makes this cast throw ClassCastException.
			SJctrPoolsDC dc = (SJctrPoolsDC) dataModel.getDataController();
			// Looks the table model up by the "COM_TABLE" key, so the export acts on that model
			// rather than on the menu model that raised the event; if the lookup gives null, that
			// null is passed along in the list as is.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			// The parameter travels as a one-element list whose index 0 holds the table model.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			dataModel.fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,
					param);
		}
	}
}
