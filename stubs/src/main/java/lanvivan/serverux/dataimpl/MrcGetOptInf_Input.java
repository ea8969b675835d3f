/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MrcGetOptInf_Input implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short short;

	public MrcGetOptInf_Input() {
	}

	public MrcGetOptInf_Input(short short_) {
		this.short_ = short_;
	}
}
