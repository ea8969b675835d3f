package lanvivan.sn2.base.session.inf;

import java.net.InetAddress;

/**
 * A second setter view of the session; its names differ from the internal interface (setPassWord,
 * setIPAddress), so implementing both needs both spellings.
 */
public interface SJbaseUserSessionInterfaceWithSetter extends SJbaseUserSessionInterface
{
	/**
	 * @param str_userName String
	 */
	public void setUserName( String str_userName );
	
	/**
	 * @param str_sessionID String
	 */
	public void setSessionID( String str_sessionID );
	
	/**
	 * @param str_languageType String
	 */
	public void setLanguageType( String str_languageType );
	
	/**
	 * @param str_PassWord String
	 */
	public void setPassWord( String str_PassWord );
	
	/**
	 * @return String
	 */
	public String getPassWord();
	
	/**
	 * @param inPt_address InetAddress
	 */
	public void setIPAddress( InetAddress inPt_address );
	
	/**
	 * @param httpSession httpsession
	 */
	public void setHttpSession( javax.servlet.http.HttpSession httpSession );
	
	/**
	 * @return httpsession
	 */
	public javax.servlet.http.HttpSession getHttpSession();
	
	/**
	 * @param sessionID String
	 */
	public void finishUserSession( String sessionID );
	
	/**
	 * @param serviceName String
	 */
	public void start( String serviceName );
}
