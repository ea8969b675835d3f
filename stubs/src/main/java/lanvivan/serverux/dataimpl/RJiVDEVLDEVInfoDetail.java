/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * No field is assigned in this stub, so each getter returns zero for a new instance. Only
 * deserialization can fill them.
 */
public class RJiVDEVLDEVInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail {

	private static final long serialVersionUID = 1L;

	private int IEmulationType;

	private long LLDEVLBASize;

	private long LMAXLBASize;

	private long LStartLBA;

	private long LTotalLBASize;

	private long LUserLBASize;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private byte byLDEVStatus;

	public byte getByLDEVStatus() {
		return byLDEVStatus;
	}

	public int getIEmulationType() {
		return IEmulationType;
	}

	public long getLLDEVLBASize() {
		return LLDEVLBASize;
	}

	public long getLMAXLBASize() {
		return LMAXLBASize;
	}

	public long getLStartLBA() {
		return LStartLBA;
	}

	public long getLTotalLBASize() {
		return LTotalLBASize;
	}

	public long getLUserLBASize() {
		return LUserLBASize;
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
