/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetPgOperation_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDPGOperation[] allPGOperation;

	public EXDsetPgOperation_OUT() {
	}

	public EXDsetPgOperation_OUT(EXDPGOperation[] allPGOperation) {
		this.allPGOperation = allPGOperation;
	}

	public EXDPGOperation[] getAllPGOperation() {
		return allPGOperation;
	}

	public void setAllPGOperation(EXDPGOperation[] allPGOperation) {
		this.allPGOperation = allPGOperation;
	}
}
