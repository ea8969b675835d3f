/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURget1JNLG implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int ISite;

	private int actionMode;

	private int attribute;

	private int dataOverflowWatch;

	private String dataVolEmu;

	private int extent;

	private long hdevCapacity;

	private int hdevCount;

	private int ioDelay;

	private int jnlDataUsed;

	private int jnlGrpNumber;

	private int jnlMetaUsed;

	private java.util.ArrayList<Integer> jnlVols;

	private int ldkc;

	private String ldkcSN;

	private java.util.ArrayList<RJiHURget1Mirror> mirrors;

	private byte multi;

	private byte owner;

	private int rcmdDevforTC;

	private int share;

	private int timerKind;

	private int ucPathInfoforTC;

	private int validity;

	public int getActionMode() {
		return actionMode;
	}

	public int getAttribute() {
		return attribute;
	}

	public int getDataOverflowWatch() {
		return dataOverflowWatch;
	}

	public String getDataVolEmu() {
		return dataVolEmu;
	}

	public int getExtent() {
		return extent;
	}

	public long getHdevCapacity() {
		return hdevCapacity;
	}

	public int getHdevCount() {
		return hdevCount;
	}

	public int getISite() {
		return ISite;
	}

	public int getIoDelay() {
		return ioDelay;
	}

	public int getJnlDataUsed() {
		return jnlDataUsed;
	}

	public int getJnlGrpNumber() {
		return jnlGrpNumber;
	}

	public int getJnlMetaUsed() {
		return jnlMetaUsed;
	}

	public java.util.ArrayList<Integer> getJnlVols() {
		return jnlVols;
	}

	public int getLdkc() {
		return ldkc;
	}

	public String getLdkcSN() {
		return ldkcSN;
	}

	public java.util.ArrayList<RJiHURget1Mirror> getMirrors() {
		return mirrors;
	}

	public byte getMulti() {
		return multi;
	}

	public byte getOwner() {
		return owner;
	}

	public int getRcmdDevforTC() {
		return rcmdDevforTC;
	}

	public int getShare() {
		return share;
	}

	public int getTimerKind() {
		return timerKind;
	}

	public int getUcPathInfoforTC() {
		return ucPathInfoforTC;
	}

	public int getValidity() {
		return validity;
	}
}
