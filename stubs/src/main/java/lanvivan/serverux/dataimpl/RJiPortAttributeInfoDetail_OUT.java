/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPortAttributeInfoDetail_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail[] dataObject;

	public lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail[] getDataObject() {
		return dataObject;
	}
}
