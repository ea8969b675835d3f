/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetSubsystemInfoEx extends lanvivan.serverux.dataimpl.DISKgetSubsystemInfo {

	private static final long serialVersionUID = 1L;

	private java.lang.String strDKCFullSerialNumber;

	public java.lang.String getStrDKCFullSerialNumber() {
		return strDKCFullSerialNumber;
	}

	public void setStrDKCFullSerialNumber(java.lang.String strDKCFullSerialNumber) {
		this.strDKCFullSerialNumber = strDKCFullSerialNumber;
	}
}
