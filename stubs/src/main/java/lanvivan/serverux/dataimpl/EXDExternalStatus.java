/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Sums up the states of several external volumes or paths into the one state shown for them
 * (0 none, 1 normal, 2 disconnected, 3 checking, 4 unknown, 5 destaging, 6 purging, 7 purge failed,
 * 8 warning (states mixed), 9 blocked, 10 destage failed).
 */
public class EXDExternalStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int BLOCKED = 9;

	public static final int CHECKING = 3;

	public static final int DESTAGE_FAILED = 10;

	public static final int DESTAGING = 5;

	public static final int DISCONNECTED = 2;

	public static final int NONE = 0;

	public static final int NORMAL = 1;

	public static final int PURGE_FAILED = 7;

	public static final int PURGING = 6;

	public static final int UNKNOWN = 4;

	public static final int WARNING = 8;

	private BitSet states = new BitSet();

	public void clearStatus() {
		states.clear();
	}

	public int getPrincipalStatus() {
		BitSet set = (BitSet) states.clone();
		set.clear(NONE);
		if (set.isEmpty()) {
			return NONE;
		}
		// states under way come first, then a mix of states, then the single state
		int[] first = {CHECKING, DESTAGING, PURGING, PURGE_FAILED};
		for (int s : first) {
			if (set.get(s)) {
				return s;
			}
		}
		if (set.cardinality() > 1) {
			return WARNING;
		}
		return set.nextSetBit(0);
	}

	public void setStatus(int status) {
		states.set(summaryOf(status));
	}

	private static int summaryOf(int status) {
		// a device detail code carries its class in bits 6-7: 01 normal, 10 disconnected, 11 checking;
		// the summary codes (below 0x40) pass as they are
		if (status == NONE) {
			return NONE;
		}
		switch (status & 0xC0) {
		case 0x40:
			return NORMAL;
		case 0x80:
			return DISCONNECTED;
		case 0xC0:
			return CHECKING;
		default:
			return status <= DESTAGE_FAILED ? status : UNKNOWN;
		}
	}
}
