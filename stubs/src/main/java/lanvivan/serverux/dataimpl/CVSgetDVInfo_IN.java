/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class CVSgetDVInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiVDEVIndex[] eqVdevIndex;

	public CVSgetDVInfo_IN() {
	}

	public CVSgetDVInfo_IN(lanvivan.serversx.data.RJiVDEVIndex[] eqVdevIndex) {
		this.eqVdevIndex = eqVdevIndex;
	}

	public lanvivan.serversx.data.RJiVDEVIndex[] getEqVdevIndex() {
		return eqVdevIndex;
	}
}
