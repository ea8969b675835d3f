/*
 * Keeps the KMS settings as an encrypted Properties file and converts product IDs. Saving
 * serialises the properties, encrypts the bytes with SJcSecureUty and writes the file; loading
 * reads, decrypts and parses it; clearing deletes it. Because the three file methods are static
 * synchronized, they do not interleave within one JVM. convertProductID is the normal form used
 * whenever a product ID is sent to the KMS.
 */
package lanvivan.sn2.kms.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Properties;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.exception.SJkmsConfigUtyComException;

/**
 * KMS設定（プロパティ）の読込・保存・削除と、プロダクトIDの変換。<br>
 * 設定は設定ディレクトリ（SJkmsConst.DIR_CONF、データディレクトリからの相対パス）の
 * SJkmsConst.FILE_CONF_ENC に、サーバの鍵で暗号化して保存する（平文のファイルは作らない）。
 */
public class SJkmsConfigUtyCom {

	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsConfigUtyCom";

	/**
	 * The class has only static methods and cannot be instantiated.
	 */
	private SJkmsConfigUtyCom() {
	}

	/**
	 * KMS設定を読み込む。
	 * @return 設定（未設定の場合はnull）
	 * @throws SJkmsConfigUtyComException 読込・復号に失敗した場合
	 */
	public static synchronized Properties loadProperties() throws SJkmsConfigUtyComException {
		String LOG_SUBTITLE = "loadProperties";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		// A missing file means the KMS is not configured, and null is returned instead of an
		// exception.
		if (!SJcFileUty.exists(SJkmsConst.DIR_CONF + SJkmsConst.FILE_CONF_ENC)) {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "not configured");
			return null;
		}
		try {
			byte[] enc = SJcFileUty.loadBinary(SJkmsConst.DIR_CONF, SJkmsConst.FILE_CONF_ENC, 0, -1);
			Properties properties = new Properties();
			// A read, decryption or parse failure is logged and wrapped in
			// SJkmsConfigUtyComException.
			properties.load(new ByteArrayInputStream(SJcSecureUty.decryptByte(enc)));
			return properties;
		} catch (Exception ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot read KMS configuration", ex);
			throw new SJkmsConfigUtyComException(ex);
		}
	}

	/**
	 * KMS設定を保存する（置き換え）。
	 * @param properties 設定
	 * @throws SJkmsConfigUtyComException 保存・暗号化に失敗した場合
	 */
	public static synchronized void saveProperties(Properties properties) throws SJkmsConfigUtyComException {
		String LOG_SUBTITLE = "saveProperties";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		// A null argument is rejected before the existing file is touched.
		if (properties == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsConfigUtyComException();
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The properties are written with no comment header.
			properties.store(out, null);
			SJcFileUty.saveNewBinary(SJkmsConst.DIR_CONF, SJkmsConst.FILE_CONF_ENC, SJcSecureUty.encryptByte(out.toByteArray()));
		} catch (Exception ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot save KMS configuration", ex);
			throw new SJkmsConfigUtyComException(ex);
		}
	}

	/**
	 * KMS設定を削除する（KMS機能を無効にする）。
	 */
	public static synchronized void clearProperties() {
		String LOG_SUBTITLE = "clearProperties";
		// When no file exists, the call only logs.
		if (SJcFileUty.exists(SJkmsConst.DIR_CONF + SJkmsConst.FILE_CONF_ENC)) {
			SJcFileUty.deleteFile(SJkmsConst.DIR_CONF, SJkmsConst.FILE_CONF_ENC);
		}
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cleared");
	}

	/**
	 * プロダクトID（装置のシリアル番号）を、KMSに登録する形（前後の空白を除き英大文字）にする。
	 * @param productID プロダクトID
	 * @return 変換したプロダクトID
	 * @throws SJkmsConfigUtyComException プロダクトIDが空の場合
	 */
	public static String convertProductID(String productID) throws SJkmsConfigUtyComException {
		// Null, empty and whitespace-only IDs are rejected.
		if (productID == null || productID.trim().length() == 0) {
			throw new SJkmsConfigUtyComException();
		}
		// Locale.ENGLISH keeps upper-casing independent of the default locale, so " ab12 " always
		// becomes "AB12".
		return productID.trim().toUpperCase(Locale.ENGLISH);
	}
}
