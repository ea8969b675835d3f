/*
 * Supplies a task table column that shows when a task's apply phase started, as text taken from
 * the task display record. getNumber converts that text to epoch milliseconds so ordering follows
 * real time instead of string order. The heading is empty until initGuidance fills it from the
 * COMMON group.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * タスク用開始時間カラム.
 */
public class SJctrColumnStartedTime extends SJctrColumn {

	/** 日時のフォーマット.*/
	private final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	/** ガイダンス.*/
	public String sStarted_Time = "";


	/**
	 * コンストラクタ.
	 *
	 * @param key キー名
	 */
	public SJctrColumnStartedTime(String key) {
		super(key);

	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public int getFilterType() {
		return 8;
	}

	@Override
	public String getLabel() {
		return sStarted_Time;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);
		return taskInfo.getApplyStartTime();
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
		sStarted_Time = util.getGuidance("COMMON", "STARTED_TIME");

		super.initGuidance(util);
	}

	/**
	 * 時間データのEpochミリ秒を返す.
	 * @param dat 対象データ
	 * @return 時間のEpochミリ秒を返す
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Returned unchanged for empty or unparseable text, so such rows all compare as 0.
		long retValue = 0;

		try {
			SJctrDispTaskInfo info = (SJctrDispTaskInfo) getPrimaryKeyObject(dat);
			String dateStr = info.getApplyStartTime();

			// Parsing is skipped for an empty string. Parsing uses the JVM default time zone.
			if (dateStr.length() > 0) {
				Date date = DATE_FORMATTER.parse(dateStr);
				retValue = date.getTime();
			}
		} catch (ParseException e) {
			// The exception is logged and swallowed, so one bad value does not stop the sort.
			getTable().getLogUty().putlog("getNumber", "DateFormat: yyyy/mm/dd hh:mm:ss", e, 30000);
		}

		return retValue;
	}

}
