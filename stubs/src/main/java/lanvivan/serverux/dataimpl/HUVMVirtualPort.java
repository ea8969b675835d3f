/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HUVMVirtualPort implements Serializable {

	private static final long serialVersionUID = 1L;

	private short sPort;

	private short vPort;

	private String vPortName;

	private byte[] vWwpn;

	private HUVMvboxIndex vboxIndex;

	public short getSPort() {
		return sPort;
	}

	public short getVPort() {
		return vPort;
	}

	public String getVPortName() {
		return vPortName;
	}

	public byte[] getVWwpn() {
		return vWwpn;
	}

	public HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setVPort(short vPort) {
		this.vPort = vPort;
	}

	public void setVPortName(String vPortName) {
		this.vPortName = vPortName;
	}

	public void setVWwpn(byte[] vWwpn) {
		this.vWwpn = vWwpn;
	}

	public void setVboxIndex(HUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}
