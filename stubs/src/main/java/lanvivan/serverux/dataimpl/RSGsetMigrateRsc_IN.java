/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetMigrateRsc_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetMigrate_1Rsg> rsgs;

	public void setRsgs(java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetMigrate_1Rsg> rsgs) {
		this.rsgs = rsgs;
	}
}
