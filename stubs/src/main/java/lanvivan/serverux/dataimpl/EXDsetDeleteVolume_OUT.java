/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetDeleteVolume_OUT extends EXDsetPgOperation_OUT {

	private static final long serialVersionUID = 1L;

	public EXDsetDeleteVolume_OUT() {
	}

	public EXDsetDeleteVolume_OUT(EXDPGOperation[] allPGOperation) {
		super(allPGOperation);
	}
}
