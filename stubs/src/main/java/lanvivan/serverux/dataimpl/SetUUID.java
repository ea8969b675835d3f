/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetUUID implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LUNMsetUUID[] objIndex;

	public void setObjIndex(lanvivan.serverux.dataimpl.LUNMsetUUID[] objIndex) {
		this.objIndex = objIndex;
	}
}
