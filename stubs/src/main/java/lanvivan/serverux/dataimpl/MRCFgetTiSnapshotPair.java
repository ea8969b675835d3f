/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiSnapshotPair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetTiPvolMu[] pvolMu;

	private long snapshotID;

	public lanvivan.serverux.dataimpl.MRCFgetTiPvolMu[] getPvolMu() {
		return pvolMu;
	}

	public long getSnapshotID() {
		return snapshotID;
	}
}
