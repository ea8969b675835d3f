/*
 * Input page of the add-remote-connection wizard, built on the remote path input base controller.
 * checkConstructData fills every combo and default: local model and serial, CU lists, remote
 * models taken from this system and from existing connections, SSID counters and a first SSID
 * panel, path group IDs, minimum path counts, and one path row. checkEndData validates the remote
 * model, serial and paths in turn, then builds one SJmoRemoteReplicationRCUInfo whose fields
 * depend on the connection type radio. The result is cached as a one-element confirm data list.
 * Each method converts any SJcException with its own code.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemotePathsInputBaseDC;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Input page of the "Add Remote Connection" wizard.
 * <p>
 * The user chooses the connection type (whole system with a path group ID, or a pair of CUs with
 * SSIDs), the remote model and serial number, the minimum number of paths and the paths (local
 * port / remote port). On Finish a {@link SJmoRemoteReplicationRCUInfo} describing the new
 * connection is stored, with its paths, as {@link SJctrAddRemoteConnectionConfirmData}.
 */
public class SJctrAddRemoteConnectionDC extends SJctrRemotePathsInputBaseDC {

	private static final int DISP_ID = 17831180;

	/** Connection type radio: system (CU free) or CU. */
	public static final String KEY_CONNECTION_TYPE = "COM_CONNECTION_TYPE";
	/**
	 * Item keys of the connection type radio group. checkConstructData selects TYPE_SYSTEM, and
	 * checkEndData builds a CU connection only when TYPE_CU is selected.
	 */
	public static final String TYPE_SYSTEM = "COM_CONNECTION_TYPE_SYSTEM";
	public static final String TYPE_CU = "COM_CONNECTION_TYPE_CU";

	/** Default timeouts (seconds) of a new connection. */
	public static final int DEFAULT_RIO_MIH_TIME = 15;
	/**
	 * Both defaults are written into the option info of every new connection in checkEndData;
	 * nothing on this page changes them.
	 */
	public static final int DEFAULT_ROUND_TRIP_TIME = 1;
	/** Path group IDs 00-FF, CUs 00-FE. */
	private static final int MAX_PATH_GROUP = 255;
	/**
	 * The loop bounds are inclusive, so the CU combos get 255 entries (0-254) and the path group
	 * combo gets 256 (0-255).
	 */
	private static final int MAX_CU = 254;
	/**
	 * Upper bound of accepted serial numbers; it is also shown as the hint text "(1-999999)".
	 */
	private static final int MAX_SERIAL = 999999;

	public SJctrAddRemoteConnectionDC() {
		super(DISP_ID);
		SJctrRadioButtonGroupDataModel type = new SJctrRadioButtonGroupDataModel();
		type.add(TYPE_SYSTEM);
		type.add(TYPE_CU);
		addDataObjectModel(KEY_CONNECTION_TYPE, type);
		// Each press of the add-SSID button adds another SSID panel and then marks all models
		// dirty.
		addMessageEventListener(SJctrRemoteStorageSysDataModel.REMOTE_SYS_MSG.PUSH_ADD_SSID, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrRemoteConnectionUtility.addSSIDPanel(SJctrAddRemoteConnectionDC.this);
				setDirtyAll();
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrAddRemoteConnectionSubWizard.TITLE);
	}

	@Override
	protected int getFirstNewPathRow() {
		return 0;
	}

	private SJctrRemoteStorageSysDataModel remoteSys() {
		return SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
	}

	private SJctrComboBoxDataModel combo(SJctrDataObjectModel<?> parent, String key) {
		return (SJctrComboBoxDataModel) parent.getDataModel(key);
	}

	@Override
	protected int getRemoteControllerId() {
		// Text typed into the model value box takes priority; the combo is consulted only when
		// that text is null or empty. Example: typed " 7 " gives 7 after trim; empty text with
		// combo key "5" gives 5; "abc" or no selection gives -1, which checkEndData rejects with
		// error 206101.
		String typed = ((SJctrTextBoxDataModel) remoteSys().getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL_VALU)).getValue();
		String sel = (typed != null && !typed.isEmpty()) ? typed
				: combo(remoteSys(), SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL).getSelection();
		try {
			return (sel == null) ? -1 : Integer.parseInt(sel.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private boolean isCuConnection() {
		return ((SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_CONNECTION_TYPE)).isSelect(TYPE_CU);
	}

	@Override
	public boolean checkConstructData() {
		try {
			// A null subsystem info is tolerated: the serial shows "?", and this system's own
			// model is not added to the remote model list.
			SJmoSubsystemInfo subsys = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			SJctrLocalStorageSysDataModel local = SJctrRemoteConnectionUtility.getLocalStorageSysModel(this);
			local.getManageData().setData(SJctrLocalStorageSysDataModel.KEY_LOCAL_MODEL, getOwner().getProductName());
			local.getManageData().setData(SJctrLocalStorageSysDataModel.KEY_LOCAL_SERIAL_NO,
					(subsys == null) ? "?" : subsys.getDKCSNString());
			fillCuCombo(combo(local, SJctrLocalStorageSysDataModel.KEY_LOCAL_CU));
			fillCuCombo(combo(remoteSys(), SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU));

			// Remote models: this storage system's model and the models already connected.
			Set<Integer> models = new TreeSet<Integer>();
			if (subsys != null) {
				models.add(getComUtility().getRemoteReplicationUtility().getModelIDfromSubsysInfo(subsys));
			}
			SJmoRemoteReplicationMRCUInfoMgr mgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
			if (mgr != null) {
				addModels(models, mgr.getMRCUFreeInfo());
				if (mgr.getMRCUInfoList() != null) {
					for (SJmoRemoteReplicationMRCUInfo m : mgr.getMRCUInfoList()) {
						addModels(models, m);
					}
				}
			}
			SJctrComboBoxDataModel model = combo(remoteSys(), SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL);
			model.removeAllItems();
			for (Integer id : models) {
				model.addItem(String.valueOf(id), SJctrRemoteReplicationUtility.getModelNameString(id, getComUtility()));
			}
			if (!models.isEmpty()) {
				model.setSelectedIndex(0);
			}
			// The SSID display and added counts are reset to 0 before the first addSSIDPanel call.
			remoteSys().getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_REMOTE_SERIAL_NO_MIN_MAX, "(1-" + MAX_SERIAL + ")");
			remoteSys().getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT, 0);
			remoteSys().getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_ADDED_SSID_COUNT, 0);
			SJctrRemoteConnectionUtility.addSSIDPanel(this);

			SJctrRemotePathDataModel paths = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			SJctrComboBoxDataModel pathGroup = combo(paths, SJctrRemotePathDataModel.KEY_PATH_GRP_ID);
			pathGroup.removeAllItems();
			// Keys are decimal strings and labels are hex, so getSelectedComboboxKeyNum later
			// reads back the decimal key.
			for (int i = 0; i <= MAX_PATH_GROUP; i++) {
				pathGroup.addItem(String.valueOf(i), SJctrComUtility.toHexString(i, 2, true));
			}
			pathGroup.setSelectedIndex(0);
			SJctrComboBoxDataModel minPaths = combo(paths, SJctrRemotePathDataModel.KEY_MIN_NUM_OF_PATHS);
			minPaths.removeAllItems();
			for (int i = 1; i <= SJctrRemoteConnectionUtility.MAX_PATH_PANEL; i++) {
				minPaths.addItem(String.valueOf(i));
			}
			minPaths.setSelectedIndex(0);
			SJctrRadioButtonGroupDataModel selType = (SJctrRadioButtonGroupDataModel) paths.getDataModel(SJctrRemotePathDataModel.KEY_SELECT_TYPE);
			// The fibre selection type is applied only when nothing is selected yet, so an
			// existing choice is kept.
			if (selType.getSelect() == null) {
				selType.setSelect(SJctrRemotePathDataModel.KEY_SELECT_TYPE_FIBRE);
			}
			((SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_CONNECTION_TYPE)).setSelect(TYPE_SYSTEM);
			// Resets the new-path rows, shows one row and sets the total path count to 0.
			fillNewPathRows();
			setDispPathCount(1);
			SJctrRemoteConnectionUtility.updateTotalNumberOfPaths(0, this);
		} catch (SJcException e) {
			// Any SJcException while building the page is converted with code 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		return true;
	}

	/**
	 * Adds the controller ID of each non-null entry in the connection's RCU info list; a null info
	 * or a null list adds nothing.
	 */
	private static void addModels(Set<Integer> models, SJmoRemoteReplicationMRCUInfo info) {
		if (info == null || info.getTrueCopyRCUInfoList() == null) {
			return;
		}
		for (SJmoRemoteReplicationRCUInfo rcu : info.getTrueCopyRCUInfoList()) {
			if (rcu != null) {
				models.add(rcu.getIControllerID());
			}
		}
	}

	private static void fillCuCombo(SJctrComboBoxDataModel cu) {
		if (cu == null) {
			return;
		}
		cu.removeAllItems();
		for (int i = 0; i <= MAX_CU; i++) {
			cu.addItem(String.valueOf(i), SJctrComUtility.toHexString(i, 2, true));
		}
		cu.setSelectedIndex(0);
	}

	/** Parses a serial number (1-999999), or -1. */
	static int parseSerial(String s) {
		// Example: " 42 " gives 42; "0", "1000000" and "12a" give -1; null gives -1 without
		// parsing.
		if (s == null) {
			return -1;
		}
		try {
			int v = Integer.parseInt(s.trim());
			return (v >= 1 && v <= MAX_SERIAL) ? v : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	public boolean checkEndData() {
		try {
			int controllerId = getRemoteControllerId();
			// Checks run in a fixed order, and the first failure ends the method: model 206101,
			// serial 206103, path count 206104, then, for CU connections only, SSIDs 206102.
			if (controllerId < 0) {
				throw new SJctrError(210, 22, 206101).createException();
			}
			String serial = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this).getValue();
			if (parseSerial(serial) < 0) {
				throw new SJctrError(210, 22, 206103).createException();
			}
			List<SJmoRemoteReplicationRCUPathInfo> paths = readNewPaths();
			SJctrRemotePathDataModel pathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			int minPaths = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(combo(pathModel, SJctrRemotePathDataModel.KEY_MIN_NUM_OF_PATHS));
			// The minimum is clamped to at least 1, so a key of 0 still requires one path.
			// Example: a minimum of 4 with 3 paths fails with 206104, while a minimum of 2 with 3
			// paths passes.
			if (paths.isEmpty() || paths.size() < Math.max(1, minPaths)) {
				throw new SJctrError(210, 22, 206104).createException();
			}

			SJmoRemoteReplicationRCUInfo rcu = new SJmoRemoteReplicationRCUInfo();
			rcu.setIControllerID(controllerId);
			// Stored as the parsed number, so " 0042 " is saved as "42".
			rcu.setStrSN(String.valueOf(parseSerial(serial)));
			// A CU connection gets CU-free flag 0 with the local CU, the remote CU and the SSID
			// list. The system branch sets the flag to 1, uses the path group ID as the RCU ID,
			// and stores an empty SSID array with count 0.
			if (isCuConnection()) {
				int[] ssids = SJctrRemoteConnectionUtility.getSSIDListFromWizard(this);
				if (ssids.length == 0) {
					throw new SJctrError(210, 22, 206102).createException();
				}
				rcu.setICUFree(0);
				rcu.setSCUNo((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
						combo(SJctrRemoteConnectionUtility.getLocalStorageSysModel(this), SJctrLocalStorageSysDataModel.KEY_LOCAL_CU)));
				rcu.setSCu((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
						combo(remoteSys(), SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU)));
				rcu.setISSID(ssids);
				rcu.setINumofSSID(ssids.length);
			} else {
				rcu.setICUFree(1);
				rcu.setIRCUID(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(combo(pathModel, SJctrRemotePathDataModel.KEY_PATH_GRP_ID)));
				rcu.setISSID(new int[0]);
				rcu.setINumofSSID(0);
			}
			// The path list is copied, so the RCU info does not share the list that is later
			// passed to toTargetPathInfos.
			rcu.setPathInfoList(new ArrayList<SJmoRemoteReplicationRCUPathInfo>(paths));
			SJmoRemoteReplicationRCUOptionInfo option = new SJmoRemoteReplicationRCUOptionInfo();
			// Uses the same clamped minimum as the check above, so the stored option never asks
			// for more paths than were validated.
			option.setINumofMimPath(Math.max(1, minPaths));
			option.setIRIOMIHTime(DEFAULT_RIO_MIH_TIME);
			option.setIRtTime(DEFAULT_ROUND_TRIP_TIME);
			option.setIFreezeOption(0);
			rcu.setRCUOption(option);

			List<SJmoRemoteReplicationRCUInfo> rcuList = new ArrayList<SJmoRemoteReplicationRCUInfo>(1);
			rcuList.add(rcu);
			SJctrAddRemoteConnectionConfirmData confirmData = new SJctrAddRemoteConnectionConfirmData();
			confirmData.setRCUInfo(rcuList);
			confirmData.setRemotePathInfoList(toTargetPathInfos(paths));
			confirmData.setNeedData(this);
			List<SJctrAddRemoteConnectionConfirmData> list = new ArrayList<SJctrAddRemoteConnectionConfirmData>(1);
			list.add(confirmData);
			// Only reached when every check has passed, so rejected input leaves the cache entry
			// as it was.
			putCache(SJctrAddRemoteConnectionConfirmData.class, list);
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
		} catch (SJcException e) {
			// Errors from this method, including the validation errors thrown above, are converted
			// with code 107003.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}
		return true;
	}
}
