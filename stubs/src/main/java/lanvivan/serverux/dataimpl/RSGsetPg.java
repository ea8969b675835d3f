/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetPg implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public void setPGIndex(int p0, int p1) {
		return null;
	}
}
