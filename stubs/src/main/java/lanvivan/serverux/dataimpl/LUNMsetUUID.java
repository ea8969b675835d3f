/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMsetUUID implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private byte byHostMode;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private java.lang.String strUUID;

	public void setByHostMode(byte arg0) {
		this.byHostMode = arg0;
	}

	public void setSCU(short arg0) {
		this.sCU = arg0;
	}

	public void setSLDEV(short arg0) {
		this.sLDEV = arg0;
	}

	public void setSLDKC(short arg0) {
		this.sLDKC = arg0;
	}

	public void setStrUUID(java.lang.String arg0) {
		this.strUUID = arg0;
	}
}
