/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLVolLDEV2 implements java.io.Serializable, lanvivan.common.Robj_interface_POOLVolLDEV {

	private static final long serialVersionUID = 1L;

	private long LLDEVControlFlag;

	private long LLDEVStatus;

	private long LPoolVolPages;

	private long LPoolVolUsedPages;

	private short SBelongTier;

	private short SCU;

	private short SExtLDEVAttribute;

	private short SLDEV;

	private short SLDKC;

	public long getLLDEVControlFlag() {
		return LLDEVControlFlag;
	}

	public long getLLDEVStatus() {
		return LLDEVStatus;
	}

	public long getLPoolVolPages() {
		return LPoolVolPages;
	}

	public long getLPoolVolUsedPages() {
		return LPoolVolUsedPages;
	}

	public short getSBelongTier() {
		return SBelongTier;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSExtLDEVAttribute() {
		return SExtLDEVAttribute;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}
}
