/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiVDEVIndex;

public class CVSgetDVInfo_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private RJiVDEVIndex[] eqVdevIndex;

	public CVSgetDVInfo_IN() {
	}

	public CVSgetDVInfo_IN(RJiVDEVIndex[] eqVdevIndex) {
		this.eqVdevIndex = eqVdevIndex;
	}

	public RJiVDEVIndex[] getEqVdevIndex() {
		return eqVdevIndex;
	}
}
