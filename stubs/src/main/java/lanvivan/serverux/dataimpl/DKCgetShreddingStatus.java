/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DKCResultInfo;

public class DKCgetShreddingStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int nProcMax;

	private int nProcNum;

	private int nStatus;

	private Robj_interface_DKCResultInfo[] objResultInfo;

	public int getNProcMax() {
		return nProcMax;
	}

	public int getNProcNum() {
		return nProcNum;
	}

	public int getNStatus() {
		return nStatus;
	}

	public Robj_interface_DKCResultInfo[] getObjResultInfo() {
		return objResultInfo;
	}

	public void setNProcMax(int nProcMax) {
		this.nProcMax = nProcMax;
	}

	public void setNProcNum(int nProcNum) {
		this.nProcNum = nProcNum;
	}

	public void setNStatus(int nStatus) {
		this.nStatus = nStatus;
	}

	public void setObjResultInfo(Robj_interface_DKCResultInfo[] objResultInfo) {
		this.objResultInfo = objResultInfo;
	}
}
