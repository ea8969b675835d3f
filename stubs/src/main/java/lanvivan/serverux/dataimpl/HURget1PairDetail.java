/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURget1PairDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	public int agree;

	public int cfw;

	public int copyTime;

	public String ct;

	public int ctGrp;

	public int ctgEnable;

	public int delta;

	public int errLevel;

	public String establishedTime;

	public int external;

	public int hostPairEnable;

	public String hostPairStatus;

	public int intermix;

	public int mirrorID;

	public int mjnlGrp;

	public int modelID;

	public byte multiJNL;

	public String pairSN;

	public int pathType;

	public int priority;

	public int progress;

	public HUR1DataVol pvol;

	public int queu;

	public int reverseResync;

	public int rjnlGrp;

	public int seqchk;

	public int status;

	public HUR1DataVol svol;

	public int timerKind;

	public String updateTime;

	public int valid;

	public int volType;
}
