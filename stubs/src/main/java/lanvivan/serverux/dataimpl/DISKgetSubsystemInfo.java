/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetSubsystemInfo implements java.io.Serializable, lanvivan.common.Robj_interface_DISKgetSubsystemInfo {

	private static final long serialVersionUID = 1L;

	private int nDKCSerialNumber;

	private java.lang.String strDKCMainVersion;

	private java.lang.String strDKCMibVersion;

	private java.lang.String strDKCProductName;

	private java.lang.String strDKCsysContact;

	private java.lang.String strDKCsysLocation;

	private java.lang.String strDKCsysName;

	private java.lang.String strServProgVersion;

	public int getNDKCSerialNumber() {
		return nDKCSerialNumber;
	}

	public java.lang.String getStrDKCMainVersion() {
		return strDKCMainVersion;
	}

	public java.lang.String getStrDKCMibVersion() {
		return strDKCMibVersion;
	}

	public java.lang.String getStrDKCProductName() {
		return strDKCProductName;
	}

	public java.lang.String getStrDKCsysContact() {
		return strDKCsysContact;
	}

	public java.lang.String getStrDKCsysLocation() {
		return strDKCsysLocation;
	}

	public java.lang.String getStrDKCsysName() {
		return strDKCsysName;
	}

	public java.lang.String getStrServProgVersion() {
		return strServProgVersion;
	}

	public void setNDKCSerialNumber(int nDKCSerialNumber) {
		this.nDKCSerialNumber = nDKCSerialNumber;
	}

	public void setStrDKCMainVersion(java.lang.String strDKCMainVersion) {
		this.strDKCMainVersion = strDKCMainVersion;
	}

	public void setStrDKCMibVersion(java.lang.String strDKCMibVersion) {
		this.strDKCMibVersion = strDKCMibVersion;
	}

	public void setStrDKCProductName(java.lang.String strDKCProductName) {
		this.strDKCProductName = strDKCProductName;
	}

	public void setStrDKCsysContact(java.lang.String strDKCsysContact) {
		this.strDKCsysContact = strDKCsysContact;
	}

	public void setStrDKCsysLocation(java.lang.String strDKCsysLocation) {
		this.strDKCsysLocation = strDKCsysLocation;
	}

	public void setStrDKCsysName(java.lang.String strDKCsysName) {
		this.strDKCsysName = strDKCsysName;
	}

	public void setStrServProgVersion(java.lang.String strServProgVersion) {
		this.strServProgVersion = strServProgVersion;
	}
}
