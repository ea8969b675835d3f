/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_BASICVer;

public class BASICVer extends VerBranch implements Robj_interface_BASICVer {

	private static final long serialVersionUID = 1L;
}
