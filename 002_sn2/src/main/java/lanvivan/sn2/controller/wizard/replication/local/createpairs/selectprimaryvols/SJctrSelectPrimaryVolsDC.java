package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsBaseDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPortHGFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectDSPoolDialogDC;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectQSPoolDialogDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Second page of the local replication "Create Pairs" wizard: choosing the primary volumes.
 * <p>
 * The table lists the P-VOL candidates found on the first page, one row per LU path (a volume
 * without LU path, as used by ShadowImage MF, gets one row without path). The rows can be
 * narrowed by port type and by port / host group. The pool button is enabled for Snapshot (copy
 * type 2) and Thin Image (copy type 3) only. For Snapshot it opens the Snapshot pool dialog, and
 * Next takes P-VOLs without a pool too. For Thin Image it opens the dialog of pools of kind 8,
 * and Next refuses (106116) a P-VOL without a pool; a P-VOL that already roots Thin Image pairs
 * has theirs. The pool chosen is shown in the pool box and given to every P-VOL. On Next the
 * chosen rows are stored under {@link SJctrCreatePairsSubWizard#KEY_SELECTED_PVOL_INFO} and the LU paths of
 * all LDEVs under {@link SJctrCreatePairsSubWizard#KEY_LDEV_LUPATHINFO}.
 */
public class SJctrSelectPrimaryVolsDC extends SJctrCreatePairsBaseDC {

	/**
	 * Screen ID handed to the base controller.
	 */
	private static final int DISP_ID = 17830661;

	public static final String KEY_SELOBJ = "COM_SELECTION_OBJECT";
	public static final String KEY_PTHGFILTER = "COM_PTHGFILTER";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_POOL = "COM_POOL";

	/** All rows, before filtering. */
	private List<SJctrPairLUPathTableKeyInfo> allRows = new ArrayList<SJctrPairLUPathTableKeyInfo>();
	/**
	 * LDEV index key to its LU paths. Replaced each time the page is built, and cached for the
	 * later pages.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>();

	public SJctrSelectPrimaryVolsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_SELOBJ, new SJctrSelectionObjectRadioDataModel());
		addDataObjectModel(KEY_PTHGFILTER, new SJctrPortHGFilterDataModel());
		addDataObjectModel(KEY_TABLE, new SJctrPrimaryVolsTableModel());
		addDataObjectModel(KEY_POOL, new SJctrPoolSelectionDataModel());
		SJctrMessageEventListener refresh = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshTable();
				setDirtyAll();
			}
		};
		addMessageEventListener(SJctrSelectionObjectRadioDataModel.CHGSELOBJ_MSG.CHG_SELOBJ, refresh);
		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, refresh);
		// the pool button opens the pool dialog of the copy type (Snapshot, or Thin Image: pool kind 8); the pool chosen
		// there is the pool of the new pairs
		addMessageEventListener(SJctrPoolSelectionDataModel.SELECTPOOL_MSG.SELECT_POOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Copy type 3 opens the pool dialog of pools of kind 8, any other copy type the
				// Snapshot pool dialog. The button is enabled only for copy types 2 and 3.
				addUpdateDisp(createDialog(getPairConfig().getCopyType() == 3 ? SJctrSelectDSPoolDialogDC.class
						: SJctrSelectQSPoolDialogDC.class, new HashMap<String, List<?>>()));
			}
		});
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Only a Map notify object can carry a pool choice. Any other exit leaves the pool
				// box and the rows as they were.
				if (event.getNofifyObject() instanceof Map) {
					selectPool((List<?>) ((Map<?, ?>) event.getNofifyObject()).get(SJctrSelectQSPoolDialogDC.KEY_SELECT_QSPOOL));
				}
			}
		});
	}

	/** Shows the pool chosen in the pool dialog and gives it to the P-VOLs of the table. */
	private void selectPool(List<?> chosen) {
		// An empty or missing choice keeps the pool chosen before.
		if (chosen == null || chosen.isEmpty()) {
			return;
		}
		// Only the first pool of the list is used.
		SJmoPoolNameInfo pool = (SJmoPoolNameInfo) chosen.get(0);
		((SJctrPoolSelectionDataModel) getDataObjectModel(KEY_POOL)).poolTextBoxSetting(false,
				getComUtility().getPoolUtility().toPoolNameDisplay(pool));
		// Every row gets the pool, including rows hidden by a filter. The pool also replaces one
		// that buildRows took from existing Thin Image pairs.
		for (SJctrPairLUPathTableKeyInfo row : allRows) {
			row.getPairInfo().setISVolPoolId(pool.getPoolId());
		}
		refreshTable();
		setDirtyAll();
	}

	private SJctrPairConfigInfo getPairConfig() {
		SJctrPairConfigInfo conf = cacheFirst(SJctrCreatePairsSubWizard.KEY_CREATEPAIR_CONFINFO, SJctrPairConfigInfo.class);
		// The pair configuration is put in the cache by the first page, so it missing is a logic
		// error.
		if (conf == null) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_LOGICALERR_CHK1).createException();
		}
		return conf;
	}

	@Override
	public boolean checkStartData() {
		// Called only for its exception.
		getPairConfig();
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrPairConfigInfo conf = getPairConfig();
		short cpType = conf.getCopyType();
		luPathMap = getLdevLUPathMap();
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>(1);
		luPathMapList.add(luPathMap);
		// The same one-element list is cached under the wizard key and under
		// SJctrGetLDEVLUPathInfo, so the table and the later pages read one map.
		putCache(SJctrCreatePairsSubWizard.KEY_LDEV_LUPATHINFO, luPathMapList);
		putCache(SJctrGetLDEVLUPathInfo.class, luPathMapList);

		allRows = buildRows(cacheList(SJctrCreatePairsSubWizard.KEY_PVOL_CZNDIDATE, SJctrCreatePairPVOLInfo.class), luPathMap);

		Map<Short, Set<Short>> portHGMap = portHostGroups(allRows);
		List<SJmoPortDetail> ports = cacheList(SJmoGetPortDetail.class, SJmoPortDetail.class);
		// Sorted once so that the radio model and the filter model list the ports in the same
		// order.
		Collections.sort(ports);
		((SJctrSelectionObjectRadioDataModel) getDataObjectModel(KEY_SELOBJ)).initSelectionObject(ports, portHGMap, false);
		((SJctrPortHGFilterDataModel) getDataObjectModel(KEY_PTHGFILTER)).initPortHGFilter(ports,
				cacheList(SJmoGetPortHostGroupInfo.class, SJmoPortHostGroupInfo.class),
				cacheList(SJmoGetPortIscsiTargetInfo.class, SJmoPortIscsiTargetInfo.class), portHGMap);

		SJctrPrimaryVolsTableModel table = (SJctrPrimaryVolsTableModel) getDataObjectModel(KEY_TABLE);
		table.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
		SJctrCreatePairUtility.setColumnVisible(table, SJctrPrimaryVolsTableModel.getinvisibleKeySet(cpType));

		SJctrPoolSelectionDataModel pool = (SJctrPoolSelectionDataModel) getDataObjectModel(KEY_POOL);
		// Building the page resets the pool box to its default.
		pool.poolTextBoxDefaultSetting();
		((SJctrSelectableDataModel) pool.getDataModel(SJctrPoolSelectionDataModel.KEY_POOL_BTN)).setEnable(cpType == 2 || cpType == 3);

		// Runs last, because it reads the selection and filter models set up above.
		refreshTable();
		return true;
	}

	/**
	 * One row per LU path of each candidate; a candidate without path gets one row without path. A
	 * candidate that is already the root of Thin Image pairs takes their pool (its new pairs join it).
	 */
	static List<SJctrPairLUPathTableKeyInfo> buildRows(List<SJctrCreatePairPVOLInfo> candidates,
			Map<Integer, List<SJmoPortLunDetail>> luPathMap) {
		List<SJctrPairLUPathTableKeyInfo> rows = new ArrayList<SJctrPairLUPathTableKeyInfo>();
		for (SJctrCreatePairPVOLInfo cand : candidates) {
			// All path rows of one candidate share this object, so a pool set on it shows on each
			// of them.
			SJmoLocalReplicationPairVolInfo pvol = toPairVolInfo(cand.getPVol());
			for (SJmoLocalReplicationPairVolInfo pair : cand.getPairList()) {
				// A pool is taken only while the P-VOL has none (negative ID). The first matching
				// pair sets it, and later pairs leave it alone.
				if (pvol.getISVolPoolId() < 0 && pair.isVolPos(8388608)) {
					pvol.setISVolPoolId(pair.getISVolPoolId());
				}
			}
			List<SJmoPortLunDetail> paths = luPathMap.get(SJctrReplicationUtility.getLdevIndexKey(cand.getPVol()));
			// A null and an empty path list both give one row with a null path.
			if (paths == null || paths.isEmpty()) {
				rows.add(new SJctrPairLUPathTableKeyInfo(pvol, null));
			} else {
				for (SJmoPortLunDetail path : paths) {
					rows.add(new SJctrPairLUPathTableKeyInfo(pvol, path));
				}
			}
		}
		return rows;
	}

	/** Port number to the host groups that have a candidate path. */
	public static Map<Short, Set<Short>> portHostGroups(List<SJctrPairLUPathTableKeyInfo> rows) {
		// The TreeMap and TreeSet keep ports and host groups in ascending order. A port is listed
		// only if some row has a path on it.
		Map<Short, Set<Short>> map = new TreeMap<Short, Set<Short>>();
		for (SJctrPairLUPathTableKeyInfo row : rows) {
			SJmoPortLunDetail path = row.getLUPathInfo();
			// Rows without a path add nothing.
			if (path == null) {
				continue;
			}
			Set<Short> hgs = map.get(path.getSPort());
			if (hgs == null) {
				hgs = new TreeSet<Short>();
				map.put(path.getSPort(), hgs);
			}
			hgs.add(path.getSHostGroup());
		}
		return map;
	}

	/** Shows the rows that match the port type and the port / host group filter. */
	private void refreshTable() {
		Map<Short, Set<Short>> typeMap = ((SJctrSelectionObjectRadioDataModel) getDataObjectModel(KEY_SELOBJ)).getPortHGMap();
		SJctrPortHGFilterDataModel filter = (SJctrPortHGFilterDataModel) getDataObjectModel(KEY_PTHGFILTER);
		List<SJctrPairLUPathTableKeyInfo> shown = filterRows(allRows, typeMap, filter.getPortFilter(), filter.getHGFilter());
		SJctrPrimaryVolsTableModel table = (SJctrPrimaryVolsTableModel) getDataObjectModel(KEY_TABLE);
		table.setTableKeyList(shown);
		// while the page is built the rows are made after the models are handed their data
		if (isConstruct()) {
			table.makeDataModel();
		}
	}

	public static List<SJctrPairLUPathTableKeyInfo> filterRows(List<SJctrPairLUPathTableKeyInfo> rows,
			Map<Short, Set<Short>> typeMap, short port, short hg) {
		List<SJctrPairLUPathTableKeyInfo> ret = new ArrayList<SJctrPairLUPathTableKeyInfo>();
		for (SJctrPairLUPathTableKeyInfo row : rows) {
			SJmoPortLunDetail path = row.getLUPathInfo();
			// Rows without a path pass every filter.
			if (path == null) {
				ret.add(row);
				continue;
			}
			// A null or empty type map means no port-type filter.
			if (typeMap != null && !typeMap.isEmpty() && !typeMap.containsKey(path.getSPort())) {
				continue;
			}
			// HG_ANY switches off the port filter or the host group filter on its own.
			if (port != SJctrPortHGFilterDataModel.HG_ANY && path.getSPort() != port) {
				continue;
			}
			if (hg != SJctrPortHGFilterDataModel.HG_ANY && path.getSHostGroup() != hg) {
				continue;
			}
			ret.add(row);
		}
		return ret;
	}

	/**
	 * Pool of a pair (by its pool ID), or null when the pair has no pool or the pool is unknown.
	 *
	 * @param pairVolInfo pair
	 * @return pool name information
	 */
	public SJmoPoolNameInfo getPairInfotoPoolName(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		// A negative pool ID means the pair has no pool.
		if (pairVolInfo == null || pairVolInfo.getISVolPoolId() < 0) {
			return null;
		}
		// Linear search of the cached pools. The first pool with the same ID wins.
		for (SJmoPoolNameInfo pool : cacheList(SJmoGetPoolNameInfo.class, SJmoPoolNameInfo.class)) {
			if (pool.getPoolId() == pairVolInfo.getISVolPoolId()) {
				return pool;
			}
		}
		return null;
	}

	@Override
	public boolean checkEndData() {
		SJctrPrimaryVolsTableModel table = (SJctrPrimaryVolsTableModel) getDataObjectModel(KEY_TABLE);
		List<?> selected = table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NO_SELECTDATA).createException();
		}
		// One entry per volume, even when several of its paths were chosen.
		List<SJctrPairLUPathTableKeyInfo> chosen = new ArrayList<SJctrPairLUPathTableKeyInfo>();
		// LDEV indexes already taken. The first selected row of each volume is kept, in selection
		// order.
		List<Integer> seen = new ArrayList<Integer>();
		for (Object o : selected) {
			if (o instanceof SJctrPairLUPathTableKeyInfo) {
				SJctrPairLUPathTableKeyInfo row = (SJctrPairLUPathTableKeyInfo) o;
				int idx = row.getPairInfo().getIndex();
				// Checked on every selected row, duplicates included. Rows of one volume share its
				// pool, so the result is the same.
				if (getPairConfig().getCopyType() == 3 && row.getPairInfo().getISVolPoolId() < 0) {
					throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NOTSELECT_POOL).createException();
				}
				if (!seen.contains(idx)) {
					seen.add(idx);
					chosen.add(row);
				}
			}
		}
		// The selection held no table rows at all.
		if (chosen.isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC__INVALID_SELECTDATA).createException();
		}
		putCache(SJctrCreatePairsSubWizard.KEY_SELECTED_PVOL_INFO, chosen);
		return true;
	}
}
