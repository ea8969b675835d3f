/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPDeleteRCU implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int CUFree;

	public short CUNo;

	public int ControllerID;

	public int LDKC;

	public int NumofSSID;

	public short PairLDKC;

	public int RCUID;

	public String SN;

	public int[] SSID = new int[4];
}
