/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetOptionPool2_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_POOLsetOptionPool2_IN {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_OptionPoolData2[] objPoolData;

	public void setObjPoolData(lanvivan.common.Robj_interface_OptionPoolData2[] objPoolData) {
		this.objPoolData = objPoolData;
	}
}
