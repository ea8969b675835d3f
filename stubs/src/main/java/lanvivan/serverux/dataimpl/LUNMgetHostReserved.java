/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMgetHostReserved implements Serializable, Comparable<LUNMgetHostReserved> {

	private static final long serialVersionUID = 1L;

	public long lHostReserved;

	public short sHostGroupId;

	public short sLun;

	public int compareTo(LUNMgetHostReserved other) {
		// host group first, then LUN
		if (sHostGroupId != other.sHostGroupId) {
			return sHostGroupId < other.sHostGroupId ? -1 : 1;
		}
		if (sLun != other.sLun) {
			return sLun < other.sLun ? -1 : 1;
		}
		return 0;
	}

	public long getLHostReserved() {
		return lHostReserved;
	}

	public short getSHostGroupId() {
		return sHostGroupId;
	}

	public short getSLUN() {
		return sLun;
	}
}
