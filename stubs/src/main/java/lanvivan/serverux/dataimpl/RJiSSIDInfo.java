/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiSSIDInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int ISSID;

	private short SCU;

	private short SEndLDEV;

	private short SLDKC;

	private short SStartLDEV;

	public int getISSID() {
		return ISSID;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSEndLDEV() {
		return SEndLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public short getSStartLDEV() {
		return SStartLDEV;
	}
}
