/*
 * Dialog data controller for the task detail dialog. initDataObjectModel wraps the task in an
 * SJctrSelTaskInfo, copies its fields into a simple model's data object under the key constants,
 * and registers that model under KEY_TASK_INFO. Until that method has run, taskInfo is null and no
 * task model is registered.
 */
package lanvivan.sn2.controller.topwindow.tasks.detail;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.tasks.SJctrSelTaskInfo;

/**
 * タスク詳細ダイアログのデータコントローラです。<br>
 * 選択したタスクの名前、種別、ユーザ、各時刻、状態、自動削除防止を表示します。
 */
public class SJctrTasksDetailDC extends SJctrDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 769;

	/** モデルキー：タスク情報 */
	public static final String KEY_TASK_INFO = "COM_TASK_INFO";

	/** 表示項目のキー */
	public static final String KEY_ID = "COM_ID";
	/**
	 * Each of these keys is written once in initDataObjectModel. A reader of the model must use
	 * the same strings.
	 */
	public static final String KEY_NAME = "COM_NAME";
	public static final String KEY_TYPE = "COM_TYPE";
	public static final String KEY_USER = "COM_USER";
	public static final String KEY_WIZARD_START = "COM_WIZARD_START_TIME";
	public static final String KEY_SUBMIT = "COM_SUBMIT_TIME";
	public static final String KEY_START = "COM_START_TIME";
	public static final String KEY_END = "COM_END_TIME";
	public static final String KEY_PROGRESS = "COM_PROGRESS";
	public static final String KEY_STATUS = "COM_STATUS";
	public static final String KEY_PROTECTION = "COM_AUTO_DELETE_PROTECTION";

	/** 表示中のタスク */
	private SJctrSelTaskInfo taskInfo = null;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 例外
	 */
	public SJctrTasksDetailDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "TASK_DETAIL");
	}

	/**
	 * タスクの情報からデータモデルを作ります。
	 *
	 * @param task タスク
	 * @throws SJcException 例外
	 */
	public void initDataObjectModel(SJctrTask task) throws SJcException {
		// Calling this again replaces taskInfo and registers a new model under the same
		// KEY_TASK_INFO.
		taskInfo = new SJctrSelTaskInfo(task, getComUtility());
		SJctrSimpleDataModel model = new SJctrSimpleDataModel();
		SJctrDataObject data = model.getManageData();
		data.setData(KEY_ID, taskInfo.getId());
		data.setData(KEY_NAME, taskInfo.getName());
		data.setData(KEY_TYPE, taskInfo.getType());
		data.setData(KEY_USER, taskInfo.getUserId());
		data.setData(KEY_WIZARD_START, taskInfo.getWizardStartTime());
		data.setData(KEY_SUBMIT, taskInfo.getSubmitTime());
		data.setData(KEY_START, taskInfo.getApplyStartTime());
		data.setData(KEY_END, taskInfo.getApplyEndTime());
		// Numeric and boolean values are stored as strings. For example, progress 40 is stored as
		// "40", and protection is stored as "true" or "false".
		data.setData(KEY_PROGRESS, Integer.toString(taskInfo.getProgress()));
		data.setData(KEY_STATUS, Integer.toString(taskInfo.getStatus()));
		data.setData(KEY_PROTECTION, Boolean.toString(taskInfo.isAutoDeleteProtection()));
		addDataObjectModel(KEY_TASK_INFO, model);
	}

	/**
	 * @return 表示中のタスク
	 */
	public SJctrSelTaskInfo getTaskInfo() {
		// Returns null if initDataObjectModel has not been called yet.
		return taskInfo;
	}
}
