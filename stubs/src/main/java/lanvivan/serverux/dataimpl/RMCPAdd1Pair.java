/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPAdd1Pair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int CUFree;

	public short CUNo;

	public int ControllerID;

	public int CopyExecution;

	public int DiffControl;

	public int HRCorHORC;

	public short LDEVNo;

	public short LDKC;

	public int LockID;

	public lanvivan.serverux.dataimpl.RMCPHorcLU PLU;

	public short PairLDEVNo;

	public short PairLDKC;

	public lanvivan.serverux.dataimpl.RMCP1PairOption PairOption;

	public int Priority;

	public int RCUID;

	public lanvivan.serverux.dataimpl.RMCPHorcLU SLU;

	public String SN;

	public int SSID;

	public int Tracks;
}
