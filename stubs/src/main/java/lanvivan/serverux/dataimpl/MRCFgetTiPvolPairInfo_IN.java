/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiPvolPairInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam tiPvolPairParam;

	public void setTiPvolPairParam(lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam tiPvolPairParam) {
		this.tiPvolPairParam = tiPvolPairParam;
	}
}
