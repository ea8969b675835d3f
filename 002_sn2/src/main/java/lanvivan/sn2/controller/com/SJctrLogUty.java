/*
 * Sends controller logging to one shared logger obtained from SJcLogUty, in two ways. The static
 * methods tag every entry with the function "ctr" and pick the level by method name. Instances
 * instead carry their own function tag, title and logger, which default to "ctr", an empty title
 * and the shared logger, and they pass a numeric level through putLog.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * ログ出力を扱うユーティリティ
 */
public class SJctrLogUty {

	 /**
	  * Fetched once, when the class initializes; all static methods and every new instance's
	  * default logger share this one object.
	  */
	 private static final SJcLoggerInterface systemLogger = SJcLogUty.getLogger();
	 public static final String LOG_FUNC = "ctr";

	/**
	 * These codes are the level argument that putLog receives: higher is more severe, in steps of
	 * 10000, except that TRACE sits at 5000.
	 */
	public static final int ERROR  =  40000;
	public static final int WARN   =  30000;
	public static final int INFO   =  20000;
	public static final int DEBUG  =  10000;
	public static final int TRACE  =   5000;

	public static void trace(String title, String subtitle, String detail) { systemLogger.trace(LOG_FUNC, title, subtitle, detail); }
	public static void trace(String title, String subtitle, String detail, Throwable ex) { systemLogger.trace(LOG_FUNC, title, subtitle, detail, ex); }
	public static void debug(String title, String subtitle, String detail) { systemLogger.debug(LOG_FUNC, title, subtitle, detail); }
	public static void debug(String title, String subtitle, String detail, Throwable ex) { systemLogger.debug(LOG_FUNC, title, subtitle, detail, ex); }
	public static void info(String title, String subtitle, String detail) { systemLogger.info(LOG_FUNC, title, subtitle, detail); }
	public static void info(String title, String subtitle, String detail, Throwable ex) { systemLogger.info(LOG_FUNC, title, subtitle, detail, ex); }
	public static void warn(String title, String subtitle, String detail) { systemLogger.warn(LOG_FUNC, title, subtitle, detail); }
	public static void warn(String title, String subtitle, String detail, Throwable ex) { systemLogger.warn(LOG_FUNC, title, subtitle, detail, ex); }
	public static void error(String title, String subtitle, String detail) { systemLogger.error(LOG_FUNC, title, subtitle, detail); }
	public static void error(String title, String subtitle, String detail, Throwable ex) { systemLogger.error(LOG_FUNC, title, subtitle, detail, ex); }

//	 インスタンス変数
	private String func = LOG_FUNC;
	private String title = "";
	/**
	 * setLogger replaces only this instance's target; the static methods keep writing to
	 * systemLogger.
	 */
	private SJcLoggerInterface logger = systemLogger;


	public String getFunc() {
		return func;
	}
	public void setFunc(String func) {
		this.func = func;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setLogger(SJcLoggerInterface logger) {
		this.logger = logger;
	}

	public void putlog(String subtitle, String detail) {

		// Without a level, entries go out at INFO, that is 20000.
		putlog(subtitle, detail, INFO);
	}

	public void putlog(String subtitle, String detail, int level) {

		logger.putLog(func, title, subtitle, detail, level);
	}

	public void putlog(String subtitle, String detail, Throwable e, int level) {

		// A null throwable falls back to the overload without one, so the logger's exception
		// variant never receives null.
		if (e != null) logger.putLog(func, title, subtitle, detail, e, level);
		else putlog(subtitle, detail, level);
	}

}
