/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MrcGetOptInf_Input implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short value;

	public MrcGetOptInf_Input() {
	}

	public MrcGetOptInf_Input(short value) {
		this.value = value;
	}
}
