/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURdelete1Pair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int ldkc;

	public int mirrorID;

	public int mode;

	public int modelID;

	public lanvivan.serverux.dataimpl.HUR1DataVol pvol;

	public int range;

	public java.lang.String rcuSN;

	public lanvivan.serverux.dataimpl.HUR1DataVol svol;

	public int volType;
}
