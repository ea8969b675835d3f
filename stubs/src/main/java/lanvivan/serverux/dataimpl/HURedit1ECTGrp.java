/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURedit1ECTGrp implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int ectg;

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HURedit1JNLGinECTG> jnlgInfo;

	public int ldkcNo;

	public int operation;
}
