/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DCRgetDCRCacheInfoPartial implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_DCRCacheInfoData[] objPartialData;

	public lanvivan.common.Robj_interface_DCRCacheInfoData[] getObjPartialData() {
		return objPartialData;
	}

	public void setObjPartialData(lanvivan.common.Robj_interface_DCRCacheInfoData[] objPartialData) {
		this.objPartialData = objPartialData;
	}
}
