/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetDelPair implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short pvolCu;

	private short pvolLdev;

	private short pvolLdkc;

	private short svolCu;

	private short svolLdev;

	private short svolLdkc;

	public void setPvolCu(short pvolCu) {
		this.pvolCu = pvolCu;
	}

	public void setPvolLdev(short pvolLdev) {
		this.pvolLdev = pvolLdev;
	}

	public void setPvolLdkc(short pvolLdkc) {
		this.pvolLdkc = pvolLdkc;
	}

	public void setSvolCu(short svolCu) {
		this.svolCu = svolCu;
	}

	public void setSvolLdev(short svolLdev) {
		this.svolLdev = svolLdev;
	}

	public void setSvolLdkc(short svolLdkc) {
		this.svolLdkc = svolLdkc;
	}
}
