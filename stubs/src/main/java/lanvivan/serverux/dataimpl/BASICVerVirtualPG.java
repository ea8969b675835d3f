/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

public class BASICVerVirtualPG extends VerBranch {

	private static final long serialVersionUID = 1L;

	private RJiPGIndex index;

	public RJiPGIndex getIndex() {
		return index;
	}

	public void setIndex(RJiPGIndex index) {
		this.index = index;
	}
}
