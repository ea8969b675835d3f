/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURchange1JNLGrpOption implements Serializable {

	private static final long serialVersionUID = 1L;

	public int actionMode;

	public int dataOverflowWatch;

	public int extent;

	public int ioDelay;

	public int jnlg;

	public int ldkc;

	public int share;

	public int timerKind;

	public void setActionMode(int actionMode) {
		this.actionMode = actionMode;
	}

	public void setDataOverflowWatch(int dataOverflowWatch) {
		this.dataOverflowWatch = dataOverflowWatch;
	}

	public void setExtent(int extent) {
		this.extent = extent;
	}

	public void setIoDelay(int ioDelay) {
		this.ioDelay = ioDelay;
	}

	public void setJnlg(int jnlg) {
		this.jnlg = jnlg;
	}

	public void setLdkc(int ldkc) {
		this.ldkc = ldkc;
	}

	public void setShare(int share) {
		this.share = share;
	}

	public void setTimerKind(int timerKind) {
		this.timerKind = timerKind;
	}

	public int getActionMode() {
		return actionMode;
	}

	public int getDataOverflowWatch() {
		return dataOverflowWatch;
	}

	public int getExtent() {
		return extent;
	}

	public int getIoDelay() {
		return ioDelay;
	}

	public int getJnlg() {
		return jnlg;
	}

	public int getLdkc() {
		return ldkc;
	}

	public int getShare() {
		return share;
	}

	public int getTimerKind() {
		return timerKind;
	}
}
