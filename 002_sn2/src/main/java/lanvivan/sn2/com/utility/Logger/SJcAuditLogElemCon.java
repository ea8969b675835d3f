/*
 * Holds the fields of one audit log entry: session ID, timestamp, function and operation names,
 * parameter, result, error message object, extra key-value info, and task name. Every accessor is
 * a plain get or set with no validation, and each field stays null until it is set. Setters keep
 * the caller's Date and HashMap references, so later changes by the caller show up here.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.Date;
import java.util.HashMap;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;

public class SJcAuditLogElemCon implements SJcAuditLogElementContainerInterface {
	/**
	 * The result constants form two groups: outcome severity (these four) and decision outcomes
	 * (the next three).
	 */
	public final static String RESULT_SUCCESS = "Success";
	public final static String RESULT_WARNING = "Warning";
	public final static String RESULT_ERROR = "Error";
	public final static String RESULT_INFORMATION = "Information";

	/**
	 * setOperationResult accepts any string, so nothing here enforces that one of these constants
	 * is used.
	 */
	public final static String RESULT_ACCEPT = "Accept";
	public final static String RESULT_REJECT = "Reject";
	public final static String RESULT_ACCESSREJECT = "AccessReject";

	private String sessionid;
	private Date dateTime;
	private String functionName;
	private String operationName;
	private String operationParameter;
	private String operationResult;
	private SJcMessage operationErrorCode;
	private HashMap<String, String> additionalInfo;
	private String taskName;

	public void setSessionID(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getSessionID() {
		return this.sessionid;
	}

	public void setDateTime(Date dt) {
		this.dateTime = dt;
	}

	public Date getDateTime() {
		return this.dateTime;
	}

	public void setFunctionName(String name) {
		this.functionName = name;
	}

	public String getFunctionName() {
		return this.functionName;
	}

	public void setOperationName(String name) {
		this.operationName = name;
	}

	public String getOperationName() {
		return this.operationName;
	}

	public void setOperationParameter(String param) {
		this.operationParameter = param;
	}

	public String getOperationParameter() {
		return this.operationParameter;
	}

	public void setOperationResult(String result) {
		this.operationResult = result;
	}

	public String getOperationResult() {
		return this.operationResult;
	}

	public void setOperationErrorCode(SJcMessage errorInfo) {
		this.operationErrorCode = errorInfo;
	}

	public SJcMessage getOperationErrorCode() {
		return this.operationErrorCode;
	}

	public void setAdditionalInfo(HashMap<String, String> addinfo) {
		this.additionalInfo = addinfo;
	}

	public HashMap<String, String> getAdditionalInfo() {
		return this.additionalInfo;
	}

	public void setTaskName(String name) {
		this.taskName = name;
	}

	public String getTaskName() {
		return this.taskName;
	}

}
