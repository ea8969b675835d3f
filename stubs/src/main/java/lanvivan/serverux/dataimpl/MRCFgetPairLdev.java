/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetPairLdev implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IFcRelation;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.MRCFgetPairInfEx> alPairInf;

	private int volAtrb;

	public java.util.ArrayList<lanvivan.serverux.dataimpl.MRCFgetPairInfEx> getAlPairInf() {
		return alPairInf;
	}

	public int getIFcRelation() {
		return IFcRelation;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public int getVolAtrb() {
		return volAtrb;
	}
}
