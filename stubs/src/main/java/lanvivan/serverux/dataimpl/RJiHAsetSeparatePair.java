/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAsetSeparatePair implements java.io.Serializable, lanvivan.common.Robj_interface_RJiHAsetSeparatePair {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHAsetLU LU_P;

	private lanvivan.serverux.dataimpl.RJiHAsetLU LU_S;

	private String SN_P;

	private String SN_S;

	private int SSID_P;

	private int SSID_S;

	private int attr;

	private int group;

	private int kind;

	private int mirror;

	private int range;

	private int suspended;

	private int swap;

	public void setAttr(int attr) {
		this.attr = attr;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setLU_P(lanvivan.serverux.dataimpl.RJiHAsetLU LU_P) {
		this.LU_P = LU_P;
	}

	public void setLU_S(lanvivan.serverux.dataimpl.RJiHAsetLU LU_S) {
		this.LU_S = LU_S;
	}

	public void setMirror(int mirror) {
		this.mirror = mirror;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public void setSN_P(String SN_P) {
		this.SN_P = SN_P;
	}

	public void setSN_S(String SN_S) {
		this.SN_S = SN_S;
	}

	public void setSSID_P(int SSID_P) {
		this.SSID_P = SSID_P;
	}

	public void setSSID_S(int SSID_S) {
		this.SSID_S = SSID_S;
	}

	public void setSuspended(int suspended) {
		this.suspended = suspended;
	}

	public void setSwap(int swap) {
		this.swap = swap;
	}
}
