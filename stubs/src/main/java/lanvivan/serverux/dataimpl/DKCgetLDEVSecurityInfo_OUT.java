/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DKCgetLDEVSecurityInfo_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object dataObject;

	public DKCgetLDEVSecurityInfo_OUT() {
	}

	public DKCgetLDEVSecurityInfo_OUT(Object dataObject) {
		this.dataObject = dataObject;
	}

	public Object getDataObject() {
		return dataObject;
	}

	public void setDataObject(Object dataObject) {
		this.dataObject = dataObject;
	}
}
