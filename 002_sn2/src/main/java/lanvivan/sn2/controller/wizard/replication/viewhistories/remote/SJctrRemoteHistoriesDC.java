/*
 * Drives the remote replication histories dialog. The copy-type combo, paging component and export
 * button fire message events, and the listeners registered in initListener turn them into
 * getHistoriesInfoAction or makeExport calls. getHistoriesInfoAction reads one page from the
 * device, filters it and fills the matching table. checkConstructData must run before any fetch:
 * it builds the visible-LDEV list from the resource groups requested in getModelDirect and parks
 * it in the proxy cache that getHistoriesInfoAction reads back. The static helpers map combo keys
 * to copy kinds, device methods and table keys, and pull records and counters out of the device
 * output by reflection.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.RJiHAgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPHistory1Log;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrHistoriesPagingComponentDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * "Histories" dialog of remote replication (TrueCopy, TrueCopy MF, Universal Replicator, UR MF and
 * global-active device).
 * <p>
 * The user picks a copy type; the dialog then reads one page of that copy type's history from the
 * storage system ({@link SJctrGetRemoteHistory}), keeps the entries whose local volume lies in a
 * resource group the user may see, and shows them in the copy type's table. Paging and export
 * work as in the local replication histories dialog.
 */
public class SJctrRemoteHistoriesDC extends SJctrDialogDataController {

	/**
	 * The display ID is handed to the base controller. DISP_TITLE is a guidance key used both for
	 * the dialog name and as the first part of the export file name.
	 */
	private static final int DISP_ID = 34664500;
	private static final String DISP_TITLE = "HISTORIES";

	/**
	 * These are the keys under which the data models are registered and later fetched with
	 * getDataObjectModel. KEY_ENABLE_RESOURCE_LDEV is a proxy cache key rather than a model key.
	 */
	private static final String KEY_HISTORIES_INFO = "COM_HISTORIES_INFO";
	private static final String KEY_COPYTYPE = "COM_COPYTYPE";
	private static final String KEY_PAGING_COMPO = "COM_PAGING_COMPO";
	private static final String KEY_TABLE_TC = "COM_TABLE_TC";
	private static final String KEY_TABLE_TCMF = "COM_TABLE_TCMF";
	private static final String KEY_TABLE_UR = "COM_TABLE_UR";
	private static final String KEY_TABLE_URMF = "COM_TABLE_URMF";
	private static final String KEY_TABLE_HA = "COM_TABLE_HA";
	private static final String KEY_EXPORT = "COM_EXPORT";
	private static final String KEY_ENABLE_RESOURCE_LDEV = "COM_ENABLE_RESOURCE_LDEV";

	/** Copy type combo keys (also guidance keys). */
	static final String COPYTYPE_NAME_BLANK = "NAME_BLANK";
	/**
	 * COPYTYPE_NAME_BLANK is the empty first item shown before any choice and removed after the
	 * first one. toCopyKind maps it, like any unknown key, to -1.
	 */
	static final String COPYTYPE_TC = "TC";
	static final String COPYTYPE_TCMF = "TC_MF";
	static final String COPYTYPE_UR = "UR";
	static final String COPYTYPE_URMF = "UR_MF";
	static final String COPYTYPE_HA = "GAD";

	/** Entries per page of the device history. */
	static final int HISTORIES_PER_PAGE = 16384;

	/**
	 * These are the message IDs fired by the combo and export button listeners and handled by the
	 * listeners registered in initListener.
	 */
	public enum REMOTE_HISTORIES_MSG implements SJctrNotifyState {
		CHANGE_COPYTYPE,
		SELECT_EXPORT,
	}

	/**
	 * Models and listeners are set up here, but the combo items are only added in
	 * checkConstructData.
	 */
	public SJctrRemoteHistoriesDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	private void initDataModel() {
		// This model receives the history-updated flag and the last update time set by
		// getHistoriesInfoAction.
		addDataObjectModel(KEY_HISTORIES_INFO, new SJctrRemoteHistoriesComInfoDataModel());

		SJctrComboBoxDataModel copyTypePullDown = new SJctrComboBoxDataModel();
		// Any selection change fires CHANGE_COPYTYPE, so the handler reloads the chosen type from
		// its first page.
		copyTypePullDown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(REMOTE_HISTORIES_MSG.CHANGE_COPYTYPE);
			}
		});
		addDataObjectModel(KEY_COPYTYPE, copyTypePullDown);

		SJctrHistoriesPagingComponentDataModel pagingComp = new SJctrHistoriesPagingComponentDataModel();
		// The paging component reports a page change through its object-set listener. The
		// PAGING_CHANGED handler then reads the new page back from the component.
		pagingComp.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				fireMessageEvent(SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED);
			}
		});
		addDataObjectModel(KEY_PAGING_COMPO, pagingComp);

		// There is one table per copy type. TC and TC MF share a table class, and the key returned
		// by toTableKey decides which table is filled.
		addTable(KEY_TABLE_TC, new SJctrRemoteHistoriesTcTableDataModel(COPYTYPE_TC));
		addTable(KEY_TABLE_TCMF, new SJctrRemoteHistoriesTcTableDataModel(COPYTYPE_TCMF));
		addTable(KEY_TABLE_UR, new SJctrRemoteHistoriesUrTableDataModel(COPYTYPE_UR));
		addTable(KEY_TABLE_URMF, new SJctrRemoteHistoriesUrmfTableDataModel(COPYTYPE_URMF));
		addTable(KEY_TABLE_HA, new SJctrRemoteHistoriesHaTableDataModel(COPYTYPE_HA));

		SJctrButtonDataModel expButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_EXPORT, expButton);
		expButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(REMOTE_HISTORIES_MSG.SELECT_EXPORT);
			}
		});

		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	private void addTable(String key, SJctrTableDataModel table) {
		// Paging is switched off on the tables themselves, because pages come from the device
		// through the paging component.
		table.setPaging(false);
		addDataObjectModel(key, table);
	}

	private void initListener() {
		addMessageEventListener(REMOTE_HISTORIES_MSG.CHANGE_COPYTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A new copy type always reloads with refresh set at zero-based page 0. The blank
				// item is removed afterwards, so the user cannot go back to no selection.
				getHistoriesInfoAction(true, 0);
				((SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE)).removeItem(COPYTYPE_NAME_BLANK);
				setDirtyAll();
			}
		});
		addMessageEventListener(SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
						// The component counts pages from 1 while the device takes a zero-based
						// index, so page 3 on screen requests index 2.
						getHistoriesInfoAction(false, pagingComp.getCurrentPage() - 1);
						setDirtyAll();
					}
				});
		addMessageEventListener(REMOTE_HISTORIES_MSG.SELECT_EXPORT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeExport();
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the all-resource-groups fetch to the base set, so checkConstructData can read the
		// groups through getSJmoRSGgetAllRsgs.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Only the first resource group result is used. The LDEVs the user may see are cached
		// once, so every later page fetch filters without asking again.
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(getOwner(),
				SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this).get(0));
		List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUty);
		getProxy().putCache(KEY_ENABLE_RESOURCE_LDEV, resourceLdevs);

		SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE);
		copyTypeCombo.addItem(COPYTYPE_NAME_BLANK, "");
		copyTypeCombo.addItem(COPYTYPE_TC, getComUtility().getGuidance(COPYTYPE_TC));
		// The MF copy types are offered only when isHM is false, while TC, UR and GAD always
		// appear.
		if (!isHM()) {
			copyTypeCombo.addItem(COPYTYPE_TCMF, getComUtility().getGuidance(COPYTYPE_TCMF));
		}
		copyTypeCombo.addItem(COPYTYPE_UR, getComUtility().getGuidance(COPYTYPE_UR));
		if (!isHM()) {
			copyTypeCombo.addItem(COPYTYPE_URMF, getComUtility().getGuidance(COPYTYPE_URMF));
		}
		copyTypeCombo.addItem(COPYTYPE_HA, getComUtility().getGuidance(COPYTYPE_HA));

		((SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO)).setHistoriesUpdate(false);
		return true;
	}

	/** Copy kind sent to the device for a combo key, or -1. */
	static int toCopyKind(String copyType) {
		// TC MF maps to 0 and TC to 1, the reverse of combo order, and UR maps to 2. The same
		// number is sent to the device as copy kind and picks the device method, the table and the
		// record class.
		if (COPYTYPE_TCMF.equals(copyType)) {
			return 0;
		} else if (COPYTYPE_TC.equals(copyType)) {
			return 1;
		} else if (COPYTYPE_UR.equals(copyType)) {
			return 2;
		} else if (COPYTYPE_URMF.equals(copyType)) {
			return 3;
		} else if (COPYTYPE_HA.equals(copyType)) {
			return 4;
		}
		return -1;
	}

	/** Device method reading the history of a copy kind. */
	static String toMethod(int copyKind) {
		// Kinds 0 and 1 share the TrueCopy method and kinds 2 and 3 the UR method. Kind 4 and any
		// other value fall to the GAD method, so callers filter out -1 first.
		switch (copyKind) {
		case 0:
		case 1:
			return SJctrGetRemoteHistory.METHOD_TC;
		case 2:
		case 3:
			return SJctrGetRemoteHistory.METHOD_UR;
		default:
			return SJctrGetRemoteHistory.METHOD_HA;
		}
	}

	/** Table key of a copy kind. */
	static String toTableKey(int copyKind) {
		// As in toMethod, the default branch catches kind 4 and any unexpected value, giving the
		// GAD table.
		switch (copyKind) {
		case 0:
			return KEY_TABLE_TCMF;
		case 1:
			return KEY_TABLE_TC;
		case 2:
			return KEY_TABLE_UR;
		case 3:
			return KEY_TABLE_URMF;
		default:
			return KEY_TABLE_HA;
		}
	}

	/** Number of pages for a number of entries (at least 1). */
	static int getLastPageNumber(int numOfAllLogs) {
		// Rounds up with integer arithmetic. For example, 16385 entries give (16385+16383)/16384 =
		// 2 pages and exactly 16384 give 1. Zero or a negative count still gives 1, so the label
		// never shows 0.
		return (numOfAllLogs <= 0) ? 1 : (numOfAllLogs + HISTORIES_PER_PAGE - 1) / HISTORIES_PER_PAGE;
	}

	@SuppressWarnings("unchecked")
	private void getHistoriesInfoAction(boolean isRefresh, int page) {
		SJctrRemoteHistoriesComInfoDataModel histInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);
		// The flag is cleared at the start of every fetch and set again only when the device
		// reports a refresh during paging.
		histInfo.setHistoriesUpdate(false);

		String copyType = ((SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE)).getSelection();
		int copyKind = toCopyKind(copyType);
		// There is no fetch for the blank item or an unknown key; the tables keep their current
		// rows and no error is raised.
		if (copyKind < 0) {
			logUty.putlog("getHistoriesInfoAction", "Selected CopyType is invalid: " + copyType);
			return;
		}
		// A component page of 0 would give index -1 and is clamped to 0 here.
		if (page < 0) {
			page = 0;
		}

		// A null reply or a null payload ends in an exception rather than an empty table.
		SJmoThroughRmiData rmiData = SJctrReplicationUtility.getRmiObject(this,
				new SJctrGetRemoteHistory(toMethod(copyKind), copyKind, page, isRefresh));
		Object output = (rmiData == null) ? null : rmiData.getObjRmi();
		if (output == null) {
			logUty.putlog("getHistoriesInfoAction", "RMI output data is null.");
			throw new SJctrError(209, 22, 107004).createException();
		}

		// The list is read back from the cache filled in checkConstructData. If it is null,
		// isVisible shows every entry.
		List<SJmoLdevIndex> enableLdevs = (List<SJmoLdevIndex>) getProxy().getCache(KEY_ENABLE_RESOURCE_LDEV);
		SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);

		// When the device reports that the history changed while paging, the view goes back to
		// page 1 and flags the update.
		Integer refreshed = findInt(output, "Refresh", "refresh", "SRefresh");
		// Only page moves honour the device flag. For example, moving to index 4 with Refresh 1
		// shows page 1 and sets the update flag, while Refresh 0 shows page 5. The rows loaded are
		// still those of the requested index.
		if (!isRefresh && refreshed != null && refreshed.intValue() == 1) {
			histInfo.setHistoriesUpdate(true);
			pagingComp.setCurrentPage(1);
		} else {
			pagingComp.setCurrentPage(page + 1);
		}
		// A missing or non-String time leaves the previously shown time in place.
		String lastUpdate = findString(output, "LastUpdate", "lastUpdate", "HistTime");
		if (lastUpdate != null) {
			histInfo.setLastUpdateTime(lastUpdate);
		}

		// The table is cast to the shared base type for doRefresh and setCurrentPageNum below.
		// Each branch casts again to its own table type for setBasicDataList.
		SJctrRemoteHistoriesBaseTableDataModel table = (SJctrRemoteHistoriesBaseTableDataModel) getDataObjectModel(toTableKey(copyKind));
		int total;
		// Kinds 0 and 1 read TrueCopy records, 2 and 3 UR records, and the rest GAD records. Each
		// record is wrapped in its info type and kept only if isVisible accepts it.
		if (copyKind <= 1) {
			List<RMCPHistory1Log> logs = collect(output, RMCPHistory1Log.class);
			List<SJctrRemoteHistoriesTcInfo> rows = new ArrayList<SJctrRemoteHistoriesTcInfo>(logs.size());
			for (RMCPHistory1Log log : logs) {
				SJctrRemoteHistoriesTcInfo info = new SJctrRemoteHistoriesTcInfo(log);
				if (isVisible(info, enableLdevs)) {
					rows.add(info);
				}
			}
			((SJctrRemoteHistoriesTcTableDataModel) table).setBasicDataList(rows);
			// total counts records before filtering, so hidden entries still count toward pages
			// when the device gives no total.
			total = logs.size();
		} else if (copyKind <= 3) {
			List<HURgetHistory1Log> logs = collect(output, HURgetHistory1Log.class);
			List<SJctrRemoteHistoriesUrInfo> rows = new ArrayList<SJctrRemoteHistoriesUrInfo>(logs.size());
			for (HURgetHistory1Log log : logs) {
				SJctrRemoteHistoriesUrInfo info = new SJctrRemoteHistoriesUrInfo(log);
				if (isVisible(info, enableLdevs)) {
					rows.add(info);
				}
			}
			((SJctrRemoteHistoriesUrTableDataModel) table).setBasicDataList(rows);
			total = logs.size();
		} else {
			List<RJiHAgetHistoryLog> logs = collect(output, RJiHAgetHistoryLog.class);
			List<SJctrRemoteHistoriesHaInfo> rows = new ArrayList<SJctrRemoteHistoriesHaInfo>(logs.size());
			for (RJiHAgetHistoryLog log : logs) {
				SJctrRemoteHistoriesHaInfo info = new SJctrRemoteHistoriesHaInfo(log);
				if (isVisible(info, enableLdevs)) {
					rows.add(info);
				}
			}
			((SJctrRemoteHistoriesHaTableDataModel) table).setBasicDataList(rows);
			total = logs.size();
		}
		// The device total, when present, sets the page count. For example, HistNum 40000 gives 3
		// pages; otherwise this page's unfiltered record count is used.
		Integer allNum = findInt(output, "HistNum", "histNum", "TotalNum", "totalNum");
		// Rows are refreshed before the page number is copied from the component, which was set
		// earlier in this method.
		table.doRefresh();
		table.setCurrentPageNum(pagingComp.getCurrentPage());
		pagingComp.setLastPageLabel(getLastPageNumber(allNum != null ? allNum.intValue() : total));
	}

	/**
	 * An entry is shown when its local volume lies in a resource group the user may see; with no
	 * resource group list every entry is shown.
	 */
	static boolean isVisible(SJctrRemoteHistoriesBaseInfo info, List<SJmoLdevIndex> enableLdevs) {
		// Null means no list was cached and shows everything, whereas an empty list hides every
		// entry.
		if (enableLdevs == null) {
			return true;
		}
		// Collections.binarySearch gives a reliable answer only when the list is sorted by the
		// natural ordering of SJmoLdevIndex. A non-negative index means the local volume was
		// found.
		return 0 <= Collections.binarySearch(enableLdevs, info.getLocalLdevIndex());
	}

	/**
	 * Collects the log records of a type from the device output: the output itself may be an
	 * array or collection of records, or an object holding one in a public field or getter.
	 */
	static <T> List<T> collect(Object output, Class<T> type) {
		// The search order is the output itself, then its public non-static fields, then public
		// no-argument get methods returning an array or collection. The first source that yields
		// records, or an empty array of the record type, ends the search.
		List<T> ret = new ArrayList<T>();
		if (addAll(output, type, ret)) {
			return ret;
		}
		if (output == null) {
			return ret;
		}
		// getFields lists public fields, inherited ones included, in no guaranteed order, so if
		// two fields hold records either may be used.
		for (Field f : output.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			try {
				if (addAll(f.get(output), type, ret)) {
					return ret;
				}
			} catch (IllegalAccessException e) {
				// not readable: skip
			}
		}
		for (Method m : output.getClass().getMethods()) {
			// Getters inherited from Object, methods with parameters and names not starting with
			// get are skipped.
			if (m.getParameterTypes().length != 0 || !m.getName().startsWith("get") || m.getDeclaringClass() == Object.class) {
				continue;
			}
			if (!m.getReturnType().isArray() && !Collection.class.isAssignableFrom(m.getReturnType())) {
				continue;
			}
			try {
				// An exception thrown inside the getter arrives as InvocationTargetException and
				// is skipped like any other reflective failure.
				if (addAll(m.invoke(output), type, ret)) {
					return ret;
				}
			} catch (ReflectiveOperationException e) {
				// not readable: skip
			} catch (RuntimeException e) {
				// getter failed: skip
			}
		}
		return ret;
	}

	/** Adds the records of value (record, array or collection); true when value held any. */
	private static <T> boolean addAll(Object value, Class<T> type, List<T> out) {
		// A null value never counts as found, while a single record object counts as found on its
		// own.
		if (value == null) {
			return false;
		}
		if (type.isInstance(value)) {
			out.add(type.cast(value));
			return true;
		}
		boolean found = false;
		// Primitive arrays are skipped because they can never hold records.
		if (value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive()) {
			int n = Array.getLength(value);
			for (int i = 0; i < n; i++) {
				Object o = Array.get(value, i);
				if (type.isInstance(o)) {
					out.add(type.cast(o));
					found = true;
				}
			}
			// An empty array whose component type is the record type, such as RMCPHistory1Log[0],
			// returns true, so collect stops with no rows. A non-empty array without matching
			// elements returns false.
			return found || (n == 0 && type.isAssignableFrom(value.getClass().getComponentType()));
		}
		// Collections carry no element type at runtime, so an empty or non-matching collection
		// returns false and the search goes on.
		if (value instanceof Collection) {
			for (Object o : (Collection<?>) value) {
				if (type.isInstance(o)) {
					out.add(type.cast(o));
					found = true;
				}
			}
		}
		return found;
	}

	/**
	 * For each name, a public field is tried first and then the getter made by capitalising the
	 * first letter, so histNum becomes getHistNum. The first name that resolves returns its value,
	 * even null.
	 */
	private static Object findValue(Object output, String... names) {
		if (output == null) {
			return null;
		}
		for (String name : names) {
			try {
				Field f = output.getClass().getField(name);
				return f.get(output);
			} catch (ReflectiveOperationException e) {
				// try the getter
			}
			try {
				Method m = output.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
				return m.invoke(output);
			} catch (ReflectiveOperationException e) {
				// next name
			}
		}
		return null;
	}

	static Integer findInt(Object output, String... names) {
		Object v = findValue(output, names);
		// Any Number is narrowed with intValue, while a non-number such as a numeric String gives
		// null.
		return (v instanceof Number) ? Integer.valueOf(((Number) v).intValue()) : null;
	}

	static String findString(Object output, String... names) {
		Object v = findValue(output, names);
		return (v instanceof String) ? (String) v : null;
	}

	private void makeExport() {
		String copyType = ((SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE)).getSelection();
		int copyKind = toCopyKind(copyType);
		// Export needs a real copy type, so with the blank item still selected this throws.
		if (copyKind < 0) {
			logUty.putlog("makeExport", "Output table does not exist.");
			throw new SJctrError(209, 22, 107004).createException();
		}
		SJctrTableDataModel outputTable = (SJctrTableDataModel) getDataObjectModel(toTableKey(copyKind));
		// The file name is the dialog title guidance, an underscore and the copy type guidance.
		// When isHM is false, the current page passed through toPaddingZeroString with width 2 is
		// added, and Export comes last.
		String fileName = getComUtility().getGuidance(DISP_TITLE) + "_" + getComUtility().getGuidance(copyType);
		if (!isHM()) {
			SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
			fileName = fileName + SJctrComUtility.toPaddingZeroString(pagingComp.getCurrentPage(), 2);
		}
		fileName = fileName + "Export";
		ArrayList<Object> param = new ArrayList<Object>();
		// The table goes first and the file name second in the MAKE_EXPORT parameter list.
		param.add(outputTable);
		param.add(SJctrComUtility.getTsvFileName(fileName));
		fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
	}
}
