/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURsetJNLVols implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int flag;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.HURset1JNLVol> jnlVol;

	private int operation;

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setJnlVol(java.util.ArrayList<lanvivan.serverux.dataimpl.HURset1JNLVol> jnlVol) {
		this.jnlVol = jnlVol;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public int getFlag() {
		return flag;
	}

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HURset1JNLVol> getJnlVol() {
		return jnlVol;
	}

	public int getOperation() {
		return operation;
	}
}
