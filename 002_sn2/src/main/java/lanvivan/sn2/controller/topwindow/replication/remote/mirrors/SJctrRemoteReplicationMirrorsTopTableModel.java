/*
 * Supplies the rows and columns of the remote replication mirror table. makeModelDirect queues two
 * fetch requests on the inherited directList: one for the journal group manager and one for all
 * RSGs. getBasicDataList reads the manager back from getBasicDataMap under its request kind class,
 * flattens every journal group's mirrors into one sorted row list, and passes the journal groups
 * to SJctrRemoteReplicationUtility to build capacity units; this is why makeCapacityUnitInfo is
 * empty. initTable defines the columns, nests two groups of child columns, and makes mirror ID the
 * key column for SJmoUniversalReplicatorJnlGrpMirror rows.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.mirrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrJnlLinkActionFromJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgSettingColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlMirrorColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorStatusColumnCellObject;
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
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * リモートレプリケーション　ミラー　テーブル
 * 
 */
public class SJctrRemoteReplicationMirrorsTopTableModel extends SJctrTableDataModel {

	// ==========================================================================
	//
	//        設定情報作成
	//
	// ==========================================================================
	
	/**
	 * 検索条件生成<BR>
	 * サブクラス側で必要に応じてオーバーライドする
	 * 
	 * @return 作成した検索条件
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass ) {
		// No search terms are added for any kind, so no filter is applied.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * 取得範囲設定<BR>
	 * サブクラス側で必要に応じてオーバーライドする
	 * 
	 * @return 作成した取得範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass ) {
		// A null range is returned for every kind class, in the same way as the explicit requests
		// in makeModelDirect.
		return null;
	}

	/**
	 * 取得する情報の設定
	 */
	@Override
	protected void makeModelDirect() {
		// The base requests stay in directList, and the two requests below are appended after
		// them.
		super.makeModelDirect();
		// RemoteReplicationJournalGroup 情報の取得
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		// Null range and empty filter list ask for the journal group manager with no range or
		// filter applied.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// getBasicDataList expects this result under SJmoGetUniversalReplicatorJnlGrpMgr.class in
		// getBasicDataMap.
		directList.add(new SJctrGetDirectWrapper(direct));

		// RST 情報の取得
		SJmoGetKind_IF kind1 = new SJmoGetRSGgetAllRsgs();
		// The RSG request uses the same null-range, empty-filter form; this class never reads its
		// result back.
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		// Wrapping lets the request travel in directList beside the base entries.
		directList.add(new SJctrGetDirectWrapper(direct1));

	}

	
	// ==========================================================================
	//
	//        テーブル情報作成
	//
	// ==========================================================================

	/**
	 * ミラー情報の取得<BR>
	 * 
	 * @return 取得したミラー情報
	 */
	@Override
	public List<?> getBasicDataList( Class<?> dataClass ) {

		// Returned as is on each early exit, so callers get an empty table instead of null.
		List<SJmoUniversalReplicatorJnlGrpMirror> tableDataList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

		// Unchecked cast: whatever is stored under the manager kind class is assumed to be a list
		// of managers.
		List<SJmoUniversalReplicatorJnlGrpMgr> urJnlGrpMgrList = (List<SJmoUniversalReplicatorJnlGrpMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);

		// A missing entry, for example before any fetch has stored data, gives an empty table and
		// a log line.
		if (null == urJnlGrpMgrList) {
			logUty.putlog("getBasicDataList","Information of SJmoUniversalReplicatorJnlGrpMgr data list is null.");
			return tableDataList;
		}
		// An empty list is handled the same way as a missing one: log and return no rows.
		if (0 == urJnlGrpMgrList.size()) {
			logUty.putlog("getBasicDataList","Size of SJmoUniversalReplicatorJnlGrpMgr data list is zero.");
			return tableDataList;
		}

		// Only the first manager is used; any further entries in the list are ignored.
		SJmoUniversalReplicatorJnlGrpMgr urJnlGrpMgr = urJnlGrpMgrList.get(0);
		if (null == urJnlGrpMgr) {
			logUty.putlog("getBasicDataList","Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
			return tableDataList;
		}

		// Collects the non-null journal groups so capacity units can be built from them after the
		// loop.
		List<SJmoUniversalReplicatorJnlGrp> urJnlGrpArray = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		SJmoUniversalReplicatorJnlGrp[] urJnlGrpList = urJnlGrpMgr.getJnlGroupList();
		// A null group array leaves both lists empty, but capacity units are still built, from an
		// empty group list.
		if (urJnlGrpList != null) {
			for (SJmoUniversalReplicatorJnlGrp urJnlGrp : urJnlGrpList) {
				// Null groups are skipped, so they give no rows and are not used for capacity
				// units.
				if (urJnlGrp != null) {
					urJnlGrpArray.add(urJnlGrp);
					ArrayList<SJmoUniversalReplicatorJnlGrpMirror> urJnlGrpMirrorArray = urJnlGrp.getMirrors();
					// Mirrors from all groups go into one flat list; for example, groups with 2
					// and 3 mirrors give 5 rows and a 2-group list for the capacity step.
					for (SJmoUniversalReplicatorJnlGrpMirror urJnlGrpMirror : urJnlGrpMirrorArray) {
						tableDataList.add(urJnlGrpMirror);
					}
				}
			}
		}

		// tableDataListをソートします。
		Collections.sort(tableDataList);

		// Capacity units are built here from the groups, not from the mirror rows; this is why
		// makeCapacityUnitInfo below does nothing.
		SJctrRemoteReplicationUtility.makeJnlGrpCapacityUnit(this, urJnlGrpArray);

		// Rows come back sorted by the mirror class's natural order, whatever dataClass was asked
		// for.
		return tableDataList;
	}

	// 容量単位情報はgetBasicDataListで作成する
	@Override
	protected void makeCapacityUnitInfo() {
	}
	
	/**
	 * Tableクラスに必要な情報を持つクラスを作成
	 * 
	 */
	@Override
	protected void initTable() {
		
		// 表示カラム
		
		// ジャーナルID
		SJctrJournalIdColumnFromUrJnlGrpMirror journalIdColumn = new SJctrJournalIdColumnFromUrJnlGrpMirror( "COM_COL_JNL_ID" );
		// Journal ID and mirror ID are both marked to be shown always, since together they
		// identify a row.
		journalIdColumn.setShowColumnAlways( true );
		// Journal ID gets item info 2, while mirror ID and status get 1.
		journalIdColumn.setItemInfo(2);
		// The link action makes the journal ID cell act as a link from the mirror row.
		SJctrJnlLinkActionFromJnlGrpMirror linkAction = new SJctrJnlLinkActionFromJnlGrpMirror();
		journalIdColumn.setLinkAction( linkAction );
		addColumn(journalIdColumn);
		// ミラーID
		SJctrMirrorIdColumnFromUrJnlGrpMirror mirrorIdColumn = new SJctrMirrorIdColumnFromUrJnlGrpMirror( "COM_COL_MIRROR_ID" );
		mirrorIdColumn.setShowColumnAlways( true );
		mirrorIdColumn.setItemInfo(1);
		// Mirror ID and status cells each get their own cell object in place of the default.
		mirrorIdColumn.setCellObj(new SJctrJnlMirrorColumnCellObject());
		addColumn(mirrorIdColumn);
		// ジャーナルタイプ
		addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror( "COM_COL_JNL_TYPE" ));
		// 属性
		addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror( "COM_COL_JNL_ATTRIBUTE" ));
		// ステータス
		SJctrStatusColumnFromUrJnlGrpMirror statusColumn = new SJctrStatusColumnFromUrJnlGrpMirror( "COM_COL_STATUS" );
		statusColumn.setItemInfo(1);
		statusColumn.setCellObj(new SJctrMirrorStatusColumnCellObject());
		addColumn(statusColumn);
		
		// リモート
		addColumn(new SJctrRemoteStorageSysColumn( "COM_COL_REMOTE" ));
		//リモートの中身
		SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo( "COM_COL_REMOTE" );
		// リモートモデル型番
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror( "COM_COL_REMOTE_MODEL_SERIAL" ));
		// リモートジャーナルID
		remoteColumn.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror( "COM_COL_REMOTE_JNL_ID" ));
		
		// パスグループID
		addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror( "COM_COL_PATH_GROUP_ID" ));
		// データボリューム数
		addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror( "COM_COL_NUM_OF_DATA_VOLS" ));
		// データボリューム容量
		addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror( "COM_COL_DATA_CAP" ));
		// リモートコマンドデバイス
		addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror( "COM_COL_RCMD_DEV" ));
		
		// CTG-ID
		SJctrCtgIdColumnFromUrJnlGrpMirror ctgIdColumn = new SJctrCtgIdColumnFromUrJnlGrpMirror( "COM_COL_CTGID" );
		// From CTG-ID to the end, every column and child column is added with
		// setShowColumnDefault(false).
		ctgIdColumn.setShowColumnDefault(false);		
		addColumn(ctgIdColumn);

		// CTG使用率
		SJctrCtgUtilizationColumnFromUrJnlGrpMirror ctgUtilizationColumn = new SJctrCtgUtilizationColumnFromUrJnlGrpMirror( "COM_COL_CTG_UTILIZATION" );
		ctgUtilizationColumn.setShowColumnDefault(false);
		addColumn(ctgUtilizationColumn);
		
		
		// 拡張コンシステンシーグループ設定				
		// 拡張コンシステンシーに関する情報で、かつテーブルに直ぐに表示しない情報のカテゴリとして追加。
		// そのカテゴリの子としてカラムを配置。
		SJctrExctgSettingColumn exctgset = new SJctrExctgSettingColumn( "COM_COL_EXCTG_SETTING" );
		// A category column with no data of its own; the two extended consistency group columns
		// are attached beneath it.
		exctgset.setShowColumnDefault(false);			// デフォルト:false
		addColumn(exctgset);
		
		// Fetched back by key so the children below are added to the instance registered in the
		// table; the key must match the one passed to the constructor above.
		SJctrExctgSettingColumn exctgSetCol = (SJctrExctgSettingColumn)super.getColumnInfo( "COM_COL_EXCTG_SETTING" );
		
		// 拡張コンシステンシーグループID					
		SJctrExctgIdColumnFromUrJnlGrpMirror exctgid = new SJctrExctgIdColumnFromUrJnlGrpMirror( "COM_COL_EXCTG_ID" );
		exctgid.setShowColumnDefault(false);			// デフォルト:false
		// Added to the category with exctgSetCol.addColumn, not to the table's top level.
		exctgSetCol.addColumn(exctgid);
		
		// Super DKC										
		SJctrSuperDkcColumnFromUrJnlGrpMirror superdkc = new SJctrSuperDkcColumnFromUrJnlGrpMirror( "COM_COL_SUPER_DKC" );
		superdkc.setShowColumnDefault(false);			// デフォルト:false
		exctgSetCol.addColumn(superdkc);

		// パスウォッチ時間				
		SJctrPathWatchTimeColumnFromUrJnlGrpMirror pathWatchTimeColumn = new SJctrPathWatchTimeColumnFromUrJnlGrpMirror( "COM_COL_PATH_WATCH_TIME" );
		pathWatchTimeColumn.setShowColumnDefault(false);			// デフォルト:false
		addColumn(pathWatchTimeColumn);

		// トランザクション整合化パスウォッチ時間
		SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror pathWatchTimeTranColumn = new SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror( "COM_COL_PATH_WATCH_TIME_TRANS" );
		pathWatchTimeTranColumn.setShowColumnDefault(false);			// デフォルト:false
		addColumn(pathWatchTimeTranColumn);
	
		// コピーペース
		SJctrCopyPaceColumnFromUrJnlGrpMirror copyPaceColumn = new SJctrCopyPaceColumnFromUrJnlGrpMirror( "COM_COL_MIRROR_COPYPACE" );
		copyPaceColumn.setShowColumnDefault(false);			// デフォルト:false
		addColumn(copyPaceColumn);
		
		// 転送速度
		SJctrTransferSpeedColumnFromUrJnlGrpMirror transferSpeedColumn = new SJctrTransferSpeedColumnFromUrJnlGrpMirror("COM_COL_TRANS_SPEED");
		transferSpeedColumn.setShowColumnDefault(false);
		addColumn(transferSpeedColumn);
		
		// 予定外のデルタ Resync 失敗
		SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror deltaResyncFailureColumn = new SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror("COM_COL_DELTA_RESYNC_FAIL");
		deltaResyncFailureColumn.setShowColumnDefault(false);
		// Last top-level column; the order of addColumn calls in this method sets the column
		// order.
		addColumn(deltaResyncFailureColumn);

		// キーカラムの設定
		setPrimaryColumn("COM_COL_MIRROR_ID");
		// primaryClassの設定
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
		
	}

}
