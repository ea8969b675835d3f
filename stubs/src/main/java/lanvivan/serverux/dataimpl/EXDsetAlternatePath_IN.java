/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAlternatePath_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAlternatePath alternatePath;

	public void setAlternatePath(lanvivan.serverux.dataimpl.EXDAlternatePath alternatePath) {
		this.alternatePath = alternatePath;
	}

	public lanvivan.serverux.dataimpl.EXDAlternatePath getAlternatePath() {
		return alternatePath;
	}
}
