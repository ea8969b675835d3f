package com.elbelio.smi.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * A host group of a Fibre Channel port, with its host mode and the host WWNs registered on it.
 */
public class PortandHostGroupInfo {

	/**
	 * Function reading the host groups: list "HostGroups" of {PortId, Id, Name, HostModeId, Wwns:
	 * [{Wwn, NickName}]}.
	 */
	public static final String FUNC_READ_HOST_GROUPS = "LUNMreadAllHostGroups";

	/** Highest host group ID of a port. */
	public static final short MAX_HOST_GROUP_ID = 254;

	private final int mSerialNumber;

	private final short mPortID;

	private final short mHostgroupID;

	private final String mName;

	private final int mHostMode;

	private final String[] mHostWWNs;

	/**
	 * With withWWNs false the host WWN list stays empty even when the device reports WWNs. A
	 * missing HostModeId gives 0.
	 */
	private PortandHostGroupInfo(int serialNumber, SanObject o, boolean withWWNs) throws SanDataException {
		mSerialNumber = serialNumber;
		mPortID = (short) o.getInt("PortId");
		mHostgroupID = (short) o.getInt("Id");
		mName = o.getString("Name");
		mHostMode = o.containsKey("HostModeId") ? o.getInt("HostModeId") : 0;
		List<String> wwns = new ArrayList<String>();
		SanList list = o.getList("Wwns");
		if (withWWNs && null != list) {
			for (SanObject w : list) {
				wwns.add(w.getString("Wwn"));
			}
		}
		mHostWWNs = wwns.toArray(new String[wwns.size()]);
	}

	private static boolean matches(String filter, String value) {
		// A null filter passes everything. Otherwise the compare ignores case against the decimal
		// string, so "01" does not match port 1.
		return null == filter || filter.equalsIgnoreCase(value);
	}

	/**
	 * wwn must not be null. The caller checks this.
	 */
	private static boolean hasWWN(SanObject hg, String wwn) throws SanDataException {
		SanList list = hg.getList("Wwns");
		if (null != list) {
			for (SanObject w : list) {
				if (wwn.equalsIgnoreCase(w.getString("Wwn"))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Adds to ret the host groups of the array that pass every filter given (a null filter passes
	 * all), then calls ret.done().
	 * @param systemName the StorageSystem name the array must have
	 * @param portName the port's name (e.g. "CL1-A")
	 * @param portID the port number, decimal
	 * @param hostGroupID the host group ID, decimal
	 * @param hostGroupName the host group's name
	 * @param withWWNs true fills in the host WWNs of each host group
	 * @param wwn a host WWN the host group must hold
	 * @param refresh true reads from the device instead of the cache
	 */
	public static void getPortandHostGroupInfo(RMIObjectCache rmiObj, CustomCloseableIterator<PortandHostGroupInfo> ret,
			String systemName, String portName, String portID, String hostGroupID, String hostGroupName,
			boolean withWWNs, String wwn, boolean refresh) throws WBEMException {
		try {
			// A different system name adds nothing, but done() is still called.
			if (null == systemName || systemName.equals(rmiObj.getSMISMappingContainer().getStorageSystemName())) {
				Set<Short> portsOfName = null;
				// The port name is resolved to port numbers before the host groups are read. A
				// name that matches no port gives an empty set, so no host group passes.
				if (null != portName) {
					portsOfName = new HashSet<Short>();
					for (SanObject p : rmiObj.readList(FCPort.FUNC_READ_PORTS, "Ports", refresh)) {
						if (portName.equalsIgnoreCase(p.getString("Name"))) {
							portsOfName.add((short) p.getInt("Id"));
						}
					}
				}
				for (SanObject hg : rmiObj.readList(FUNC_READ_HOST_GROUPS, "HostGroups", refresh)) {
					// The WWN filter checks the device's list whether or not withWWNs is set.
					if (matches(portID, String.valueOf(hg.getInt("PortId")))
							&& matches(hostGroupID, String.valueOf(hg.getInt("Id")))
							&& matches(hostGroupName, hg.getString("Name"))
							&& (null == portsOfName || portsOfName.contains((short) hg.getInt("PortId")))
							&& (null == wwn || hasWWN(hg, wwn))) {
						ret.add(new PortandHostGroupInfo(rmiObj.getSerialNumber(), hg, withWWNs));
					}
				}
			}
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "host group data: " + e.getMessage(), null, e);
		}
		// This is reached only when every read succeeded. A SanDataException throws before done().
		ret.done();
	}

	/**
	 * @return the first host group of the array of that serial number that passes the filters
	 *         (see getPortandHostGroupInfo; WWNs filled in), or null
	 */
	public static PortandHostGroupInfo find(int serialNumber, String systemName, String portName, String portID,
			String hostGroupID, String hostGroupName, boolean refresh, String wwn) throws WBEMException {
		RMIObjectMapping device = RMIObjectMapping.getRMIObjectMapping(serialNumber);
		// An unknown serial number gives null here, not an exception.
		if (null == device) {
			return null;
		}
		CommonClassAsList<PortandHostGroupInfo> list = new CommonClassAsList<PortandHostGroupInfo>();
		getPortandHostGroupInfo(device.getRMIObject(), list, systemName, portName, portID, hostGroupID, hostGroupName,
				true, wwn, refresh);
		// peek() gives null on an empty list. Otherwise it gives the first match in the device's
		// list order.
		return list.getReturnValue().peek();
	}

	/**
	 * @return the lowest host group ID from 1 up not in use on the port, or -1 when all are
	 */
	public static short getFreeHostGroup(RMIObjectCache rmiObj, short port, Logger logger) throws WBEMException {
		CommonClassAsList<PortandHostGroupInfo> list = new CommonClassAsList<PortandHostGroupInfo>();
		// This reads the host groups of the port from the cache, without WWNs.
		getPortandHostGroupInfo(rmiObj, list, null, null, String.valueOf(port), null, null, false, null, false);
		Set<Short> used = new HashSet<Short>();
		for (PortandHostGroupInfo hg : list.getReturnValue()) {
			used.add(hg.getHostgroupID());
		}
		// ID 0 is never offered. Example: with 1, 2 and 4 in use this returns 3.
		for (short id = 1; id <= MAX_HOST_GROUP_ID; id++) {
			if (!used.contains(id)) {
				return id;
			}
		}
		if (null != logger) {
			logger.log(Level.WARNING, "No free host group on port {0}", port);
		}
		return -1;
	}

	public int getSerialNumber() {
		return mSerialNumber;
	}

	public short getPortID() {
		return mPortID;
	}

	public short getHostgroupID() {
		return mHostgroupID;
	}

	public String getName() {
		return mName;
	}

	public int getHostMode() {
		return mHostMode;
	}

	public String[] getHostWWNs() {
		// A copy is returned, so callers cannot change this object's array.
		return mHostWWNs.clone();
	}

	@Override
	public String toString() {
		return "HostGroup[" + mPortID + "." + mHostgroupID + " " + mName + "]";
	}
}
