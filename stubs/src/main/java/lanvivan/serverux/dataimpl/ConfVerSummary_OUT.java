/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ConfVerSummary_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private ConfVerSummary dataObject;

	public ConfVerSummary_OUT() {
	}

	public ConfVerSummary_OUT(ConfVerSummary dataObject) {
		this.dataObject = dataObject;
	}

	public ConfVerSummary getDataObject() {
		return dataObject;
	}

	public void setDataObject(ConfVerSummary dataObject) {
		this.dataObject = dataObject;
	}
}
