/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MAILToMailAddrData implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public byte byToAttr;

	public String strToMailAddr;

	public byte getByToAttr() {
		return byToAttr;
	}

	public String getStrToMailAddr() {
		return strToMailAddr;
	}
}
