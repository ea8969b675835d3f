/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMgetAllLoginWWNStatus_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private LUNMgetLoginWWNStatus[] dataObject;

	public LUNMgetAllLoginWWNStatus_OUT() {
	}

	public LUNMgetAllLoginWWNStatus_OUT(LUNMgetLoginWWNStatus[] dataObject) {
		this.dataObject = dataObject;
	}

	public LUNMgetLoginWWNStatus[] getDataObject() {
		return dataObject;
	}

	public void setDataObject(LUNMgetLoginWWNStatus[] dataObject) {
		this.dataObject = dataObject;
	}
}
