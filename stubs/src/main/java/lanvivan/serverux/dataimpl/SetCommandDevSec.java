/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetCommandDevSec implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private byte byCommandDevSec;

	public void setByCommandDevSec(byte byCommandDevSec) {
		this.byCommandDevSec = byCommandDevSec;
	}

	public void setSCU(short SCU) {
		this.SCU = SCU;
	}

	public void setSLDEV(short SLDEV) {
		this.SLDEV = SLDEV;
	}

	public void setSLDKC(short SLDKC) {
		this.SLDKC = SLDKC;
	}
}
