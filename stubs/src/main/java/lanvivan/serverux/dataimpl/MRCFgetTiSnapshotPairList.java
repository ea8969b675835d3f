/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiSnapshotPairList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair[] tiSnapshotPair;

	public lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair[] getTiSnapshotPair() {
		return tiSnapshotPair;
	}
}
