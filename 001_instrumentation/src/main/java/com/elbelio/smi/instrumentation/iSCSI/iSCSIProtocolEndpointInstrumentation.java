package com.elbelio.smi.instrumentation.iSCSI;

import com.elbelio.smi.common.ProviderConstants;

/**
 * The iSCSI protocol endpoints of the array (one per iSCSI target of a port). The Name of an
 * endpoint, also used as a TargetPortID, is "iSCSI.port.target", e.g. "iSCSI.5.1".
 */
public class iSCSIProtocolEndpointInstrumentation {

	public static final String NAME_PREFIX = "iSCSI";

	/**
	 * @return the endpoint Name of the target of the port
	 */
	public static String encodeName(int port, int target) {
		return NAME_PREFIX + ProviderConstants.ID_SEPERATOR + port + ProviderConstants.ID_SEPERATOR + target;
	}

	/**
	 * @return {port, target} of an endpoint Name ({port} when it names the port only)
	 * @throws IllegalArgumentException when the name is not an endpoint Name
	 */
	public static int[] decodeName(String name) {
		// A null name gives no parts, so it fails the length check below with the same exception.
		// The separator is escaped because split takes a regular expression.
		String[] parts = null == name ? new String[0] : name.split("\\" + ProviderConstants.ID_SEPERATOR);
		// The prefix is compared ignoring case, so "ISCSI.5.1" decodes like "iSCSI.5.1".
		if (parts.length < 2 || parts.length > 3 || !NAME_PREFIX.equalsIgnoreCase(parts[0])) {
			throw new IllegalArgumentException("not an iSCSI endpoint name: " + name);
		}
		int[] ret = new int[parts.length - 1];
		for (int i = 1; i < parts.length; i++) {
			// A non-numeric field throws NumberFormatException, which is an
			// IllegalArgumentException, so it matches the documented exception. For example,
			// "iSCSI.5.1" gives {5, 1}.
			ret[i - 1] = Integer.parseInt(parts[i]);
		}
		return ret;
	}
}
