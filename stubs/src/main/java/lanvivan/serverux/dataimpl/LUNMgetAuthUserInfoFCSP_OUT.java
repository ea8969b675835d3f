/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetAuthUserInfoFCSP_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object dataObject;

	public LUNMgetAuthUserInfoFCSP_OUT() {
	}

	public LUNMgetAuthUserInfoFCSP_OUT(java.lang.Object dataObject) {
		this.dataObject = dataObject;
	}

	public java.lang.Object getDataObject() {
		return dataObject;
	}

	public void setDataObject(java.lang.Object dataObject) {
		this.dataObject = dataObject;
	}
}
