/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURdelete1Pair implements Serializable {

	private static final long serialVersionUID = 1L;

	public int ldkc;

	public int mirrorID;

	public int mode;

	public int modelID;

	public HUR1DataVol pvol;

	public int range;

	public String rcuSN;

	public HUR1DataVol svol;

	public int volType;
}
