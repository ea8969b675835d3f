/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetExternalVolumeOwnership_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.EXDPGOperationForOwnership> ownershipList = new java.util.ArrayList<lanvivan.serverux.dataimpl.EXDPGOperationForOwnership>();

	public void add(lanvivan.serverux.dataimpl.EXDPGOperationForOwnership ownership) {
		ownershipList.add(ownership);
	}

	public java.util.List<lanvivan.serverux.dataimpl.EXDPGOperationForOwnership> getOwnershipList() {
		return ownershipList;
	}
}
