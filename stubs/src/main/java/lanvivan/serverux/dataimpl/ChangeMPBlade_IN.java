/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ChangeMPBlade_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiOwnerIndex[] objChangeOwner;

	public void setObjChangeOwner(lanvivan.serverux.dataimpl.RJiOwnerIndex[] objChangeOwner) {
		this.objChangeOwner = objChangeOwner;
	}

	public lanvivan.serverux.dataimpl.RJiOwnerIndex[] getObjChangeOwner() {
		return objChangeOwner;
	}
}
