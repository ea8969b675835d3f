package com.elbelio.smi.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Which volumes the provider may hand to hosts. Volumes in a special use (pool, journal, command
 * device, quorum, system disk) are never exposed; volumes of a pool listed in the system property
 * {@value #PROP_RESTRICTED_POOLS} (pool ids, comma separated) are kept from the provider too.
 */
public final class ResourceRestriction {

	public static final String PROP_RESTRICTED_POOLS = "com.elbelio.smi.restrictedPools";

	private ResourceRestriction() {
	}

	/**
	 * @return true when the volume's usage lets it be mapped to hosts
	 */
	public static boolean isVolumeUsageUsable(DeviceNumber dn) {
		int usage = dn.getUsageValue();
		// Any other usage value means a special use, and such a volume is never mappable, whatever
		// pools are restricted.
		return DeviceNumber.USAGE_NONE == usage || DeviceNumber.USAGE_DP_VOLUME == usage;
	}

	/**
	 * @return true when the volume's usage lets it be mapped and it belongs to no restricted pool
	 */
	public static boolean isVolumeUsable(DeviceNumber dn) {
		// A negative pool id means the volume is in no pool, so the restricted list is not read.
		// The property is read again on every call.
		return isVolumeUsageUsable(dn) && (dn.getPoolId() < 0 || !restrictedPools().contains(dn.getPoolId()));
	}

	private static Set<Integer> restrictedPools() {
		Set<Integer> ret = new HashSet<Integer>();
		// An unset or empty property restricts no pool.
		for (String s : System.getProperty(PROP_RESTRICTED_POOLS, "").split(",")) {
			if (s.trim().length() > 0) {
				ret.add(Integer.valueOf(s.trim()));
			}
		}
		return ret;
	}
}
