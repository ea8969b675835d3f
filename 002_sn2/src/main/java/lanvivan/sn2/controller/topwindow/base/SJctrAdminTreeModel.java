/*
 * Administration accordion tree. Its rows define user-group, resource-group and CLPR branches
 * under a single root, and each row names a tab controller and the controllers shown when it is
 * selected. Rows carrying name, label and expand classes describe child nodes named per object.
 * The CLPR rows require the NEED_LICENSE_SN adaptive option, so the base class hides both of them
 * when that option fails. The tree fetches CLPR info as model data and answers MOVE_ADMIN moves.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;

/**
 * ADMINISTRATION
 * 定義行の列: {ノードクラス, 初期サイズ, 論理パス, 画面ID, 部品ID, アイコンID, 名前作成, ラベル作成, アイコン作成,
 * 権限チェック, 選択リスナー, 動的ノード作成リスナー, 表示タブのDC, 選択時のDCのリスト, 適応オプション}
 */
public class SJctrAdminTreeModel extends SJctrAccordionTreeModel {

	/** ツリーの定義 */
	static final Object[][] TREE_DATA = {
		{null, null, "ADMINISTRATION", null, "ADMINISTRATION", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.account.SJctrUserGrpsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpsDC"}, null},
		{null, null, "ADMINISTRATION\tUSER_GROUPS", null, "USER_GROUPS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.account.SJctrUserGrpsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpsDC"}, null},
		{null, null, "ADMINISTRATION\tUSER_GROUPS\tUSER_GROUP", null, null, null, "lanvivan.sn2.controller.topwindow.account.usergroups.SJctrItemCreateNameActionUserGrp", "lanvivan.sn2.controller.topwindow.account.usergroups.SJctrItemCreateLabelActionUserGrp", "lanvivan.sn2.controller.topwindow.account.usergroups.SJctrItemCreateIconActionUserGrp", null, "lanvivan.sn2.controller.topwindow.account.usergroups.SJctrItemSelectListenerUserGrp", "lanvivan.sn2.controller.topwindow.account.usergroups.SJctrItemExpandListenerUserGrp", "lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpTabDC", new String[] {"lanvivan.sn2.controller.topwindow.account.usergroups.users.SJctrUserGrpUsersDC"}, null},
		{null, null, "ADMINISTRATION\tRESOURCE_GROUPS", null, "RESOURCE_GROUPS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.account.rsg.SJctrRsgsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.account.rsg.SJctrRsgsTabDC"}, null},
		{null, null, "ADMINISTRATION\tRESOURCE_GROUPS\tRSG", null, null, null, "lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrItemCreateNameActionRsg", "lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrItemCreateLabelActionRsg", "lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrItemCreateIconActionRsg", null, "lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrItemSelectListenerRsg", "lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrItemExpandListenerRsg", "lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgTabDC", new String[] {"lanvivan.sn2.controller.topwindow.account.rsg.rsgs.paritygroups.SJctrRsgParityGroupsDC"}, null},
		{null, null, "ADMINISTRATION\tCLPR", null, "CLPR", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerTabDC", new String[] {"lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "ADMINISTRATION\tCLPR\tCLPR", null, null, null, "lanvivan.sn2.controller.topwindow.vpm.SJctrItemCreateNameActionClpr", "lanvivan.sn2.controller.topwindow.vpm.SJctrItemCreateLabelActionClpr", null, null, "lanvivan.sn2.controller.topwindow.vpm.SJctrItemSelectListenerClpr", "lanvivan.sn2.controller.topwindow.vpm.SJctrItemExpandListenerClpr", "lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrVPMResourcesTabDC", new String[] {"lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrVPMParityGroupsDC"}, new String[] {"NEED_LICENSE_SN"}},
	};

	/**
	 * 指定のデータコントローラを表示するノードがこのツリーにあるか。
	 * @param clsName データコントローラのクラス名
	 * @return ある場合true
	 */
	public static boolean isContainsDC(String clsName) {
		// Checks only this tree's rows. For example, the resource-groups tab controller matches
		// its row through both the tab column and the controller list.
		return isContainsDC(TREE_DATA, clsName);
	}

	/**
	 * The base class reads these rows on every initLogicalNode, including rebuilds from
	 * updateAccordionTree.
	 */
	@Override
	protected Object[][] getTreeData() {
		return TREE_DATA;
	}

	/**
	 * CLPRのノードの展開リスナーが画面のModelデータから読む情報を取得する。
	 */
	@Override
	protected void makeModelDirect() {
		// Only CLPR info is added, with no range and an empty term list. The array form lets more
		// kinds join the same loop.
		SJmoGetKind_IF[] kinds = {new SJmoGetClprInfo()};
		for (SJmoGetKind_IF kind : kinds) {
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<Object>())));
		}
	}

	/**
	 * Called from the base constructor, so it returns a constant. The base listener and
	 * moveDisplay both use this notification.
	 */
	@Override
	protected SJctrNotifyState getMoveMessage() {
		return SJctrDataController.NOTIFY_STATE.MOVE_ADMIN;
	}
}
