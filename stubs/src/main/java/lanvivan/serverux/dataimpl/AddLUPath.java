/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AddLUPath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short sCU;

	private short sHostGroup;

	private short sLDEV;

	private short sLDKC;

	private short sLUN;

	private short sPort;

	public void setSCU(short arg0) {
		this.sCU = arg0;
	}

	public void setSHostGroup(short arg0) {
		this.sHostGroup = arg0;
	}

	public void setSLDEV(short arg0) {
		this.sLDEV = arg0;
	}

	public void setSLDKC(short arg0) {
		this.sLDKC = arg0;
	}

	public void setSLUN(short arg0) {
		this.sLUN = arg0;
	}

	public void setSPort(short arg0) {
		this.sPort = arg0;
	}
}
