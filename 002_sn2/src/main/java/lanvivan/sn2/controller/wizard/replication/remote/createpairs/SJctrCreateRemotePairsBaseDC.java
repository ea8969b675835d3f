package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrRemoteStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrSelectionTypeDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Common part of the input pages that create remote replication pairs (TrueCopy / Universal
 * Replicator in {@link SJctrCreatePairsDC}, global-active device in
 * {@link lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsDC}).
 * <p>
 * The page shows the remote storage systems connected to this one, the local LUs that can become
 * P-VOLs (narrowed by port and host group), the S-VOL placement (first remote LU or CU/LDEV and
 * either a fixed interval or the same spacing as the P-VOLs) and the table of pairs added so far.
 * Add turns the chosen LUs into pairs through {@link #createPairs(List, List)}; Remove takes pairs
 * out again. Subclasses supply the copy-type specific parts.
 */
public abstract class SJctrCreateRemotePairsBaseDC extends SJctrWizardDataController {

	public static final String KEY_REMOTE_STORAGE = "COM_REMOTE_STORAGE_SYSTEM";
	public static final String KEY_LU_SELECTION = "COM_PRIMARY_VOL_SELECTION";
	public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_PVOL_TABLE";
	public static final String KEY_SVOL = "COM_SECONDARY_VOL_SELECTION";
	public static final String KEY_SELECTION_TYPE = "COM_SELECTION_TYPE";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_SELECTED_TABLE = "COM_SELECTED_PAIRS_TABLE";
	public static final String KEY_REMOVE = "COM_REMOVE";
	public static final String KEY_FOOTER = "COM_FOOTER";

	/** Remote storage systems connected to this one: "modelId:serial" to the RCU entries. */
	private final Map<String, List<SJmoRemoteReplicationRCUInfo>> remoteSystems = new LinkedHashMap<String, List<SJmoRemoteReplicationRCUInfo>>();
	/** All local LUs. */
	private List<SJctrPortLunTableKey> allLus = new ArrayList<SJctrPortLunTableKey>();

	/** Messages of the Add / Remove buttons. */
	public enum PAIR_BUTTON_MSG implements SJctrNotifyState {
		ADD_PAIRS,
		REMOVE_PAIRS,
	}

	protected SJctrCreateRemotePairsBaseDC(int dispId) {
		super(dispId);
	}

	/** Registers the Add and Remove buttons and the footer (call from the subclass constructor). */
	protected void addCommonModels() {
		addDataObjectModel(KEY_ADD, button(PAIR_BUTTON_MSG.ADD_PAIRS));
		addDataObjectModel(KEY_REMOVE, button(PAIR_BUTTON_MSG.REMOVE_PAIRS));
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// getSVolModel is used by refreshRemoteSystem, so this registration must happen before
		// initRemoteSystems. The remote storage, selection type and available table models are not
		// registered here.
		addDataObjectModel(KEY_SVOL, new SJctrBaseSecondaryVolumeDataModel());
	}

	private SJctrButtonDataModel button(final PAIR_BUTTON_MSG msg) {
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		b.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// One listener class serves both buttons, told apart by the captured message.
				if (msg == PAIR_BUTTON_MSG.ADD_PAIRS) {
					addPairs();
				} else {
					removePairs();
				}
				// Runs only if the action returned. An exception from addPairs skips it.
				setDirtyAll();
			}
		});
		return b;
	}

	/** Kinds of model data the page reads. */
	protected List<SJmoGetKind_IF> getNeedKinds() {
		List<SJmoGetKind_IF> kinds = new ArrayList<SJmoGetKind_IF>();
		kinds.add(new SJmoGetLdevDetail());
		kinds.add(new SJmoGetLdevNicknameInfo());
		kinds.add(new SJmoGetClprInfo());
		kinds.add(new SJmoGetPortDetail());
		kinds.add(new SJmoGetPortLunInfo());
		kinds.add(new SJmoGetPortHostGroupInfo());
		kinds.add(new SJmoGetPortIscsiTargetInfo());
		kinds.add(new SJmoGetRSGgetAllRsgs());
		kinds.add(new SJmoGetSubsystemInfo());
		kinds.add(new SJmoGetRemoteReplicationMRCUInfoMgr());
		return kinds;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		for (SJmoGetKind_IF kind : getNeedKinds()) {
			// Each kind is requested with no target and no search terms, on top of the set the
			// superclass returns.
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	protected SJctrRemoteStorageSystemDataModel getRemoteStorageModel() {
		return (SJctrRemoteStorageSystemDataModel) getDataObjectModel(KEY_REMOTE_STORAGE);
	}

	protected SJctrSelectionTypeDataModel getSelectionTypeModel() {
		return (SJctrSelectionTypeDataModel) getDataObjectModel(KEY_SELECTION_TYPE);
	}

	protected SJctrBaseSecondaryVolumeDataModel getSVolModel() {
		return (SJctrBaseSecondaryVolumeDataModel) getDataObjectModel(KEY_SVOL);
	}

	/** Copy type of the pairs being created (0 TC, 1 TC MF, 2 UR, 3 UR MF, 4 GAD). */
	protected abstract int getCopyType();

	/** Whether the copy type uses LUs (open volumes) rather than CU/LDEV (mainframe volumes). */
	protected boolean isOpenCopyType() {
		int cp = getCopyType();
		return cp == 0 || cp == 2 || cp == 4;
	}

	/** Key of a remote storage system in the model / serial combo box. */
	public static String systemKey(int controllerId, String serial) {
		// Example: controller ID 5 and serial "12345" give "5:12345". The map and the combo box
		// use the same form, so a combo selection finds its connections.
		return controllerId + ":" + serial;
	}

	/** Collects the remote storage systems from the connection information. */
	protected void initRemoteSystems() {
		// Rebuilt on each call. LinkedHashMap keeps first-seen order: CU free entries first, then
		// the MRCU list. That order decides which system index 0 selects.
		remoteSystems.clear();
		SJmoRemoteReplicationMRCUInfoMgr mgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
		List<SJmoRemoteReplicationRCUInfo> rcus = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		if (mgr != null) {
			if (mgr.getMRCUFreeInfo() != null && mgr.getMRCUFreeInfo().getTrueCopyRCUInfoList() != null) {
				rcus.addAll(mgr.getMRCUFreeInfo().getTrueCopyRCUInfoList());
			}
			if (mgr.getMRCUInfoList() != null) {
				for (SJmoRemoteReplicationMRCUInfo m : mgr.getMRCUInfoList()) {
					if (m != null && m.getTrueCopyRCUInfoList() != null) {
						rcus.addAll(m.getTrueCopyRCUInfoList());
					}
				}
			}
		}
		for (SJmoRemoteReplicationRCUInfo rcu : rcus) {
			if (rcu == null) {
				continue;
			}
			// Several connections to one system share a key and are grouped in one list.
			String key = systemKey(rcu.getIControllerID(), rcu.getStrSN());
			List<SJmoRemoteReplicationRCUInfo> list = remoteSystems.get(key);
			if (list == null) {
				list = new ArrayList<SJmoRemoteReplicationRCUInfo>();
				remoteSystems.put(key, list);
			}
			list.add(rcu);
		}
		SJctrComboBoxDataModel modelSn = getRemoteStorageModel().getModelSnModel();
		modelSn.removeAllItems();
		for (Map.Entry<String, List<SJmoRemoteReplicationRCUInfo>> e : remoteSystems.entrySet()) {
			// All entries under a key share controller ID and serial, so the first one is enough
			// for the label.
			SJmoRemoteReplicationRCUInfo rcu = e.getValue().get(0);
			modelSn.addItem(e.getKey(), SJctrRemoteReplicationUtility.getModelNameString(rcu.getIControllerID(), getComUtility())
					+ " / " + rcu.getStrSN());
		}
		// This check comes after the combo box has been cleared and refilled, so on failure the
		// combo is left empty. It also guards setSelectedIndex(0), which needs at least one item.
		if (remoteSystems.isEmpty()) {
			throw new SJctrError(210, 22, 106201).createException();
		}
		modelSn.setSelectedIndex(0);
		refreshRemoteSystem();
	}

	/** Connections of the chosen remote storage system (never null). */
	protected List<SJmoRemoteReplicationRCUInfo> getSelectedRcus() {
		String key = getRemoteStorageModel().getModelSnModel().getSelection();
		// Never null, so callers can iterate. For a found key this is the map's own list, not a
		// copy.
		List<SJmoRemoteReplicationRCUInfo> list = (key == null) ? null : remoteSystems.get(key);
		return (list == null) ? new ArrayList<SJmoRemoteReplicationRCUInfo>() : list;
	}

	/** Controller (model) ID of the chosen remote storage system, or -1. */
	protected int getSelectedControllerId() {
		List<SJmoRemoteReplicationRCUInfo> rcus = getSelectedRcus();
		// -1 means no system is selected. addPairs rejects it, and refreshRemoteSystem then leaves
		// the S-VOL models unchanged.
		return rcus.isEmpty() ? -1 : rcus.get(0).getIControllerID();
	}

	/** Path groups (CU free connections) and CU/SSID entries of the chosen remote storage system. */
	protected void refreshRemoteSystem() {
		SJctrRemoteStorageSystemDataModel storage = getRemoteStorageModel();
		SJctrComboBoxDataModel pathGrp = storage.getPathGrpModel();
		pathGrp.removeAllItems();
		SJctrComboBoxDataModel cuSsid = storage.getCuSsidModel();
		// The page may have no CU/SSID pulldown. In that case entries that are not CU free are not
		// listed.
		if (cuSsid != null) {
			cuSsid.removeAllItems();
		}
		List<SJmoRemoteReplicationRCUInfo> rcus = getSelectedRcus();
		for (int i = 0; i < rcus.size(); i++) {
			SJmoRemoteReplicationRCUInfo rcu = rcus.get(i);
			// Entries with CU free 1 are path groups, keyed by RCU ID and shown as two hex digits
			// (RCU ID 5 shows "05"). All other entries are CU/SSID entries, for example CU 0x1A
			// with SSID 4 shows "1A / 0004". The SSID is the first array element, or 0 when
			// absent.
			if (rcu.getICUFree() == 1) {
				pathGrp.addItem(String.valueOf(rcu.getIRCUID()), String.format("%02X", rcu.getIRCUID()));
			} else if (cuSsid != null) {
				int ssid = (rcu.getISSID() != null && rcu.getISSID().length > 0) ? rcu.getISSID()[0] : 0;
				// The key is the entry's position in the selected system's connection list, not
				// its CU number. getSelectedRcu parses it back as that index, so the list must
				// keep the same order between this refresh and the lookup.
				cuSsid.addItem(String.valueOf(i), String.format("%02X / %04X", rcu.getSCUNo(), ssid));
			}
		}
		if (pathGrp.getItemMap().size() > 0) {
			pathGrp.setSelectedIndex(0);
		}
		if (cuSsid != null && cuSsid.getItemMap().size() > 0) {
			cuSsid.setSelectedIndex(0);
		}
		int controllerId = getSelectedControllerId();
		if (controllerId >= 0) {
			SJctrBaseSecondaryVolumeDataModel svol = getSVolModel();
			svol.makeRemotePortIdModel(controllerId);
			svol.updateRemoteCuPulldownModel(controllerId);
		}
	}

	/** The connection used for new pairs: the chosen path group, or the chosen CU/SSID entry. */
	protected SJmoRemoteReplicationRCUInfo getSelectedRcu() {
		List<SJmoRemoteReplicationRCUInfo> rcus = getSelectedRcus();
		SJctrRemoteStorageSystemDataModel storage = getRemoteStorageModel();
		String pg = storage.getPathGrpModel().getSelection();
		// Only open copy types use the path group. Mainframe types go on to the CU/SSID selection
		// even when a path group is selected.
		if (isOpenCopyType() && pg != null) {
			for (SJmoRemoteReplicationRCUInfo rcu : rcus) {
				if (rcu.getICUFree() == 1 && String.valueOf(rcu.getIRCUID()).equals(pg)) {
					return rcu;
				}
			}
		}
		SJctrComboBoxDataModel cuSsid = storage.getCuSsidModel();
		String sel = (cuSsid == null) ? null : cuSsid.getSelection();
		if (sel != null) {
			// Keys are written as String.valueOf(index), so parsing succeeds. The range check
			// covers a connection list that is shorter than when the pulldown was filled.
			int i = Integer.parseInt(sel);
			if (i >= 0 && i < rcus.size()) {
				return rcus.get(i);
			}
		}
		// Falls back to the first connection. The result is null only when no system is selected.
		return rcus.isEmpty() ? null : rcus.get(0);
	}

	/** Loads the local LUs and fills the port filter. */
	@SuppressWarnings("unchecked")
	protected void initLocalLus(SJctrComboBoxDataModel portModel, SJctrComboBoxDataModel hgModel) {
		// Replaces the previous list, so LUs from an earlier load are dropped.
		allLus = new ArrayList<SJctrPortLunTableKey>();
		List<SJmoPortLunInfo> infos = SJctrReplicationUtility.getSJmoPortLunInfo(this);
		if (infos != null) {
			for (SJmoPortLunInfo info : infos) {
				if (info == null || info.getAlPortLun() == null) {
					continue;
				}
				// Elements that are not port LUN details are skipped.
				for (Object o : (List<Object>) info.getAlPortLun()) {
					if (o instanceof SJmoPortLunDetail) {
						allLus.add(new SJctrPortLunTableKey(info, (SJmoPortLunDetail) o));
					}
				}
			}
		}
		// Ports come from a TreeSet, so they are listed in ascending number and index 0 picks the
		// lowest port.
		Collections.sort(allLus);
		Set<Short> ports = new TreeSet<Short>();
		for (SJctrPortLunTableKey lu : allLus) {
			ports.add(lu.getPortLunDetail().getSPort());
		}
		portModel.removeAllItems();
		for (Short port : ports) {
			portModel.addItem(String.valueOf(port), portName(port));
		}
		if (!ports.isEmpty()) {
			portModel.setSelectedIndex(0);
		}
		// Host groups are refilled after the port selection, so they always belong to the chosen
		// port.
		refreshHostGroups(portModel, hgModel);
	}

	/** Display name of a local port. */
	protected String portName(short port) {
		List<SJmoPortDetail> details = SJctrReplicationUtility.getSJmoPortDetail(this);
		if (details != null) {
			for (SJmoPortDetail d : details) {
				if (d != null && d.getSPort() == port) {
					return getComUtility().getPortUtility().toPortNameDisplay(d);
				}
			}
		}
		return String.valueOf(port);
	}

	/** Host groups of the chosen port. */
	protected void refreshHostGroups(SJctrComboBoxDataModel portModel, SJctrComboBoxDataModel hgModel) {
		hgModel.removeAllItems();
		String port = portModel.getSelection();
		Set<Short> hgs = new TreeSet<Short>();
		for (SJctrPortLunTableKey lu : allLus) {
			// With no port selected, the host group list stays empty.
			if (port != null && String.valueOf(lu.getPortLunDetail().getSPort()).equals(port)) {
				hgs.add(lu.getPortLunDetail().getSHostGroup());
			}
		}
		for (Short hg : hgs) {
			hgModel.addItem(String.valueOf(hg), String.format("%02X", hg));
		}
		if (!hgs.isEmpty()) {
			hgModel.setSelectedIndex(0);
		}
	}

	/** LUs of the chosen port and host group that are not used by an added pair. */
	protected List<SJctrPortLunTableKey> filterLus(String port, String hg) {
		List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();
		for (SJctrPortLunTableKey lu : allLus) {
			SJmoPortLunDetail d = lu.getPortLunDetail();
			// A null port or host group disables that filter. refreshHostGroups treats a null port
			// as "no host groups" instead.
			if (port != null && !String.valueOf(d.getSPort()).equals(port)) {
				continue;
			}
			if (hg != null && !String.valueOf(d.getSHostGroup()).equals(hg)) {
				continue;
			}
			// LDEVs already used as a P-VOL are hidden, so each one is paired once.
			if (isUsedPVol(d)) {
				continue;
			}
			ret.add(lu);
		}
		return ret;
	}

	/** Whether the LDEV of an LU is already the P-VOL of an added pair. */
	protected abstract boolean isUsedPVol(SJmoPortLunDetail lu);

	/** The available LU table. */
	protected SJctrTableDataModel getAvailableTable() {
		return (SJctrTableDataModel) getDataObjectModel(KEY_AVAILABLE_TABLE);
	}

	/** Remote LUs of S-VOLs already given to added pairs, as port/host group/LUN indexes. */
	protected abstract List<SJmoLuIndex> getUsedSVolLus();

	/** Turns the chosen P-VOL LUs and their S-VOL LUs into pairs added to the selected table. */
	protected abstract void createPairs(List<SJctrPortLunTableKey> pvols, List<SJmoLuIndex> svols);

	/** Removes the chosen rows of the selected table. */
	protected abstract void removePairs();

	/** Refreshes the available and selected tables. */
	protected abstract void refreshTables();

	/** Add: places the S-VOLs of the chosen LUs and creates the pairs. */
	protected void addPairs() {
		List<?> selected = getAvailableTable().getSelectedRowData();
		List<SJctrPortLunTableKey> pvols = new ArrayList<SJctrPortLunTableKey>();
		if (selected != null) {
			for (Object o : selected) {
				if (o instanceof SJctrPortLunTableKey) {
					pvols.add((SJctrPortLunTableKey) o);
				}
			}
		}
		// Checked before anything changes, so an empty selection leaves the pair table as it was.
		if (pvols.isEmpty()) {
			throw new SJctrError(210, 22, 105225).createException();
		}
		int controllerId = getSelectedControllerId();
		if (controllerId < 0) {
			// Same error as when no remote system is found.
			throw new SJctrError(210, 22, 106201).createException();
		}
		SJctrSelectionTypeDataModel selType = getSelectionTypeModel();
		int interval = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
				(SJctrComboBoxDataModel) selType.getDataModel("COM_INTERVAL_VALUE"));
		List<Integer> used = new ArrayList<Integer>();
		// Used S-VOLs are encoded by their port's position in the key order of the remote port
		// name map, not by the port number. An S-VOL on a port missing from the map is left out of
		// the used list.
		List<Short> remotePorts = new ArrayList<Short>(SJctrRemoteReplicationUtility.getPortNameMap(controllerId).keySet());
		for (SJmoLuIndex lu : getUsedSVolLus()) {
			int pt = remotePorts.indexOf(lu.getSPort());
			if (pt >= 0) {
				used.add(SJctrCreateRemotePairUtility.getPtHgLun(pt, lu.getSHostGroup(), lu.getILUN()));
			}
		}
		// One S-VOL is asked for per P-VOL, avoiding the used positions collected above.
		List<SJmoLuIndex> svols = SJctrCreateRemotePairUtility.getSvolLunList(pvols, used, pvols.size(), controllerId,
				getSVolModel(), selType.isRelative(), Math.max(0, interval));
		createPairs(pvols, svols);
		// Refreshing after creation removes the newly paired LUs from the available table.
		refreshTables();
	}
}
