/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHostGroupInfoDetail_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail[] dataObject;

	public lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail[] getDataObject() {
		return dataObject;
	}
}
