/*
 * Input page that changes the volumes of one existing journal through the shared volume selection
 * base. checkStartData requires the cache to hold a journal object. checkConstructData re-resolves
 * the journal against the current manager data, shows it in a one-row table, and calls initVolumes
 * so the base fills both volume tables. isRemovable keeps the journal's first volume fixed.
 * checkEndData requires at least one change and a non-empty result, then caches the confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Input page of the "Assign Journal Volumes" wizard: adds free volumes to, or removes reserve
 * volumes from, the journal chosen on the parent screen (cache {@code KEY_SELECTED_JOURNAL}).
 * The first journal volume (the one that holds the journal data) cannot be removed.
 */
public class SJctrAssignJournalVolsDC extends SJctrJournalVolsSelectBaseDC {

	private static final int DISP_ID = 17831210;
	private static final String KEY_SELECTED_JOURNAL = "KEY_SELECTED_JOURNAL";
	public static final String KEY_JOURNAL_TABLE = "COM_JOURNAL_TABLE";

	/**
	 * Read by isRemovable, which initVolumes calls, so it is set before initVolumes runs.
	 */
	private SJmoUniversalReplicatorJnlGrp journal;

	public SJctrAssignJournalVolsDC() {
		super(DISP_ID);
		SJctrJournalIdTableDataModel jnlTable = new SJctrJournalIdTableDataModel();
		jnlTable.setPaging(false);
		addDataObjectModel(KEY_JOURNAL_TABLE, jnlTable);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrAssignJournalVolsSubWizard.TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> list = getProxy().getCache(KEY_SELECTED_JOURNAL);
		if (list == null || list.isEmpty() || !(list.get(0) instanceof SJmoUniversalReplicatorJnlGrp)) {
			logUty.putlog("checkStartData", "Inherited journal is missing.");
			throw new SJctrError(210, 22, 107001).createException();
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		try {
			List<SJmoUniversalReplicatorJnlGrp> found = SJctrRemoteReplicationUtility.checkAndGetExistJournalInfo(
					(List<SJmoUniversalReplicatorJnlGrp>) getProxy().getCache(KEY_SELECTED_JOURNAL),
					SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this));
			// Error 106201 is raised when the check returns no matching journal.
			if (found.isEmpty()) {
				throw new SJctrError(210, 22, 106201).createException();
			}
			journal = found.get(0);
			List<SJmoUniversalReplicatorJnlGrp> one = new ArrayList<SJmoUniversalReplicatorJnlGrp>(1);
			one.add(journal);
			SJctrJournalIdTableDataModel jnlTable = (SJctrJournalIdTableDataModel) getDataObjectModel(KEY_JOURNAL_TABLE);
			jnlTable.setBasicDataList(one);
			jnlTable.makeDataModel();
			initVolumes(journal);
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		return true;
	}

	/** Reserve volumes can be removed; the first (journal) volume cannot. */
	@Override
	protected boolean isRemovable(SJmoLdevIndex ldev) {
		// With no journal yet, or no volumes, nothing can be removed.
		if (journal == null || journal.getJnlVols().isEmpty()) {
			return false;
		}
		// Compares by LDEV index. For journal volumes with indexes 10 and 11, volume 10 is kept
		// and volume 11 may be removed.
		return journal.getJnlVols().get(0).getIndex() != ldev.getIndex();
	}

	@Override
	public boolean checkEndData() {
		// Error 105225 is raised when nothing was added or removed.
		if (getAddedVolumes().isEmpty() && getRemovedVolumes().isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		// Error 206121 is raised when the journal would be left without volumes.
		if (getResultVolumes().isEmpty()) {
			throw new SJctrError(210, 22, 206121).createException();
		}
		List<SJmoUniversalReplicatorJnlGrp> one = new ArrayList<SJmoUniversalReplicatorJnlGrp>(1);
		one.add(journal);
		SJctrAssignJournalVolsConfirmData data = new SJctrAssignJournalVolsConfirmData();
		data.setJnlgInfo(one);
		data.setAddJnlVolInfo(getAddedVolumes());
		data.setRemoveJnlVolInfo(getRemovedVolumes());
		data.setNeedData(this);
		List<SJctrAssignJournalVolsConfirmData> list = new ArrayList<SJctrAssignJournalVolsConfirmData>(1);
		list.add(data);
		putCache(SJctrAssignJournalVolsConfirmData.class, list);
		return true;
	}
}
