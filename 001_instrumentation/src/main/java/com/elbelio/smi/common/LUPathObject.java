package com.elbelio.smi.common;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * An LU path: a volume (LDEV) presented as a LUN on a host group (or iSCSI target) of a port.
 */
public class LUPathObject {

	/**
	 * Function reading the LU paths: list "LuPaths" of {PortId, HostGroupId, Lun, LdevId: int[3]
	 * (ldkc, cu, ldev)}.
	 */
	public static final String FUNC_READ_LU_PATHS = "LUNMreadAllLuPaths";

	/** Highest LUN of a host group. */
	public static final short MAX_LUN = 2047;

	private final short mPort;

	private final short mHostGrp;

	private final short mLun;

	private final BaseDeviceNumber mLdev;

	/**
	 * LdevId must hold at least three values.
	 */
	private LUPathObject(SanObject o) throws SanDataException {
		mPort = (short) o.getInt("PortId");
		mHostGrp = (short) o.getInt("HostGroupId");
		mLun = (short) o.getInt("Lun");
		mLdev = new BaseDeviceNumber(o.getIntArray("LdevId"));
	}

	/**
	 * Adds to ret the LU paths of the port, then calls ret.done().
	 */
	public static void getLUPaths(RMIObjectCache rmiObj, CustomCloseableIterator<LUPathObject> ret, short port)
			throws WBEMException {
		// This reads the cached list, which can be up to CACHE_MILLIS old unless the writer called
		// invalidate().
		try {
			for (SanObject o : rmiObj.readList(FUNC_READ_LU_PATHS, "LuPaths", false)) {
				// Only the port is filtered here. Host group filtering is left to the caller.
				if (o.getInt("PortId") == port) {
					ret.add(new LUPathObject(o));
				}
			}
		} catch (SanDataException e) {
			WBEMException we = new WBEMException(WBEMException.CIM_ERR_FAILED, "LU path data: " + e.getMessage(),
					null, e);
			// On failure ret gets the exception and is closed before the throw. done() is not
			// called.
			ret.setException(we);
			ret.close();
			throw we;
		}
		ret.done();
	}

	/**
	 * An unknown serial number throws CIM_ERR_NOT_FOUND, whereas PortandHostGroupInfo.find returns
	 * null.
	 */
	private static RMIObjectCache rmiOf(int serialNumber) throws WBEMException {
		RMIObjectMapping device = RMIObjectMapping.getRMIObjectMapping(serialNumber);
		if (null == device) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "no managed array " + serialNumber);
		}
		return device.getRMIObject();
	}

	/**
	 * @return true when the LUN is in use on the host group of the port
	 */
	public static boolean isLunUsed(int serialNumber, short port, short hostGroup, short lun) throws WBEMException {
		CommonClassAsList<LUPathObject> paths = new CommonClassAsList<LUPathObject>();
		getLUPaths(rmiOf(serialNumber), paths, port);
		for (LUPathObject p : paths.getReturnValue()) {
			// LUN numbers are per host group, so both must match.
			if (p.mHostGrp == hostGroup && p.mLun == lun) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param given LUNs already given to other volumes of the same request
	 * @return the lowest LUN neither in use on the host group of the port nor given
	 * @throws WBEMException when every LUN is in use
	 */
	public static short getFreeLunNumber(int serialNumber, short port, short hostGroup, short... given)
			throws WBEMException {
		CommonClassAsList<LUPathObject> paths = new CommonClassAsList<LUPathObject>();
		getLUPaths(rmiOf(serialNumber), paths, port);
		// There is one flag per LUN, 0 to MAX_LUN, so 2048 flags.
		boolean[] used = new boolean[MAX_LUN + 1];
		for (short g : given) {
			// Given values outside 0 to MAX_LUN are ignored rather than rejected.
			if (g >= 0 && g <= MAX_LUN) {
				used[g] = true;
			}
		}
		for (LUPathObject p : paths.getReturnValue()) {
			if (p.mHostGrp == hostGroup && p.mLun >= 0 && p.mLun <= MAX_LUN) {
				used[p.mLun] = true;
			}
		}
		// given covers LUNs picked earlier in the same request that are not yet on the device.
		// Example: the host group uses 0, 1 and 3 and given is {2}, so this returns 4.
		for (short lun = 0; lun <= MAX_LUN; lun++) {
			if (!used[lun]) {
				return lun;
			}
		}
		throw new WBEMException(WBEMException.CIM_ERR_FAILED, "no free LUN on port " + port + " host group "
				+ hostGroup);
	}

	public short getSPort() {
		return mPort;
	}

	public short getSHostGrp() {
		return mHostGrp;
	}

	public short getSLun() {
		return mLun;
	}

	public short getDKC() {
		return mLdev.getLdkc();
	}

	public short getCU() {
		return mLdev.getCu();
	}

	public short getLDEV() {
		return mLdev.getLdev();
	}

	@Override
	public String toString() {
		return "LUPath[" + mPort + "." + mHostGrp + " LUN " + mLun + " -> " + mLdev + "]";
	}
}
