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

	public void setBtResourceID(java.util.BitSet btResourceID) {
		this.btResourceID = btResourceID;
	}

	public void setIConnectionID(int iConnectionID) {
		this.iConnectionID = iConnectionID;
	}

	public void setILang(int iLang) {
		this.iLang = iLang;
	}

	public void setIStartMode(int iStartMode) {
		this.iStartMode = iStartMode;
	}

	public void setMapHDvMUserInfo(java.util.HashMap mapHDvMUserInfo) {
		this.mapHDvMUserInfo = mapHDvMUserInfo;
	}

	public void setStrAuditUser(java.lang.String strAuditUser) {
		this.strAuditUser = strAuditUser;
	}

	public void setStrGlblSessionID(java.lang.String strGlblSessionID) {
		this.strGlblSessionID = strGlblSessionID;
	}

	public void setStrHDvMUserName(java.lang.String strHDvMUserName) {
		this.strHDvMUserName = strHDvMUserName;
	}

	public void setStrIMG(java.lang.String[] strIMG) {
		this.strIMG = strIMG;
	}

	public void setStrPassword(java.lang.String strPassword) {
		this.strPassword = strPassword;
	}

	public void setStrPermission(java.lang.String strPermission) {
		this.strPermission = strPermission;
	}

	public void setStrStartTab(java.lang.String strStartTab) {
		this.strStartTab = strStartTab;
	}

	public void setStrUserID(java.lang.String strUserID) {
		this.strUserID = strUserID;
	}

	public void setStrWritePermission(java.lang.String strWritePermission) {
		this.strWritePermission = strWritePermission;
	}

	public java.util.BitSet getBtResourceID() {
		return btResourceID;
	}

	public int getIConnectionID() {
		return iConnectionID;
	}

	public int getILang() {
		return iLang;
	}

	public int getIStartMode() {
		return iStartMode;
	}

	public java.util.HashMap getMapHDvMUserInfo() {
		return mapHDvMUserInfo;
	}

	public java.lang.String getStrAuditUser() {
		return strAuditUser;
	}

	public java.lang.String getStrGlblSessionID() {
		return strGlblSessionID;
	}

	public java.lang.String getStrHDvMUserName() {
		return strHDvMUserName;
	}

	public java.lang.String[] getStrIMG() {
		return strIMG;
	}

	public java.lang.String getStrPassword() {
		return strPassword;
	}

	public java.lang.String getStrPermission() {
		return strPermission;
	}

	public java.lang.String getStrStartTab() {
		return strStartTab;
	}

	public java.lang.String getStrUserID() {
		return strUserID;
	}

	public java.lang.String getStrWritePermission() {
		return strWritePermission;
	}
}
