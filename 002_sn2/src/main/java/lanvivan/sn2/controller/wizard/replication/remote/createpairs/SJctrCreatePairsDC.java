/*
 * Drives the create-pairs input page in one of two modes, TC or UR. checkStartData sets the mode
 * from the cache and checks the license. checkConstructData must run after it, because the copy
 * type combo and the selected-pairs table depend on the mode. The models are made in the
 * constructor, and message listeners keep the host group, option and table models in step with the
 * user's choices. The base class hands P-VOL and S-VOL lists to createPairs, which appends pairs
 * to tcPairs or urPairs; removePairs and refreshTables keep the tables current. checkEndData
 * packages both lists, with the model data, into a one-element cache entry for the confirm page.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrLuSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrRemoteStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrSelectionTypeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateHaPairsAvailableTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUrPairsSelectedTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationLuPath;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Input page of the "Create TC Pairs" and "Create UR Pairs" wizards.
 * <p>
 * Which of the two is shown comes from the cache entry {@code KEY_SELECTED_REMOTE_REPLICATION}
 * ("CREATE_TC_PAIR" or "CREATE_UR_PAIR"). The page offers the open-system copy type of the wizard
 * (TrueCopy = 1, Universal Replicator = 2; the mainframe variants are not offered here), the remote
 * storage system and path group, the P-VOL LUs, the S-VOL placement, the pair options (fence level,
 * initial copy type, copy pace, priority for TrueCopy; journals, mirror, error level for Universal
 * Replicator) and the table of pairs to create. On Finish the pairs are stored as
 * {@link SJctrCreatePairsConfirmData} in the cache.
 */
public class SJctrCreatePairsDC extends SJctrCreateRemotePairsBaseDC {

	/** Messages sent by the page's models. */
	public enum CREATE_PAIRS_MSG implements SJctrNotifyState {
		/**
		 * Each constant gets a listener in initListener.
		 */
		SELECT_REMOTE_SYSTEM_MODEL_SN,
		SELECT_REMOTE_SYSTEM_CU_SSID,
		SELECT_SVOL_SELECTION_SEL_TYPE,
		SELECT_SELECTION_OBJECT,
		SELECT_MIRROR_SELECTION_MJNL,
		SELECT_MIRROR_SELECTION_MIRROR,
		SELECT_MIRROR_SELECTION_RJNL,
		SELECT_LU_SELECTION_PORT_ID,
		SELECT_LU_SELECTION_HOST_GROUP_NAME,
		CHANGE_COPY_TYPE,
	}

	private static final int DISP_ID = 17831170;

	/** Wizard kinds passed by the launching listeners. */
	public static final String KIND_TC = "CREATE_TC_PAIR";
	/**
	 * Matched against the first element of the cache entry under KEY_SELECTED_REMOTE_REPLICATION.
	 */
	public static final String KIND_UR = "CREATE_UR_PAIR";
	public static final String KEY_SELECTED_REMOTE_REPLICATION = "KEY_SELECTED_REMOTE_REPLICATION";

	public static final String KEY_COPY_TYPE = "COM_COPY_TYPE";
	public static final String KEY_MIRROR_SELECTION = "COM_MIRROR_SELECTION";
	public static final String KEY_PVOL_FENCE_LEVEL = "COM_PVOL_FENCE_LEVEL";
	public static final String KEY_INITIAL_COPY_TYPE = "COM_INITIAL_COPY_TYPE";
	public static final String KEY_COPY_PACE = "COM_COPY_PACE_LIST";
	public static final String KEY_INITIAL_COPY_PRIORITY = "COM_INITIAL_COPY_PRIORITY";
	public static final String KEY_ERROR_LEVEL = "COM_ERROR_LEVEL";

	/** Copy types of the pages. */
	public static final int COPY_TYPE_TC = 0;
	/**
	 * These values match the confirm side: 0 selects the TC pair list and TC table, and 2 selects
	 * the UR pair list and UR table.
	 */
	public static final int COPY_TYPE_UR = 2;

	/**
	 * Only the list of the current mode gets pairs, but getUsedSVolLus reads both.
	 */
	private final List<SJctrCreateTrueCopyPairVolInfo> tcPairs = new ArrayList<SJctrCreateTrueCopyPairVolInfo>();
	private final List<SJctrCreateUniversalReplicatorPairVolInfo> urPairs = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>();
	/**
	 * False until checkStartData reads the cache, so any call before that behaves as TC.
	 */
	private boolean urWizard = false;

	public SJctrCreatePairsDC() {
		super(DISP_ID);
		SJctrComboBoxDataModel copyType = new SJctrComboBoxDataModel();
		copyType.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only a selection fires CHANGE_COPY_TYPE; a deselection does nothing.
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.CHANGE_COPY_TYPE);
				}
			}
		});
		addDataObjectModel(KEY_COPY_TYPE, copyType);
		addDataObjectModel(KEY_REMOTE_STORAGE, new SJctrRemoteStorageSystemDataModel());
		addDataObjectModel(KEY_LU_SELECTION, new SJctrLuSelectionDataModel());
		SJctrCreateHaPairsAvailableTableModel available = new SJctrCreateHaPairsAvailableTableModel();
		available.setPaging(false);
		addDataObjectModel(KEY_AVAILABLE_TABLE, available);
		addDataObjectModel(KEY_SELECTION_TYPE, new SJctrSelectionTypeDataModel());
		addDataObjectModel(KEY_MIRROR_SELECTION, new SJctrMirrorSelectionDataModel());
		addDataObjectModel(KEY_PVOL_FENCE_LEVEL, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_INITIAL_COPY_TYPE, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_COPY_PACE, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_INITIAL_COPY_PRIORITY, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_ERROR_LEVEL, new SJctrComboBoxDataModel());
		addCommonModels();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(urWizard ? KIND_UR : KIND_TC);
	}

	private void initListener() {
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshRemoteSystem();
				setDirtyAll();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.CHANGE_COPY_TYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A new copy type rebuilds every option combo, because their items depend on it.
				initOptions();
				setDirtyAll();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrSelectionTypeDataModel selType = getSelectionTypeModel();
				((SJctrComboBoxDataModel) selType.getDataModel("COM_INTERVAL_VALUE")).setEnable(!selType.isRelative());
				setDirtyAll();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Host groups are refreshed before the tables, because filterLus reads the host
				// group selection just set.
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
		// These selections need no immediate update; createPairs reads the models directly.
		SJctrMessageEventListener none = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// the choice is read when pairs are added
			}
		};
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_CU_SSID, none);
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MJNL, none);
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MIRROR, none);
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_RJNL, none);
	}

	private SJctrComboBoxDataModel getPortModel() {
		return (SJctrComboBoxDataModel) ((SJctrLuSelectionDataModel) getDataObjectModel(KEY_LU_SELECTION)).getDataModel("COM_PORT_ID");
	}

	private SJctrComboBoxDataModel getHgModel() {
		return (SJctrComboBoxDataModel) ((SJctrLuSelectionDataModel) getDataObjectModel(KEY_LU_SELECTION)).getDataModel("COM_HG_NAME");
	}

	private SJctrComboBoxDataModel combo(String key) {
		return (SJctrComboBoxDataModel) getDataObjectModel(key);
	}

	@Override
	protected List<SJmoGetKind_IF> getNeedKinds() {
		// Adds the pair and journal managers the page needs to the base class's list.
		List<SJmoGetKind_IF> kinds = super.getNeedKinds();
		kinds.add(new SJmoGetTrueCopyPairVolInfoMgr());
		kinds.add(new SJmoGetUniversalReplicatorPairVolInfoMgr());
		kinds.add(new SJmoGetUniversalReplicatorJnlGrpMgr());
		return kinds;
	}

	@Override
	public boolean checkStartData() {
		List<?> kind = getCache(KEY_SELECTED_REMOTE_REPLICATION);
		// The UR mode is set only when the entry exists, is not empty and starts with KIND_UR;
		// every other case gives TC.
		urWizard = kind != null && !kind.isEmpty() && KIND_UR.equals(kind.get(0));
		SJctrLicenseContainer lic = getOwner().getAuthorizeContainer().getLisenceContainer();
		// The mode decides both the license checked and the error code raised.
		if (!lic.checkPP(urWizard ? SJctrLicenseContainer.PPID_HUR : SJctrLicenseContainer.PPID_HRC)) {
			throw new SJctrError(210, 22, urWizard ? 105446 : 105445).createException();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrComboBoxDataModel copyType = combo(KEY_COPY_TYPE);
		// The combo always holds exactly one item, so getCopyType returns 0 or 2 after
		// construction.
		copyType.removeAllItems();
		if (urWizard) {
			copyType.addItem(String.valueOf(COPY_TYPE_UR), getComUtility().getGuidance("UR"));
		} else {
			copyType.addItem(String.valueOf(COPY_TYPE_TC), getComUtility().getGuidance("TC"));
		}
		copyType.setSelectedIndex(0);
		SJctrSelectionTypeDataModel selType = getSelectionTypeModel();
		selType.makeDataModel();
		// The interval values are set after the selection type model is made, because they fill
		// its interval combo.
		SJctrCreateRemotePairUtility.initIntervalValueModel((SJctrComboBoxDataModel) selType.getDataModel("COM_INTERVAL_VALUE"),
				getCopyType());
		// The options come after the remote systems, because the initial copy type uses
		// getSelectedControllerId.
		initRemoteSystems();
		initLocalLus(getPortModel(), getHgModel());
		initOptions();
		// The table is made here, not in the constructor, because its class depends on the mode. A
		// new table replaces the one from any earlier construct.
		SJctrCreateTcPairsSelectedTableModel selected = urWizard ? new SJctrCreateUrPairsSelectedTableModel()
				: new SJctrCreateTcPairsSelectedTableModel();
		selected.setPaging(false);
		addDataObjectModel(KEY_SELECTED_TABLE, selected);
		// the table made here is handed the page's data (of the kinds it reads) with the other models
		selected.createModelDirect();
		// The copy type is set after createModelDirect.
		selected.setCopyType(getCopyType());
		refreshTables();
		return true;
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();
		// the master journals are listed once the mirror model has read the journals (in its makeDataModel)
		if (urWizard) {
			((SJctrMirrorSelectionDataModel) getDataObjectModel(KEY_MIRROR_SELECTION)).updateMasterJournalId(getCopyType(), "COM_NO");
		}
	}

	/** Option models for the chosen copy type. */
	private void initOptions() {
		// Clears the four option combos and lets the utility refill them for the copy type; the
		// priority text box is left to initInitCopyPriorityModel.
		int cp = getCopyType();
		for (String key : new String[] { KEY_PVOL_FENCE_LEVEL, KEY_INITIAL_COPY_TYPE, KEY_COPY_PACE, KEY_ERROR_LEVEL }) {
			combo(key).removeAllItems();
		}
		SJctrCreateRemotePairUtility.initPvolFenceLevelModel(this, cp);
		SJctrCreateRemotePairUtility.initInitCopyTypeModel(this, cp, getSelectedControllerId());
		SJctrCreateRemotePairUtility.initCopyPacePllDownListDataModel(this);
		SJctrCreateRemotePairUtility.initInitCopyPriorityModel(this);
		SJctrCreateRemotePairUtility.initErrorLevelModel(this, cp);
		if (urWizard) {
			((SJctrMirrorSelectionDataModel) getDataObjectModel(KEY_MIRROR_SELECTION)).updateMasterJournalId(cp, "COM_NO");
		}
	}

	@Override
	protected int getCopyType() {
		// Combo keys are String.valueOf of an int, so parsing succeeds. With no selection, the
		// mode's default type is returned.
		String sel = combo(KEY_COPY_TYPE).getSelection();
		if (sel == null) {
			return urWizard ? COPY_TYPE_UR : COPY_TYPE_TC;
		}
		return Integer.parseInt(sel);
	}

	@Override
	protected boolean isUsedPVol(SJmoPortLunDetail lu) {
		// An LU counts as used when a pending pair of the current mode has a P-VOL with the same
		// LDKC, CU and LDEV.
		for (SJmoReplicationPairVolInfo p : currentPairs()) {
			SJmoReplicationPairVolInfo pvol = (SJmoReplicationPairVolInfo) p.getPVolIndex();
			if (pvol != null && pvol.getSLdkc() == lu.getSLDKC() && pvol.getSCu() == lu.getSCU() && pvol.getSLdev() == lu.getSLDEV()) {
				return true;
			}
		}
		return false;
	}

	private List<? extends SJmoReplicationPairVolInfo> currentPairs() {
		return urWizard ? urPairs : tcPairs;
	}

	@Override
	protected List<SJmoLuIndex> getUsedSVolLus() {
		// S-VOL LUs are gathered from both lists, skipping pairs without an LU.
		List<SJmoLuIndex> ret = new ArrayList<SJmoLuIndex>();
		for (SJctrCreateTrueCopyPairVolInfo p : tcPairs) {
			if (p.getPairLU() != null) {
				ret.add(p.getPairLU());
			}
		}
		for (SJctrCreateUniversalReplicatorPairVolInfo p : urPairs) {
			if (p.getSVolLuPath() != null && p.getSVolLuPath().getLuPath() != null) {
				ret.add(p.getSVolLuPath().getLuPath());
			}
		}
		return ret;
	}

	/** Local volume of an LU as a pair volume entry. */
	static SJmoReplicationPairVolInfo localVolume(SJmoPortLunDetail lu) {
		// Only the LDEV index is copied; port and LUN stay with the LU.
		SJmoReplicationPairVolInfo local = new SJmoReplicationPairVolInfo();
		local.setLdevIndex(lu.getSLDKC(), lu.getSCU(), lu.getSLDEV());
		return local;
	}

	private int selectedInt(String key, int def) {
		int v = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(combo(key));
		// A value below zero means no selection and gives the default. Example: no copy pace
		// chosen gives 2.
		return (v < 0) ? def : v;
	}

	private int initialCopyPriority() {
		String v = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_INITIAL_COPY_PRIORITY)).getValue();
		try {
			// The text is not trimmed, so " 5" and a null value both end in the SJctrError
			// exception.
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			throw new SJctrError(210, 22, 105223).createException();
		}
	}

	@Override
	protected void createPairs(List<SJctrPortLunTableKey> pvols, List<SJmoLuIndex> svols) {
		SJmoRemoteReplicationRCUInfo rcu = getSelectedRcu();
		// Without a selected RCU nothing is added.
		if (rcu == null) {
			throw new SJctrError(210, 22, 106201).createException();
		}
		// Priority and initial copy type are read once and shared by every pair in this call. A
		// bad priority stops the call before any pair is added.
		int priority = initialCopyPriority();
		int initCopy = selectedInt(KEY_INITIAL_COPY_TYPE, 1);
		// P-VOLs and S-VOLs are paired by position, and the shorter list sets the count. Example:
		// 3 P-VOLs and 2 S-VOLs give 2 pairs.
		for (int i = 0; i < pvols.size() && i < svols.size(); i++) {
			SJmoPortLunDetail lu = pvols.get(i).getPortLunDetail();
			SJmoLuIndex svol = svols.get(i);
			if (urWizard) {
				SJctrMirrorSelectionDataModel mirror = (SJctrMirrorSelectionDataModel) getDataObjectModel(KEY_MIRROR_SELECTION);
				SJctrCreateUniversalReplicatorPairVolInfo p = new SJctrCreateUniversalReplicatorPairVolInfo();
				// the local volume is the new pair's P-VOL (open), so its remote LU is the S-VOL's
				p.setIPairVolPos(SJctrRemoteReplicationUtility.VOLPOS_UR_PVOL);
				// For UR the P-VOL gets both an LDEV index and an LU path made from the local
				// port, host group and LUN.
				p.setPVolIndex(localVolume(lu));
				SJmoRemoteReplicationLuPath plu = new SJmoRemoteReplicationLuPath();
				SJmoLuIndex local = new SJmoLuIndex();
				local.setSPort(lu.getSPort());
				local.setSHostGroup(lu.getSHostGroup());
				local.setILUN(lu.getSLUN());
				plu.setLuPath(local);
				p.setPVolLuPath(plu);
				SJmoRemoteReplicationLuPath slu = new SJmoRemoteReplicationLuPath();
				slu.setLuPath(svol);
				p.setSVolLuPath(slu);
				// Model ID, serial number and path ID all come from the selected RCU.
				p.setModelId(rcu.getIControllerID());
				p.setPairSN(rcu.getStrSN());
				p.setPathID(rcu.getIRCUID());
				// The journal and mirror values are the current keys of the mirror model's combos.
				p.setMJnlGrpId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirror.getMasterJnlModel()));
				p.setMirrorId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirror.getMirrorIdModel()));
				p.setRJnlGrpId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirror.getRestoreJnlModel()));
				p.setInitCopyType(initCopy);
				p.setCopyPriority(priority);
				// Unselected, the error level defaults to 0; every UR pair gets CTG ID -1.
				p.setErrLv(selectedInt(KEY_ERROR_LEVEL, 0));
				p.setCtgId(-1);
				urPairs.add(p);
			} else {
				SJctrCreateTrueCopyPairVolInfo p = new SJctrCreateTrueCopyPairVolInfo();
				p.setPVolIndex(localVolume(lu));
				p.setLocalPortId(lu.getSPort());
				p.setLocalHgId(lu.getSHostGroup());
				p.setLocalLunId(lu.getSLUN());
				p.setPairLU(svol);
				p.setIPairControllerID(rcu.getIControllerID());
				p.setStrPairSN(rcu.getStrSN());
				p.setICUFree(rcu.getICUFree());
				p.setIPairRCUID(rcu.getIRCUID());
				// The first SSID of the RCU is used, or 0 when it has none.
				p.setIPairSSID((rcu.getISSID() != null && rcu.getISSID().length > 0) ? rcu.getISSID()[0] : 0);
				p.setInitCopyType(initCopy);
				p.setIPriority(priority);
				// A copy pace key of 1 gives 3 tracks; any other value, including the default 2,
				// gives 15.
				p.setITracks(selectedInt(KEY_COPY_PACE, 2) == 1 ? 3 : 15);
				p.setBehaviorBitSet(fenceBits(selectedInt(KEY_PVOL_FENCE_LEVEL, 0)));
				tcPairs.add(p);
			}
		}
		setFinishChangeCheck();
	}

	/** Behaviour bits of a P-VOL fence level (0 never, 1 data, 2 status). */
	static BitSet fenceBits(int fenceLevel) {
		// Fence level 1 sets bit 2 and level 2 sets bit 3; level 0 and any other value give an
		// empty set.
		BitSet bits = new BitSet();
		if (fenceLevel == 1) {
			bits.set(2);
		} else if (fenceLevel == 2) {
			bits.set(3);
		}
		return bits;
	}

	private void setFinishChangeCheck() {
		// The footer keeps its default change check; nothing more to do.
	}

	@Override
	protected void removePairs() {
		SJctrCreateTcPairsSelectedTableModel table = (SJctrCreateTcPairsSelectedTableModel) getDataObjectModel(KEY_SELECTED_TABLE);
		List<?> selected = table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		// Selected rows are removed from both lists by equals, so the call works in either mode.
		tcPairs.removeAll(selected);
		urPairs.removeAll(selected);
		refreshTables();
	}

	@Override
	protected void refreshTables() {
		SJctrCreateHaPairsAvailableTableModel available = (SJctrCreateHaPairsAvailableTableModel) getAvailableTable();
		// The available rows are the LUs that match the current port and host group selection.
		available.setBasicDataList(filterLus(getPortModel().getSelection(), getHgModel().getSelection()));
		// while the page is built the rows are made after the models are handed their data
		if (isConstruct()) {
			available.makeDataModel();
		}
		Object table = getDataObjectModel(KEY_SELECTED_TABLE);
		// The instanceof check also passes over the case where no selected table exists yet.
		if (table instanceof SJctrCreateTcPairsSelectedTableModel) {
			SJctrCreateTcPairsSelectedTableModel selected = (SJctrCreateTcPairsSelectedTableModel) table;
			if (selected instanceof SJctrCreateUrPairsSelectedTableModel) {
				// the existing UR pairs of the local volumes (the position column finds a volume's pairs there)
				List<SJmoReplicationPairVolInfo> locals = new ArrayList<SJmoReplicationPairVolInfo>();
				// Looks up each pending UR pair's P-VOL in the pair manager. Duplicates are
				// dropped and the result is sorted. Without a manager the list is empty.
				SJmoUniversalReplicatorPairVolInfoMgr mgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
				for (SJctrCreateUniversalReplicatorPairVolInfo p : urPairs) {
					SJmoReplicationPairVolInfo existing = (mgr == null) ? null : mgr.getPairVolInfo(p.getPVolIndex());
					if (existing != null && !locals.contains(existing)) {
						locals.add(existing);
					}
				}
				java.util.Collections.sort(locals);
				((SJctrCreateUrPairsSelectedTableModel) selected).setReplicationPairVolInfoList(locals);
			}
			// The table gets a copy of the current mode's pairs.
			selected.setBasicDataList(new ArrayList<SJmoReplicationPairVolInfo>(currentPairs()));
			if (isConstruct()) {
				selected.makeDataModel();
			}
		}
	}

	@Override
	public boolean checkEndData() {
		// Finish needs at least one pair in the current mode.
		if (currentPairs().isEmpty()) {
			throw new SJctrError(210, 22, 106113).createException();
		}
		// Called for its side effect: the confirm data is put in the cache.
		getConfirmDataList();
		return true;
	}

	/** Builds the confirm data and puts it in the cache (one element). */
	public List<SJctrCreatePairsConfirmData> getConfirmDataList() {
		SJctrCreatePairsConfirmData data = new SJctrCreatePairsConfirmData();
		// Both lists are copied; SJctrCreatePairsConfirmData.getPairsInfo later picks one by this
		// copy type.
		data.setCopyType(getCopyType());
		data.setTcPairsInfo(new ArrayList<SJmoTrueCopyPairVolInfo>(tcPairs));
		data.setUrPairsInfo(new ArrayList<SJmoUniversalReplicatorPairVolInfo>(urPairs));
		data.setNeedData(this);
		List<SJctrCreatePairsConfirmData> list = new ArrayList<SJctrCreatePairsConfirmData>(1);
		list.add(data);
		putCache(SJctrCreatePairsConfirmData.class, list);
		return list;
	}
}
