/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RCErrorInf implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int ErrorPart;

	public int NumofOrder;

	private int rslt;

	public lanvivan.serverux.dataimpl.RCErrorDetail[] tDetail;

	public int getRslt() {
		return rslt;
	}
}
