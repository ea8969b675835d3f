/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetPRMResult implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int nDetect;

	public int nErrorCode;

	public lanvivan.serverux.dataimpl.PRMResultDetail[] prmResultDetail;
}
