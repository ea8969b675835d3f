package lanvivan.sn2.com.utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

public class SJcTRLogUty {

	/**
	 * Level codes sent as the first batch argument.
	 */
	private static final String ERROR = "0";
	private static final String WARN = "1";
	private static final String INFO = "2";
	/**
	 * Sent as the code or module ID when the caller omits it.
	 */
	private static final String DEFAULT_LOG_STR = "-";
	private static final String BAT_FILE = "mp" + File.separator + "pc" + File.separator
			+ "TroubleshootLogOperation.bat";
	private static final String LOG_FUNCTION = "TRLog";
	private static final String LOG_TITLE = "SJcTRLogUty";
	/**
	 * Records start and end of each call, separate from the troubleshoot log the batch writes.
	 */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger("SN_System.log");

	/**
	 * エラーログを出力します。
	 * @param appName
	 * @param trCode
	 * @param msg
	 */
	public static void error(String appName, String trCode, String msg) {
		logCommon(ERROR, appName, trCode, msg);
	}

	/**
	 * エラーログを出力します。
	 * @param appName
	 * @param trCode
	 * @param msg
	 * @param moduleId
	 */
	public static void error(String appName, String trCode, String msg, String moduleId) {
		logCommon(ERROR, appName, trCode, msg, moduleId);
	}

	/**
	 * ワーニングログを出力します。
	 * @param appName
	 * @param trCode
	 * @param msg
	 */
	public static void warn(String appName, String trCode, String msg) {
		logCommon(WARN, appName, trCode, msg);
	}

	/**
	 * ワーニングログを出力します。
	 * @param appName
	 * @param trCode
	 * @param msg
	 * @param moduleId
	 */
	public static void warn(String appName, String trCode, String msg, String moduleId) {
		logCommon(WARN, appName, trCode, msg, moduleId);
	}

	/**
	 * ワーニングログを出力します。
	 * @param appName
	 * @param msg
	 */
	public static void warn(String appName, String msg) {
		warn(appName, DEFAULT_LOG_STR, msg);
	}

	/**
	 * インフォログを出力します。
	 * @param appName
	 * @param trCode
	 * @param msg
	 */
	public static void info(String appName, String trCode, String msg) {
		logCommon(INFO, appName, trCode, msg);
	}

	/**
	 * インフォログを出力します。
	 * @param appName
	 * @param trCode
	 * @param msg
	 * @param moduleId
	 */
	public static void info(String appName, String trCode, String msg, String moduleId) {
		logCommon(INFO, appName, trCode, msg, moduleId);
	}

	/**
	 * インフォログを出力します。
	 * @param appName
	 * @param msg
	 */
	public static void info(String appName, String msg) {
		info(appName, DEFAULT_LOG_STR, msg);
	}

	/**
	 * ログを出力します。
	 * @param logLevel
	 * @param appName
	 * @param trCode
	 * @param msg
	 */
	private static void logCommon(String logLevel, String appName, String trCode, String msg) {
		logCommon(logLevel, appName, trCode, msg, DEFAULT_LOG_STR);
	}

	/**
	 * ログを出力します。
	 * @param logLevel
	 * @param appName
	 * @param trCode
	 * @param msg
	 * @param moduleId
	 */
	private static void logCommon(String logLevel, String appName, String trCode, String msg, String moduleId) {
		final String LOG_SUBTITLE = "logCommon";

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. CODE=" + trCode);

		String snBasePath = SJcEnvUty.getSnBasePath();

		// BAT_FILE has no leading separator, so the base path must end with one.
		String batPath = snBasePath + BAT_FILE;
		ArrayList<String> strcmd = new ArrayList<String>();
				// Each value is a separate process argument. The batch reads them by position:
				// level, app name, code, message, module ID.
				strcmd.add(batPath);
				strcmd.add(logLevel);
				strcmd.add(appName);
				strcmd.add(trCode);
				strcmd.add(msg);
				strcmd.add(moduleId);

		// トラブルシュートログ用バッチを実行する
		executeCommand(strcmd);

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. CODE=" + trCode);

	}

	

	/**
	 * コマンド実行。
	 * @param strcmd
	 */
	private static synchronized void executeCommand(ArrayList<String> strcmd) {
		Process execProc = null;
		final String LOG_SUBTITLE = "executeCommand";

		try {
			// コマンド実行
			ProcessBuilder builder = new ProcessBuilder(strcmd);
			execProc = builder.start();
			execProc.waitFor();

		} catch (Exception ex) {
			// A failure is only logged here and never reaches the caller.
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
		} finally {
			// The pipes are closed and the process destroyed on every path once it has started.
			if (execProc != null) {
				try {
					execProc.getInputStream().close();
				} catch (IOException ioe) {
				}
				try {
					execProc.getOutputStream().close();
				} catch (IOException ioe) {
				}
				try {
					execProc.getErrorStream().close();
				} catch (IOException ioe) {
				}
				execProc.destroy();
			}
		}
	}
}
