/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMVirtualDkc implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RSGIndex[] rsgList;

	private byte[] vModel;

	private java.lang.String vProductName;

	private long vSerialNo;

	private lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex;

	public byte[] getVModel() {
		return vModel;
	}

	public java.lang.String getVProductName() {
		return vProductName;
	}

	public long getVSerialNo() {
		return vSerialNo;
	}

	public lanvivan.serverux.dataimpl.HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public lanvivan.serverux.dataimpl.RSGIndex[] getrsgList() {
		return rsgList;
	}

	public void setrsgList(lanvivan.serverux.dataimpl.RSGIndex[] rsgList) {
		this.rsgList = rsgList;
	}

	public void setVModel(byte[] vModel) {
		this.vModel = vModel;
	}

	public void setVProductName(java.lang.String vProductName) {
		this.vProductName = vProductName;
	}

	public void setVSerialNo(long vSerialNo) {
		this.vSerialNo = vSerialNo;
	}

	public void setVboxIndex(lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}
