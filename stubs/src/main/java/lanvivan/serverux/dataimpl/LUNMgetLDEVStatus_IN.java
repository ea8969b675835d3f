/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

public class LUNMgetLDEVStatus_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private RJiLDEVIndex[] eqLdevIndex;

	public LUNMgetLDEVStatus_IN() {
	}

	public LUNMgetLDEVStatus_IN(RJiLDEVIndex[] eqLdevIndex) {
		this.eqLdevIndex = eqLdevIndex;
	}

	public RJiLDEVIndex[] getEqLdevIndex() {
		return eqLdevIndex;
	}
}
