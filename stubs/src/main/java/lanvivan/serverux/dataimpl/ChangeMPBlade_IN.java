/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ChangeMPBlade_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private RJiOwnerIndex[] objChangeOwner;

	public void setObjChangeOwner(RJiOwnerIndex[] objChangeOwner) {
		this.objChangeOwner = objChangeOwner;
	}

	public RJiOwnerIndex[] getObjChangeOwner() {
		return objChangeOwner;
	}
}
