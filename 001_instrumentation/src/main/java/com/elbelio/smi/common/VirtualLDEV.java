package com.elbelio.smi.common;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * The virtual identity of an LDEV (the address and serial number hosts see when the volume
 * appears as part of another, virtual, storage system). A virtual CU of 255 means the LDEV has
 * no virtual identity.
 */
public class VirtualLDEV {

	/**
	 * Function reading the virtual identities: list "Ldevs" of {Id: int[3] real (ldkc, cu, ldev),
	 * VirtualId: int[3], VirtualSerialNumber}.
	 */
	public static final String FUNC_READ_VIRTUAL_LDEVS = "HUVMreadAllVirtualLdevs";

	private final BaseDeviceNumber mReal;

	private final BaseDeviceNumber mVirtual;

	private final int mVirtualSerialNumber;

	/**
	 * A record missing a field throws SanDataException, which find() turns into CIM_ERR_FAILED.
	 */
	private VirtualLDEV(SanObject o) throws SanDataException {
		mReal = new BaseDeviceNumber(o.getIntArray("Id"));
		mVirtual = new BaseDeviceNumber(o.getIntArray("VirtualId"));
		mVirtualSerialNumber = o.getInt("VirtualSerialNumber");
	}

	/**
	 * @return the record whose virtual address and virtual serial number are those given, or null
	 */
	public static VirtualLDEV find(RMIObjectCache rmiObj, short ldkc, short cu, short ldev, int serialNumber)
			throws WBEMException {
		try {
			// The scan returns the first record that matches; null means none did.
			for (SanObject o : rmiObj.readList(FUNC_READ_VIRTUAL_LDEVS, "Ldevs", false)) {
				VirtualLDEV v = new VirtualLDEV(o);
				// All four must match: the virtual serial number and the whole virtual address.
				if (v.mVirtualSerialNumber == serialNumber && v.mVirtual.getLdkc() == ldkc
						&& v.mVirtual.getCu() == cu && v.mVirtual.getLdev() == ldev) {
					return v;
				}
			}
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "virtual LDEV data: " + e.getMessage(), null, e);
		}
		return null;
	}

	/**
	 * @param realDn the unique device number of the real LDEV, decimal
	 * @return the record of that real LDEV, or null
	 */
	public static VirtualLDEV find(RMIObjectCache rmiObj, String realDn) throws WBEMException {
		try {
			for (SanObject o : rmiObj.readList(FUNC_READ_VIRTUAL_LDEVS, "Ldevs", false)) {
				VirtualLDEV v = new VirtualLDEV(o);
				// Compared as text, so realDn must be written the same way getDn() writes it.
				if (v.mReal.getDn().equals(realDn)) {
					return v;
				}
			}
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "virtual LDEV data: " + e.getMessage(), null, e);
		}
		return null;
	}

	/**
	 * A virtual CU of 255 here means the LDEV has no virtual identity, so callers check it before
	 * using the address.
	 */
	public BaseDeviceNumber getVirtLDEVInfo() {
		return mVirtual;
	}

	public int getVirtualSerialNumber() {
		return mVirtualSerialNumber;
	}

	public short getRealDKC() {
		return mReal.getLdkc();
	}

	public short getRealCU() {
		return mReal.getCu();
	}

	public short getRealLDEV() {
		return mReal.getLdev();
	}

	@Override
	public String toString() {
		return "VirtualLDEV[real " + mReal + ", virtual " + mVirtual + " of " + mVirtualSerialNumber + "]";
	}
}
