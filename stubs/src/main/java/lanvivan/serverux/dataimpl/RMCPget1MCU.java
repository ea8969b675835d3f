/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1MCU implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int CUFree;

	private int CUNo;

	private short LDKC;

	private int RCUID;

	private String SN;

	private int SSID;

	private int controllerID;

	public int getCUFree() {
		return CUFree;
	}

	public int getCUNo() {
		return CUNo;
	}

	public int getControllerID() {
		return controllerID;
	}

	public short getLDKC() {
		return LDKC;
	}

	public int getRCUID() {
		return RCUID;
	}

	public String getSN() {
		return SN;
	}

	public int getSSID() {
		return SSID;
	}
}
