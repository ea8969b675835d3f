/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPgetPair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RMCPget1PairSummary[] _PairSummary;

	public lanvivan.serverux.dataimpl.RMCPget1PairSummary[] get_PairSummary() {
		return _PairSummary;
	}
}
