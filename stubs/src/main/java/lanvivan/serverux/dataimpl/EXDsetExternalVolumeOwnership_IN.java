/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

public class EXDsetExternalVolumeOwnership_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private List<EXDPGOperationForOwnership> ownershipList = new ArrayList<EXDPGOperationForOwnership>();

	public void add(EXDPGOperationForOwnership ownership) {
		ownershipList.add(ownership);
	}

	public List<EXDPGOperationForOwnership> getOwnershipList() {
		return ownershipList;
	}
}
