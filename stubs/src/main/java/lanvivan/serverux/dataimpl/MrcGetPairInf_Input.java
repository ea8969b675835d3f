/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MrcGetPairInf_Input implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.SIgetPairParam SIgetPairParam;

	public MrcGetPairInf_Input() {
	}

	public MrcGetPairInf_Input(lanvivan.serverux.dataimpl.SIgetPairParam SIgetPairParam) {
		this.SIgetPairParam = SIgetPairParam;
	}
}
