/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class BASICVerAllLUPath extends lanvivan.serverux.dataimpl.VerBranch implements lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_BASICVerLUPathPerPort[] objChildren;

	public lanvivan.common.Robj_interface_BASICVerLUPathPerPort[] getObjChildren() {
		return objChildren;
	}

	public void setObjChildren(lanvivan.common.Robj_interface_BASICVerLUPathPerPort[] objChildren) {
		this.objChildren = objChildren;
	}
}
