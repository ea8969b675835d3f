/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetPDEVInfo2 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int iDataCount;

	private int iReserveCount;

	private int iSpareCount;

	public int getIDataCount() {
		return iDataCount;
	}

	public int getIReserveCount() {
		return iReserveCount;
	}

	public int getISpareCount() {
		return iSpareCount;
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
}
