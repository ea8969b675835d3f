/*
 * Supplies the rows and column layout for a table that lists the mirrors of the journal group
 * currently selected in the journal list. getBasicDataList reads the manager list stored in
 * getBasicDataMap under SJmoGetUniversalReplicatorJnlGrpMgr.class and uses only its first entry.
 * It asks the data controller for the selected journal index, finds that group, returns its
 * non-null mirrors as rows, and then sets up capacity units for that one group. initTable
 * registers the columns in display order, nests child columns under the remote-storage and
 * extended-CTG-setting columns, and names the mirror ID column and the mirror class as primary.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgSettingColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlMirrorColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlMirrorStColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolsColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathWatchTimeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrSuperDkcColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrTransferSpeedColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * データ管理クラスファイル。<br>
 *   ジャーナル情報一覧の明細の先頭行用テーブルのデータ管理クラス。<br>
 */
public class SJctrJnlsMirrorsTopTableModel extends SJctrTableDataModel {

	/**
	 * 検索条件を作成する
	 * @param kindClass 種別を格納するインタフェースを継承するクラスのクラス情報
	 * @return 設定された検索条件
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// 検索条件
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// No search terms are added, so callers always get an empty, non-null list.
		return retList;
	}

	/**
	 * レンジ検索条件を作成する
	 * @return デフォルトでは取得範囲という概念がないのでnullを返す。
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// デフォルトではnull
		return null;
	}

	/**
	 * 選択中のジャーナルのミラー一覧をテーブルデータとして取得する。<br>
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		// 情報取得
		List<SJmoUniversalReplicatorJnlGrpMirror> tableDataList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

		// SJmoUniversalReplicatorJnlGrpMgrのデータリストを取得
		SJmoUniversalReplicatorJnlGrp jnlGrp = null;
		// The unchecked cast assumes that whatever was stored under this key is a list of
		// managers; a value of another type fails later, when elements are read.
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpList = (List<SJmoUniversalReplicatorJnlGrpMgr>)getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// A missing list is only logged: jnlGrp stays null, and the check further down returns the
		// empty row list.
		if (null == jnlGrpList) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrpMgr data list is null.");
		} else {
			// ジャーナル情報の個数を取得
			int size = jnlGrpList.size();
			// An empty list is handled the same way as a null one: log it and leave jnlGrp null.
			if (0 == size) {
				logUty.putlog("getBasicDataList", "Size of SJmoUniversalReplicatorJnlGrpMgr data list is zero.");
			} else {
				// 情報が所持しているはず
				SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpList.get(0);
				// Only the first manager is consulted; any later entries are ignored.
				if (null == jnlGrpMgr) {
					logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
				} else {
					// The data controller must be an SJctrJnlInfoSelectDC, or this cast throws
					// ClassCastException.
					SJmoJnlGroupIndex jnlIndex = ((SJctrJnlInfoSelectDC)getDataController()).getSelectJnlInfo();
					// A null lookup result is not logged here; the null check below logs it and
					// returns.
					jnlGrp = jnlGrpMgr.getJnlGroup(jnlIndex);
				}
			}
		}
		// Every failure above ends here, so the caller gets an empty list rather than null, and
		// capacity-unit setup is skipped.
		if (null == jnlGrp) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrp data list is null.");
			return tableDataList;
		}
		ArrayList<SJmoUniversalReplicatorJnlGrpMirror> jnlMirrorList = jnlGrp.getMirrors();
		// A group without a mirror list also gives an empty table and skips capacity-unit setup.
		if (null == jnlMirrorList) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrpMirror data list is null.");
			return tableDataList;
		}
		// Null entries are dropped and order is kept, so [m0, null, m2] becomes rows [m0, m2]. An
		// all-null list gives zero rows, but capacity-unit setup still runs.
		for (SJmoUniversalReplicatorJnlGrpMirror jnlMirror : jnlMirrorList) {
			if (null != jnlMirror) {
				tableDataList.add(jnlMirror);
			}
		}

		// 容量単位設定
		List<SJmoUniversalReplicatorJnlGrp> urJnlGrpArray = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		// The single group is wrapped in a list because makeJnlGrpCapacityUnit takes a list, and
		// this model is passed with it as the target.
		urJnlGrpArray.add(jnlGrp);
		SJctrRemoteReplicationUtility.makeJnlGrpCapacityUnit(this, urJnlGrpArray);

		return tableDataList;
	}

	/**
	 * このオブジェクト用の表初期化（表のカラム情報設定）を行う。
	 */
	protected void initTable() {
		// ミラーID
		SJctrMirrorIdColumnFromUrJnlGrpMirror mirrorIdColInfo = new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID");
		// The mirror ID column is the only one marked show-always; most columns below are turned
		// off by default instead.
		mirrorIdColInfo.setShowColumnAlways(true);
		mirrorIdColInfo.setItemInfo(1);
		SJctrJnlMirrorColumnCellObject mirrorIdIcon = new SJctrJnlMirrorColumnCellObject();
		// The cell object is attached before addColumn, so the column is already fully configured
		// when it is registered.
		mirrorIdColInfo.setCellObj(mirrorIdIcon);
		addColumn(mirrorIdColInfo);

		// 属性
		addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_LDEVATTR"));

		// 状態
		SJctrStatusColumnFromUrJnlGrpMirror mirrorStColInfo = new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS");
		mirrorStColInfo.setItemInfo(1);
		SJctrJnlMirrorStColumnCellObject mirrorStIcon = new SJctrJnlMirrorStColumnCellObject();
		mirrorStColInfo.setCellObj(mirrorStIcon);
		addColumn(mirrorStColInfo);

		// 2次ストレージシステム情報
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// The column is read back by the same key that was just registered, so the key string and
		// the cast type must match the add call above.
		SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		// The model/serial and remote journal ID columns are added to the remote column, not to
		// the table, so they sit nested under it.
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteColumn.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror("COM_COL_REMOTE_JNL_ID"));

		// パスグループID
		addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));

		// データボリューム数
		addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));

		// データ容量
		addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));

		// リモートコマンドデバイス
		addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));

		// CTG ID
		SJctrCtgIdColumnFromUrJnlGrpMirror CtgIdColInfo = new SJctrCtgIdColumnFromUrJnlGrpMirror("COM_COL_CTGID");
		// Starting here, each column calls setShowColumnDefault(false) before it is registered.
		CtgIdColInfo.setShowColumnDefault(false);
		addColumn(CtgIdColInfo);

		// CTG容量使用率
		SJctrCtgUtilizationColumnFromUrJnlGrpMirror CtgUtilColInfo = new SJctrCtgUtilizationColumnFromUrJnlGrpMirror("COM_COL_CTG_UTILIZATION");
		CtgUtilColInfo.setShowColumnDefault(false);
		addColumn(CtgUtilColInfo);

		// 拡張CTGの設定状態
		SJctrExctgSettingColumn exctgset = new SJctrExctgSettingColumn("COM_COL_EXCTG_SETTING");
		exctgset.setShowColumnDefault(false);
		addColumn(exctgset);

		// As with the remote column, this is read back by key so that the next two columns can be
		// nested under it.
		SJctrExctgSettingColumn exctgSetCol = (SJctrExctgSettingColumn)super.getColumnInfo("COM_COL_EXCTG_SETTING");

		// 拡張CTGID
		SJctrExctgIdColumnFromUrJnlGrpMirror exctgid
		    = new SJctrExctgIdColumnFromUrJnlGrpMirror("COM_COL_EXCTG_ID");
		exctgid.setShowColumnDefault(false);
		// The extended CTG ID column is a child of the setting column, so it has no top-level
		// addColumn call.
		exctgSetCol.addColumn(exctgid);

		// SuperDKCのモデル名・シリアル番号
		SJctrSuperDkcColumnFromUrJnlGrpMirror superdkc
		    = new SJctrSuperDkcColumnFromUrJnlGrpMirror("COM_COL_SUPER_DKC");
		superdkc.setShowColumnDefault(false);
		// The SuperDKC column is the second child of the same parent, placed after the extended
		// CTG ID.
		exctgSetCol.addColumn(superdkc);

		// 副ジャーナルパス監視時間
		SJctrPathWatchTimeColumnFromUrJnlGrpMirror pathWatchTimeInfo = new SJctrPathWatchTimeColumnFromUrJnlGrpMirror("COM_COL_PATH_WATCH_TIME");
		pathWatchTimeInfo.setShowColumnDefault(false);
		addColumn(pathWatchTimeInfo);

		// 副ジャーナルパス監視時間（転送ミラー用）
		SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror timeTransferColInfo = new SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror("COM_COL_PATH_WATCH_TIME_TRANS");
		timeTransferColInfo.setShowColumnDefault(false);
		addColumn(timeTransferColInfo);

		// ミラーコピーペース
		SJctrCopyPaceColumnFromUrJnlGrpMirror copyPaceColInfo = new SJctrCopyPaceColumnFromUrJnlGrpMirror("COM_COL_MIRROR_COPYPACE");
		copyPaceColInfo.setShowColumnDefault(false);
		addColumn(copyPaceColInfo);

		// 転送速度
		SJctrTransferSpeedColumnFromUrJnlGrpMirror transferSpeedColInfo = new SJctrTransferSpeedColumnFromUrJnlGrpMirror("COM_COL_TRANS_SPEED");
		transferSpeedColInfo.setShowColumnDefault(false);
		addColumn(transferSpeedColInfo);

		// デルタ再同期 失敗
		SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror delResyncColInfo = new SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror("COM_COL_DELTA_RESYNC_FAIL");
		delResyncColInfo.setShowColumnDefault(false);
		addColumn(delResyncColInfo);

		// 基幹カラム設定
		setPrimaryColumn("COM_COL_MIRROR_ID");
		// The primary class matches the element type that getBasicDataList returns as rows.
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}

	/**
	 * 容量単位変換情報の生成を行う。<br>
	 *   親クラスからの呼び出し用。<br>
	 */
	protected void makeCapacityUnitInfo() {
	}

}
