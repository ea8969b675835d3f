/*
 * Configures the process-wide defaults that HttpsURLConnection uses for external authentication.
 * It first checks whether the HCS keystore exists and contains the HCS alias, records that in
 * existAliasHCS, and chooses either that keystore or a dummy one as taretKeyStoreName. Those two
 * fields must be set before the hostname verifier, key managers and trust managers are built,
 * because each of them reads the fields. Key managers always come from the chosen store, but trust
 * managers are built from it only when the alias exists; otherwise null is passed and SSLContext
 * falls back to the installed default trust. The resulting socket factory and hostname verifier
 * become the defaults for HttpsURLConnection.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.File;
import java.security.KeyStore;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.authentication.plugin.def.SJbaseHcsPrincipalMapKey;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.tools.SetExAuthKeyStoreUty;

/**
 * HTTPSの設定 <br>
 *
 */
public class SJbaseHCSHttpsManager {

	// ログ設定
	private static final String LOG_FUNCTION = "HCS";
	private static final String LOG_TITLE = SJbaseHCSHttpsManager.class.getSimpleName();

	// KeyStore(truestore)に認証局証明書が存在するかフラグ
	private boolean existAliasHCS = false;
	// 設定するKeyStore(truestore)の名前
	private String taretKeyStoreName = "";

	// ロガー設定
	private static final SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

	/**
	 * HTTPS通信のセットアップ <br>
	 * @throws Exception
	 */
	public void init() throws Exception {
		try {
			// HttpsURLConnectionの設定を行います。
			initHttpsURLConnection();
		} catch (Exception ex) {
			// Any failure from the setup is passed on unchanged, so the caller learns that HTTPS
			// could not be configured.
			throw ex;
		}
	}

	/**
	 * HttpsURLConnectionの設定を行います。 <br>
	 *
	 * @throws Exception
	 */
	private void initHttpsURLConnection() throws Exception {
		final String LOG_SUBTITLE = "initHttpsURLConnection";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		try {
			// デフォルトのSocketFactoryにトラストストアを使用する証明書を設定させるように調整します
			KeyManager[] keyManager = null;
			TrustManager[] trustManager = null;
			KeyStore keyStore = null;
			
			// KeyStoreの存在チェック
			if (SJcFileUty.existsAbsolutePath(getKeyStoreName())) {
				
				// KeyStoreの読み込み
				try {
					// The store is read here only to look for the HCS alias; it is read again
					// later from taretKeyStoreName when building the managers.
					keyStore = SetExAuthKeyStoreUty.readKeyStore(getKeyStoreName());
					
					// A null store is treated the same as a store without the alias, which leads
					// to the dummy keystore being chosen.
					if (null == keyStore) {
						LOGGER.error(LOG_FUNCTION, LOG_TITLE,
								LOG_SUBTITLE, "Cannot read KeyStore.");
						setExistAliasHCS(false);
					} else {
						// KeyStoreからHCSエントリーの存在チェック
						setExistAliasHCS(SetExAuthKeyStoreUty.containsAlias(keyStore));
					}
				} catch (Exception ex) {
					LOGGER.error(LOG_FUNCTION, LOG_TITLE,
							LOG_SUBTITLE, "Cannot read KeyStore.", ex);
					// A read failure is not fatal here; it only switches the setup to the dummy
					// keystore.
					setExistAliasHCS(false);
				}
			} else {
				LOGGER.error(LOG_FUNCTION, LOG_TITLE,
						LOG_SUBTITLE, "KeyStore is not exist.");
				// A missing keystore file also selects the dummy keystore, and later the hostname
				// verifier rejects every connection that reaches it.
				setExistAliasHCS(false);
			}

			// KeyStoreからHCSエントリーの存在有無でKeystoreを決める。
			if (isExistAliasHCS()) {
				// HCSエントリーが存在すればHCS_KEY_STORE_PATHに設置しているkeystoreを使う。
				setTaretKeyStoreName(getKeyStoreName());
			} else {
				// HCSエントリーが存在しなければダミーの証明書を入れたkeystoreを使う。
				setTaretKeyStoreName(getDummyKeyStoreName());
			}

			// Logs the decision that drives every later step, namely which store is used and
			// whether trust managers are built from it.
			LOGGER.info(LOG_FUNCTION, LOG_TITLE,
					LOG_SUBTITLE, "isExistAliasHCS():" + isExistAliasHCS() + " KeyStore:" + getTaretKeyStoreName());

			// デフォルトHostNameVerifierの設定
			setDefaultHostnameVerifier();

			// KeyManagerの取得
			keyManager = getKeyManagerLoadCerts();

			// TrustManager取得
			if (isExistAliasHCS()) {
				// HCSエントリーが存在すればKeyStoreの証明書で検証するTrustManagerを取得。
				trustManager = getTrustManagerAllowLoadCerts();
			} else {
				// HCSエントリーが存在しなければ既定のTrustManagerを使用する。
				trustManager = null;
			}
			
			SSLContext sslcontext = SSLContext.getInstance("TLS");
			// A null trust manager array makes SSLContext use the installed default trust
			// managers, so without the HCS alias the server chain is checked against default trust
			// and the dummy store supplies only key material.
			sslcontext.init(keyManager, trustManager, new SecureRandom());

			// 生成したSSLContextを使用するようデフォルトのSSLSocketFactoryを設定
			HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());

		} catch (Exception ex) {
			// Errors from the key or trust manager setup are logged here and rethrown, leaving the
			// previous default socket factory in place.
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured.", ex);
			throw ex;
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * デフォルトHostNameVerifierの設定 <br>
	 *
	 */
	private void setDefaultHostnameVerifier() {
		final String LOG_SUBTITLE = "setDefaultHostnameVerifier";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// コールバックの設定
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			// HttpsURLConnection calls this only when its built-in hostname check fails, so the
			// decision here is the fallback for names that do not match the certificate. The flag
			// is read at call time rather than captured when the verifier is created.
			public boolean verify(String _hostname, SSLSession _session) {

				LOGGER.warn(LOG_FUNCTION, LOG_TITLE,
						LOG_SUBTITLE,"verify() is call backed. requst host:" + _hostname + " peer host:" + _session.getPeerHost());
				// Key Storeに外部認証の証明書(HCS)がない場合は、ホスト名不一致のため認証NGとする。
				if (!isExistAliasHCS()) {
					LOGGER.warn(LOG_FUNCTION, LOG_TITLE,
							LOG_SUBTITLE,"isExistAliasHCS():" + isExistAliasHCS());
					// Without the HCS alias, every mismatch that reaches this callback is
					// rejected.
					return false;
				}

				// 接続先サーバの証明書からID情報を取得する。
				Map<String, String> map = getPeerPrincipal(_session);

				if (null == map) {
					LOGGER.error(LOG_FUNCTION, LOG_TITLE,
							LOG_SUBTITLE,"PeerPrincipal is null.");
					// A DN that could not be parsed is treated as a failed verification.
					return false;
				}

				boolean isCatch = true;

				// 接続先のホスト名="CN="の値
				if (!(map.get(SJbaseHcsPrincipalMapKey.CN.getKey()).equals(_hostname))) {
					LOGGER.error(LOG_FUNCTION, LOG_TITLE,
							LOG_SUBTITLE,"CN:" + map.get(SJbaseHcsPrincipalMapKey.CN.getKey()) + " hostname:" + _hostname);
					// The comparison is exact and case-sensitive; for example a CN of "Host1" does
					// not match the requested host "host1".
					isCatch = false;
				}
				return isCatch;
			}
		});
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End");
	}

	/**
	 * 接続先のホスト情報 <br>
	 *
	 * @param _session SSLセッション
	 * @return 接続先証明書のDN項目マップ(取得失敗時はnull)
	 */
	private Map<String, String> getPeerPrincipal(SSLSession _session) {
		final String LOG_SUBTITLE = "getPeerPrincipal";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// The map keys are the attribute names exactly as they appear in the DN string.
		Map<String, String> map = new HashMap<String, String>();

		try {
			Principal prin = _session.getPeerPrincipal();
			String issuerDn = prin.toString();

			// The split is on plain commas with no trimming. For example "CN=host1, OU=Dev" gives
			// the keys "CN" and " OU", the second with a leading space, and a value that itself
			// contains a comma or '=' is cut short.
			String[] dns = issuerDn.split(",");
			for (int i = 0; i < dns.length; i++) {
				String[] item = dns[i].split("=");
				// A part without '=' makes item[1] go out of bounds, which is caught below and
				// turns into a null result.
				map.put(item[0], item[1]);
			}
		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured.", ex);
			// Null tells the verifier that no DN information is available.
			return null;
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End");
		return map;
	}

	/**
	 * KeyManagerの取得 <br>
	 * @return KeyManager[]
	 */
	private KeyManager[] getKeyManagerLoadCerts() throws Exception {
		final String LOG_SUBTITLE = "getKeyManagerLoadCerts";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		KeyManager[] keyManager = null;
		// This depends on setTaretKeyStoreName having run first; if it has not, the field is still
		// the empty string.
		String storeName = getTaretKeyStoreName();
		char[] storePass = "<KEYSTORE_PASSWORD>".toCharArray();
		try {
			KeyStore keyStore = SetExAuthKeyStoreUty.readKeyStore(storeName);
			// The SunX509 algorithm is named explicitly, so the logged default algorithm may
			// differ from the one actually used.
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance("SunX509");
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"KeyManagerFactory DefaultAlgorithm:" + KeyManagerFactory.getDefaultAlgorithm());
			// The same password unlocks both the store and its keys, whichever of the two
			// keystores was chosen.
			keyManagerFactory.init(keyStore, storePass);
			keyManager = keyManagerFactory.getKeyManagers();
		} catch (Exception ex) {
			// Logged only at trace level before rethrowing; initHttpsURLConnection logs the
			// failure again at error level.
			LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "storeName:" + storeName, ex);
			throw ex;
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return keyManager;
	}

	/**
	 * TrustManagerの取得 <br>
	 * @return TrustManagerArray
	 * @throws Exception
	 */
	private TrustManager[] getTrustManagerAllowLoadCerts() throws Exception {
		final String LOG_SUBTITLE = "getTrustManagerAllowLoadCerts";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		X509TrustManager x509TrustManager = null;
		SJbaseHCSExpirationCheckTrustManager expChkTrustManager = null;
		TrustManager[] trustManager = null;
		String storeName = getTaretKeyStoreName();

		try {
			KeyStore keyStore = SetExAuthKeyStoreUty.readKeyStore(storeName);
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance("PKIX", "SunJSSE");

			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"TrustManagerFactory DefaultAlgorithm:" + TrustManagerFactory.getDefaultAlgorithm());

			trustManagerFactory.init(keyStore);
			trustManager = trustManagerFactory.getTrustManagers();

			// 先頭のTrustManagerを有効期限チェック付きのTrustManagerで包む
			x509TrustManager = (X509TrustManager)trustManager[0];
			expChkTrustManager = new SJbaseHCSExpirationCheckTrustManager(x509TrustManager);
			// Replacing the entry in place means SSLContext receives the expiry-checking wrapper
			// instead of the bare PKIX manager.
			trustManager[0] = expChkTrustManager;

		} catch (Exception ex) {
			LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "storeName:" + storeName, ex);
			throw ex;
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return trustManager;
	}

	/**
	 * keyStore名を取得 <br>
	 *
	 * @return KeyStoreのフルパス
	 */
	private static String getKeyStoreName() {
		final String LOG_SUBTITLE = "getKeyStoreName";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String storeName = null;
		StringBuilder builder = new StringBuilder();
		// The path is rebuilt on every call from the HCS keystore directory, the platform
		// separator and a fixed file name.
		builder.append(SJbaseHcsConst.SN_HCS_KEY_STORE_PATH);
		builder.append(File.separator);
		builder.append("HcsExternalAuth.keystore");
		storeName = builder.toString();

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - storeName:" + storeName);
		return storeName;
	}


	/**
	 * ダミーキーストア名を取得 <br>
	 *
	 * @return KeyStoreのフルパス
	 */
	private static String getDummyKeyStoreName() {
		final String LOG_SUBTITLE = "getDummyKeyStoreName";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String storeName = null;
		StringBuilder builder = new StringBuilder();
		// Built the same way from the dummy directory; this store is used whenever the HCS alias
		// is not found.
		builder.append(SJbaseHcsConst.SN_HCS_DUMMY_KEY_STORE_PATH);
		builder.append(File.separator);
		builder.append("dummyHcsExternalAuth.keystore");
		storeName = builder.toString();

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - storeName:" + storeName);
		return storeName;
	}



	/**
	 * 設定するKeyStore名をのゲッター <br>
	 *
	 * @return 設定するKeyStore名
	 */
	private String getTaretKeyStoreName() {
		return taretKeyStoreName;
	}

	/**
	 * 設定するKeyStore名をのセッター <br>
	 *
	 * @param taretKeyStoreName 設定するKeyStore名
	 */
	private void setTaretKeyStoreName(String taretKeyStoreName) {
		this.taretKeyStoreName = taretKeyStoreName;
	}

	/**
	 * 外部認証用の証明書の有無のゲッター <br>
	 *
	 * @return 外部認証用の証明書の有無
	 */
	private boolean isExistAliasHCS() {
		return existAliasHCS;
	}

	/**
	 * 外部認証用の証明書の有無のセッター <br>
	 *
	 * @param existAliasHCS
	 */
	private void setExistAliasHCS(boolean existAliasHCS) {
		this.existAliasHCS = existAliasHCS;
	}
}
