/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiPvolMu implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short mu;

	private lanvivan.serversx.data.RJiLDEVIndex pvol;

	public short getMu() {
		return mu;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getPvol() {
		return pvol;
	}

	public void setMu(short mu) {
		this.mu = mu;
	}

	public void setPvol(lanvivan.serversx.data.RJiLDEVIndex pvol) {
		this.pvol = pvol;
	}
}
