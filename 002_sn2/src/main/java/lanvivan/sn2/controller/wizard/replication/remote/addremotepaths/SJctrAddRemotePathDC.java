/*
 * Input page that adds paths to a connection picked on the previous screen. checkStartData only
 * checks that the cached selection exists. checkConstructData re-resolves the selection against
 * the current manager, checks its resource groups and the path limit, splits the existing paths by
 * port type into caches, stores the iSCSI target map, fills the label panels and shows the rows of
 * the chosen type. existingCount marks where new rows begin, and totalExisting counts the paths of
 * both types for the limit. checkEndData reads the new rows, rejects an empty input, an exceeded
 * limit or a pair that already exists, and caches the confirm data. It uses selectedRcu, so
 * checkConstructData must have succeeded first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemotePathsInputBaseDC;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Input page of the "Add Remote Paths" wizard: adds paths to the remote connection chosen on the
 * parent screen (cache {@code KEY_REMOTE_SELECTED_CONNECTION}). The existing paths of the chosen
 * port type are shown read-only; the rows below them take the new local port / remote port pairs.
 * A connection can have at most {@link SJctrRemoteConnectionUtility#MAX_PATH_PANEL} paths in all.
 */
public class SJctrAddRemotePathDC extends SJctrRemotePathsInputBaseDC {

	private static final int DISP_ID = 17831190;
	private static final String KEY_SELECTED_CONNECTION = "KEY_REMOTE_SELECTED_CONNECTION";

	/**
	 * Set only after every check in checkConstructData has passed; while it is null the remote
	 * controller ID is -1.
	 */
	private SJmoRemoteReplicationRCUInfo selectedRcu;
	/** Paths of the chosen port type (rows before the new ones). */
	private int existingCount = 0;
	/** Paths of both port types. */
	private int totalExisting = 0;

	public SJctrAddRemotePathDC() {
		super(DISP_ID);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("ADD_REMOTE_PATHS");
	}

	@Override
	protected int getFirstNewPathRow() {
		// New rows start right after the existing paths of the chosen type. With two Fibre paths,
		// rows 0 and 1 show them and row 2 is the first new row.
		return existingCount;
	}

	@Override
	protected int getRemoteControllerId() {
		return (selectedRcu == null) ? -1 : selectedRcu.getIControllerID();
	}

	@Override
	public boolean checkStartData() {
		// Only presence and a non-null first element are checked here; the element is cast and
		// verified in checkConstructData.
		List<?> list = getProxy().getCache(KEY_SELECTED_CONNECTION);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("checkStartData", "Inherited connection is missing.");
			throw new SJctrError(210, 22, 107001).createException();
		}
		return true;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		try {
			SJmoRemoteReplicationMRCUInfoMgr mgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
			SJmoSubsystemInfo subsys = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			List<SJmoPortDetail> ports = SJctrReplicationUtility.getSJmoPortDetail(this);
			List<SJmoRSGgetAllRsgs> rsgs = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, rsgs);
			// The cached selection is checked against the fetched manager data, and only the first
			// element of the result is used.
			List<SJmoRemoteReplicationRCUInfo> selected = SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(
					(List<SJmoRemoteReplicationRCUInfo>) getProxy().getCache(KEY_SELECTED_CONNECTION), mgr, false);
			SJmoRemoteReplicationRCUInfo rcu = selected.get(0);
			// Error 206041 is raised when hasRcuPortRs returns false for this connection with the
			// user's resource groups.
			if (!SJctrRemoteReplicationUtility.hasRcuPortRs(rcu, new SJctrResourceGroupUtility(getOwner(), allRsg))) {
				throw new SJctrError(210, 22, 206041).createException();
			}
			totalExisting = rcu.getPathInfoList().size();
			// A connection that already has MAX_PATH_PANEL paths of either type fails here, before
			// the page is shown.
			if (totalExisting >= SJctrRemoteConnectionUtility.MAX_PATH_PANEL) {
				throw new SJctrError(210, 22, 206042).createException();
			}
			// Element 0 of each type's list below is an RCU info whose path list holds that type's
			// paths; both lists are also cached for later pages and for
			// getCacheSelectTypeRCUPathInfoList.
			Map<String, List> byType = SJctrRemoteConnectionUtility.getPortTypeRCUPathInfoMap(rcu, this);
			getProxy().putCache(SJctrRemoteConnectionUtility.KEY_FIBRE_RCU_PATH_INFO_LIST,
					byType.get(SJctrRemoteConnectionUtility.KEY_FIBRE_RCU_PATH_INFO_LIST));
			getProxy().putCache(SJctrRemoteConnectionUtility.KEY_ISCSI_RCU_PATH_INFO_LIST,
					byType.get(SJctrRemoteConnectionUtility.KEY_ISCSI_RCU_PATH_INFO_LIST));
			SJmoRemoteReplicationRCUInfo fibre = (SJmoRemoteReplicationRCUInfo) byType.get(SJctrRemoteConnectionUtility.KEY_FIBRE_RCU_PATH_INFO_LIST).get(0);
			SJmoRemoteReplicationRCUInfo iscsi = (SJmoRemoteReplicationRCUInfo) byType.get(SJctrRemoteConnectionUtility.KEY_ISCSI_RCU_PATH_INFO_LIST).get(0);
			SJctrRemoteConnectionUtility.setSelectStatusSelectTypeRadio(fibre.getPathInfoList(), rcu.getIControllerID(), this);
			SJctrRemoteConnectionUtility.updateTotalNumberOfPaths(totalExisting, this);
			// The map is wrapped in a one-element list because toTargetPathInfos reads element 0
			// and checks that it is a Map. A null subsystem passes an empty serial string.
			List mapList = new ArrayList(1);
			mapList.add(SJctrRemoteConnectionUtility.createRemoteReplicationTargetPathInfoMap(iscsi,
					SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this), subsys == null ? "" : subsys.getDKCSNString()));
			getProxy().putCache("COM_ISCSI_TARGET_PATH_INFO_LIST", mapList);

			// Assigned after the checks, so a failed check leaves the previous value.
			selectedRcu = rcu;
			SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(subsys, this, rcu, getComUtility());
			SJctrRemoteConnectionUtility.setRemoteConnRemoteStorageSysLabelPanel(this, rcu, getComUtility());
			showPathsOfSelectedType(ports);
		} catch (SJcException e) {
			// Library errors are converted with message code 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		return true;
	}

	/** Shows the existing paths of the chosen type and one empty row for a new path. */
	private void showPathsOfSelectedType(List<SJmoPortDetail> ports) {
		// Uses the cached list for the port type now selected, so a type change switches between
		// the Fibre and iSCSI paths.
		SJmoRemoteReplicationRCUInfo typed = SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this).get(0);
		SJctrRemoteConnectionUtility.setRemoteConnRemotePathLabelPanel(this, typed, ports);
		// Capped so the first new row never passes the panel size.
		existingCount = Math.min(typed.getPathInfoList().size(), SJctrRemoteConnectionUtility.MAX_PATH_PANEL);
		// Must follow the existingCount update, because fillNewPathRows starts at
		// getFirstNewPathRow.
		fillNewPathRows();
		// Shows the existing rows plus one empty row. Two existing paths give a count of 3, and
		// MAX_PATH_PANEL existing paths keep the count at MAX_PATH_PANEL with no new row.
		setDispPathCount(Math.min(existingCount + 1, SJctrRemoteConnectionUtility.MAX_PATH_PANEL));
	}

	@Override
	protected void selectTypeChanged() {
		// Replaces the base behavior, which only refilled the port lists, so the existing-path
		// rows and the new-row start are rebuilt for the new type.
		showPathsOfSelectedType(SJctrReplicationUtility.getSJmoPortDetail(this));
	}

	@Override
	public boolean checkEndData() {
		try {
			List<SJmoRemoteReplicationRCUPathInfo> newPaths = readNewPaths();
			// No complete row at all gives error 105225.
			if (newPaths.isEmpty()) {
				throw new SJctrError(210, 22, 105225).createException();
			}
			// The limit counts the existing paths of both types plus the new ones, while the rows
			// shown cover only the chosen type.
			if (totalExisting + newPaths.size() > SJctrRemoteConnectionUtility.MAX_PATH_PANEL) {
				throw new SJctrError(210, 22, 206042).createException();
			}
			for (SJmoRemoteReplicationRCUPathInfo n : newPaths) {
				// Compared with every existing path of the connection, of either type; a match
				// raises 206043, the same code used for a pair entered twice.
				for (SJmoRemoteReplicationRCUPathInfo e : selectedRcu.getPathInfoList()) {
					if (e.getSPort() == n.getSPort() && e.getIRCUPortNo() == n.getIRCUPortNo()) {
						throw new SJctrError(210, 22, 206043).createException();
					}
				}
			}
			List<SJmoRemoteReplicationRCUInfo> rcuList = new ArrayList<SJmoRemoteReplicationRCUInfo>(1);
			rcuList.add(selectedRcu);
			List<SJctrRemoteReplicationTargetPathInfo> targets = toTargetPathInfos(newPaths);
			SJctrAddRemotePathConfirmData confirmData = new SJctrAddRemotePathConfirmData();
			confirmData.setRCUInfo(rcuList);
			confirmData.setAddRCUPathInfo(newPaths);
			confirmData.setRemotePathInfoList(targets);
			confirmData.setNeedData(this);
			List<SJctrAddRemotePathConfirmData> list = new ArrayList<SJctrAddRemotePathConfirmData>(1);
			list.add(confirmData);
			putCache(SJctrAddRemotePathConfirmData.class, list);
			// Clears the finish-change flag that addPathRow and the minimum-path message set to
			// true.
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}
		return true;
	}
}
