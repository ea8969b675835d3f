/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPDeletePair implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public lanvivan.serverux.dataimpl.RMCPDelete1Pair[] Delete1Pair;

	public int NumofPair;
}
