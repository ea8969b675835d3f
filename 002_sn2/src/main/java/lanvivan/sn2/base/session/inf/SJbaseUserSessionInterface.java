/*
 * Declares what a user session offers to application code. It can post request data objects, with
 * or without a context name. It exposes identity and connection details, logging, and role,
 * guidance and message information, and it stores per-user properties by key. Sessions hand out
 * user controllers, either a default one or one chosen by class name, and are ended with logout or
 * logoutForRegularBackup. The audit logger can be read and also replaced through this type, so
 * callers may swap it after the session exists.
 */
package lanvivan.sn2.base.session.inf;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;

/*
 *
 * 機能:ユーザセッションを処理するアプリを作成する場合は
 * 　　　このインターフェースを利用して作成すること
 *
 */
public interface SJbaseUserSessionInterface
{

	public lanvivan.sn2.controller.com.data.SJctrRequestDataObject post( lanvivan.sn2.controller.com.data.SJctrRequestDataObject dataObject ) 
	 throws Exception;
	/**
	 * Overload of post that also takes a context name along with the data object; like the
	 * single-argument form, it throws Exception to the caller.
	 */
	public lanvivan.sn2.controller.com.data.SJctrRequestDataObject post( String contextname, lanvivan.sn2.controller.com.data.SJctrRequestDataObject dataObject )
	 throws Exception;	
	public void alive();
	public lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface getLogger();
	public void putLog4Client( String message, int int_logLevel );	
	public java.lang.String[] getGroupID();
	public java.lang.String getUserName();
	public java.lang.String getSessionID();
	public java.lang.String getLanguageType();	
	public lanvivan.sn2.com.utility.account.SJcRoleResourceContainer getRoleResourceInfo();
	public java.net.InetAddress getAddress();
	public lanvivan.sn2.controller.com.data.SJctrRequestDataObject getStartInfo4Client()
	 throws lanvivan.sn2.com.SJcException;
	/**
	 * Properties come in two forms: any Serializable value, or a plain String through the Text
	 * accessors. resetUserProperty reports its result as a boolean.
	 */
	public java.io.Serializable getUserProperty( java.lang.String str_key );	
	public String getUserPropertyText( java.lang.String str_key );
	public void setUserProperty( java.lang.String str_key, java.io.Serializable serial_item );	
	public void setUserPropertyText( java.lang.String str_key, java.lang.String str_item );
	public lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface getGuidanceInfo();
	public lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface getMessageInfo();
	public long getLoginTime();
	public SJbaseUserCtrInterface getUserController();
	public SJbaseUserCtrInterface getUserController( String className );
	public String getLoginType();
	public void logout();
	public void logoutForRegularBackup();
	public String getUserID();
	public HashMap< String,Object > getAuthObject();
	public lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface getAuditLogger();
	public void setAuditLogger( SJcAuditLoggerInterface auditLogger );
	public java.lang.Integer getSessionIdentificationID();
	public boolean resetUserProperty( java.lang.String str_key );
}
