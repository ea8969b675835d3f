/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.BitSet;

import lanvivan.common.Robj_interface_DKCgetSystemOption;

/** The system options set for one CLPR (-1: the whole storage system): an option number is on when its bit is set. */
public class DKCgetSystemOption implements Robj_interface_DKCgetSystemOption, Serializable {

	private static final long serialVersionUID = 1L;

	private int nCLPR;

	private BitSet bitSysOpt;

	public int getNCLPR() {
		return nCLPR;
	}

	public boolean isEnable(int option) {
		return bitSysOpt != null && option >= 0 && bitSysOpt.get(option);
	}
}
