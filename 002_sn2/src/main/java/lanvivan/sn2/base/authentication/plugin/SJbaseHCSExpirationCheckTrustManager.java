/*
 * Wraps another X509TrustManager and adds a validity-date check on every certificate in the chain
 * before passing the chain to the wrapped manager. If any certificate is outside its
 * notBefore/notAfter range, the exception is raised before the delegate's own path validation
 * runs. getAcceptedIssuers is passed straight through. SJbaseHCSHttpsManager uses this class to
 * wrap the first trust manager it builds from its keystore.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.X509TrustManager;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * KeyStore(truestore)の証明書有効期限チェック<br>
 *
 */
public class SJbaseHCSExpirationCheckTrustManager implements X509TrustManager {

	// ログ設定
	private static final String LOG_FUNCTION = "HCS";
	/**
	 * The log title is taken from SJbaseHCSHttpsManager, so entries from this class appear under
	 * that title in SN_HCS.log.
	 */
	private static final String LOG_TITLE = SJbaseHCSHttpsManager.class.getSimpleName();
	private static final SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

	// X509TrustManager(コンストラクタで設定)
	private X509TrustManager trustManager;

	/**
	 * コンストラクタ <br>
	 * @param trustManager TrustManager
	 */
	public SJbaseHCSExpirationCheckTrustManager(X509TrustManager trustManager) {
		this.trustManager = trustManager;
	}

	/**
	 * Client証明書チェック <br>
	 * @param chain 証明書チェーン
	 * @param authType 暗号化アルゴリズム
	 * @throws CertificateException
	 * @throws IllegalArgumentException
	 */
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException, IllegalArgumentException {
		final String LOG_SUBTITLE = "checkClientTrusted";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 証明書の有効期限をチェックします。
		checkExpiration(chain);
		// This line is reached only when every certificate is currently within its validity dates;
		// the delegate then checks trust and the chain path.
		trustManager.checkClientTrusted(chain, authType);

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Server証明書チェック <br>
	 * @param chain 証明書チェーン
	 * @param authType 暗号化アルゴリズム
	 * @throws CertificateException
	 * @throws IllegalArgumentException
	 */
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException, IllegalArgumentException {
		final String LOG_SUBTITLE = "checkServerTrusted";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 証明書の有効期限をチェックします。
		checkExpiration(chain);
		// Same order as the client case: the date check runs first, then the delegate decides
		// whether the server chain is trusted.
		trustManager.checkServerTrusted(chain, authType);

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * 受け入れ発行者取得 <br>
	 *
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return trustManager.getAcceptedIssuers();
	}

	/**
	 * 証明書の有効期限をチェックします。 <br>
	 *
	 * @param chain 証明書チェーン
	 * @throws CertificateExpiredException 有効期限切れの場合
	 * @throws CertificateNotYetValidException 有効期限日前の場合
	 */
	private void checkExpiration(X509Certificate[] chain)
			throws CertificateExpiredException, CertificateNotYetValidException{
		final String LOG_SUBTITLE = "checkExpiration";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// One timestamp is taken for the whole chain, so every certificate is judged against the
		// same instant.
		Date currentDate = new Date();
		// The chain is checked in array order, and the first certificate that fails ends the loop
		// with its exception.
		for (X509Certificate cert : chain) {
			try {
				// 現在日付で証明書の有効期限チェック
				cert.checkValidity(currentDate);
			} catch (CertificateExpiredException ceex) {
				// 有効期限超過
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"DN:" + cert.getSubjectDN().getName() +
						" NotAfter:" + cert.getNotAfter() + " currentDate:" + currentDate);
				// The original exception is rethrown so callers see the specific expired subtype
				// of CertificateException.
				throw ceex;
			} catch (CertificateNotYetValidException cnyvex) {
				// 有効期限日前
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"DN:" + cert.getSubjectDN().getName() +
						" NotBefore:" + cert.getNotBefore() + " currentDate:" + currentDate);
				// Rethrown unchanged, so the not-yet-valid case stays distinguishable from the
				// expired case.
				throw cnyvex;
			}
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
}
