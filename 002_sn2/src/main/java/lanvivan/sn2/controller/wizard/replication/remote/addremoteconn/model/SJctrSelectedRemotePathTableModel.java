/*
 * Defines a path table with a local group (port ID, port type, virtual port ID) and a remote group
 * (port ID, IP address, TCP port number). The local port name column is primary and RCU path info
 * is the base class. Two lists, RCU info and target path info, are stored through setters. They
 * are registered as basic data on every getBasicDataList call before the base class builds the
 * display list, so the setters must run before the table asks for data. A later setter call takes
 * effect at the next fetch.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForLocalFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortTypeColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteIPAddressColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteTCPPortNumColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualPortIDColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモートレプリケーションリモートパス接続追加画面で指定される、リモートレプリケーションのパス情報を表示するテーブルのモデルクラスです。
 * 
 * 
 */
public class SJctrSelectedRemotePathTableModel extends
		SJctrSelectedRmPathTableDataModelBase {

	/**
	 * リモートレプリケーションのRCU情報
	 */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = null;

	/**
	 * リモートレプリケーションリモートパス接続情報
	 */
	private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo = null;

	/**
	 * コンストラクタ
	 */
	public SJctrSelectedRemotePathTableModel() {
		super();
	}

	/**
	 * テーブルを初期化します。
	 */
	@Override
	protected void initTable() {

		// 1.ローカル
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL");
		// The group column is added first, and its child columns are then attached to it.
		addColumn(localColumn);
		//PT
		localColumn.addColumn(new SJctrPortIdColumnForLocalFromReplicaRcuPathInfo(
				"COM_COL_LOCAL_PTNAME"));
		//ポートタイプ
		localColumn.addColumn(new SJctrPortTypeColumnFromReplicaRcuPathInfo(
				"COM_COL_PORT_TYPE"));
		//Virtual ID
		localColumn.addColumn(new SJctrVirtualPortIDColumnFromReplicaRcuPathInfo(
				"COM_COL_VPORT_ID"));
		

		// 2.リモート
		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE");
		addColumn(remoteColumn);

		//PT
		remoteColumn.addColumn(new SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo(
				"COM_COL_REMOTE_PTNAME"));
		//IP アドレス
		remoteColumn.addColumn(new SJctrRemoteIPAddressColumnFromRemotePathInfo(
				"COM_COL_IP_ADDRESS"));
		//TCP Port no
		remoteColumn.addColumn(new SJctrRemoteTCPPortNumColumnFromRemotePathInfo(
				"COM_COL_TCP_PT_NUM"));
		
		
		
		// The primary column is a child of the local group, not a top-level column.
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
	}

	/**
	 * 基本となるデータクラスと対象となるデータクラスのディクショナリをセットし、<br>
	 * 表示用となるデータオブジェクトリストを返却します。<br>
	 * <br>
	 * データオブジェクトを表示用に加工する必要があるTableなどで使用されます。
	 * 
	 * @param base
	 *            基本となるデータクラス
	 * @return 加工されている表示用データオブジェクトの一覧。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> base) {
		// RCUのデータリストを登録する。
		setBasicData(SJmoRemoteReplicationRCUInfo.class, rcuInfo);
		// パス接続先のデータを登録する。
		setBasicData(SJctrRemoteReplicationTargetPathInfo.class, remotePathInfo);
		// Both lists are registered again on each call, so the base class always works from the
		// current field values; if a setter was never called, null is what gets registered for
		// that class.
		return super.getBasicDataList(base);
	}

	/**
	 * リモートレプリケーションの接続情報を設定します。
	 * 
	 * @param rcuInfo
	 */
	public void setRemoteReplicationRCUInfo(
			List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
		// The list is kept by reference, not copied, so later changes the caller makes to it show
		// up at the next getBasicDataList call.
		this.rcuInfo = rcuInfo;
	}

	/**
	 * リモートレプリケーションのパス接続先RCU情報を設定します。
	 * 
	 * @param remotePathInfo
	 */
	public void setRemotePathInfo(
			List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo) {
		// Kept by reference like the RCU list, and registered under
		// SJctrRemoteReplicationTargetPathInfo.class when data is fetched.
		this.remotePathInfo = remotePathInfo;
	}

}
