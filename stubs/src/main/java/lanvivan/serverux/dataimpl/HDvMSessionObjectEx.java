/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;

public class HDvMSessionObjectEx implements Serializable {

	private static final long serialVersionUID = 1L;

	private BitSet btResourceID;

	private int iConnectionID;

	private int iLang;

	private int iStartMode;

	private HashMap mapHDvMUserInfo;

	private String strAuditUser;

	private String strGlblSessionID;

	private String strHDvMUserName;

	private String[] strIMG;

	private String strPassword;

	private String strPermission;

	private String strStartTab;

	private String strUserID;

	private String strWritePermission;

	public void setBtResourceID(BitSet btResourceID) {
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

	public void setMapHDvMUserInfo(HashMap mapHDvMUserInfo) {
		this.mapHDvMUserInfo = mapHDvMUserInfo;
	}

	public void setStrAuditUser(String strAuditUser) {
		this.strAuditUser = strAuditUser;
	}

	public void setStrGlblSessionID(String strGlblSessionID) {
		this.strGlblSessionID = strGlblSessionID;
	}

	public void setStrHDvMUserName(String strHDvMUserName) {
		this.strHDvMUserName = strHDvMUserName;
	}

	public void setStrIMG(String[] strIMG) {
		this.strIMG = strIMG;
	}

	public void setStrPassword(String strPassword) {
		this.strPassword = strPassword;
	}

	public void setStrPermission(String strPermission) {
		this.strPermission = strPermission;
	}

	public void setStrStartTab(String strStartTab) {
		this.strStartTab = strStartTab;
	}

	public void setStrUserID(String strUserID) {
		this.strUserID = strUserID;
	}

	public void setStrWritePermission(String strWritePermission) {
		this.strWritePermission = strWritePermission;
	}

	public BitSet getBtResourceID() {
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

	public HashMap getMapHDvMUserInfo() {
		return mapHDvMUserInfo;
	}

	public String getStrAuditUser() {
		return strAuditUser;
	}

	public String getStrGlblSessionID() {
		return strGlblSessionID;
	}

	public String getStrHDvMUserName() {
		return strHDvMUserName;
	}

	public String[] getStrIMG() {
		return strIMG;
	}

	public String getStrPassword() {
		return strPassword;
	}

	public String getStrPermission() {
		return strPermission;
	}

	public String getStrStartTab() {
		return strStartTab;
	}

	public String getStrUserID() {
		return strUserID;
	}

	public String getStrWritePermission() {
		return strWritePermission;
	}
}
