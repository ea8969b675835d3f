/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURresync1Pair implements java.io.Serializable {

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

	public lanvivan.serverux.dataimpl.HUR1DataVol pvol;

	public int rJnlGrp;

	public int range;

	public java.lang.String rcuSN;

	public lanvivan.serverux.dataimpl.HUR1DataVol svol;
}
