/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DCRCacheInfoData;

public class DCRCacheInfoData implements Serializable, Robj_interface_DCRCacheInfoData {

	private static final long serialVersionUID = 1L;

	private short sClpr;

	private int iDcrUsed;

	public short getSClpr() {
		return sClpr;
	}

	public void setSClpr(short sClpr) {
		this.sClpr = sClpr;
	}

	public int getIDcrUsed() {
		return iDcrUsed;
	}

	public void setIDcrUsed(int iDcrUsed) {
		this.iDcrUsed = iDcrUsed;
	}
}
