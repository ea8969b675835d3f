/*
 * Turns an element container into an audit record. putLog stamps the current time and glSessionId
 * on the container, works out a printer class from the container's simple class name, creates that
 * printer by reflection and hands the container over. The plain SJcAuditLogElemCon uses the class
 * named by SN_Base_AuditLogPrinterClass. Any other name swaps ElemCon for Printer and is prefixed
 * with the SN_AuditLogPrintPackagePath package. A printer class that cannot be found or has the
 * wrong type is replaced by SJcAuditLogPrinter. Any other Exception, or an UnsatisfiedLinkError,
 * is logged rather than passed to the caller. The session hooks do nothing here.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.Calendar;
import java.util.Date;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogPrinterInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJcAuditLogger implements SJcAuditLoggerInterface {
	protected SJcLoggerInterface logger;
	/**
	 * Stamped on every record by putLog; this class never assigns it, so it stays null unless a
	 * subclass sets it.
	 */
	protected String glSessionId = null;
	
	// 定義
	private final String LOG_FUNCTION = "SJcAuditLogger";
	private final String LOG_TITLE = getClass().getSimpleName();
	private final String DEFAULT_ELEMENT_CONTAINER = "SJcAuditLogElemCon";
	private final String STR_DELIMITER = ".";
	/**
	 * コンストラクタ
	 */
	public SJcAuditLogger(){
		logger = SJcLogUty.getLogger();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#init(lanvivan.sn2.base.session.SJbaseUserSession)
	 */
	public void init(SJbaseUserSession us) {
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#putLog(lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface)
	 */
	public void putLog(SJcAuditLogElementContainerInterface ec) {
		final String LOG_SUBTITLE = "putLog";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. " + "-ec:" + ec);
		try {
			// メッセージ生成準備
			Calendar cal = Calendar.getInstance();
			Date currentDate = cal.getTime();
			ec.setDateTime(currentDate);
			ec.setSessionID(glSessionId);
		
			SJcAuditLogPrinterInterface obj = null;
			Class<?> cla = null;

			String eleClassName = ec.getClass().getSimpleName();
			String priClassName = getPrinterClassName(eleClassName);
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, " - printerClassName:" + priClassName);
			
			try {
				cla = Class.forName(priClassName);
				// Needs a public no-argument constructor; instantiation failures are not caught
				// here and fall through to the outer catch, so no record is printed.
				obj = (SJcAuditLogPrinterInterface)cla.newInstance();
			} catch (ClassNotFoundException cnfe) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not Find AuditLogPrinterClass. ex:", cnfe);
				obj = new SJcAuditLogPrinter();
			} catch (ClassCastException cce) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Invalid AuditLogPrinterClass. ex:", cce);
				obj = new SJcAuditLogPrinter();
			}
			obj.putLog(ec);
		} catch (Exception e) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception. ", e);
		} catch (UnsatisfiedLinkError e) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception. ", e);
		} finally {
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		}
	}
	
	private String getPrinterClassName(String eleContainer) {
		final String LOG_SUBTITLE = "getPrinterClassName";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - eleContainer:" + eleContainer);
		String printerClassName;
		if (eleContainer.equals(DEFAULT_ELEMENT_CONTAINER)) {
			printerClassName = SJcEnvUty.getProperty("SN_Base_AuditLogPrinterClass", "");
		} else {
			// Example: SJcAuditLogSubApplyElemCon becomes SJcAuditLogSubApplyPrinter, and with
			// package path x.y the result is x.y.SJcAuditLogSubApplyPrinter.
			String pinterClassName = eleContainer.replace("ElemCon", "Printer");
			String printerClassPath = SJcEnvUty.getProperty("SN_AuditLogPrintPackagePath", "");
			// Adds the dot only when it is missing, so both x.y and x.y. give the same class name.
			if (!printerClassPath.endsWith(STR_DELIMITER)) printerClassPath += STR_DELIMITER;
			printerClassName = printerClassPath + pinterClassName;
		}
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + printerClassName);
		return printerClassName;
	}
		
	

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#login(lanvivan.sn2.com.SJcException)
	 */
	public void login(SJcException ex) {

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#logout(lanvivan.sn2.com.SJcException)
	 */
	public void logout(SJcException ex) {

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#destroy()
	 */
	public void destroy() {

	}
}
