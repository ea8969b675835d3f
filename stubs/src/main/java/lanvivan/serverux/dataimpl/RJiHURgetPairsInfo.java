/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURgetPairsInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] ctgUseInfo;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RJiHURget1PairInfo> pairInfo;

	public byte[] getCtgUseInfo() {
		return ctgUseInfo;
	}

	public java.util.ArrayList<lanvivan.serverux.dataimpl.RJiHURget1PairInfo> getPairInfo() {
		return pairInfo;
	}
}
