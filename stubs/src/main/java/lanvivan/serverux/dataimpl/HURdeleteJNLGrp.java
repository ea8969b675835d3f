/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURdeleteJNLGrp implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int flag;

	public int mode;

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HURset1JNLVol> representJnlVol;
}
