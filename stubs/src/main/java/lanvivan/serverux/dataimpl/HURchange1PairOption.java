/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURchange1PairOption implements Serializable {

	private static final long serialVersionUID = 1L;

	public int cfw;

	public int errLv;

	public int mirrorID;

	public int mjnl;

	public HUR1DataVol pvol;

	public int rjnl;

	public HUR1DataVol svol;
}
