/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURchangeJNLGrpsOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int flag;

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HURchange1JNLGrpOption> jnlOptions;

	public java.util.List getJnlOptions() {
		return jnlOptions;
	}

	public void setFlag(int arg0) {
		this.flag = arg0;
	}

	public void setJnlOptions(java.util.ArrayList<lanvivan.serverux.dataimpl.HURchange1JNLGrpOption> arg0) {
		this.jnlOptions = arg0;
	}
}
