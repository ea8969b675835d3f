/*
 * Supplies the journal rows of the table that picks objects to graph. getBasicDataList asks the
 * data controller's proxy for the journal group manager and takes the group array from the first
 * manager returned. It drops null entries, sorts the rest by their natural order and stores them
 * in the shared table cache keyed by SJmoUniversalReplicatorJnlGrp.class, so later calls skip the
 * request. initTable declares that class as the row type. getDispMonitorObjects turns the selected
 * groups into selection records named by their formatted journal ID.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrEditGraphDispObjDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * グラフ表示対象テーブルのJournal用TableModelデータ.
 *
 */
public class SJctrAvailableJournalTableModel extends SJctrAvailableObjectsTableModel {

	/** モデルのカラム識別Key:Journal ID. */
	private static final String KEY_COL_JOURNAL_ID = "COM_COL_JNL_ID";

	/** 基本のテーブルモデルデータ(SJmoUniversalReplicatorJnlGrp)をキャッシュしたデータ. */
	private List<SJmoUniversalReplicatorJnlGrp> basicDataList = Collections.emptyList();

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getDispMonitorObjects() {
		List<?> selrows = getSelectedRowDataOrder();
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();
		// Selected rows keep the order from getSelectedRowDataOrder; each label comes from
		// SJctrOptionMonitorUtility.getJnlIdString applied to the group ID, not from a name field.
		for (SJmoUniversalReplicatorJnlGrp jnl : (List<SJmoUniversalReplicatorJnlGrp>) selrows) {
			String obj = getObjectString();
			String mon = getMonitorDataString();
			String objName = SJctrOptionMonitorUtility.getJnlIdString(jnl.getIJnlGroupId());
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, objName, jnl, getComboInfos());
			ret.add(selInfo);
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrJournalIdColumnFromUrJnlGrp(KEY_COL_JOURNAL_ID));
		setPrimaryColumn(KEY_COL_JOURNAL_ID);
		setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTableObject(Object listData, Object rowObject) {
		int ret = 0;
		SJmoUniversalReplicatorJnlGrp obj1 = (SJmoUniversalReplicatorJnlGrp) listData;
		SJmoUniversalReplicatorJnlGrp obj2 = (SJmoUniversalReplicatorJnlGrp) rowObject;
		// Uses the group's own compareTo, the same ordering Collections.sort applies when the list
		// is built, so matching and display order agree.
		ret = obj1.compareTo(obj2);
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		getLogUty().putlog("getBasicDataList", "Strat");
		// キャッシュを使って初期表示
		Map<Class<?>, List<?>> datamap = getBasicDataMap();
		List<?> jnlTableData = datamap.get(SJmoUniversalReplicatorJnlGrp.class);
		// A null cache entry means the groups were not fetched yet; a cached empty list is reused
		// as is.
		if (jnlTableData == null) {
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
			// The cast requires the data controller to be an SJctrEditGraphDispObjDC; any other
			// controller type throws ClassCastException here.
			SJctrEditGraphDispObjDC dc = (SJctrEditGraphDispObjDC) getDataController();

			SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			wrapper.setCacheMode(false);
			set.add(wrapper);

			getLogUty().putlog("getBasicDataList", "get Model Data Start");
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
			getLogUty().putlog("getBasicDataList", "get Model Data End");
			List<SJmoUniversalReplicatorJnlGrpMgr> jnlMgrList = (List<SJmoUniversalReplicatorJnlGrpMgr>) getRMIData(map, wrapper);
			SJmoUniversalReplicatorJnlGrp[] jnlGrps = null;
			// Only the first manager's group array is read; an empty reply is logged and becomes a
			// zero-length array, which leads to an empty table.
			if (jnlMgrList.size() > 0) {
				SJmoUniversalReplicatorJnlGrpMgr jnlMgr = jnlMgrList.get(0);
				jnlGrps = jnlMgr.getJnlGroupList();
			}
			else {
				logUty.putlog("getBasicDataList", "SJmoUniversalReplicatorJnlGrpMgr get error.");
				jnlGrps = new SJmoUniversalReplicatorJnlGrp[0];
			}
			List<SJmoUniversalReplicatorJnlGrp> monJnlGroups = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
			for (SJmoUniversalReplicatorJnlGrp jnlGrp : jnlGrps) {
				// The array can hold null slots, which are skipped so that the sort and the table
				// only see real groups.
				if (jnlGrp != null) {
					monJnlGroups.add(jnlGrp);
				}
			}
			// The sort relies on SJmoUniversalReplicatorJnlGrp being Comparable; for example,
			// groups arriving as 3, 1, 2 are cached as 1, 2, 3 when compareTo orders them by that
			// value.
			Collections.sort(monJnlGroups);
			jnlTableData = monJnlGroups;
			setTableCacheData(SJmoUniversalReplicatorJnlGrp.class, monJnlGroups);
		}
		// The field and the cache share one list instance, so both fetched and cached paths return
		// the same object.
		basicDataList = (List<SJmoUniversalReplicatorJnlGrp>) jnlTableData;

		getLogUty().putlog("getBasicDataList", "End");
		return basicDataList;
	}

}
