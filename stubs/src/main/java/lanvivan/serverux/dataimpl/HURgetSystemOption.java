/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HURgetSystemOption implements Serializable {

	private static final long serialVersionUID = 1L;

	private int maxInitCopy;

	private ArrayList<Integer> reportSIM;

	private int support;

	public int getMaxInitCopy() {
		return maxInitCopy;
	}

	public ArrayList<Integer> getReportSIM() {
		return reportSIM;
	}

	public int getSupport() {
		return support;
	}

	public void setMaxInitCopy(int maxInitCopy) {
		this.maxInitCopy = maxInitCopy;
	}

	public void setReportSIM(ArrayList<Integer> reportSIM) {
		this.reportSIM = reportSIM;
	}

	public void setSupport(int support) {
		this.support = support;
	}
}
