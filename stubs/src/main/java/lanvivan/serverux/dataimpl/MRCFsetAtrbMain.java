/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetAtrbMain implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private short atrb;

	private lanvivan.serverux.dataimpl.MRCFsetAttribute[] chgVol;

	private short kind;

	public void setAtrb(short atrb) {
		this.atrb = atrb;
	}

	public void setChgVol(lanvivan.serverux.dataimpl.MRCFsetAttribute[] chgVol) {
		this.chgVol = chgVol;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}
}
