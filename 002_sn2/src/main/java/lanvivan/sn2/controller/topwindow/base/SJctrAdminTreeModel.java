package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;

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
		{null, null, "ADMINISTRATION\tRESOURCE_GROUPS", null, "RESOURCE_GROUPS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.account.rsg.SJctrRsgsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.account.rsg.SJctrRsgsTabDC"}, null},
		{null, null, "ADMINISTRATION\tCLPR", null, "CLPR", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerTabDC", new String[] {"lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "ADMINISTRATION\tMP_BLADES", null, "MP_BLADES", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsDC"}, new String[] {"NEED_LICENSE_SN"}},
	};

	/**
	 * 指定のデータコントローラを表示するノードがこのツリーにあるか。
	 * @param clsName データコントローラのクラス名
	 * @return ある場合true
	 */
	public static boolean isContainsDC(String clsName) {
		return isContainsDC(TREE_DATA, clsName);
	}

	@Override
	protected Object[][] getTreeData() {
		return TREE_DATA;
	}

	@Override
	protected SJctrNotifyState getMoveMessage() {
		return SJctrDataController.NOTIFY_STATE.MOVE_ADMIN;
	}
}
