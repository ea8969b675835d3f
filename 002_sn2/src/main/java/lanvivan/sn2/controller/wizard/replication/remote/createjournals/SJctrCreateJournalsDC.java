/*
 * Lets the user build a list of new journals one at a time and hands that list to the confirm
 * step. Each Add takes the selected free journal ID, the volumes chosen in the base class's tables
 * and the overflow-watch value, and turns them into one pending journal. Remove drops the selected
 * rows. Both actions then rebuild the ID list, the volume tables and the pending table through
 * refreshAll. checkConstructData resets the page, and checkEndData puts a copy of the list in the
 * cache for the confirm page.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrJournalVolsSelectBaseDC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Input page of the "Create Journals" wizard.
 * <p>
 * For each new journal the user picks a free journal ID, its journal volumes (upper tables) and
 * the data overflow watch time, then presses "Add" to put the journal in the list of journals to
 * create; "Remove" takes journals out of the list again. On Finish the list is stored as
 * {@link SJctrCreateJournalsConfirmData}.
 */
public class SJctrCreateJournalsDC extends SJctrJournalVolsSelectBaseDC {

	private static final int DISP_ID = 17831220;

	public static final String KEY_JOURNAL_ID = "COM_JOURNAL_ID";
	public static final String KEY_DATA_OVERFLOW_WATCH = "COM_DATA_OVERFLOW_WATCH";
	public static final String KEY_ADD_JOURNAL = "COM_ADD_JOURNAL";
	public static final String KEY_REMOVE_JOURNAL = "COM_REMOVE_JOURNAL";
	public static final String KEY_JOURNALS_TABLE = "COM_SELECTED_JOURNALS_TABLE";

	/** Journal IDs 000-0FF. */
	private static final int MAX_JOURNAL_ID = 255;
	/** Data overflow watch, seconds. */
	private static final int DEFAULT_OVERFLOW_WATCH = 60;
	private static final int MAX_OVERFLOW_WATCH = 600;

	/**
	 * Pending journals, owned by this page. The list is emptied on every construct, read by
	 * getExtraUsedVolumes and refreshJournalIds, and copied before it is shown or cached, so those
	 * copies do not change when the list is edited later.
	 */
	private final List<SJmoUniversalReplicatorJnlGrp> journals = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	public SJctrCreateJournalsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_JOURNAL_ID, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_DATA_OVERFLOW_WATCH, new SJctrTextBoxDataModel());
		SJctrCreateJournalsSelectedTableModel table = new SJctrCreateJournalsSelectedTableModel();
		table.setPaging(false);
		addDataObjectModel(KEY_JOURNALS_TABLE, table);
		// The same factory wires both buttons; the flag picks Add (true) or Remove (false).
		addDataObjectModel(KEY_ADD_JOURNAL, button(true));
		addDataObjectModel(KEY_REMOVE_JOURNAL, button(false));
	}

	/**
	 * If addJournal or removeJournals throws its SJctrError exception, setDirtyAll is skipped,
	 * because the throw leaves the listener first.
	 */
	private SJctrButtonDataModel button(final boolean add) {
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		b.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (add) {
					addJournal();
				} else {
					removeJournals();
				}
				setDirtyAll();
			}
		});
		return b;
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrCreateJournalsSubWizard.TITLE);
	}

	@Override
	protected boolean isRemovable(SJmoLdevIndex ldev) {
		// On this page every volume counts as removable.
		return true;
	}

	@Override
	protected Set<Integer> getExtraUsedVolumes() {
		// Collects the index of every volume already placed in a pending journal. Because this is
		// a set, a volume listed twice is reported once.
		Set<Integer> ret = new HashSet<Integer>();
		for (SJmoUniversalReplicatorJnlGrp j : journals) {
			for (SJmoLdevIndex v : j.getJnlVols()) {
				ret.add(v.getIndex());
			}
		}
		return ret;
	}

	@Override
	public boolean checkConstructData() {
		// Re-entering the page starts from an empty list, a watch value of 60 and the limits
		// 0..600, then rebuilds every model from that state.
		journals.clear();
		SJctrTextBoxDataModel watch = (SJctrTextBoxDataModel) getDataObjectModel(KEY_DATA_OVERFLOW_WATCH);
		watch.setValue(String.valueOf(DEFAULT_OVERFLOW_WATCH));
		watch.setMin("0");
		watch.setMax(String.valueOf(MAX_OVERFLOW_WATCH));
		refreshAll();
		return true;
	}

	/** Journal IDs not used by an existing or pending journal. */
	private void refreshJournalIds() {
		// A journal ID counts as used when it belongs to a journal returned by getAllJournals or
		// to a pending journal here.
		Set<Integer> used = new HashSet<Integer>();
		for (SJmoUniversalReplicatorJnlGrp j : getAllJournals()) {
			used.add(j.getIJnlGroupId());
		}
		for (SJmoUniversalReplicatorJnlGrp j : journals) {
			used.add(j.getIJnlGroupId());
		}
		SJctrComboBoxDataModel ids = (SJctrComboBoxDataModel) getDataObjectModel(KEY_JOURNAL_ID);
		ids.removeAllItems();
		// Only IDs 0..255 that are not used become combo items. The key is the decimal string and
		// the label comes from toHexString. Example: with 0 and 1 used, the first item and the
		// preselected one is 2.
		for (int id = 0; id <= MAX_JOURNAL_ID; id++) {
			if (!used.contains(id)) {
				ids.addItem(String.valueOf(id), SJctrComUtility.toHexString(id, 3, true));
			}
		}
		// When all 256 IDs are taken, the combo stays empty with nothing selected; addJournal then
		// rejects any ID below zero.
		if (ids.getItemMap().size() > 0) {
			ids.setSelectedIndex(0);
		}
	}

	private void refreshAll() {
		refreshJournalIds();
		initVolumes(null);
		SJctrCreateJournalsSelectedTableModel table = (SJctrCreateJournalsSelectedTableModel) getDataObjectModel(KEY_JOURNALS_TABLE);
		Map<String, List<?>> data = new HashMap<String, List<?>>();
		SJctrRemoteReplicationUtility.setNeedDataForJnlGrpProperty(data, this);
		table.setBasicDataMap(data);
		// The table gets a copy, so later edits to journals only show up after the next
		// refreshAll.
		table.setBasicDataList(new ArrayList<SJmoUniversalReplicatorJnlGrp>(journals));
		table.makeDataModel();
	}

	private int overflowWatch() {
		// Any parse or range failure ends as the same SJctrError: a null value (from trim), text
		// that is not a number, or a value outside 0..600. Example: " 90 " gives 90, while "601"
		// and "abc" both fail.
		String v = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_DATA_OVERFLOW_WATCH)).getValue();
		try {
			int i = Integer.parseInt(v.trim());
			// An out-of-range value is turned into a NumberFormatException so the single catch
			// handles it.
			if (i < 0 || i > MAX_OVERFLOW_WATCH) {
				throw new NumberFormatException();
			}
			return i;
		} catch (RuntimeException e) {
			throw new SJctrError(210, 22, 105223).createException();
		}
	}

	/** Builds a journal from the chosen ID, volumes and options and adds it to the list. */
	private void addJournal() {
		int id = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel(KEY_JOURNAL_ID));
		// The checks run in this order: ID, then volumes, then the watch value. Any failure leaves
		// journals unchanged.
		if (id < 0) {
			throw new SJctrError(210, 22, 206120).createException();
		}
		List<SJctrLDEVDetailWithJnlInfo> vols = getResultVolumes();
		if (vols.isEmpty()) {
			throw new SJctrError(210, 22, 206121).createException();
		}
		journals.add(newJournal(id, vols, overflowWatch()));
		refreshAll();
	}

	/** A new open-system journal with the given ID, volumes and data overflow watch. */
	static SJmoUniversalReplicatorJnlGrp newJournal(int id, List<? extends SJmoLdevIndex> vols, int overflowWatch) {
		// Each volume is copied into a new SJmoLdevIndex that holds only its LDKC, CU and LDEV, so
		// the journal keeps no reference to the table rows. All other settings are fixed values.
		SJmoUniversalReplicatorJnlGrp j = new SJmoUniversalReplicatorJnlGrp();
		j.setIJnlGroupId(id);
		ArrayList<SJmoLdevIndex> list = new ArrayList<SJmoLdevIndex>();
		for (SJmoLdevIndex v : vols) {
			SJmoLdevIndex idx = new SJmoLdevIndex();
			idx.setLdevIndex(v.getSLdkc(), v.getSCu(), v.getSLdev());
			list.add(idx);
		}
		j.setJnlVols(list);
		j.setDataVolEmu("OPEN-V");
		j.setDataOverFlowWatch(overflowWatch);
		j.setTimerKind(1);
		j.setIoDelay(0);
		j.setActionMode(0);
		j.setLdkc(0);
		j.setIsite(0);
		j.setOwner((byte) 0);
		return j;
	}

	private void removeJournals() {
		// Rows are removed by equals from the pending list; the table was filled from a copy of
		// that list.
		List<?> sel = ((SJctrCreateJournalsSelectedTableModel) getDataObjectModel(KEY_JOURNALS_TABLE)).getSelectedRowData();
		if (sel == null || sel.isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		journals.removeAll(sel);
		refreshAll();
	}

	@Override
	public boolean checkEndData() {
		// Finish needs at least one pending journal.
		if (journals.isEmpty()) {
			throw new SJctrError(210, 22, 206122).createException();
		}
		SJctrCreateJournalsConfirmData data = new SJctrCreateJournalsConfirmData();
		data.setUrJnlGrp(new ArrayList<SJmoUniversalReplicatorJnlGrp>(journals));
		data.setNeedData(this);
		List<SJctrCreateJournalsConfirmData> list = new ArrayList<SJctrCreateJournalsConfirmData>(1);
		list.add(data);
		// The cache holds a one-element list keyed by the confirm data class.
		putCache(SJctrCreateJournalsConfirmData.class, list);
		return true;
	}
}
