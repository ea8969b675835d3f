/*
 * Table model for the task list. Its rows come from the owning SJctrTasksDC through getTaskList
 * and not from a fetch. A poll can ask for a rebuild: setStatus(true) marks the model dirty, and
 * the next getDataObject clears the flag and calls doRefresh before it delegates to the parent.
 * Rows are sorted by submitted time from the start.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.tasks.SJctrColumnAutoDeleteProtection;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnCompletedTime;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnStartedTime;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnStatus;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnSubmittedTime;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskName;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskType;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnUser;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * タスク一覧のテーブルモデルです。<br>
 * 行はタスク一覧画面がキューボックスから作ったタスクの表示情報です。
 */
public class SJctrTasksTableModel extends SJctrTableDataModel {

	/**
	 * These column keys are used both in initTable and in the constructor. KEY_COL_SUBMITTED must
	 * name a column that initTable adds.
	 */
	public static final String KEY_COL_TASKNAME = "COM_COL_TASKNAME";
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";
	public static final String KEY_COL_TASKTYPE = "COM_COL_TASKTYPE";
	public static final String KEY_COL_USER = "COM_COL_USER";
	public static final String KEY_COL_SUBMITTED = "COM_COL_SUBMITTED";
	public static final String KEY_COL_STARTED = "COM_COL_STARTED";
	public static final String KEY_COL_COMPLETED = "COM_COL_COMPLETED";
	public static final String KEY_COL_PROTECTION = "COM_COL_PROTECTION";

	/** 表示内容を作り直す必要があるか(ポーリングで一覧を取り直したとき) */
	private boolean status = false;

	/**
	 * コンストラクタ
	 */
	public SJctrTasksTableModel() {
		super();
		// Submitted time is both the primary column and the initial sort column.
		setPrimaryColumn(KEY_COL_SUBMITTED);
		setSortColumn(KEY_COL_SUBMITTED, true);
	}

	/**
	 * 表示内容の作り直しを指示します。
	 *
	 * @param status 作り直す場合true
	 */
	public void setStatus(boolean status) {
		// setStatus(false) only clears the flag. It does not undo a setDirty call made by an
		// earlier setStatus(true).
		this.status = status;
		if (status) {
			setDirty();
		}
	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// The flag is cleared before doRefresh runs, so one setStatus(true) causes at most one
		// refresh. Later calls go straight to the parent.
		if (status) {
			status = false;
			doRefresh();
		}
		return super.getDataObject(inputObject);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrColumnTaskName(KEY_COL_TASKNAME));
		addColumn(new SJctrColumnStatus(KEY_COL_STATUS));
		addColumn(new SJctrColumnTaskType(KEY_COL_TASKTYPE));
		addColumn(new SJctrColumnUser(KEY_COL_USER));
		addColumn(new SJctrColumnSubmittedTime(KEY_COL_SUBMITTED));
		addColumn(new SJctrColumnStartedTime(KEY_COL_STARTED));
		addColumn(new SJctrColumnCompletedTime(KEY_COL_COMPLETED));
		addColumn(new SJctrColumnAutoDeleteProtection(KEY_COL_PROTECTION));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored. The cast requires the data controller to be an
		// SJctrTasksDC, and any other type throws ClassCastException.
		return ((SJctrTasksDC) getDataController()).getTaskList();
	}
}
