package com.elbelio.smi.jobs;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.smi.cache.RMIObjectCache;
import com.elbelio.smi.common.CommonClassAsList;
import com.elbelio.smi.common.FCPort;
import com.elbelio.smi.common.LUPathObject;
import com.elbelio.smi.common.RMIObjectMapping;
import com.elbelio.smi.common.StorageHardwareIDs;
import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;
import com.ws.wbem.provider.jobservice.JobService;
import com.ws.wbem.provider.jobservice.JobTask;

/**
 * The job behind ExposePaths and HidePaths, run on the array once the method has checked its
 * arguments.
 * <p>
 * Expose: when no protocol controller was named, creates the host group (iSCSI target) chosen on
 * the port; registers the initiators on it; maps each volume not yet mapped there at the LUN
 * chosen for it. Hide: unmaps the LUNs given and removes the initiators given.
 */
public class ExposeHidePaths implements JobTask {

	/** Creates host groups: list "HostGroups" of {PortId, Id, Name, HostModeId}. */
	public static final String FUNC_CREATE_HOST_GROUPS = "LUNMcreateHostGroups";

	/** Registers host WWNs: list "HostGroups" of {PortId, Id, Wwns: [{Wwn}]}. */
	public static final String FUNC_CREATE_HOST_WWNS = "LUNMcreateHostWwns";

	/** Removes host WWNs: list "HostGroups" of {PortId, Id, Wwns: [{Wwn}]}. */
	public static final String FUNC_DELETE_HOST_WWNS = "LUNMdeleteHostWwns";

	/** Maps volumes: list "LuPaths" of {PortId, HostGroupId, Lun, LdevId: int[3]}. */
	public static final String FUNC_CREATE_LU_PATHS = "LUNMcreateLuPaths";

	/** Unmaps LUNs: list "LuPaths" of {PortId, HostGroupId, Lun}. */
	public static final String FUNC_DELETE_LU_PATHS = "LUNMdeleteLuPaths";

	/** Creates iSCSI targets: list "iScsiPorts" of {Id, iScsiTargets: [{Id, Name, Alias, HostModeId}]}. */
	public static final String FUNC_CREATE_ISCSI_TARGET = "LUNMcreateiScsiTarget";

	/** Registers host iSCSI names: list "iScsiPorts" of {Id, iScsiTargets: [{Id, RemoteiScsiNames: [{Name}]}]}. */
	public static final String FUNC_CREATE_ISCSI_NAME = "LUNMcreateiScsiName";

	/** Removes host iSCSI names, laid out as FUNC_CREATE_ISCSI_NAME. */
	public static final String FUNC_DELETE_ISCSI_NAME = "LUNMdeleteiScsiName";

	private static final Logger mLogger = Logger.getLogger("com.elbelio.smis.logger.provider");

	private final int mSerialNumber;

	private final String mPrincipal;

	private final String mHost;

	private final CIMObjectPath mOp;

	private final FCPort mFCPort;

	private final short mPort;

	private final short mHostGrp;

	private final String[] mInitiatorPortIDs;

	private final short[][] mLuValsArray;

	private final short[] mLuNums;

	private final CIMObjectPath[] mProtocolControllers;

	private final String mElementName;

	private final int mHostMode;

	private final boolean mExpose;

	/**
	 * @param fcPort the target port named by the method, or null (then the port is looked up)
	 * @param luValsArray {ldkc, cu, ldev} of each volume to map (null for hide)
	 * @param luNums the LUN of each volume (expose) or the LUNs to unmap (hide)
	 * @param protocolControllers the controllers named; none means the host group is to be made
	 * @param hostMode host mode of a host group made here; -1 for the array's default
	 * @param expose true for ExposePaths, false for HidePaths
	 */
	public ExposeHidePaths(int serialNumber, String principal, String host, CIMObjectPath op, FCPort fcPort,
			short port, short hostGrp, String[] initiatorPortIDs, short[][] luValsArray, short[] luNums,
			CIMObjectPath[] protocolControllers, String elementName, int hostMode, boolean expose) {
		mSerialNumber = serialNumber;
		mPrincipal = principal;
		mHost = host;
		mOp = op;
		mFCPort = fcPort;
		mPort = port;
		mHostGrp = hostGrp;
		// Null arrays become empty ones so later length checks and loops need no null test.
		// mLuValsArray stays null, since null means no volumes to map.
		mInitiatorPortIDs = null == initiatorPortIDs ? new String[0] : initiatorPortIDs;
		mLuValsArray = luValsArray;
		mLuNums = null == luNums ? new short[0] : luNums;
		mProtocolControllers = null == protocolControllers ? new CIMObjectPath[0] : protocolControllers;
		mElementName = elementName;
		mHostMode = hostMode;
		mExpose = expose;
	}

	/**
	 * Queues the job.
	 * @return the job, or null when it could not be queued
	 */
	public CIM_ConcreteJob submitJob() {
		return JobService.getJobService().submit(mExpose ? "ExposePaths" : "HidePaths", mPrincipal, mHost, this);
	}

	public void run(CIM_ConcreteJob job) throws Exception {
		RMIObjectMapping device = RMIObjectMapping.getRMIObjectMapping(mSerialNumber);
		if (null == device) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "no managed array " + mSerialNumber);
		}
		RMIObjectCache rmiObj = device.getRMIObject();
		try {
			// Without a named port, every port type is searched by number.
			FCPort port = null != mFCPort ? mFCPort : FCPort.find(mPort, FCPort.PortTypeRequested.ALL, rmiObj);
			if (null == port) {
				throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "no port " + mPort);
			}
			// The port type decides between the iSCSI target requests and the FC host group
			// requests below.
			boolean iscsi = port.isRequestedType(FCPort.PortTypeRequested.iSCSI);
			mLogger.log(Level.INFO, "{0} starts: {1}", new Object[] { job.getInstanceID(), this });
			if (mExpose) {
				expose(rmiObj, iscsi, job);
			} else {
				hide(rmiObj, iscsi, job);
			}
		} finally {
			// Invalidated whatever the outcome, since some requests may have reached the array
			// before a failure.
			rmiObj.invalidate();
		}
	}

	private void expose(RMIObjectCache rmiObj, boolean iscsi, CIM_ConcreteJob job) throws Exception {
		// With no controller named, the host group or target mHostGrp is created first, so the
		// initiators and paths below have something to attach to.
		if (0 == mProtocolControllers.length) {
			// Default name, e.g. port 5 and host group 1 give "SMIS_5_1".
			String name = null != mElementName ? mElementName : "SMIS_" + mPort + "_" + mHostGrp;
			// -1 (the array's default) is sent as host mode 0.
			int hostMode = mHostMode < 0 ? 0 : mHostMode;
			SanRequest req = rmiObj.newRequest(iscsi ? FUNC_CREATE_ISCSI_TARGET : FUNC_CREATE_HOST_GROUPS);
			if (iscsi) {
				SanObject target = addTarget(req, mPort, mHostGrp);
				// The target name ends in serial.port.target, e.g. ":410001.5.1".
				target.putString("Name", "iqn.2000-01.localdomain.smis:" + mSerialNumber + "." + mPort + "." + mHostGrp);
				target.putString("Alias", name);
				target.putInt("HostModeId", hostMode);
			} else {
				SanObject hg = req.newList("HostGroups").addObj();
				hg.putInt("PortId", mPort);
				hg.putInt("Id", mHostGrp);
				hg.putString("Name", name);
				hg.putInt("HostModeId", hostMode);
			}
			rmiObj.invoke(req);
		}
		// Progress is 30 after the controller and 60 after the initiators.
		job.setPercentComplete(30);
		if (mInitiatorPortIDs.length > 0) {
			rmiObj.invoke(initiatorRequest(rmiObj, iscsi, true));
		}
		job.setPercentComplete(60);
		if (null != mLuValsArray) {
			CommonClassAsList<LUPathObject> current = new CommonClassAsList<LUPathObject>();
			// Paths are re-read after the requests above so isMapped sees the current state.
			rmiObj.invalidate();
			LUPathObject.getLUPaths(rmiObj, current, mPort);
			SanRequest req = rmiObj.newRequest(FUNC_CREATE_LU_PATHS);
			SanList paths = req.newList("LuPaths");
			for (int i = 0; i < mLuValsArray.length; i++) {
				short[] lu = mLuValsArray[i];
				// Null entries are skipped. mLuNums is indexed by the same i, so it must be at
				// least as long as mLuValsArray.
				if (null == lu || isMapped(current, lu)) {
					// a volume already mapped on this host group keeps its LUN
					continue;
				}
				SanObject path = paths.addObj();
				path.putInt("PortId", mPort);
				path.putInt("HostGroupId", mHostGrp);
				path.putInt("Lun", mLuNums[i]);
				path.putIntArray("LdevId", new int[] { lu[0], lu[1], lu[2] });
			}
			// When every volume is already mapped, no request is sent.
			if (paths.size() > 0) {
				rmiObj.invoke(req);
			}
		}
	}

	private boolean isMapped(CommonClassAsList<LUPathObject> current, short[] lu) {
		for (LUPathObject p : current.getReturnValue()) {
			// The port is already filtered by the read; a match needs the same host group and the
			// same {DKC, CU, LDEV}.
			if (p.getSHostGrp() == mHostGrp && p.getDKC() == lu[0] && p.getCU() == lu[1] && p.getLDEV() == lu[2]) {
				return true;
			}
		}
		return false;
	}

	private void hide(RMIObjectCache rmiObj, boolean iscsi, CIM_ConcreteJob job) throws Exception {
		// LUNs are unmapped before initiators are removed. An empty LUN list sends no request.
		if (mLuNums.length > 0) {
			deleteLUPaths(rmiObj, mPort, mHostGrp, mLuNums);
		}
		// Progress is 50 once the LUNs are unmapped.
		job.setPercentComplete(50);
		if (mInitiatorPortIDs.length > 0) {
			rmiObj.invoke(initiatorRequest(rmiObj, iscsi, false));
		}
	}

	private SanRequest initiatorRequest(RMIObjectCache rmiObj, boolean iscsi, boolean add) throws Exception {
		SanRequest req;
		if (iscsi) {
			req = rmiObj.newRequest(add ? FUNC_CREATE_ISCSI_NAME : FUNC_DELETE_ISCSI_NAME);
			SanList names = addTarget(req, mPort, mHostGrp).newList("RemoteiScsiNames");
			// Every iSCSI name is sent as given, with no check.
			for (String id : mInitiatorPortIDs) {
				names.addObj().putString("Name", id);
			}
		} else {
			req = rmiObj.newRequest(add ? FUNC_CREATE_HOST_WWNS : FUNC_DELETE_HOST_WWNS);
			SanObject hg = req.newList("HostGroups").addObj();
			hg.putInt("PortId", mPort);
			hg.putInt("Id", mHostGrp);
			SanList wwns = hg.newList("Wwns");
			for (String id : mInitiatorPortIDs) {
				// Only IDs accepted as host WWNs are sent; others are dropped without error, and
				// the Wwns list may go out empty.
				if (StorageHardwareIDs.isIDHostWWN(id)) {
					wwns.addObj().putString("Wwn", id);
				}
			}
		}
		return req;
	}

	/**
	 * Adds {Id: port, iScsiTargets: [{Id: target}]} to the request's list "iScsiPorts".
	 * @return the target object
	 */
	static SanObject addTarget(SanRequest req, short port, short target) throws SanDataException {
		// Shared with DeleteProtocolController so every iSCSI target request has this layout.
		SanObject p = req.newList("iScsiPorts").addObj();
		p.putInt("Id", port);
		SanObject t = p.newList("iScsiTargets").addObj();
		t.putInt("Id", target);
		return t;
	}

	/**
	 * Unmaps the LUNs of the host group (or iSCSI target) of the port.
	 */
	static void deleteLUPaths(RMIObjectCache rmiObj, short port, short hostGrp, short[] luns) throws Exception {
		SanRequest req = rmiObj.newRequest(FUNC_DELETE_LU_PATHS);
		SanList paths = req.newList("LuPaths");
		// One path per LUN. An empty array still sends a request, so callers check the length
		// first.
		for (short lun : luns) {
			SanObject path = paths.addObj();
			path.putInt("PortId", port);
			path.putInt("HostGroupId", hostGrp);
			path.putInt("Lun", lun);
		}
		rmiObj.invoke(req);
	}

	@Override
	public String toString() {
		StringBuilder lus = new StringBuilder();
		if (null != mLuValsArray) {
			for (short[] lu : mLuValsArray) {
				lus.append(Arrays.toString(lu));
			}
		}
		// Logged when the job starts.
		return (mExpose ? "ExposePaths" : "HidePaths") + "[array " + mSerialNumber + ", " + mOp + ", port " + mPort
				+ ", host group " + mHostGrp + ", initiators " + Arrays.toString(mInitiatorPortIDs) + ", LDEVs " + lus
				+ ", LUNs " + Arrays.toString(mLuNums) + ", controllers " + mProtocolControllers.length + ", name "
				+ mElementName + ", host mode " + mHostMode + ", by " + mPrincipal + "]";
	}
}
