/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HUVMVirtualDkc implements Serializable {

	private static final long serialVersionUID = 1L;

	private RSGIndex[] rsgList;

	private byte[] vModel;

	private String vProductName;

	private long vSerialNo;

	private HUVMvboxIndex vboxIndex;

	public byte[] getVModel() {
		return vModel;
	}

	public String getVProductName() {
		return vProductName;
	}

	public long getVSerialNo() {
		return vSerialNo;
	}

	public HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public RSGIndex[] getrsgList() {
		return rsgList;
	}

	public void setrsgList(RSGIndex[] rsgList) {
		this.rsgList = rsgList;
	}

	public void setVModel(byte[] vModel) {
		this.vModel = vModel;
	}

	public void setVProductName(String vProductName) {
		this.vProductName = vProductName;
	}

	public void setVSerialNo(long vSerialNo) {
		this.vSerialNo = vSerialNo;
	}

	public void setVboxIndex(HUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}
