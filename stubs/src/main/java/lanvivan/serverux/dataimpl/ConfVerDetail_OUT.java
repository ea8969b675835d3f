/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ConfVerDetail_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.ConfVerDetailList dataObject;

	public ConfVerDetail_OUT() {
	}

	public ConfVerDetail_OUT(lanvivan.serverux.dataimpl.ConfVerDetailList dataObject) {
		this.dataObject = dataObject;
	}

	public lanvivan.serverux.dataimpl.ConfVerDetailList getDataObject() {
		return dataObject;
	}

	public void setDataObject(lanvivan.serverux.dataimpl.ConfVerDetailList dataObject) {
		this.dataObject = dataObject;
	}
}
