/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURgetPairsInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiInputHurPairParam inputHurPairParam;

	public RJiHURgetPairsInfo_IN() {
	}

	public RJiHURgetPairsInfo_IN(lanvivan.serverux.dataimpl.RJiInputHurPairParam inputHurPairParam) {
		this.inputHurPairParam = inputHurPairParam;
	}
}
