/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPResume1Pair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int CUFree;

	public short CUNo;

	public int ControllerID;

	public short LDEVNo;

	public short LDKC;

	public int Option;

	public lanvivan.serverux.dataimpl.RMCPHorcLU PLU;

	public int PairLDEVNo;

	public int Priority;

	public int RCUID;

	public lanvivan.serverux.dataimpl.RMCPHorcLU SLU;

	public String SN;

	public int SSID;

	public int Tracks;
}
