/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class BASICVerNormalPG extends lanvivan.serverux.dataimpl.VerBranch implements lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiPGIndex index;

	public lanvivan.serversx.data.RJiPGIndex getIndex() {
		return index;
	}

	public void setIndex(lanvivan.serversx.data.RJiPGIndex index) {
		this.index = index;
	}
}
