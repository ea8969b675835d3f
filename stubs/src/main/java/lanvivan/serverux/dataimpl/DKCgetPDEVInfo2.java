/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry2;

public class DKCgetPDEVInfo2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iDataCount;

	private int iReserveCount;

	private int iSpareCount;

	private Robj_interface_DKCgetPDEVInfoEntry2[] objPDEVInfo;

	public int getIDataCount() {
		return iDataCount;
	}

	public int getIReserveCount() {
		return iReserveCount;
	}

	public int getISpareCount() {
		return iSpareCount;
	}

	public Robj_interface_DKCgetPDEVInfoEntry2[] getObjPDEVInfo() {
		return objPDEVInfo;
	}

	public void setIDataCount(int iDataCount) {
		this.iDataCount = iDataCount;
	}

	public void setIReserveCount(int iReserveCount) {
		this.iReserveCount = iReserveCount;
	}

	public void setISpareCount(int iSpareCount) {
		this.iSpareCount = iSpareCount;
	}

	public void setObjPDEVInfo(Robj_interface_DKCgetPDEVInfoEntry2[] objPDEVInfo) {
		this.objPDEVInfo = objPDEVInfo;
	}
}
