/*
 * Builds the action menu for the journal list from the fixed menuData table. initLogicalNode lets
 * the base register its nodes, then turns each row into a menu node and registers it as well.
 * initNode then adds every node held in the logical-path map as a menu item. Because of this, rows
 * only show up as items after initLogicalNode has registered them.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * ジャーナル一覧で表示する操作メニューのモデルです。
 */
public class SJctrJournalsJnlsActionMenuModel extends SJctrActionMenuModel {

	/** アクションメニューデータ */
	//@formatter:off
	private static final Object[][] menuData =
		{
			{null, null, "ACT_CREATE_JOURNALS", null, "CREATE_JOURNALS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrCreateJournalsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrItemSelectListenerCreateJournals",
				"ACT_CREATE_JOURNALS", 0, null, null},
			{null, null, "ACT_ASSIGN_MP_BLADE", null, "ASSIGN_MP_BLADE", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade.SJctrAssignProcessorBladeAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade.SJctrItemSelectListenerAssignProcessorBlade",
				"ACT_ASSIGN_MP_BLADE", 1, null, null},
			{null, null, "ACT_EDIT_JOURNAL_OPTIONS", null, "EDIT_JOURNAL_OPTIONS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.SJctrEditJournalOptionsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.SJctrItemSelectListenerJournalOptions",
				"ACT_EDIT_JOURNAL_OPTIONS", 1, null, null},
			{null, null, "ACT_RELEASE_MF_COM_DEVS", null, "RELEASE_MF_COM_DEVS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs.SJctrReleaseMfCmdDevsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs.SJctrItemSelectListenerReleaseMfCmdDevs",
				"ACT_RELEASE_MF_COM_DEVS", 0, null, null},
			{null, null, "ACT_COMPLETE_SIMS_UR", null, "COMPLETE_SIMS_UR", null, null, null, null,
				null, "lanvivan.sn2.controller.wizard.replication.remote.completesimsur.SJctrItemSelectListenerCompleteSimsUr",
				"ACT_COMPLETE_SIMS_UR", 0, null, null},
			{null, null, "ACT_DELETE_JOURNALS", null, "DELETE_JOURNALS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.deletejournals.SJctrDeleteJournalsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.deletejournals.SJctrItemSelectListenerDeleteJournals",
				"ACT_DELETE_JOURNALS", 1, null, null},
			{null, null, "ACT_AC1_EXPORT", null, "AC1_EXPORT", null, null, null, null,
				"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
				"ACT_EXPORT", 0, null, null},
		};
	//@formatter:on

	@Override
	protected void initLogicalNode() {
		// Base nodes are registered before the journal rows.
		super.initLogicalNode();
		// Rows are processed in table order, from ACT_CREATE_JOURNALS to ACT_AC1_EXPORT.
		for (Object[] data : menuData) {
			// createMenuNodeData reads each row as a fifteen-element array with a fixed layout. In
			// these rows the third and fifth entries are keys. The tenth and eleventh are fully
			// qualified class names, except that the tenth is null in the ACT_COMPLETE_SIMS_UR
			// row. The thirteenth is 0 or 1.
			SJctrMenuNodeData menuNodeData = SJctrMenuNodeData.createMenuNodeData(data);
			// Registering the node is what puts it in the logical-path map that initNode walks.
			addNodeData(menuNodeData);
		}
	}

	/**
	 * The base item setup runs first.
	 */
	@Override
	public void initNode() {
		super.initNode();
		// Every node in the map becomes an item, including any node the base class registered.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
