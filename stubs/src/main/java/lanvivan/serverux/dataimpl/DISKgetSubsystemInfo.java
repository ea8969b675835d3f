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
}
