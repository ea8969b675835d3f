/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PRMResultDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public String[] strSubInfo;
}
