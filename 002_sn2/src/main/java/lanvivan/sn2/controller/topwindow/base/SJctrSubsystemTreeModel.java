package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

/**
 * SYSTEM
 * 定義行の列: {ノードクラス, 初期サイズ, 論理パス, 画面ID, 部品ID, アイコンID, 名前作成, ラベル作成, アイコン作成,
 * 権限チェック, 選択リスナー, 動的ノード作成リスナー, 表示タブのDC, 選択時のDCのリスト, 適応オプション}
 */
public class SJctrSubsystemTreeModel extends SJctrAccordionTreeModel {

	/** ツリーの定義 */
	static final Object[][] TREE_DATA = {
		{null, null, "SYSTEM", null, "SYSTEM", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.information.SJctrInformationDC"}, null},
		{null, null, "SYSTEM\tTASKS", null, "TASKS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksTabDC", new String[] {"lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPORTS", null, "REPORTS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.report.SJctrReportTabDC", new String[] {"lanvivan.sn2.controller.topwindow.report.SJctrReportDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPARITY_GROUPS", null, "PARITY_GROUPS", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLOGICAL_DEVICES", null, "LOGICAL_DEVICES", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPOOLS", null, "POOLS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.pool.SJctrPoolsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.pool.SJctrPoolsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS", null, "PORTS_HOST_GROUPS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.port.SJctrPortsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.port.SJctrPortDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tPORT", null, null, null, "lanvivan.sn2.controller.topwindow.port.port.SJctrItemCreateNameActionPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrItemCreateLabelActionPort", null, null, "lanvivan.sn2.controller.topwindow.port.port.SJctrItemSelectListenerPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrItemExpandListenerPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrPortTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.port.hostgroup.SJctrPortHostGroupDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tPORT\tHG", null, null, null, "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemCreateNameActionHG", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemCreateLabelActionHG", null, null, "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemSelectListenerHG", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemExpandListenerHG", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrHostGroupHostDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tPORT\tISCSI", null, null, null, "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemCreateNameActionIscsiTarget", "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemCreateLabelActionIscsiTarget", null, null, "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemSelectListenerIscsiTarget", "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemExpandListenerIscsiTarget", "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrIscsiTargetTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tEXTERNAL_STORAGES", null, "EXTERNAL_STORAGES", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.exstorage.SJctrExsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION", null, "REPLICATION", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.replication.SJctrReplicaTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC"}, new String[] {"NEED_LICENSE_SN"}},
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

	/**
	 * ポート、ホストグループ、iSCSIターゲットのノードの展開リスナーが画面のModelデータから読む情報を取得する
	 * (リソースグループ情報は画面が取得する)。
	 */
	@Override
	protected void makeModelDirect() {
		SJmoGetKind_IF[] kinds = {new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(),
			new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortAttributeInfo()};
		for (SJmoGetKind_IF kind : kinds) {
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<Object>())));
		}
	}

	@Override
	protected SJctrNotifyState getMoveMessage() {
		return SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW;
	}
}
