/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DKCResultInfo;

/** The shredding result of one LDEV: its shredding and data output results and its progress in percent. */
public class DKCResultInfo implements Robj_interface_DKCResultInfo, Serializable {

	private static final long serialVersionUID = 1L;

	private int nOutputResult;

	private int nPercent;

	private int nShreddingResult;

	public int getNOutputResult() {
		return nOutputResult;
	}

	public int getNPercent() {
		return nPercent;
	}

	public int getNShreddingResult() {
		return nShreddingResult;
	}
}
