/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetQSPairInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFsetQSPairMain MRCFsetQSPairMain;

	public MRCFsetQSPairInfo_IN() {
	}

	public MRCFsetQSPairInfo_IN(lanvivan.serverux.dataimpl.MRCFsetQSPairMain MRCFsetQSPairMain) {
		this.MRCFsetQSPairMain = MRCFsetQSPairMain;
	}
}
