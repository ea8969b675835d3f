/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPgetAllLockID implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * One entry a quorum (lock) ID. The name follows the library's pattern for such containers
	 * (RMCPgetPair.get_PairSummary() returns RMCPget1PairSummary[]).
	 */
	private lanvivan.serverux.dataimpl.RMCPget1LockID[] _LockID;

	public lanvivan.serverux.dataimpl.RMCPget1LockID[] get_LockID() {
		return _LockID;
	}
}
