/*
 * Supplies a report count. Each getDataObject call first recounts the report list held by the
 * owning SJctrReportDC and stores the count under KEY_REPORT_NUM, then returns the superclass
 * result.
 */
package lanvivan.sn2.controller.topwindow.report;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * レポート情報のサマリーモデルクラスです。
 *
 */
public class SJctrReportSummaryModel extends SJctrSimpleDataModel {
    
    /** レポート情報合計 */
    public static final String KEY_REPORT_NUM = "COM_REPORT_NUM";

    @Override
    public Object getDataObject(SJctrDataObject inputObject) {
        makeSummary();
        return super.getDataObject(inputObject);
    }
    
    protected void makeSummary() {
        //汎用データオブジェクト
        SJctrDataObject summaryData = getManageData();
        // The cast assumes the data controller is an SJctrReportDC.
        SJctrReportDC dc =  (SJctrReportDC) getDataController();
        //レポート情報
        List<SJctrReportInfoData> reportList = dc.getReportList();
        if( (reportList != null) && ( ! reportList.isEmpty()) ) {
            summaryData.setData(KEY_REPORT_NUM, SJctrComUtility.toDecString(reportList.size()));
        } else {
            // A null or empty list stores the Integer 0, while a non-empty list stores a decimal
            // string such as "3".
            summaryData.setData(KEY_REPORT_NUM, 0);
        }
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
    }

}
