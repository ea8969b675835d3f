/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LOGgetRelocationLog2_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private LOGgetRelocationLog2[] dataObject;

	public LOGgetRelocationLog2_OUT() {
	}

	public LOGgetRelocationLog2_OUT(LOGgetRelocationLog2[] dataObject) {
		this.dataObject = dataObject;
	}

	public LOGgetRelocationLog2[] getDataObject() {
		return dataObject;
	}

	public void setDataObject(LOGgetRelocationLog2[] dataObject) {
		this.dataObject = dataObject;
	}
}
