/*
 * Base table model for the list of objects a user can still add to a monitor graph.
 * updateTableData takes the full list from getBasicDataList, drops the entries already selected
 * under the same four combo keys, and reloads the rows unless a delete event leaves the contents
 * unchanged. comboInfos must be set before updateTableData or any getter that reads it: index 0
 * and 1 hold object keys, 2 and 3 hold monitor data keys, and 6 holds the unit type. Subclasses
 * supply the real data, columns and row comparison by overriding getBasicDataList, initTable and
 * compareTableObject.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrUnknownColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAvailableObjectsTableModel extends SJctrTableDataModel {

	protected String[] comboInfos;

	protected List<Object> basicDataList = Collections.emptyList();

	@SuppressWarnings("unchecked")
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kind) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns zero when a list entry and a selected row object are the same object;
	 * updateTableData uses zero to decide what to remove.
	 */
	public int compareTableObject(Object listData, Object rowObject) {
		return 0;
	}

	private static final String KEY_COL_UNKNOWN = "COM_COL_UNKNOWN";


	public List<?> getBasicDataList(Class<?> type) {
		return basicDataList;	
	}

	public void setComboInfos(String[] comboInfos) {
		this.comboInfos = comboInfos;
	}

	public String[] getComboInfos() {
		return comboInfos;
	}
	
	/**
	 * Example: the basic list is [A, B, C] and the selection holds B under matching combo keys, so
	 * [A, C] is loaded. Each selected entry removes at most one list entry.
	 */
	public void updateTableData(int monDataType, List<Object> selDataList, boolean delEvent) {

		List<Object> dataList = new ArrayList<Object>();
		dataList.addAll(getBasicDataList(SJctrAvailableObjectsTableModel.class));
		int listSize = dataList.size();
		if (selDataList != null && selDataList.size() > 0) {
			List<Object> selWorkList = new ArrayList<Object>();
			selWorkList.addAll(selDataList);
			// Walks backwards so removing index cnt does not shift the entries still to be
			// visited; the loop stops early once every selected entry has been used.
			for (int cnt = listSize - 1; cnt >= 0; cnt--) {
				Object listData = dataList.get(cnt);

				if (selWorkList.size() <= 0) {
					break;
				}
				for (Object data : selWorkList) {
					SJctrSelectedObjectInfo selData = (SJctrSelectedObjectInfo) data;
					// A selected entry only counts when its object and monitor keys equal
					// comboInfos 0 to 3, so selections made under other combo settings are
					// ignored.
					if (selData.getDispObj1().equals(comboInfos[0])
							&& selData.getDispObj2().equals(comboInfos[1])
							&& selData.getMonData1().equals(comboInfos[2])
							&& selData.getMonData2().equals(comboInfos[3])) {
						if (compareTableObject(listData, selData.getRowObject()) == 0) {
							dataList.remove(cnt);
							// Removing from selWorkList while iterating over it is only safe
							// because the loop breaks right after, before the iterator advances.
							selWorkList.remove(data);
							break;
						}
					}
				}
			}
		}

		// On a delete event this compares the new list with the current rows as multisets: sizes
		// must match, and each match is removed from the copy so duplicates pair up one for one.
		// Without a delete event, same stays false and the rows are always rebuilt.
		boolean same = false;
		if (delEvent) {
			List<Object> rowDatas = new ArrayList<Object>();
			rowDatas.addAll(getAllRowData());
			if (rowDatas != null && rowDatas.size() == dataList.size()) {
				same = true;
				for (Object data : dataList) {
					if (!rowDatas.contains(data) ) {
						same = false;
						break;
					} else {
						rowDatas.remove(data);
					}
				}
			}
		}

		if (!same) {
			clearRowData();
			addRowData(dataList,0);
		}
		
	}
	/**
	 * Always rebuilds the rows, because delEvent is false.
	 */
	public void updateTableData(int monDataType, List<Object> selDataList) {
		updateTableData(
				monDataType,
				selDataList,
				false);
	}
	
	/**
	 * Produces the label of comboInfos[0], or that label plus the BAR guidance string plus the
	 * label of comboInfos[1] when entry 1 is not "N/A".
	 */
	protected String getObjectString() {
		String obj = SJctrMonitorPerformanceUtility.getKeyToLabel(this.getComUtility(), comboInfos[0]);
				if (!comboInfos[1].equals("N/A")) {
			obj += SJctrOptionMonitorGuidance.getMonitorGuidanceStr(this.getComUtility(),SJctrOptionMonitorGuidance.BAR) + SJctrMonitorPerformanceUtility.getKeyToLabel(this.getComUtility(), comboInfos[1]);
		}
		return obj;

	}
	/**
	 * Same pattern as getObjectString, built from monitor data entries 2 and 3.
	 */
	protected String getMonitorDataString() {
		String mon = SJctrMonitorPerformanceUtility.getKeyToLabel(this.getComUtility(), comboInfos[2]);
		if (!comboInfos[3].equals("N/A")) {
			mon += SJctrOptionMonitorGuidance.getMonitorGuidanceStr(this.getComUtility(), SJctrOptionMonitorGuidance.BAR) + SJctrMonitorPerformanceUtility.getKeyToLabel(this.getComUtility(), comboInfos[3]);
		}
		return mon;		
	}

	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	/**
	 * Sets up one placeholder column that also serves as primary and sort column; subclasses
	 * replace this with their own columns.
	 */
	protected void initTable() {
		addColumn(new SJctrUnknownColumn(KEY_COL_UNKNOWN));
		setPrimaryColumn(KEY_COL_UNKNOWN);
		setPrimaryClass(Object.class);
		setSortColumn(KEY_COL_UNKNOWN, false);


	}



	public List<?> getDispMonitorObjects() {
		List<?> ret = new ArrayList<Object>();
		return ret;
	}

	public String getDispObj1() {
		return comboInfos[0];
	}

	public String getDispObj2() {
		return comboInfos[1];
	}

	public String getMonData1() {
		return comboInfos[2];
	}

	public String getMonData2() {
		return comboInfos[3];
	}
	/**
	 * Reads index 6, so comboInfos needs at least seven entries here.
	 */
	public String getUnitType() {
		return comboInfos[6];
	}

	protected void setTableCacheData(Class<?> key, List<?> value) {
		setBasicData(key, value);
	}

	/**
	 * Looks up the result fetched for one wrapper and returns an empty list instead of null, so
	 * callers can iterate without checks; the miss is logged.
	 */
	@SuppressWarnings("unchecked")
	protected List<?> getRMIData(Map<SJctrGetDirectWrapper, List<?>> map,
			SJctrGetDirectWrapper wrapper) {
		List<Object> datas = null;
		datas = (List<Object>) map.get(wrapper);

		if (datas == null) {
			logUty.putlog("getRMIData", "datas = null");
			datas = new ArrayList<Object>();
		}
		return datas;
	}

	protected int doCompare(String val1, String val2) {
		return SJctrMonitorPerformanceUtility.doCompare(val1, val2);
	}
}
