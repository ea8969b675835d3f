/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURerrorDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	public int ErrCode;

	public int ErrPart;

	private int jnlGrp;

	private int jnlVol;

	public int getJnlGrp() {
		return jnlGrp;
	}

	public int getJnlVol() {
		return jnlVol;
	}

	public void setJnlGrp(int jnlGrp) {
		this.jnlGrp = jnlGrp;
	}

	public void setJnlVol(int jnlVol) {
		this.jnlVol = jnlVol;
	}
}
