package com.elbelio.smi.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * An iSCSI port of the array with its iSCSI targets (the iSCSI counterpart of host groups) and
 * the host iSCSI names registered on each.
 */
public class ISCSITargetPort {

	/**
	 * Function reading the iSCSI targets: list "iScsiPorts" of {Id, iScsiTargets: [{Id, Name,
	 * Alias, HostModeId, RemoteiScsiNames: [{Name, NickName}]}]}.
	 */
	public static final String FUNC_READ_ISCSI_PORTS = "LUNMreadAllPortiScsiInfo";

	/** Highest iSCSI target ID of a port. */
	public static final short MAX_TARGET_ID = 254;

	/**
	 * A host iSCSI name registered on a target.
	 */
	public static class RemoteiSCSIName {

		private final String mName;

		private final String mNickName;

		RemoteiSCSIName(SanObject o) throws SanDataException {
			mName = o.getString("Name");
			mNickName = o.getString("NickName");
		}

		public String getName() {
			return mName;
		}

		public String getNickName() {
			return mNickName;
		}

		@Override
		public String toString() {
			return mName;
		}
	}

	/**
	 * An iSCSI target of the port.
	 */
	public static class ISCSITarget {

		private final short mPort;

		private final short mId;

		private final String mName;

		private final String mAlias;

		private final int mHostMode;

		private final List<RemoteiSCSIName> mRemoteNames = new ArrayList<RemoteiSCSIName>();

		/**
		 * The port is passed in because the target entries do not carry it. A missing HostModeId
		 * gives 0, and missing RemoteiScsiNames gives no names.
		 */
		ISCSITarget(short port, SanObject o) throws SanDataException {
			mPort = port;
			mId = (short) o.getInt("Id");
			mName = o.getString("Name");
			mAlias = o.getString("Alias");
			mHostMode = o.containsKey("HostModeId") ? o.getInt("HostModeId") : 0;
			SanList names = o.getList("RemoteiScsiNames");
			if (null != names) {
				for (SanObject n : names) {
					mRemoteNames.add(new RemoteiSCSIName(n));
				}
			}
		}

		public short getPort() {
			return mPort;
		}

		public short getId() {
			return mId;
		}

		public String getName() {
			return mName;
		}

		public String getAlias() {
			return mAlias;
		}

		public int getHostMode() {
			return mHostMode;
		}

		public List<RemoteiSCSIName> getRemoteNames() {
			// This is a read-only view. The list is filled only in the constructor.
			return Collections.unmodifiableList(mRemoteNames);
		}

		@Override
		public String toString() {
			return "ISCSITarget[" + mPort + "." + mId + " " + mName + "]";
		}
	}

	private final short mPort;

	private final List<ISCSITarget> mTargets = new ArrayList<ISCSITarget>();

	/**
	 * A port whose data has no iScsiTargets gets an empty target list.
	 */
	ISCSITargetPort(SanObject o) throws SanDataException {
		mPort = (short) o.getInt("Id");
		SanList targets = o.getList("iScsiTargets");
		if (null != targets) {
			for (SanObject t : targets) {
				mTargets.add(new ISCSITarget(mPort, t));
			}
		}
	}

	/**
	 * @return the iSCSI port of that number, or null when the array has no such iSCSI port
	 */
	public static ISCSITargetPort find(RMIObjectCache rmiObj, int port) throws WBEMException {
		try {
			// This reads the cached list. Only the first entry with that Id is turned into an
			// object.
			for (SanObject o : rmiObj.readList(FUNC_READ_ISCSI_PORTS, "iScsiPorts", false)) {
				if (o.getInt("Id") == port) {
					return new ISCSITargetPort(o);
				}
			}
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "iSCSI data: " + e.getMessage(), null, e);
		}
		return null;
	}

	public short getPort() {
		return mPort;
	}

	public List<ISCSITarget> getTargets() {
		return Collections.unmodifiableList(mTargets);
	}

	/**
	 * @return the target of that ID, or null
	 */
	public ISCSITarget getTarget(short id) {
		for (ISCSITarget t : mTargets) {
			if (t.getId() == id) {
				return t;
			}
		}
		return null;
	}

	/**
	 * @return the lowest target ID from 1 up that is not in use, or -1 when all are
	 */
	public short getAvailableTargetID() {
		// ID 0 is never offered. Example: with targets 0, 1 and 2 in use this returns 3. The short
		// loop stops at 255, so it cannot overflow.
		for (short id = 1; id <= MAX_TARGET_ID; id++) {
			if (null == getTarget(id)) {
				return id;
			}
		}
		// -1 is returned instead of throwing, so callers must check for it.
		return -1;
	}
}
