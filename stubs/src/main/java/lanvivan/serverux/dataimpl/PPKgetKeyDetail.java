/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PPKgetKeyDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.PPKget1PPInfo[] PPKget1PPInfo;

	public lanvivan.serverux.dataimpl.PPKget1PPInfo[] getPPKget1PPInfo() {
		return PPKget1PPInfo;
	}
}
