/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DISKgetErrorLogInfoEx implements Serializable, Comparable<DISKgetErrorLogInfoEx> {

	private static final long serialVersionUID = 1L;

	public int compareTo(DISKgetErrorLogInfoEx other) {
		// The device gives the log in its own order and no key of its own to sort by: equal, so a
		// stable sort keeps that order. A subclass that reads the entries orders them.
		return 0;
	}
}
