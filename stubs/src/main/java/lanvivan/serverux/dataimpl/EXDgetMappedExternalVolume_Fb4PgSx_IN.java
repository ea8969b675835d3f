/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetMappedExternalVolume_Fb4PgSx_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiPGIndex[] fb4PgList;

	public void setFb4PgList(lanvivan.serversx.data.RJiPGIndex[] fb4PgList) {
		this.fb4PgList = fb4PgList;
	}

	public lanvivan.serversx.data.RJiPGIndex[] getFb4PgList() {
		return fb4PgList;
	}
}
