package lanvivan.sn2.com.utility;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogger;
import lanvivan.sn2.com.utility.Logger.SJcLogger;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcCustomLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * SJcLogUty.<br>
 * Provides functions to output logs.<br>
 *
 */
public class SJcLogUty {

	/**
	 * Log file path.<br>
	 */
	private static final String LOG_FILE_PATH_DEFAULT= "SN_Log.log";

	/**
	 * Log file path. (client)<br>
	 */
	private static final String LOG_FILE_PATH_CLIENT = "Client.log";

	/**
	 * Log file size.<br>
	 * Set to 10 by default.<br>
	 */
	private static final int SN_LOG_SIZE_DEFAULT = 10;

	/**
	 * Log file size. (custom)<br>
	 * Set to 10 by default.<br>
	 */
	private static final int SN_LOG_SIZE_CUSTOM_DEFAULT = 10;

	/**
	 * Log file size. (client)<br>
	 * Set to 10 by default.<br>
	 */
	private static final int SN_LOG_SIZE_CLIENT_DEFAULT = 10;

	/**
	 * Log generation count.<br>
	 * Up to 12 generations are backed up by default.<br>
	 */
	private static final int SN_LOG_COUNT_DEFAULT = 12;

	/**
	 * Log generation count. (custom)<br>
	 * Up to 12 generations are backed up by default.<br>
	 */
	private static final int SN_LOG_COUNT_CUSTOM_DEFAULT = 12;

	/**
	 * Log generation count. (client)<br>
	 * Up to 12 generations are backed up by default.<br>
	 */
	private static final int SN_LOG_COUNT_CLIENT_DEFAULT = 12;

	/**
	 * The maximum number of log generations.<br>
	 */
	private static final int SLF4J_LOG_COUNT_MAX = 12;

	/**
	 * Function name used when outputting logs.<br>
	 */
	private static final String LOG_FUNCTION = "SJcLogUty";

	/**
	 * Title used when outputting logs.<br>
	 */
	private static final String LOG_TITLE = "SJcLogUty";

	/**
	 * ERROR Log level.<br>
	 */
	public static final int ERROR = 40000;
	/**
	 * WARNING Log level.<br>
	 */
	public static final int WARN = 30000;
	/**
	 * INFORMATION(Default) Log level.<br>
	 */
	public static final int INFO = 20000;
	/**
	 * DEBUG Log level.<br>
	 */
	public static final int DEBUG = 10000;
	/**
	 * TRACE Log level.<br>
	 */
	public static final int TRACE = 5000;

	/**
	 * ERROR Log level.<br>
	 */
	public static final String ERROR_STR = "ERROR";
	/**
	 * WARNING Log level.<br>
	 */
	public static final String WARN_STR = "WARN";
	/**
	 * INFORMATION(Default) Log level.<br>
	 */
	public static final String INFO_STR = "INFO";
	/**
	 * DEBUG Log level.<br>
	 */
	public static final String DEBUG_STR = "DEBUG";
	/**
	 * TRACE Log level.<br>
	 */
	public static final String TRACE_STR = "TRACE";

	/**
	 * SJcLogUty constructor.<br>
	 */
	private SJcLogUty() {
	}

	/**
	 * Create Logger instance
	 *
	 */
	private static synchronized SJcCustomLoggerInterface getLogger(String path, int logSize, int logCount) {
		// A new SJcLogger is built on every call, with no caching, so each public getter and each
		// putlog call creates a fresh instance; the synchronized modifier only serializes this
		// construction.
		SJcCustomLoggerInterface logger = new SJcLogger(path, logSize, logCount);
		return logger;
	}

	/**
	 * Create System Logger instance
	 *
	 */
	public static SJcLoggerInterface getLogger() {
		int logSize = SJcEnvUty.getProperty2int("SN_Log_Size", SN_LOG_SIZE_DEFAULT);
		// Only negative sizes are replaced; a configured size of 0 is passed through to the logger
		// unchanged.
		if (logSize < 0) {
			logSize = SN_LOG_SIZE_DEFAULT;
		}
		// The count property falls back to SLF4J_LOG_COUNT_MAX, not SN_LOG_COUNT_DEFAULT, when
		// unset; both are 12, so the fallback changes if either constant is changed alone.
		int logCount = SJcEnvUty.getProperty2int("SN_Log_Count", SLF4J_LOG_COUNT_MAX);
		// Count is clamped to the range 0..12: for example -1 becomes 12 and 30 becomes 12, while
		// 0 is kept as given.
		if (logCount < 0) {
			logCount = SN_LOG_COUNT_DEFAULT;
		} else if (SN_LOG_COUNT_DEFAULT < logCount) {
			logCount = SN_LOG_COUNT_DEFAULT;
		}

		return getLogger(LOG_FILE_PATH_DEFAULT, logSize, logCount);
	}

	/**
	 * Create Logger instance (with filename)
	 *
	 */
	public static SJcCustomLoggerInterface getLogger(String fileName) {
		// A null or empty file name falls back to the system logger on SN_Log.log with the system
		// size and count settings, not the custom ones.
		if (fileName == null || fileName.length() == 0) {
			// The cast assumes the system logger also implements SJcCustomLoggerInterface;
			// getLogger(String, int, int) always returns an SJcLogger typed that way, so this
			// holds while that factory is used.
			return (SJcCustomLoggerInterface) getLogger();
		}

		int logSize = SJcEnvUty.getProperty2int("SN_Log_Size_Custom", SN_LOG_SIZE_CUSTOM_DEFAULT);
		if (logSize < 0) {
			logSize = SN_LOG_SIZE_CUSTOM_DEFAULT;
		}
		// Same clamping as the system logger: an unset, negative or over-12 count ends up as 12.
		int logCount = SJcEnvUty.getProperty2int("SN_Log_Count_Custom", SLF4J_LOG_COUNT_MAX);
		if (logCount < 0) {
			logCount = SN_LOG_COUNT_CUSTOM_DEFAULT;
		} else if (SN_LOG_COUNT_CUSTOM_DEFAULT < logCount) {
			logCount = SN_LOG_COUNT_CUSTOM_DEFAULT;
		}

		return getLogger(fileName, logSize, logCount);
	}

	/**
	 * Create Client Logger instance
	 *
	 */
	public static SJcCustomLoggerInterface getClientLogger() {
		int logSize = SJcEnvUty.getProperty2int("SN_Log_Size_Client", SN_LOG_SIZE_CLIENT_DEFAULT);
		if (logSize < 0) {
			logSize = SN_LOG_SIZE_CLIENT_DEFAULT;
		}
		// Client settings are read from their own properties, so client size and count can differ
		// from the system log while obeying the same 12-generation cap.
		int logCount = SJcEnvUty.getProperty2int("SN_Log_Count_Client", SLF4J_LOG_COUNT_MAX);
		if (logCount < 0) {
			logCount = SN_LOG_COUNT_CLIENT_DEFAULT;
		} else if (SN_LOG_COUNT_CLIENT_DEFAULT < logCount) {
			logCount = SN_LOG_COUNT_CLIENT_DEFAULT;
		}

		return getLogger(LOG_FILE_PATH_CLIENT, logSize, logCount);
	}

	/**
	 * get Audit Logger object.<br>
	 *
	 */
	public static SJcAuditLoggerInterface getAuditLogger() {
		return getAuditLoggerObj(null);
	}

	/**
	 * get Audit Logger object.<br>
	 *
	 */
	public static SJcAuditLoggerInterface getAuditLogger(SJbaseUserSessionInterfaceInternal us) {
		return getAuditLoggerObj(us);
	}

	/**
	 * get Audit Logger object.<br>
	 *
	 */
	private static SJcAuditLoggerInterface getAuditLoggerObj(SJbaseUserSessionInterfaceInternal us) {
		final String LOG_SUBTITLE ="getAuditLoggerObj";
		SJcAuditLoggerInterface obj = null;

		// Concatenating us into the message calls its toString, or prints "null" for the
		// no-session overload.
		getLogger().trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. -us:" + us);

		// An unset property, a missing class or a class not implementing SJcAuditLoggerInterface
		// all fall back to SJcAuditLogger, so callers always receive a logger from this method.
		String loggerClass = SJcEnvUty.getProperty("SN_Base_AuditLoggerClass");
		if (loggerClass == null) {
			getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not Set AuditLoggerClassPath.");
			obj = new SJcAuditLogger();
		} else {
			try {
				// Other failures from Class.forName or SJcInstanceCreateUty.newInstance are not
				// caught here and propagate to the caller.
				Class<?> cla = Class.forName(loggerClass);
				obj = (SJcAuditLoggerInterface)SJcInstanceCreateUty.newInstance(cla);
			} catch (ClassNotFoundException cnfe) {
				getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not Find AuditLoggerClass. ex:", cnfe);
				obj = new SJcAuditLogger();
			} catch (ClassCastException cce) {
				getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Invalid AuditLoggerClass. ex:", cce);
				obj = new SJcAuditLogger();
			}
		}

		// init is skipped without a session; the cast to SJbaseUserSession requires the passed
		// session to be that concrete class, otherwise a ClassCastException is thrown.
		if (null != us) {
			obj.init((SJbaseUserSession)us);
		}

		getLogger().trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. -return:" + obj);

		return obj;
	}

	/**
	 * Output Log.<br>
	 *
	 * @param function - Call Function name.
	 * @param title    - Call Title.
	 * @param subtitle - Call SubTitle.
	 * @param detail   - Log Detail/Message.
	 * @param level    - Log Level.
	 */
	public static void putlog(String function, String title, String subtitle, String detail, int level) {
		// Each call builds a new logger through getLogger, so log size and count properties are
		// re-read on every message.
		SJcLoggerInterface logger = getLogger();
		logger.putLog(function, title, subtitle, detail, level);
	}

	/**
	 * Output Log.<br>
	 *
	 * @param function - Call Function name.
	 * @param title    - Call Title.
	 * @param subtitle - Call SubTitle.
	 * @param detail   - Log Detail/Message.
	 * @param e        - Exception.
	 * @param level    - Log Level.
	 */
	public static void putlog(String function, String title, String subtitle, String detail, Throwable e, int level) {
		SJcLoggerInterface logger = getLogger();
		logger.putLog(function, title, subtitle, detail, e, level);
	}

	/**
	 * Output Log. (TRACE Level)<br>
	 *
	 * @param function - Call Function name.
	 * @param title    - Call Title.
	 * @param subtitle - Call SubTitle.
	 * @param detail   - Log Detail/Message.
	 */
	public static void trace(String function, String title, String subtitle, String detail) {
		putlog(function, title, subtitle, detail, TRACE);
	}

	/**
	 * Output Log. (TRACE Level)<br>
	 *
	 * @param function - Call Function name.
	 * @param title    - Call Title.
	 * @param subtitle - Call SubTitle.
	 * @param detail   - Log Detail/Message.
	 * @param ex       - Exception.
	 */
	public static void trace(String function, String title, String subtitle, String detail, Throwable ex) {
		putlog(function, title, subtitle, detail, ex, TRACE);
	}

	/**
	 * Output Log. (DEBUG Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 */
	public static void debug(String function, String title, String subtitle, String detail) {
		putlog(function, title, subtitle, detail, DEBUG);
	}

	/**
	 * Output Log. (DEBUG Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 * @param ex		- Exception.
	 */
	public static void debug(String function, String title, String subtitle, String detail, Throwable ex) {
		putlog(function, title, subtitle, detail, ex, DEBUG);
	}

	/**
	 * Output Log. (INFORMATION Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 */
	public static void info(String function, String title, String subtitle, String detail) {
		putlog(function, title, subtitle, detail, INFO);
	}

	/**
	 * Output Log. (INFORMATION Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 * @param ex		- Exception.
	 */
	public static void info(String function, String title, String subtitle, String detail, Throwable ex) {
		putlog(function, title, subtitle, detail, ex, INFO);
	}

	/**
	 * Output Log. (WARNING Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 */
	public static void warn(String function, String title, String subtitle, String detail) {
		putlog(function, title, subtitle, detail, WARN);
	}

	/**
	 * Output Log. (WARNING Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 * @param ex		- Exception.
	 */
	public static void warn(String function, String title, String subtitle, String detail, Throwable ex) {
		putlog(function, title, subtitle, detail, ex, WARN);
	}

	/**
	 * Output Log. (ERROR Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 */
	public static void error(String function, String title, String subtitle, String detail) {
		putlog(function, title, subtitle, detail, ERROR);
	}

	/**
	 * Output Log. (ERROR Level)<br>
	 *
	 * @param function	- Call Function name.
	 * @param title		- Call Title.
	 * @param subtitle	- Call SubTitle.
	 * @param detail	- Log Detail/Message.
	 * @param ex		- Exception.
	 */
	public static void error(String function, String title, String subtitle, String detail, Throwable ex) {
		putlog(function, title, subtitle, detail, ex, ERROR);
	}

	/**
	 * Log process start.<br>
	 * Does nothing.<br>
	 */
	public static void startLogTask() {
	}

	/**
	 * Log process end.<br>
	 * Does nothing.<br>
	 */
	public static void finishLogTask() {
	}

	/**
	 * Get the INT log level.<br>
	 * Always returns the INFORMATION level.
	 * @param level - log level representation (not used)
	 * @return Integer for log level
	 */
	public static int getLevel_int(String level) {
		// The argument is ignored; every level string, including null, maps to INFO (20000).
		int result = INFO;

		return result;
	}
}
