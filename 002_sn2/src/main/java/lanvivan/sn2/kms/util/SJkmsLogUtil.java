/*
 * Keeps one shared logger for the KMS log file, created lazily on the first getLogger call and
 * guarded by the class lock so concurrent first calls create only one.
 */
package lanvivan.sn2.kms.util;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.common.SJkmsConst;

/**
 * KMS機能のロガー（ログファイル SJkmsConst.LOG_FILE）を返す。
 * 呼び出しが多い（TTLVの項目ごと）ため、最初に作成したロガーを使い回す。
 */
public class SJkmsLogUtil {

	/** ロガー */
	private static SJcLoggerInterface logger = null;

	private SJkmsLogUtil() {
	}

	/**
	 * KMS機能のロガーを返す。
	 * @return ロガー
	 */
	public static synchronized SJcLoggerInterface getLogger() {
		if (logger == null) {
			logger = SJcLogUty.getLogger(SJkmsConst.LOG_FILE);
		}
		return logger;
	}
}
