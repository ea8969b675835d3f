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

	public void setMaxInitCopy(int maxInitCopy) {
		this.maxInitCopy = maxInitCopy;
	}

	public void setReportSIM(java.util.ArrayList<java.lang.Integer> reportSIM) {
		this.reportSIM = reportSIM;
	}

	public void setSupport(int support) {
		this.support = support;
	}
}
