/*
 * Defines the columns of the table that lists the remote connections being added, in the order
 * addColumn is called. The connection type and local CU columns come first. What follows depends
 * on SJctrDataController.isHM(). When it is true, a single remote model/serial column is added.
 * Otherwise a grouped remote column is added, holding model/serial, CU and SSID child columns. The
 * path group, path count, timer, round-trip and freeze columns then follow in both cases. The
 * model/serial key is used as the primary column and RCU info as the base class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFreezeOptionColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFreezeOptionColumnFromReplicaRcuInfoCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMinNumOfPathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfRemotePathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRioMihTimeColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRoundTripTimeColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmConnectTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * リモートレプリケーション接続追加画面で作成したリモートレプリケーションの接続情報を表示するテーブルのモデルクラスです。
 * 
 *
 */
public class SJctrSelectedAddRemoteConnectTableModel extends
		SJctrSelectedRmConnectTableDataModelBase {

	/**
	 * コンストラクタ
	 */
	public SJctrSelectedAddRemoteConnectTableModel() {
		super();
	}

	/**
	 * テーブルを初期化します。
	 */
	@Override
	protected void initTable() {

		// Columns appear in the order they are added, so connection type is the leftmost column.
		addColumn(new SJctrConnectionTypeColumnFromReplicaCuInfo(
				"COM_COL_CONNECTION"));

		// 1.ローカル
		addColumn(new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU"));
		
		// This choice decides whether model/serial is a top-level column or a child inside the
		// grouped remote column.
		if(SJctrDataController.isHM()){

			// 2.リモートモデル/シリアル番号
			addColumn(new SJctrRemoteStorageSysColumnFromReplicaCuInfo(
					"COM_COL_REMOTE_MODEL_SERIAL"));
			
		}else{		
	
			// 2.リモート
			addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
					
			// 2-2.リモートモデル/シリアル番号
			SJctrRemoteStorageSysColumn column = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
			// The parent column added just above is fetched back by its key and cast, so that the
			// following columns are nested under it rather than added at the top level.
			SJctrModelSNoColumnFromReplicaCuInfo model = new SJctrModelSNoColumnFromReplicaCuInfo(
					"COM_COL_REMOTE_MODEL_SERIAL");
			column.addColumn(model);
	
			// 2-3.リモートCU
			column.addColumn(new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU"));
			// 2-4.リモートSSID
			column.addColumn(new SJctrSsidColumnFromReplicaRcuInfo(
					"COM_COL_REMOTE_SSID"));
			
		}

		// 3.PathGroupID
		addColumn(new SJctrPathGroupIdColumnFromReplicaCuInfo(
				"COM_COL_PATH_GROUP_ID"));
		// 4.リモートパス数
		addColumn(new SJctrNumOfRemotePathsColumnFromReplicaRcuInfo(
				"COM_COL_NUM_OF_RMT_PATH"));
		// 5.最小パス数
		SJctrMinNumOfPathsColumnFromReplicaRcuInfo min = new SJctrMinNumOfPathsColumnFromReplicaRcuInfo(
				"COM_COL_MIN_NUM_OF_PATH");
		addColumn(min);
		// 6.RIO・MIHタイマー監視時間(sec.)
		SJctrRioMihTimeColumnFromReplicaRcuInfo rio = new SJctrRioMihTimeColumnFromReplicaRcuInfo(
				"COM_COL_RIO_MIH_TIME");
		addColumn(rio);
		// 7.伝送遅延
		SJctrRoundTripTimeColumnFromReplicaRcuInfo round = new SJctrRoundTripTimeColumnFromReplicaRcuInfo(
				"COM_COL_ROUND_TRIP_TIME");
		addColumn(round);
		// 8.Freeze時のI/O受付時間
		SJctrFreezeOptionColumnFromReplicaRcuInfo fre = new SJctrFreezeOptionColumnFromReplicaRcuInfoCreate(
				"COM_COL_FREEZE_OPTION");
		// The freeze column is the creation variant, held through its base column type.
		addColumn(fre);

		// This key exists in both branches, as a top-level column when isHM() is true and as a
		// child of the remote column otherwise.
		setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
		// 基準クラス
		setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);

	}

}
