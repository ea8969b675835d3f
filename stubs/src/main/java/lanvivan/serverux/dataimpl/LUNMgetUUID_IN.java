/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

public class LUNMgetUUID_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private RJiLDEVIndex[] eqLdevIndex;

	public LUNMgetUUID_IN() {
	}

	public LUNMgetUUID_IN(RJiLDEVIndex[] eqLdevIndex) {
		this.eqLdevIndex = eqLdevIndex;
	}

	public RJiLDEVIndex[] getEqLdevIndex() {
		return eqLdevIndex;
	}
}
