/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetLDEVInfoDetail_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJSetGettingParamLDEV gettingParamLDEV;

	private lanvivan.serversx.data.RJiLDEVIndex[] rJiLDEVIndex;

	public void setGettingParamLDEV(lanvivan.serverux.dataimpl.RJSetGettingParamLDEV arg0) {
		this.gettingParamLDEV = arg0;
	}

	public void setRJiLDEVIndex(lanvivan.serversx.data.RJiLDEVIndex[] arg0) {
		this.rJiLDEVIndex = arg0;
	}
}
