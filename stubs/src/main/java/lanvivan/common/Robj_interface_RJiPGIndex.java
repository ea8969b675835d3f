/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiPGIndex extends java.io.Serializable, java.lang.Comparable<lanvivan.common.Robj_interface_RJiPGIndex> {

	default int compareTo(lanvivan.common.Robj_interface_RJiPGIndex other) {
		// parity groups are ordered by frame/box number, then group number
		int d = Integer.compare(getIFB4(), other.getIFB4());
		return d != 0 ? d : Integer.compare(getIPG(), other.getIPG());
	}

	int getIFB4();

	int getIPG();
}
