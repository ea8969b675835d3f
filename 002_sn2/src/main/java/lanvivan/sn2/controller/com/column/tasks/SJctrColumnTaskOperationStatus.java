/*
 * Supplies a plain-text status column for the task operation table. It maps the task's numeric
 * status to a localized word and has no icon cell or link action. The heading and words come from
 * initGuidance, and all are empty strings before it runs.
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
 * タスクオペレーションのオペレーションステータスカラム.
 *
 */
public class SJctrColumnTaskOperationStatus extends SJctrColumn {

	/** ガイダンス.*/
	public String sSTask_Status = "";
	/**
	 * Heading and status words, loaded from the COMMON group by initGuidance.
	 */
	public String sStatus = "";
	public String sWaiting = "";
	public String sSuspended = "";
	public String sIn_Progress_Str = "";
	public String sCompleted = "";
	public String sFailed = "";
	public String sAborted = "";

	/**
	 * コンストラクタ.
	 *
	 * @param key キー名
	 */
	public SJctrColumnTaskOperationStatus(String key) {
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
	public String getLabel() {
		return sStatus;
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

		// Stays null for any status outside the listed codes, so such rows get no text.
		String label = null;
		switch (taskInfo.getStatus()) {
		case 1:
			label = sWaiting;
			break;
		case 2:
			label = sSuspended;
			break;
		// The in-progress codes use the IN_PROG text, not the percentage label built by the main
		// status column.
		case 256:
		case 257:
		case 258:
			label = sIn_Progress_Str;
			break;
		// Code 512 always shows the completed text, with no check of the task's general behavior.
		case 512:
			label = sCompleted;
			break;
		case 513:
		case 514:
			label = sFailed;
			break;
		default:
			break;
		}

		return label;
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

	@Override
	public void initGuidance(SJctrComUtility util) {
		sSTask_Status = util.getGuidance("COMMON", "TASK_STATUS");
		sStatus = util.getGuidance("COMMON", "STATUS");
		sWaiting = util.getGuidance("COMMON", "WAITING");
		sSuspended = util.getGuidance("COMMON", "SUSPENDED");
		sIn_Progress_Str = util.getGuidance("COMMON", "IN_PROG");
		sCompleted = util.getGuidance("COMMON", "COMPLETED");
		sFailed = util.getGuidance("COMMON", "FAILED");
		sAborted = util.getGuidance("COMMON", "ABORTED");

		super.initGuidance(util);
	}

}
