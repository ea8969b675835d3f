/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMVirtualPort implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short sPort;

	private short vPort;

	private java.lang.String vPortName;

	private byte[] vWwpn;

	private lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex;

	public short getSPort() {
		return sPort;
	}

	public short getVPort() {
		return vPort;
	}

	public java.lang.String getVPortName() {
		return vPortName;
	}

	public byte[] getVWwpn() {
		return vWwpn;
	}

	public lanvivan.serverux.dataimpl.HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setVPort(short vPort) {
		this.vPort = vPort;
	}

	public void setVPortName(java.lang.String vPortName) {
		this.vPortName = vPortName;
	}

	public void setVWwpn(byte[] vWwpn) {
		this.vWwpn = vWwpn;
	}

	public void setVboxIndex(lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}
