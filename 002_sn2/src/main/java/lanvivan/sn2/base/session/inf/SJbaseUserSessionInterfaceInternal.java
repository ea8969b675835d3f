package lanvivan.sn2.base.session.inf;

import java.util.HashMap;

/*
 *
 * 機能:セッション情報の中身を操作するためのインターフェース
 */
public interface SJbaseUserSessionInterfaceInternal extends SJbaseUserSessionInterface
{
	/**
	 * 
	 * @throws lanvivan.sn2.com.SJcException 例外
	 */
	public void initialize()
	 throws lanvivan.sn2.com.SJcException;
	/**
	 * 
	 * @throws lanvivan.sn2.com.SJcException 例外
	 */
	public void initializeForRegularBackup()
		 throws lanvivan.sn2.com.SJcException;
	/**
	 * 
	 * @param str_userName 文字列
	 */
	public void setUserName( java.lang.String str_userName );
	/**
	 * 
	 * @param inPt_address IPアドレス
	 */
	public void setAddress( java.net.InetAddress inPt_address );
	/**
	 * 
	 * @param str_sessionID String
	 */
	public void setSessionID( java.lang.String str_sessionID );
	/**
	 * 
	 * @param st_groupID 文字列配列
	 */
	public void setGroupID( java.lang.String[] st_groupID );
	/**
	 * 
	 * @param str_languageType String
	 */
	public void setLanguageType( java.lang.String str_languageType );
	/**
	 * 
	 * @param pw パスワード
	 */
	public void setPassword( java.lang.String pw );
	/**
	 * 
	 * @return パスワード
	 */
	public String getPassword();
	/**
	 * 
	 * @param httpSession HTTPセッション
	 */
	public void setHttpSession( javax.servlet.http.HttpSession httpSession );
	/**
	 * 
	 * @return HTTPセッション
	 */
	public javax.servlet.http.HttpSession getHttpSession();
	/**
	 * 
	 * @param lo_loginTime ログイン時間
	 */
	public void setLoginTime( long lo_loginTime );
	/**
	 * 
	 * @param lo_logoutTime ログアウト時間
	 */
	public void setLogoutTime( long lo_logoutTime );
	/**
	 * 
	 * @param lo_lastAccessTime 最終接続時間
	 */
	public void setLastAccessTime( long lo_lastAccessTime );
	/**
	 * 
	 * @return 最終接続時間
	 */
	public long getLastAccessTime();
	/**
	 * 
	 * @param sj_roleResourceInfo ロールリソースインフォ
	 */
	public void setRoleResourceInfo( lanvivan.sn2.com.utility.account.SJcRoleResourceContainer sj_roleResourceInfo );
	/**
	 * @param str_authSystemName String
	 */
	public void setAuthSystemName( java.lang.String str_authSystemName );
	/**
	 * @param uniqID String
	 */
	public void setUserUniqID( java.lang.String uniqID );
	/**
	 * @return String
	 */
	public String getUserUniqID();
	/**
	 * @param dataObject dataObject
	 */
	public void setRequestDataObject( lanvivan.sn2.controller.com.data.SJctrRequestDataObject dataObject );
	/**
	 * @throws lanvivan.sn2.com.SJcException 例外
	 */
	public void finish()
	 throws lanvivan.sn2.com.SJcException;
	/**
	 * @throws lanvivan.sn2.com.SJcException 例外
	 */
	public void finishForRegularBackup()
	 throws lanvivan.sn2.com.SJcException;
	/**
	 * @param loginType logintype
	 */
	public void setLoginType( String loginType );
	
	/**
	 * Setters below are only for code that builds or restores a session; application code should
	 * use the read-only parent interface.
	 */
	public void setUserID( String uid );
	public void setAuthObject( HashMap< String,Object > dict );
	
	/**
	 * Takes an int but the getter returns Integer, so a session that was never given an ID can
	 * report null.
	 */
	public void setSessionIdentificationID( int identificationID );
	/**
	 * Narrows the parent return type to Integer explicitly so both views of the session agree.
	 */
	@Override
	public Integer getSessionIdentificationID();
}
