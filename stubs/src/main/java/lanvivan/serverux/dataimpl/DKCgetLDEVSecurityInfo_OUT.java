/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetLDEVSecurityInfo_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object dataObject;

	public DKCgetLDEVSecurityInfo_OUT() {
	}

	public DKCgetLDEVSecurityInfo_OUT(java.lang.Object dataObject) {
		this.dataObject = dataObject;
	}

	public java.lang.Object getDataObject() {
		return dataObject;
	}

	public void setDataObject(java.lang.Object dataObject) {
		this.dataObject = dataObject;
	}
}
