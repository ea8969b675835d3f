/*
 * Supplies the task name column, whose cells are link cells pairing the task's name with a fixed
 * icon code. createCellObject stores the name under "label", and getString reads it back from the
 * row map under this column's full path key. A link click produces a MAKE_DETAIL message paired
 * with the detail controller class and the row's task instance.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskDef;
import lanvivan.sn2.controller.topwindow.tasks.detail.SJctrTasksDetailDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * タスク名カラム.
 *
 */
public class SJctrColumnTaskName extends SJctrColumn {	

	/** ガイダンス.*/
	public String sTask_Name = "";	

	/** タスク名カラムのキー.*/
	public static final String KEY_COL_TASKNAME = "COM_COL_TASKNAME";	
	/**
	 * コンストラクタ.
	 *
	 * @param key キー名
	 */
	public SJctrColumnTaskName(String key) {
		super(key);

		setItemInfo(3);
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public int getFilterType() {
		return 1;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		sTask_Name = util.getGuidance("COMMON", "TASK_NAME");

		// The heading is also handed to the base class through setLabel, in addition to being
		// returned by the getLabel override.
		setLabel(sTask_Name);

		super.initGuidance(util);
	}

	@Override
	public String getLabel() {
		return sTask_Name;
	}

	/**
	 * 指定したdatに含まれるオブジェクトからカラムの内容を取得し、文字列として返す.
	 *
	 * @param dat 対象データ
	 * @return 対象データからカラムに必要な文字列
	 */
	@Override
	public String getString(Map<String, Object> dat) {
		// Reads the label that createCellObject stored, not the task record itself.
		SJctrDataObject cell = (SJctrDataObject) dat.get(getMyFullPathKey());
		String label = (String) cell.getData("label");
		return label;
	}

	/**
	 * 実データからカラムの内容を文字列にして返す.
	 *
	 * @param dataList リスト
	 * @return 文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);
		return taskInfo.getName();
	}

	@Override
	public Object createCellObject(List<?> dataList) {

		SJctrDataObject cellObject = new SJctrDataObject();

		// Reuses toDispString, so the cell label and the display text are always the same name.
		String label = toDispString(dataList);

		cellObject.setData("label", label);

		// The icon code is the same for every row.
		int icon = 4100;

		cellObject.setData("COM_ICON", icon);

		return cellObject;
	}

	/**
	 * リンクボタンを押されたときに実行させる実際のアクションを制御するメソッド.
	 * @param rowData 実データ行
	 * @return リンクボタンを押されたしたときの実際のアクション内容
	 */
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		//アクション実行させる.
		ArrayList<Object> param = new ArrayList<Object>();	
        
		// The row's primary key object is read as the task display record, whose task instance is
		// passed on.
		SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) getPrimaryKeyObject(rowData);

		// Builds a three-element list in this order: the MAKE_DETAIL message, the detail
		// controller class, and the task instance.
		param.add(SJctrTaskDef.TASK_CONTROL_MSG.MAKE_DETAIL);
		param.add(SJctrTasksDetailDC.class);
		param.add(taskInfo.getTaskInst());

		return param;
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
