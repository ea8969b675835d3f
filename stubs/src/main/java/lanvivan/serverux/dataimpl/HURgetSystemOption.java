/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURgetSystemOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int maxInitCopy;

	private java.util.ArrayList<java.lang.Integer> reportSIM;

	private int support;

	public int getMaxInitCopy() {
		return maxInitCopy;
	}

	public java.util.ArrayList<java.lang.Integer> getReportSIM() {
		return reportSIM;
	}

	public int getSupport() {
		return support;
	}
}
