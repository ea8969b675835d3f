/*
 * Holds the editable FTP transfer settings for the audit log's primary and secondary servers as
 * flat fields. The constructor copies the enabled flag, IP version, address, user name and folder
 * from the device data. Screen models then change the fields through the setters. getApplyData
 * packs the current fields back into a new two-server request. The edited and completedSIMs flags
 * are only stored here for other code to read.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model;

import java.io.Serializable;

import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.FTPServ;
import lanvivan.serverux.data.SetAuditFTP;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;

/**
 * 監査ログのFTP転送設定データです。<br>
 * 装置から読んだプライマリ/セカンダリFTPサーバの設定を保持し、画面で編集した内容を
 * 設定要求({@link SetAuditFTP})にします。
 */
public class SJctrEditFTPSettingData implements Serializable, SJctrEditAuditLogDef {

	private static final long serialVersionUID = 1L;

	/** IPバージョン：IPv4 */
	public static final int TYPE_IPV4 = 0;
	/** IPバージョン：IPv6 */
	public static final int TYPE_IPV6 = 1;

	/**
	 * Primary server fields. Index 0 of the device's ftpserv array maps to these fields and back.
	 */
	private boolean enabledPrimary = false;
	private int ipVersionPrimary = TYPE_IPV4;
	private String ipTextPrimary = "";
	private String userNamePrimary = "";
	/**
	 * The constructor does not fill this field, so it stays empty until setPasswordPrimary is
	 * called. getApplyData sends whatever it holds at that point.
	 */
	private String passwordPrimary = "";
	private String folderPrimary = "";

	private boolean enabledSecondary = false;
	private int ipVersionSecondary = TYPE_IPV4;
	private String ipTextSecondary = "";
	private String userNameSecondary = "";
	/**
	 * Like the primary password, this starts empty and is only changed through
	 * setPasswordSecondary.
	 */
	private String passwordSecondary = "";
	private String folderSecondary = "";

	/** FTP設定を編集したか */
	private boolean edited = false;
	/** 全てのSIM作業を完了にするか */
	private boolean completedSIMs = false;

	/**
	 * 装置から読んだFTP転送設定で初期化します。
	 *
	 * @param ftpData FTP転送設定(プライマリ、セカンダリの順の2サーバ)
	 */
	public SJctrEditFTPSettingData(AuditFTPData ftpData) {
		// Requires ftpserv to hold at least two entries, or an ArrayIndexOutOfBoundsException
		// follows. Entry 0 is the primary and entry 1 the secondary. A null ftpData or a null
		// entry throws NullPointerException.
		FTPServ srv = ftpData.ftpserv[0];
		enabledPrimary = srv.B_On;
		// B_IPv6 true becomes TYPE_IPV6 (1) and false becomes TYPE_IPV4 (0). createServ reverses
		// this mapping.
		ipVersionPrimary = srv.B_IPv6 ? TYPE_IPV6 : TYPE_IPV4;
		// Null strings from the device become empty strings, so the getters do not return null
		// right after construction. The setters can still store null.
		ipTextPrimary = nvl(srv.strIPAddrStr);
		userNamePrimary = nvl(srv.strUserName);
		folderPrimary = nvl(srv.strFolder);

		srv = ftpData.ftpserv[1];
		enabledSecondary = srv.B_On;
		ipVersionSecondary = srv.B_IPv6 ? TYPE_IPV6 : TYPE_IPV4;
		ipTextSecondary = nvl(srv.strIPAddrStr);
		userNameSecondary = nvl(srv.strUserName);
		folderSecondary = nvl(srv.strFolder);
	}

	private static String nvl(String str) {
		return (str == null) ? "" : str;
	}

	/**
	 * 編集した内容から設定要求を作成します。
	 *
	 * @return FTP転送設定の設定要求
	 */
	public SetAuditFTP getApplyData() {
		SetAuditFTP set = new SetAuditFTP();
		// Builds a new array and new FTPServ objects on every call, in the same order as the
		// constructor: 0 primary, 1 secondary.
		set.ftpserv = new FTPServ[2];
		set.ftpserv[0] = createServ(enabledPrimary, ipVersionPrimary, ipTextPrimary,
				userNamePrimary, passwordPrimary, folderPrimary);
		set.ftpserv[1] = createServ(enabledSecondary, ipVersionSecondary, ipTextSecondary,
				userNameSecondary, passwordSecondary, folderSecondary);
		return set;
	}

	private static FTPServ createServ(boolean on, int version, String ip, String user, String pass, String folder) {
		FTPServ srv = new FTPServ();
		srv.B_On = on;
		// Only a version exactly equal to TYPE_IPV6 gives true. Any other value, such as 0 or an
		// out-of-range 5, is sent as IPv4.
		srv.B_IPv6 = (version == TYPE_IPV6);
		srv.strIPAddrStr = ip;
		srv.strUserName = user;
		srv.strPassword = pass;
		srv.strFolder = folder;
		return srv;
	}

	public boolean isEnablePrimary() { return enabledPrimary; }
	public void setEnabledPrimary(boolean enabled) { this.enabledPrimary = enabled; }
	public int getIpVersionPrimary() { return ipVersionPrimary; }
	public void setIpVersionPrimary(int version) { this.ipVersionPrimary = version; }
	public String getIpTextPrimary() { return ipTextPrimary; }
	public void setIpTextPrimary(String ip) { this.ipTextPrimary = ip; }
	public String getUserNamePrimary() { return userNamePrimary; }
	public void setUserNamePrimary(String name) { this.userNamePrimary = name; }
	public String getPasswordPrimary() { return passwordPrimary; }
	public void setPasswordPrimary(String password) { this.passwordPrimary = password; }
	public String getFolderPrimary() { return folderPrimary; }
	public void setFolderPrimary(String folder) { this.folderPrimary = folder; }

	public boolean isEnableSecondary() { return enabledSecondary; }
	public void setEnabledSecondary(boolean enabled) { this.enabledSecondary = enabled; }
	public int getIpVersionSecondary() { return ipVersionSecondary; }
	public void setIpVersionSecondary(int version) { this.ipVersionSecondary = version; }
	public String getIpTextSecondary() { return ipTextSecondary; }
	public void setIpTextSecondary(String ip) { this.ipTextSecondary = ip; }
	public String getUserNameSecondary() { return userNameSecondary; }
	public void setUserNameSecondary(String name) { this.userNameSecondary = name; }
	public String getPasswordSecondary() { return passwordSecondary; }
	public void setPasswordSecondary(String password) { this.passwordSecondary = password; }
	public String getFolderSecondary() { return folderSecondary; }
	public void setFolderSecondary(String folder) { this.folderSecondary = folder; }

	/**
	 * No method in this class reads edited or completedSIMs. They are plain flags kept for the
	 * wizard.
	 */
	public boolean isEdited() { return edited; }
	public void setEdited(boolean edited) { this.edited = edited; }
	public boolean isCompletedSIMs() { return completedSIMs; }
	public void setCompletedSIMs(boolean completed) { this.completedSIMs = completed; }
}
