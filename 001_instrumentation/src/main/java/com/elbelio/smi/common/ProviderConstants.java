package com.elbelio.smi.common;

import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;

/**
 * Constants shared by the provider's classes.
 */
public final class ProviderConstants {

	private ProviderConstants() {
	}

	public static final UnsignedInteger16 UINT16_TWO = new UnsignedInteger16(2);

	public static final UnsignedInteger16 UINT16_FIVE = new UnsignedInteger16(5);

	public static final UnsignedInteger16 UINT16_TWELVE = new UnsignedInteger16(12);

	public static final UnsignedInteger32 UINT32_ZERO = new UnsignedInteger32(0);

	/** Method return value "Failed". */
	public static final UnsignedInteger32 UINT32_FOUR = new UnsignedInteger32(4);

	/** Method return value "Invalid Parameter". */
	public static final UnsignedInteger32 UINT32_FIVE = new UnsignedInteger32(5);

	/**
	 * Separates the parts of the provider's IDs: a SCSIProtocolController DeviceID is
	 * "port.hostgroup" (or "port.iSCSI target"), an AuthorizedPrivilege InstanceID is
	 * "SystemName.DeviceID.initiator".
	 */
	public static final char ID_SEPERATOR_AS_CHAR = '.';

	/**
	 * Example: port 1, host group 5 gives DeviceID "1.5". A part that itself holds '.' cannot be
	 * told apart when the ID is split.
	 */
	public static final String ID_SEPERATOR = String.valueOf(ID_SEPERATOR_AS_CHAR);

	/**
	 * Values of OperationalStatus, in the order of their StatusDescriptions.
	 */
	public enum OP_STATUS_INDEX {
		/**
		 * Each value is set explicitly and equals the constant's position, 0 to 13. Keep both in
		 * step when adding constants.
		 */
		UNKNOWN(0, "Unknown"), OTHER(1, "Other"), OK(2, "OK"), DEGRADED(3, "Degraded"), STRESSED(4, "Stressed"),
		PREDICTIVE_FAILURE(5, "Predictive Failure"), ERROR(6, "Error"), NON_RECOVERABLE_ERROR(7,
				"Non-Recoverable Error"), STARTING(8, "Starting"), STOPPING(9, "Stopping"), STOPPED(10, "Stopped"),
		IN_SERVICE(11, "In Service"), NO_CONTACT(12, "No Contact"), LOST_COMMUNICATION(13, "Lost Communication");

		private final int mValue;

		private final String mDescription;

		OP_STATUS_INDEX(int value, String description) {
			mValue = value;
			mDescription = description;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * @return the StatusDescriptions text of an OperationalStatus value
	 */
	public static String getOpStatusDescription(OP_STATUS_INDEX index) {
		// Example: OK gives "OK", while OK.getValue() is 2.
		return index.mDescription;
	}
}
