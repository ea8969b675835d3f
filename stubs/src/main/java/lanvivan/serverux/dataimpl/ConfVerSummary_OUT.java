/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ConfVerSummary_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.ConfVerSummary dataObject;

	public ConfVerSummary_OUT() {
	}

	public ConfVerSummary_OUT(lanvivan.serverux.dataimpl.ConfVerSummary dataObject) {
		this.dataObject = dataObject;
	}

	public lanvivan.serverux.dataimpl.ConfVerSummary getDataObject() {
		return dataObject;
	}

	public void setDataObject(lanvivan.serverux.dataimpl.ConfVerSummary dataObject) {
		this.dataObject = dataObject;
	}
}
