/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AuditUserInfo implements java.io.Serializable, lanvivan.common.Robj_interface_AuditUserInfo {

	private static final long serialVersionUID = 1L;

	private java.lang.Integer iConnectionID;

	private java.lang.String strGlblSessionID;

	private java.lang.String strIPaddress;

	private java.lang.String strTaskName;

	private java.lang.String strUserName;

	public java.lang.String getStrUserName() {
		return strUserName;
	}

	public void setIConnectionID(java.lang.Integer iConnectionID) {
		this.iConnectionID = iConnectionID;
	}

	public void setStrGlblSessionID(java.lang.String strGlblSessionID) {
		this.strGlblSessionID = strGlblSessionID;
	}

	public void setStrIPaddress(java.lang.String strIPaddress) {
		this.strIPaddress = strIPaddress;
	}

	public void setStrTaskName(java.lang.String strTaskName) {
		this.strTaskName = strTaskName;
	}

	public void setStrUserName(java.lang.String strUserName) {
		this.strUserName = strUserName;
	}

	public java.lang.Integer getIConnectionID() {
		return iConnectionID;
	}

	public java.lang.String getStrGlblSessionID() {
		return strGlblSessionID;
	}

	public java.lang.String getStrIPaddress() {
		return strIPaddress;
	}

	public java.lang.String getStrTaskName() {
		return strTaskName;
	}
}
