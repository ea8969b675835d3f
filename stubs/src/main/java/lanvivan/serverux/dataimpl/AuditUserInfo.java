/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_AuditUserInfo;

public class AuditUserInfo implements Serializable, Robj_interface_AuditUserInfo {

	private static final long serialVersionUID = 1L;

	private Integer iConnectionID;

	private String strGlblSessionID;

	private String strIPaddress;

	private String strTaskName;

	private String strUserName;

	public String getStrUserName() {
		return strUserName;
	}

	public void setIConnectionID(Integer iConnectionID) {
		this.iConnectionID = iConnectionID;
	}

	public void setStrGlblSessionID(String strGlblSessionID) {
		this.strGlblSessionID = strGlblSessionID;
	}

	public void setStrIPaddress(String strIPaddress) {
		this.strIPaddress = strIPaddress;
	}

	public void setStrTaskName(String strTaskName) {
		this.strTaskName = strTaskName;
	}

	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}

	public Integer getIConnectionID() {
		return iConnectionID;
	}

	public String getStrGlblSessionID() {
		return strGlblSessionID;
	}

	public String getStrIPaddress() {
		return strIPaddress;
	}

	public String getStrTaskName() {
		return strTaskName;
	}
}
