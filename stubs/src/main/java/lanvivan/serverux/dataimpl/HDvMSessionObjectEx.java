/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HDvMSessionObjectEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.BitSet btResourceID;

	private int iConnectionID;

	private int iLang;

	private int iStartMode;

	private java.util.HashMap mapHDvMUserInfo;

	private java.lang.String strAuditUser;

	private java.lang.String strGlblSessionID;

	private java.lang.String strHDvMUserName;

	private java.lang.String[] strIMG;

	private java.lang.String strPassword;

	private java.lang.String strPermission;

	private java.lang.String strStartTab;

	private java.lang.String strUserID;

	private java.lang.String strWritePermission;

	public void setBtResourceID(java.util.BitSet arg0) {
		this.btResourceID = arg0;
	}

	public void setIConnectionID(int arg0) {
		this.iConnectionID = arg0;
	}

	public void setILang(int arg0) {
		this.iLang = arg0;
	}

	public void setIStartMode(int arg0) {
		this.iStartMode = arg0;
	}

	public void setMapHDvMUserInfo(java.util.HashMap arg0) {
		this.mapHDvMUserInfo = arg0;
	}

	public void setStrAuditUser(java.lang.String arg0) {
		this.strAuditUser = arg0;
	}

	public void setStrGlblSessionID(java.lang.String arg0) {
		this.strGlblSessionID = arg0;
	}

	public void setStrHDvMUserName(java.lang.String arg0) {
		this.strHDvMUserName = arg0;
	}

	public void setStrIMG(java.lang.String[] arg0) {
		this.strIMG = arg0;
	}

	public void setStrPassword(java.lang.String arg0) {
		this.strPassword = arg0;
	}

	public void setStrPermission(java.lang.String arg0) {
		this.strPermission = arg0;
	}

	public void setStrStartTab(java.lang.String arg0) {
		this.strStartTab = arg0;
	}

	public void setStrUserID(java.lang.String arg0) {
		this.strUserID = arg0;
	}

	public void setStrWritePermission(java.lang.String arg0) {
		this.strWritePermission = arg0;
	}
}
