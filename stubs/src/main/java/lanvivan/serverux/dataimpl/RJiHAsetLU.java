/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAsetLU implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short CU;

	private short LDEV;

	private short LDKC;

	private int LUN;

	private short hostGroup;

	private short port;

	public void setCU(short CU) {
		this.CU = CU;
	}

	public void setHostGroup(short hostGroup) {
		this.hostGroup = hostGroup;
	}

	public void setLDEV(short LDEV) {
		this.LDEV = LDEV;
	}

	public void setLDKC(short LDKC) {
		this.LDKC = LDKC;
	}

	public void setLUN(int LUN) {
		this.LUN = LUN;
	}

	public void setLUN(short LUN) {
		this.LUN = LUN;
	}

	public void setPort(short port) {
		this.port = port;
	}
}
