/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetLDEVStatus implements java.io.Serializable, lanvivan.common.Robj_interface_LUNMgetLDEVStatus {

	private static final long serialVersionUID = 1L;
}
