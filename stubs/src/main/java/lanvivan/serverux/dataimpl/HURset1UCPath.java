/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURset1UCPath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int culdev;

	public int jnlg;

	public int ldkc;

	public int mirrorID;

	public int operation;

	public int rcmdDev;
}
