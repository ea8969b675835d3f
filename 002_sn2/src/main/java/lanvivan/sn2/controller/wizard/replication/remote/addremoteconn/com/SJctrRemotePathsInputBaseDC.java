/*
 * Base controller for the pages that enter new remote paths: it registers the local storage,
 * remote storage, path panel and footer models and reacts to three path-panel messages (Add Path,
 * port-type radio change, minimum-path change). getModelDirect adds five fetch kinds to the set
 * from the superclass. Subclasses supply the first row for new paths and the remote controller ID.
 * fillNewPathRows loads every new-path row's local and remote port combo boxes from getLocalPorts
 * and that ID, addPathRow raises the shown row count, and readNewPaths turns the chosen pairs back
 * into path objects that toTargetPathInfos maps to display targets. The shown row count lives in
 * the path panel's manage data under KEY_DISP_PATH_COUNT and is read and written only through
 * getDispPathCount and setDispPathCount.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrPulldownPortIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Common part of the pages that enter new remote paths ("Add Remote Connection" and "Add Remote
 * Paths"): the local storage, remote storage and remote path panels, the fetch of the model data,
 * and the entry rows of new paths (local port / remote port pairs).
 * <p>
 * Rows {@code [getFirstNewPathRow(), KEY_DISP_PATH_COUNT)} of the path panel are the new paths;
 * "Add Path" shows one more row (at most {@link SJctrRemoteConnectionUtility#MAX_PATH_PANEL}).
 */
public abstract class SJctrRemotePathsInputBaseDC extends SJctrWizardDataController {

	/**
	 * Key of the footer model; the subclasses in this document do not read it.
	 */
	protected static final String KEY_FOOTER = "COM_FOOTER";

	protected SJctrRemotePathsInputBaseDC(int dispId) {
		super(dispId);
		addDataObjectModel(SJctrRemoteConnectionUtility.KEY_LOCAL_STORAGE_SYS_PANEL, new SJctrLocalStorageSysDataModel());
		addDataObjectModel(SJctrRemoteConnectionUtility.KEY_REMOTE_STORAGE_SYS_PANEL, new SJctrRemoteStorageSysDataModel());
		addDataObjectModel(SJctrRemoteConnectionUtility.KEY_REMOTE_PATHS_PANEL, new SJctrRemotePathDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// If addPathRow throws because the panel is full, setDirtyAll is not reached.
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.PUSH_ADD_PATH, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addPathRow();
				setDirtyAll();
			}
		});
		// selectTypeChanged can be overridden; SJctrAddRemotePathDC replaces it to rebuild the
		// existing-path rows as well.
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CHANGED_RADIO_SELECT_TYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				selectTypeChanged();
				setDirtyAll();
			}
		});
		// Only sets the finish-change flag; no rows are refilled and setDirtyAll is not called.
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CAHNGE_MIN_NUM_PATH, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(SJctrRemotePathsInputBaseDC.this, true);
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Each kind is wrapped with a null second argument and an empty search-term list before it
		// is added to the inherited set.
		SJmoGetKind_IF[] kinds = { new SJmoGetRemoteReplicationMRCUInfoMgr(), new SJmoGetSubsystemInfo(),
			new SJmoGetPortDetail(), new SJmoGetRSGgetAllRsgs(), new SJmoGetPortIscsiTargetPathInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	/** First row of the path panel that holds a new path. */
	protected abstract int getFirstNewPathRow();

	/** Remote model of the connection (controller ID), or -1 when not chosen yet. */
	protected abstract int getRemoteControllerId();

	/** Called after the port type radio changed. */
	protected void selectTypeChanged() {
		fillNewPathRows();
	}

	/** Port type chosen in the radio (0 Fibre Channel, 1 iSCSI), Fibre Channel when none. */
	protected int getSelectType() {
		// A negative value, meaning no radio button is chosen, falls back to Fibre Channel. For
		// example -1 gives SELECT_TYPE_FIBRE and 1 gives 1. A NullPointerException thrown while
		// reading the panel gives the same fallback.
		try {
			int t = SJctrRemoteConnectionUtility.getRemotePathModel(this).getSelectType();
			return (t < 0) ? SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_FIBRE : t;
		} catch (NullPointerException e) {
			return SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_FIBRE;
		}
	}

	/** Local ports of the chosen port type, sorted. */
	protected List<SJmoPortDetail> getLocalPorts() {
		List<SJmoPortDetail> ret = new ArrayList<SJmoPortDetail>();
		List<SJmoPortDetail> all = SJctrReplicationUtility.getSJmoPortDetail(this);
		// A port is kept only when its iSCSI test matches the radio, so with Fibre Channel chosen
		// every non-iSCSI port is kept; null entries and a null list give fewer ports, never an
		// exception.
		boolean iscsi = getSelectType() == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI;
		if (all != null) {
			for (SJmoPortDetail p : all) {
				if (p != null && SJctrPortUtility.isIscsiPort(p) == iscsi) {
					ret.add(p);
				}
			}
		}
		// Natural order of SJmoPortDetail; fillNewPathRows preselects the first port of this
		// order.
		Collections.sort(ret);
		return ret;
	}

	/** Fills the port choices of the rows for new paths. */
	protected void fillNewPathRows() {
		List<SJmoPortDetail> ports = getLocalPorts();
		int controllerId = getRemoteControllerId();
		// Every row from the first new row up to MAX_PATH_PANEL is filled, not only the shown
		// ones, so a row revealed later by addPathRow already has its choices.
		for (int pid = getFirstNewPathRow(); pid < SJctrRemoteConnectionUtility.MAX_PATH_PANEL; pid++) {
			SJctrPulldownPortIDDataModel panel = SJctrRemoteConnectionUtility.getPortIDModel(this, pid);
			SJctrComboBoxDataModel local = (SJctrComboBoxDataModel) panel.getDataModel(SJctrPulldownPortIDDataModel.KEY_LOCAL_PORT_ID);
			// Cleared first so a second call after a type change replaces the items instead of
			// appending to them.
			local.removeAllItems();
			for (SJmoPortDetail p : ports) {
				// The item value is the port number as text; readNewPaths parses it back with
				// Short.parseShort.
				local.addItem(String.valueOf(p.getSPort()), p.getStrPortDisplayName());
			}
			// With no ports of the chosen type nothing is selected, and readNewPaths skips such
			// rows.
			if (!ports.isEmpty()) {
				local.setSelectedIndex(0);
			}
			SJctrComboBoxDataModel remote = (SJctrComboBoxDataModel) panel.getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_PORT_ID);
			remote.removeAllItems();
			// While the controller ID is -1 the remote list stays empty, so no row can yield a
			// path yet.
			if (controllerId >= 0) {
				SJctrRemoteReplicationUtility.createRemotePortID(remote, controllerId, getComUtility());
			}
		}
	}

	/** Number of rows shown in the path panel. */
	protected int getDispPathCount() {
		// The stored value may be a Number or text. For example 3 or "3" give 3, while null or "x"
		// give 0.
		Object v = SJctrRemoteConnectionUtility.getRemotePathModel(this).getManageData()
				.getData(SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT);
		if (v instanceof Number) {
			return ((Number) v).intValue();
		}
		try {
			return (v == null) ? 0 : Integer.parseInt(v.toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The int is stored boxed, so getDispPathCount reads it back through the Number branch.
	 */
	protected void setDispPathCount(int count) {
		SJctrRemoteConnectionUtility.getRemotePathModel(this).getManageData()
				.setData(SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT, count);
	}

	/** "Add Path": shows one more entry row. */
	protected void addPathRow() {
		// Once the shown count has reached MAX_PATH_PANEL, error 206042 is thrown and the count is
		// unchanged.
		int count = getDispPathCount();
		if (count >= SJctrRemoteConnectionUtility.MAX_PATH_PANEL) {
			throw new SJctrError(210, 22, 206042).createException();
		}
		// Math.max lifts a count below the first new row up to it first. With the first new row 3
		// and count 0 the result is 4, so one new row is shown; with count 4 it becomes 5.
		setDispPathCount(Math.max(count, getFirstNewPathRow()) + 1);
		SJctrRemoteReplicationUtility.setFinishChangeCheck(this, true);
	}

	/**
	 * The new paths entered in the rows for new paths; rows without both ports are skipped and a
	 * path entered twice is an error.
	 */
	protected List<SJmoRemoteReplicationRCUPathInfo> readNewPaths() {
		List<SJmoRemoteReplicationRCUPathInfo> ret = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
		int count = getDispPathCount();
		// Reads only the shown rows from the first new row on, capped at the panel size even if
		// the stored count is larger.
		for (int pid = getFirstNewPathRow(); pid < count && pid < SJctrRemoteConnectionUtility.MAX_PATH_PANEL; pid++) {
			SJctrPulldownPortIDDataModel panel = SJctrRemoteConnectionUtility.getPortIDModel(this, pid);
			String local = ((SJctrComboBoxDataModel) panel.getDataModel(SJctrPulldownPortIDDataModel.KEY_LOCAL_PORT_ID)).getSelection();
			String remote = ((SJctrComboBoxDataModel) panel.getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_PORT_ID)).getSelection();
			// Rows missing either port are skipped, not reported, so the list can be empty;
			// callers check that.
			if (local == null || remote == null || local.isEmpty() || remote.isEmpty()) {
				continue;
			}
			SJmoRemoteReplicationRCUPathInfo path = new SJmoRemoteReplicationRCUPathInfo();
			path.setSPort(Short.parseShort(local));
			path.setIRCUPortNo(Integer.parseInt(remote));
			// Each complete row is compared with the rows already read. If two rows both hold
			// local port 1 and remote port 2, the second one raises 206043.
			for (SJmoRemoteReplicationRCUPathInfo p : ret) {
				if (p.getSPort() == path.getSPort() && p.getIRCUPortNo() == path.getIRCUPortNo()) {
					throw new SJctrError(210, 22, 206043).createException();
				}
			}
			ret.add(path);
		}
		return ret;
	}

	/** Display targets of paths (iSCSI target information when known). */
	@SuppressWarnings("unchecked")
	protected List<SJctrRemoteReplicationTargetPathInfo> toTargetPathInfos(List<SJmoRemoteReplicationRCUPathInfo> paths) {
		Map<String, SJctrRemoteReplicationTargetPathInfo> map = null;
		// The cache entry is expected to be a list whose first element is the iSCSI target map.
		// SJctrAddRemotePathDC stores it that way. Otherwise map stays null and is passed on as
		// null.
		List<?> cached = getCache("COM_ISCSI_TARGET_PATH_INFO_LIST");
		if (cached != null && !cached.isEmpty() && cached.get(0) instanceof Map) {
			map = (Map<String, SJctrRemoteReplicationTargetPathInfo>) cached.get(0);
		}
		List<SJctrRemoteReplicationTargetPathInfo> ret = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();
		// Read once, so every path in the result is built with the same port type.
		int type = getSelectType();
		for (SJmoRemoteReplicationRCUPathInfo p : paths) {
			ret.add(SJctrRemoteConnectionUtility.createSJctrRemoteReplicationTargetPathInfo(p, type, map));
		}
		return ret;
	}
}
