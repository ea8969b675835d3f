/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetExternalVolumeOwnership_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDPGOperationForOwnership[] allResult;

	public EXDsetExternalVolumeOwnership_OUT() {
	}

	public EXDsetExternalVolumeOwnership_OUT(EXDPGOperationForOwnership[] allResult) {
		this.allResult = allResult;
	}

	public EXDPGOperationForOwnership[] getAllResult() {
		return allResult;
	}

	public void setAllResult(EXDPGOperationForOwnership[] allResult) {
		this.allResult = allResult;
	}
}
