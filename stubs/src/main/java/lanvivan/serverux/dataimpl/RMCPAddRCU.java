/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPAddRCU implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int CUFree;

	public short CUNo;

	public int ControllerID;

	public int LDKC;

	public int NumofPath;

	public int NumofSSID;

	public int PairLDKC;

	public lanvivan.serverux.dataimpl.RMCP1PathtoRCU[] PathInfo = new lanvivan.serverux.dataimpl.RMCP1PathtoRCU[8];

	public int RCUID;

	public lanvivan.serverux.dataimpl.RMCPRCUOption RCUOption;

	public String SN;

	public int[] SSID = new int[1];
}
