/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiInputHAPairParam implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex[] LDEVs;

	private short PP;

	public void setLDEVs(lanvivan.serversx.data.RJiLDEVIndex[] LDEVs) {
		this.LDEVs = LDEVs;
	}

	public void setPP(short PP) {
		this.PP = PP;
	}
}
