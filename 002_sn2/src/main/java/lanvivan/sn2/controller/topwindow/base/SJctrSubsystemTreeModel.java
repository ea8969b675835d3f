/*
 * Defines the SYSTEM accordion tree as a static table of rows whose tab-separated logical paths
 * place each node under its parent. Fixed rows name a guidance parts ID. Rows with a null parts ID
 * instead name classes that build the node's name and label, plus selection and expansion
 * listeners, so their entries are built at run time by those classes. makeModelDirect registers
 * the model data kinds those classes read. Navigation into this tree uses MOVE_LISTVIEW.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;

/**
 * SYSTEM
 * 定義行の列: {ノードクラス, 初期サイズ, 論理パス, 画面ID, 部品ID, アイコンID, 名前作成, ラベル作成, アイコン作成,
 * 権限チェック, 選択リスナー, 動的ノード作成リスナー, 表示タブのDC, 選択時のDCのリスト, 適応オプション}
 */
public class SJctrSubsystemTreeModel extends SJctrAccordionTreeModel {

	/** ツリーの定義 */
	static final Object[][] TREE_DATA = {
		{null, null, "SYSTEM", null, "SYSTEM", null, null, "lanvivan.sn2.controller.topwindow.information.SJctrItemCreateLabelActionSubsystem", null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.information.SJctrInformationDC"}, null},
		{null, null, "SYSTEM\tTASKS", null, "TASKS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksTabDC", new String[] {"lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tMP_BLADES", null, "MP_BLADES", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tMP_BLADES\tCONTROLLER", null, null, null, "lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrItemCreateNameActionController", "lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrItemCreateLabelActionController", null, null, "lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrItemSelectListenerController", "lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrItemExpandListenerController", "lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrOwnerShipMpBladesTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrOwnerShipMpBladesDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPORTS", null, "REPORTS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.report.SJctrReportTabDC", new String[] {"lanvivan.sn2.controller.topwindow.report.SJctrReportDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tENCRYPTION_KEYS", null, "ENCRYPTION_KEYS", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLICENSE_KEYS", null, "LICENSE_KEYS", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.license.licensekeys.SJctrLicenseKeysDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPARITY_GROUPS", null, "PARITY_GROUPS", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPARITY_GROUPS\tPGINFO", null, null, null, "lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo.SJctrItemCreateNameActionPgInfo", null, null, null, "lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo.SJctrItemSelectListenerPgInfo", "lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo.SJctrItemExpandListenerPgInfo", null, new String[] {"lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo.SJctrPgInfoDC", "lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo.SJctrDrivesInfoDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPARITY_GROUPS\tPGINFO\tPGLDEV", null, null, null, "lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrItemCreateNameActionPgLdev", "lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrItemCreateLabelActionPgLdev", null, null, "lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrItemSelectListenerPgLdev", "lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrItemExpandListenerPgLdev", "lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevTabDC", new String[] {"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLOGICAL_DEVICES", null, "LOGICAL_DEVICES", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLOGICAL_DEVICES\tALLOC", null, "ALLOC", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.ldev.alloc.SJctrAllocTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ldev.alloc.SJctrAllocatedDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLOGICAL_DEVICES\tUNALLOC", null, "UNALLOC", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.ldev.unalloc.SJctrUnallocTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ldev.unalloc.SJctrUnallocatedDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLOGICAL_DEVICES\tRESERVED", null, "RESERVED", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.ldev.reserved.SJctrReservedTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ldev.reserved.SJctrReservedDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tLOGICAL_DEVICES\tMF", null, "MF", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.ldev.mf.SJctrMfTabDC", new String[] {"lanvivan.sn2.controller.topwindow.ldev.mf.SJctrMainframeDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPOOLS", null, "POOLS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.pool.SJctrPoolsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.pool.SJctrPoolsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPOOLS\tPOOL", null, null, null, "lanvivan.sn2.controller.topwindow.pool.SJctrItemCreateNameActionPool", "lanvivan.sn2.controller.topwindow.pool.SJctrItemCreateLabelActionPool", null, null, "lanvivan.sn2.controller.topwindow.pool.SJctrItemSelectListenerPool", "lanvivan.sn2.controller.topwindow.pool.SJctrItemExpandListenerPool", "lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPLTabDC", new String[] {"lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolVolumesDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS", null, "PORTS_HOST_GROUPS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.port.SJctrPortsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.port.SJctrPortDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tPORT", null, null, null, "lanvivan.sn2.controller.topwindow.port.port.SJctrItemCreateNameActionPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrItemCreateLabelActionPort", null, null, "lanvivan.sn2.controller.topwindow.port.port.SJctrItemSelectListenerPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrItemExpandListenerPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrPortTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.port.hostgroup.SJctrPortHostGroupDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tPORT\tHG", null, null, null, "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemCreateNameActionHG", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemCreateLabelActionHG", null, null, "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemSelectListenerHG", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrItemExpandListenerHG", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrHostGroupHostDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tISCSIPORT", null, null, null, "lanvivan.sn2.controller.topwindow.port.port.SJctrItemCreateNameActionPort", "lanvivan.sn2.controller.topwindow.port.port.SJctrItemCreateLabelActionPort", null, null, "lanvivan.sn2.controller.topwindow.port.port.SJctrItemSelectListenerPort", "lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrItemExpandListenerIscsiPort", "lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets.SJctrPortIscsiTargetsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tPORTS_HOST_GROUPS\tISCSIPORT\tISCSI", null, null, null, "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemCreateNameActionIscsiTarget", "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemCreateLabelActionIscsiTarget", null, null, "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemSelectListenerIscsiTarget", "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrItemExpandListenerIscsiTarget", "lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.SJctrIscsiTargetTabDC", new String[] {"lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tEXTERNAL_STORAGES", null, "EXTERNAL_STORAGES", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.exstorage.SJctrExsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tEXTERNAL_STORAGES\tEXSSYSTEM", null, null, null, "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrItemCreateNameActionExsSystem", "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrItemCreateLabelActionExsSystem", null, null, "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrItemSelectListenerExsSystem", "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrItemExpandListenerExsSystem", "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemTabDC", new String[] {"lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tEXTERNAL_STORAGES\tEXSSYSTEM\tPATHGRP", null, null, null, "lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrItemCreateNameActionPathGrp", "lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrItemCreateLabelActionPathGrp", null, null, "lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrItemSelectListenerPathGrp", "lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrItemExpandListenerPathGrp", "lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpTabDC", new String[] {"lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpMappedVolsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION", null, "REPLICATION", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.replication.SJctrReplicaTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION\tLOCAL_REPLICATION", null, "LOCAL_REPLICATION", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION\tREMOTE_REPLICATION", null, "REMOTE_REPLICATION", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemoteReplicationTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION\tREMOTE_CONN", null, "REMOTE_CONN", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION\tJOURNALS", null, "JOURNALS", null, null, null, null, null, null, null, "lanvivan.sn2.controller.topwindow.replication.journals.SJctrJournalsJnlsTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC", "lanvivan.sn2.controller.topwindow.replication.journals.exctgs.SJctrJournalsExctgsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "SYSTEM\tREPLICATION\tJOURNALS\tJNL", null, null, null, "lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrItemCreateNameActionJnlMirrors", "lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrItemCreateLabelActionJnlMirrors", null, null, "lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrItemSelectListenerJnlMirrors", "lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrItemExpandListenerJnlMirrors", "lanvivan.sn2.controller.topwindow.replication.journals.SJctrJournalsJnlTabDC", new String[] {"lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrJnlsMirrorsDC", "lanvivan.sn2.controller.topwindow.replication.journals.journalvols.SJctrJnlsJnlVolsDC"}, new String[] {"NEED_LICENSE_SN"}},
	};

	/**
	 * 指定のデータコントローラを表示するノードがこのツリーにあるか。
	 * @param clsName データコントローラのクラス名
	 * @return ある場合true
	 */
	public static boolean isContainsDC(String clsName) {
		// Static, so a caller can check a data controller class name without building the tree;
		// the search runs over the same TREE_DATA that getTreeData gives the instance. Names must
		// be fully qualified, as every class name in the table is. For example, SJctrPgInfoDC and
		// SJctrDrivesInfoDC both sit in the PGINFO row's controller list.
		return isContainsDC(TREE_DATA, clsName);
	}

	@Override
	protected Object[][] getTreeData() {
		// Returns the shared table itself. Every row except the root requires NEED_LICENSE_SN in
		// its last column; the root has a null option list and both a parts ID and a label creator
		// class. PGINFO, JOURNALS and JNL each list two data controllers to show on selection. The
		// ISCSIPORT row reuses the port row's name, label and selection classes but has its own
		// expansion listener and tab controller.
		return TREE_DATA;
	}

	/**
	 * ポート、ホストグループ、iSCSIターゲット、プール、パリティグループ、外部ストレージ、ジャーナル、MPコントローラのノードの
	 * 展開リスナーとラベル作成が画面のModelデータから読む情報を取得する。リソースグループ情報(展開リスナーが
	 * 利用可能なノードを選ぶ)も、リフレッシュ後にツリーを作り直す時に読み直すため、ここで取得する。
	 */
	@Override
	protected void makeModelDirect() {
		// One kind per group of data read by the dynamic nodes' classes. The groups are: port
		// details, host groups, iSCSI targets and port attributes; pool names and details; LDEV
		// details; parity group details and scattered info; the external storage subsystem, path
		// group, physical path, volume and profile managers; journal groups; all DKC info; and all
		// resource groups.
		SJmoGetKind_IF[] kinds = {new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(),
			new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortAttributeInfo(),
			new SJmoGetPoolNameInfo(), new SJmoGetPoolDetail(), new SJmoGetLdevDetail(),
			new SJmoGetPgDetail(), new SJmoGetPgScatteredInfo(), new SJmoGetExdSubsystemInfoMgr(),
			new SJmoGetExdPathGroupInfoMgr(), new SJmoGetExdPhysicalPathInfoMgr(), new SJmoGetExdVolumeInfoMgr(),
			new SJmoGetExdProfileInfoMgr(), new SJmoGetUniversalReplicatorJnlGrpMgr(), new SJmoGetAllDKCInfo(),
			new SJmoGetRSGgetAllRsgs()};
		// Each of the 17 kinds becomes one entry, appended to the inherited directList in the
		// order listed above.
		for (SJmoGetKind_IF kind : kinds) {
			// Each direct getter is created with a null second argument and its own new empty
			// list, so no list is shared between kinds; it is then wrapped before being stored.
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<Object>())));
		}
	}

	@Override
	protected SJctrNotifyState getMoveMessage() {
		// Unlike the performance tree, which signals MOVE_PERFORMANCE, this tree signals
		// MOVE_LISTVIEW when navigation moves into it.
		return SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW;
	}
}
