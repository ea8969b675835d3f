package lanvivan.sn2.controller.wizard.syslogbase.com;

import java.io.Serializable;

import lanvivan.syslog.communicator.SyslogCommunicator;

/**
 * <pre>
 * Syslog設定データです。
 * Syslog画面に表示される設定情報を保持します。
 * SyslogCommunicatorも内包しています。
 * </pre>
 * 
 *
 */
public class SJctrSyslogSettingData implements Serializable, SJctrSyslogSettingDef{

	/** IPversion種別情報 */
	public final static int TYPE_IPV4 = 0;
	/**
	 * Constants for the ipVersion fields.
	 */
	public final static int TYPE_IPV6 = 1;
	
	// ENABLE=1, DISABLE=0で実装
	public final static int ENABLE = 1;
	/**
	 * The enable flags are stored as ints; the setters map true to ENABLE and false to DISABLE.
	 */
	public final static int DISABLE = 0;
	
	/** Serial version */
	private static final long serialVersionUID = 1L;

	/** Transport type */
	protected int transportType= 0;
	
	/** Primary server use, Y/N */
	protected int enabledPrimary      = DISABLE;
	/** Primary server IP version type */
	protected int ipVersionPrimary = TYPE_IPV4;
	/** Primary server IP or Host name */
	protected String ipTextPrimary = "";
	/** Client certification file upload, Y/N */
	protected boolean isUploadedClientPrimary = false;
	/** Client certification file name */
	protected String clientFilePrimary = "";
	/** Client certification file's password, for upload */
	protected String passPrimary = "";
	/** Root certification file upload, Y/N */
	protected boolean isUploadedRootPrimary = false;
	/** Root certification file name */
	protected String rootFilePrimary = "";
	/** Port number */
	protected int portNumPrimary = 1;

	/** Secondary server use, Y/N*/
	protected int enabledSecondary = DISABLE;
	/** Secondary server IP version type */
	protected int ipVersionSecondary = TYPE_IPV4;
	/** Secondary server IP or Host name */
	protected String ipTextSecondary = "";
	/** Port number */
	protected int portNumSecondary = 1;
	/** Client certification file upload, Y/N */
	protected boolean isUploadedClientSecondary = false;
	/** Client certification file name */
	protected String clientFileSecondary = "";
	/** Client certification file's password, for upload */
	protected String passSecondary = "";
	/** Root certification file upload, Y/N */
	protected boolean isUploadedRootSecondary = false;
	/** Root certification file name */
	protected String rootFileSecondary = "";
	
	/** Location information in syslog messages */
	protected String location = "";
	/** Timeout(sec) */
	protected int timeout = 0;
	/** Resend interval(sec) */
	protected int interval = 0;
	/** Resend count */
	protected int numOfRetries = 0;
	
	/** Edited, Y/N */
	protected boolean edited = false;
	
	/** Syslogセッティングが保持するコミュニケータ */
	protected SyslogCommunicator communicator = null;
	
	/**
	 * このSyslogセッティングが参照するコミュニケータを設定します。
	 * @param communicator 設定対象コミュニケータ
	 */
	public void setCommunicator(SyslogCommunicator communicator) {
		this.communicator = communicator;
	}

	/**
	 * このSyslogセッティングが参照するコミュニケータを返却します。
	 * @return Syslogコミュニケータ
	 */
	public SyslogCommunicator getCommunicator() {
		return communicator;
	}

	/**
	 * プライマリサーバーのクライアント証明書ファイルのパスワードを取得します。
	 * @return クライアント証明書ファイルのパスワード
	 */
	public String getPassPrimary() {
		return passPrimary;
	}

	/**
	 * プライマリサーバーのクライアント証明書ファイルのパスワードを設定します。
	 * @param passPrimary クライアント証明書ファイルのパスワード
	 */
	public void setPassPrimary(String passPrimary) {
		this.passPrimary = passPrimary;
	}

	/**
	 * セカンダリサーバーのクライアント証明書ファイルのパスワードを取得します。
	 * @return クライアント証明書ファイルのパスワード
	 */
	public String getPassSecondary() {
		return passSecondary;
	}

	/**
	 * セカンダリサーバーのクライアント証明書ファイルのパスワードを設定します。
	 * @param passSecondary クライアント証明書ファイルのパスワード
	 */
	public void setPassSecondary(String passSecondary) {
		this.passSecondary = passSecondary;
	}

	/**
	 * プライマリサーバーのクライアント証明書ファイルをアップロード済みかチェックします。
	 * @return アップロード済みならtrue
	 */
	public boolean isUploadedClientPrimary() {
		// Reports uploaded only while the primary server is enabled; disabling it hides the flag
		// without clearing it.
		return isUploadedClientPrimary && isEnablePrimary();
	}
	
	/**
	 * プライマリサーバーのクライアント証明書ファイルがアップロードしたかどうか設定します。
	 * @param isUploadedClientPrimary アップロード済みか
	 */
	public void setUploadedClientPrimary(boolean isUploadedClientPrimary) {
		this.isUploadedClientPrimary = isUploadedClientPrimary;
	}
	/**
	 * プライマリサーバーのルート証明書ファイルをアップロード済みかチェックします。
	 * @return アップロード済みならtrue
	 */
	public boolean isUploadedRootPrimary() {
		// Reports uploaded only while the primary server is enabled; the stored flag is kept.
		return isUploadedRootPrimary && isEnablePrimary();
	}
	
	/**
	 * プライマリサーバーのルート証明書ファイルがアップロードしたかどうか設定します。
	 * @param isUploadedRootPrimary アップロード済みか
	 */
	public void setUploadedRootPrimary(boolean isUploadedRootPrimary) {
		this.isUploadedRootPrimary = isUploadedRootPrimary;
	}
	
	/**
	 * セカンダリサーバーのクライアント証明書ファイルをアップロード済みかチェックします。
	 * @return アップロード済みならtrue
	 */
	public boolean isUploadedClientSecondary() {
		// Reports uploaded only while the secondary server is enabled; the stored flag is kept.
		return isUploadedClientSecondary && isEnableSecondary();
	}
	
	/**
	 * セカンダリサーバーのクライアント証明書ファイルがアップロードしたかどうか設定します。
	 * @param isUploadedClientSecondary アップロード済みか
	 */
	public void setUploadedClientSecondary(boolean isUploadedClientSecondary) {
		this.isUploadedClientSecondary = isUploadedClientSecondary;
	}
	
	/**
	 * セカンダリサーバーのルート証明書ファイルをアップロード済みかチェックします。
	 * @return アップロード済みならtrue
	 */
	public boolean isUploadedRootSecondary() {
		// Reports uploaded only while the secondary server is enabled; the stored flag is kept.
		return isUploadedRootSecondary && isEnableSecondary();
	}
	
	/**
	 * セカンダリサーバーのルート証明書ファイルがアップロードしたかどうか設定します。
	 * @param isUploadedRootSecondary アップロード済みか
	 */
	public void setUploadedRootSecondary(boolean isUploadedRootSecondary) {
		this.isUploadedRootSecondary = isUploadedRootSecondary;
	}

	/**
	 * プライマリサーバーのクライアント証明書ファイル名を取得します。
	 * @return プライマリサーバーのクライアント証明書ファイル名
	 */
	public String getClientFilePrimary() {
		return clientFilePrimary;
	}

	/**
	 * プライマリサーバーのクライアント証明書ファイル名を設定します。
	 * @param clientFilePrimary プライマリサーバーのクライアント証明書ファイル名
	 */
	public void setClientFilePrimary(String clientFilePrimary) {
		this.clientFilePrimary = clientFilePrimary;
	}

	/**
	 * プライマリサーバーのルート証明書ファイル名を取得します。
	 * @return プライマリサーバーのルート証明書ファイル名
	 */
	public String getRootFilePrimary() {
		return rootFilePrimary;
	}

	/**
	 * プライマリサーバーのルート証明書ファイル名を設定します。
	 * @param rootFilePrimary プライマリサーバーのルート証明書ファイル名
	 */
	public void setRootFilePrimary(String rootFilePrimary) {
		this.rootFilePrimary = rootFilePrimary;
	}

	/**
	 * セカンダリサーバーのクライアント証明書ファイル名を取得します。
	 * @return セカンダリサーバーのクライアント証明書ファイル名
	 */
	public String getClientFileSecondary() {
		return clientFileSecondary;
	}

	/**
	 * セカンダリサーバーのクライアント証明書ファイル名を設定します。
	 * @param clientFileSecondary セカンダリサーバーのクライアント証明書ファイル名
	 */
	public void setClientFileSecondary(String clientFileSecondary) {
		this.clientFileSecondary = clientFileSecondary;
	}

	/**
	 * セカンダリサーバーのルート証明書ファイル名を取得します。
	 * @return セカンダリサーバーのルート証明書ファイル名
	 */
	public String getRootFileSecondary() {
		return rootFileSecondary;
	}

	/**
	 * セカンダリサーバーのルート証明書ファイル名を設定します。
	 * @param rootFileSecondary セカンダリサーバーのルート証明書ファイル名
	 */
	public void setRootFileSecondary(String rootFileSecondary) {
		this.rootFileSecondary = rootFileSecondary;
	}

	/**
	 * セカンダリサーバーのIPアドレスバージョンを取得します。
	 * @return セカンダリサーバーのIPアドレスバージョン
	 */
	public int getIpVersionSecondary() {
		return ipVersionSecondary;
	}

	/**
	 * セカンダリサーバーのIPアドレスバージョンを設定します。
	 * @param ipVersionSecondary セカンダリサーバーのIPアドレスバージョン
	 */
	public void setIpVersionSecondary(int ipVersionSecondary) {
		this.ipVersionSecondary = ipVersionSecondary;
	}

	/**
	 * セカンダリサーバーのIPアドレステキストを取得します。
	 * @return セカンダリサーバーのIPアドレステキスト
	 */
	public String getIpTextSecondary() {
		return ipTextSecondary;
	}

	/**
	 * セカンダリサーバーのIPアドレステキストを設定します。
	 * @param ipTextSecondary セカンダリサーバーのIPアドレステキスト
	 */
	public void setIpTextSecondary(String ipTextSecondary) {
		this.ipTextSecondary = ipTextSecondary;
	}

	/**
	 * セカンダリサーバーのポート番号を取得します。
	 * @return セカンダリサーバーのポート番号
	 */
	public int getPortNumSecondary() {
		return portNumSecondary;
	}

	/**
	 * セカンダリサーバーのポート番号を設定します。
	 * @param portNumSecondary セカンダリサーバーのポート番号
	 */
	public void setPortNumSecondary(int portNumSecondary) {
		this.portNumSecondary = portNumSecondary;
	}

	/**
	 * 出力ロケーションを取得します。
	 * @return 出力ロケーション
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * 出力ロケーションを設定します。
	 * @param location 出力ロケーション
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * タイムアウト(sec)を取得します。
	 * @return タイムアウト(sec)
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * タイムアウト(sec)を設定します。
	 * @param timeout タイムアウト(sec)
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 再送間隔(sec)を取得します。
	 * @return 再送間隔(sec)
	 */
	public int getInterval() {
		return interval;
	}

	/**
	 * 再送間隔(sec)を設定します。
	 * @param interval 再送間隔(sec)
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * 再送回数を取得します。
	 * @return 再送回数
	 */
	public int getNumOfRetries() {
		return numOfRetries;
	}

	/**
	 * 再送回数を設定します。
	 * @param numOfRetries 再送回数
	 */
	public void setNumOfRetries(int numOfRetries) {
		this.numOfRetries = numOfRetries;
	}

	/**
	 * プライマリサーバーのポート番号を取得します。
	 * @return プライマリサーバーのポート番号
	 */
	public int getPortNumPrimary() {
		return portNumPrimary;
	}

	/**
	 * プライマリサーバーのポート番号を設定します。
	 * @param portNumPrimary プライマリサーバーのポート番号
	 */
	public void setPortNumPrimary(int portNumPrimary) {
		this.portNumPrimary = portNumPrimary;
	}
	
	/**
	 * TLSが選択されているかチェックします。
	 * @return TLSが選択されている場合はtrue
	 */
	public boolean isSelectedTLS() {
		// The value 2 is the TLS transport type; the column classes compare getTransportType()
		// against the same literal, so both must change together.
		return transportType == 2;
	}
	
	/**
	 * 通信方式を取得します。
	 * @return 通信方式
	 */
	public int getTransportType() {
		return transportType;
	}

	/**
	 * 通信方式を設定します。
	 * @param transportType 通信方式
	 */
	public void setTransportType(int transportType) {
		this.transportType = transportType;
	}

	/**
	 * プライマリサーバーが使用されているかをチェックします。
	 * @return プライマリサーバーが使用されているならtrue
	 */
	public boolean isEnablePrimary() {
		// Only ENABLE counts as enabled; any other stored int counts as disabled.
		return enabledPrimary == ENABLE;
	}

	/**
	 * プライマリサーバーの使用状況を設定します。
	 * @param enabledPrimary プライマリサーバーの使用状況
	 */
	public void setEnabledPrimary(boolean enabledPrimary) {
		// Takes a boolean and stores it as ENABLE or DISABLE, so only those two values are ever
		// written here.
		this.enabledPrimary =enabledPrimary ? ENABLE:DISABLE;		
	}
	/**
	 * セカンダリサーバーが使用されているかをチェックします。
	 * @return セカンダリサーバーが使用されているならtrue
	 */
	public boolean isEnableSecondary() {
		// Only ENABLE counts as enabled.
		return enabledSecondary == ENABLE;
	}

	/**
	 * セカンダリサーバーの使用状況を設定します。
	 * @param enabledSecondary セカンダリサーバーの使用状況
	 */
	public void setEnabledSecondary(boolean enabledSecondary) {
		this.enabledSecondary = enabledSecondary ? ENABLE:DISABLE;
	}

	/**
	 * プライマリサーバーのIPバージョン情報を取得します。
	 * @return プライマリサーバーのIPバージョン情報
	 */
	public int getIpVersionPrimary() {
		return ipVersionPrimary;
	}

	/**
	 * プライマリサーバーのIPバージョン情報を設定します。
	 * @param ipVersionPrimary プライマリサーバーのIPバージョン情報
	 */
	public void setIpVersionPrimary(int ipVersionPrimary) {
		this.ipVersionPrimary = ipVersionPrimary;
	}

	/**
	 * プライマリサーバーのIPアドレステキストを取得します。
	 * @return プライマリサーバーのIPアドレステキスト
	 */
	public String getIpTextPrimary() {
		return ipTextPrimary;
	}

	/**
	 * プライマリサーバーのIPアドレステキストを設定します。
	 * @param ipTextPrimary プライマリサーバーのIPアドレステキスト
	 */
	public void setIpTextPrimary(String ipTextPrimary) {
		this.ipTextPrimary = ipTextPrimary;
	}

	/**
	 * 編集済みかチェックします。
	 * @return 編集済みならtrue
	 */
	public boolean isEdited() {
		return edited;
	}

	/**
	 * 編集済みかどうかを設定します。
	 * @param edited 編集済みか
	 */
	public void setEdited(boolean edited) {
		this.edited = edited;
	}
}
