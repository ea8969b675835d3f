/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiOwnerIndex implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private byte IMPBladeID;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	public void setIMPBladeID(byte IMPBladeID) {
		this.IMPBladeID = IMPBladeID;
	}

	public void setLDEVIndex(short sLDKC, short sCU, short sLDEV) {
		this.SLDKC = sLDKC;
		this.SCU = sCU;
		this.SLDEV = sLDEV;
	}
}
