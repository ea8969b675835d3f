/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DCRCacheInfoData;

public class DCRgetDCRCacheInfoPartial implements Serializable {

	private static final long serialVersionUID = 1L;

	private Robj_interface_DCRCacheInfoData[] objPartialData;

	public Robj_interface_DCRCacheInfoData[] getObjPartialData() {
		return objPartialData;
	}

	public void setObjPartialData(Robj_interface_DCRCacheInfoData[] objPartialData) {
		this.objPartialData = objPartialData;
	}
}
