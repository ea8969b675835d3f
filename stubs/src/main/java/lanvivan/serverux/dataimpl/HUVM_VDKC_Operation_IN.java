/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVM_VDKC_Operation_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int operation;

	private lanvivan.serverux.dataimpl.HUVMsetVDKC vDKC;

	public void setOperation(int arg0) {
		this.operation = arg0;
	}

	public void setVDKC(lanvivan.serverux.dataimpl.HUVMsetVDKC arg0) {
		this.vDKC = arg0;
	}
}
