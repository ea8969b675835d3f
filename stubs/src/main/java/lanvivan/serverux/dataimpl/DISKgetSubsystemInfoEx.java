/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetSubsystemInfoEx extends DISKgetSubsystemInfo {

	private static final long serialVersionUID = 1L;

	private String strDKCFullSerialNumber;

	public String getStrDKCFullSerialNumber() {
		return strDKCFullSerialNumber;
	}

	public void setStrDKCFullSerialNumber(String strDKCFullSerialNumber) {
		this.strDKCFullSerialNumber = strDKCFullSerialNumber;
	}
}
