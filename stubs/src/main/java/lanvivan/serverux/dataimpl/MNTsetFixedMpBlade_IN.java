/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MNTsetFixedMpBlade_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.data.MNTallFixedMpStat dataObject;

	public void setDataObject(lanvivan.serverux.data.MNTallFixedMpStat dataObject) {
		this.dataObject = dataObject;
	}
}
