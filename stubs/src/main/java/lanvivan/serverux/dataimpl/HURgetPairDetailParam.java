/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURgetPairDetailParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the local LDEVs whose pairs are asked */
	private lanvivan.common.Robj_interface_RJiLDEVIndex[] LDEVs;

	public void setLDEVs(lanvivan.common.Robj_interface_RJiLDEVIndex[] LDEVs) {
		this.LDEVs = LDEVs;
	}

	public lanvivan.common.Robj_interface_RJiLDEVIndex[] getLDEVs() {
		return LDEVs;
	}
}
