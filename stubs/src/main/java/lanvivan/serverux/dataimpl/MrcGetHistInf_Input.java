/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MrcGetHistInf_Input implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.SigetHistParam sigetHistParam;

	public MrcGetHistInf_Input() {
	}

	public MrcGetHistInf_Input(lanvivan.serverux.dataimpl.SigetHistParam sigetHistParam) {
		this.sigetHistParam = sigetHistParam;
	}
}
