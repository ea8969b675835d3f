/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetPairRate_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetPairRate MRCFgetPairRate;

	public MRCFgetPairRate_IN() {
	}

	public MRCFgetPairRate_IN(lanvivan.serverux.dataimpl.MRCFgetPairRate MRCFgetPairRate) {
		this.MRCFgetPairRate = MRCFgetPairRate;
	}
}
