/*
 * Builds the display data for one task's status message from the task and its error.
 * setmakeDataObject maps the task's status code to a display status number, picks the action name
 * to show, and, for statuses 513 and 514 only, takes the function, module and error codes and the
 * message arguments from the error. It writes these under KEY_ACTION_NAME, KEY_STATUS_TYPE and
 * KEY_MSG in the model's managed data object. The constructor does all this work, and chkDefError
 * decides the status-513 result by comparing the error with SJctrTasksStatusDC.DEF_ERROR.
 */
package lanvivan.sn2.controller.topwindow.tasks.status;

import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskUtility;

/**
 * 実行状況 メッセージモデル
 */
public class SJctrTasksStatusMessageModel extends SJctrSimpleDataModel {

    /**
     * メッセージ.
     */
    public static final String KEY_MESSAGE = "COM_MESSAGE";
    /**
     * アクション名
     */
    public static final String KEY_ACTION_NAME = "COM_ACTION_NAME";
    /**
     * 状態
     */
    public static final String KEY_STATUS_TYPE = "COM_STATUS_TYPE";

    public static final String KEY_FUNCTION_CODE = "COM_FUNCTION_CODE";
    public static final String KEY_MODULE_CODE = "COM_MODULE_CODE";
    public static final String KEY_ERROR_CODE = "COM_ERROR_CODE";
    public static final String KEY_MSG = "COM_MSG";

    /**
     * コンストラクタ
     */
    public SJctrTasksStatusMessageModel(SJctrTask mTaskInfo , SJctrError sError ,  SJctrComUtility com) {
        // svTask must be non-null, and sError must be non-null whenever the task status is 513 or
        // 514, since only those paths read it.
        setmakeDataObject(mTaskInfo , sError , com);
    }


    /**
     * Left empty because the constructor already fills the managed data, so calling this later
     * changes nothing.
     */
    @Override
    public void makeDataObject() {
    }

    public void setmakeDataObject(SJctrTask svTask ,   SJctrError sError ,  SJctrComUtility com) {

        int st = 0;
        // These function and module codes and the empty error code are defaults; only statuses 513
        // and 514 replace them with sError's codes, so every other status builds its message from
        // "202", "22" and "".
        String sFunction = "202";
        String sModule = "22";
        String sErrorCode = "";
        String[] sMsgArgument =  null;
        String[] sMsgMeansureArgument =  null;
        SJctrTaskUtility taskutil = new SJctrTaskUtility(com);

        // The default name is taken from the whole guidance list at index 0 with the task type;
        // status 513 may replace it below.
        String sActionName = taskutil.getTaskName(svTask.getActionGuidance() ,  0,  svTask.getType());

        // タスク状態から表示用の状態種別を決定する
        switch (svTask.getStatus()) {
            case 1:
                st = 0;
                break;
            case 2:
                st = 6;
                break;

            case 256:
            case 257:
                st = 1;
                break;
            case 258:
                st = 7;
                break;
            case 512:
                {
                    int behavior = svTask.getGeneralBehavior();
                    // Status 512 yields 9 when checkBehavior reports flag 4 in the task's general
                    // behavior, and 2 otherwise.
                    if(SJctrTask.checkBehavior(behavior ,4)!=false) {
                        st = 9;
                    }else {
                        st = 2;
                    }
                    break;
                }

            case 513:
                {
                    //Result
                    List<String> actionList = svTask.getActionType();
                    if(actionList != null) {
                        List<Boolean> actionError =  svTask.hasDetailActionResult();
                        List<SJctrGuidance> guidList = svTask.getActionGuidance();
                        if(actionError != null) {
                            // Each index whose result flag is true overwrites the name, so the
                            // last such index wins: flags [true, false, true] show the name for
                            // index 2. guidList and actionList must be at least as long as
                            // actionError.
                            for(int ii=0 ;ii < actionError.size();ii++) {
                                if(actionError.get(ii).booleanValue() == true) {
                                    sActionName = taskutil.getTaskName(guidList ,  ii , actionList.get(ii));
                                }
                            }
                        }
                    }

                    boolean unexecute = svTask.containsUnExecuteApply();
                    // Two tests give four outcomes: a DEF_ERROR match with an unexecuted apply
                    // gives 11, a match without one gives 4, no match with an unexecuted apply
                    // gives 10, and neither gives 3.
                    if(chkDefError(sError) == true) {
                    	if(unexecute!=false) {st = 11;}
                    	else{st = 4;}
                    }else {
                    	if(unexecute!=false){st = 10;}
                    	else{st = 3;}
                    }
                    sFunction     = SJctrComUtility.toDecString(sError.getFunc());
                    sModule  = SJctrComUtility.toDecString(sError.getModule());
                    sErrorCode    = SJctrComUtility.toDecString(sError.getError());
                    sMsgArgument = sError.getMsgArgument();
                    sMsgMeansureArgument = sError.getMeansureArgument();
                    break;
                }
            case 514:
                st = 5;
                sFunction     = SJctrComUtility.toDecString(sError.getFunc());
                sModule  = SJctrComUtility.toDecString(sError.getModule());
                sErrorCode    = SJctrComUtility.toDecString(sError.getError());
                sMsgArgument = sError.getMsgArgument();
                sMsgMeansureArgument = sError.getMeansureArgument();
                break;
            default:
                break;
        }
        // The status is stored as a String through toDecString, so readers of KEY_STATUS_TYPE get
        // text, not an int.
        String sStatus = SJctrComUtility.toDecString(st);
        SJctrDataObject messge = getManageData();
        messge.setData(KEY_ACTION_NAME ,     sActionName);
        messge.setData(KEY_STATUS_TYPE ,     sStatus);

        // Uses whatever codes the switch left, the defaults or sError's values; both argument
        // arrays stay null for every status but 513 and 514.
        SJcMessage msg = new SJcMessage(sFunction ,  sModule  ,  sErrorCode  , sMsgArgument  ,   sMsgMeansureArgument );
        messge.setData(KEY_MSG           , msg);
    }


    /**
     * 定義エラーの確認
     */
    private boolean chkDefError(SJctrError destError)
    {
        // Returns true only when function, module and error code all equal those of DEF_ERROR; the
        // first mismatch returns false.
        if(SJctrTasksStatusDC.DEF_ERROR.getFunc() != destError.getFunc()) {
            return false;
        }
        if(SJctrTasksStatusDC.DEF_ERROR.getModule() != destError.getModule()) {
            return false;
        }
        if(SJctrTasksStatusDC.DEF_ERROR.getError()!= destError.getError()) {
            return false;
        }
        return true;
    }

}
