/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetEncryptionKeyInitialize_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int IInitializeKind;

	public void setIInitializeKind(int IInitializeKind) {
		this.IInitializeKind = IInitializeKind;
	}
}
