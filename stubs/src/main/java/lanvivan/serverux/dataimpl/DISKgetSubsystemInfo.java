/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DISKgetSubsystemInfo;

public class DISKgetSubsystemInfo implements Serializable, Robj_interface_DISKgetSubsystemInfo {

	private static final long serialVersionUID = 1L;

	private int nDKCSerialNumber;

	private String strDKCMainVersion;

	private String strDKCMibVersion;

	private String strDKCProductName;

	private String strDKCsysContact;

	private String strDKCsysLocation;

	private String strDKCsysName;

	private String strServProgVersion;

	public int getNDKCSerialNumber() {
		return nDKCSerialNumber;
	}

	public String getStrDKCMainVersion() {
		return strDKCMainVersion;
	}

	public String getStrDKCMibVersion() {
		return strDKCMibVersion;
	}

	public String getStrDKCProductName() {
		return strDKCProductName;
	}

	public String getStrDKCsysContact() {
		return strDKCsysContact;
	}

	public String getStrDKCsysLocation() {
		return strDKCsysLocation;
	}

	public String getStrDKCsysName() {
		return strDKCsysName;
	}

	public String getStrServProgVersion() {
		return strServProgVersion;
	}

	public void setNDKCSerialNumber(int nDKCSerialNumber) {
		this.nDKCSerialNumber = nDKCSerialNumber;
	}

	public void setStrDKCMainVersion(String strDKCMainVersion) {
		this.strDKCMainVersion = strDKCMainVersion;
	}

	public void setStrDKCMibVersion(String strDKCMibVersion) {
		this.strDKCMibVersion = strDKCMibVersion;
	}

	public void setStrDKCProductName(String strDKCProductName) {
		this.strDKCProductName = strDKCProductName;
	}

	public void setStrDKCsysContact(String strDKCsysContact) {
		this.strDKCsysContact = strDKCsysContact;
	}

	public void setStrDKCsysLocation(String strDKCsysLocation) {
		this.strDKCsysLocation = strDKCsysLocation;
	}

	public void setStrDKCsysName(String strDKCsysName) {
		this.strDKCsysName = strDKCsysName;
	}

	public void setStrServProgVersion(String strServProgVersion) {
		this.strServProgVersion = strServProgVersion;
	}
}
