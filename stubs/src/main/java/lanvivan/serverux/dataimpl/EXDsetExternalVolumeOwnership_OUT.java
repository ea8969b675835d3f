/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetExternalVolumeOwnership_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDPGOperationForOwnership[] allResult;

	public EXDsetExternalVolumeOwnership_OUT() {
	}

	public EXDsetExternalVolumeOwnership_OUT(lanvivan.serverux.dataimpl.EXDPGOperationForOwnership[] allResult) {
		this.allResult = allResult;
	}

	public lanvivan.serverux.dataimpl.EXDPGOperationForOwnership[] getAllResult() {
		return allResult;
	}

	public void setAllResult(lanvivan.serverux.dataimpl.EXDPGOperationForOwnership[] allResult) {
		this.allResult = allResult;
	}
}
