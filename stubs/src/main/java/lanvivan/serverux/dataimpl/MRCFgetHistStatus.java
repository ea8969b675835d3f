/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetHistStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int message;

	private short pvolCu;

	private short pvolLdev;

	private short pvolLdkc;

	private short svolCu;

	private short svolKind;

	private short svolLdev;

	private short svolLdkc;

	private int taskCode;

	private String time;

	public int getMessage() {
		return message;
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

	public short getSvolKind() {
		return svolKind;
	}

	public short getSvolLdev() {
		return svolLdev;
	}

	public short getSvolLdkc() {
		return svolLdkc;
	}

	public int getTaskCode() {
		return taskCode;
	}

	public String getTime() {
		return time;
	}
}
