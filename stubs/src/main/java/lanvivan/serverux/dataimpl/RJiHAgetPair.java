/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAgetPair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHAget1PairSummary[] _PairSummary;

	public lanvivan.serverux.dataimpl.RJiHAget1PairSummary[] get_PairSummary() {
		return _PairSummary;
	}
}
