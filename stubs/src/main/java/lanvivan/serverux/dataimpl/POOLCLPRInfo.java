/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLCLPRInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SCLPR;

	public short getSCLPR() {
		return SCLPR;
	}

	public void setSCLPR(short SCLPR) {
		this.SCLPR = SCLPR;
	}
}
