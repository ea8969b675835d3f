/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class CVSgetPreQuickFormatProgInfo implements Serializable, lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo {

	private static final long serialVersionUID = 1L;

	private int iQFormatFlag;

	private int iProg;

	public int getIQFormatFlag() {
		return iQFormatFlag;
	}

	public int getIProg() {
		return iProg;
	}

	public void setIQFormatFlag(int iQFormatFlag) {
		this.iQFormatFlag = iQFormatFlag;
	}

	public void setIProg(int iProg) {
		this.iProg = iProg;
	}
}
