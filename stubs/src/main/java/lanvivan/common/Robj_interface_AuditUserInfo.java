/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_AuditUserInfo {

	java.lang.String getStrUserName();

	void setIConnectionID(java.lang.Integer iConnectionID);

	void setStrGlblSessionID(java.lang.String strGlblSessionID);

	void setStrIPaddress(java.lang.String strIPaddress);

	void setStrTaskName(java.lang.String strTaskName);

	void setStrUserName(java.lang.String strUserName);
}
