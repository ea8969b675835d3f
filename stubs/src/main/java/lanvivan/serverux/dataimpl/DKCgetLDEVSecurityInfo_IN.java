/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetLDEVSecurityInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex[] eqLdevIndex;

	public DKCgetLDEVSecurityInfo_IN() {
	}

	public DKCgetLDEVSecurityInfo_IN(lanvivan.serversx.data.RJiLDEVIndex[] eqLdevIndex) {
		this.eqLdevIndex = eqLdevIndex;
	}

	public lanvivan.serversx.data.RJiLDEVIndex[] getEqLdevIndex() {
		return eqLdevIndex;
	}
}
