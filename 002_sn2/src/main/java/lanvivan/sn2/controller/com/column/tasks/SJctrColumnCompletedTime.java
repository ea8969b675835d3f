/*
 * Supplies a task table column that shows when a task's apply phase ended, as the text held by the
 * task display record. For ordering, it overrides getNumber to turn that text into epoch
 * milliseconds using the pattern year/month/day hour:minute:second. Rows therefore compare by time
 * instead of by string. The heading stays empty until initGuidance loads it.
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
 * タスク用完了時間カラム.
 *
 */
public class SJctrColumnCompletedTime extends SJctrColumn {

    /** 日時のフォーマット.*/
    private final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /** ガイダンス.*/
    public String sCompleted_Time = "";


    /**
     * コンストラクタ.
     *
     * @param key キー名
     */
    public SJctrColumnCompletedTime(String key) {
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
        return sCompleted_Time;
    }

    @Override
    public String toDispString(List<?> dataList) {

        SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);
        return taskInfo.getApplyEndTime();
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

        sCompleted_Time = util.getGuidance("COMMON", "COMPLETED_TIME");

        super.initGuidance(util);
    }

    /**
     * 時間データのEpochミリ秒を返す.
     * @param dat 対象データ
     * @return 時間のEpochミリ秒を返す
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Stays 0 when the text is empty or cannot be parsed, so all such rows share a value below
        // any time after the start of 1970.
        long retValue = 0;

        try {
            SJctrDispTaskInfo info = (SJctrDispTaskInfo) getPrimaryKeyObject(dat);
            String dateStr = info.getApplyEndTime();

            // An empty string skips parsing. SimpleDateFormat reads the text in the JVM default
            // time zone, so the same text gives different milliseconds on hosts set to different
            // zones.
            if (dateStr.length() > 0) {
                Date date = DATE_FORMATTER.parse(dateStr);
                retValue = date.getTime();
            }
        } catch (ParseException e) {
            // A parse failure is logged and not rethrown, so sorting goes on with 0 for this row.
            getTable().getLogUty().putlog("getNumber", "DateFormat: yyyy/mm/dd hh:mm:ss", e, 30000);
        }

        return retValue;
    }

}
