/*
 * Builds the table model for confirming edited remote copy pair options, with fence level and CFW
 * data values held alongside it. initTable registers the columns in display order: a local group
 * with seven child columns, then copy type, fence level, CFW data, a remote group with three
 * children, path group ID and mirror status. It then sets the local LDEV ID column as the primary
 * column and the TrueCopy pair volume info class as the primary class. getinvisibleKeySet picks
 * which column keys to hide from a copy type code and records a matching view marker in the manage
 * data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCfwDataColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/*
 * 編集した TrueCopy ペアオプションを確認するためのテーブルモデルクラス
 * 派生クラスがオーバーライド可能なメソッドで既定の実装を変更しているだけなので
 * 派生クラスを宣言
 */
public class SJctrEditTcPairOptionsConfirmTableModel extends SJctrRcPairTableDataModelBase {

	/**
	 * Starts at -1 and stays there until setFenceLevel is called; getFenceLevel returns the stored
	 * value unchanged.
	 */
	private int fenceLevel = -1;
	/**
	 * Starts at -1 in the same way and is only changed through setCFWData.
	 */
	private int cfwData = -1;
	/**
	 * Static, so every instance shares it; getinvisibleKeySet returns this same set object rather
	 * than a copy.
	 */
	private static final Set<String> INVISIBLE_KEYSET_TC =
		new HashSet<String>();
	/**
	 * Holds the single key hidden for copy type 0: the path group ID column.
	 */
	private static final Set<String> INVISIBLE_KEYSET_TCMF =
		new HashSet<String>();
	static {
		// Open用の非表示設定
		INVISIBLE_KEYSET_TC.add("COM_COL_CFW_DATA");
		// Joins the remote group key and its SSID child key with a tab, matching the SSID column
		// nested under the remote column in initTable.
		INVISIBLE_KEYSET_TC.add("COM_COL_REMOTE\tCOM_COL_REMOTE_SSID");
		INVISIBLE_KEYSET_TC.add("COM_COL_MIRROR_STATUS");

		// Mainframe用の非表示設定
		INVISIBLE_KEYSET_TCMF.add("COM_COL_PATH_GROUP_ID");
	}

	/*
	 * 親クラスのinitTable()オーバーライド
	 */
	@Override
	protected void initTable() {
		// ここでのテーブルに対する各カラムオブジェクトの登録順序はビュー上での表示順序に直結する。
		// したがって、登録順序を変更する場合は注意すること。
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// Fetches back the column added just above so child columns can be attached to it, which
		// only works because addColumn runs first.
		final SJctrLocalStorageSysColumn local = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		local.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
		local.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		local.addColumn(new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		// ローカルペアのLDEV属性カラム
		local.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
		local.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		local.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		local.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));

		addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));
		// CFWデータ属性カラム
		addColumn(new SJctrCfwDataColumnFromReplicaPairVolInfo("COM_COL_CFW_DATA"));
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Same pattern as the local group: the remote group must be registered before its SSID and
		// LDEV ID children can be added through this reference.
		final SJctrRemoteStorageSysColumn remote = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		remote.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remote.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
		remote.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));

		addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));

		addColumn(new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo("COM_COL_MIRROR_STATUS"));

		// プライマリカラムの決定
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");

		// プライマリクラス決定
		setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
	}

	/**
	 * フェンスレベルを取得する
	 *
	 * @return fenceLevel フェンスレベル
	 */
	public int getFenceLevel() {
		return this.fenceLevel;
	}

	/**
	 * フェンスレベルをセットする
	 *
	 * @param fenceLevel フェンスレベル
	 */
	public void setFenceLevel(final int fenceLevel) {
		this.fenceLevel = fenceLevel;
	}

	/**
	 * CFWデータを取得する
	 *
	 * @return cfwData CFWデータ
	 */
	public int getCFWData() {
		return this.cfwData;
	}

	/**
	 * CFWデータをセットする
	 *
	 * @param cfwData CFWデータ
	 */
	public void setCFWData(final int cfwData) {
		this.cfwData = cfwData;
	}

	/**
	 * 非表示カラムのKeySetを返す
	 * @param copyType コピータイプ
	 * @return Set<String> 非表示カラムKeySet
	 */
	protected Set<String> getinvisibleKeySet(final int copyType) {
		Set<String> inVisibleKeySet = null;
		// Copy type 0 selects the mainframe set and 1 the open set; for example, 1 hides CFW data,
		// remote SSID and mirror status.
		switch (copyType) {
		case 0:
			inVisibleKeySet = INVISIBLE_KEYSET_TCMF;
			// Also writes a view marker into the manage data, so calling this method changes
			// shared state as well as returning a set.
			getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_MF");
			break;
		case 1:
			inVisibleKeySet = INVISIBLE_KEYSET_TC;
			getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_OPEN");
			break;
		default:
			// Any other copy type code gets a fresh empty set, so no column is hidden and the
			// manage data is left untouched.
			inVisibleKeySet = new HashSet<String>();
			break;
		}
		return inVisibleKeySet;
	}
}
