/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURchangeJNLGrpsOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int flag;

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HURchange1JNLGrpOption> jnlOptions;

	public java.util.List getJnlOptions() {
		return jnlOptions;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setJnlOptions(java.util.ArrayList<lanvivan.serverux.dataimpl.HURchange1JNLGrpOption> jnlOptions) {
		this.jnlOptions = jnlOptions;
	}

	public int getFlag() {
		return flag;
	}
}
