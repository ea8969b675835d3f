/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetOptionPool2_OUT implements java.io.Serializable, lanvivan.common.Robj_interface_POOLsetOptionPool2_OUT {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_OptionPoolData2[] objPoolData;

	public lanvivan.common.Robj_interface_OptionPoolData2[] getObjPoolData() {
		return objPoolData;
	}
}
