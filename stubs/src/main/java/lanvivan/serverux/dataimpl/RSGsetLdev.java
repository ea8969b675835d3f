/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetLdev implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public void setLDEVIndex(short p0, short p1, short p2) {
		return null;
	}
}
