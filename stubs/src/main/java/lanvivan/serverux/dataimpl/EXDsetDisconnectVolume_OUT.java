/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetDisconnectVolume_OUT extends EXDsetPgOperation_OUT {

	private static final long serialVersionUID = 1L;

	public EXDsetDisconnectVolume_OUT() {
	}

	public EXDsetDisconnectVolume_OUT(EXDPGOperation[] allPGOperation) {
		super(allPGOperation);
	}
}
