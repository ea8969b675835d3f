/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/** The result of setting pools' tier options: each pool's id and error code. */
public class POOLsetPbTSMOptionPool2_OUT implements lanvivan.common.Robj_interface_POOLsetPbTSMOptionPool2_OUT {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_PbTSMOptionPoolData2[] objPoolData;

	public lanvivan.common.Robj_interface_PbTSMOptionPoolData2[] getObjPoolData() {
		return objPoolData;
	}
}
