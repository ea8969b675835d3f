/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURchange1JNLGrpOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int actionMode;

	public int dataOverflowWatch;

	public int extent;

	public int ioDelay;

	public int jnlg;

	public int ldkc;

	public int share;

	public int timerKind;

	public void setActionMode(int arg0) {
		this.actionMode = arg0;
	}

	public void setDataOverflowWatch(int arg0) {
		this.dataOverflowWatch = arg0;
	}

	public void setExtent(int arg0) {
		this.extent = arg0;
	}

	public void setIoDelay(int arg0) {
		this.ioDelay = arg0;
	}

	public void setJnlg(int arg0) {
		this.jnlg = arg0;
	}

	public void setLdkc(int arg0) {
		this.ldkc = arg0;
	}

	public void setShare(int arg0) {
		this.share = arg0;
	}

	public void setTimerKind(int arg0) {
		this.timerKind = arg0;
	}
}
