/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURget1ECTGrp implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int attr;

	public int consistency;

	public java.lang.String ct;

	public int ectg;

	public java.util.List jnlgInfo;

	public int ldkcNo;

	public int used;
}
