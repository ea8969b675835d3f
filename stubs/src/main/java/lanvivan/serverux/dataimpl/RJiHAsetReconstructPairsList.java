/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAsetReconstructPairsList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiHAsetReconstructPair[] pairParam;

	public void setPairParam(lanvivan.common.Robj_interface_RJiHAsetReconstructPair[] pairParam) {
		this.pairParam = pairParam;
	}
}
