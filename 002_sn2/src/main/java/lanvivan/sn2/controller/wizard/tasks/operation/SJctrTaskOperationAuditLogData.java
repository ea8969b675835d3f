/*
 * Builds the audit record for a task operation. The constructor fetches the localized title,
 * normal-end and error texts through the user controller's guidance. createElemCon makes the
 * container that heads the record, and createElement turns one task and its outcome into a row
 * under five fixed keys. Callers add one element per task to the container and set the overall
 * result on it themselves. createAuditString repeats the constructor's lookups so an instance can
 * be pointed at another user controller or title key.
 */
package lanvivan.sn2.controller.wizard.tasks.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;

public class SJctrTaskOperationAuditLogData {	
	static String ADT_FUNC           = "0x5300";
	static String GUID_KEY_ADT_ENTRY_TASKS     = "";
	static String GUID_KEY_ADT_NORMAL_END = "ADT_NORMAL_END";
	static String GUID_KEY_ADT_ERROR   = "ADT_ERROR";
	static String GUID_KEY_ADT_NUM_OF_TASKS = "ADT_NUM_OF_TASKS";
	public static final String ADT_DELETE_TASKS = "ADT_DELETE_TASKS";
	public static final String ADT_RESUME_TASKS = "ADT_RESUME_TASKS";
	public static final String ADT_SUSPEND_TASKS = "ADT_SUSPEND_TASKS";

	public static final String ADT_DISABLE_AUTO_DELETE = "ADT_DISABLE_AUTO_DELETE";
	public static final String ADT_ENABLE_AUTO_DELETE = "ADT_ENABLE_AUTO_DELETE";

	static final String KEY_TASK_NAME    = "ADT_TASK_NAME";
	static final String KEY_TASK_TYPE    = "ADT_TYPE";
	static final String KEY_USER_NAME    = "ADT_USER_ID";
	static final String KEY_SUBMIT_TIME = "ADT_SUBMISSION_TIMES";
	static final String KEY_RESULT = "ADT_RESULT";
	/**
	 * keys wraps this array, so every element receives the same five keys in this order.
	 */
	static final String[] KEY_LIST = {
		KEY_TASK_NAME,
		KEY_TASK_TYPE,
		KEY_USER_NAME,
		KEY_SUBMIT_TIME,
		KEY_RESULT
	};
	static final List<String> keys = Arrays.asList(KEY_LIST);
	/**
	 * Empty list shared by all elements as the first argument to setFullKeys.
	 */
	static final List<String> scrids = new ArrayList<String>(0);

	private String strAuditTitle;
	private String strNormalEnd;
	private String strError;

	private SJctrUserController userCtrl;

    public SJctrTaskOperationAuditLogData(SJctrUserController userctr, String strAdtTitleKey){
    	userCtrl = userctr;
		SJctrComUtility util = userCtrl.getComUtility();
		// Texts are looked up once here and reused for every element this instance creates.
		strAuditTitle = util.getGuidance(strAdtTitleKey);
		strNormalEnd = util.getGuidance(GUID_KEY_ADT_NORMAL_END);
		strError = util.getGuidance(GUID_KEY_ADT_ERROR);
    }

	public void createAuditString(SJctrUserController userctr, String strAdtTitleKey){
    	userCtrl = userctr;
		SJctrComUtility util = userCtrl.getComUtility();
		strAuditTitle = util.getGuidance(strAdtTitleKey);
		strNormalEnd = util.getGuidance(GUID_KEY_ADT_NORMAL_END);
		strError = util.getGuidance(GUID_KEY_ADT_ERROR);
    }
    
    public SJctrAuditLogData createElement(SJctrDispTaskInfo task, boolean result, SJcMessage auditMsg) {

    	SJctrDefaultAuditLogData data = new SJctrDefaultAuditLogData();
    	data.setFullKeys(scrids, keys);

        data.setValue(KEY_TASK_NAME, task.getName());

        SJctrTask mTask = task.getTaskInst();
        // An empty English type falls back to the displayed type; the test is an exact match, so a
        // null English type takes the else branch and is stored as is.
        if ("".equals(mTask.getTypeEn())) {
        	data.setValue(KEY_TASK_TYPE, task.getType());
        } else {
        	data.setValue(KEY_TASK_TYPE, mTask.getTypeEn());
		}

        data.setValue(KEY_USER_NAME, task.getUserId());

        data.setValue(KEY_SUBMIT_TIME, task.getSubmitTime());

    	// The task's outcome becomes the normal-end text or the error text with a code.
    	String strResult = getResult(result, auditMsg);
    	data.setValue(KEY_RESULT, strResult);
    	
    	return data;
    }
	
	public SJcAuditLogCtrlElemCon createElemCon(){
    	SJcAuditLogCtrlElemCon ec = new SJcAuditLogCtrlElemCon();
		ec.setUserController(userCtrl);
		ec.setFunctionName(ADT_FUNC);
		ec.setOperationName(strAuditTitle);
		ec.setAdditionalInfo(null);
		ec.setFooter(null, GUID_KEY_ADT_NUM_OF_TASKS);
		return ec;
	}

	/**
	 * true selects the normal-end text in getResult and false the error text; SJctrSuspendTaskDC
	 * passes these into createElement.
	 */
	public static boolean RESULT_NORMAL = true;
	public static boolean RESULT_ERROR = false;
	
	/**
	 * For an error, auditMsg must be non-null. Example: function ID "F", module ID "M" and message
	 * ID "001" give the error text followed by "(FM-001)".
	 */
	private String getResult(boolean result, SJcMessage auditMsg) {
		if(result) {
			return strNormalEnd;
		} else {
	    	String sRet = strError + "("+ auditMsg.getFunctionID() + auditMsg.getModuleID() + "-"
	    			+ auditMsg.getMsgID() + ")";
	    	return sRet;
		}
	}
}
