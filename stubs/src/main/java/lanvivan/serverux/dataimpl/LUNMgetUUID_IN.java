/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetUUID_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex[] eqLdevIndex;

	public LUNMgetUUID_IN() {
	}

	public LUNMgetUUID_IN(lanvivan.serversx.data.RJiLDEVIndex[] eqLdevIndex) {
		this.eqLdevIndex = eqLdevIndex;
	}

	public lanvivan.serversx.data.RJiLDEVIndex[] getEqLdevIndex() {
		return eqLdevIndex;
	}
}
