/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFctgDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short ctgAtrb;

	private short ctgId;

	public short sCtgAtrb;

	public short sCtgId;

	public short sCtgPairNum;

	public void setCtgAtrb(short ctgAtrb) {
		this.ctgAtrb = ctgAtrb;
	}

	public void setCtgId(short ctgId) {
		this.ctgId = ctgId;
	}
}
