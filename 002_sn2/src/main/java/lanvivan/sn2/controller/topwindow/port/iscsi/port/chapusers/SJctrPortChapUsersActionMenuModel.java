/*
 * Defines the action menu for a port's CHAP user list, with entries for editing a CHAP user,
 * removing CHAP users and exporting. Each row in menuData gives the action keys, the fully
 * qualified names of an authorize class and an item select listener, and a trailing number.
 * initLogicalNode turns each row into menu node data, and initNode then adds one menu item for
 * each registered node.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port.chapusers;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
*	iSCSIポートCHAPユーザ [処理] メニューのデータモデル
*/
public class SJctrPortChapUsersActionMenuModel extends SJctrActionMenuModel {
	
	/**
	 * メニュー情報のデータ
	 */
	private static final Object[][] menuData = {
			new Object[] {
				null,
				null,
				"ACT_EDIT_CHAP_USER",
				null,
				"EDIT_CHAP_USER",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.lunm."
						+"iscsi.editchapuser."
						+"SJctrEditChapUserAuthorize",
				"lanvivan.sn2.controller.wizard.lunm."
						+"iscsi.editchapuser."
						+"SJctrItemSelectListenerEditChapUser",
				"ACT_EDIT_CHAP_USER",
				2,
				null,
				null
			},						
			new Object[] {
				null,
				null,
				"ACT_REMOVE_CHAP_USERS",
				null,
				"REMOVE_CHAP_USERS",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.wizard.lunm."
						+"iscsi.removechapusers."
						+"SJctrRemoveChapUsersAuthorize",
				"lanvivan.sn2.controller.wizard.lunm."
						+"iscsi.removechapusers."
						+"SJctrItemSelectListenerRemoveChapUsers",
				"ACT_REMOVE_CHAP_USERS",
				1,
				null,
				null
			},
			new Object[]{
				null,
				null,
				"ACT_EXPORT",
				null,
				"AC1_EXPORT",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller."
						+"topwindow.base.authorize."
						+"SJctrExportAuthorize",
				"lanvivan.sn2.controller."
						+"wizard.lunm."
						+"iscsi.com."
						+"SJctrItemSelectListenerExport",
				"ACT_EXPORT",
				0,
				null,
				null
			}
		};
	
	/**
	*	メニューのアイテムを作成する
	*/
	@Override
	protected void initLogicalNode() {
		// Parent nodes are set up first, and the rows are then added in array order, which fixes
		// the order of the entries.
		super.initLogicalNode();
		for(Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	/**
	*	メニューを初期化する
	*/
	@Override
	public void initNode() {
		super.initNode();
		// Reads back the nodes that initLogicalNode registered, so it relies on that method having
		// run first.
		for(SJctrNodeData nodeData : this.getLogicalPathToNodeDataMap().values()) {
			this.addItem(nodeData);
		}
	}
}
