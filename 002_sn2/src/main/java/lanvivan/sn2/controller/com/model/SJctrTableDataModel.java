/*
 * Holds every row of a table as a map keyed by column and turns those rows into the page the view
 * shows. getDataObject runs the pending stages (filter, then sort, then page) starting at the
 * stage recorded in status; setStatus only ever moves that stage earlier, and getDataObject resets
 * it to NOACTION afterwards. Rows are built from model objects by asking each registered column
 * for a cell, and each row keeps its source object under CTRL_MODEL_KEY so that selection, removal
 * and export can return those objects. Child data models for the page box, sorting, filtering, row
 * selection and the row-count and capacity-unit menu feed changes in through listeners. The view
 * settings are saved to and restored from control data maps, and the filtered, sorted rows can be
 * written out as tab-separated export text.
 */
package lanvivan.sn2.controller.com.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrFilter;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.topwindow.base.SJctrChildViewModel;
import lanvivan.sn2.controller.topwindow.base.SJctrCrumbTrailModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.SJctrColumnSettingsDC;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Subclasses implement initTable, createModelFilter and createModelRange. Row building, filtering,
 * sorting, paging, selection and export are all handled in this class.
 */
public abstract class SJctrTableDataModel
		extends SJctrDataObjectModel<SJctrTblDataObject> {

	/**
	 * Item keys of the COM_FILTER_ENABLE radio group. isFilterEnable is true only while KEY_ENABLE
	 * is selected.
	 */
	public static final String KEY_ENABLE = "COM_ENABLE",
			KEY_DISABLE = "COM_DISABLE";

	/**
	 * Table data key of a button object. When that button is selected, the set listener switches
	 * filtering on and reapplies the filters.
	 */
	public static final String KEY_APPLY = "COM_APPLY";

	/**
	 * Row map key that holds the row's source model object. The view rows built by makePagedData
	 * copy only column keys, so this entry stays on the model side.
	 */
	public static final String CTRL_MODEL_KEY = "CTRL_MODEL_KEY";

	/**
	 * Entry in each filter data object that names the column key the filter applies to.
	 */
	public static final String KEY_NAME = "name";

	public static final String KEY_FILTER_LOGIC = "COM_FILTER_LOGIC";

	public static final String KEY_FILTER_VALUE = "COM_FILTER_VALUE";

	/**
	 * Menu group key for rows per page. Each option's item name is this key, a tab and the count,
	 * for example "ROWS_PAGES\t1000", and the value is read back after the last tab.
	 */
	private static final String TMENU_MAX_ROW_PAGE = "ROWS_PAGES";

	/**
	 * Row-per-page choices. chgMaxRowPageMenu hides any choice that would need more than MAX_PAGE
	 * pages for the current filtered row count.
	 */
	private static final String[] MAX_ROW_PAGE_LIST = {
			"300", "1000", "10000"
		};

	/**
	 * Menu group key for the capacity unit. Items are named the same way as the row-count items:
	 * key, tab, unit name.
	 */
	private static final String TMENU_CAPACITY_UNIT = "CAPACITY_UNIT";

	/**
	 * Used only as a control data key, to remember the unit chosen while hasMainframeVolume is the
	 * deciding flag. Menu items always use TMENU_CAPACITY_UNIT.
	 */
	private static final String TMENU_CAPACITY_UNIT_MF = "CAPACITY_UNIT_MF";

	/**
	 * Units offered whenever any capacity column exists. getUnitList appends CAPACITY_UNIT_LIST_MF
	 * and CAPACITY_UNIT_LIST_DP to these when their flags are set. Index 1 (GB) is the default
	 * unit in makeTableMenu.
	 */
	private static final SJctrCapacityUtility.UNIT[] CAPACITY_UNIT_LIST_COM = {
			SJctrCapacityUtility.UNIT.TB,
			SJctrCapacityUtility.UNIT.GB,
			SJctrCapacityUtility.UNIT.MB,
			SJctrCapacityUtility.UNIT.BLOCK,
		};

	private static final SJctrCapacityUtility.UNIT[] CAPACITY_UNIT_LIST_MF = {
			SJctrCapacityUtility.UNIT.CYL
		};

	private static final SJctrCapacityUtility.UNIT[] CAPACITY_UNIT_LIST_DP = {
			SJctrCapacityUtility.UNIT.PAGE
		};

	private static final String TMENU_COLUMN_SETTINGS = "COLUMN_SETTINGS";

	/**
	 * Sentinel values in a COM_SEL_ROW_PAGE index list. After the list is sorted they come first,
	 * so one of them anywhere in the list selects or clears all rows.
	 */
	private static final int ALL_SELECT = -1;

	private static final int ALL_UNSELECT = -2;

	private static final String FILTER_AND = "ALL";

	private static final String FILTER_OR = "ANY";

	/**
	 * Only the starting capacity of the filter lists. Both lists grow past 16 entries if needed.
	 */
	private static final int FILTER_DATA_MAX = 16;

	/**
	 * Pages and rows per page are both counted from 1. getPageStartIndex and getPageEndIndex
	 * ignore page or row values below this.
	 */
	private static final int MIN_PAGE = 1, MIN_ROW = MIN_PAGE;

	/**
	 * Largest page count chgMaxRowPageMenu allows for a row-per-page option before it drops that
	 * option.
	 */
	private static final int MAX_PAGE = 999;

	private static final int DEF_PAGE_LIST_INDEX = 1;

	/**
	 * Index of the largest row-per-page option. This option stays in the menu even when it exceeds
	 * MAX_PAGE.
	 */
	private static final int MAX_PAGE_LIST_INDEX = MAX_ROW_PAGE_LIST.length - 1;

	/**
	 * Null object that getColumnInfo returns for unknown keys, so callers never receive null. Its
	 * comparator treats every row as equal, it needs no model kinds or data, and its display
	 * string is its own key.
	 */
	private static final SJctrColumn NULL_COLUMN_INFO = new SJctrColumn("NullObject") {
		@Override
		public int getSortType() {
			return 0;
		}

		@Override
		public int getFilterType() {
			return 1;
		}

		@Override
		public String getLabel() {
			return "";
		}

		@Override
		public String getInputFormat() {
			return "";
		}

		@Override
		public List<?> getNeedModelData(Object keyData, Map<Class<?>, List<?>> argList) {
			return new ArrayList<Object>(0);
		}

		@Override
		public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
			return new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		}

		@Override
		public String toDispString(List<?> list) {
			return getMyKey();
		}

		@Override
		protected Comparator<HashMap<String, Object>> createComparator() {
			return new Comparator<HashMap<String, Object>>() {
				@Override
				public int compare(HashMap<String, Object> arg0,
						HashMap<String, Object> arg1) {
					return 0;
				}
			};
		}
	};

	/**
	 * Every row, in the order of the last sort done on this list. It is the source for filtering.
	 */
	protected ArrayList<HashMap<String, Object>> allRowData;

	/**
	 * Rows of allRowData that pass the active filters, or all of them while filtering is off.
	 * makeFilteredData rebuilds it in place.
	 */
	protected ArrayList<HashMap<String, Object>> filteredRowData;

	/**
	 * Sorted copy of filteredRowData across all pages. Page indexes from the view are offsets into
	 * this list from getPageStartIndex.
	 */
	protected ArrayList<HashMap<String, Object>> targetRowData;

	/**
	 * Top-level columns by key. LinkedHashMap keeps the order of addColumn, and that order drives
	 * column order in views and exports.
	 */
	private Map<String, SJctrColumn> columnData;

	/**
	 * Filters built by makeRowFilterList from COM_FILTER_LIST. Only filters whose column is shown
	 * are kept here.
	 */
	private List<SJctrFilter> rowFilterList;

	/**
	 * Data kind whose model objects become the rows in makeDataObject. addColumn sets it from the
	 * first column's first needed kind.
	 */
	private Class<?> primaryClass;

	private String primaryKey;

	/**
	 * Selected rows keyed by the toString of their CTRL_MODEL_KEY object; values are the row maps
	 * themselves. LinkedHashMap keeps selection order for getSelectedRowData. Duplicate keys
	 * collapse into one entry.
	 */
	private Map<String, Map<String, Object>> selectRowData;

	/**
	 * Earliest processing stage still pending.
	 */
	protected GET_STATUS status;

	/**
	 * Declaration order is processing order. setStatus compares ordinals, so FILTER is the most
	 * work and NOACTION the least; reordering the constants changes which stages getDataObject
	 * reruns.
	 */
	protected static enum GET_STATUS {
		FILTER, SORT, PAGE, NOACTION;
	}

	private static final int DEFAULT_MAX_ROW_PAGE = Integer
			.valueOf(MAX_ROW_PAGE_LIST[DEF_PAGE_LIST_INDEX]);

	/**
	 * Rows per page used when no row-count menu item is selected, for example when paging is off.
	 */
	private static final int MAX_MAX_ROW_PAGE = 0xFFFFFFF;

	/**
	 * When false, makeTableMenu adds no row-count menu and chgMaxRowPageMenu does nothing.
	 */
	private boolean paging = true;

	/**
	 * Capacity flags. makeCapacityUnitInfo only ORs true into them, so once set they stay set
	 * unless the public setters clear them.
	 */
	private boolean capacityFlg;

	private boolean mainframeFlg;

	private boolean openFlg;

	private boolean dpFlg;

	/**
	 * Preferred unit for makeTableMenu. If no menu item matches it, the default unit is selected
	 * instead.
	 */
	private String defaultUnitSelect = null;

	/**
	 * Last unit chosen for each kind of volume. setUnitMenu stores into one slot based on the
	 * volume flags, and both slots are saved as control data.
	 */
	private String unitSelectOpen = null;

	private String unitSelectMainframe = null;
	/**
	 * When false, notifyUnitSelect does not pass unit changes to the data controller.
	 */
	private boolean notifyUnitSelect = true;

	/**
	 * Building blocks of the export text: lines starting with COMMENT are header rows, cells are
	 * tab separated, and sections start with a bracketed tag.
	 */
	public static final String COMMENT = "#";
	public static final String COL_DELIMITER = "\t";
	public static final String ROW_DELIMITER = "\n";
	public static final String EXPORT_VERSION = "#! Version ";
	public static final String TAG_SERIAL = "[SerialNumber]";
	public static final String TAG_SUMMARY = "[Summary]";

	/**
	 * Control data keys for the hidden and shown columns that differ from their defaults, and for
	 * a column order list sent to the column settings dialog.
	 */
	private static final String KEY_HIDE_COLUMN_LIST = "COM_HIDE_COLUMN_LIST";
	private static final String KEY_SHOW_COLUMN_LIST = "COM_SHOW_COLUMN_LIST";
	private static final String KEY_COLUMN_SEQ_LIST = "COM_COLUMN_SEQ_LIST";
	/**
	 * Keys of the parameter map handed to SJctrColumnSettingsDC.
	 */
	private static final String PARM_TABLE_MODEL = "PARM_TABLE_MODEL";
	private static final String PARM_SEQ_LIST = "PARM_SEQ_LIST";

	/**
	 * Values compared with the table object's selectType. Single and none both clear the earlier
	 * selection before a new click is applied.
	 */
	private static final int SELECT_TYPE_MULTI = 0;

	private static final int SELECT_TYPE_SINGLE = 1;

	private static final int SELECT_TYPE_NONE = 2;

	private static final String GUID_SN_VER = "SN_VERSION";

	private static final String KEY_SEL_ROW = "COM_SEL_ROW";

	/**
	 * Setup order matters. The row lists and status must exist before initModel builds the child
	 * models, and the listeners and initTable come before the visibility passes, so those passes
	 * see the columns present at that point. initTable is an overridable call made from this
	 * superclass constructor, so subclass field initializers have not run yet when it executes.
	 */
	public SJctrTableDataModel(boolean paging) {
		super();
		columnData = new LinkedHashMap<String, SJctrColumn>();
		rowFilterList = new ArrayList<SJctrFilter>(FILTER_DATA_MAX);
		clearRowData();
		status = GET_STATUS.values()[0];

		initModel();

		initTableListener();
		initTable();
		setPaging(paging);
		setShowColumn();
		setGettingColumnData();
		setUserDataKey(USER_DATA_KEY);
	}

	public SJctrTableDataModel() {
		this(true);
	}

	/**
	 * Rebuilds all rows while keeping the user's view. Settings are captured first, column
	 * visibility is restored before makeDataObject so the rebuilt rows fetch the right columns,
	 * and then the menu, sort, filter and unit settings are applied again.
	 */
	public void doRefresh() {
		HashMap<String, Object> restoreData = getOwnControlData();
		setPreOwnControlData(restoreData);
		makeDataObject();
		setOwnControlData(restoreData);
		setStatus(GET_STATUS.FILTER);
		setDirty();
	}

	/**
	 * Recomputes one column's cell in every row, for example after its unit changes. A cell that
	 * comes back null leaves the old value in place. Each new display string is also handed to
	 * makeSelectFilterData.
	 */
	public void doRefresh(String columnKey) {
		SJctrColumn column = getColumnInfo(columnKey);
		for (Map<String, Object> rowData : allRowData) {
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			List<?> models = column.getNeedModelData(keyData, getBasicDataMap());
			Object cell = column.createCellObject(models);
			if (cell != null) {
				rowData.put(columnKey, cell);
				String cellString = column.getString(rowData);
				column.makeSelectFilterData(cellString);
			}
		}

		logUty.putlog("doRefresh", "Create row data = " + allRowData.size());
		setStatus(GET_STATUS.FILTER);
		setDirty();
	}

	/**
	 * Registers a column under its own key. A duplicate key replaces the column but keeps its
	 * original position. The first column added becomes the primary column, and its first needed
	 * data kind decides which objects become rows. Null is ignored.
	 */
	public void addColumn(SJctrColumn columnInfo) {
		if (columnInfo != null) {
			String key = columnInfo.getMyKey();
			columnInfo.setTable(this);
			columnData.put(key, columnInfo);
			if (columnData.size() == 1) {
				primaryKey = key;
				primaryClass = getPrimaryClass();
			}
		}
	}

	/**
	 * Builds the view object, doing only the work the pending status needs.
	 */
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		SJctrDataController dc = getDataController();
		// In a confirmation wizard, the unit is restored and the rows are rebuilt on every call.
		// clearDirty then drops the dirty mark that doRefresh just set.
		if (dc instanceof SJctrConfirmDataController) {
			SJctrConfirmDataController confirmDc = (SJctrConfirmDataController) dc;
			confirmDc.restoreUnit();
			doRefresh();
			clearDirty();
		}

		// The cases fall through on purpose. FILTER also sorts and pages, SORT also pages, and
		// every stage ends in makeViewDataAlways. For example, a page change sets PAGE and skips
		// the filter and sort passes.
		switch (status) {
		case FILTER:
			makeFilteredData();
			chgMaxRowPageMenu();
		case SORT:
			targetRowData.clear();
			targetRowData.addAll(filteredRowData);
			makeSortedData(targetRowData);
		case PAGE:
			makePagedData();
		case NOACTION:
			makeViewDataAlways();
			break;
		}
		status = GET_STATUS.NOACTION;
		return super.getDataObject(inputObject);
	}

	public int getRowCount() {
		int rowCount = 0;
		if (allRowData != null) {
			rowCount = allRowData.size();
		}
		return rowCount;
	}

	/**
	 * Source objects of every row, in the current order of allRowData, which follows the last sort
	 * applied to that list.
	 */
	public List getAllRowData() {
		return toKeyDataList(allRowData);
	}

	/**
	 * Selected source objects in display order, meaning filtered and sorted across all pages.
	 * Selected rows that are filtered out are left out.
	 */
	public List getSelectedRowDataOrder() {
		int size = targetRowData.size();
		ArrayList<Object> retList = new ArrayList<Object>(size);
		for (int i = 0; i < size; i++) {
			HashMap<String, Object> rowData = targetRowData.get(i);
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData != null && selectRowData.containsKey(keyData.toString())) {
				retList.add(keyData);
			}
		}
		return retList;
	}

	/**
	 * Selected source objects in the order they were first selected, including rows hidden by the
	 * current filter.
	 */
	public List getSelectedRowData() {
		ArrayList<Object> selectList = new ArrayList<Object>(selectRowData.size());
		for (Map<String, Object> rowData : selectRowData.values()) {
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData != null) {
				selectList.add(keyData);
			}
		}
		return selectList;
	}

	/**
	 * Source objects of the filtered, sorted rows across every page, not only the current one.
	 */
	public List<Object> getTargetRowData() {
		return toKeyDataList(targetRowData);
	}

	/**
	 * SUMMARY_HEADER_SVPVER is static, so the label read here is shared by every table model, and
	 * the last call sets it.
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		for (SJctrColumn column : columnData.values()) {
			column.initGuidance(util);
		}
		SUMMARY_HEADER_SVPVER = util.getGuidance(GUID_SN_VER);
	}

	/**
	 * Removes the selected rows from allRowData and returns their source objects. Selections whose
	 * key is no longer in allRowData stay in selectRowData. The capacity is clamped at 0 when the
	 * selection is larger than the row count, and the condition is logged.
	 */
	public List<Object> removeSelectedRowData() {
		int size = selectRowData.size();
		ArrayList<Object> removeList = new ArrayList<Object>(size);
		int newAllRowDataSize = allRowData.size() - size;
		if (newAllRowDataSize < 0) {
			getLogUty().putlog("removeSelectedRowData",
					"selection size illegal:allRowData=" + allRowData.size() + ",selectRowData=" + size);
			newAllRowDataSize = 0;
		}
		ArrayList<HashMap<String, Object>> newAllRowData = new ArrayList<HashMap<String, Object>>(newAllRowDataSize);
		// Sorting first makes both the removed list and the remaining rows follow the current sort
		// order.
		makeSortedData(allRowData);
		for (HashMap<String, Object> rowData : allRowData) {
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			// Rows without a source object are skipped and so are not carried into the new list.
			if (keyData == null) {
				continue;
			}

			String keyString = keyData.toString();
			if (selectRowData.containsKey(keyString)) {
				removeList.add(keyData);
				selectRowData.remove(keyString);
			} else {
				newAllRowData.add(rowData);
			}
		}
		allRowData = newAllRowData;
		setStatus(GET_STATUS.FILTER);
		setDirty();
		return removeList;
	}

	/**
	 * Removes the rows whose source object's toString matches any entry of targetList, and drops
	 * them from the selection too. Duplicate entries collapse into one key. The set is sized at
	 * n*4/3+1 so it fits under HashSet's default load factor without rehashing.
	 */
	public List<Object> removeRowData(List<?> targetList) {
		ArrayList<Object> removeList = new ArrayList<Object>(targetList.size());
		HashSet<String> removeKey = new HashSet<String>(targetList.size() * 4 / 3 + 1);
		for (Object data : targetList) {
			String delKey = data.toString();
			removeKey.add(delKey);
		}
		int newAllRowDataSize = allRowData.size() - removeKey.size();
		if (newAllRowDataSize < 0) {
			getLogUty().putlog("removeRowData",
					"selection size illegal:allRowData=" + allRowData.size() + ",Remove Rows=" + removeKey.size());
			newAllRowDataSize = 0;
		}
		ArrayList<HashMap<String, Object>> newAllRowData = new ArrayList<HashMap<String, Object>>(newAllRowDataSize);
		makeSortedData(allRowData);
		for (HashMap<String, Object> rowData : allRowData) {
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData == null) {
				continue;
			}

			String keyString = keyData.toString();
			if (removeKey.contains(keyString)) {
				removeList.add(keyData);
				selectRowData.remove(keyString);
			} else {
				newAllRowData.add(rowData);
			}
		}
		allRowData = newAllRowData;
		setStatus(GET_STATUS.FILTER);
		setDirty();
		return removeList;
	}

	/**
	 * Replaces all four collections with new empty ones instead of clearing them, so lists a
	 * caller took earlier keep their contents.
	 */
	public void clearRowData() {
		allRowData = new ArrayList<HashMap<String, Object>>();
		filteredRowData = new ArrayList<HashMap<String, Object>>();
		targetRowData = new ArrayList<HashMap<String, Object>>();
		selectRowData = new LinkedHashMap<String, Map<String, Object>>();
	}

	/**
	 * Indexes are offsets within the current page. pageIndexToRowData maps them to source objects.
	 */
	public void addRowSelectionList(int[] addIndexes) {
		List<Object> addList = pageIndexToRowData(addIndexes);
		addRowSelectionList(addList);
	}

	/**
	 * Adds to the selection without clearing it. Keys that match no row in allRowData are ignored.
	 * Only PAGE is marked, because selection changes neither the filter nor the sort.
	 */
	public void addRowSelectionList(List<Object> addList) {
		int length = addList.size();
		HashSet<String> keyStringSet = new HashSet<String>(length * 4 / 3 + 1);
		for (int i = 0; i < length; i++) {
			Object keyData = addList.get(i);
			if (keyData != null) {
				keyStringSet.add(keyData.toString());
			}
		}
		setSelectedList(keyStringSet);
		setStatus(GET_STATUS.PAGE);
		setDirty();
		logUty.putlog("addRowSelectionList", length + " rows select. select => " + selectRowData.size());
	}

	public void setRowSelectionList(int[] setIndexes) {
		List<Object> setList = pageIndexToRowData(setIndexes);
		setRowSelectionList(setList);
	}

	/**
	 * Same as adding after clearSelectRow, so the result is exactly the given rows.
	 */
	public void setRowSelectionList(List<Object> setList) {
		clearSelectRow();
		addRowSelectionList(setList);
	}

	public void removeRowSelectionList(int[] removeIndexes) {
		List<Object> removeList = pageIndexToRowData(removeIndexes);
		removeRowSelectionList(removeList);
	}

	/**
	 * Deselects by the toString of each object. Unknown or null entries are ignored.
	 */
	public void removeRowSelectionList(List<Object> removeList) {
		int length = removeList.size();
		for (int i = 0; i < length; i++) {
			Object keyData = removeList.get(i);
			if (keyData != null) {
				selectRowData.remove(keyData.toString());
			}
		}
		setStatus(GET_STATUS.PAGE);
		setDirty();
		logUty.putlog("removeRowSelectionList", length + " rows remove. select => " + selectRowData.size());
	}

	/**
	 * Maps page-relative indexes to source objects. The caller's array is sorted in place.
	 * Negative indexes are skipped, and the loop stops at the first index past the page. Example:
	 * page 2 with 1000 rows per page and indexes {5, -1, 2000} sorts to {-1, 5, 2000}, skips -1,
	 * returns targetRowData[1005], then stops at 2000.
	 */
	private List<Object> pageIndexToRowData(int[] indexes) {
		int pageStart = getPageStartIndex();
		int pageSize = getPageEndIndex() - pageStart;
		Arrays.sort(indexes);
		List<Object> retList = new ArrayList<Object>(indexes.length);
		for (int i = 0; i < indexes.length; i++) {
			int index = indexes[i];
			if (index < 0) {
				continue;
			}
			if (index >= pageSize) {
				break;
			}
			Map<String, Object> rowData = targetRowData.get(pageStart + index);
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData != null) {
				retList.add(keyData);
			}
		}
		return retList;
	}

	/**
	 * Selects every row that passes the current filter, on all pages, after clearing earlier
	 * selections. Rows outside the filter are therefore deselected.
	 */
	public void selectAll() {
		clearSelectRow();
		int length = filteredRowData.size();
		for (int i = 0; i < length; i++) {
			Map<String, Object> rowData = filteredRowData.get(i);
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData != null) {
				selectRowData.put(keyData.toString(), rowData);
			}
		}
		setStatus(GET_STATUS.PAGE);
		setDirty();
		logUty.putlog("selectAll", "All rows select => " + selectRowData.size());
	}

	public int getSelectedRowCount() {
		return selectRowData.size();
	}

	/**
	 * Page-relative indexes of the selected rows on the current page. The array is trimmed to the
	 * number found, and is reused as is only when every row on the page is selected.
	 */
	public int[] getSelectedRows() {
		int pageStart = getPageStartIndex();
		int pageSize = getPageEndIndex() - pageStart;
		int[] indexes = new int[pageSize];
		int addPos = 0;
		for (int i = 0; i < pageSize; i++) {
			HashMap<String, Object> rowData = targetRowData.get(pageStart + i);
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData != null && selectRowData.containsKey(keyData.toString())) {
				indexes[addPos] = i;
				addPos++;
			}
		}

		int[] retIndexes;
		if (addPos == pageSize) {
			retIndexes = indexes;
		} else {
			retIndexes = new int[addPos];
			System.arraycopy(indexes, 0, retIndexes, 0, retIndexes.length);
		}
		return retIndexes;
	}

	public void clearSelectRow() {
		selectRowData.clear();
	}

	/**
	 * Restores the settings produced by getOwnControlData. Each entry is applied only if it has
	 * the expected type; otherwise dataRestoreFailed is reported and the current value is kept.
	 */
	@Override
	public void setOwnControlData(HashMap<String, Object> controlData) {
		Object rowPagesObj = controlData.get(TMENU_MAX_ROW_PAGE);
		if (rowPagesObj instanceof String) {
			String value = (String) rowPagesObj;
			setMaxRowPageMenu(value);
		} else {
			dataRestoreFailed(TMENU_MAX_ROW_PAGE, rowPagesObj);
		}

		Object sortColumnObj = controlData.get("COM_SORT_COLUMN");
		if (sortColumnObj instanceof String) {
			String sortColumn = (String) sortColumnObj;
			Object sortOrderObj = controlData.get("COM_SORT_ORDER");
			if (sortOrderObj instanceof Boolean) {
				Boolean sortOrder = (Boolean) sortOrderObj;
				setSortColumn(sortColumn, sortOrder);
			} else {
				dataRestoreFailed("COM_SORT_ORDER", sortOrderObj);
			}
		} else {
			dataRestoreFailed("COM_SORT_COLUMN", sortColumnObj);
		}

		// The filter list is copied into the live list, and the row filters are rebuilt from it
		// right away.
		Object obj1 = controlData.get("COM_FILTER_LIST");
		if (obj1 instanceof ArrayList) {
			@SuppressWarnings("unchecked")
			ArrayList<SJctrDataObject> filterList = (ArrayList<SJctrDataObject>) obj1;
			setFilterData(filterList);
			makeRowFilterList();
		} else {
			dataRestoreFailed("COM_FILTER_LIST", obj1);
		}

		// true is stored for "match all" (FILTER_AND) and false for "match any" (FILTER_OR),
		// mirroring isFilterMatch.
		Object typeObj = controlData.get("COM_FILTER_COMP");
		if (typeObj instanceof Boolean) {
			Boolean typeFlg = (Boolean) typeObj;
			String filterSelect;
			if (typeFlg) {
				filterSelect = FILTER_AND;
			} else {
				filterSelect = FILTER_OR;
			}
			SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel("COM_FILTER_COMP");
			comboBox.setSelection(filterSelect);
		} else {
			dataRestoreFailed("COM_FILTER_COMP", typeObj);
		}
		// Both stored units update their slots, but only one is applied to the menu. The open slot
		// wins when open volumes exist, the mainframe slot next, and otherwise the open slot.
		String unitOpen = null;
		Object obj2 = controlData.get(TMENU_CAPACITY_UNIT);
		if (obj2 != null) {
			if (obj2 instanceof String) {
				String value = (String) obj2;
				unitOpen = value;
				setUnitSelectOpen(value);
			} else {
				dataRestoreFailed(TMENU_CAPACITY_UNIT, obj2);
			}
		}
		String unitMf = null;
		Object mfObj = controlData.get(TMENU_CAPACITY_UNIT_MF);
		if (mfObj != null) {
			if (mfObj instanceof String) {
				String value = (String) mfObj;
				unitMf = value;
				setUnitSelectMainframe(value);
			} else {
				dataRestoreFailed(TMENU_CAPACITY_UNIT_MF, mfObj);
			}
		}
		if (hasOpenVolume()) {
			if (unitOpen != null) {
				setUnitMenu(unitOpen);
			}
		} else if (hasMainframeVolume()) {
			if (unitMf != null) {
				setUnitMenu(unitMf);
			}
		} else {
			if (unitOpen != null) {
				setUnitMenu(unitOpen);
			}
		}
	}

	/**
	 * Resets every column to its default visibility, then applies the saved differences. Hidden
	 * ones are applied first, then shown ones, and getting-data flags are recomputed after each.
	 * This must run before rows are built so that only needed columns are fetched.
	 */
	@Override
	public void setPreOwnControlData(HashMap<String, Object> controlData) {
		setShowColumn();
		setGettingColumnData();
		Object hideListObj = controlData.get(KEY_HIDE_COLUMN_LIST);
		if (hideListObj != null) {
			if (hideListObj instanceof Set) {
				@SuppressWarnings("unchecked")
				Set<String> hideList = (Set<String>) hideListObj;
				setHideColumnInfo(hideList, false);
				setGettingColumnData();
			} else {
				dataRestoreFailed(KEY_HIDE_COLUMN_LIST, hideListObj);
			}
		}
		Object showListObj = controlData.get(KEY_SHOW_COLUMN_LIST);
		if (showListObj != null) {
			if (showListObj instanceof Set) {
				@SuppressWarnings("unchecked")
				Set<String> showList = (Set<String>) showListObj;
				setHideColumnInfo(showList, true);
				setGettingColumnData();
			} else {
				dataRestoreFailed(KEY_SHOW_COLUMN_LIST, showListObj);
			}
		}
	}

	/**
	 * Sets visibility for the listed keys only, leaving others as they are. Columns that are not
	 * supported are never changed.
	 */
	public void setHideColumnInfo(Set<String> value, boolean flg) {
		logUty.putlog("setHideColumnInfo", "Column: " + value + flg);
		if (value.isEmpty()) {
			return;
		}
		for (String key : value) {
			SJctrColumn column = getColumnInfo(key);
			if (column.getSupportColumn() == false) {
				continue;
			}
			column.setShowColumn(flg);
		}
	}

	/**
	 * Makes the given keys the exact hidden set. Every supported column is shown first and then
	 * the listed ones are hidden, including unsupported ones. Filters are rebuilt because filters
	 * on hidden columns are not applied.
	 */
	public void setHideColumnList(Set<String> value) {
		logUty.putlog("setHideColumnList", "HideColumn: " + value);
		for (String key : getAllColumnKeySet(false)) {
			SJctrColumn column = getColumnInfo(key);
			if (column.getSupportColumn()) {
				column.setShowColumn(true);
			}
		}
		for (String key : value) {
			SJctrColumn column = getColumnInfo(key);
			column.setShowColumn(false);
		}
		setGettingColumnData();
		makeRowFilterList();
		setStatus(GET_STATUS.FILTER);
	}

	/**
	 * Restores default visibility. Unsupported columns are always hidden.
	 */
	public void setShowColumn() {
		for (String key : getAllColumnKeySet(false)) {
			SJctrColumn column = getColumnInfo(key);
			boolean flg = column.getShowColumnDefault();
			if (column.getSupportColumn() == false) {
				flg = false;
			}
			column.setShowColumn(flg);
		}
	}

	/**
	 * A column's data is fetched when it is shown, or when it asks for data even while hidden.
	 */
	public void setGettingColumnData() {
		for (String key : getAllColumnKeySet(false)) {
			SJctrColumn column = getColumnInfo(key);
			boolean flgShow = column.getShowColumn();
			boolean flgData = column.getGettingHiddenColumnData();
			if (!flgShow && !flgData) {
				column.setGettingColumnData(false);
			} else {
				column.setGettingColumnData(true);
			}
		}
	}

	/**
	 * Adds, never removes. Only rows present in allRowData can be selected, and their row maps are
	 * stored.
	 */
	private void setSelectedList(Set<?> selRow) {
		for (HashMap<String, Object> rowData : allRowData) {
			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData == null) {
				continue;
			}

			String keyString = keyData.toString();
			if (selRow.contains(keyString)) {
				selectRowData.put(keyString, rowData);
			}
		}
	}

	/**
	 * Captures the view settings for later restore, including row count, sort, filters, match
	 * mode, units and visibility differences. Units and visibility sets are left out when empty or
	 * null, and setOwnControlData treats missing entries as unchanged.
	 */
	@Override
	public HashMap<String, Object> getOwnControlData() {
		HashMap<String, Object> controlData = new HashMap<String, Object>();
		SJctrTblDataObject tableData = getManageData();

		controlData.put(TMENU_MAX_ROW_PAGE, getMaxRowPageMenu());

		controlData.put("COM_SORT_COLUMN", (String) tableData.sortColumn());
		controlData.put("COM_SORT_ORDER", (Boolean) tableData.sortOrder());

		@SuppressWarnings("unchecked")
		ArrayList<Object> srcFilterList = (ArrayList<Object>) (tableData
				.getData("COM_FILTER_LIST"));
		// A new list, so later edits to the live filter list do not change this snapshot. The
		// filter objects themselves are shared.
		ArrayList<Object> dstFilterList = new ArrayList<Object>(srcFilterList);
		controlData.put("COM_FILTER_LIST", dstFilterList);

		controlData.put("COM_FILTER_COMP", isFilterMatch());

		String unit = getUnitSelectOpen();
		if (unit != null) {
			controlData.put(TMENU_CAPACITY_UNIT, unit);
		}
		String unitMf = getUnitSelectMainframe();
		if (unitMf != null) {
			controlData.put(TMENU_CAPACITY_UNIT_MF, unitMf);
		}

		Set<String> hideList = getHideColumnList();
		if (hideList.size() > 0) {
			controlData.put(KEY_HIDE_COLUMN_LIST, hideList);
		}
		Set<String> showList = getShowColumnList();
		if (showList.size() > 0) {
			controlData.put(KEY_SHOW_COLUMN_LIST, showList);
		}

		return controlData;
	}

	/**
	 * Control data keys kept as per-user settings. Sets built with unmodifiableSet cannot be
	 * changed by callers.
	 */
	public static final Set<String> USER_DATA_KEY = Collections.unmodifiableSet(new HashSet<String>(
			Arrays.asList("COM_SORT_COLUMN", "COM_SORT_ORDER", "COM_FILTER_LIST", TMENU_CAPACITY_UNIT, "COM_FILTER_COMP",
					KEY_HIDE_COLUMN_LIST, KEY_SHOW_COLUMN_LIST, TMENU_CAPACITY_UNIT_MF, "CTRL_USER")));

	/**
	 * Keys cleared by a view reset. They are the user keys plus the filter on/off choice and the
	 * rows-per-page menu.
	 */
	public static final Set<String> RESET_VIEW_SETTTING_KEY = Collections.unmodifiableSet(new HashSet<String>(
			Arrays.asList("COM_SORT_COLUMN", "COM_SORT_ORDER", "COM_FILTER_LIST", TMENU_CAPACITY_UNIT, "COM_FILTER_COMP",
					KEY_HIDE_COLUMN_LIST, KEY_SHOW_COLUMN_LIST, "COM_FILTER_ENABLE", TMENU_MAX_ROW_PAGE, TMENU_CAPACITY_UNIT_MF,
					"CTRL_USER")));

	/**
	 * Same snapshot as getOwnControlData but without the sort column and order.
	 */
	@Override
	protected HashMap<String, Object> getOwnControlDataWithDlgForWiz() {
		HashMap<String, Object> ctrlData = new HashMap<String, Object>();
		SJctrTblDataObject tableData = getManageData();

		ctrlData.put(TMENU_MAX_ROW_PAGE, getMaxRowPageMenu());


		@SuppressWarnings("unchecked")
		ArrayList<Object> srcFilterList = (ArrayList<Object>) (tableData
				.getData("COM_FILTER_LIST"));
		ArrayList<Object> dstFilterList = new ArrayList<Object>(srcFilterList);
		ctrlData.put("COM_FILTER_LIST", dstFilterList);

		ctrlData.put("COM_FILTER_COMP", isFilterMatch());

		String unit = getUnitSelectOpen();
		if (unit != null) {
			ctrlData.put(TMENU_CAPACITY_UNIT, unit);
		}
		String unitMf = getUnitSelectMainframe();
		if (unitMf != null) {
			ctrlData.put(TMENU_CAPACITY_UNIT_MF, unitMf);
		}

		Set<String> hideList = getHideColumnList();
		if (hideList.size() > 0) {
			ctrlData.put(KEY_HIDE_COLUMN_LIST, hideList);
		}
		Set<String> showList = getShowColumnList();
		if (showList.size() > 0) {
			ctrlData.put(KEY_SHOW_COLUMN_LIST, showList);
		}

		return ctrlData;
	}

	/**
	 * Keys of columns hidden now but shown by default. Example: a column shown by default that the
	 * user hid is listed, while one hidden by default and still hidden is not.
	 */
	public Set<String> getHideColumnList() {
		Set<String> dstSet = new LinkedHashSet<String>();
		for (String key : getAllColumnKeySet(false)) {
			SJctrColumn column = getColumnInfo(key);
			if (column.getShowColumn() != column.getShowColumnDefault() && !column.getShowColumn()) {
				dstSet.add(key);
			}
		}
		return dstSet;
	}

	/**
	 * Keys of columns shown now but hidden by default.
	 */
	public Set<String> getShowColumnList() {
		Set<String> dstSet = new LinkedHashSet<String>();
		for (String key : getAllColumnKeySet(false)) {
			SJctrColumn column = getColumnInfo(key);
			if (column.getShowColumn() != column.getShowColumnDefault() && column.getShowColumn()) {
				dstSet.add(key);
			}
		}
		return dstSet;
	}

	/**
	 * Clears selection, returns to page 1, switches filtering off and drops the sort column.
	 */
	@Override
	public void resetOwnControlData() {
		clearSelectRow();
		resetCurrentPage();
		SJctrRadioButtonGroupDataModel radioButton = (SJctrRadioButtonGroupDataModel) getDataModel("COM_FILTER_ENABLE");
		radioButton.setSelect(KEY_DISABLE);
		resetSortColumn();
	}

	/**
	 * Adds the "match all" and "match any" choices with their guidance labels and selects "match
	 * all".
	 */
	private void makeFilterMatchComboBox() {
		SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel("COM_FILTER_COMP");
		if (comboBox != null) {
			SJctrComUtility util = getComUtility();
			comboBox.addItem(FILTER_AND, util.getGuidance(FILTER_AND));
			comboBox.addItem(FILTER_OR, util.getGuidance(FILTER_OR));
			comboBox.setSelection(FILTER_AND);
		}
	}

	/**
	 * Rebuilds all rows from the primary kind's model data. clearRowData also empties the
	 * selection. makeTableMenu runs before addRowData, so every column has already received
	 * setUnitSelect when its cells are created.
	 */
	@Override
	public void makeDataObject() {
		List<?> basicDataList = getBasicDataList(primaryClass);
		getAllColumnKeySet();

		clearRowData();

		makeTableMenu();

		addRowData(basicDataList, 0);

		makeFilterMatchComboBox();
	}

	/**
	 * Appends after the current last row.
	 */
	public void addRowData(List<?> dataList) {
		int size = 0;
		if (allRowData != null) {
			size = allRowData.size();
		}
		addRowData(dataList, size);
	}

	/**
	 * Inserts rows built from the model objects at the given position. The first batch simply
	 * becomes allRowData.
	 */
	public void addRowData(List<?> dataList, int index) {
		ArrayList<HashMap<String, Object>> newRowData = toRowDataList(dataList);
		logUty.putlog("addRowData", "Create row data = " + dataList.size());

		if (allRowData.size() == 0) {
			allRowData = newRowData;
		} else {
			// allRowData is sorted first, so index counts positions in the current sort order.
			makeSortedData(allRowData);
			allRowData.addAll(index, newRowData);
		}

		int dataSize = allRowData.size();
		filteredRowData.ensureCapacity(dataSize);
		targetRowData.ensureCapacity(dataSize);
		// Rebuilt with room for every row, keeping the same entries and selection order.
		LinkedHashMap<String, Map<String, Object>> newSelectData = new LinkedHashMap<String, Map<String, Object>>(
				dataSize * 4 / 3 + 1);
		newSelectData.putAll(selectRowData);
		selectRowData = newSelectData;

		setStatus(GET_STATUS.FILTER);
		setDirty();
	}

	/**
	 * Marks every child model dirty along with this one, so the menus, combo and radio are sent
	 * again too.
	 */
	@Override
	public void setDirty() {
		super.setDirty();
		for (String key : keySet()) {
			getDataModel(key).setDirty();
		}
	}

	/**
	 * Stores the page text without checking it. makePagedData later clamps it to the valid range.
	 */
	public void setCurrentPage(String currentPage) {
		SJctrTblDataObject tableData = getManageData();
		SJctrTextBoxDataObject currentPageObj = (SJctrTextBoxDataObject) tableData.currentPage();
		String oldValue = currentPageObj.value();
		logUty.putlog("setCurrentPage", oldValue + " => " + currentPage);
		currentPageObj.value(currentPage);
		setStatus(GET_STATUS.PAGE);
		setDirty();
	}

	private void resetCurrentPage() {
		setCurrentPage(Integer.toString(MIN_PAGE));
	}

	/**
	 * order is a Boolean that makeSortedData unboxes, so it must not be null.
	 */
	public void setSortColumn(String column, Boolean order) {
		SJctrTblDataObject tableData = getManageData();
		tableData.sortColumn(column);
		tableData.sortOrder(order);
		setStatus(GET_STATUS.SORT);
		setDirty();
	}

	public void resetSortColumn() {
		setSortColumn("", SJctrTblDataObject.DEFAULT_SORT_ORDER);
	}

	/**
	 * Row count of the selected row-count menu item, taken after the last tab. Returns null when
	 * none is selected, and callers then fall back to MAX_MAX_ROW_PAGE.
	 */
	public String getMaxRowPageMenu() {
		String retValue = null;
		SJctrNewTreeDataModel menu = (SJctrNewTreeDataModel) getDataModel("COM_TABLE_MENU");
		for (String name : menu.getSelectionList()) {
			if (name.contains(TMENU_MAX_ROW_PAGE)) {
				int index = name.lastIndexOf("\t");
				retValue = name.substring(index + 1);
				break;
			}
		}
		return retValue;
	}

	/**
	 * Selects the row-count item for value and clears any other row-count selection. The menu is
	 * multi-select so the row-count and unit groups can each keep one choice. Values with no menu
	 * item are only logged.
	 */
	public void setMaxRowPageMenu(String value) {
		logUty.putlog("setMaxRowPageMenu", "Max row page: " + value);
		SJctrNewTreeDataModel menu = (SJctrNewTreeDataModel) getDataModel("COM_TABLE_MENU");
		String newSelect = SJctrTableDataModel.TMENU_MAX_ROW_PAGE + "\t" + value;

		if (menu.getItem(newSelect) != null) {
			menu.addSelection(newSelect);

			for (String name : menu.getSelectionList()) {
				if (name.contains(TMENU_MAX_ROW_PAGE) && !name.equals(newSelect)) {
					menu.clearSelection(name);
				}
			}
			setStatus(GET_STATUS.PAGE);
			setDirty();
		} else {
			logUty.putlog("setMaxRowPageMenu", value + " doesn't exist");
		}
	}

	/**
	 * Unit of the selected capacity menu item, or null when none is selected.
	 */
	public String getUnitMenu() {
		String retValue = null;
		SJctrNewTreeDataModel menu = (SJctrNewTreeDataModel) getDataModel("COM_TABLE_MENU");
		for (String name : menu.getSelectionList()) {
			if (name.contains(TMENU_CAPACITY_UNIT)) {
				int index = name.lastIndexOf("\t");
				retValue = name.substring(index + 1);
				break;
			}
		}
		return retValue;
	}

	/**
	 * Selects the unit item and clears other unit selections. It then pushes the unit into each
	 * shown capacity column, rebuilds that column's cells, tells the data controller, and stores
	 * the unit in the open or mainframe slot. Hidden capacity columns keep their old unit.
	 */
	public void setUnitMenu(String value) {
		logUty.putlog("setUnitMenu", "Unit: " + value);
		SJctrNewTreeDataModel menu = (SJctrNewTreeDataModel) getDataModel("COM_TABLE_MENU");
		String newSelect = SJctrTableDataModel.TMENU_CAPACITY_UNIT + "\t" + value;

		if (menu.getItem(newSelect) != null) {
			menu.addSelection(newSelect);

			for (String name : menu.getSelectionList()) {
				if (name.contains(TMENU_CAPACITY_UNIT) && !name.equals(newSelect)) {
					menu.clearSelection(name);
				}
			}
			for (String key : getAllColumnKeySet()) {
				SJctrColumn column = getColumnInfo(key);
				if (column instanceof SJctrCapacityColumn) {
					SJctrCapacityColumn capacityColumn = (SJctrCapacityColumn) column;
					capacityColumn.setUnitSelect(value);
					doRefresh(key);
				}
			}
			notifyUnitSelect(value);
			// Slot choice mirrors setOwnControlData: open first, mainframe next, open otherwise.
			if (hasOpenVolume()) {
				setUnitSelectOpen(value);
			} else if (hasMainframeVolume()) {
				setUnitSelectMainframe(value);
			} else {
				setUnitSelectOpen(value);
			}
			setStatus(GET_STATUS.PAGE);
			setDirty();
		} else {
			logUty.putlog("setUnitMenu", value + " doesn't exist");
		}
	}

	/**
	 * Flags are filled by makeCapacityUnitInfo from the capacity columns and the basic data.
	 */
	public final boolean hasCapacity() {
		return capacityFlg;
	}

	public final boolean hasMainframeVolume() {
		return mainframeFlg;
	}

	public final boolean hasOpenVolume() {
		return openFlg;
	}

	public final boolean hasDpVolume() {
		return dpFlg;
	}

	public final void setCapacityFlg(boolean flg) {
		capacityFlg = flg;
	}

	public final void setMainframeVolumeFlg(boolean flg) {
		mainframeFlg = flg;
	}

	public final void setOpenVolumeFlg(boolean flg) {
		openFlg = flg;
	}

	public final void setDpVolumeFlg(boolean flg) {
		dpFlg = flg;
	}

	/**
	 * Units offered in the menu: TB, GB, MB and BLOCK, then CYL if mainframe volumes exist and
	 * PAGE if the DP flag is set. The list is empty when there is no capacity column.
	 */
	public List<SJctrCapacityUtility.UNIT> getUnitList() {
		List<SJctrCapacityUtility.UNIT> retList = new ArrayList<SJctrCapacityUtility.UNIT>();
		if (hasCapacity()) {
			retList.addAll(Arrays.asList(CAPACITY_UNIT_LIST_COM));
			if (hasMainframeVolume()) {
				retList.addAll(Arrays.asList(CAPACITY_UNIT_LIST_MF));
			}
			if (hasDpVolume()) {
				retList.addAll(Arrays.asList(CAPACITY_UNIT_LIST_DP));
			}
		}
		return retList;
	}

	/**
	 * Replaces the contents of the live filter list in place, so other holders of that list see
	 * the change. The row filters are rebuilt only later, by makeRowFilterList.
	 */
	public void setFilterData(List<SJctrDataObject> setFilterData) {
		StringBuffer log = new StringBuffer();

		for (SJctrDataObject filterData : setFilterData) {
			log.append(filterData.getDataMap().toString());
		}
		logUty.putlog("setFilterData", log.toString());
		@SuppressWarnings("unchecked")
		List<SJctrDataObject> getFilterData = (List<SJctrDataObject>) (getManageData()
				.getData("COM_FILTER_LIST"));
		getFilterData.clear();
		getFilterData.addAll(setFilterData);
	}

	@Override
	protected SJctrTblDataObject createManageData() {
		return new SJctrTblDataObject();
	}

	protected abstract List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> subsystemKind);

	protected abstract SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> subsystemKind);

	/**
	 * End offset (exclusive) of the current page in targetRowData. Example: page 2 with 1000 rows
	 * per page and 1500 rows gives min(2000, 1500) = 1500. A page text that does not parse as an
	 * int throws NumberFormatException.
	 */
	protected int getPageEndIndex() {
		int retValue = targetRowData.size();
		SJctrTblDataObject tableData = getManageData();
		SJctrTextBoxDataObject currentPageBox = (SJctrTextBoxDataObject) tableData.currentPage();
		int currentPage = Integer.parseInt(currentPageBox.value());
		int maxRowPage = MAX_MAX_ROW_PAGE;
		String value = getMaxRowPageMenu();
		if (value != null) {
			maxRowPage = Integer.valueOf(value);
		}
		if (currentPage >= MIN_PAGE && maxRowPage >= MIN_ROW) {
			retValue = Math.min(currentPage * maxRowPage, targetRowData.size());
		}
		return retValue;
	}

	/**
	 * Start offset of the current page. Example: page 3 with 300 rows per page gives (3 - 1) * 300
	 * = 600. Page values below 1 give 0.
	 */
	protected int getPageStartIndex() {
		int retValue = 0;
		SJctrTblDataObject tableData = getManageData();
		SJctrTextBoxDataObject currentPageBox = (SJctrTextBoxDataObject) tableData.currentPage();
		int currentPage = Integer.parseInt(currentPageBox.value());
		int maxRowPage = MAX_MAX_ROW_PAGE;
		String value = getMaxRowPageMenu();
		if (value != null) {
			maxRowPage = Integer.valueOf(value);
		}
		if (currentPage >= MIN_PAGE && maxRowPage >= MIN_ROW) {
			retValue = (currentPage - MIN_PAGE) * maxRowPage;
		}
		return retValue;
	}

	/**
	 * First needed kind of the primary column, or null when it needs none.
	 */
	private Class<?> getPrimaryClass() {
		SJctrColumn columnInfo = getColumnInfo(primaryKey);
		List<Class<? extends SJmoGetKind_IF>> kinds = columnInfo.getNeedModelKind();
		Class<?> keyClass = null;
		if (kinds != null && kinds.size() > 0) {
			keyClass = kinds.get(0);
		}
		return keyClass;
	}

	protected abstract void initTable();

	/**
	 * Adds one fetch request per distinct data kind needed by the data-fetching columns, plus any
	 * ready-made requests those columns supply.
	 */
	@Override
	protected void makeModelDirect() {
		Set<String> keySet = getGettingDataColumnKeySet();
		Collection<Class<? extends SJmoGetKind_IF>> classList = getNeedModelKind(keySet);
		for (Class<? extends SJmoGetKind_IF> kind : classList) {
			directList.add(createModelDirect(kind));
		}
		Collection<SJctrGetDirectWrapper> needModelDirectList = getNeedModelDirect(keySet);
		if (needModelDirectList != null) {
			directList.addAll(needModelDirectList);
		}
	}

	public final void setPrimaryClass(Class<?> cls) {
		primaryClass = cls;
	}

	public String getPrimaryColumn() {
		return primaryKey;
	}

	public final void setPrimaryColumn(String key) {
		primaryKey = key;
	}

	/**
	 * Keeps the earliest pending stage. Example: with status SORT, setStatus(PAGE) leaves SORT
	 * because PAGE is later, while setStatus(FILTER) moves it to FILTER.
	 */
	protected void setStatus(GET_STATUS newStatus) {
		if (status.compareTo(newStatus) > 0) {
			status = newStatus;
		}
	}

	/**
	 * The kind class must allow newInstance. Reflection failures are printed and the method
	 * returns null.
	 */
	private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) {
		SJctrGetDirectWrapper retValue = null;
		try {
			SJmoGetKind_IF kind = kindClass.newInstance();
			SJmoGetRange_IF range = createModelRange(kindClass);
			List<SJmoSearchTerm_IF> filterList = createModelFilter(kindClass);
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			retValue = new SJctrGetDirectWrapper(direct);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return retValue;
	}

	/**
	 * Builds one row map for a model object. Columns returning a null cell get no entry. getString
	 * reads the map that already holds the new cell, and its result is passed to
	 * makeSelectFilterData. The source object is stored last under CTRL_MODEL_KEY.
	 */
	private HashMap<String, Object> createRowData(Object keyData, Set<String> keySet) {
		HashMap<String, Object> dat = new HashMap<String, Object>();
		for (String key : keySet) {
			SJctrColumn column = getColumnInfo(key);
			List<?> models = column.getNeedModelData(keyData, getBasicDataMap());
			Object cell = column.createCellObject(models);
			if (cell != null) {
				dat.put(key, cell);
				String cellString = column.getString(dat);
				column.makeSelectFilterData(cellString);
			}
		}
		dat.put(CTRL_MODEL_KEY, keyData);
		return dat;
	}

	/**
	 * Copies only the listed column keys. Missing keys become null entries.
	 */
	private HashMap<String, Object> copyRowData(HashMap<String, Object> srcData, String[] keys) {
		HashMap<String, Object> dstData = new HashMap<String, Object>();
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			Object value = srcData.get(key);
			dstData.put(key, value);
		}
		return dstData;
	}

	/**
	 * Keeps a row only if every filter includes it, stopping at the first failure. With no filters
	 * every row is kept.
	 */
	private List<HashMap<String, Object>> doAndFiltering(
			List<HashMap<String, Object>> targetRowList, List<HashMap<String, Object>> filteredRowList) {
		int filterListSize = rowFilterList.size();
		for (HashMap<String, Object> rowData : targetRowList) {
			boolean result = true;
			for (int i = 0; i < filterListSize; i++) {
				SJctrFilter filter = rowFilterList.get(i);
				result &= filter.include(rowData);
				if (result == false) {
					break;
				}
			}
			if (result) {
				filteredRowList.add(rowData);
			}
		}
		return filteredRowList;
	}

	/**
	 * Rebuilds the filters and starts over on page 1 with no selection. Clearing the selection
	 * keeps filtered-out rows from staying selected.
	 */
	protected void doFilterAction() {
		makeRowFilterList();
		clearSelectRow();
		resetCurrentPage();
		setStatus(GET_STATUS.FILTER);
		setDirty();
	}

	/**
	 * Keeps a row if any filter includes it, stopping at the first match. result starts true, so
	 * with no filters every row is kept; with filters it ends as false when none match.
	 */
	private List<HashMap<String, Object>> doOrFiltering(
			List<HashMap<String, Object>> targetRowList, List<HashMap<String, Object>> filteredRowList) {
		int filterListSize = rowFilterList.size();
		for (HashMap<String, Object> rowData : targetRowList) {
			boolean result = true;
			for (int i = 0; i < filterListSize; i++) {
				SJctrFilter filter = rowFilterList.get(i);
				result = filter.include(rowData);
				if (result) {
					break;
				}
			}
			if (result) {
				filteredRowList.add(rowData);
			}
		}
		return filteredRowList;
	}

	/**
	 * Keys with a tab address nested columns: "A\tB" looks up top-level column A and asks it for
	 * child B. Only the first tab splits here, and a key starting with a tab is looked up whole.
	 * Unknown keys give NULL_COLUMN_INFO, never null.
	 */
	public SJctrColumn getColumnInfo(String key) {
		String searchKey = key;
		String childKey = null;
		int delimiterIndex = key.indexOf("\t");
		if (delimiterIndex > 0) {
			searchKey = key.substring(0, delimiterIndex);
			childKey = key.substring(delimiterIndex + 1);
		}
		SJctrColumn info = columnData.get(searchKey);
		if (childKey != null && info != null) {
			info = info.getColumnInfo(childKey);
		}
		if (info == null) {
			info = NULL_COLUMN_INFO;
		}
		return info;
	}

	/**
	 * Every key, nested ones included, whose column is hidden now.
	 */
	public Set<String> getHideColumnKeySet() {
		Set<String> dstSet = new LinkedHashSet<String>();
		for (String key : getAllColumnKeySet(false)) {
			if (!isShowColumn(key)) {
				dstSet.add(key);
			}
		}
		return dstSet;
	}

	/**
	 * Every key whose column is hidden by default.
	 */
	public Set<String> getDefaultHideColumnKeySet() {
		Set<String> dstSet = new LinkedHashSet<String>();
		for (String key : getAllColumnKeySet(false)) {
			if (!isShowColumnDefault(key)) {
				dstSet.add(key);
			}
		}
		return dstSet;
	}

	/**
	 * Keys whose data must be fetched, as decided by isGettingDataColumn.
	 */
	public Set<String> getGettingDataColumnKeySet() {
		Set<String> dstSet = new LinkedHashSet<String>();
		for (String key : getAllColumnKeySet(false)) {
			if (isGettingDataColumn(getColumnInfo(key), key)) {
				dstSet.add(key);
			}
		}
		return dstSet;
	}

	/**
	 * The base version uses only the column's flag. Subclasses can override it to decide by key.
	 */
	@SuppressWarnings("unused")
	public boolean isGettingDataColumn(SJctrColumn column, String key) {
		return column.getGettingColumnData();
	}

	public Set<String> getAllColumnKeySet() {
		return getAllColumnKeySet(true);
	}

	/**
	 * Flattens each top-level column's key set in column order. With filter true, only shown keys
	 * are kept.
	 */
	public Set<String> getAllColumnKeySet(boolean filter) {
		Set<String> dstSet = new LinkedHashSet<String>();
		Set<Map.Entry<String, SJctrColumn>> entrySet = columnData.entrySet();
		for (Map.Entry<String, SJctrColumn> entry : entrySet) {
			Set<String> list = entry.getValue().getAllKeySet();
			for (String key : list) {
				if (filter) {
					if (isShowColumn(key)) {
						dstSet.add(key);
					}
				} else {
					dstSet.add(key);
				}
			}
		}
		return dstSet;
	}

	public boolean isShowColumn(String key) {
		return getColumnInfo(key).getShowColumn();
	}

	public boolean isShowColumnDefault(String key) {
		return getColumnInfo(key).getShowColumnDefault();
	}

	public Set<String> getTopColumnKeySet() {
		return getTopColumnKeySet(true);
	}

	/**
	 * Copy of every top-level key in the order addColumn registered them.
	 */
	public Set<String> getTopColumnKeySet(boolean filter) {
		Set<String> dstSet = new LinkedHashSet<String>();
		Set<String> srcSet = columnData.keySet();
		for (String key : srcSet) {
			dstSet.add(key);
		}
		return dstSet;
	}

	/**
	 * A set, so a kind needed by several columns is fetched once.
	 */
	private Set<Class<? extends SJmoGetKind_IF>> getNeedModelKind(Set<String> keyList) {
		Set<Class<? extends SJmoGetKind_IF>> retObject = new HashSet<Class<? extends SJmoGetKind_IF>>();
		for (String key : keyList) {
			retObject.addAll(getNeedModelKind(key));
		}
		return retObject;
	}

	private Collection<Class<? extends SJmoGetKind_IF>> getNeedModelKind(String key) {
		return getColumnInfo(key).getNeedModelKind();
	}

	@SuppressWarnings("unchecked")
	private Set<SJctrGetDirectWrapper> getNeedModelDirect(Set<String> keyList) {
		Set<SJctrGetDirectWrapper> retObject = new HashSet<SJctrGetDirectWrapper>();
		for (String key : keyList) {
			Collection<SJctrGetDirectWrapper> directList = getNeedModelDirect(key);
			if (directList == null) {
				continue;
			}
			retObject.addAll(directList);
		}
		return retObject;
	}

	private Collection<SJctrGetDirectWrapper> getNeedModelDirect(String key) {
		return getColumnInfo(key).getNeedModelDirect();
	}

	/**
	 * Creates the child models the view writes into, and the table object's initial page, sort and
	 * filter fields. The local table is captured by the listeners below.
	 */
	private void initModel() {
		SJctrTblDataObject table = getManageData();

		SJctrSimpleDataModel type = new SJctrSimpleDataModel();
		type.setReceiveOnly();
		type.setRestoreFlg(false);
		addDataModel("COM_SELECT_TYPE", type);
		// Receive-only and not restored: the view's selection mode is copied into the table object
		// each time it is set.
		type.addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof Integer) {
					table.selectType(((Integer) setObject).intValue());
				}
			}

		});

		SJctrSimpleDataModel model = new SJctrSimpleDataModel();
		model.setReceiveOnly();
		model.setRestoreFlg(false);
		addDataModel("COM_SEL_ROW_PAGE", model);
		// Receives the view's selected page indexes, including the ALL_SELECT and ALL_UNSELECT
		// sentinels.
		model.addObjectSetListener(new SJctrObjectSetListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof List) {
					List<Integer> selectList = (List<Integer>) setObject;
					// Sorting puts sentinels first and gives setSelectTargetData ascending
					// indexes. An empty list leaves selectRow at 0, which deselects every row on
					// the current page.
					Collections.sort(selectList);
					int selectRow = 0;
					if (selectList.size() > 0) {
						selectRow = selectList.get(0);
					}

					if (selectRow == ALL_SELECT) {
						selectAll();
					} else if (selectRow == ALL_UNSELECT) {
						selectRowData.clear();
						setDirty();
						logUty.putlog("doAction", "All rows unselect");
					} else {
						int selectType = table.selectType();
						// In single and none modes a new click replaces the earlier selection,
						// including rows on other pages.
						if (selectType == SELECT_TYPE_SINGLE || selectType == SELECT_TYPE_NONE) {
							if (selectList.size() > 0) {
								selectRowData.clear();
							}
						}
						setSelectTargetData(selectList);
						logUty.putlog("doAction", selectList.size() + " rows select => "
								+ selectRowData.size());
					}
					setStatus(GET_STATUS.PAGE);
				}
			}

			// Walks the current page and the sorted index list together. Listed rows are selected
			// and the page's other rows are deselected, while other pages are left as they are.
			// Example: indexes [1, 3] on a 5-row page selects rows 1 and 3 and deselects 0, 2 and
			// 4.
			private void setSelectTargetData(List<Integer> selectList) {
				int pageStart = getPageStartIndex();
				int pageEnd = getPageEndIndex();
				int indexEnd = pageEnd - pageStart;
				int listLength = selectList.size();
				int listIndex = 0;
				int selectRow = -1;
				for (int pageIndex = 0; pageIndex < indexEnd; pageIndex++) {
					Map<String, Object> rowData = targetRowData.get(pageStart + pageIndex);
					Object keyData = rowData.get(CTRL_MODEL_KEY);
					if (keyData == null) {
						continue;
					}
					String keyString = keyData.toString();

					// Advances to the next listed index once the walk has passed the current one.
					// Rows without a source object are skipped before this check.
					if (pageIndex > selectRow && listIndex < listLength) {
						selectRow = selectList.get(listIndex);
						listIndex++;
					}
					if (pageIndex == selectRow) {
						selectRowData.put(keyString, rowData);
					} else {
						selectRowData.remove(keyString);
					}
				}
			}

		});

		// Page box starts at 1 with max 1. makePagedData raises the max once the row count is
		// known.
		SJctrTextBoxDataObject currentPage = new SJctrTextBoxDataObject();
		currentPage.value(Integer.toString(MIN_PAGE));
		currentPage.max(Integer.toString(MIN_PAGE));
		currentPage.min(Integer.toString(MIN_PAGE));
		currentPage.visible(SJctrTextBoxDataObject.VISIBLE_ACTIVE);
		getManageData().currentPage(currentPage);

		table.sortColumn("");
		table.sortOrder(SJctrTblDataObject.DEFAULT_SORT_ORDER);

		ArrayList<SJctrDataObject> filterList = new ArrayList<SJctrDataObject>(FILTER_DATA_MAX);
		table.setData("COM_FILTER_LIST", filterList);

		// Filtering starts off. Selecting either button runs doFilterAction.
		SJctrRadioButtonGroupDataModel radioButton = new SJctrRadioButtonGroupDataModel();
		radioButton.add(KEY_ENABLE);
		radioButton.add(KEY_DISABLE);
		radioButton.setSelect(KEY_DISABLE);
		addDataModel("COM_FILTER_ENABLE", radioButton);
		radioButton.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					doFilterAction();
				}
			}

		});

		SJctrComboBoxDataModel comboBox = new SJctrComboBoxDataModel(2);
		addDataModel("COM_FILTER_COMP", comboBox);

		// Multi-select so the row-count and unit groups can each keep a selection. It is not
		// restored, because the row count and units are restored through control data instead.
		SJctrNewTreeDataModel model1 = new SJctrNewTreeDataModel();
		model1.setMultiSelect(true);
		model1.setRestoreFlg(false);
		addDataModel("COM_TABLE_MENU", model1);
		model1.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					String name = (String) event.getChangeObject();
					// A new row count sends the view back to page 1, since the old page number may
					// no longer exist.
					if (name.contains(TMENU_MAX_ROW_PAGE)) {
						int index = name.lastIndexOf("\t");
						String str = name.substring(index + 1);
						setMaxRowPageMenu(str);
						resetCurrentPage();
					} else if (name.contains(TMENU_CAPACITY_UNIT)) {
						int index = name.lastIndexOf("\t");
						String str = name.substring(index + 1);
						setUnitMenu(str);
					}


				}
			}

		});

	}

	/**
	 * Each listener handles one kind of change the view can send in a table object, acting only
	 * when its keys are present.
	 */
	private void initTableListener() {
		addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObj) {
				if (setObj instanceof SJctrTblDataObject) {
					SJctrTblDataObject setTable = (SJctrTblDataObject) setObj;
					// Page changes go through setCurrentPage, which marks PAGE and leaves clamping
					// to makePagedData.
					if (setTable.containsKey("COM_CURRENT_PAGE")) {
						@SuppressWarnings("unused")
						SJctrTblDataObject tableData = getManageData();
						SJctrTextBoxDataObject newPage = (SJctrTextBoxDataObject) setTable.currentPage();
						String newValue = newPage.value();
						setCurrentPage(newValue);
					}
				}
			}
		});

		addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObj) {
				if (setObj instanceof SJctrTblDataObject) {
					SJctrTblDataObject setTable = (SJctrTblDataObject) setObj;
					// A new sort marks SORT and returns to page 1.
					if (setTable.containsKey("COM_SORT_COLUMN")
							&& setTable.containsKey("COM_SORT_ORDER")) {
						String sortColumn = (String) setTable.sortColumn();
						Boolean sortOrder = (Boolean) setTable.sortOrder();
						logUty.putlog("doAction", "Sort: " + sortColumn + ", " + sortOrder);
						setSortColumn(sortColumn, sortOrder);
						resetCurrentPage();
					}
				}
			}
		});

		addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrTblDataObject) {
					SJctrTblDataObject setTable = (SJctrTblDataObject) setObject;
					// A link click carries the column key and the clicked page indexes. It acts
					// only when the link flag is true.
					if (setTable.containsKey("COM_SEL_COLUMN")
							&& setTable.containsKey("COM_LINK")
							&& setTable.containsKey("COM_SEL_ROW_PAGE")
							&& setTable.link()) {
						String columnKey = setTable.selColumn();
						List<Integer> indexList = setTable.selRowPage();
						doLinkAction(columnKey, indexList);
					}
				}
			}

			// Runs the column's link action on the clicked row. A non-null result starts with the
			// message state, and the remaining entries are its parameters.
			private void doLinkAction(String columnKey, List<Integer> indexList) {
				SJctrColumn column = getColumnInfo(columnKey);
				Map<String, Object> rowData = getLinkActionRowData(indexList);
				if (rowData == null) {
					getLogUty().putlog("doLinkAction", "Not found row data.");
					return;
				}
				Object keyData = rowData.get(CTRL_MODEL_KEY);

				getLogUty().putlog("doLinkAction", "Select: " + columnKey + ", " + keyData);
				if (keyData == null) {
					return;
				}
				List<Object> result = column.doLinkAction(rowData);
				if (result != null) {
					SJctrNotifyState message = (SJctrNotifyState) result.get(0);
					List<Object> param = result.subList(1, result.size());
					fireMessageEvent(message, param);
				}
			}

			// Uses the first clicked index that lies on the current page. Negative and out-of-page
			// indexes are logged and skipped, and null is returned when none fit.
			private HashMap<String, Object> getLinkActionRowData(List<Integer> indexList) {
				HashMap<String, Object> retRowData = null;
				int start = getPageStartIndex();
				int end = getPageEndIndex();
				for (int pageIndex : indexList) {
					if (pageIndex < 0) {
						String detail = "Index: " + pageIndex;
						getLogUty().putlog("getLinkActionRowData", detail,
								30000);
						continue;
					}

					int index = start + pageIndex;
					if (index < end) {
						retRowData = targetRowData.get(index);
						break;
					} else {
						String detail = "Index(" + start + "-" + (end - 1)
								+ "): " + index;
						getLogUty().putlog("getLinkActionRowData", detail,
								30000);
					}
				}

				return retRowData;
			}
		});

		addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObj) {
				if (setObj instanceof SJctrTblDataObject) {
					SJctrTblDataObject setData = (SJctrTblDataObject) setObj;
					// Stores the new filter list only. Filtering changes when Apply or the enable
					// radio calls doFilterAction.
					if (setData.containsKey("COM_FILTER_LIST")) {
						@SuppressWarnings("unchecked")
						List<SJctrDataObject> setFilterData = (List<SJctrDataObject>) setData
								.getData("COM_FILTER_LIST");
						setFilterData(setFilterData);
					}
				}
			}
		});

		addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrTblDataObject) {
					SJctrTblDataObject setTable = (SJctrTblDataObject) setObject;
					// Apply turns filtering on and reapplies the filters.
					if (setTable.containsKey(KEY_APPLY)) {
						SJctrSelectableDataObject apply = (SJctrSelectableDataObject) setTable
								.getData(KEY_APPLY);
						if (SJctrButtonDataModel.isSelect(apply)) {
							selectFilterRadioButton(KEY_ENABLE);
							doFilterAction();
						}
					}
				}
			}

			// Listeners are off while the radio changes, so only the explicit doFilterAction call
			// runs.
			private void selectFilterRadioButton(String radioButtonKey) {
				SJctrRadioButtonGroupDataModel radioButton = (SJctrRadioButtonGroupDataModel) getDataModel("COM_FILTER_ENABLE");
				radioButton.setEnableListener(false);
				radioButton.setSelect(radioButtonKey);
				radioButton.setEnableListener(true);
			}
		});

		// The listener's this is the anonymous class, so the model is captured here for the dialog
		// parameters.
		SJctrTableDataModel table = this;
		addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrTblDataObject) {
					SJctrTblDataObject setTable = (SJctrTblDataObject) setObject;
					// Asks for the column settings dialog with this model and the received column
					// order list.
					if (setTable.containsKey(KEY_COLUMN_SEQ_LIST)) {
						Object getObj = setTable.getData(KEY_COLUMN_SEQ_LIST);
						if (getObj instanceof List) {
							@SuppressWarnings("unchecked")
							List<HashMap> getList = (List<HashMap>) getObj;

							Map<String, List<?>> param = new HashMap<String, List<?>>();
							List<SJctrTableDataModel> tableList = new ArrayList<SJctrTableDataModel>();
							tableList.add(table);
							param.put(PARM_TABLE_MODEL, tableList);
							param.put(PARM_SEQ_LIST, getList);

							List<Object> list = new ArrayList<Object>();
							list.add(SJctrColumnSettingsDC.class);
							list.add(param);

							fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, list);
						}
					}
				}
			}
		});
	}

	/**
	 * True only when the radio's selection is KEY_ENABLE. No selection counts as off.
	 */
	private boolean isFilterEnable() {
		SJctrRadioButtonGroupDataModel radioButton = (SJctrRadioButtonGroupDataModel) getDataModel("COM_FILTER_ENABLE");
		boolean result = false;
		String key = radioButton.getSelect();
		if (key != null) {
			result = key.equals(KEY_ENABLE);
		}
		return result;
	}

	/**
	 * True for "match all", false for "match any" or no selection.
	 */
	private boolean isFilterMatch() {
		SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel("COM_FILTER_COMP");
		boolean result = false;
		String key = comboBox.getSelection();
		if (key != null) {
			result = key.equals(FILTER_AND);
		}
		return result;
	}

	/**
	 * Rebuilds the table menu with listeners off, so selecting defaults does not trigger the
	 * menu's select handler. The row-count group starts at MAX_ROW_PAGE_LIST[1] and the unit group
	 * at the chosen default.
	 */
	private void makeTableMenu() {
		SJctrNewTreeDataModel model = (SJctrNewTreeDataModel) getDataModel("COM_TABLE_MENU");
		model.setEnableListener(false);
		model.removeAllItems();

		if (isPaging()) {
			makeMaxRowPageMenu(model);
			model.addSelection(SJctrTableDataModel.TMENU_MAX_ROW_PAGE
					+ "\t" + MAX_ROW_PAGE_LIST[DEF_PAGE_LIST_INDEX]);
		}

		makeCapacityUnitInfo();

		if (hasCapacity()) {
			makeCapacityMenu(model);
			String defaultName;
			// CYL is the default only when mainframe volumes exist without open ones; otherwise it
			// is GB.
			if (hasMainframeVolume() && !hasOpenVolume()) {
				defaultName = SJctrTableDataModel.TMENU_CAPACITY_UNIT
						+ "\t"
						+ CAPACITY_UNIT_LIST_MF[0];
			} else {
				defaultName = SJctrTableDataModel.TMENU_CAPACITY_UNIT
						+ "\t"
						+ CAPACITY_UNIT_LIST_COM[1];
			}
			String name = defaultName;
			String defUnit = getDefaultUnitSelect();
			if (defUnit != null) {
				name = TMENU_CAPACITY_UNIT
						+ "\t"
						+ defUnit;
			}

			String selectedName;
			// addSelection fails when the preferred unit has no menu item, for example a unit the
			// current volumes do not offer, and the default is used instead.
			if (model.addSelection(name)) {
				selectedName = name;
			} else {
				model.addSelection(defaultName);
				selectedName = defaultName;
			}

			int index = selectedName.lastIndexOf("\t");
			String unit = selectedName.substring(index + 1);
			// Every shown column receives the chosen unit before rows are built.
			for (String key : getAllColumnKeySet()) {
				SJctrColumn column = getColumnInfo(key);
				column.setUnitSelect(unit);
			}
			notifyUnitSelect(getUnitMenu());
		}
		model.setEnableListener(true);
	}


	/**
	 * Adds the group header and one item per row-count option, labelled with the count itself.
	 */
	private void makeMaxRowPageMenu(SJctrNewTreeDataModel model) {
		SJctrComUtility util = getComUtility();

		model.addItem(SJctrTableDataModel.TMENU_MAX_ROW_PAGE, util
				.getGuidance(SJctrTableDataModel.TMENU_MAX_ROW_PAGE));
		for (String rowPage : MAX_ROW_PAGE_LIST) {
			model.addItem(SJctrTableDataModel.TMENU_MAX_ROW_PAGE
					+ "\t" + rowPage, rowPage);
		}

	}

	/**
	 * Sets the capacity flags from every shown capacity column and the basic data. The flags can
	 * only turn on here.
	 */
	protected void makeCapacityUnitInfo() {
		Map<Class<?>, List<?>> basicData = getBasicDataMap();
		for (String key : getAllColumnKeySet()) {
			SJctrColumn column = getColumnInfo(key);
			if (column instanceof SJctrCapacityColumn) {
				SJctrCapacityColumn capacityColumn = (SJctrCapacityColumn) column;
				capacityFlg = true;
				mainframeFlg |= capacityColumn.hasMainframeVolume(basicData);
				openFlg |= capacityColumn.hasOpenVolume(basicData);
				dpFlg |= capacityColumn.hasDpVolume(basicData);
			}
		}
	}

	/**
	 * Adds the unit header and one item per entry of getUnitList, labelled by the capacity
	 * utility.
	 */
	private void makeCapacityMenu(SJctrNewTreeDataModel model) {
		SJctrComUtility comUtil = getComUtility();
		SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
		model.addItem(SJctrTableDataModel.TMENU_CAPACITY_UNIT, comUtil
				.getGuidance(SJctrTableDataModel.TMENU_CAPACITY_UNIT));

		for (SJctrCapacityUtility.UNIT unit : getUnitList()) {
			model.addItem(SJctrTableDataModel.TMENU_CAPACITY_UNIT
					+ "\t" + unit.toString(), capaUtil
					.getUnitString(unit));
		}
	}


	/**
	 * Refills filteredRowData from allRowData using the active filters and mode, then records the
	 * count as maxRow, which chgMaxRowPageMenu uses.
	 */
	private void makeFilteredData() {
		filteredRowData.clear();
		if (isFilterEnable()) {
			if (isFilterMatch()) {
				filteredRowData = (ArrayList<HashMap<String, Object>>) doAndFiltering(
						allRowData, filteredRowData);
			} else {
				filteredRowData = (ArrayList<HashMap<String, Object>>) doOrFiltering(allRowData,
						filteredRowData);
			}
		} else {
			filteredRowData.addAll(allRowData);
		}
		SJctrTblDataObject tableData = getManageData();
		tableData.maxRow(Integer.valueOf(filteredRowData.size()));
	}

	/**
	 * Applies the current filter to any list of model objects without touching the table's rows,
	 * returning the objects that pass. Rows are built for them, so makeSelectFilterData still
	 * runs. With filtering off the input list itself is returned; null gives an empty list and a
	 * warning.
	 */
	public List<Object> getFilterData(List<?> inputBasicDataList) {
		List<Object> outputBasicDataList;
		if (inputBasicDataList == null) {
			outputBasicDataList = new ArrayList<Object>();
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getFilterData", "Input Null pointer!!");
		} else {
			if (isFilterEnable()) {
				ArrayList<HashMap<String, Object>> inputRowList = toRowDataList(inputBasicDataList);
				List<HashMap<String, Object>> outputRowList = new ArrayList<HashMap<String, Object>>(inputBasicDataList.size());
				if (isFilterMatch()) {
					outputRowList = doAndFiltering(inputRowList, outputRowList);
				} else {
					outputRowList = doOrFiltering(inputRowList, outputRowList);
				}
				outputBasicDataList = toKeyDataList(outputRowList);
			} else {
				outputBasicDataList = (List<Object>) inputBasicDataList;
			}
		}
		return outputBasicDataList;
	}

	/**
	 * Builds the view rows, header list, page count and selected indexes for the current page.
	 */
	private void makePagedData() {
		SJctrTblDataObject tableData = getManageData();
		int maxRowPage = MAX_MAX_ROW_PAGE;

		String value = getMaxRowPageMenu();
		if (value != null) {
			maxRowPage = Integer.valueOf(value);
		}

		// Ceiling division: 2500 rows at 1000 per page gives (2500 + 999) / 1000 = 3 pages. No
		// rows gives 0, which is raised to 1.
		int maxPage = (targetRowData.size() + maxRowPage - 1) / maxRowPage;
		if (maxPage < MIN_PAGE) {
			maxPage = MIN_PAGE;
		}
		tableData.maxPage(Integer.valueOf(maxPage));
		tableData.currentPage().max(Integer.toString(maxPage));

		SJctrTextBoxDataObject currentPageBox = (SJctrTextBoxDataObject) tableData.currentPage();
		int currentPage = Integer.parseInt(currentPageBox.value());

		// A page outside 1..maxPage, for example 5 after filtering leaves 3 pages, is set to the
		// last page.
		if (currentPage < MIN_PAGE || maxPage < currentPage) {
			currentPage = maxPage;
			currentPageBox.value(Integer.toString(currentPage));
		}

		int pageStart = getPageStartIndex();
		int pageEnd = getPageEndIndex();
		int indexEnd = pageEnd - pageStart;
		ArrayList<HashMap<String, Object>> viewDataList = new ArrayList<HashMap<String, Object>>(
				indexEnd);
		ArrayList<Integer> selectList = new ArrayList<Integer>(indexEnd);
		// View rows carry only shown columns, but the headers are given every key so they can see
		// hidden children.
		Set<String> allKeySet = getAllColumnKeySet();
		Set<String> allKeySet_all = getAllColumnKeySet(false);

		long t = System.nanoTime();
		String[] keys = new String[allKeySet.size()];
		int i = 0;
		for (String keyName : allKeySet) {
			keys[i] = keyName;
			i++;
		}

		// Selection is marked by page offset, matching the indexes the view sends back.
		for (int pageIndex = 0; pageIndex < indexEnd; pageIndex++) {
			HashMap<String, Object> rowData = targetRowData.get(pageStart + pageIndex);
			HashMap<String, Object> copyData = copyRowData(rowData, keys);
			viewDataList.add(copyData);

			Object keyData = rowData.get(CTRL_MODEL_KEY);
			if (keyData != null && selectRowData.containsKey(keyData.toString())) {
				selectList.add(pageIndex);
			}
		}

		long time = System.nanoTime() - t;
		getLogUty().putlog("makePagedData", "Row data processing: " + time + " ns", 10000);

		// One header entry per top-level column. Columns returning null are left out.
		Set<String> topKeySet = getTopColumnKeySet();
		ArrayList<HashMap<String, Object>> headerList = new ArrayList<HashMap<String, Object>>(
				topKeySet.size());
		for (String key : topKeySet) {
			SJctrColumn column = getColumnInfo(key);

			HashMap<String, Object> headerInfo = column.getHeaderInfo(allKeySet_all);
			if (headerInfo != null) {
				headerList.add(headerInfo);
			}

		}

		SJctrNestedListDataObject columnList = new SJctrNestedListDataObject();
		columnList.listData(headerList);
		tableData.setData("COM_COLUMN_LIST", columnList);
		tableData.tableData(viewDataList);
		tableData.selRowPage(selectList);
		tableData.selCount(Integer.valueOf(selectRowData.size()));

	}

	/**
	 * Rebuilds rowFilterList from the stored filter data. Entries with empty maps are skipped.
	 * Entries whose column gives no filter are removed from the stored list for good.
	 */
	private void makeRowFilterList() {
		SJctrTblDataObject table = getManageData();
		@SuppressWarnings("unchecked")
		List<SJctrDataObject> filterData = (List<SJctrDataObject>) (table
				.getData("COM_FILTER_LIST"));
		rowFilterList.clear();
		Iterator<SJctrDataObject> ite = filterData.iterator();
		while (ite.hasNext()) {
			SJctrDataObject data = ite.next();
			if (data != null && data.getDataMap().size() != 0) {
				{
					String key = (String) data.getData(KEY_NAME);
					SJctrColumn column = getColumnInfo(key);
					SJctrFilter filter = column.getFilter(data);
					if (filter != null) {
						// Filters on hidden columns stay in the stored list but are not applied
						// until the column is shown again.
						if (column.getShowColumn()) {
							rowFilterList.add(filter);
						}
					} else {
						logUty.putlog("makeRowFilterList", "FilterData remove: "
								+ data.toString());
						ite.remove();
					}
				}
			}
		}
	}

	/**
	 * Sorts the given list in place by the current sort column. A hidden sort column leaves the
	 * order unchanged. Collections.sort is stable, so equal rows keep their relative order.
	 */
	private void makeSortedData(List<HashMap<String, Object>> sortList) {
		SJctrTblDataObject tableData = getManageData();
		String sortColumn = (String) tableData.sortColumn();
		Boolean sortOrder = tableData.sortOrder();

		SJctrColumn info = getColumnInfo(sortColumn);
		if (info.getShowColumn() == false) {

			return;
		}

		Comparator<HashMap<String, Object>> comparator = info.getComparator();
		// A true order reverses the comparator.
		if (sortOrder) {
			comparator = Collections.reverseOrder(comparator);
		}
		Collections.sort(sortList, comparator);
	}

	public boolean isPaging() {
		return paging;
	}

	public void setPaging(boolean paging) {
		this.paging = paging;
	}

	public String getDefaultUnitSelect() {
		return defaultUnitSelect;
	}

	public void setDefaultUnitSelect(String unitSelect) {
		this.defaultUnitSelect = unitSelect;
	}

	public boolean isNotifyUnitSelect() {
		return notifyUnitSelect;
	}

	public void setNotifyUnitSelect(boolean notifyUnitSelect) {
		this.notifyUnitSelect = notifyUnitSelect;
	}

	/**
	 * Passes the unit to the data controller unless notification is off or there is no controller.
	 */
	public void notifyUnitSelect(String unitSelect) {
		if (isNotifyUnitSelect() == false) {
			return;
		}
		SJctrDataController dc = getDataController();
		if (dc == null) {
			return;
		}
		dc.setUnitSelect(unitSelect);
	}

	/**
	 * Source objects of the rows, skipping rows without one. Null gives an empty list and a
	 * warning.
	 */
	protected ArrayList<Object> toKeyDataList(List<HashMap<String, Object>> rowDataList) {
		ArrayList<Object> retList;
		if (rowDataList == null) {
			retList = new ArrayList<Object>();
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toKeyDataList", "Input Null pointer!!");
		} else {
			retList = new ArrayList<Object>(rowDataList.size());
			for (Map<String, Object> rowData : rowDataList) {
				Object keyData = rowData.get(CTRL_MODEL_KEY);
				if (keyData != null) {
					retList.add(keyData);
				}
			}
		}
		return retList;
	}

	/**
	 * Builds a row for each model object using the shown column keys. Null gives an empty list and
	 * a warning.
	 */
	protected ArrayList<HashMap<String, Object>> toRowDataList(List<?> targetRow) {
		ArrayList<HashMap<String, Object>> returnRowList;
		if (targetRow == null) {
			returnRowList = new ArrayList<HashMap<String, Object>>();
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toRowDataList", "Input Null pointer!!");
		} else {
			Set<String> keySet = getAllColumnKeySet();
			returnRowList = new ArrayList<HashMap<String, Object>>(targetRow.size());
			for (Object data : targetRow) {
				returnRowList.add(createRowData(data, keySet));
			}
		}
		return returnRowList;
	}

	/**
	 * Export text is header, summary, filter settings and table rows, in that order.
	 */
	@Override
	protected String makeExportString() {
		StringBuilder result = new StringBuilder();
		result.append(makeExportStringHeader());
		result.append(makeExportStringSummary());
		result.append(makeExportStringFilter());
		result.append(makeExportStringDetail());
		return result.toString();
	}

	/**
	 * Version line, serial tag and serial number, then a blank line. It uses the first subsystem
	 * entry, so the model data list must not be empty.
	 */
	protected String makeExportStringHeader() {
		StringBuilder result = new StringBuilder();
		List<?> subsystemList = (List<?>) getDataController().getModelData(
				SJmoGetSubsystemInfo.class);
		SJmoSubsystemInfo subsystem = (SJmoSubsystemInfo) subsystemList.get(0);

		result.append(EXPORT_VERSION);
		result.append(subsystem.getServProgVersion());
		result.append(ROW_DELIMITER);
		result.append(TAG_SERIAL);
		result.append(ROW_DELIMITER);
		result.append(subsystem.getDKCSNString());
		result.append(ROW_DELIMITER);
		result.append(ROW_DELIMITER);

		return result.toString();
	}

	/**
	 * Static and not final, so initGuidance replaces it for every table model.
	 */
	public static String SUMMARY_HEADER_SVPVER = "";
	public static final String SUMMARY_HEADER_PATH = "Page Path";
	public static final String SUMMARY_HEADER_TAB = "Page Tab";
	public static final String SUMMARY_HEADER_DATE = "Date";
	public static final String SUMMARY_HEADER_WINDOWNAME = "Window Name";
	public static final String SUMMARY_HEADER_TABNAME = "Tab Name";
	public static final String SUMMARY_HEADER_TABLENAME = "Table Name";
	public static final String CRUMB_DELIMITER = "/";
	/**
	 * SimpleDateFormat is not thread-safe, and this instance is shared by every table model.
	 */
	private static final SimpleDateFormat EXPORT_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	public static final String TAG_FILTEROPT = "[FilterCondition]";
	public static final String FILTEROPT_HEADER = "#Filter\tCondition";
	public static final String TAG_FILTERITEM = "[FilterItem]";
	public static final String FILTERITEM_HEADER = "#Column\tFilter Option\tFilter Item";
	public static final String FILTER_DELIMITER = "|";
	public static final String FILTER_DISABLED = "-";
	public static final String TAG_DETAIL = "[TableItem]";

	/**
	 * Summary section: a header row, then a data row with the version, the crumb trail path, the
	 * tab label and the current time.
	 */
	protected String makeExportStringSummary() {
		StringBuilder result = new StringBuilder();
		List<?> subsystemList = (List<?>) getDataController().getModelData(
				SJmoGetSubsystemInfo.class);
		SJmoSubsystemInfo subsystem = (SJmoSubsystemInfo) subsystemList.get(0);

		result.append(TAG_SUMMARY);
		result.append(ROW_DELIMITER);
		result.append(COMMENT);
		result.append(SUMMARY_HEADER_SVPVER);
		result.append(COL_DELIMITER);
		result.append(SUMMARY_HEADER_PATH);
		result.append(COL_DELIMITER);
		result.append(SUMMARY_HEADER_TAB);
		result.append(COL_DELIMITER);
		result.append(SUMMARY_HEADER_DATE);
		result.append(ROW_DELIMITER);

		result.append(subsystem.getDKCMibVersion());
		result.append(COL_DELIMITER);

		SJctrTopWindowDC topwindow = (SJctrTopWindowDC) getDataController().getTopWindow();
		SJctrCrumbTrailModel crumb = (SJctrCrumbTrailModel) topwindow.getDataObjectModel("COM_CRUMB");
		// Crumb items are joined in the sort order of their names, not their labels. Example:
		// labels "A" and "B" give "A/B" once the trailing "/" is removed.
		List<String> itemList = new ArrayList<>(crumb.getItemMap().keySet());
		Collections.sort(itemList);
		for (String name : itemList) {
			HashMap<String, Object> item = crumb.getItem(name);
			String label = SJctrMenuDataModel.Item.getLabel(item);
			result.append(label);
			result.append(CRUMB_DELIMITER);
		}
		if (itemList.size() > 0) {
			result = result.delete(result.length() - CRUMB_DELIMITER.length(),
					result.length());
		}
		result.append(COL_DELIMITER);

		String label = getExportTabLabel();
		result.append(label);
		result.append(COL_DELIMITER);

		String date = EXPORT_DATE_FORMAT.format(new Date());
		result.append(date);
		result.append(ROW_DELIMITER);
		result.append(ROW_DELIMITER);

		return result.toString();
	}

	/**
	 * Summary for a dialog. The path column is the window name, followed by "/" and the tab name
	 * when a tab name is given.
	 */
	protected String makeExportStringSummary2Dialog(String windowName, String tabName, String tableName) {
		StringBuilder result = new StringBuilder();
		List<?> subsystemList = (List<?>) getDataController().getModelData(
				SJmoGetSubsystemInfo.class);
		SJmoSubsystemInfo subsystem = (SJmoSubsystemInfo) subsystemList.get(0);

		result.append(TAG_SUMMARY);
		result.append(ROW_DELIMITER);
		result.append(COMMENT);
		result.append(SUMMARY_HEADER_SVPVER);
		result.append(COL_DELIMITER);
		result.append(SUMMARY_HEADER_WINDOWNAME);
		if (tabName != null && tabName.length() > 0) {
			result.append(CRUMB_DELIMITER + SUMMARY_HEADER_TABNAME);
		}
		result.append(COL_DELIMITER);
		result.append(SUMMARY_HEADER_TABLENAME);
		result.append(COL_DELIMITER);
		result.append(SUMMARY_HEADER_DATE);
		result.append(ROW_DELIMITER);

		result.append(subsystem.getDKCMibVersion());
		result.append(COL_DELIMITER);

		result.append(windowName);
		if (tabName != null && tabName.length() > 0) {
			result.append(CRUMB_DELIMITER + tabName);
		}
		result.append(COL_DELIMITER);

		result.append(tableName);
		result.append(COL_DELIMITER);

		String date = EXPORT_DATE_FORMAT.format(new Date());
		result.append(date);
		result.append(ROW_DELIMITER);
		result.append(ROW_DELIMITER);

		return result.toString();
	}

	/**
	 * Label of the selected tab when the shown child view has tabs. Otherwise it is empty.
	 */
	public String getExportTabLabel() {
		String ret = "";
		SJctrTopWindowDC topwindow = (SJctrTopWindowDC) getDataController().getTopWindow();
		SJctrChildViewModel child = (SJctrChildViewModel) topwindow.getDataObjectModel("COM_CHILD");
		SJctrDataController childDC = topwindow.getOwner().getDataController(child.getMoveDisp());
		if (childDC instanceof SJctrTabDataController) {
			SJctrComboBoxDataModel tabCombo = ((SJctrTabDataController) (childDC)).getTabModel();
			String name = tabCombo.getSelection();
			String label = SJctrComboBoxDataModel.Item.getLabel(tabCombo.getItem(name));
			ret = label;
		}

		return ret;
	}

	/**
	 * Filter section: on or off with the match mode, then the filter item list only when filtering
	 * is on. The match mode is written as its raw key (ALL or ANY); "-" is written when filtering
	 * is off.
	 */
	protected String makeExportStringFilter() {
		StringBuilder result = new StringBuilder();

		result.append(TAG_FILTEROPT);
		result.append(ROW_DELIMITER);
		result.append(FILTEROPT_HEADER);
		result.append(ROW_DELIMITER);

		boolean filterEnable = isFilterEnable();
		String str;
		if (filterEnable) {
			str = getComUtility().getGuidance("ENABLE");
		} else {
			str = getComUtility().getGuidance("DISABLE");
		}
		result.append(str);
		result.append(COL_DELIMITER);
		if (filterEnable) {
			SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel("COM_FILTER_COMP");
			result.append(comboBox.getSelection());
		} else {
			result.append(FILTER_DISABLED);
		}
		result.append(ROW_DELIMITER);
		result.append(ROW_DELIMITER);

		if (filterEnable) {
			result.append(makeExportStringFilterDetail());
		}
		return result.toString();
	}

	/**
	 * One line per stored filter: the column label path, the condition and the value.
	 */
	public String makeExportStringFilterDetail() {
		StringBuilder result = new StringBuilder();

		result.append(TAG_FILTERITEM);
		result.append(ROW_DELIMITER);
		result.append(FILTERITEM_HEADER);
		result.append(ROW_DELIMITER);
		List<SJctrDataObject> filterList = (List<SJctrDataObject>) getManageData().getData(
				"COM_FILTER_LIST");
		for (SJctrDataObject data : filterList) {
			if (data != null && data.getDataMap().size() != 0) {
				String key = (String) data.getData(KEY_NAME);
				SJctrColumn column = getColumnInfo(key);
				String parentKey = key;
				StringBuilder parentLabel = new StringBuilder();
				// Nested keys are labelled from the outside in. Example: "A\tB\tC" gives
				// "label(A)|label(B)|" before label(C).
				while (parentKey.contains("\t")) {
					parentKey = parentKey.substring(0,
							parentKey.lastIndexOf("\t"));
					SJctrColumn parentColumn = getColumnInfo(parentKey);
					parentLabel.insert(0, parentColumn.getLabel() + FILTER_DELIMITER);
				}

				result.append(parentLabel);
				result.append(column.getLabel());
				result.append(COL_DELIMITER);
				result.append(column.getFilterLogicString(data));
				result.append(COL_DELIMITER);
				result.append(column.getFilterValueString(data));
				result.append(ROW_DELIMITER);
			}
		}
		result.append(ROW_DELIMITER);
		return result.toString();
	}

	/**
	 * Writes the filtered, sorted rows of every page, one cell per shown leaf column. Parent
	 * columns appear only as header labels.
	 */
	protected String makeExportStringDetail() {
		StringBuilder result = new StringBuilder();
		result.append(TAG_DETAIL);
		result.append(ROW_DELIMITER);

		Set<String> allColKeys = getAllColumnKeySet();
		ArrayList<SJctrColumn> outputCols = new ArrayList<SJctrColumn>(allColKeys.size());
		int colNest = 0;
		// colNest is the deepest key path among shown columns, and it sets the number of header
		// lines.
		for (String key : allColKeys) {
			String[] keys = key.split(COL_DELIMITER);
			if (colNest < keys.length) {
				colNest = keys.length;
			}
			SJctrColumn col = getColumnInfo(key);
			// Only columns without children produce cells.
			if (col.getChildColumn().isEmpty()) {
				outputCols.add(col);
			}
		}

		// One header line per nesting level; a label equal to the previous column's is left blank
		StringBuffer[] buffers = new StringBuffer[colNest];
		for (int i = 0; i < buffers.length; i++) {
			buffers[i] = new StringBuffer(COMMENT);
		}
		String[] preKeys = new String[0];
		// Example: columns "A\tB", "A\tC" and "D" give "#A\t\tD" and "#B\tC\t". A is written once,
		// and D's second level is empty.
		for (SJctrColumn col : outputCols) {
			String key = col.getMyFullPathKey();
			String[] keys = key.split(COL_DELIMITER);
			StringBuffer parentKey = new StringBuffer();
			for (int i = 0; i < buffers.length; i++) {
				// Levels below this column's depth get an empty cell.
				if (keys.length - 1 < i) {
					buffers[i].append(COL_DELIMITER);
				} else if (preKeys.length == keys.length && preKeys[i].equals(keys[i])) {
					parentKey.append(keys[i]);
					buffers[i].append(COL_DELIMITER);
				} else {
					parentKey.append(keys[i]);
					SJctrColumn outputCol = getColumnInfo(parentKey.toString());
					buffers[i].append(outputCol.getLabel());
					buffers[i].append(COL_DELIMITER);
				}
				parentKey.append(COL_DELIMITER);
			}
			preKeys = keys;
		}
		for (StringBuffer buf : buffers) {
			result.append(buf.toString());
			// Removes the trailing tab of each header line.
			if (result.length() > 0) {
				result = result.delete(result.length() - COL_DELIMITER.length(), result.length());
			}
			result.append(ROW_DELIMITER);
		}

		// Each row's cells come from the column's getString, and the trailing tab is removed.
		for (HashMap<String, Object> rowData : targetRowData) {
			for (SJctrColumn column : outputCols) {
				String dispString = column.getString(rowData);
				result.append(dispString);
				result.append(COL_DELIMITER);
			}
			if (result.length() > 0) {
				result = result.delete(result.length() - COL_DELIMITER.length(), result.length());
			}
			result.append(ROW_DELIMITER);
		}
		return result.toString();
	}

	/**
	 * Limits the row-count menu to options that need at most MAX_PAGE pages for the filtered row
	 * count. It keeps the user's choice if that option is still offered; otherwise it picks the
	 * first kept option of at least 1000 rows.
	 */
	private void chgMaxRowPageMenu() {
		SJctrNewTreeDataModel model = (SJctrNewTreeDataModel) getDataModel("COM_TABLE_MENU");
		SJctrTblDataObject tableData = getManageData();
		String nowSelect = getMaxRowPageMenu();
		String nextSelect = null;

		if (isPaging() == false) {
			return;
		}

		for (String rowPage : MAX_ROW_PAGE_LIST) {
			model.removeItem(SJctrTableDataModel.TMENU_MAX_ROW_PAGE
					+ "\t" + rowPage);
		}

		SJctrComUtility util = getComUtility();
		boolean selectFlg = false;

		int defaultRowPage = Integer.valueOf(MAX_ROW_PAGE_LIST[DEF_PAGE_LIST_INDEX]);
		for (String rowPage : MAX_ROW_PAGE_LIST) {

			int maxRowPage = Integer.valueOf(rowPage);
			// Example: 500000 rows gives 1667 pages at 300, which is dropped, 500 pages at 1000,
			// which is kept and chosen, and 50 pages at 10000.
			int maxPage = (tableData.maxRow().intValue() + maxRowPage - 1) / maxRowPage;

			if (maxPage < MIN_PAGE) {
				maxPage = MIN_PAGE;
			}
			if (maxPage <= MAX_PAGE) {
				model.addItem(SJctrTableDataModel.TMENU_MAX_ROW_PAGE
						+ "\t" + rowPage, rowPage);
				if (nowSelect != null) {
					selectFlg |= nowSelect.equals(rowPage);
				}

				if (nextSelect == null) {
					if (maxRowPage >= defaultRowPage) {
						nextSelect = rowPage;
					}
				}
			} else {
				// The largest option stays even when it exceeds MAX_PAGE, and then it is chosen.
				// Example: 2000000 rows leaves only 10000 per page.
				if (rowPage.equals(MAX_ROW_PAGE_LIST[MAX_PAGE_LIST_INDEX])) {
					model.addItem(SJctrTableDataModel.TMENU_MAX_ROW_PAGE
							+ "\t" + rowPage, rowPage);
					nextSelect = rowPage;
				}
			}
		}

		// Reselecting the current choice with listeners off keeps the view on its current page. A
		// new choice goes through setMaxRowPageMenu with listeners on.
		if (selectFlg) {
			model.setEnableListener(false);
			setMaxRowPageMenu(nowSelect);
			model.setEnableListener(true);
		} else {
			setMaxRowPageMenu(nextSelect);
		}
	}

	/**
	 * Only a flag read by callers. Nothing in this class acts on it.
	 */
	private boolean showColumnSettingMenu = false;

	public boolean isShowColumnSettingMenu() {
		return showColumnSettingMenu;
	}

	public void setShowColumnSettingMenu(boolean showColumnSettingMenu) {
		this.showColumnSettingMenu = showColumnSettingMenu;
	}

	/**
	 * Inserts new rows at the top and selects the ones that pass the current filter. The sort is
	 * cleared so they stay first, and the view returns to page 1 and the top of the scroll.
	 */
	public void addRowDataTop(List<?> dataList) {
		clearSelectRow();
		addRowData(dataList, 0);

		List<Object> selectedList = getFilterData(dataList);
		addRowSelectionList(selectedList);

		resetCurrentPage();
		setSortColumn("", SJctrTblDataObject.DEFAULT_SORT_ORDER);
		setVScrollReset(true);
		setStatus(GET_STATUS.FILTER);
		setDirty();
	}

	/**
	 * One-shot flag. makeVScrollReset copies it into the table object and then clears it, so the
	 * reset is sent with one view update only.
	 */
	private boolean flgVScrollReset = false;

	public void setVScrollReset(boolean flg) {
		this.flgVScrollReset = flg;
	}

	private void makeViewDataAlways() {
		makeVScrollReset();
	}

	private void makeVScrollReset() {
		SJctrTblDataObject tableData = getManageData();
		tableData.vScrollReset(Boolean.valueOf(flgVScrollReset));
		setVScrollReset(false);
	}

	public String getUnitSelectOpen() {
		return unitSelectOpen;
	}

	public String getUnitSelectMainframe() {
		return unitSelectMainframe;
	}

	public void setUnitSelectOpen(String unit) {
		unitSelectOpen = unit;
	}

	public void setUnitSelectMainframe(String unit) {
		unitSelectMainframe = unit;
	}

}
