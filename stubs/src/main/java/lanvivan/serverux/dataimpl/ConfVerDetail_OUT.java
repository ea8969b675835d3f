/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ConfVerDetail_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private ConfVerDetailList dataObject;

	public ConfVerDetail_OUT() {
	}

	public ConfVerDetail_OUT(ConfVerDetailList dataObject) {
		this.dataObject = dataObject;
	}

	public ConfVerDetailList getDataObject() {
		return dataObject;
	}

	public void setDataObject(ConfVerDetailList dataObject) {
		this.dataObject = dataObject;
	}
}
