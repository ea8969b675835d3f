/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURset1JNLVol implements Serializable {

	private static final long serialVersionUID = 1L;

	public int culdev;

	private byte iSite;

	public int jnlGroup;

	public int ldkc;

	private byte owner;

	private int timerKind;

	public void setCuldev(int culdev) {
		this.culdev = culdev;
	}

	public void setISite(byte iSite) {
		this.iSite = iSite;
	}

	public void setJnlGroup(int jnlGroup) {
		this.jnlGroup = jnlGroup;
	}

	public void setLdkc(short ldkc) {
		this.ldkc = ldkc;
	}

	public void setOwner(byte owner) {
		this.owner = owner;
	}

	public void setTimerKind(int timerKind) {
		this.timerKind = timerKind;
	}

	public int getCuldev() {
		return culdev;
	}

	public byte getISite() {
		return iSite;
	}

	public int getJnlGroup() {
		return jnlGroup;
	}

	public int getLdkc() {
		return ldkc;
	}

	public byte getOwner() {
		return owner;
	}

	public int getTimerKind() {
		return timerKind;
	}
}
