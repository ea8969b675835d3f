/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPSupendPair implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int NumofPair;

	public lanvivan.serverux.dataimpl.RMCPSupend1Pair[] Suspend1Pair;
}
