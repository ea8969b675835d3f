/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetLDEVBlockade implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex[] objLDEVIndex;

	public void setObjLDEVIndex(lanvivan.serversx.data.RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
