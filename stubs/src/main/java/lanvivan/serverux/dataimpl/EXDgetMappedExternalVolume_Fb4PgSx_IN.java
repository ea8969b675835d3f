/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

public class EXDgetMappedExternalVolume_Fb4PgSx_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private RJiPGIndex[] fb4PgList;

	public void setFb4PgList(RJiPGIndex[] fb4PgList) {
		this.fb4PgList = fb4PgList;
	}

	public RJiPGIndex[] getFb4PgList() {
		return fb4PgList;
	}
}
