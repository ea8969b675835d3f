/*
 * Holds the settings for connecting to a KMIP server on top of SJkmsConfiguration: where to
 * connect, which protocol version, whether credentials are used, how to retry and wait, and
 * whether an uploaded client key store and server certificate are taken over. The fields are plain
 * and mutable and are read and written through paired getters and setters. Each setter stores its
 * argument as given, with no range or null check, so callers own validation. Unset fields keep the
 * defaults declared here: port 5696, host type and version from SJkmsConst, and zero, false or
 * null for the rest.
 */
package lanvivan.sn2.kms.common;

/**************************************************************************/
/** KMIPサーバの設定情報
*
* 接続先（ホスト種別、ホスト、ポート）、プロトコルバージョン、認証、リトライ、タイムアウトと、
* 証明書の更新指定（アップロードしたクライアント証明書・サーバ証明書を取り込むか）を保持する。
*
* UTF-8で記述
***************************************************************************/
public class SJkmsKmipConfiguration extends SJkmsConfiguration {

	/** シリアルID */
	private static final long serialVersionUID = -2316409731502398720L;

	/** KMIPの標準ポート番号 */
	public static final int DEFAULT_PORT = 5696;

	/** ホスト種別（Identifier / IPv4 / IPv6） */
	protected String hosttype = SJkmsConst.HOST_TYPE_ID;

	/** ホスト（ホスト名またはIPアドレス） */
	protected String host = null;

	/** ポート番号 */
	protected int port = DEFAULT_PORT;

	/** KMIPプロトコルバージョン */
	protected String version = SJkmsConst.SERVER_KMIP_V1_0;

	/** 認証（ユーザ名・パスワードの資格情報）を使うか */
	protected boolean auth = false;

	/** リトライ回数 */
	protected int retryTimes = 0;

	/** リトライ間隔（秒） */
	protected int retryInterval = 0;

	/** タイムアウト（秒、0は上限なし） */
	protected int timeout = 0;

	/** アップロードしたクライアント証明書（キーストア）を取り込むか */
	protected boolean keyupdate = false;

	/** アップロードしたサーバ証明書を取り込むか */
	protected boolean certupdate = false;

	/** アップロードしたクライアント証明書（キーストア）のパスワード */
	protected String keypassword = null;

	public String getHosttype() {
		return hosttype;
	}

	public void setHosttype(String hosttype) {
		this.hosttype = hosttype;
	}

	public String getHost() {
		return host;
	}

	/**
	 * Null stays null here; nothing in this class falls back to another host.
	 */
	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Any int is accepted, including 0, negatives or values above 65535. Once set, nothing here
	 * falls back to DEFAULT_PORT.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean getAuth() {
		return auth;
	}

	public void setAuth(boolean auth) {
		this.auth = auth;
	}

	public int getRetryTimes() {
		return retryTimes;
	}

	/**
	 * The retry count and retry interval are stored independently. A count of 0 with a non-zero
	 * interval is kept as given.
	 */
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	public int getRetryInterval() {
		return retryInterval;
	}

	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}

	public int getTimeout() {
		return timeout;
	}

	/**
	 * Zero is stored as is and is not replaced by a default.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean getKeyupdate() {
		return keyupdate;
	}

	/**
	 * Only the flag is stored. The password for the uploaded key store is set separately through
	 * setKeypassword.
	 */
	public void setKeyupdate(boolean keyupdate) {
		this.keyupdate = keyupdate;
	}

	public boolean getCertupdate() {
		return certupdate;
	}

	public void setCertupdate(boolean certupdate) {
		this.certupdate = certupdate;
	}

	public String getKeypassword() {
		return keypassword;
	}

	public void setKeypassword(String keypassword) {
		this.keypassword = keypassword;
	}
}
