/*
 * Implements the audit logger interface without producing audit records: each method writes only a
 * Start and an End trace line, showing its argument where it has one, and returns. It keeps no
 * session or other state. Callers can therefore make the same calls as on SJcAuditLogger while
 * nothing is stamped or printed.
 */
package lanvivan.sn2.com.utility.Logger;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJcAuditLoggerNOP implements SJcAuditLoggerInterface {
	private SJcLoggerInterface logger = null;
	private final String LOG_FUNCTION = "SJcAuditLoggerNOP";
	private final String LOG_TITLE =  getClass().getSimpleName();
	
	
	/**
	 * コンストラクタ
	 */
	public SJcAuditLoggerNOP() {
		logger = SJcLogUty.getLogger();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#init(lanvivan.sn2.base.session.SJbaseUserSession)
	 */
	public void init(SJbaseUserSession us){
		final String LOG_SUBTITLE = "init";
		logger.trace(LOG_FUNCTION, LOG_TITLE, "init", "Start. - us:" + us);
		logger.trace(LOG_FUNCTION, LOG_TITLE, "init", "End.");
		return;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#putLog(lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface)
	 */
	public void putLog(SJcAuditLogElementContainerInterface ec) {
		final String LOG_SUBTITLE = "putLog";
		// The container is used only for its string form in the trace; no date or session ID is
		// stamped on it, and no printer is looked up.
		logger.trace(LOG_FUNCTION, LOG_TITLE, "putLog", "Start. - ec:" + ec);
		logger.trace(LOG_FUNCTION, LOG_TITLE, "putLog", "End.");
		return;
	}



	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#login(lanvivan.sn2.com.SJcException)
	 */
	public void login(SJcException ex) {
		final String LOG_SUBTITLE = "login";
		// Success and failure are treated alike here; ex appears only in the trace.
		logger.trace(LOG_FUNCTION, LOG_TITLE, "login", "Start. - ex:" + ex);
		logger.trace(LOG_FUNCTION, LOG_TITLE, "login", "End.");
		return;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#logout(lanvivan.sn2.com.SJcException)
	 */
	public void logout(SJcException ex) {
		final String LOG_SUBTITLE = "logout";
		logger.trace(LOG_FUNCTION, LOG_TITLE, "logout", "Start. - ex:" + ex);
		logger.trace(LOG_FUNCTION, LOG_TITLE, "logout", "End.");
		return;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface#destroy()
	 */
	public void destroy() {
		final String LOG_SUBTITLE = "destroy";
		// This logger holds nothing to release, so destroy has nothing to undo.
		logger.trace(LOG_FUNCTION, LOG_TITLE, "destroy", "Start. ");
		logger.trace(LOG_FUNCTION, LOG_TITLE, "destroy", "End. ");
		return;
	}
}
