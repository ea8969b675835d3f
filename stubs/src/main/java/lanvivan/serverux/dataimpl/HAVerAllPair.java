/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HAVerAllPair extends lanvivan.serverux.dataimpl.VerBranch implements lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_VerLeaf[] objChildren;

	public lanvivan.common.Robj_interface_VerLeaf[] getObjChildren() {
		return objChildren;
	}

	public void setObjChildren(lanvivan.common.Robj_interface_VerLeaf[] objChildren) {
		this.objChildren = objChildren;
	}
}
