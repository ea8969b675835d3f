/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURgetJNLGrps_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHURgetJNLGrps dataObject;

	public lanvivan.serverux.dataimpl.RJiHURgetJNLGrps getDataObject() {
		return dataObject;
	}
}
