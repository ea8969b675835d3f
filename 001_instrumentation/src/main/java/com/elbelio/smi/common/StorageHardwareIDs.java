package com.elbelio.smi.common;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

/**
 * Host initiator IDs: FC WWNs (16 hex digits) and iSCSI names (iqn., eui. or naa. form), and
 * whether an ID is registered on the array.
 */
public class StorageHardwareIDs {

	private static final Logger mLogger = Logger.getLogger("com.elbelio.smis.logger.provider");

	private static final StorageHardwareIDs sInstance = new StorageHardwareIDs();

	private StorageHardwareIDs() {
	}

	public static StorageHardwareIDs getStorageHardwareIDs() {
		return sInstance;
	}

	/**
	 * @return true for a WWN: exactly 16 hexadecimal digits
	 */
	public static boolean isIDHostWWN(String id) {
		// "0123456789ABCDEF" matches. A WWN written with colons, or with 15 digits, does not.
		return null != id && id.matches("[0-9A-Fa-f]{16}");
	}

	/**
	 * @return true for an iSCSI name: "iqn.", "eui." or "naa." followed by the name
	 */
	public static boolean isIDiSCSIName(String id) {
		// More than four characters are needed so that something follows the prefix. Names with
		// spaces are rejected.
		if (null == id || id.length() <= 4 || id.indexOf(' ') >= 0) {
			return false;
		}
		// The prefix is compared ignoring case, so "IQN.x" is accepted.
		String prefix = id.substring(0, 4).toLowerCase();
		return "iqn.".equals(prefix) || "eui.".equals(prefix) || "naa.".equals(prefix);
	}

	/**
	 * @return true when the initiator is registered on a host group (WWN) or an iSCSI target
	 *         (iSCSI name) of the array; false also when the array cannot be read
	 */
	public boolean isIDAssigned(RMIObjectMapping device, String id) {
		try {
			// WWNs are looked up only in host groups. Every other ID, iSCSI name or not, is looked
			// up only in iSCSI targets.
			if (isIDHostWWN(id)) {
				CommonClassAsList<PortandHostGroupInfo> hgs = new CommonClassAsList<PortandHostGroupInfo>();
				PortandHostGroupInfo.getPortandHostGroupInfo(device.getRMIObject(), hgs, null, null, null, null, null,
						true, id, false);
				return !hgs.getReturnValue().isEmpty();
			}
			for (SanObject port : device.getRMIObject().readList(ISCSITargetPort.FUNC_READ_ISCSI_PORTS, "iScsiPorts",
					false)) {
				ISCSITargetPort p = new ISCSITargetPort(port);
				for (ISCSITargetPort.ISCSITarget t : p.getTargets()) {
					for (ISCSITargetPort.RemoteiSCSIName n : t.getRemoteNames()) {
						// iSCSI names are compared ignoring case.
						if (n.getName().equalsIgnoreCase(id)) {
							return true;
						}
					}
				}
			}
		} catch (WBEMException e) {
			// Read errors are logged and answered false, so a caller cannot tell an unregistered
			// ID from an unreadable array.
			mLogger.log(Level.WARNING, "isIDAssigned: cannot read array " + device, e);
		} catch (SanDataException e) {
			mLogger.log(Level.WARNING, "isIDAssigned: bad data of array " + device, e);
		}
		return false;
	}
}
