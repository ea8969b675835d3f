/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetPgOperation_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDPGOperation[] allPGOperation;

	public EXDsetPgOperation_OUT() {
	}

	public EXDsetPgOperation_OUT(lanvivan.serverux.dataimpl.EXDPGOperation[] allPGOperation) {
		this.allPGOperation = allPGOperation;
	}

	public lanvivan.serverux.dataimpl.EXDPGOperation[] getAllPGOperation() {
		return allPGOperation;
	}

	public void setAllPGOperation(lanvivan.serverux.dataimpl.EXDPGOperation[] allPGOperation) {
		this.allPGOperation = allPGOperation;
	}
}
