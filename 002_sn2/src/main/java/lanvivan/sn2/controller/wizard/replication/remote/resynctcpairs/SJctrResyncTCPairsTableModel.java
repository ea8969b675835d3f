/*
 * Defines the column layout of the pair list on the TC pair resync screen and picks which columns
 * to hide for each copy type. initTable adds the top-level columns. It nests LDEV detail columns
 * under the local storage column, and model/serial, SSID and LDEV ID columns under the remote one,
 * fetching each parent back by its key before adding children to it. getinvisibleKeySet maps a
 * copy type to one of two static key sets and records a copy-type label in the manage data under
 * COM_VIEW_SPECIFIC_INFO.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPriorityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
TrueCopy ペアの再同期画面の、ペア一覧テーブルの情報を扱うクラスです。
 */
public class SJctrResyncTCPairsTableModel extends
		SJctrRcPairTableDataModelBase {

	/**
	 * TrueCopyの非表示列キーセットです。
	 */
	private static final Set<String> INVISIBLE_KEYSET_TC = new HashSet<String>();

	/**
	 * TrueCopy MFの非表示列キーセットです。
	 */
	private static final Set<String> INVISIBLE_KEYSET_TCMF = new HashSet<String>();

	static {
		// A nested column key is the parent key and the child key joined by a tab, so this entry
		// hides the SSID column under the remote storage column; the other keys name top-level
		// columns.
		INVISIBLE_KEYSET_TC.add("COM_COL_REMOTE\tCOM_COL_REMOTE_SSID");
		INVISIBLE_KEYSET_TC.add("COM_COL_MIRROR_STATUS");
		INVISIBLE_KEYSET_TC.add("COM_COL_HOST_IO_TIME_TRANS");

		// For copy type 0 only the path group ID column is hidden, so the remote SSID, mirror
		// status and host I/O time columns stay visible.
		INVISIBLE_KEYSET_TCMF.add("COM_COL_PATH_GROUP_ID");
	}

	/*
	 * スーパクラスからのオーバーライド
	 */
	@Override
	protected void initTable() {
		// ローカル側ストレージ
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// ローカル側ストレージカラムを取得
		SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn) super
				.getColumnInfo("COM_COL_LOCAL");
		// ローカル側ストレージ配下カラム
		localCol.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo(
				"COM_COL_LOCAL_LDEVID"));
		localCol.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo(
				"COM_COL_LOCAL_LDEVNAME"));
		localCol.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo(
				"COM_COL_LOCAL_ATTR"));
		localCol.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo(
				"COM_COL_LOCAL_EMUTYPE"));
		localCol.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo(
				"COM_COL_LOCAL_LDEVCAP"));
		localCol.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo(
				"COM_COL_LOCAL_CLPR"));
		// コピー種別
		addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
		// ステータス
		addColumn(new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));
		// 優先順位
		addColumn(new SJctrCopyPriorityColumnFromTcPairVolInfo(
				"COM_COL_COPY_PRIORITY"));
		// リモート側ストレージ
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// リモート側ストレージカラムを取得
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super
				.getColumnInfo("COM_COL_REMOTE");
		// リモート側ストレージ配下カラム
		// リモートモデル/S/N
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo(
				"COM_COL_REMOTE_MODEL_SERIAL"));
		// The SSID column is added for every copy type and is hidden only through
		// INVISIBLE_KEYSET_TC, which getinvisibleKeySet returns for copy type 1.
		remoteCol.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo(
				"COM_COL_REMOTE_SSID"));
		remoteCol
				.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
						"COM_COL_REMOTE_LDEVID"));
		
		// PG-ID
		addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo(
				"COM_COL_PATH_GROUP_ID"));
		// CTGID
		addColumn(new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
		// CTG利用率(%)
		addColumn(new SJctrCtgUtilizationColumnFromTcPairVolInfo(
				"COM_COL_CTG_UTILIZATION"));
		// ミラーステータス
		addColumn(new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo(
				"COM_COL_MIRROR_STATUS"));
		// セットする
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// The primary column key must match a key added above, here the LDEV ID column nested
		// under the local storage column. Each row is an SJmoTrueCopyPairVolInfo.
		setPrimaryClass( SJmoTrueCopyPairVolInfo.class );
	}

	/**
	 * 非表示フィールドセットのベース処理です。<br>
	 * 引数のコピータイプを元に表示・非表示を決定します。<br>
	 * @param copyType
	 *            コピータイプ
	 * @return 非表示フィールドセット
	 */
	protected Set<String> getinvisibleKeySet(int copyType) {
		// The two key sets are returned as the static objects themselves and not as copies, so a
		// caller that modifies the returned set changes it for every later call.
		Set<String> inVisibleKeySet = null;
		switch (copyType) {
		// Copy type 0 hides the path group ID column and stores the MF label in the manage data.
		// Copy type 1 hides the three remote and mirror columns and stores the OPEN label.
		case 0:
			inVisibleKeySet = INVISIBLE_KEYSET_TCMF;
			// ヘッダ情報に退避
			this.getManageData().setData("COM_VIEW_SPECIFIC_INFO",
					"COM_COPY_TYPE_MF");
			break;
		case 1:
			inVisibleKeySet = INVISIBLE_KEYSET_TC;
			// ヘッダ情報に退避
			this.getManageData().setData("COM_VIEW_SPECIFIC_INFO",
					"COM_COPY_TYPE_OPEN");
			break;
		// Any other copy type gets a fresh empty set, so nothing is hidden. COM_VIEW_SPECIFIC_INFO
		// is not written here, so a label set by an earlier call stays.
		default:
			inVisibleKeySet = new HashSet<String>(0);
		}
		return inVisibleKeySet;
	}

}
