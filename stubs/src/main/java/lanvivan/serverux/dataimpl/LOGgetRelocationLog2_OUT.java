/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LOGgetRelocationLog2_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LOGgetRelocationLog2[] dataObject;

	public LOGgetRelocationLog2_OUT() {
	}

	public LOGgetRelocationLog2_OUT(lanvivan.serverux.dataimpl.LOGgetRelocationLog2[] dataObject) {
		this.dataObject = dataObject;
	}

	public lanvivan.serverux.dataimpl.LOGgetRelocationLog2[] getDataObject() {
		return dataObject;
	}

	public void setDataObject(lanvivan.serverux.dataimpl.LOGgetRelocationLog2[] dataObject) {
		this.dataObject = dataObject;
	}
}
