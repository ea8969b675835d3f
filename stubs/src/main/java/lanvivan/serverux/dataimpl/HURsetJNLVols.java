/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURsetJNLVols implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int flag;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.HURset1JNLVol> jnlVol;

	private int operation;

	public void setFlag(int arg0) {
		this.flag = arg0;
	}

	public void setJnlVol(java.util.ArrayList<lanvivan.serverux.dataimpl.HURset1JNLVol> arg0) {
		this.jnlVol = arg0;
	}

	public void setOperation(int arg0) {
		this.operation = arg0;
	}
}
