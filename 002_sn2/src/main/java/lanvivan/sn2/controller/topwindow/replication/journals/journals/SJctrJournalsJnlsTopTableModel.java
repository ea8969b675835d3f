/*
 * Supplies the journal list table, with one row per journal group. makeModelDirect queues three
 * requests: the journal group manager, all resource groups, and LDEV details. getBasicDataList
 * reads only the manager result. It copies the non-null journal groups, sorts them by their
 * natural ordering and sets their capacity units before returning them. initTable defines the
 * columns; the journal ID column is the primary, linkable one, and five trailing columns are
 * hidden by default.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrCacheModeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataOverflowWatchColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrEncryptionColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrInflowControlColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlLinkAction;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalGrpColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrMpBladeIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrTimerTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * ジャーナル一覧のテーブルモデルです。1行が1つのジャーナルです。
 */
public class SJctrJournalsJnlsTopTableModel extends SJctrTableDataModel {

	/**
	 * Returns an empty list for every kind, so no search term narrows any request.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every kind, so no range is set on any request.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * 取得する情報の設定
	 */
	@Override
	protected void makeModelDirect() {
		// Requests queued by the base class come first; the three below follow them.
		super.makeModelDirect();
		directList.add(createModelDirect(new SJmoGetUniversalReplicatorJnlGrpMgr()));
		directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		directList.add(createModelDirect(new SJmoGetLdevDetail()));
	}

	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		// Each request is built with a null range and an empty search term list, matching what the
		// two factory methods above return.
		SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
		return new SJctrGetDirectWrapper(direct);
	}

	/**
	 * ジャーナル情報の取得<BR>
	 * 使用中のジャーナルをジャーナルID順に返します。データがない場合は空のリストを返します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> dataClass) {
		// The list starts empty, so every early return gives the caller an empty list rather than
		// null.
		List<SJmoUniversalReplicatorJnlGrp> tableDataList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList =
			(List<SJmoUniversalReplicatorJnlGrpMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// A missing or empty manager result stops here with an empty table.
		if (null == jnlGrpMgrList || jnlGrpMgrList.isEmpty()) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrpMgr data list is null or empty.");
			return tableDataList;
		}
		// Only the first manager is read; any later entries in the list are ignored.
		SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
		if (null == jnlGrpMgr) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
			return tableDataList;
		}
		SJmoUniversalReplicatorJnlGrp[] jnlGrps = jnlGrpMgr.getJnlGroupList();
		// A null array adds no rows, and null entries inside the array are skipped. For example,
		// [g1, null, g2] yields two rows.
		if (jnlGrps != null) {
			for (SJmoUniversalReplicatorJnlGrp jnlGrp : jnlGrps) {
				if (jnlGrp != null) {
					tableDataList.add(jnlGrp);
				}
			}
		}
		// Sorts in place using the groups' Comparable order. An empty list is returned unchanged.
		Collections.sort(tableDataList);

		// Capacity units are set after sorting, on the same list that is returned.
		SJctrRemoteReplicationUtility.makeJnlGrpCapacityUnit(this, tableDataList);
		return tableDataList;
	}

	/**
	 * Overridden as empty, so the base version is not run; this table gets its capacity units from
	 * getBasicDataList instead.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

	/**
	 * テーブルのカラムを設定します。
	 */
	@Override
	protected void initTable() {
		SJctrJournalIdColumnFromUrJnlGrp journalIdColumn = new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID");
		// The row key column is always shown.
		journalIdColumn.setShowColumnAlways(true);
		journalIdColumn.setItemInfo(3);
		// Journal ID cells link through the journal link action and are rendered by the journal
		// group cell object.
		journalIdColumn.setLinkAction(new SJctrJnlLinkAction());
		journalIdColumn.setCellObj(new SJctrJournalGrpColumnCellObject());
		addColumn(journalIdColumn);

		addColumn(new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE"));
		addColumn(new SJctrAttributeColumnFromUrJnlGrp("COM_COL_JNL_ATTRIBUTE"));
		addColumn(new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS"));
		addColumn(new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP"));
		addColumn(new SJctrNumOfDataVolColumnFromUrJnlGrp("COM_COL_NUM_OF_DATA_VOLS"));
		addColumn(new SJctrDataCapacityColumnFromUrJnlGrp("COM_COL_DATA_CAP"));
		addColumn(new SJctrMpBladeIdColumnFromUrJnlGrp("COM_COL_MP_BLADE_ID"));

		SJctrEncryptionColumnFromUrJnlGrp encryptionColumn = new SJctrEncryptionColumnFromUrJnlGrp("COM_COL_ENCRYPTION");
		// This column and the four after it start hidden by default.
		encryptionColumn.setShowColumnDefault(false);
		addColumn(encryptionColumn);

		SJctrInflowControlColumnFromUrJnlGrp inflowColumn = new SJctrInflowControlColumnFromUrJnlGrp("COM_COL_INFLOW_CONTROL");
		inflowColumn.setShowColumnDefault(false);
		addColumn(inflowColumn);

		SJctrDataOverflowWatchColumnFromUrJnlGrp overflowColumn = new SJctrDataOverflowWatchColumnFromUrJnlGrp("COM_COL_DATA_OVERFLOW_WATCH");
		overflowColumn.setShowColumnDefault(false);
		addColumn(overflowColumn);

		SJctrCacheModeColumnFromUrJnlGrp cacheModeColumn = new SJctrCacheModeColumnFromUrJnlGrp("COM_COL_CACHE_MODE");
		cacheModeColumn.setShowColumnDefault(false);
		addColumn(cacheModeColumn);

		SJctrTimerTypeColumnFromUrJnlGrp timerTypeColumn = new SJctrTimerTypeColumnFromUrJnlGrp("COM_COL_TIMER_TYPE");
		timerTypeColumn.setShowColumnDefault(false);
		addColumn(timerTypeColumn);

		// The key must match the journal ID column added at the top of this method.
		setPrimaryColumn("COM_COL_JNL_ID");
		// Rows are typed as journal groups, the element type that getBasicDataList returns.
		setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);
	}
}
