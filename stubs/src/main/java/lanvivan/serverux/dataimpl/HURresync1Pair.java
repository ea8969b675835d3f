/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURresync1Pair implements Serializable {

	private static final long serialVersionUID = 1L;

	public int cfw;

	public int copyStart;

	public int ctGroup;

	public int diffResync;

	public int errLevel;

	public int ldkc;

	public int mJnlGrp;

	public int mirrorID;

	public int modelID;

	public int pathID;

	public int priority;

	public HUR1DataVol pvol;

	public int rJnlGrp;

	public int range;

	public String rcuSN;

	public HUR1DataVol svol;
}
