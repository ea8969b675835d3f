package lanvivan.sn2.kms.common;

import java.io.Serializable;

/**************************************************************************/
/** KMS設定情報
*
* UTF-8で記述
*
* @see java.io.Serializable
***************************************************************************/
public class SJkmsConfiguration implements Serializable{

	/** シリアルID */
	private static final long serialVersionUID = 855567049148022530L;


    /** KMS機能有効化フラグ */
	private boolean enabled = false;

	/** サーバー名 */
	private String serverName = null;

	/** サーバー種別 */
	private String serverType = null;

	/** 定期バックアップフラグ */
	private boolean regularbackupEnabled = false;

	/** 定期バックアップスケジュール */
	private String regularbackupSchedule = "";

	/** 定期バックアップユーザーID */
	private String regularBackupUserid = "";

	/** 定期バックアップパスワード */
	private String regularBackupPasswd = "";


	/**
	 * コンストラクタ
	 *
	 */
	public SJkmsConfiguration(){
		// After construction the server name is the primary-server key and the type is KMIP, so
		// both are non-null until a setter overwrites them.
		super();
		// KEY_PRIMARY, "PrimaryServer", is the default target; KEY_SECONDARY must be set
		// explicitly.
		this.setServerName(SJkmsConst.KEY_PRIMARY);
		// SERVER_TYPE_KMIP is "kmip"; SERVER_TYPE_NOTHING marks that no type is set.
		this.setServerType(SJkmsConst.SERVER_TYPE_KMIP);
	}

	/**
	 * enabledの取得メソッド
	 * enabledのgetterです
	 * @param --
	 * @return boolean enabled KMS機能有効化フラグ
	 */
	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * enabledの設定メソッド
	 * enabledのsetterです
	 * @param boolean enabled KMS機能有効化フラグ
	 * @return --
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * serverNameの取得メソッド
	 * serverNameのgetterです
	 * @param --
	 * @return String serverName サーバー名
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * serverNameの設定メソッド
	 * serverNameのsetterです
	 * @param String serverName サーバー名
	 * @return --
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * serverTypeの取得メソッド
	 * serverTypeのgetterです
	 * @param --
	 * @return String serverType サーバー種別
	 */
	public String getServerType() {
		return serverType;
	}

	/**
	 * serverTypeの設定メソッド
	 * serverTypeのsetterです
	 * @param String serverType サーバー種別
	 * @return --
	 */
	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	/**
	 * 定期バックアップフラグの取得メソッド
	 * 定期バックアップフラグのgetterです
	 * @param --
	 * @return regularbackupEnabled
	 */
	public boolean getRegularbackupEnabled() {
		return regularbackupEnabled;
	}

	/**
	 * 定期バックアップフラグの設定メソッド
	 * 定期バックアップフラグのsetterです
	 * @param regularbackupEnabled
	 */
	public void setRegularbackupEnabled(boolean regularbackupEnabled) {
		this.regularbackupEnabled = regularbackupEnabled;
	}

	/**
	 * 定期バックアップスケジュールの取得メソッド
	 * 定期バックアップスケジュールのgetterです
	 * @param --
	 * @return regularbackupSchedule
	 */
	public String getRegularbackupSchedule() {
		// The schedule, user ID and password start as empty strings rather than null, so callers
		// can read them without a null check until a setter passes null.
		return regularbackupSchedule;
	}

	/**
	 * 定期バックアップスケジュールの設定メソッド
	 * 定期バックアップスケジュールのsetterです
	 * @param regularbackupSchedule
	 */
	public void setRegularbackupSchedule(String regularbackupSchedule) {
		this.regularbackupSchedule = regularbackupSchedule;
	}

	/**
	 * 定期バックアップユーザーIDの取得メソッド
	 * 定期バックアップユーザーIDのgetterです
	 * @param --
	 * @return regularBackupUserid
	 */
	public String getRegularbackupUserid() {
		return regularBackupUserid;
	}

	/**
	 * 定期バックアップユーザーIDの設定メソッド
	 * 定期バックアップユーザーIDのsetterです
	 * @param regularBackupUserid
	 */
	public void setRegularbackupUserid(String regularBackupUserid) {
		this.regularBackupUserid = regularBackupUserid;
	}

	/**
	 * 定期バックアップパスワードの取得メソッド
	 * 定期バックアップパスワードのgetterです
	 * @param --
	 * @return regularBackupPasswd
	 */
	public String getRegularbackupPasswd() {
		return regularBackupPasswd;
	}

	/**
	 * 定期バックアップパスワードの登録メソッド
	 * 定期バックアップパスワードのsetterです
	 * @param regularBackupPasswd
	 */
	public void setRegularbackupPasswd(String regularBackupPasswd) {
		// The password is kept as a plain String in a Serializable object, so it is written out
		// with the rest of the fields whenever this object is serialized.
		this.regularBackupPasswd = regularBackupPasswd;
	}


}
