/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ChangeMPBlade_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.SetChangeOwner_OUT[] objChangeOwner;

	public ChangeMPBlade_OUT() {
	}

	public ChangeMPBlade_OUT(lanvivan.serverux.dataimpl.SetChangeOwner_OUT[] objChangeOwner) {
		this.objChangeOwner = objChangeOwner;
	}

	public lanvivan.serverux.dataimpl.SetChangeOwner_OUT[] getObjChangeOwner() {
		return objChangeOwner;
	}

	public void setObjChangeOwner(lanvivan.serverux.dataimpl.SetChangeOwner_OUT[] objChangeOwner) {
		this.objChangeOwner = objChangeOwner;
	}
}
