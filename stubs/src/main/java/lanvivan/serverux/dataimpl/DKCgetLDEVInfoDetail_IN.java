/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetLDEVInfoDetail_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJSetGettingParamLDEV gettingParamLDEV;

	private lanvivan.serversx.data.RJiLDEVIndex[] rJiLDEVIndex;

	public void setGettingParamLDEV(lanvivan.serverux.dataimpl.RJSetGettingParamLDEV gettingParamLDEV) {
		this.gettingParamLDEV = gettingParamLDEV;
	}

	public void setRJiLDEVIndex(lanvivan.serversx.data.RJiLDEVIndex[] rJiLDEVIndex) {
		this.rJiLDEVIndex = rJiLDEVIndex;
	}

	public lanvivan.serverux.dataimpl.RJSetGettingParamLDEV getGettingParamLDEV() {
		return gettingParamLDEV;
	}

	public lanvivan.serversx.data.RJiLDEVIndex[] getRJiLDEVIndex() {
		return rJiLDEVIndex;
	}
}
