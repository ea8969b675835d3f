/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;

public class DCRgetAllDCRInfo implements Serializable, Robj_interface_DCRgetAllDCRInfo {

	private static final long serialVersionUID = 1L;
}
