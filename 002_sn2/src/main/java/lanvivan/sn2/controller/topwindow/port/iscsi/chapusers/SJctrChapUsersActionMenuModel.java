/*
 * Defines the action menu for the CHAP user list as a static table of rows, each turned into a
 * menu node when the logical tree is built. initLogicalNode converts every row into node data and
 * registers it, and initNode then adds every node found in the logical path map as a drawn item,
 * so initNode depends on initLogicalNode having filled that map first.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.chapusers;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * CHAP User のアクションメニューを定義したModelクラス
 *
 */
public class SJctrChapUsersActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is one menu entry passed whole to SJctrMenuNodeData.createMenuNodeData, which fixes
	 * what each position means, so values must stay in their slots; the authorize and listener
	 * classes appear as fully qualified name strings.
	 */
	private static final Object[][] menuData = {
		{	null,null,"ACT_EDIT_CHAP_USER", null,"EDIT_CHAP_USER", null, null, null, null
			,"lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser.SJctrEditChapUserAuthorize"
			,"lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser.SJctrItemSelectListenerEditChapUser"
			,"ACT_EDIT_CHAP_USER"
			,2
			,null
			,null },

		{	null,null,"ACT_REMOVE_CHAP_USERS", null,"REMOVE_CHAP_USERS", null, null, null, null
			,"lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers.SJctrRemoveChapUsersAuthorize"
			,"lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers.SJctrItemSelectListenerRemoveChapUsers"
			,"ACT_REMOVE_CHAP_USERS"
			,1
			,null
			,null },

		{	null,null,"ACT_EXPORT", null,"AC1_EXPORT", null, null, null, null
			,"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize"
			,"lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrItemSelectListenerExport"
			,"ACT_EXPORT"
			,0
			,null
			,null }

		};

	/**
	 * 論理ノードを作成します。
	 */
    @Override
	protected void initLogicalNode() {

		// The base setup runs first, so the menu rows are added on top of whatever it prepares.
		super.initLogicalNode();

		// create treedata
		for(Object[] data : menuData) {
			// Rows are converted in array order: edit, remove, then export.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	/**
	 * 描画ノードを作成します。
	 */
    @Override
	public void initNode() {

		super.initNode();

		// 出来ているノードをadd
		for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// Every node in the logical path map becomes a drawn item, not only the rows added
			// above.
			addItem(nodeData);
		}
	}

}
