/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_AuditUserInfo {

	String getStrUserName();

	void setIConnectionID(Integer iConnectionID);

	void setStrGlblSessionID(String strGlblSessionID);

	void setStrIPaddress(String strIPaddress);

	void setStrTaskName(String strTaskName);

	void setStrUserName(String strUserName);
}
