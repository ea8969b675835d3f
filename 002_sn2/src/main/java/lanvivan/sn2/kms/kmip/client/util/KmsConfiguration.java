/*
 * Exposes the inherited KMIP connection settings under KMS names, with the server name serving as
 * the KMS name. It converts the authentication flag to and from text and carries a configuration
 * error code that starts at NO_ERR.
 */
package lanvivan.sn2.kms.kmip.client.util;

import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;

public class KmsConfiguration extends SJkmsKmipConfiguration {

	private static final long serialVersionUID = 5196501800263175791L;

	/**
	 * Starts at NO_ERR (0); setConfigErrCode stores any int without checking it, including
	 * CONF_ERR (10).
	 */
	private int configErrCode = NO_ERR;

	public static final int NO_ERR = 0;

	public static final int CONF_ERR = 10;

	/**
	 * KMSサーバ名の取得
	 *
	 * @return サーバ名
	 */
	public String getKmsName() {
		return getServerName();
	}

	/**
	 * KMSサーバ名の設定
	 *
	 * @param kmsName サーバ名
	 */
	public void setKmsName(String kmsName) {
		setServerName(kmsName);
	}

	/**
	 * KMSサーバのIPアドレスの取得
	 *
	 * @return KMSサーバのIPアドレス
	 */
	@Override
	public String getHost() {
		return host;
	}

	/**
	 * KMSサーバのIPアドレスの設定
	 *
	 * @param host KMSサーバのIPアドレス
	 */
	@Override
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * KMSサーバのポート番号の取得
	 *
	 * @return KMSサーバのポート番号
	 */
	@Override
	public int getPort() {
		return port;
	}

	/**
	 * KMSサーバのポート番号の設定
	 *
	 * @param port KMSサーバのポート番号
	 */
	@Override
	public void setPort(int port) {
		this.port = port;
	}

	public String getAuthentication() {
		return getAuth() ? "true" : "false";
	}

	public void setAuthentication(String authentication) {
		// Only a case-insensitive "true", such as "TRUE", enables authentication; "yes", "1" or an
		// empty string disable it, and null throws NullPointerException.
		if (authentication.equalsIgnoreCase("true")) {
			setAuth(true);
		} else {
			setAuth(false);
		}
	}

	/**
	 * 設定エラーコードを返却する
	 *
	 * @return 設定エラーコード
	 */
	public int getConfigErrCode() {
		return configErrCode;
	}

	/**
	 * 設定エラーコードを設定する
	 *
	 * @param configErrCode 設定エラーコード
	 */
	public void setConfigErrCode(int configErrCode) {
		this.configErrCode = configErrCode;
	}

}
