/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetAttribute implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short volCu;

	private short volLdev;

	private short volLdkc;

	public void setVolCu(short volCu) {
		this.volCu = volCu;
	}

	public void setVolLdev(short volLdev) {
		this.volLdev = volLdev;
	}

	public void setVolLdkc(short volLdkc) {
		this.volLdkc = volLdkc;
	}
}
