/*
 * Declares the contract for one audit log record: session ID, timestamp, function and operation
 * names, operation parameter and result, an error message, task name and a string-to-string map of
 * extra details. Each field has a paired setter and getter. The printer and logger interfaces in
 * this package take records of this type as input.
 */
package lanvivan.sn2.com.utility.Logger.inf;

import java.util.Date;
import java.util.HashMap;

import lanvivan.sn2.com.SJcMessage;

public interface SJcAuditLogElementContainerInterface {
	public void setSessionID( String szSessionID );
	public String getSessionID();
	public void setDateTime( Date stTime );
	public Date getDateTime();
	public void setFunctionName( String szFunctionName );
	public String getFunctionName();
	public void setOperationName( String szOperationName );
	public String getOperationName();
	public void setOperationParameter( String szOperationParameter );
	public String getOperationParameter();
	public void setOperationResult( String szOperationResult );
	public String getOperationResult();
	public void setOperationErrorCode( SJcMessage szOperationErrorCode );
	public SJcMessage getOperationErrorCode();
	public void setAdditionalInfo( HashMap<String,String> mpData );
	public HashMap<String,String> getAdditionalInfo();
	public void setTaskName( String szTaskName );
	public String getTaskName();
}
