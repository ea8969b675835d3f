/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetAllLoginWWNStatus_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus[] dataObject;

	public LUNMgetAllLoginWWNStatus_OUT() {
	}

	public LUNMgetAllLoginWWNStatus_OUT(lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus[] dataObject) {
		this.dataObject = dataObject;
	}

	public lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus[] getDataObject() {
		return dataObject;
	}

	public void setDataObject(lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus[] dataObject) {
		this.dataObject = dataObject;
	}
}
