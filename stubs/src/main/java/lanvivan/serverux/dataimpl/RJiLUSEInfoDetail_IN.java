/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiLUSEInfoDetail_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex[] LDEVIndexArray;

	public RJiLUSEInfoDetail_IN() {
	}

	public RJiLUSEInfoDetail_IN(lanvivan.serversx.data.RJiLDEVIndex[] LDEVIndexArray) {
		this.LDEVIndexArray = LDEVIndexArray;
	}
}
