/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPAddPath implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int CUFree;

	public short CUNo;

	public int ControllerID;

	public int LDKC;

	public int NumofPath;

	public short PairLDKC;

	public lanvivan.serverux.dataimpl.RMCP1PathtoRCU[] PathInfo = new lanvivan.serverux.dataimpl.RMCP1PathtoRCU[8];

	public int RCUID;

	public String SN;

	public int SSID;
}
