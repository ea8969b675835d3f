/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetSSID implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int ISetSubsystemID;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	public void setISetSubsystemID(int ISetSubsystemID) {
		this.ISetSubsystemID = ISetSubsystemID;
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
