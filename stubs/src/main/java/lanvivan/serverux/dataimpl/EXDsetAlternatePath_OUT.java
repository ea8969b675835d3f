/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAlternatePath_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public lanvivan.serverux.dataimpl.EXDAlternatePath[] getAllAlternatePath(java.lang.Integer arg0) {
		return null;
	}
}
