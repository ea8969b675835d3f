/*
 * Table model for the report list, whose rows come straight from the owning SJctrReportDC's report
 * list rather than from a model query. It supplies no filter terms and no range. initTable defines
 * three columns: report name, user and submit time. It keeps the name column always visible and
 * makes submit time both the primary column and the sort column.
 */
package lanvivan.sn2.controller.topwindow.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.report.SJctrColumnReportName;
import lanvivan.sn2.controller.com.column.report.SJctrColumnSubmittedTime;
import lanvivan.sn2.controller.com.column.report.SJctrColumnUser;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * レポート一覧のテーブルモデルです。
 *
 */
public class SJctrReportTableModel extends SJctrTableDataModel {
    
    /** レポート名カラム */
    public static final String KEY_COL_REPORTNAME = "COM_COL_REPORTNAME";
    
    /** ユーザカラム */
    public static final String KEY_COL_USER = "COM_COL_USER";
    
    /** 実行日時カラム */
    public static final String KEY_COL_SUBMITTED = "COM_COL_SUBMITTED";
    
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are supplied here; the rows come from getBasicDataList.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }
    
    @Override
    public Object getDataObject(SJctrDataObject inputObject) {
        return super.getDataObject(inputObject);
    }

    @Override
    protected void initTable() {
        SJctrColumnReportName repName = new SJctrColumnReportName(KEY_COL_REPORTNAME);
        repName.setShowColumnAlways(true);
    	addColumn(repName);
    	addColumn(new SJctrColumnUser(KEY_COL_USER));
    	addColumn(new SJctrColumnSubmittedTime(KEY_COL_SUBMITTED));
        setPrimaryColumn(KEY_COL_SUBMITTED);
        setSortColumn( KEY_COL_SUBMITTED, true );
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cast assumes the data controller is an SJctrReportDC; a non-empty list is returned
        // as it is, not copied.
        SJctrReportDC dc = (SJctrReportDC) getDataController();
        //レポート情報取得
        List<SJctrReportInfoData> reportList = dc.getReportList();
        //null時、空リスト設定
        if(( reportList == null ) || ( reportList.isEmpty() )) {
            // A null or empty list is replaced by an immutable empty list, so callers never
            // receive null.
            reportList = Collections.emptyList();
        }
        return reportList;
    }

}
