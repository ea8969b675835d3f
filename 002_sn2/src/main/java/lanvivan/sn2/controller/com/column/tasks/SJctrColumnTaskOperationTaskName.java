/*
 * Supplies the task operation table's name column as plain text. Each row shows the name held in
 * the task display record taken from the first element of the data list. Unlike the main task name
 * column, it builds no icon cell and has no link action.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * タスクオペレーションのタスク名カラム.
 *
 */
public class SJctrColumnTaskOperationTaskName extends SJctrColumn {	

	/** ガイダンス.*/
	public String sTask_Name = "";	

	/** タスク名カラムのキー.*/
	public static final String KEY_COL_TASKNAME = "COM_COL_TASKNAME";	
	/**
	 * コンストラクタ.
	 *
	 * @param key キー名
	 */
	public SJctrColumnTaskOperationTaskName(String key) {
		super(key);

		setItemInfo(0);
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		sTask_Name = util.getGuidance("COMMON", "TASK_NAME");

		// The heading goes to the base class through setLabel, as well as through the getLabel
		// override.
		setLabel(sTask_Name);

		super.initGuidance(util);
	}

	@Override
	public String getLabel() {
		return sTask_Name;
	}

	/**
	 * 実データからカラムの内容を文字列にして返す.
	 *
	 * @param dataList リスト
	 * @return 文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Assumes the first list element is a task display record, since any other type fails the
		// cast.
		SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);
		return taskInfo.getName();
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		//必要な情報はすでに取得済み
		return new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return super.createObjectComparator();
	}

}
