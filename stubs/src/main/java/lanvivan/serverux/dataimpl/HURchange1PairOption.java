/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURchange1PairOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int cfw;

	public int errLv;

	public int mirrorID;

	public int mjnl;

	public lanvivan.serverux.dataimpl.HUR1DataVol pvol;

	public int rjnl;

	public lanvivan.serverux.dataimpl.HUR1DataVol svol;
}
