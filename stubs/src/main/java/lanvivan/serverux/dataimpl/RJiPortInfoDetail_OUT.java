/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPortInfoDetail_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Object dataObject;

	public Object getDataObject() {
		return dataObject;
	}
}
