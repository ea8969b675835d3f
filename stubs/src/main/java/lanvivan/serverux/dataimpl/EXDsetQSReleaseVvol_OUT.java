/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetQSReleaseVvol_OUT extends EXDsetPgOperation_OUT {

	private static final long serialVersionUID = 1L;

	public EXDsetQSReleaseVvol_OUT() {
	}

	public EXDsetQSReleaseVvol_OUT(EXDPGOperation[] allPGOperation) {
		super(allPGOperation);
	}
}
