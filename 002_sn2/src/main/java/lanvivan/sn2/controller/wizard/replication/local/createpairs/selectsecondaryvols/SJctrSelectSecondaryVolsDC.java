/*
 * Lets the user give every P-VOL chosen earlier in the wizard its required number of S-VOLs and
 * keeps the resulting pairs until the confirm step. checkConstructData reads the cached pair
 * config, the chosen P-VOL rows and the P-VOL candidates. From them it builds one slot per P-VOL,
 * holding its S-VOL candidates, its used mirror units and its assignment count, and a row list of
 * all candidate S-VOLs per LU path. The filter models, the capacity model and the Add and Remove
 * buttons send messages whose listeners change the added list and the slots, then redraw both
 * tables. checkEndData requires every slot to be full, and createConfirmData packs the added pairs
 * with the cached reference data for the confirm page.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairSVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsBaseDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPortHGFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrSnapshotSetInfoMgr;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols.SJctrSelectPrimaryVolsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Third page of the local replication "Create Pairs" wizard: choosing the secondary volumes.
 * <p>
 * Each P-VOL chosen on the second page needs as many S-VOLs as the pair configuration says. The
 * upper table lists the free volumes of the same size and emulation type (narrowed by capacity,
 * port type and port / host group); Add assigns the chosen volumes, in order, to the P-VOLs that
 * still need S-VOLs, giving each new pair the next free mirror unit. Remove takes pairs out of the
 * lower table again. For Thin Image the new pairs join the snapshot group named on the page (new
 * or existing). {@link #createConfirmData()} builds the data of the confirm page.
 */
public class SJctrSelectSecondaryVolsDC extends SJctrCreatePairsBaseDC {

	/** Messages of the page. */
	public enum SELECTSVOL_MSG implements SJctrNotifyState {
		/**
		 * CHG_LDEVCAP comes from the capacity model and CHG_SORTTYPE from the sort model; ADD_PAIR
		 * and REMOVE_PAIR are fired by the two button models built in button().
		 */
		CHG_LDEVCAP,
		CHG_SORTTYPE,
		ADD_PAIR,
		REMOVE_PAIR,
	}

	private static final int DISP_ID = 17830662;

	/**
	 * Keys under which the constructor registers each model; the rest of the class fetches the
	 * models again by these keys.
	 */
	public static final String KEY_SELOBJ = "COM_SELECTION_OBJECT";
	public static final String KEY_PTHGFILTER = "COM_PTHGFILTER";
	public static final String KEY_LDEVCAP = "COM_LDEVCAP";
	public static final String KEY_SVOL_TABLE = "COM_SVOL_TABLE";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_ADDED_TABLE = "COM_ADDED_TABLE";
	public static final String KEY_REMOVE = "COM_REMOVE";
	public static final String KEY_SORT = "COM_SORT";
	public static final String KEY_SNAPSHOTSET = "COM_SNAPSHOT_SET";

	/**
	 * Pair config stored by the previous page; its copy type, S-VOL count, first MU and copy pace
	 * drive the column setup, slot filling and the new pairs.
	 */
	private SJctrPairConfigInfo conf;
	/** The chosen P-VOLs, in page 2 order, with their S-VOL candidates. */
	private final Map<Integer, PVolSlot> slots = new LinkedHashMap<Integer, PVolSlot>();
	/** Every candidate S-VOL row (one per LU path). */
	private List<SJctrPairLUPathTableKeyInfo> svolRows = new ArrayList<SJctrPairLUPathTableKeyInfo>();
	/** Pairs added so far. */
	private final List<SJctrCreatePairInfo> added = new ArrayList<SJctrCreatePairInfo>();
	/**
	 * LU paths keyed by LDEV index key; it is used to build the S-VOL rows, by both tables and in
	 * the confirm data.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>();
	/**
	 * Snapshot group bookkeeping, set only for copy type 3 and null otherwise, so the add and
	 * remove code and createConfirmData test for it.
	 */
	private SJctrSnapshotSetInfoMgr snapshotSetMgr;

	/** One chosen P-VOL. */
	static final class PVolSlot {
		/**
		 * The P-VOL whose LDEV index keys this slot in the slots map.
		 */
		final SJmoLocalReplicationPairVolInfo pvol;
		/**
		 * All S-VOL candidates of this P-VOL, flattened from the candidate's per-group lists;
		 * findSlot accepts only volumes found here.
		 */
		final List<SJmoLdevDetail> candidates;
		/**
		 * Capacity list that each new pair of this P-VOL carries, and that the capacity model adds
		 * or removes on Add and Remove.
		 */
		final List<Long> capList;
		/**
		 * Mirror unit numbers already taken: it is seeded with the P-VOL's existing pairs and
		 * grows with each pair added, so nextMu skips all of them.
		 */
		final List<Short> usedMu = new ArrayList<Short>();
		/**
		 * Number of S-VOLs assigned on this page; findSlot stops filling at the configured S-VOL
		 * count and checkEndData requires exactly that count to be reached.
		 */
		int assigned;

		PVolSlot(SJmoLocalReplicationPairVolInfo pvol, List<SJmoLdevDetail> candidates, List<Long> capList) {
			this.pvol = pvol;
			this.candidates = candidates;
			this.capList = capList;
		}
	}

	public SJctrSelectSecondaryVolsDC() {
		super(DISP_ID);
		SJctrSelectionObjectComboDataModel selObj = new SJctrSelectionObjectComboDataModel();
		addDataObjectModel(KEY_SELOBJ, selObj);
		addDataObjectModel(KEY_PTHGFILTER, new SJctrPortHGFilterDataModel());
		SJctrLDEVCapacityDataModel ldevCap = new SJctrLDEVCapacityDataModel();
		ldevCap.initListener();
		addDataObjectModel(KEY_LDEVCAP, ldevCap);
		addDataObjectModel(KEY_SVOL_TABLE, new SJctrSecondaryVolsTableModel());
		// Clicking the button model fires ADD_PAIR, which reaches the listener registered below.
		addDataObjectModel(KEY_ADD, button(SELECTSVOL_MSG.ADD_PAIR));
		addDataObjectModel(KEY_ADDED_TABLE, new SJctrAddedPairsTableModel());
		addDataObjectModel(KEY_REMOVE, button(SELECTSVOL_MSG.REMOVE_PAIR));
		SJctrSortPairsDataModel sort = new SJctrSortPairsDataModel();
		sort.initListener();
		addDataObjectModel(KEY_SORT, sort);
		addDataObjectModel(KEY_SNAPSHOTSET, new SJctrSnapshotSetDataModel());

		// A change to the capacity, port type or port and host group filter redraws only the upper
		// table; the added pairs are left as they are.
		SJctrMessageEventListener refresh = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshSVolTable();
				setDirtyAll();
			}
		};
		addMessageEventListener(SELECTSVOL_MSG.CHG_LDEVCAP, refresh);
		addMessageEventListener(SJctrSelectionObjectComboDataModel.CHGSELOBJ_MSG.CHG_SELOBJ, refresh);
		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, refresh);
		// Sorting changes only the order of the added list; the redraw afterwards shows the new
		// order.
		addMessageEventListener(SELECTSVOL_MSG.CHG_SORTTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				sortAdded(((SJctrSortPairsDataModel) getDataObjectModel(KEY_SORT)).getComparatorList());
				refreshAddedTable();
				setDirtyAll();
			}
		});
		addMessageEventListener(SELECTSVOL_MSG.ADD_PAIR, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addPairs();
				setDirtyAll();
			}
		});
		addMessageEventListener(SELECTSVOL_MSG.REMOVE_PAIR, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				removePairs();
				setDirtyAll();
			}
		});
	}

	/**
	 * Wraps a button so that any selection event is turned into the given page message.
	 */
	private SJctrButtonDataModel button(final SELECTSVOL_MSG msg) {
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		b.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(msg);
			}
		});
		return b;
	}

	@Override
	public boolean checkStartData() {
		// Both a pair config and at least one chosen P-VOL row must be cached, because
		// checkConstructData dereferences the config without a null check.
		if (cacheFirst(SJctrCreatePairsSubWizard.KEY_CREATEPAIR_CONFINFO, SJctrPairConfigInfo.class) == null
				|| cacheList(SJctrCreatePairsSubWizard.KEY_SELECTED_PVOL_INFO, SJctrPairLUPathTableKeyInfo.class).isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_LOGICALERR_CHK1).createException();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// Every slot, the added list and the snapshot group state are rebuilt from the cache here,
		// so returning to the page discards the pairs added earlier.
		conf = cacheFirst(SJctrCreatePairsSubWizard.KEY_CREATEPAIR_CONFINFO, SJctrPairConfigInfo.class);
		short cpType = conf.getCopyType();
		luPathMap = getLdevLUPathMap();

		// P-VOL slots and their candidates.
		slots.clear();
		added.clear();
		// P-VOL candidates indexed by LDEV index for the lookups in the loop below.
		Map<Integer, SJctrCreatePairPVOLInfo> candByLdev = new HashMap<Integer, SJctrCreatePairPVOLInfo>();
		for (SJctrCreatePairPVOLInfo c : cacheList(SJctrCreatePairsSubWizard.KEY_PVOL_CZNDIDATE, SJctrCreatePairPVOLInfo.class)) {
			candByLdev.put(c.getIndex(), c);
		}
		List<SJmoLdevDetail> allCand = new ArrayList<SJmoLdevDetail>();
		List<SJctrCreatePairSVOLInfo> capInfo = new ArrayList<SJctrCreatePairSVOLInfo>();
		// One chosen row per P-VOL LU path. The slots map keys on the LDEV index, so it holds one
		// slot per P-VOL in the order the P-VOLs first appear.
		for (SJctrPairLUPathTableKeyInfo row : cacheList(SJctrCreatePairsSubWizard.KEY_SELECTED_PVOL_INFO, SJctrPairLUPathTableKeyInfo.class)) {
			SJmoLocalReplicationPairVolInfo pvol = row.getPairInfo();
			SJctrCreatePairPVOLInfo c = candByLdev.get(pvol.getIndex());
			List<SJmoLdevDetail> cands = new ArrayList<SJmoLdevDetail>();
			List<Long> caps = new ArrayList<Long>();
			PVolSlot slot;
			// A P-VOL without a candidate entry gets an empty slot; findSlot can never fill it, so
			// checkEndData rejects the page while the configured S-VOL count is positive.
			if (c != null) {
				for (List<SJmoLdevDetail> l : c.getSVolList()) {
					cands.addAll(l);
				}
				if (c.getLuseCapList() != null) {
					caps.addAll(c.getLuseCapList());
				}
				slot = new PVolSlot(pvol, cands, caps);
				// The mirror units of the P-VOL's existing pairs are reserved so that the new
				// pairs do not reuse them.
				for (SJmoLocalReplicationPairVolInfo p : c.getPairList()) {
					slot.usedMu.add(p.getSMuNum());
				}
			} else {
				slot = new PVolSlot(pvol, cands, caps);
			}
			slots.put(pvol.getIndex(), slot);
			for (SJmoLdevDetail s : cands) {
				// The shared S-VOL row list leaves out the P-VOL itself and any LDEV already
				// collected for another P-VOL.
				if (s.getIndex() != pvol.getIndex() && !containsLdev(allCand, s)) {
					allCand.add(s);
				}
			}
			// Capacity info per chosen row, each entry needing the configured S-VOL count; it
			// seeds the capacity filter model.
			capInfo.add(new SJctrCreatePairSVOLInfo(caps, new ArrayList<SJmoLocalReplicationPairVolInfo>(), conf.getSVOLNum(),
					new ArrayList<SJctrCreatePairInfo>()));
		}
		// Sorted through the volumes' natural order, so the upper table starts in that order.
		Collections.sort(allCand);
		// Each candidate becomes one row per LU path, or a single row with no path.
		svolRows = buildRows(allCand, luPathMap);

		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>(1);
		luPathMapList.add(luPathMap);

		// Ports and host groups found among the candidate rows; they limit the choices offered by
		// the selection object and port and host group filter models.
		Map<Short, Set<Short>> portHGMap = SJctrSelectPrimaryVolsDC.portHostGroups(svolRows);
		List<SJmoPortDetail> ports = cacheList(SJmoGetPortDetail.class, SJmoPortDetail.class);
		Collections.sort(ports);
		SJctrSelectionObjectComboDataModel selObj = (SJctrSelectionObjectComboDataModel) getDataObjectModel(KEY_SELOBJ);
		selObj.initGuidance(getComUtility());
		selObj.initSelectionObject(ports, portHGMap);
		((SJctrPortHGFilterDataModel) getDataObjectModel(KEY_PTHGFILTER)).initPortHGFilter(ports,
				cacheList(SJmoGetPortHostGroupInfo.class, SJmoPortHostGroupInfo.class),
				cacheList(SJmoGetPortIscsiTargetInfo.class, SJmoPortIscsiTargetInfo.class), portHGMap);
		((SJctrLDEVCapacityDataModel) getDataObjectModel(KEY_LDEVCAP)).initLDEVCapacity(capInfo);

		SJctrSecondaryVolsTableModel svolTable = (SJctrSecondaryVolsTableModel) getDataObjectModel(KEY_SVOL_TABLE);
		svolTable.initDispColumn(cpType);
		svolTable.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
		SJctrAddedPairsTableModel addedTable = (SJctrAddedPairsTableModel) getDataObjectModel(KEY_ADDED_TABLE);
		addedTable.initDispColumn(cpType);

		// Thin Image: snapshot groups.
		SJctrSnapshotSetDataModel ssModel = (SJctrSnapshotSetDataModel) getDataObjectModel(KEY_SNAPSHOTSET);
		// Cleared on each build, so a copy type other than 3 leaves no snapshot group state from
		// an earlier visit.
		snapshotSetMgr = null;
		if (cpType == 3) {
			SJmoSnapshotSetInfoMgr moMgr = cacheFirst(SJmoGetSnapshotSetInfoMgr.class, SJmoSnapshotSetInfoMgr.class);
			if (moMgr == null) {
				moMgr = new SJmoSnapshotSetInfoMgr(new SJmoSnapshotSetInfo[0]);
			}
			// Counts the existing pairs of every snapshot group id; pairs with a negative id are
			// not counted. For example, pairs with ids 2, 2 and -1 give {2=2}.
			Map<Integer, Integer> pairNum = new HashMap<Integer, Integer>();
			for (SJmoLocalReplicationPairVolInfo p : getAllPairs()) {
				int id = p.getISnapshotSetId();
				if (id >= 0) {
					Integer n = pairNum.get(id);
					pairNum.put(id, (n == null) ? 1 : n + 1);
				}
			}
			List<String> names = new ArrayList<String>();
			if (moMgr.getSnapshotSetInfoList() != null) {
				for (SJmoSnapshotSetInfo s : moMgr.getSnapshotSetInfoList()) {
					if (s != null) {
						names.add(s.getStrSnapshotSetName());
						// Groups that exist but have no pairs are entered with a count of 0, so
						// every listed group id has a count.
						if (!pairNum.containsKey(s.getISnapshotSetId())) {
							pairNum.put(s.getISnapshotSetId(), 0);
						}
					}
				}
			}
			snapshotSetMgr = new SJctrSnapshotSetInfoMgr(moMgr, pairNum);
			ssModel.initSnapshotSet(names);
		}

		// Builds both tables once all their models have their data.
		refreshSVolTable();
		refreshAddedTable();
		return true;
	}

	/**
	 * Compares volumes by LDEV index only, so volumes or pairs whose index is the same are treated
	 * as the same.
	 */
	private static boolean containsLdev(List<? extends SJmoLdevIndex> list, SJmoLdevIndex ldev) {
		for (SJmoLdevIndex l : list) {
			if (l.getIndex() == ldev.getIndex()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A volume with no LU path still gets one row, with a null path, so it stays selectable.
	 */
	static List<SJctrPairLUPathTableKeyInfo> buildRows(List<SJmoLdevDetail> ldevs, Map<Integer, List<SJmoPortLunDetail>> luPathMap) {
		List<SJctrPairLUPathTableKeyInfo> rows = new ArrayList<SJctrPairLUPathTableKeyInfo>();
		for (SJmoLdevDetail ldev : ldevs) {
			SJmoLocalReplicationPairVolInfo info = toPairVolInfo(ldev);
			List<SJmoPortLunDetail> paths = luPathMap.get(SJctrReplicationUtility.getLdevIndexKey(ldev));
			if (paths == null || paths.isEmpty()) {
				rows.add(new SJctrPairLUPathTableKeyInfo(info, null));
			} else {
				for (SJmoPortLunDetail path : paths) {
					rows.add(new SJctrPairLUPathTableKeyInfo(info, path));
				}
			}
		}
		return rows;
	}

	/** Whether an S-VOL is already used by an added pair. */
	private boolean isAdded(int ldevIndex) {
		// Pairs are keyed by their S-VOL index, because addPairs sets each pair's LDEV index to
		// its S-VOL.
		for (SJctrCreatePairInfo p : added) {
			if (p.getIndex() == ldevIndex) {
				return true;
			}
		}
		return false;
	}

	/** Capacity (LBA size) of an LDEV, or -1. */
	private long capacityOf(int ldevIndex) {
		// The LBA size is looked up in the slot candidates, which are the same LDEV details the
		// S-VOL rows were built from.
		for (PVolSlot slot : slots.values()) {
			for (SJmoLdevDetail l : slot.candidates) {
				if (l.getIndex() == ldevIndex) {
					return l.getLLDEVLBASize();
				}
			}
		}
		return -1;
	}

	private void refreshSVolTable() {
		SJctrLDEVCapacityDataModel ldevCap = (SJctrLDEVCapacityDataModel) getDataObjectModel(KEY_LDEVCAP);
		// A null selection or the all-capacities entry leaves caps null, and then no capacity
		// filter is applied.
		String capSel = ldevCap.getSelection();
		List<List<Long>> caps = null;
		if (capSel != null && !SJctrLDEVCapacityDataModel.ALL_NAME.equals(capSel)) {
			caps = ldevCap.getCapacityList(capSel);
		}
		Map<Short, Set<Short>> typeMap = ((SJctrSelectionObjectComboDataModel) getDataObjectModel(KEY_SELOBJ)).getPortHGMap();
		SJctrPortHGFilterDataModel filter = (SJctrPortHGFilterDataModel) getDataObjectModel(KEY_PTHGFILTER);
		List<SJctrPairLUPathTableKeyInfo> shown = new ArrayList<SJctrPairLUPathTableKeyInfo>();
		// Port type and port and host group filtering first, then S-VOLs already in an added pair
		// are hidden, then the capacity filter is applied.
		for (SJctrPairLUPathTableKeyInfo row : SJctrSelectPrimaryVolsDC.filterRows(svolRows, typeMap,
				filter.getPortFilter(), filter.getHGFilter())) {
			int idx = row.getPairInfo().getIndex();
			if (isAdded(idx)) {
				continue;
			}
			if (caps != null && !matchesCapacity(capacityOf(idx), caps)) {
				continue;
			}
			shown.add(row);
		}
		SJctrSecondaryVolsTableModel table = (SJctrSecondaryVolsTableModel) getDataObjectModel(KEY_SVOL_TABLE);
		// The table gets only the visible rows; it builds them right away only while the page is
		// being constructed.
		table.setTableKeyList(shown);
		// while the page is built the rows are made after the models are handed their data
		if (isConstruct()) {
			table.makeDataModel();
		}
	}

	/**
	 * Only single-element capacity lists can match. For example, a volume of 2097152 blocks
	 * matches [[2097152], [1024, 1024]] through the first entry; the two-element entry is never
	 * compared.
	 */
	static boolean matchesCapacity(long capacity, List<List<Long>> caps) {
		for (List<Long> c : caps) {
			if (c != null && c.size() == 1 && c.get(0).longValue() == capacity) {
				return true;
			}
		}
		return false;
	}

	private void refreshAddedTable() {
		SJctrAddedPairsTableModel table = (SJctrAddedPairsTableModel) getDataObjectModel(KEY_ADDED_TABLE);
		// A copy is passed, so a later sort or removal on the added list does not change the
		// table's data until the next refresh.
		table.setBasicDataList(new ArrayList<SJctrCreatePairInfo>(added));
		// the LU paths its columns read, again: the page's model data, handed after checkConstructData, replaces the table's
		table.setBasicData(SJctrGetLDEVLUPathInfo.class, Collections.singletonList(luPathMap));
		if (isConstruct()) {
			table.makeDataModel();
		}
	}

	/** Next mirror unit of a P-VOL, starting at the configured first MU. */
	static short nextMu(List<Short> used, short start) {
		// A negative first MU starts the search at 0. With used [0, 1, 3], start 0 gives 2; once 2
		// is also used, the next call gives 4.
		short mu = (start < 0) ? 0 : start;
		while (used.contains(mu)) {
			mu++;
		}
		return mu;
	}

	/** Assigns the chosen S-VOLs to the P-VOLs that still need S-VOLs. */
	private void addPairs() {
		SJctrSecondaryVolsTableModel table = (SJctrSecondaryVolsTableModel) getDataObjectModel(KEY_SVOL_TABLE);
		// Rows selected in the upper table; with nothing selected the action fails before any
		// state changes.
		List<?> selected = table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NO_SELECTDATA).createException();
		}
		String ssName = null;
		// For copy type 3 the target snapshot group is checked before any S-VOL is assigned. A new
		// name must be valid and not in use; an existing name must be valid.
		if (conf.getCopyType() == 3) {
			SJctrSnapshotSetDataModel ssModel = (SJctrSnapshotSetDataModel) getDataObjectModel(KEY_SNAPSHOTSET);
			ssName = ssModel.isSelectNew() ? ssModel.getNewName() : ssModel.getExistName();
			if (ssName == null || !SJctrCreatePairUtility.isValidSnapshotName(ssName)) {
				throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_MSG_INVALID_SSSET_NAME).createException();
			}
			if (ssModel.isSelectNew() && ssModel.containsName(ssName)) {
				throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_MSG_INPUT_EXIST_NAME).createException();
			}
		}
		SJctrLDEVCapacityDataModel ldevCap = (SJctrLDEVCapacityDataModel) getDataObjectModel(KEY_LDEVCAP);
		List<SJctrCreatePairInfo> newPairs = new ArrayList<SJctrCreatePairInfo>();
		// Objects that are not S-VOL rows are skipped, as are S-VOLs already added and the second
		// row of an S-VOL selected through several LU paths.
		for (Object o : selected) {
			if (!(o instanceof SJctrPairLUPathTableKeyInfo)) {
				continue;
			}
			SJmoLocalReplicationPairVolInfo svol = ((SJctrPairLUPathTableKeyInfo) o).getPairInfo();
			if (isAdded(svol.getIndex()) || containsLdev(newPairs, svol)) {
				continue;
			}
			PVolSlot slot = findSlot(svol);
			// No P-VOL has room for this S-VOL. Every slot change made in this click is undone and
			// nothing is added; for example, with two P-VOLs that each need 2 S-VOLs, a fifth
			// selected volume undoes the other four.
			if (slot == null) {
				releaseSlots(newPairs);
				throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_SVOL_SELECT_OVER).createException();
			}
			SJctrCreatePairInfo pair = new SJctrCreatePairInfo(slot.pvol, slot.pvol, (short) -1, slot.capList);
			// The pair carries the S-VOL's LDEV index, which isAdded, containsLdev and the tables
			// rely on, and the P-VOL's index in pvolIdx, which releaseSlots and removePairs use to
			// find the slot.
			pair.setLdevIndex(svol.getSLdkc(), svol.getSCu(), svol.getSLdev());
			SJmoLdevIndex pvolIdx = new SJmoLdevIndex();
			pvolIdx.setLdevIndex(slot.pvol.getSLdkc(), slot.pvol.getSCu(), slot.pvol.getSLdev());
			pair.setPVolIndex(pvolIdx);
			// Volume position of the new S-VOL; the confirm page's LU path columns skip rows left at -1 (every bit on).
			pair.setIPairVolPos(SJctrCreatePairUtility.getPairSVolBit(conf.getCopyType()));
			// Each pair takes the lowest free MU of its P-VOL at or above the configured first MU,
			// and reserves it right away so that the next S-VOL of the same P-VOL gets a different
			// one.
			short mu = nextMu(slot.usedMu, conf.getStartMU_L1());
			slot.usedMu.add(mu);
			pair.setSMuNum(mu);
			pair.setSCopyPace(conf.getCopyPace());
			pair.setISVolPoolId(slot.pvol.getISVolPoolId());
			slot.assigned++;
			newPairs.add(pair);
		}
		// The new pairs join the named snapshot group; a non-zero result is used as the error code
		// after the slots are rolled back.
		if (ssName != null && !newPairs.isEmpty()) {
			int err = snapshotSetMgr.addSnapshotSetPair(ssName, newPairs);
			if (err != 0) {
				releaseSlots(newPairs);
				throw new SJctrError(209, 22, err).createException();
			}
		}
		// The capacity model is updated only after every check has passed, so a failed click
		// leaves it untouched.
		for (SJctrCreatePairInfo p : newPairs) {
			ldevCap.addSVOL(p.getLuseCapList());
		}
		ldevCap.refLDEVCapacity();
		added.addAll(newPairs);
		// The upper table is redrawn after added grows, so the new S-VOLs drop out of it through
		// isAdded.
		refreshSVolTable();
		refreshAddedTable();
		setFinishChangeCheck(true);
	}

	/** Gives the P-VOL slots back what the pairs not added took: one assignment and the MU number each. */
	private void releaseSlots(List<SJctrCreatePairInfo> newPairs) {
		for (SJctrCreatePairInfo p : newPairs) {
			PVolSlot slot = slots.get(p.getPVolIndex().getIndex());
			slot.assigned--;
			// Short.valueOf makes this List.remove(Object), which removes the MU value; a plain
			// short would widen to int and call remove(int) by position.
			slot.usedMu.remove(Short.valueOf(p.getSMuNum()));
		}
	}

	/** First P-VOL that still needs an S-VOL and accepts this volume. */
	private PVolSlot findSlot(SJmoLdevIndex svol) {
		// Slots are tried in page order, so S-VOLs fill the first P-VOL that still needs one
		// before later P-VOLs.
		for (PVolSlot slot : slots.values()) {
			// Full slots are skipped, and so is the P-VOL itself, so that a volume is never paired
			// with itself.
			if (slot.assigned >= conf.getSVOLNum() || slot.pvol.getIndex() == svol.getIndex()) {
				continue;
			}
			if (containsLdev(slot.candidates, svol)) {
				return slot;
			}
		}
		return null;
	}

	private void removePairs() {
		SJctrAddedPairsTableModel table = (SJctrAddedPairsTableModel) getDataObjectModel(KEY_ADDED_TABLE);
		List<?> selected = table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NO_SELECTDATA).createException();
		}
		SJctrLDEVCapacityDataModel ldevCap = (SJctrLDEVCapacityDataModel) getDataObjectModel(KEY_LDEVCAP);
		List<SJctrCreatePairInfo> removed = new ArrayList<SJctrCreatePairInfo>();
		for (Object o : selected) {
			// Only pairs actually found in the added list are undone, which keeps a repeated or
			// foreign selection from changing the slot counts twice.
			if (o instanceof SJctrCreatePairInfo && added.remove(o)) {
				SJctrCreatePairInfo p = (SJctrCreatePairInfo) o;
				PVolSlot slot = slots.get(p.getPVolIndex().getIndex());
				if (slot != null) {
					slot.assigned--;
					// As in releaseSlots, the boxed value removes the MU number rather than an
					// element at that position.
					slot.usedMu.remove(Short.valueOf(p.getSMuNum()));
				}
				ldevCap.removeSVOL(p.getLuseCapList());
				removed.add(p);
			}
		}
		// Removed pairs are also taken out of their snapshot group, which only exists for copy
		// type 3.
		if (snapshotSetMgr != null && !removed.isEmpty()) {
			snapshotSetMgr.removeSnapshotSetPair(removed);
		}
		ldevCap.refLDEVCapacity();
		refreshSVolTable();
		refreshAddedTable();
		setFinishChangeCheck(true);
	}

	private void sortAdded(final List<Comparator<Object>> cmps) {
		// Comparators are applied in order, and the first non-zero result decides. With an empty
		// list every pair compares equal, and Collections.sort, being stable, keeps the current
		// order.
		Collections.sort(added, new Comparator<Object>() {
			@Override
			public int compare(Object a, Object b) {
				for (Comparator<Object> c : cmps) {
					int r = c.compare(a, b);
					if (r != 0) {
						return r;
					}
				}
				return 0;
			}
		});
	}

	@Override
	public boolean checkEndData() {
		// At least one pair must have been added.
		if (added.isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NOT_SETROW).createException();
		}
		// Each P-VOL needs exactly the configured number of S-VOLs; a P-VOL that is partly filled
		// blocks the page.
		for (PVolSlot slot : slots.values()) {
			if (slot.assigned < conf.getSVOLNum()) {
				throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NOTENOUGH_SVOLNUM).createException();
			}
		}
		// A copy is cached, so later Add or Remove clicks on this page do not change the stored
		// list.
		putCache(SJctrCreatePairsSubWizard.KEY_ADDED_PAIRINFO, new ArrayList<SJctrCreatePairInfo>(added));
		return true;
	}

	/**
	 * Builds the confirm data (pairs to create, pair configuration and the model data the confirm
	 * table reads) and puts it in the cache under
	 * {@link SJctrCreatePairsSubWizard#KEY_CREATEPAIRS_CONFIRMDATA}.
	 *
	 * @return confirm data
	 */
	public SJctrCreatePairConfirmData createConfirmData() {
		SJctrCreatePairConfirmData data = new SJctrCreatePairConfirmData();
		data.setCreatePairInfo(new ArrayList<SJctrCreatePairInfo>(added));
		List<SJctrPairConfigInfo> confList = new ArrayList<SJctrPairConfigInfo>(1);
		confList.add(conf);
		data.setPairConfigInfo(confList);
		data.setLdevDetailInfo(getLdevDetails());
		data.setLdevNameInfo(cacheList(SJmoGetLdevNicknameInfo.class, SJmoLdevNicknameInfo.class));
		data.setPoolNameInfo(cacheList(SJmoGetPoolNameInfo.class, SJmoPoolNameInfo.class));
		data.setClprInfo(cacheList(SJmoGetClprInfo.class, SJmoClprInfo.class));
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>(1);
		luPathMapList.add(luPathMap);
		data.setLdevLUPathInfo(luPathMapList);
		data.setPortDetailInfo(cacheList(SJmoGetPortDetail.class, SJmoPortDetail.class));
		data.setPortHGInfo(cacheList(SJmoGetPortHostGroupInfo.class, SJmoPortHostGroupInfo.class));
		data.setPortIscsiTargetInfo(cacheList(SJmoGetPortIscsiTargetInfo.class, SJmoPortIscsiTargetInfo.class));
		// Only the snapshot group differences from the manager go to the confirm page; an empty
		// list is used when no manager was built.
		data.setSnapshotSetInfo(snapshotSetMgr == null ? new ArrayList<SJmoSnapshotSetInfo>()
				: snapshotSetMgr.getDiffSnapshotSetInfoList());
		data.setHDPRelationInfo(cacheList(SJmoGetHDPRelation.class, SJmoHDPRelation.class));
		List<SJctrCreatePairConfirmData> list = new ArrayList<SJctrCreatePairConfirmData>(1);
		list.add(data);
		// The confirm data is cached as a one-element list as well as returned.
		putCache(SJctrCreatePairsSubWizard.KEY_CREATEPAIRS_CONFIRMDATA, list);
		return data;
	}
}
