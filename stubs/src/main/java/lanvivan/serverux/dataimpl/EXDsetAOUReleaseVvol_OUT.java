/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAOUReleaseVvol_OUT extends EXDsetPgOperation_OUT {

	private static final long serialVersionUID = 1L;

	public EXDsetAOUReleaseVvol_OUT() {
	}

	public EXDsetAOUReleaseVvol_OUT(EXDPGOperation[] allPGOperation) {
		super(allPGOperation);
	}
}
