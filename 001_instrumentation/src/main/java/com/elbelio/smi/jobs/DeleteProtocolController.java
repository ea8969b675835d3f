package com.elbelio.smi.jobs;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.cim.CIMObjectPath;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.smi.cache.RMIObjectCache;
import com.elbelio.smi.common.CommonClassAsList;
import com.elbelio.smi.common.ISCSITargetPort;
import com.elbelio.smi.common.LUPathObject;
import com.elbelio.smi.common.PortandHostGroupInfo;
import com.elbelio.smi.common.ProviderConstants;
import com.elbelio.smi.common.ProviderLibs;
import com.elbelio.smi.common.RMIObjectMapping;
import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;
import com.ws.wbem.provider.jobservice.JobService;
import com.ws.wbem.provider.jobservice.JobTask;

/**
 * The job behind DeleteProtocolController: deletes a host group of an FC port, or an iSCSI
 * target, from the array. With DeleteUnits its LU paths are unmapped first, one by one.
 */
public class DeleteProtocolController implements JobTask {

	/** Deletes host groups: list "HostGroups" of {PortId, Id}. */
	public static final String FUNC_DELETE_HOST_GROUPS = "LUNMdeleteHostGroups";

	/** Deletes iSCSI targets: list "iScsiPorts" of {Id, iScsiTargets: [{Id}]}. */
	public static final String FUNC_DELETE_ISCSI_TARGET = "LUNMdeleteiScsiTarget";

	private static final Logger mLogger = Logger.getLogger("com.elbelio.smis.logger.provider");

	private final String mPrincipal;

	private final String mHost;

	private final CIMObjectPath mOp;

	private final PortandHostGroupInfo mHostGroup;

	private final ISCSITargetPort.ISCSITarget mISCSITarget;

	private final boolean mDeleteUnits;

	/**
	 * Starts at 4, so a run that throws before the delete request leaves 4 as the result. Volatile
	 * so that a thread other than the job's sees the final value.
	 */
	private volatile UnsignedInteger32 mRetVal = ProviderConstants.UINT32_FOUR;

	/**
	 * @param op the ControllerConfigurationService the method was called on
	 * @param hostGroup the FC host group to delete, or null
	 * @param iSCSITarget the iSCSI target to delete when hostGroup is null
	 */
	public DeleteProtocolController(String principal, String host, CIMObjectPath op, PortandHostGroupInfo hostGroup,
			ISCSITargetPort.ISCSITarget iSCSITarget, boolean deleteUnits) {
		mPrincipal = principal;
		mHost = host;
		mOp = op;
		mHostGroup = hostGroup;
		mISCSITarget = iSCSITarget;
		mDeleteUnits = deleteUnits;
	}

	/**
	 * Queues the job.
	 * @return the job, or null when it could not be queued
	 */
	public CIM_ConcreteJob submitJob() {
		return JobService.getJobService().submit("DeleteProtocolController", mPrincipal, mHost, this);
	}

	/**
	 * @return the method's return value: 0 once the job has deleted the controller, 4 otherwise
	 */
	public UnsignedInteger32 getRetVal() {
		return mRetVal;
	}

	public void run(CIM_ConcreteJob job) throws Exception {
		// Only the iSCSI case needs the serial parsed from the SystemName key of the service path.
		int serial = null != mHostGroup ? mHostGroup.getSerialNumber()
				: ProviderLibs.getSerialFromString(String.valueOf(mOp.getKeyValue("SystemName")));
		RMIObjectMapping device = RMIObjectMapping.getRMIObjectMapping(serial);
		if (null == device) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "no managed array " + serial);
		}
		// When mHostGroup is null, mISCSITarget must be non-null, or this line throws.
		short port = null != mHostGroup ? mHostGroup.getPortID() : mISCSITarget.getPort();
		short id = null != mHostGroup ? mHostGroup.getHostgroupID() : mISCSITarget.getId();
		RMIObjectCache rmiObj = device.getRMIObject();
		try {
			if (mDeleteUnits) {
				CommonClassAsList<LUPathObject> paths = new CommonClassAsList<LUPathObject>();
				// Cached data is dropped so the LUNs below reflect the array now, not an earlier
				// read.
				rmiObj.invalidate();
				LUPathObject.getLUPaths(rmiObj, paths, port);
				java.util.List<Short> luns = new java.util.ArrayList<Short>();
				for (LUPathObject p : paths.getReturnValue()) {
					// Paths are read per port, so this keeps only those of the controller being
					// deleted.
					if (p.getSHostGrp() == id) {
						luns.add(p.getSLun());
					}
				}
				// No unmap request is sent when the controller has no paths.
				if (!luns.isEmpty()) {
					short[] l = new short[luns.size()];
					for (int i = 0; i < l.length; i++) {
						l[i] = luns.get(i);
					}
					// The paths are unmapped before the controller is deleted below.
					ExposeHidePaths.deleteLUPaths(rmiObj, port, id, l);
				}
			}
			SanRequest req;
			if (null != mHostGroup) {
				req = rmiObj.newRequest(FUNC_DELETE_HOST_GROUPS);
				com.elbelio.lanvivan.data.SanObject hg = req.newList("HostGroups").addObj();
				hg.putInt("PortId", port);
				hg.putInt("Id", id);
			} else {
				req = rmiObj.newRequest(FUNC_DELETE_ISCSI_TARGET);
				ExposeHidePaths.addTarget(req, port, id);
			}
			rmiObj.invoke(req);
			// Set only after invoke returns, so a failed delete keeps 4.
			mRetVal = ProviderConstants.UINT32_ZERO;
			mLogger.log(Level.INFO, "{0}: deleted controller {1}.{2} of array {3}",
					new Object[] { job.getInstanceID(), String.valueOf(port), String.valueOf(id), String.valueOf(serial) });
		} finally {
			// The cache is invalidated on failure too, since the array may have changed part way.
			rmiObj.invalidate();
		}
	}
}
