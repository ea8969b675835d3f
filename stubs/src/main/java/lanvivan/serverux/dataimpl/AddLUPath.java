/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AddLUPath implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short sCU;

	private short sHostGroup;

	private short sLDEV;

	private short sLDKC;

	private short sLUN;

	private short sPort;

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSHostGroup(short sHostGroup) {
		this.sHostGroup = sHostGroup;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public void setSLUN(short sLUN) {
		this.sLUN = sLUN;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public short getSCU() {
		return sCU;
	}

	public short getSHostGroup() {
		return sHostGroup;
	}

	public short getSLDEV() {
		return sLDEV;
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public short getSLUN() {
		return sLUN;
	}

	public short getSPort() {
		return sPort;
	}
}
