/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURget1PairDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int agree;

	public int cfw;

	public int copyTime;

	public java.lang.String ct;

	public int ctGrp;

	public int ctgEnable;

	public int delta;

	public int errLevel;

	public java.lang.String establishedTime;

	public int external;

	public int hostPairEnable;

	public java.lang.String hostPairStatus;

	public int intermix;

	public int mirrorID;

	public int mjnlGrp;

	public int modelID;

	public byte multiJNL;

	public java.lang.String pairSN;

	public int pathType;

	public int priority;

	public int progress;

	public lanvivan.serverux.dataimpl.HUR1DataVol pvol;

	public int queu;

	public int reverseResync;

	public int rjnlGrp;

	public int seqchk;

	public int status;

	public lanvivan.serverux.dataimpl.HUR1DataVol svol;

	public int timerKind;

	public java.lang.String updateTime;

	public int valid;

	public int volType;
}
