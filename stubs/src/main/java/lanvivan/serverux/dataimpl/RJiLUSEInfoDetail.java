/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiLUSEInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiLUSEInfoDetail {

	private static final long serialVersionUID = 1L;
}
