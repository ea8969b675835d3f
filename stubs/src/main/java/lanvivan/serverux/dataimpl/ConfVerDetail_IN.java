/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ConfVerDetail_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int[] iFuncID;

	public ConfVerDetail_IN() {
	}

	public ConfVerDetail_IN(int[] iFuncID) {
		this.iFuncID = iFuncID;
	}

	public int[] getIFuncID() {
		return iFuncID;
	}
}
