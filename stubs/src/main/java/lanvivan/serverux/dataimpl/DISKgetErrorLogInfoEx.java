/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetErrorLogInfoEx implements java.io.Serializable, java.lang.Comparable<DISKgetErrorLogInfoEx> {

	private static final long serialVersionUID = 1L;

	public int compareTo(lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx other) {
		// The device gives the log in its own order and no key of its own to sort by: equal, so a
		// stable sort keeps that order. A subclass that reads the entries orders them.
		return 0;
	}
}
