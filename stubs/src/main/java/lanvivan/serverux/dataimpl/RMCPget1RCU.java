/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1RCU implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int CUFree;

	private int CUNo;

	private short LDKC;

	public lanvivan.serverux.dataimpl.RMCPget1PathtoRCU[] PathInfo;

	private int RCUID;

	public lanvivan.serverux.dataimpl.RMCPgetRCUOption RCUOption;

	private String SN;

	private int[] SSID;

	private int controllerID;

	private int numofPath;

	private int numofSSID;

	private String registerTime;

	private String updateTime;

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

	public int getNumofPath() {
		return numofPath;
	}

	public int getNumofSSID() {
		return numofSSID;
	}

	public int getRCUID() {
		return RCUID;
	}

	public String getRegisterTime() {
		return registerTime;
	}

	public String getSN() {
		return SN;
	}

	public int[] getSSID() {
		return SSID;
	}

	public String getUpdateTime() {
		return updateTime;
	}
}
