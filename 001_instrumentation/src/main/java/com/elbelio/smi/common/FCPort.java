package com.elbelio.smi.common;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * A target port of the array (Fibre Channel, iSCSI or mainframe) as the device reports it.
 */
public class FCPort {

	/**
	 * Function reading all ports: list "Ports" of {Id, Name (e.g. "CL1-A"), Wwn (16 hex digits, FC
	 * ports), MacAddress (iSCSI ports), PortKind, ResourceGroupId}.
	 */
	public static final String FUNC_READ_PORTS = "LUNMreadAllPorts";

	/** Port kind: Fibre Channel. */
	public static final int PORT_KIND_FIBRE = 1;
	/** Port kind: iSCSI. */
	public static final int PORT_KIND_ISCSI = 5;
	/** Port kinds of mainframe ports, which take no LU paths. */
	public static final int PORT_KIND_MAINFRAME_1 = 7;
	public static final int PORT_KIND_MAINFRAME_2 = 8;

	/**
	 * The kinds of port a lookup accepts: OPEN (open-systems ports other than iSCSI), iSCSI, or ALL.
	 */
	public enum PortTypeRequested {
		OPEN, iSCSI, ALL
	}

	private final short mPort;

	private final String mName;

	private final String mWWN;

	private final String mMacAddress;

	private final int mPortKind;

	private final int mResourceGroupId;

	/**
	 * The Id is cut to a short. A missing ResourceGroupId gives 0.
	 */
	private FCPort(SanObject o) throws SanDataException {
		mPort = (short) o.getInt("Id");
		mName = o.getString("Name");
		mWWN = o.getString("Wwn");
		mMacAddress = o.getString("MacAddress");
		mPortKind = o.getInt("PortKind");
		mResourceGroupId = o.containsKey("ResourceGroupId") ? o.getInt("ResourceGroupId") : 0;
	}

	/**
	 * Finds a port by its ID: the WWN of an FC port, or the name or MAC address of an iSCSI port.
	 * @return the port, or null when no port of the requested kind has that ID
	 */
	public static FCPort find(String id, PortTypeRequested type, RMIObjectCache rmiObj) throws WBEMException {
		// A null ID matches no port.
		if (null == id) {
			return null;
		}
		for (FCPort p : all(rmiObj)) {
			// WWN and MAC address match on any port kind, ignoring case. The name matches only on
			// iSCSI ports, so "CL1-A" of a Fibre Channel port is not found.
			if (p.isRequestedType(type) && (id.equalsIgnoreCase(p.mWWN) || id.equalsIgnoreCase(p.mMacAddress)
					|| (p.mPortKind == PORT_KIND_ISCSI && id.equalsIgnoreCase(p.mName)))) {
				return p;
			}
		}
		return null;
	}

	/**
	 * @return the port of that number, or null when there is none of the requested kind
	 */
	public static FCPort find(short port, PortTypeRequested type, RMIObjectCache rmiObj) throws WBEMException {
		for (FCPort p : all(rmiObj)) {
			if (p.mPort == port && p.isRequestedType(type)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Every lookup rebuilds all ports from the cached list. Within CACHE_MILLIS this makes no
	 * device call.
	 */
	private static java.util.List<FCPort> all(RMIObjectCache rmiObj) throws WBEMException {
		java.util.List<FCPort> ret = new java.util.ArrayList<FCPort>();
		try {
			for (SanObject o : rmiObj.readList(FUNC_READ_PORTS, "Ports", false)) {
				ret.add(new FCPort(o));
			}
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "port data: " + e.getMessage(), null, e);
		}
		return ret;
	}

	/**
	 * @return true when the port is of the kind requested
	 */
	public boolean isRequestedType(PortTypeRequested type) {
		// A null type throws NullPointerException at the switch. ALL falls to default and accepts
		// mainframe ports too.
		switch (type) {
		case iSCSI:
			return PORT_KIND_ISCSI == mPortKind;
		case OPEN:
			// OPEN excludes both iSCSI and the mainframe kinds.
			return PORT_KIND_ISCSI != mPortKind && !isMainframe();
		default:
			return true;
		}
	}

	private boolean isMainframe() {
		return PORT_KIND_MAINFRAME_1 == mPortKind || PORT_KIND_MAINFRAME_2 == mPortKind;
	}

	public short getPort() {
		return mPort;
	}

	public Byte getPortkind() {
		// Kinds above 127 turn negative in the byte. getByPortKindNo() gives the int.
		return Byte.valueOf((byte) mPortKind);
	}

	public int getByPortKindNo() {
		return mPortKind;
	}

	/**
	 * @return the port's name on the array, e.g. "CL1-A"
	 */
	public String getControlID() {
		return mName;
	}

	public String getWWN() {
		return mWWN;
	}

	public int getResourceGroupId() {
		return mResourceGroupId;
	}

	@Override
	public String toString() {
		return "FCPort[" + mPort + " " + mName + ", kind " + mPortKind + ", " + (null != mWWN ? mWWN : mMacAddress)
				+ "]";
	}
}
