/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPSupend1Pair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public short CUNo;

	public short LDEVNo;

	public short LDKC;

	public int Mode;

	public lanvivan.serverux.dataimpl.RMCPHorcLU PLU;

	public int PairLDEVNo;

	public lanvivan.serverux.dataimpl.RMCPHorcLU SLU;

	public String SN;

	public int SSID;
}
