/*
 * Base controller for pages that pick journal volumes, keeping four lists: free candidates, the
 * journal's current volumes, volumes added on this page and volumes removed on this page. The
 * selected table shows current minus removed plus added. initVolumes rebuilds these lists from the
 * fetched LDEVs, all journals and the user's resource groups. The Add and Remove buttons move the
 * selected rows between the lists and redraw both tables. Subclasses read copies of the lists
 * through getAddedVolumes, getRemovedVolumes and getResultVolumes when they check their end data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEmulationTypeDef;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Common part of the pages that choose journal volumes ("Assign Journal Volumes", "Create
 * Journals"): the table of free volumes that can become journal volumes, the table of the
 * journal's volumes, and Add / Remove between them.
 * <p>
 * A free volume is an OPEN-V volume without LU path that the user may operate and that no journal
 * uses. Volumes already in the journal ("assigned") can be removed only when the subclass allows
 * it ({@link #isRemovable(SJmoLdevIndex)}).
 */
public abstract class SJctrJournalVolsSelectBaseDC extends SJctrWizardDataController {

	public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_LDEV_TABLE";
	public static final String KEY_SELECTED_TABLE = "COM_SELECTED_LDEV_TABLE";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_REMOVE = "COM_REMOVE";
	public static final String KEY_FOOTER = "COM_FOOTER";

	/**
	 * Free volumes that may become journal volumes; volumes taken out on this page are put back
	 * here.
	 */
	private final List<SJctrLDEVDetailWithJnlInfo> available = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
	/**
	 * The journal's volumes as loaded, in journal order; changed only by initVolumes.
	 */
	private final List<SJctrLDEVDetailWithJnlInfo> assigned = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
	/**
	 * Volumes taken from available that are not in the journal. A volume is never in both added
	 * and removed: addVolumes drops a removed volume from removed instead of adding it, and
	 * removeVolumes drops an added volume from added instead of adding it to removed.
	 */
	private final List<SJctrLDEVDetailWithJnlInfo> added = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
	/**
	 * Volumes from assigned that the user took out on this page.
	 */
	private final List<SJctrLDEVDetailWithJnlInfo> removed = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

	protected SJctrJournalVolsSelectBaseDC(int dispId) {
		super(dispId);
		SJctrAssignJournalVolsTableDataModel availableTable = new SJctrAssignJournalVolsTableDataModel();
		availableTable.setPaging(false);
		addDataObjectModel(KEY_AVAILABLE_TABLE, availableTable);
		SJctrAssignJournalVolsSelTableDataModel selectedTable = new SJctrAssignJournalVolsSelTableDataModel();
		selectedTable.setPaging(false);
		addDataObjectModel(KEY_SELECTED_TABLE, selectedTable);
		addDataObjectModel(KEY_ADD, button(true));
		addDataObjectModel(KEY_REMOVE, button(false));
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	/**
	 * One listener shape serves both buttons. An error thrown by addVolumes or removeVolumes skips
	 * setDirtyAll.
	 */
	private SJctrButtonDataModel button(final boolean add) {
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		b.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (add) {
					addVolumes();
				} else {
					removeVolumes();
				}
				setDirtyAll();
			}
		});
		return b;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Nine kinds, each wrapped with a null second argument and an empty search-term list.
		SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetLdevNicknameInfo(), new SJmoGetClprInfo(),
			new SJmoGetLdevLuseInfo(), new SJmoGetHDPRelation(), new SJmoGetPoolNameInfo(), new SJmoGetRSGgetAllRsgs(),
			new SJmoGetUniversalReplicatorJnlGrpMgr(), new SJmoGetSubsystemInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	/** Whether an assigned journal volume may be removed on this page. */
	protected abstract boolean isRemovable(SJmoLdevIndex ldev);

	/** LDEV indexes that count as used although no journal holds them yet (pending on this page). */
	protected Set<Integer> getExtraUsedVolumes() {
		return new HashSet<Integer>();
	}

	/** All journals, never null. */
	protected List<SJmoUniversalReplicatorJnlGrp> getAllJournals() {
		// A null manager, a null list or null entries give a shorter list rather than null.
		List<SJmoUniversalReplicatorJnlGrp> ret = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		SJmoUniversalReplicatorJnlGrpMgr mgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
		if (mgr != null && mgr.getJnlGroupList() != null) {
			for (SJmoUniversalReplicatorJnlGrp j : mgr.getJnlGroupList()) {
				if (j != null) {
					ret.add(j);
				}
			}
		}
		return ret;
	}

	/**
	 * Fills both tables.
	 *
	 * @param journal the journal whose volumes are shown as assigned (null for a new journal)
	 */
	protected void initVolumes(SJmoUniversalReplicatorJnlGrp journal) {
		// All four lists are cleared, so each call drops any pending Add or Remove.
		available.clear();
		assigned.clear();
		added.clear();
		removed.clear();
		List<SJmoLdevDetail> ldevs = SJctrReplicationUtility.getSJmoLdevDetail(this);
		if (ldevs == null) {
			ldevs = new ArrayList<SJmoLdevDetail>();
		}
		// Every volume of every journal counts as used, plus the subclass's extra set.
		Set<Integer> used = new HashSet<Integer>();
		for (SJmoUniversalReplicatorJnlGrp j : getAllJournals()) {
			for (SJmoLdevIndex v : j.getJnlVols()) {
				used.add(v.getIndex());
			}
		}
		used.addAll(getExtraUsedVolumes());
		List<SJmoRSGgetAllRsgs> rsgs = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
		// Without resource-group data both rsgUtil and enabled stay null, and the free-volume
		// check then skips the resource-group test.
		SJctrResourceGroupUtility rsgUtil = (rsgs == null || rsgs.isEmpty()) ? null
				: new SJctrResourceGroupUtility(getOwner(), rsgs.get(0));
		List<SJmoLdevIndex> enabled = (rsgUtil == null) ? null : SJctrReplicationUtility.getEnableResourceLdevList(rsgUtil);
		// Every non-null LDEV is indexed, not only the free ones, so the journal's own volumes can
		// be looked up below.
		Map<Integer, SJmoLdevDetail> byIndex = new HashMap<Integer, SJmoLdevDetail>();
		for (SJmoLdevDetail l : ldevs) {
			if (l == null) {
				continue;
			}
			byIndex.put(l.getIndex(), l);
			if (isFreeJournalVolumeCandidate(l, used, enabled)) {
				// -1 is the journal type of a free volume; removeVolumes resets added volumes to
				// the same value.
				available.add(new SJctrLDEVDetailWithJnlInfo(l, -1));
			}
		}
		if (journal != null) {
			List<SJmoLdevIndex> vols = journal.getJnlVols();
			// Position 0 gets the journal type and the others the reserve type. A volume missing
			// from the fetched LDEVs is skipped, but positions still follow the journal's list.
			for (int i = 0; i < vols.size(); i++) {
				SJmoLdevDetail l = byIndex.get(vols.get(i).getIndex());
				if (l != null) {
					assigned.add(new SJctrLDEVDetailWithJnlInfo(l, i == 0 ? SJctrRemoteReplicationUtility.JNL_VOL_TYPE_JOURNAL
							: SJctrRemoteReplicationUtility.JNL_VOL_TYPE_RESERVE));
				}
			}
		}
		// Only assigned volumes are tested; the set is handed to the selected table model.
		Set<SJmoLdevIndex> removable = new HashSet<SJmoLdevIndex>();
		for (SJctrLDEVDetailWithJnlInfo a : assigned) {
			if (isRemovable(a)) {
				removable.add(a);
			}
		}
		((SJctrAssignJournalVolsSelTableDataModel) getDataObjectModel(KEY_SELECTED_TABLE)).setRemovableLdev(removable);
		refreshTables();
	}

	/** OPEN-V, no LU path, not used by a journal, inside the user's resource groups. */
	static boolean isFreeJournalVolumeCandidate(SJmoLdevDetail l, Set<Integer> usedByJournals, List<SJmoLdevIndex> enabled) {
		// Only OPEN-V volumes with no LU path qualify.
		if (l.getIEmulationType() != SJctrEmulationTypeDef.EMU_OPEN_V || l.getILUPathNumber() > 0) {
			return false;
		}
		if (usedByJournals.contains(l.getIndex())) {
			return false;
		}
		// Collections.binarySearch needs enabled to be sorted in the natural order used for
		// comparison; a result of 0 or more means the LDEV is inside the user's resource groups.
		return enabled == null || Collections.binarySearch(enabled, l) >= 0;
	}

	protected void refreshTables() {
		SJctrAssignJournalVolsTableDataModel availableTable = (SJctrAssignJournalVolsTableDataModel) getDataObjectModel(KEY_AVAILABLE_TABLE);
		// the tables' columns read the screen's data (relations, pool names, CLPRs...) from the cache
		availableTable.setBasicDataMap(getProxy().getCacheMap());
		// Copies of the lists are passed, so changes to the internal lists do not reach the table
		// until the next refresh.
		availableTable.setBasicDataList(new ArrayList<SJctrLDEVDetailWithJnlInfo>(available));
		availableTable.makeDataModel();
		// Shown order: the assigned volumes still kept, then the added ones in the order they were
		// added.
		List<SJctrLDEVDetailWithJnlInfo> shown = new ArrayList<SJctrLDEVDetailWithJnlInfo>(assigned);
		shown.removeAll(removed);
		shown.addAll(added);
		SJctrAssignJournalVolsSelTableDataModel selectedTable = (SJctrAssignJournalVolsSelTableDataModel) getDataObjectModel(KEY_SELECTED_TABLE);
		selectedTable.setBasicDataMap(getProxy().getCacheMap());
		selectedTable.setBasicDataList(shown);
		selectedTable.makeDataModel();
	}

	private void addVolumes() {
		List<?> sel = ((SJctrAssignJournalVolsTableDataModel) getDataObjectModel(KEY_AVAILABLE_TABLE)).getSelectedRowData();
		if (sel == null || sel.isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		for (Object o : sel) {
			// available.remove returns false for a row already moved, so selecting it again does
			// not add it twice.
			if (o instanceof SJctrLDEVDetailWithJnlInfo && available.remove(o)) {
				SJctrLDEVDetailWithJnlInfo v = (SJctrLDEVDetailWithJnlInfo) o;
				// A volume removed earlier on this page goes back to assigned by leaving removed;
				// it keeps its original journal type.
				if (removed.remove(v)) {
					continue;
				}
				// The first volume of an otherwise empty result becomes the journal volume. For a
				// new journal with three rows selected, the first gets JNL_VOL_TYPE_JOURNAL and
				// the next two get JNL_VOL_TYPE_RESERVE.
				boolean first = assigned.size() - removed.size() + added.size() == 0;
				v.setJnlVol(first ? SJctrRemoteReplicationUtility.JNL_VOL_TYPE_JOURNAL : SJctrRemoteReplicationUtility.JNL_VOL_TYPE_RESERVE);
				added.add(v);
			}
		}
		refreshTables();
	}

	private void removeVolumes() {
		List<?> sel = ((SJctrAssignJournalVolsSelTableDataModel) getDataObjectModel(KEY_SELECTED_TABLE)).getSelectedRowData();
		if (sel == null || sel.isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		for (Object o : sel) {
			if (!(o instanceof SJctrLDEVDetailWithJnlInfo)) {
				continue;
			}
			SJctrLDEVDetailWithJnlInfo v = (SJctrLDEVDetailWithJnlInfo) o;
			// A volume added on this page goes back to available with type -1.
			if (added.remove(v)) {
				v.setJnlVol(-1);
				available.add(v);
			} else if (assigned.contains(v)) {
				// A volume the subclass does not allow to be removed raises 206121.
				if (!isRemovable(v)) {
					throw new SJctrError(210, 22, 206121).createException();
				}
				removed.add(v);
				available.add(v);
			}
		}
		refreshTables();
	}

	protected List<SJctrLDEVDetailWithJnlInfo> getAddedVolumes() {
		// Returns a copy, so callers cannot change the internal list.
		return new ArrayList<SJctrLDEVDetailWithJnlInfo>(added);
	}

	protected List<SJctrLDEVDetailWithJnlInfo> getRemovedVolumes() {
		return new ArrayList<SJctrLDEVDetailWithJnlInfo>(removed);
	}

	/** Volumes the journal will have after the change (assigned - removed + added). */
	protected List<SJctrLDEVDetailWithJnlInfo> getResultVolumes() {
		// A new list is built each call. With assigned {A, B}, removed {B} and added {C}, the
		// result is [A, C].
		List<SJctrLDEVDetailWithJnlInfo> ret = new ArrayList<SJctrLDEVDetailWithJnlInfo>(assigned);
		ret.removeAll(removed);
		ret.addAll(added);
		return ret;
	}
}
