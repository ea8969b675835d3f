/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_AuditUserInfo {

	void setIConnectionID(java.lang.Integer arg0);

	void setStrGlblSessionID(java.lang.String arg0);

	void setStrTaskName(java.lang.String arg0);

	void setStrUserName(java.lang.String arg0);
}
