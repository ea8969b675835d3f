/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetLDEVCapacity_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object dataObject2;

	public DISKgetLDEVCapacity_OUT() {
	}

	public DISKgetLDEVCapacity_OUT(java.lang.Object dataObject2) {
		this.dataObject2 = dataObject2;
	}

	public java.lang.Object getDataObject2() {
		return dataObject2;
	}

	public void setDataObject2(java.lang.Object dataObject2) {
		this.dataObject2 = dataObject2;
	}
}
