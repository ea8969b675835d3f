/*
 * Builds the input page of the pair-creation wizard for copy type 4 on top of
 * SJctrCreateRemotePairsBaseDC. It overrides getNeedKinds, getCopyType, the used-volume checks and
 * the pair and table methods of that base class. The constructor registers the page's models, and
 * initListener ties each CREATE_PAIRS_MSG value to a refresh of combos and tables. checkStartData
 * checks the license, checkConstructData fills the combos with defaults, and checkEndData turns
 * the collected pairs into confirm data. The pairs list is the shared state: createPairs appends
 * to it, removePairs takes rows out of it, and refreshTables, isUsedPVol and getUsedSVolLus read
 * it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairsBaseDC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrLuSelectionHaDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrRemoteStorageSystemHaDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrSelectionTypeHaDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateHaPairsAvailableTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateHaPairsSelectedPairsTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Input page of the "Create GAD Pairs" wizard (global-active device).
 * <p>
 * The user chooses the remote storage system and path group, the P-VOL LUs, the S-VOL placement,
 * the quorum disk, the mirror ID, the initial copy type and the copy pace, and adds the pairs to
 * the lower table. On Finish the pairs are stored as {@link SJctrCreateHaPairsConfirmData} in the
 * cache, where {@link SJctrCreateHaPairsSubWizard} and {@link SJctrCreateHaPairsConfirmDC} read
 * them.
 */
public class SJctrCreateHaPairsDC extends SJctrCreateRemotePairsBaseDC {

	/** Messages sent by the page's models. */
	public enum CREATE_PAIRS_MSG implements SJctrNotifyState {
		/**
		 * Each constant is a key passed to addMessageEventListener in initListener; the host group
		 * name and selection object messages share one listener that only refreshes the tables.
		 */
		SELECT_REMOTE_SYSTEM_MODEL_SN,
		SELECT_SVOL_SELECTION_SEL_TYPE,
		SELECT_SELECTION_OBJECT,
		SELECT_LU_SELECTION_PORT_ID,
		SELECT_LU_SELECTION_HOST_GROUP_NAME,
	}

	private static final int DISP_ID = 16798990;

	/**
	 * Keys under which the constructor registers the models; combo() and getDataObjectModel read
	 * them back with casts, so the model type stored under a key must not change.
	 */
	public static final String KEY_QUORUM_DISK = "COM_QUORUM_DISK_ID";
	public static final String KEY_MIRROR_ID = "COM_MIRROR_ID";
	public static final String KEY_INITIAL_COPY_TYPE = "COM_INITIAL_COPY_TYPE";
	public static final String KEY_COPY_PACE = "COM_COPY_PACE_TXT";

	/** Copy type number of global-active device. */
	public static final int COPY_TYPE_HA = 4;
	/** Initial copy types sent to the device. */
	public static final int INIT_COPY_ENTIRE = 0;
	/**
	 * Both values are stored as combo keys in checkConstructData and read back through
	 * selectedInt, which falls back to INIT_COPY_ENTIRE when nothing usable is selected.
	 */
	public static final int INIT_COPY_NONE = 1;

	/**
	 * Pairs added so far; the selected table gets a copy of this list, and isUsedPVol and
	 * getUsedSVolLus read it so that volumes already in a pair are recognised.
	 */
	private final List<SJctrCreateHaPairVolInfo> pairs = new ArrayList<SJctrCreateHaPairVolInfo>();

	/**
	 * Every model is registered before addCommonModels and initListener run, so the listeners can
	 * look up their models; both tables have paging turned off.
	 */
	public SJctrCreateHaPairsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_REMOTE_STORAGE, new SJctrRemoteStorageSystemHaDataModel());
		addDataObjectModel(KEY_LU_SELECTION, new SJctrLuSelectionHaDataModel());
		SJctrCreateHaPairsAvailableTableModel available = new SJctrCreateHaPairsAvailableTableModel();
		available.setPaging(false);
		addDataObjectModel(KEY_AVAILABLE_TABLE, available);
		addDataObjectModel(KEY_SELECTION_TYPE, new SJctrSelectionTypeHaDataModel());
		addDataObjectModel(KEY_QUORUM_DISK, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_MIRROR_ID, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_INITIAL_COPY_TYPE, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_COPY_PACE, new SJctrTextBoxDataModel());
		SJctrCreateHaPairsSelectedPairsTableModel selected = new SJctrCreateHaPairsSelectedPairsTableModel();
		selected.setPaging(false);
		addDataObjectModel(KEY_SELECTED_TABLE, selected);
		addCommonModels();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrCreateHaPairsSubWizard.TITLE);
	}

	private void initListener() {
		// The quorum list is filtered by the chosen remote system's RCUs, so it must be rebuilt
		// after refreshRemoteSystem has updated that selection.
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshRemoteSystem();
				refreshQuorumDisks();
				setDirtyAll();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrSelectionTypeHaDataModel selType = (SJctrSelectionTypeHaDataModel) getSelectionTypeModel();
				((SJctrComboBoxDataModel) selType.getDataModel("COM_INTERVAL_VALUE")).setEnable(!selType.isRelative());
				setDirtyAll();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Host groups are reloaded before the tables because refreshTables filters the LUs
				// by both the port and the host group selection.
				refreshHostGroups(getPortModel(), getHgModel());
				refreshTables();
				setDirtyAll();
			}
		});
		SJctrMessageEventListener tables = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshTables();
				setDirtyAll();
			}
		};
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME, tables);
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SELECTION_OBJECT, tables);
	}

	private SJctrComboBoxDataModel getPortModel() {
		return (SJctrComboBoxDataModel) ((SJctrLuSelectionHaDataModel) getDataObjectModel(KEY_LU_SELECTION)).getDataModel("COM_PORT_ID");
	}

	private SJctrComboBoxDataModel getHgModel() {
		return (SJctrComboBoxDataModel) ((SJctrLuSelectionHaDataModel) getDataObjectModel(KEY_LU_SELECTION)).getDataModel("COM_HG_NAME");
	}

	private SJctrComboBoxDataModel combo(String key) {
		return (SJctrComboBoxDataModel) getDataObjectModel(key);
	}

	/**
	 * Adds the HA pair, quorum disk and virtual DKC and LDEV kinds to the base class's list, so
	 * this data is fetched along with the base data.
	 */
	@Override
	protected List<SJmoGetKind_IF> getNeedKinds() {
		List<SJmoGetKind_IF> kinds = super.getNeedKinds();
		kinds.add(new SJmoGetHAPairVolInfoMgr());
		kinds.add(new SJmoGetQuorumDiskInfo());
		kinds.add(new SJmoGetHUVMVirtualDkc());
		kinds.add(new SJmoGetHUVMVirtualLdev());
		return kinds;
	}

	@Override
	public boolean checkStartData() {
		// Throws error 105447 when the license container does not report PPID_GAD; otherwise the
		// page may start.
		SJctrLicenseContainer lic = getOwner().getAuthorizeContainer().getLisenceContainer();
		if (!lic.checkPP(SJctrLicenseContainer.PPID_GAD)) {
			throw new SJctrError(210, 22, 105447).createException();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrSelectionTypeHaDataModel selType = (SJctrSelectionTypeHaDataModel) getSelectionTypeModel();
		// The selection-type model is built first so that its COM_INTERVAL_VALUE combo exists
		// before it is initialised with 2.
		selType.makeDataModel();
		SJctrCreateRemotePairUtility.initIntervalValueModel((SJctrComboBoxDataModel) selType.getDataModel("COM_INTERVAL_VALUE"), 2);
		initRemoteSystems();
		refreshQuorumDisks();
		SJctrComboBoxDataModel mirror = combo(KEY_MIRROR_ID);
		mirror.removeAllItems();
		// Mirror IDs 1 to 3 are offered and the first, "1", is selected.
		for (int i = 1; i <= 3; i++) {
			mirror.addItem(String.valueOf(i));
		}
		mirror.setSelectedIndex(0);
		SJctrComboBoxDataModel initCopy = combo(KEY_INITIAL_COPY_TYPE);
		initCopy.removeAllItems();
		initCopy.addItem(String.valueOf(INIT_COPY_ENTIRE), getComUtility().getGuidance("INIT_CP_TYPE_ENTIRE_VOL"));
		initCopy.addItem(String.valueOf(INIT_COPY_NONE), getComUtility().getGuidance("NONE"));
		initCopy.setSelectedIndex(0);
		SJctrTextBoxDataModel pace = (SJctrTextBoxDataModel) getDataObjectModel(KEY_COPY_PACE);
		// The default of 15 and the limits 1 and 15 match the range that copyPace enforces.
		pace.setValue("15");
		pace.setMin("1");
		pace.setMax("15");
		initLocalLus(getPortModel(), getHgModel());
		refreshTables();
		return true;
	}

	/** Quorum disks registered for the chosen remote storage system. */
	private void refreshQuorumDisks() {
		SJctrComboBoxDataModel quorum = combo(KEY_QUORUM_DISK);
		quorum.removeAllItems();
		List<SJmoRemoteReplicationRCUInfo> rcus = getSelectedRcus();
		List<SJmoQuorumDiskInfo> disks = SJctrHaUtility.getSJmoQuorumDiskInfo(this);
		if (disks != null) {
			for (SJmoQuorumDiskInfo q : disks) {
				// Entries that are null or have a registration value of zero or less are never
				// listed.
				if (q == null || q.getIRegist() <= 0) {
					continue;
				}
				// With no RCU selected, every registered disk is listed; otherwise a disk is kept
				// only if some RCU has the same serial number and controller ID.
				boolean match = rcus.isEmpty();
				for (SJmoRemoteReplicationRCUInfo rcu : rcus) {
					if (rcu.getStrSN().equals(q.getStrSN()) && rcu.getIControllerID() == q.getICtrlID()) {
						match = true;
					}
				}
				if (match) {
					// The key is the decimal ID and the label is two-digit upper-case hex; for
					// example, ID 10 gives key "10" and label "0A".
					quorum.addItem(String.valueOf(q.getIQuorumDiskID()), String.format("%02X", q.getIQuorumDiskID()));
				}
			}
		}
		// The first item is selected only when the list is not empty; with an empty combo,
		// createPairs fails the quorum check if selectedInt returns a negative value.
		if (quorum.getItemMap().size() > 0) {
			quorum.setSelectedIndex(0);
		}
	}

	@Override
	protected int getCopyType() {
		return COPY_TYPE_HA;
	}

	@Override
	protected boolean isUsedPVol(SJmoPortLunDetail lu) {
		for (SJctrCreateHaPairVolInfo p : pairs) {
			SJmoLdevIndex pvol = p.getPVolIndex();
			// An LU counts as used when a stored P-VOL has the same LDKC, CU and LDEV as it.
			if (pvol != null && pvol.getSLdkc() == lu.getSLDKC() && pvol.getSCu() == lu.getSCU() && pvol.getSLdev() == lu.getSLDEV()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected List<SJmoLuIndex> getUsedSVolLus() {
		List<SJmoLuIndex> ret = new ArrayList<SJmoLuIndex>();
		for (SJctrCreateHaPairVolInfo p : pairs) {
			if (p.getPairLU() != null) {
				ret.add(p.getPairLU());
			}
		}
		return ret;
	}

	/**
	 * Any negative value from the helper is replaced by def; for example, def -1 passes a missing
	 * quorum through to the caller's check.
	 */
	private int selectedInt(String key, int def) {
		int v = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(combo(key));
		return (v < 0) ? def : v;
	}

	private int copyPace() {
		try {
			int v = Integer.parseInt(((SJctrTextBoxDataModel) getDataObjectModel(KEY_COPY_PACE)).getValue());
			// Out-of-range values are rethrown as NumberFormatException, so "abc", a null value,
			// "0" and "16" all end in error 105223, while "7" returns 7.
			if (v < 1 || v > 15) {
				throw new NumberFormatException();
			}
			return v;
		} catch (NumberFormatException e) {
			throw new SJctrError(210, 22, 105223).createException();
		}
	}

	@Override
	protected void createPairs(List<SJctrPortLunTableKey> pvols, List<SJmoLuIndex> svols) {
		SJmoRemoteReplicationRCUInfo rcu = getSelectedRcu();
		if (rcu == null) {
			throw new SJctrError(210, 22, 106201).createException();
		}
		int quorum = selectedInt(KEY_QUORUM_DISK, -1);
		if (quorum < 0) {
			throw new SJctrError(210, 22, 106202).createException();
		}
		int pace = copyPace();
		for (int i = 0; i < pvols.size() && i < svols.size(); i++) {
			SJmoPortLunDetail lu = pvols.get(i).getPortLunDetail();
			SJctrCreateHaPairVolInfo p = new SJctrCreateHaPairVolInfo();
			SJmoLdevIndex pvol = new SJmoLdevIndex();
			// The P-VOL index and the separate LDKC, CU and LDEV fields carry the same values
			// taken from the LU.
			pvol.setLdevIndex(lu.getSLDKC(), lu.getSCU(), lu.getSLDEV());
			p.setPVolIndex(pvol);
			p.setSLdkc(lu.getSLDKC());
			p.setSCu(lu.getSCU());
			p.setSLdev(lu.getSLDEV());
			p.setLocalPortId(lu);
			p.setPairLU(svols.get(i));
			p.setStrPairSN(rcu.getStrSN());
			p.setIPairModel(rcu.getIControllerID());
			p.setIPathGroup(rcu.getIRCUID());
			p.setIQuorumID(quorum);
			p.setIMuNo(selectedInt(KEY_MIRROR_ID, 1));
			p.setICopyPace(pace);
			p.setInitCopyType(selectedInt(KEY_INITIAL_COPY_TYPE, INIT_COPY_ENTIRE));
			p.setBHasGroup(false);
			pairs.add(p);
		}
	}

	@Override
	protected void removePairs() {
		// Throws 105225 when no row is selected; removeAll drops every stored pair equal to a
		// selected row, and the tables are then rebuilt from what remains.
		SJctrCreateHaPairsSelectedPairsTableModel table = (SJctrCreateHaPairsSelectedPairsTableModel) getDataObjectModel(KEY_SELECTED_TABLE);
		List<?> selected = table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		pairs.removeAll(selected);
		refreshTables();
	}

	@Override
	protected void refreshTables() {
		SJctrCreateHaPairsAvailableTableModel available = (SJctrCreateHaPairsAvailableTableModel) getAvailableTable();
		// The available table is refilled with the LUs that match the current port and host group.
		available.setBasicDataList(filterLus(getPortModel().getSelection(), getHgModel().getSelection()));
		SJctrCreateHaPairsSelectedPairsTableModel table = (SJctrCreateHaPairsSelectedPairsTableModel) getDataObjectModel(KEY_SELECTED_TABLE);
		// The selected table gets a fresh copy of pairs, so later changes to pairs appear in it
		// only after the next refresh.
		table.setBasicDataList(new ArrayList<SJctrCreateHaPairVolInfo>(pairs));
		// while the page is built the rows are made after the models are handed their data
		if (isConstruct()) {
			available.makeDataModel();
			table.makeDataModel();
		}
	}

	@Override
	public boolean checkEndData() {
		// Finishing with no pairs throws 106113.
		if (pairs.isEmpty()) {
			throw new SJctrError(210, 22, 106113).createException();
		}
		SJctrCreateHaPairsConfirmData data = new SJctrCreateHaPairsConfirmData();
		// The confirm data gets a copy of pairs, and the local serial number becomes an empty
		// string when no subsystem info is found.
		data.setPairsInfo(new ArrayList<SJctrCreateHaPairVolInfo>(pairs));
		data.setNeedData(this);
		SJmoSubsystemInfo subsystem = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
		data.setLocalSN(subsystem == null ? "" : subsystem.getDKCSNString());
		List<SJctrCreateHaPairsConfirmData> list = new ArrayList<SJctrCreateHaPairsConfirmData>(1);
		list.add(data);
		// A one-element list is cached under the confirm data class as the key.
		putCache(SJctrCreateHaPairsConfirmData.class, list);
		return true;
	}
}
