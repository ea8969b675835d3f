/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * No field is assigned in this stub, so getObjVDEVLDEVInfo returns null and every other getter
 * returns zero for a new instance.
 */
public class RJiVDEVInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiVDEVInfoDetail, lanvivan.common.Robj_interface_RJiVDEVIndex, lanvivan.common.Robj_interface_RJiPGIndex {

	private static final long serialVersionUID = 1L;

	private int IFB4;

	private int IPG;

	private int IVDEV;

	private long LVDEVLBASize;

	private long LVDEVMAXLBA;

	private long LVDEVPhyLBASize;

	private long LVDEVPhyMAXLBA;

	private lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail[] objVDEVLDEVInfo;

	public int getIFB4() {
		return IFB4;
	}

	public int getIPG() {
		return IPG;
	}

	public int getIVDEV() {
		return IVDEV;
	}

	public long getLVDEVLBASize() {
		return LVDEVLBASize;
	}

	public long getLVDEVMAXLBA() {
		return LVDEVMAXLBA;
	}

	public long getLVDEVPhyLBASize() {
		return LVDEVPhyLBASize;
	}

	public long getLVDEVPhyMAXLBA() {
		return LVDEVPhyMAXLBA;
	}

	public lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail[] getObjVDEVLDEVInfo() {
		return objVDEVLDEVInfo;
	}
}
