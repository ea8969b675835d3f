/*
 * Builds the action menu for the local replication consistency-group view, with three entries:
 * reserve, release reserved, and export. Each row of menuData becomes a menu node in
 * initLogicalNode, and initNode then adds every node held in the logical-path map as an item. The
 * release and export listeners react only to a selection, and they talk to the data controller
 * through message events. Release sends a bare message. Export sends the table's data model so
 * that the export is built from the table rows.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ctgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;

public class SJctrLocalReplicationCtgsActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is passed whole to SJctrMenuNodeData.createMenuNodeData, so the column positions
	 * must stay in step across rows. The authorize and listener classes are given as fully
	 * qualified names. The release and export rows take them from Class.getName(), so renaming
	 * those nested classes keeps the rows valid. The reserve row uses literal strings, which must
	 * be edited by hand if its classes move.
	 */
	private static final Object[][] menuData = new Object[][] {
			{ null, null, "ACT_RSV_CTG", null, "RESERVE_CTG", null, null, null, null,
					"lanvivan.sn2.controller.wizard.replication.local.reservectgs."
							+ "SJctrReserveConsistencyGroupsAuthorize",
					"lanvivan.sn2.controller.wizard.replication.local.reservectgs."
							+ "SJctrItemSelectListenerReserveConsistencyGroups",
					"ACT_RSV_CTG", 0, null, new String[] { "HIDE_HM", } },
			{ null, null, "ACT_RELEASE_RSV_CTG", null, "RELEASE_RESERVED_CTG", null, null, null, null,
					"lanvivan.sn2.controller.wizard.replication.local.releasereservectgs."
							+ "SJctrReleaseReserveConsistencyGroupsAuthorize",
					ReleaseRsvCtgsListener.class.getName(),
					"ACT_RELEASE_RSV_CTG", 1, null, new String[] { "HIDE_HM", } },
			{ null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
					SJctrExportAuthorize.class.getName(),
					ExportListener.class.getName(),
					"ACT_EXPORT", 0, null, null } };

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		// One node is made per row, in array order, so adding a menu entry only needs a new row.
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
	 * Action listener for release reserved ctgs.
	 */
	public static class ReleaseRsvCtgsListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// A deselect event is ignored, so each message fires once per selection.
			if (event.isSelect()) {
				SJctrDataObjectModel<?> dataModel = event.getSource();
				// SJctrLocalReplicationCtgsDC handles this message by checking that the selected
				// groups are reserved and then opening the release wizard.
				dataModel.fireMessageEvent(SJctrLocalReplicationCtgsDC.LREPLICA_CTGL_MSG.SELECT_RELEASE_RSV_CTGS);
			}

		}

	}

	/**
	 * Action listener for export.
	 */
	public static class ExportListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (event.isSelect()) {
				SJctrDataObjectModel<?> dataModel = event.getSource();
				// The cast assumes this menu's controller is SJctrLocalReplicationCtgsDC; any
				// other controller throws ClassCastException here.
				SJctrLocalReplicationCtgsDC dc =
						(SJctrLocalReplicationCtgsDC) dataModel.getDataController();
				// Get data model for table.
				SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(
						SJctrLocalReplicationCtgsDC.KEY_TABLE);
				// The export parameters carry the table model as their only element.
				ArrayList<Object> param = new ArrayList<Object>();
				param.add(tableDataModel);
				dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
			}
		}

	}

}
