/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DISKgetLDEVCapacity_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object dataObject2;

	public DISKgetLDEVCapacity_OUT() {
	}

	public DISKgetLDEVCapacity_OUT(Object dataObject2) {
		this.dataObject2 = dataObject2;
	}

	public Object getDataObject2() {
		return dataObject2;
	}

	public void setDataObject2(Object dataObject2) {
		this.dataObject2 = dataObject2;
	}
}
