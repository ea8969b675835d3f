/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVM_VDKC_Operation_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int operation;

	private HUVMsetVDKC vDKC;

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public void setVDKC(HUVMsetVDKC vDKC) {
		this.vDKC = vDKC;
	}

	public int getOperation() {
		return operation;
	}

	public HUVMsetVDKC getVDKC() {
		return vDKC;
	}
}
