/*
 * Sets the process-wide HTTPS defaults for HttpsURLConnection from a client keystore. init first
 * copies a base keystore into place when none exists. It then checks whether the keystore under
 * the data path can be read and holds the alias SJctrGumAuthKeyStoreUty looks for. That result,
 * kept in existAliasGUM, picks taretKeyStoreName: the real keystore when true, otherwise a dummy
 * one. Key managers always come from the picked store, but a trust manager from it is built only
 * for the real store. Both feed a TLS SSLContext whose socket factory becomes the JVM default,
 * alongside a default host name verifier that rejects every host it is asked about.
 */
package lanvivan.sn2.controller.com.gumLaunch;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.gumLaunch.tools.SJctrGumAuthKeyStoreUty;

/**
 * GUM HTTPS環境設定
 */
public class SJctrGumHttpsManager {

	/**
	 * ログタイトル
	 */
	private static final String LOG_TITLE = SJctrGumHttpsManager.class.getSimpleName();

	/**
	 * Result of the keystore check in initHttpsURLConnection. It is false when the file is absent,
	 * unreadable, read as null or lacks the alias, and it later decides both which store is used
	 * and whether a custom trust manager is built.
	 */
	private boolean existAliasGUM = false;

	private static final String                      SN_STARTUP_DATA_PATH = "SN_DataPath";
	
	private static final String                      SN_DIRECTORY_DATA       = "data";

	/**
	 * 初期化フォルダ
	 */
	static final String                      SN_DIRECTORY_INIT       = "init";
	
	/**
	 * 実行資格フォルダ名
	 */
	private static final String                      SN_DIRECTORY_CONTROLLER = "controller";

	/**
	 * GUM キーストア絶対パス
	 */
	protected static final String                    SN_GUM_KEY_STORE_PATH   = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty(SN_STARTUP_DATA_PATH), SN_DIRECTORY_DATA) + SN_DIRECTORY_CONTROLLER;
	
	/**
	 * Dummy KeyStore保存フォルダ絶対パス
	 */
	public static final String                    SN_GUM_DUMMY_KEY_STORE_PATH   = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty(SN_STARTUP_DATA_PATH), SN_DIRECTORY_DATA) + SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH;

	/**
	 * GUM キーストア名
	 */
	protected static final String                    SN_GUM_KEY_STORE_NAME   = "GumAuth.keystore";
	/**
	 * Source file that setDafaultKeystore copies from the base init folder when the GumAuth
	 * keystore is missing.
	 */
	protected static final String                    SN_GUM_BASE_KEY_STORE_NAME   = "BaseGumAuth.keystore";
	/**
	 * Read from SN_GUM_DUMMY_KEY_STORE_PATH whenever existAliasGUM is false, so key managers are
	 * still built from a store in that case.
	 */
	protected static final String                    SN_GUM_DUMMY_KEY_STORE_NAME   = "DummyGumAuth.keystore";

	/**
	 * GUM キーストアパスワード
	 */
	protected static final String                    SN_GUM_KEY_STORE_PASS   = "KEYSTORE_PASSWORD_PLACEHOLDER";

	/**
	 * Path of the store chosen in initHttpsURLConnection. It stays empty until then, so
	 * getKeyManagerLoadCerts and getTrustManagerAllowLoadCerts must run after that choice.
	 */
	private String taretKeyStoreName = "";

	/**
	 * Secure Socketプロトコル
	 */
	private static final String						 SN_SECURE_SOCKET_PROTOCOL = "TLS";

	/**
	 * Key Managerアルゴリズム
	 */
	private static final String						 SN_GUM_KEY_MANAGER_ALGORITHM = "SunX509";

	/**
	 * Trust Managerアルゴリズム
	 */
	private static final String 					 SN_GUM_TRUST_MANAGER_ALGORITHM = "PKIX";
	
	private static final String 					 SN_GUM_PROVIDER = "SunJSSE";

	/**
	 * コンストラクタ
	 */
	public SJctrGumHttpsManager() {
	}

	/**
	 * 共通ライブラリ情報セットアップ
	 */
	public void init() throws Exception {
		
		try {
			setDafaultKeystore();
			// setDafaultKeystore runs first, so a failure there skips the HTTPS setup. The catch
			// only rethrows, so exceptions from either step reach the caller unchanged.
			initHttpsURLConnection();
		} catch (Exception ex) {
			throw ex;
		}

	}

	/**
	 * Keystoreファイルがない場合はBaseKeystoreをコピー
	 */
	private static void setDafaultKeystore() throws Exception{
		final String LOG_SUBTITLE = "setDafaultKeystore";
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");
		try {
			// Built from the folder and file names only, without the SN_DataPath prefix that
			// getKeyStoreName adds; this is the path that exists and copyFile receive.
			String keyStoreFile = SN_DIRECTORY_CONTROLLER + File.separator + SN_GUM_KEY_STORE_NAME;
			if (!SJcFileUty.exists(keyStoreFile)){
				// Copies BaseGumAuth.keystore from the base init folder to keyStoreFile only when
				// that file is absent, so an existing keystore is never overwritten here.
				SJcFileUty.copyFile(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT, SN_GUM_BASE_KEY_STORE_NAME, "", keyStoreFile);
			}
			
		} catch (Exception ex) {
			SJctrLogUty.error(LOG_TITLE, LOG_SUBTITLE, "Set Default Keystore File Error." , ex);
			throw ex;
		}
		
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * HTTPS環境初期化
	 *
	 * @throws Exception
	 */
	private void initHttpsURLConnection() throws Exception {
		final String LOG_SUBTITLE = "initHttpsURLConnection";
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");
		try {
			KeyManager[] keyManager = null;
			TrustManager[] trustManager = null;
			// Every failure path below, from a missing file to a read exception, sets
			// existAliasGUM to false and only logs a warning, so init goes on with the dummy store
			// instead of failing.
			if (SJcFileUty.existsAbsolutePath(getKeyStoreName())) {
				// key store存在時

				KeyStore keyStore = null;
				try {

					keyStore = SJctrGumAuthKeyStoreUty.readKeyStore(getKeyStoreName());

					if (null==keyStore){
						SJctrLogUty.warn(LOG_TITLE, LOG_SUBTITLE, "Cannot read KeyStore.");
						setExistAliasGUM(false);
					}else{
						// True only when the readable keystore holds the alias that
						// SJctrGumAuthKeyStoreUty.containsAlias checks for.
						setExistAliasGUM(SJctrGumAuthKeyStoreUty.containsAlias(keyStore));
					}

				} catch (Exception ex) {
					// 警告のみ
					SJctrLogUty.warn(LOG_TITLE, LOG_SUBTITLE, "Cannot read KeyStore." , ex);
					setExistAliasGUM(false);
				}
			} else {
				SJctrLogUty.warn(LOG_TITLE, LOG_SUBTITLE, "KeyStore is not exist.");
				setExistAliasGUM(false);
			}

			if (isExistAliasGUM()) {
				setTaretKeyStoreName(getKeyStoreName());
				
			} else {
				setTaretKeyStoreName(getDummyKeyStoreName());
			}

			SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "isExistAliasGUM():"+isExistAliasGUM()+" KeyStore:"+getTaretKeyStoreName());

			// Set the default hostname verifier for the HttpsURLConnection
			setDefaultHostnameVerifier();

			// Get a set of Key Manager,
			keyManager = getKeyManagerLoadCerts();

			if (isExistAliasGUM()){
				// 証明書検証する場合
				trustManager = getTrustManagerAllowLoadCerts();
			}else{
				// デフォルトのTrustManagerで証明書検証する
				trustManager = null;
			}
			

			// Set a ssl context
			SSLContext sslcontext = SSLContext.getInstance(SN_SECURE_SOCKET_PROTOCOL);
			// SSLContext.init with a null trust manager array uses the installed default trust
			// managers, and the non-alias branch relies on that.
			sslcontext.init(keyManager, trustManager, new SecureRandom());
			// Replaces the JVM-wide default factory, so every HttpsURLConnection opened afterwards
			// uses these keys and trust settings unless it is given its own factory.
			HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());

		} catch (Exception ex) {
			SJctrLogUty.error(LOG_TITLE, LOG_SUBTITLE, "Exception occured.", ex);
			throw ex;
		}
	}

	/**
	 * Hostnameの検証のCallbackを設定する
	 */
	protected void setDefaultHostnameVerifier() {
		final String LOG_SUBTITLE = "setDefaultHostnameVerifier";
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");

		//---
		// Hostnameの検証のCallback
		//
		// 標準のhostname検証が失敗した場合に呼び出される
		// 警告ログを出力し、falseを返す
		//---
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession sslSession) {
				SJctrLogUty.warn(LOG_TITLE, LOG_SUBTITLE, "verify() is call backed. requst host:"+hostname+" peer host:"+sslSession.getPeerHost());
				// Returning false makes any connection that has already failed the standard host
				// name check fail as well, so no mismatch is accepted.
				return false;
			}
		});

		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "End");
	}

	/**
	 * KeyStoreから秘密鍵ペア、証明書を読み込むKeyManagerを取得する。<br/>
	 *
	 * @return Key Managerの配列
	 * @throws Exception
	 */
	private KeyManager[] getKeyManagerLoadCerts() throws Exception {
		final String LOG_SUBTITLE = "getKeyManagerLoadCerts";
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");

		KeyManager[] keyManager = null;
		String storeName = getTaretKeyStoreName();
		char[] storePass = SN_GUM_KEY_STORE_PASS.toCharArray();
		try {
			KeyStore keyStore = SJctrGumAuthKeyStoreUty.readKeyStore(storeName);
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance(SN_GUM_KEY_MANAGER_ALGORITHM);
			SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "KeyManagerFactory DefaultAlgorithm:"+KeyManagerFactory.getDefaultAlgorithm());
			// Every private key in the store is unlocked with the single store password. A wrong
			// password fails here, and the error is rethrown after a trace log.
			keyManagerFactory.init(keyStore, storePass);

			keyManager = keyManagerFactory.getKeyManagers();

		} catch (Exception ex) {
			SJctrLogUty.trace(LOG_TITLE, LOG_SUBTITLE, "storeName:"+storeName , ex);
			throw ex;
		}
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "End.");
		return keyManager;
	}

	/**
	 * Trust Storeからトラストアンカー情報、サーバー証明書を読み込むTrustManagerを取得する。
	 *
	 * @return TrustManager配列
	 * @throws Exception
	 */
	private TrustManager[] getTrustManagerAllowLoadCerts() throws Exception {
        final String LOG_SUBTITLE = "getTrustManagerAllowLoadCerts";
        SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");

		X509TrustManager x509TrustManager = null;
		TrustManager[] trustManager = null;
		String storeName = getTaretKeyStoreName();
		try {
			// The same file serves as the trust store, so its certificate entries become the trust
			// anchors for server certificates.
			KeyStore keyStore = SJctrGumAuthKeyStoreUty.readKeyStore(storeName);
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(SN_GUM_TRUST_MANAGER_ALGORITHM, SN_GUM_PROVIDER);
			SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "TrustManagerFactory DefaultAlgorithm:"+TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);

			trustManager = trustManagerFactory.getTrustManagers();
			// The cast makes a first entry that is not an X509TrustManager fail with
			// ClassCastException, which the catch traces and rethrows. Storing the entry back
			// leaves the array as it was.
			x509TrustManager = (X509TrustManager) trustManager[0];
			trustManager[0] = x509TrustManager;

		} catch (Exception ex) {
			SJctrLogUty.trace(LOG_TITLE, LOG_SUBTITLE, "storeName:"+storeName , ex);
			throw ex;
		}
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "End.");
		return trustManager;
	}

	/**
	 * キーストアファイルの保存場所を決める
	 *
	 * @return  キーストアファイルの絶対パス
	 */
	private static String getKeyStoreName() {
		final String LOG_SUBTITLE = "getKeyStoreName";
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		String storeName = null;
		StringBuilder builder = new StringBuilder();
		// With SN_GUM_KEY_STORE_PATH as P, the result is P + File.separator + GumAuth.keystore.
		builder.append(SN_GUM_KEY_STORE_PATH);
		builder.append(File.separator);
		builder.append(SN_GUM_KEY_STORE_NAME);
		storeName = builder.toString();
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "End. " + "- storeName:"+storeName);
		
		return storeName;
	}

	/**
	 * Dummyキーストアファイルの保存場所を決める
	 *
	 * @return  キーストアファイルの絶対パス
	 */
	private static String getDummyKeyStoreName() {
		final String LOG_SUBTITLE = "getDummyKeyStoreName";
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		String storeName = null;
		StringBuilder builder = new StringBuilder();
		// Same layout as getKeyStoreName, but rooted at SN_GUM_DUMMY_KEY_STORE_PATH with
		// DummyGumAuth.keystore.
		builder.append(SN_GUM_DUMMY_KEY_STORE_PATH);
		builder.append(File.separator);
		builder.append(SN_GUM_DUMMY_KEY_STORE_NAME);
		storeName = builder.toString();
		SJctrLogUty.info(LOG_TITLE, LOG_SUBTITLE, "End. " + "- storeName:"+storeName);
		
		return storeName;
	}

	/**
	 * @return taretKeyStoreName
	 */
	private String getTaretKeyStoreName() {
		return taretKeyStoreName;
	}

	/**
	 * @param taretKeyStoreName セットする taretKeyStoreName
	 */
	private void setTaretKeyStoreName(String taretKeyStoreName) {
		this.taretKeyStoreName = taretKeyStoreName;
	}


	/**
	 * @return existAliasGUM
	 */
	private boolean isExistAliasGUM() {
		return existAliasGUM;
	}

	/**
	 * @param existAliasGUM セットする existAliasGUM
	 */
	private void setExistAliasGUM(boolean existAliasGUM) {
		this.existAliasGUM = existAliasGUM;
	}


}
