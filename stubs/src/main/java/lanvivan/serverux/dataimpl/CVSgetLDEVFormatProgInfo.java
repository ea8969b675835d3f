/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class CVSgetLDEVFormatProgInfo implements Serializable, lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo {

	private static final long serialVersionUID = 1L;

	private int nFormatFlag;

	private int nErrCode;

	private int nProg;

	public int getNFormatFlag() {
		return nFormatFlag;
	}

	public int getNErrCode() {
		return nErrCode;
	}

	public int getNProg() {
		return nProg;
	}

	public void setNFormatFlag(int nFormatFlag) {
		this.nFormatFlag = nFormatFlag;
	}

	public void setNErrCode(int nErrCode) {
		this.nErrCode = nErrCode;
	}

	public void setNProg(int nProg) {
		this.nProg = nProg;
	}
}
