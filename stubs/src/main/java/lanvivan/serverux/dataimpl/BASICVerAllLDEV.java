/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_VerLeaf;

public class BASICVerAllLDEV extends VerBranch implements Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;
}
