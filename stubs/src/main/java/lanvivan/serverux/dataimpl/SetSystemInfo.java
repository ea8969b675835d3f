/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetSystemInfo implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_SetSystemInfo {

	private static final long serialVersionUID = 1L;

	private String sysContact;

	private String sysLocation;

	private String sysName;

	public void setSysContact(String sysContact) {
		this.sysContact = sysContact;
	}

	public void setSysLocation(String sysLocation) {
		this.sysLocation = sysLocation;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}
}
