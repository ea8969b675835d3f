/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

public class DKCgetLDEVInfoDetail_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private RJSetGettingParamLDEV gettingParamLDEV;

	private RJiLDEVIndex[] rJiLDEVIndex;

	public void setGettingParamLDEV(RJSetGettingParamLDEV gettingParamLDEV) {
		this.gettingParamLDEV = gettingParamLDEV;
	}

	public void setRJiLDEVIndex(RJiLDEVIndex[] rJiLDEVIndex) {
		this.rJiLDEVIndex = rJiLDEVIndex;
	}

	public RJSetGettingParamLDEV getGettingParamLDEV() {
		return gettingParamLDEV;
	}

	public RJiLDEVIndex[] getRJiLDEVIndex() {
		return rJiLDEVIndex;
	}
}
