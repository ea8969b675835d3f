/*
 * Base wizard data controller shared by the task operations. It holds the selected tasks and
 * builds the page data: a title, a single "Confirm" breadcrumb entry, and the table and footer
 * models. It also reacts to wizard messages. The footer's Apply and Cancel buttons fire APPLY and
 * CANCEL. APPLY runs the subclass's execTaskOperation, and then, as CANCEL does, removes this
 * controller's related display data from the owner and passes it to addUpdateDisp. mtaskList stays
 * null until setSelTaskList runs, and both execTaskOperation and the table model read it.
 */
package lanvivan.sn2.controller.wizard.tasks.operation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

public abstract class SJctrTasksOperationDC extends SJctrDataController {

	private static final String KEY_TASKTITLE  = "COM_TASKTITLE";
	private static final String KEY_CRUMB  = "COM_CRUMB";
	private static final String KEY_TABLE  = "COM_TABLE";
	private static final String KEY_FOOTER = "COM_FOOTER";

	/**
	 * Public so the table model can return it as its rows; subclasses may reorder it in place.
	 */
	public List<SJctrDispTaskInfo> mtaskList;

	protected abstract void execTaskOperation();

	/**
	 * コンストラクタ
	 */
	public SJctrTasksOperationDC(int dispid) throws SJcException{
		super(dispid);
		// Listeners are attached in the constructor, so messages are handled as soon as the
		// controller exists.
		initListener();
	}

	public static final String DELIMITER = "\t";
	public static final String KEY_LIST_DATA = "COM_LIST_DATA";
	public static final String KEY_SET_ROW = "COM_SET_ROW";
	public static final String KEY_SET_SELECT   = "COM_SELECTED";
	public static final String KEY_SET_NAME     = "name";
	public static final String KEY_SET_LABEL    = "label";
	public void setSelTaskList(List<SJctrDispTaskInfo> taskList) {
		// Copies the references into a new list, so sorting it never reorders the caller's list;
		// the task objects themselves stay shared.
		mtaskList = new ArrayList<SJctrDispTaskInfo>(taskList.size());
		for (SJctrDispTaskInfo task : taskList) {
			mtaskList.add(task);
		}
	}

	public void initDataObjectModel(String TaskTitle) {
		SJctrDataObject mgd = getManageData();
		mgd.setData(KEY_TASKTITLE, TaskTitle);
		
		// A single row map with label and name "Confirm" and not selected; the breadcrumb list
		// holds only this entry.
		HashMap<String,Object> label = new HashMap<String,Object>();
		List<HashMap<String,Object>> table = new ArrayList<HashMap<String,Object>>();
		
		SJctrNestedListDataObject setObj = new SJctrNestedListDataObject();
		String name = "Confirm";
		label.clear();
		label.put(KEY_SET_LABEL, name);
		label.put(KEY_SET_NAME, name);
		label.put(KEY_SET_SELECT, false);
		table.add(label);
		setObj.setData(KEY_LIST_DATA, table);

		mgd.setData(KEY_CRUMB, setObj);

		// Models are registered under COM_TABLE and COM_FOOTER; the table model later casts its
		// data controller back to this class.
		addDataObjectModel(KEY_TABLE, new SJctrTasksOperationTableModel());
		addDataObjectModel(KEY_FOOTER, new SJctrTasksOperationFooterModel());
	}

	/**
	 * Returns the tasks whose status differs from Status. Example: Status 2 with tasks of status
	 * 2, 3 and 2 returns only the one with 3; an empty result means every task matches.
	 */
	public List<SJctrDispTaskInfo> checkTaskStatus(List<SJctrDispTaskInfo> taskList, int Status) {
		ArrayList<SJctrDispTaskInfo> errTaskList = new ArrayList<SJctrDispTaskInfo>();
		for (SJctrDispTaskInfo task : taskList) {
			if (task.getStatus() != Status ) {
				errTaskList.add(task);
			}
		}
		return errTaskList;
	}

	/**
	 * Returns a new empty list whatever is passed in.
	 */
	public List<SJctrDispTaskInfo> checkTaskStatus(List<SJctrDispTaskInfo> taskList) {
		ArrayList<SJctrDispTaskInfo> errTaskList = new ArrayList<SJctrDispTaskInfo>();
		return errTaskList;
	}

	//message event control
	private void initListener() {

		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.BACK, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				logUty.putlog("SJctrTasksOperationDC", "OPT_MSG.BACK");
			}});

		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.NEXT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				logUty.putlog("SJctrTasksOperationDC", "OPT_MSG.NEXT");
			}});

		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.CANCEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				logUty.putlog("SJctrTasksOperationDC", "OPT_MSG.CANCEL");
				SJctrUserController uc = getOwner();
				// Cancel only removes and redisplays; no task is touched.
				SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
				addUpdateDisp(relateDisp);
			}});

		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.APPLY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				logUty.putlog("SJctrTasksOperationDC", "OPT_MSG.APPLY");
				// The operation finishes before the related display data is removed, so the owner
				// still holds it while tasks are processed.
				execTaskOperation();
				logUty.putlog("SJctrTasksOperationDC", "OPT_MSG.APPLY");
				SJctrUserController uc = getOwner();
				SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
				addUpdateDisp(relateDisp);
			}});
	}
	/**
	 * Orders tasks by their instance's submit time, ascending. Example: times 200 and 100 give 1,
	 * so 100 sorts first; equal times give 0 and keep their order because Collections.sort is
	 * stable. Comparing instead of subtracting keeps the int result free of overflow.
	 */
	public static final Comparator<SJctrDispTaskInfo> mTaskgetSubmitTimeComp =
			new Comparator<SJctrDispTaskInfo>() {
		@Override
		public int compare(SJctrDispTaskInfo o1, SJctrDispTaskInfo o2) {
			int ret = 0;
			SJctrTask mTask1 = o1.getTaskInst();
			SJctrTask mTask2 = o2.getTaskInst();
			if (mTask1.getSubmitTime() < mTask2.getSubmitTime()) {
				ret = -1;
			} else if (mTask1.getSubmitTime() > mTask2.getSubmitTime()) {
				ret = 1;
			}
			return ret;
		}
	};
}
