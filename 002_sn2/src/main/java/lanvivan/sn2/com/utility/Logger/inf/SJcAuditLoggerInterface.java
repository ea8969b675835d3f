/*
 * Declares an audit logger's lifecycle: init with a user session, then putLog, login and logout
 * entries, then destroy.
 */
package lanvivan.sn2.com.utility.Logger.inf;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;

public interface SJcAuditLoggerInterface {
	public void init( SJbaseUserSession clsUserSession );
	public void putLog( SJcAuditLogElementContainerInterface clsData );
	public void login( SJcException clsException );
	public void logout( SJcException clsException );
	public void destroy();
}
