/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFErrorDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int Grp;

	private int IErrorDetect;

	private int errCode;

	private short pvolCu;

	private short pvolLdev;

	private short pvolLdkc;

	private short svolCu;

	private short svolLdev;

	private short svolLdkc;

	public int getErrCode() {
		return errCode;
	}

	public int getIErrorDetect() {
		return IErrorDetect;
	}

	public short getPvolCu() {
		return pvolCu;
	}

	public short getPvolLdev() {
		return pvolLdev;
	}

	public short getPvolLdkc() {
		return pvolLdkc;
	}

	public short getSvolCu() {
		return svolCu;
	}

	public short getSvolLdev() {
		return svolLdev;
	}

	public short getSvolLdkc() {
		return svolLdkc;
	}
}
