/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURcreate1Pair implements Serializable {

	private static final long serialVersionUID = 1L;

	public int cfw;

	public int copyMode;

	public int copyStart;

	public int ctGroup;

	public int errLevel;

	public short ldkc;

	public int mJnlGrp;

	public int mirrorID;

	public int modelID;

	public int pathID;

	public int priority;

	public HUR1DataVol pvol;

	public int rJnlGrp;

	public String rcuSN;

	public HUR1DataVol svol;
}
