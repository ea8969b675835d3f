/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1PairDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int CTGNo;

	public int CUFree;

	public int CopyMode;

	public int CopyPace;

	public int CopyQueu;

	public int Formatinfo;

	public int PCUNo;

	public int PLDKC;

	public int PVolNo;

	public int PairControllerID;

	public String PairCopyTime;

	public String PairCreateTime;

	public lanvivan.serverux.dataimpl.RMCP1PairOption PairOption;

	public int PairRCUID;

	public String PairRenewTime;

	public int PairStatus;

	public int Priority;

	public short SCUNo;

	public short SLDKC;

	public String SN;

	public int SSID;

	public short SVolNo;

	public int VolumeType;

	public int iLockID;

	public int iLockStatus;

	public int iSSWS;

	public String sHostPairStatus;
}
