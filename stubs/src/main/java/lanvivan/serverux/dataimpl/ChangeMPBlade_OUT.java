/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ChangeMPBlade_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private SetChangeOwner_OUT[] objChangeOwner;

	public ChangeMPBlade_OUT() {
	}

	public ChangeMPBlade_OUT(SetChangeOwner_OUT[] objChangeOwner) {
		this.objChangeOwner = objChangeOwner;
	}

	public SetChangeOwner_OUT[] getObjChangeOwner() {
		return objChangeOwner;
	}

	public void setObjChangeOwner(SetChangeOwner_OUT[] objChangeOwner) {
		this.objChangeOwner = objChangeOwner;
	}
}
