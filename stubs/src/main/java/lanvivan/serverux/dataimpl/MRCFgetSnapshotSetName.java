/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetSnapshotSetName implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SSnapshotSetID;

	private String strSnapshotSetName;

	public short getSSnapshotSetID() {
		return SSnapshotSetID;
	}

	public String getStrSnapshotSetName() {
		return strSnapshotSetName;
	}
}
