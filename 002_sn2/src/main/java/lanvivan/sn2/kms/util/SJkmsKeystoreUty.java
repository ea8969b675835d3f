/*
 * Builds PKCS#12 key stores and trust stores for TLS links to named KMS servers, and turns them
 * into KeyManager and TrustManager arrays keyed by server name. Files are read from the conf
 * directory, or from the tmp directory when an upload is being checked. An uploaded key store or
 * certificate is read with readClientKey, readClientCert and readServerCert. updateClientKeyStore
 * and updateServerKeyStore then rewrite it into conf under the system-wide store password, which
 * is the same password getKeyManager and getTrustManager use later in stored mode. All file access
 * goes through loadKeyStore and saveKeyStore. Failures are logged and surface as
 * SJkmsKeystoreUtyException.
 */
package lanvivan.sn2.kms.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.exception.SJkmsKeystoreUtyException;

/**
 * KMSとのTLS通信に使うキーストア（クライアント証明書と秘密鍵）・トラストストア（サーバ証明書）を扱う。<br>
 * <ul>
 * <li>取り込み済み：設定ディレクトリ（SJkmsConst.DIR_CONF）の「サーバ名.Kms.keystore」「サーバ名.Kms.truststore」
 * （PKCS#12、パスワードは {@link #getStorePassword()}）</li>
 * <li>アップロード（更新モード）：一時ディレクトリ（SJkmsConst.DIR_TMP）の同名のファイル。
 * キーストアはユーザが指定したパスワードのPKCS#12、トラストストアはサーバ証明書（X.509、PEMまたはDER）</li>
 * </ul>
 * ディレクトリはデータディレクトリ（SN_DataPath/data）からの相対パス。
 */
public class SJkmsKeystoreUty {

	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsKeystoreUty";

	/** 取り込み済みキーストア・トラストストアのパスワードを与える設定（システムプロパティ） */
	public static final String STORE_PASSWORD_PROPERTY = "SN_KmsKeystorePassword";

	/** キーストアの形式 */
	private static final String STORE_TYPE = "PKCS12";

	/** クライアントの鍵の別名 */
	private static final String CLIENT_ALIAS = "kmsclient";

	/** サーバ証明書の別名 */
	private static final String SERVER_ALIAS = "kmsserver";

	/**
	 * Only static methods are used, so instantiation is blocked.
	 */
	private SJkmsKeystoreUty() {
	}

	/**
	 * 取り込み済みキーストア・トラストストアのパスワードを返す（設定 SN_KmsKeystorePassword）。
	 * @return パスワード
	 * @throws SJkmsKeystoreUtyException 設定されていない場合
	 */
	public static String getStorePassword() throws SJkmsKeystoreUtyException {
		String password = SJcEnvUty.getProperty(STORE_PASSWORD_PROPERTY);
		// An empty value is rejected the same way as an unset one, so every caller that saves or
		// opens a stored file fails here before touching a KeyStore.
		if (password == null || password.length() == 0) {
			SJkmsLogUtil.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getStorePassword", STORE_PASSWORD_PROPERTY + " is not set");
			throw new SJkmsKeystoreUtyException();
		}
		return password;
	}

	/**
	 * サーバごとのKeyManagerを返す。キーストアの無いサーバは含まない。
	 * @param servernames サーバ名
	 * @param updateMode true:アップロードしたキーストアを使う
	 * @param password アップロードしたキーストアのパスワード（取り込み済みは {@link #getStorePassword()}）
	 * @return サーバ名→KeyManager
	 * @throws SJkmsKeystoreUtyException キーストアを読めない場合
	 */
	public static HashMap<String, KeyManager[]> getKeyManager(List<String> servernames, boolean updateMode, String password)
			throws SJkmsKeystoreUtyException {
		String LOG_SUBTITLE = "getKeyManager";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		HashMap<String, KeyManager[]> ret = new HashMap<String, KeyManager[]>();
		for (String servername : servernames) {
			// The directory is chosen by updateMode alone, so one call reads either all uploaded
			// files or all stored files, never a mix.
			String dir = updateMode ? SJkmsConst.DIR_TMP : SJkmsConst.DIR_CONF;
			String file = servername + SJkmsConst.FILE_KEYSTORE;
			// A server without a file is skipped, not treated as an error, so the returned map can
			// hold fewer entries than the list; for ["a","b"] with only b's file present, the
			// result is {b}.
			if (!SJcFileUty.exists(dir + file)) {
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "no keystore: " + servername);
				continue;
			}
			try {
				// the stored key store is saved under the store password (updateClientKeyStore)
				char[] pass = !updateMode ? getStorePassword().toCharArray() : password == null ? new char[0] : password.toCharArray();
				// In update mode, a null password is turned into an empty char array before the
				// store is opened.
				KeyStore ks = loadKeyStore(dir, file, pass);
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The same password unlocks the key entries. That holds for stored files because
				// updateClientKeyStore protects the key with the store password; an uploaded store
				// must use one password for both.
				kmf.init(ks, pass);
				ret.put(servername, kmf.getKeyManagers());
			} catch (Exception ex) {
				// Any failure, including an unset store password, aborts the whole call, so no
				// partial map is returned.
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot read keystore: " + servername, ex);
				throw new SJkmsKeystoreUtyException(ex);
			}
		}
		return ret;
	}

	/**
	 * サーバごとのTrustManagerを返す。トラストストアの無いサーバは含まない。
	 * @param servernames サーバ名
	 * @param updateMode true:アップロードしたサーバ証明書を信頼する
	 * @return サーバ名→TrustManager
	 * @throws SJkmsKeystoreUtyException 証明書・トラストストアを読めない場合
	 */
	public static HashMap<String, TrustManager[]> getTrustManager(List<String> servernames, boolean updateMode)
			throws SJkmsKeystoreUtyException {
		String LOG_SUBTITLE = "getTrustManager";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		HashMap<String, TrustManager[]> ret = new HashMap<String, TrustManager[]>();
		for (String servername : servernames) {
			String dir = updateMode ? SJkmsConst.DIR_TMP : SJkmsConst.DIR_CONF;
			String file = servername + SJkmsConst.FILE_TRUSTSTORE;
			if (!SJcFileUty.exists(dir + file)) {
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "no truststore: " + servername);
				continue;
			}
			try {
				KeyStore ts;
				// An uploaded trust file is a bare certificate rather than a key store, so a
				// one-entry store is built in memory from it.
				if (updateMode) {
					ts = KeyStore.getInstance(STORE_TYPE);
					// A KeyStore must be loaded before entries can be set; loading from null gives
					// an empty store.
					ts.load(null, null);
					ts.setCertificateEntry(SERVER_ALIAS, readServerCert(servername));
				} else {
					ts = loadKeyStore(dir, file, getStorePassword().toCharArray());
				}
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(ts);
				ret.put(servername, tmf.getTrustManagers());
			} catch (SJkmsKeystoreUtyException ex) {
				// Exceptions already of this type, such as an unreadable certificate or a missing
				// store password, pass through unchanged rather than being wrapped again.
				throw ex;
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot read truststore: " + servername, ex);
				throw new SJkmsKeystoreUtyException(ex);
			}
		}
		return ret;
	}

	/**
	 * アップロードしたキーストアからクライアントの秘密鍵を読む。
	 * @param servername サーバ名
	 * @param password キーストアのパスワード
	 * @return 秘密鍵（最初の鍵エントリ）
	 * @throws SJkmsKeystoreUtyException 読めない・鍵が無い場合
	 */
	public static Key readClientKey(String servername, String password) throws SJkmsKeystoreUtyException {
		try {
			char[] pass = password == null ? new char[0] : password.toCharArray();
			KeyStore ks = loadKeyStore(SJkmsConst.DIR_TMP, servername + SJkmsConst.FILE_KEYSTORE, pass);
			// The first key entry is used, so with several key entries the result depends on the
			// store's alias enumeration order.
			String alias = getKeyAlias(ks);
			Key key = ks.getKey(alias, pass);
			// This test also rejects a null result and any non-private key entry.
			if (!(key instanceof PrivateKey)) {
				throw new SJkmsKeystoreUtyException();
			}
			return key;
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			SJkmsLogUtil.getLogger().error(LOG_FUNCTION, LOG_TITLE, "readClientKey", "cannot read client key: " + servername, ex);
			throw new SJkmsKeystoreUtyException(ex);
		}
	}

	/**
	 * アップロードしたキーストアからクライアント証明書（チェーン）を読む。
	 * @param servername サーバ名
	 * @param password キーストアのパスワード
	 * @return 証明書チェーン
	 * @throws SJkmsKeystoreUtyException 読めない・証明書が無い場合
	 */
	public static Certificate[] readClientCert(String servername, String password) throws SJkmsKeystoreUtyException {
		try {
			char[] pass = password == null ? new char[0] : password.toCharArray();
			KeyStore ks = loadKeyStore(SJkmsConst.DIR_TMP, servername + SJkmsConst.FILE_KEYSTORE, pass);
			// The chain is taken for the same first key alias readClientKey picks, so both methods
			// describe one entry when given the same file and password.
			Certificate[] chain = ks.getCertificateChain(getKeyAlias(ks));
			if (chain == null || chain.length == 0) {
				throw new SJkmsKeystoreUtyException();
			}
			return chain;
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			SJkmsLogUtil.getLogger().error(LOG_FUNCTION, LOG_TITLE, "readClientCert", "cannot read client certificate: " + servername, ex);
			throw new SJkmsKeystoreUtyException(ex);
		}
	}

	/**
	 * アップロードしたサーバ証明書（X.509、PEMまたはDER）を読む。
	 * @param servername サーバ名
	 * @return サーバ証明書
	 * @throws SJkmsKeystoreUtyException 読めない場合
	 */
	public static Certificate readServerCert(String servername) throws SJkmsKeystoreUtyException {
		try {
			byte[] data = SJcFileUty.loadBinary(SJkmsConst.DIR_TMP, servername + SJkmsConst.FILE_TRUSTSTORE, 0, -1);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// generateCertificates accepts both PEM and DER input and may find several
			// certificates; only the first is returned below, and an empty result is treated as
			// unreadable.
			Collection<? extends Certificate> certs = cf.generateCertificates(new ByteArrayInputStream(data));
			if (certs.isEmpty()) {
				throw new SJkmsKeystoreUtyException();
			}
			return certs.iterator().next();
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			SJkmsLogUtil.getLogger().error(LOG_FUNCTION, LOG_TITLE, "readServerCert", "cannot read server certificate: " + servername, ex);
			throw new SJkmsKeystoreUtyException(ex);
		}
	}

	/**
	 * クライアントの秘密鍵と証明書を取り込み済みキーストアに保存する（置き換え）。
	 * @param servername サーバ名
	 * @param chain 証明書チェーン
	 * @param key 秘密鍵
	 * @throws SJkmsKeystoreUtyException 保存できない場合
	 */
	public static void updateClientKeyStore(String servername, Certificate[] chain, Key key) throws SJkmsKeystoreUtyException {
		try {
			char[] pass = getStorePassword().toCharArray();
			KeyStore ks = KeyStore.getInstance(STORE_TYPE);
			// Starting from an empty store means the saved file holds only this one entry,
			// replacing whatever was stored before.
			ks.load(null, null);
			// The key is protected with the store password itself, which is what lets
			// getKeyManager unlock it with a single password.
			ks.setKeyEntry(CLIENT_ALIAS, key, pass, chain);
			saveKeyStore(ks, SJkmsConst.DIR_CONF, servername + SJkmsConst.FILE_KEYSTORE, pass);
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			SJkmsLogUtil.getLogger().error(LOG_FUNCTION, LOG_TITLE, "updateClientKeyStore", "cannot save keystore: " + servername, ex);
			throw new SJkmsKeystoreUtyException(ex);
		}
	}

	/**
	 * サーバ証明書を取り込み済みトラストストアに保存する（置き換え）。
	 * @param servername サーバ名
	 * @param cert サーバ証明書
	 * @throws SJkmsKeystoreUtyException 保存できない場合
	 */
	public static void updateServerKeyStore(String servername, Certificate cert) throws SJkmsKeystoreUtyException {
		try {
			char[] pass = getStorePassword().toCharArray();
			KeyStore ts = KeyStore.getInstance(STORE_TYPE);
			ts.load(null, null);
			ts.setCertificateEntry(SERVER_ALIAS, cert);
			saveKeyStore(ts, SJkmsConst.DIR_CONF, servername + SJkmsConst.FILE_TRUSTSTORE, pass);
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			SJkmsLogUtil.getLogger().error(LOG_FUNCTION, LOG_TITLE, "updateServerKeyStore", "cannot save truststore: " + servername, ex);
			throw new SJkmsKeystoreUtyException(ex);
		}
	}

	/**
	 * キーストアの最初の鍵エントリの別名を返す。
	 */
	private static String getKeyAlias(KeyStore ks) throws Exception {
		Enumeration<String> aliases = ks.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (ks.isKeyEntry(alias)) {
				return alias;
			}
		}
		// Thrown without logging; the public callers rethrow this type unchanged.
		throw new SJkmsKeystoreUtyException();
	}

	private static KeyStore loadKeyStore(String dir, String file, char[] pass) throws Exception {
		// The whole file is read into memory and parsed from a byte stream, which is closed in
		// finally even when the password is wrong.
		byte[] data = SJcFileUty.loadBinary(dir, file, 0, -1);
		KeyStore ks = KeyStore.getInstance(STORE_TYPE);
		InputStream in = new ByteArrayInputStream(data);
		try {
			ks.load(in, pass);
		} finally {
			in.close();
		}
		return ks;
	}

	private static void saveKeyStore(KeyStore ks, String dir, String file, char[] pass) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Serializing into memory first means the file is written only after store() succeeds.
		ks.store(out, pass);
		SJcFileUty.saveNewBinary(dir, file, out.toByteArray());
	}
}
