package com.elbelio.smi.common;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * A logical device (LDEV) of the array as the device reports it: address, emulation, usage,
 * pool and resource group.
 */
public class DeviceNumber extends BaseDeviceNumber {

	/**
	 * Function reading all LDEVs: list "Ldevs" of {Id: int[3] (ldkc, cu, ldev), Emulation,
	 * Usage, PoolId (-1: none), ResourceGroupId}.
	 */
	public static final String FUNC_READ_LDEVS = "MNTreadAllLdevs";

	/** Usage: a plain volume. */
	public static final int USAGE_NONE = 0;
	/** Usage: a virtual volume of a thin-provisioning pool. */
	public static final int USAGE_DP_VOLUME = 1;
	/** Usage: a volume that makes up a pool. */
	public static final int USAGE_POOL_VOLUME = 2;
	/** Usage: a journal volume of remote replication. */
	public static final int USAGE_JOURNAL_VOLUME = 3;
	/** Usage: a command device. */
	public static final int USAGE_COMMAND_DEVICE = 4;
	/** Usage: a quorum disk. */
	public static final int USAGE_QUORUM_DISK = 5;
	/** Usage: a system disk of the array. */
	public static final int USAGE_SYSTEM_DISK = 6;

	private final String mEmulation;

	private final int mUsage;

	private final int mPoolId;

	private final int mResourceGroupId;

	/**
	 * Id must hold three values. A missing Usage, PoolId or ResourceGroupId defaults to
	 * USAGE_NONE, -1 (no pool) or 0.
	 */
	DeviceNumber(SanObject ldev) throws SanDataException {
		super(ldev.getIntArray("Id"));
		mEmulation = ldev.getString("Emulation");
		mUsage = ldev.containsKey("Usage") ? ldev.getInt("Usage") : USAGE_NONE;
		mPoolId = ldev.containsKey("PoolId") ? ldev.getInt("PoolId") : -1;
		mResourceGroupId = ldev.containsKey("ResourceGroupId") ? ldev.getInt("ResourceGroupId") : 0;
	}

	/**
	 * @param dn the unique device number, decimal
	 * @return the LDEV, or null when the array has none at that number
	 */
	public static DeviceNumber find(String dn, RMIObjectCache rmiObj) throws WBEMException {
		return find(dn, false, rmiObj);
	}

	/**
	 * @param dn the unique device number, decimal
	 * @param refresh true reads the LDEVs from the device instead of the cache
	 * @return the LDEV, or null when the array has none at that number
	 */
	public static DeviceNumber find(String dn, boolean refresh, RMIObjectCache rmiObj) throws WBEMException {
		// dn must be decimal. Otherwise parseLong throws NumberFormatException, not WBEMException.
		long wanted = Long.parseLong(dn);
		try {
			for (SanObject ldev : rmiObj.readList(FUNC_READ_LDEVS, "Ldevs", refresh)) {
				int[] id = ldev.getIntArray("Id");
				// Entries with a null or short Id are skipped rather than failing the lookup. The
				// constructor below reads three elements.
				if (null != id && id.length >= 3
						&& makeUniqueDN((short) id[0], (short) id[1], (short) id[2]) == wanted) {
					return new DeviceNumber(ldev);
				}
			}
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "LDEV data: " + e.getMessage(), null, e);
		}
		return null;
	}

	public String getEmulation() {
		return mEmulation;
	}

	/**
	 * @return true for an open-systems volume (emulation OPEN-*), which hosts reach over LU paths
	 */
	public boolean isOpenVolume() {
		// The comparison ignores case, so "open-v" counts.
		return null != mEmulation && mEmulation.toUpperCase().startsWith("OPEN");
	}

	/**
	 * @return the usage of the volume (USAGE_*)
	 */
	public int getUsageValue() {
		return mUsage;
	}

	public int getPoolId() {
		return mPoolId;
	}

	public int getResourceGroupId() {
		return mResourceGroupId;
	}

	@Override
	public String toString() {
		return "DeviceNumber[" + super.toString() + ", " + mEmulation + ", usage " + mUsage + "]";
	}
}
