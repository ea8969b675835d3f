/*
 * Supplies a task table column that shows when a task was submitted, as the submit time text from
 * the task display record. getNumber parses that text into epoch milliseconds with the pattern
 * year/month/day hour:minute:second so the column orders by time. The heading is empty until
 * initGuidance loads it from the COMMON group.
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
 * タスク用受付時間カラム.
 *
 */
public class SJctrColumnSubmittedTime extends SJctrColumn {

    /** 日時のフォーマット.*/
    private final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /** ガイダンス.*/
    public String sSubmitted_Time = "";


    /**
     * コンストラクタ.
     *
     * @param key キー名
     */
    public SJctrColumnSubmittedTime(String key) {
        super(key);

        setItemInfo(0);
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
        return sSubmitted_Time;
    }

    @Override
    public String toDispString(List<?> dataList) {

        SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);
        return taskInfo.getSubmitTime();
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

        sSubmitted_Time = util.getGuidance("COMMON", "SUBMITTED_TIME");

        super.initGuidance(util);
    }

    /**
     * 時間データのEpochミリ秒を返す.
     * @param dat 対象データ
     * @return 時間のEpochミリ秒を返す
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Remains 0 when the submit time is empty or fails to parse, so all such rows compare
        // equal and below any time after the start of 1970.
        long retValue = 0;

        try {
            SJctrDispTaskInfo info = (SJctrDispTaskInfo) getPrimaryKeyObject(dat);
            String dateStr = info.getSubmitTime();

            // An empty string is not parsed. Non-empty text is read in the JVM default time zone.
            if (dateStr.length() > 0) {
                Date date = DATE_FORMATTER.parse(dateStr);
                retValue = date.getTime();
            }
        } catch (ParseException e) {
            // A parse error is written to the table's log and not rethrown, leaving 0 as this
            // row's value.
            getTable().getLogUty().putlog("getNumber", "DateFormat: yyyy/mm/dd hh:mm:ss", e, 30000);
        }

        return retValue;
    }

}
