/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ConfVerDetailList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public java.lang.Object getConfVerDetail(int arg0) {
		return null;
	}
}
