/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiSetResourceNameResult implements java.io.Serializable, lanvivan.common.Robj_interface_RJiSetResourceNameResult {

	private static final long serialVersionUID = 1L;

	private int[] error;

	public int[] getError() {
		return error;
	}
}
