/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiPvolMuPairInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam tiPvolMu;

	public void setTiPvolMu(lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam tiPvolMu) {
		this.tiPvolMu = tiPvolMu;
	}
}
