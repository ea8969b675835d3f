/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURgetPairsInfo_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHURgetPairsInfo dataObject;

	public lanvivan.serverux.dataimpl.RJiHURgetPairsInfo getDataObject() {
		return dataObject;
	}
}
