/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURVerAllPair extends lanvivan.serverux.dataimpl.VerBranch implements lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.HURVerPairPerCU[] objChildren;

	public lanvivan.serverux.dataimpl.HURVerPairPerCU[] getObjChildren() {
		return objChildren;
	}

	public void setObjChildren(lanvivan.serverux.dataimpl.HURVerPairPerCU[] objChildren) {
		this.objChildren = objChildren;
	}
}
