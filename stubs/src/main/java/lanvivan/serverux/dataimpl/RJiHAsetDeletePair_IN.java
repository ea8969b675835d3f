/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAsetDeletePair_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHAsetDeletePairsList pairParam;

	public void setPairParam(lanvivan.serverux.dataimpl.RJiHAsetDeletePairsList pairParam) {
		this.pairParam = pairParam;
	}
}
