/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AuditUserInfo implements java.io.Serializable, lanvivan.common.Robj_interface_AuditUserInfo {

	private static final long serialVersionUID = 1L;

	private java.lang.Integer iConnectionID;

	private java.lang.String strGlblSessionID;

	private java.lang.String strIPaddress;

	private java.lang.String strTaskName;

	private java.lang.String strUserName;

	public void setIConnectionID(java.lang.Integer arg0) {
		this.iConnectionID = arg0;
	}

	public void setStrGlblSessionID(java.lang.String arg0) {
		this.strGlblSessionID = arg0;
	}

	public void setStrIPaddress(java.lang.String arg0) {
		this.strIPaddress = arg0;
	}

	public void setStrTaskName(java.lang.String arg0) {
		this.strTaskName = arg0;
	}

	public void setStrUserName(java.lang.String arg0) {
		this.strUserName = arg0;
	}
}
