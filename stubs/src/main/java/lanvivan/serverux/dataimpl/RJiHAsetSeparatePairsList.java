/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAsetSeparatePairsList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiHAsetSeparatePair[] pairParam;

	public void setPairParam(lanvivan.common.Robj_interface_RJiHAsetSeparatePair[] pairParam) {
		this.pairParam = pairParam;
	}

	public void setPairParam(lanvivan.serverux.dataimpl.RJiHAsetSeparatePair[] pairParam) {
		this.pairParam = pairParam;
	}
}
