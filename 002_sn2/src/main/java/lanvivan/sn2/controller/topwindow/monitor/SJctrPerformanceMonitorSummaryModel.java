/*
 * Fills a summary panel from one monitoring-option record and offers a button that asks for the
 * performance graph. The constructor registers the button model, and selecting it sends a
 * SELECT_MON_PFM message to listeners. makeModelDirect queues a single unfiltered request for the
 * monitoring info. makeDataObject then reads the first result through getMonitoringInfo and writes
 * five display strings. Any value that is missing or not applicable is shown as the guidance bar
 * string.
 */
package lanvivan.sn2.controller.topwindow.monitor;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonRangeInfo;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * 性能モニタ画面(モニタリングCU一覧・モニタリングWWN一覧)共通の集約情報モデルです。<br>
 * 監視オプション(MonMonitoringInfoLDKC)から、監視状態、採取間隔、監視対象CU数、採取期間(短期・長期)を表示します。
 * 「性能グラフの表示」ボタン({@link #KEY_MON_PFM_BTN})で {@link MON_SUMMARY_MSG#SELECT_MON_PFM} を通知します。
 */
public class SJctrPerformanceMonitorSummaryModel extends SJctrSimpleDataModel {

    /** 監視状態(有効/無効) */
    public static final String KEY_MON_STATUS = "COM_MON_STATUS";
    /** 採取間隔(分) */
    public static final String KEY_INTERVAL = "COM_INTERVAL";
    /** 監視対象CU数 */
    public static final String KEY_NUM_OF_MON_CUS = "COM_NUM_OF_MON_CUS";
    /** 短期データの期間 */
    public static final String KEY_SHORT_RANGE = "COM_SHORT_RANGE";
    /** 長期データの期間 */
    public static final String KEY_LONG_RANGE = "COM_LONG_RANGE";
    /** 性能グラフの表示ボタン */
    public static final String KEY_MON_PFM_BTN = "COM_MON_PFM_BTN";

    /**
     * 集約情報からの通知
     */
    public enum MON_SUMMARY_MSG implements SJctrNotifyState {
        /** 性能グラフの表示を選択した */
        SELECT_MON_PFM,
    }

    /**
     * コンストラクタ
     */
    public SJctrPerformanceMonitorSummaryModel() {
        super();
        // The button is stored under KEY_MON_PFM_BTN in the same model, so the view finds it
        // through that key.
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        addDataModel(KEY_MON_PFM_BTN, button);
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Only selection sends the message; events where isSelect is false are ignored.
                if (event.isSelect()) {
                    fireMessageEvent(MON_SUMMARY_MSG.SELECT_MON_PFM);
                }
            }
        });
    }

    @Override
    protected void makeModelDirect() {
        // An empty search-term list and a null second argument request the monitoring info with no
        // filter.
        SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetMonMonitoringInfoLDKC(), null,
                new ArrayList<SJmoSearchTerm_IF>());
        // directList is inherited, and the result of this request is read back later by
        // getBasicDataList keyed on SJmoGetMonMonitoringInfoLDKC.
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    @Override
    protected void makeDataObject() {
        SJctrDataObject data = getManageData();
        SJctrComUtility util = getComUtility();
        MonMonitoringInfoLDKC info = getMonitoringInfo();
        String bar = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.BAR);
        // With no record, all five keys get the bar string, so the view never finds any of them
        // unset.
        if (info == null) {
            logUty.putlog("makeDataObject", "monitoring info is null");
            data.setData(KEY_MON_STATUS, bar);
            data.setData(KEY_INTERVAL, bar);
            data.setData(KEY_NUM_OF_MON_CUS, bar);
            data.setData(KEY_SHORT_RANGE, bar);
            data.setData(KEY_LONG_RANGE, bar);
            return;
        }
        data.setData(KEY_MON_STATUS, SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                info.isStatus() ? SJctrOptionMonitorGuidance.ENABLED : SJctrOptionMonitorGuidance.DISABLED));
        // The interval is shown only while monitoring is enabled. Integer division drops the
        // seconds, so 300 shows as "5" followed by the minute label, and 90 shows as "1".
        if (info.isStatus()) {
            // 間隔は秒で保持している
            data.setData(KEY_INTERVAL, (info.getInterval() / 60) + " "
                    + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.MIN));
        } else {
            data.setData(KEY_INTERVAL, bar);
        }
        // The monitored-CU count is written whether monitoring is enabled or not.
        data.setData(KEY_NUM_OF_MON_CUS, String.valueOf(SJctrOptionMonitorUtility.getMonitoringCUCount(info)));
        data.setData(KEY_SHORT_RANGE, rangeString(info.getShortRangeInfo(), bar));
        data.setData(KEY_LONG_RANGE, rangeString(info.getLongRangeInfo(), bar));
    }

    /**
     * Gives the bar string when the range is null or marked absent. Otherwise it gives "start bar
     * end", with both dates formatted by the performance utility.
     */
    private static String rangeString(MonRangeInfo range, String bar) {
        if (range == null || !range.isExist()) {
            return bar;
        }
        return SJctrMonitorPerformanceUtility.getDateToString(range.getStartDate()) + " " + bar + " "
                + SJctrMonitorPerformanceUtility.getDateToString(range.getEndDate());
    }

    /**
     * @return 取得した監視オプション(無い場合 null)
     */
    public MonMonitoringInfoLDKC getMonitoringInfo() {
        // Only the first element of the result list is used, and an empty or null list gives null.
        List<?> list = getBasicDataList(SJmoGetMonMonitoringInfoLDKC.class);
        if (list == null || list.isEmpty()) {
            return null;
        }
        Object first = list.get(0);
        // Results may arrive wrapped for RMI, so the wrapped object is unpacked before the type
        // check.
        if (first instanceof SJmoThroughRmiData) {
            first = ((SJmoThroughRmiData) first).getObjRmi();
        }
        // Anything that is not a MonMonitoringInfoLDKC after unwrapping is treated as no record.
        return (first instanceof MonMonitoringInfoLDKC) ? (MonMonitoringInfoLDKC) first : null;
    }
}
