/*
 * Table model that lists the controller's selected tasks under name, status, type, user and
 * submitted-time columns. Rows come from getBasicDataList, which returns the owning controller's
 * mtaskList. createModelFilter gives an empty list and createModelRange gives null. Each
 * getDataObject call refreshes first, so the table shows the list as it stands, including the
 * order SJctrSuspendTaskDC gives it by sorting.
 */
package lanvivan.sn2.controller.wizard.tasks.operation;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.tasks.SJctrColumnSubmittedTime;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskOperationStatus;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskOperationTaskName;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskType;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnUser;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrTasksOperationTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_TASKNAME = "COM_COL_TASKNAME";
	public static final String KEY_COL_TASKTYPE = "COM_COL_TASKTYPE";
	public static final String KEY_COL_USER = "COM_COL_USER";
	public static final String KEY_COL_SUBMITTED = "COM_COL_SUBMITTED";
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";

	/**
	 * コンストラクタ
	 */
	public SJctrTasksOperationTableModel() {
		super();
		// Submitted time is both the primary column and the sort column, with the sort flag true.
		setPrimaryColumn(KEY_COL_SUBMITTED);
		setSortColumn(KEY_COL_SUBMITTED, true);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// Refreshing before delegating makes the returned data match mtaskList at this call.
		doRefresh();
		return super.getDataObject(inputObject);
	}

	@Override
	protected void initTable() {
		
		// Columns are added in display order: name, status, type, user, submitted time.
		addColumn(new SJctrColumnTaskOperationTaskName(KEY_COL_TASKNAME));
		addColumn(new SJctrColumnTaskOperationStatus(KEY_COL_STATUS));
		addColumn(new SJctrColumnTaskType(KEY_COL_TASKTYPE));
		addColumn(new SJctrColumnUser(KEY_COL_USER));
		addColumn(new SJctrColumnSubmittedTime(KEY_COL_SUBMITTED));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cast holds when this model is registered by
		// SJctrTasksOperationDC.initDataObjectModel, otherwise it throws ClassCastException. The
		// controller's own list is returned, not a copy, and it is null before setSelTaskList.
		SJctrTasksOperationDC dc = (SJctrTasksOperationDC)getDataController();
		List<SJctrDispTaskInfo> taskList = dc.mtaskList;
		return taskList;
	}

}
