/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ChangeMPBlade_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiOwnerIndex[] objChangeOwner;

	public void setObjChangeOwner(lanvivan.serverux.dataimpl.RJiOwnerIndex[] arg0) {
		this.objChangeOwner = arg0;
	}
}
