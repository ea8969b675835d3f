/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiLUSEInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiLUSEInfoDetail {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	// the LDEVs joined in the LUSE volume (Robj_interface_RJiLDEVIndex entries)
	private java.util.ArrayList alLUSELdevIndex;

	public java.util.ArrayList getAlLUSELdevIndex() {
		return alLUSELdevIndex;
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
}
