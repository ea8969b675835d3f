/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURset1JNLVol implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int culdev;

	private byte iSite;

	public int jnlGroup;

	public int ldkc;

	private byte owner;

	private int timerKind;

	public void setCuldev(int arg0) {
		this.culdev = arg0;
	}

	public void setISite(byte arg0) {
		this.iSite = arg0;
	}

	public void setJnlGroup(int arg0) {
		this.jnlGroup = arg0;
	}

	public void setLdkc(short arg0) {
		this.ldkc = arg0;
	}

	public void setOwner(byte arg0) {
		this.owner = arg0;
	}

	public void setTimerKind(int arg0) {
		this.timerKind = arg0;
	}
}
