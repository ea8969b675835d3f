/*
 * Confirm-screen table for report creation, with two columns (report type and format) and paging
 * turned off. Rows come from the wizard cache entry stored under
 * SJctrCreateReportSubWizard.CREATE_REPORT_CONFIRM_DC. getBasicDataList returns the detail list of
 * that entry's first element, or logs and returns an empty list when the entry is missing.
 * getCreateReportData builds the fixed two-row report list that SJctrCreateReportConfirmDC and
 * SJctrCreateReportSubWizard use. The model supplies an empty filter list, a null range, and an
 * empty model map to the base class.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.report.SJctrColumnReportFormat;
import lanvivan.sn2.controller.com.column.report.SJctrColumnReportType;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Console Reportviewにおける
 * テーブルの内容を決定するクラスです。<BR><BR>
 *
 */
public class SJctrCreateReportConfirmTableModel
    extends SJctrTableDataModel {

    /** コンストラクタ */
    public SJctrCreateReportConfirmTableModel(){

        // ページングは行いません。
        super.setPaging(false);
    }

    /**
     * The cls argument is ignored, and rows are taken from the cache, not from a model query.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls){

        // 一覧情報を生成します。
        List<?> confirmDataList = getDataController().getProxy()
                .getCache(SJctrCreateReportSubWizard.CREATE_REPORT_CONFIRM_DC);

        // When the entry is null or empty, a warning is logged and an empty list is returned, so
        // the table shows zero rows instead of throwing.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            // 本来は無いはずなので、何もしないことにする
            this.getLogUty().putlog("getBasicDataList", "confirmDataList not found",
                null, 30000);
            return new ArrayList<SJctrCreateReportInfo>();
        }

        // Only element 0 is read. The cast throws ClassCastException if anything other than
        // SJctrCreateReportConfirmData was cached under the key.
        SJctrCreateReportConfirmData confirmData =
            (SJctrCreateReportConfirmData) confirmDataList.get(0);

        // Returns null if the confirm data's detail list was never set.
        return confirmData.getCreateReportDetailList();

    }

    // 作成対象のレポート種別と形式の一覧を返却します。
    public ArrayList<SJctrCreateReportInfo> getCreateReportData(){
        // Start and end log lines bracket the list construction.
        getLogUty().putlog("SJctrCreateReportConfirmTableModel", "getCreateReportData Start");

        ArrayList<SJctrCreateReportInfo> selectReportList = new ArrayList<SJctrCreateReportInfo>();

        // New objects are built on each call, always in the same order: an HTML "Configuration
        // Reports" row first, then a CSV "Detail Configuration Reports" row.
        SJctrCreateReportInfo creData = new SJctrCreateReportInfo();
        creData.setReportType("Configuration Reports");
        creData.setReportForm("HTML");
        selectReportList.add(creData);
        SJctrCreateReportInfo creData1 = new SJctrCreateReportInfo();
        creData1.setReportType("Detail Configuration Reports");
        creData1.setReportForm("CSV");
        selectReportList.add(creData1);

        getLogUty().putlog("SJctrCreateReportConfirmTableModel", "getCreateReportData End");

        return selectReportList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {

        // An empty list, so no search terms are supplied for any kind class.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;

    }


    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null for every kind class.
        return null;
    }

    /**
     * 属性色などは各モデルに任せるため、モデルの生成時に呼び出す。
     * テーブルの行ヘッダに対する列を指定する場合、末尾に追加すること。
     */
    @Override
    protected void initTable()
    {
        // Column order is report type, then format, matching the two fields of
        // SJctrCreateReportInfo.
        addColumn(new SJctrColumnReportType("COM_COL_REPORT_TYPE"));
        addColumn(new SJctrColumnReportFormat("COM_COL_REPORT_FORMAT"));
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){

        // The base class always receives an empty map. The models argument is not passed on.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        List<?> confirmDataList = null;
        // The cache is read here only so that a missing entry gets logged.
        confirmDataList =
            getDataController().getProxy().getCache(SJctrCreateReportSubWizard.CREATE_REPORT_CONFIRM_DC);

        if (confirmDataList == null || confirmDataList.size() == 0) {
            // 本来あるはずのデータが無いのはおかしい。
            getLogUty().putlog("setModelData", "confirmDataList not found",
                    null, 30000);
        } else {
            SJctrCreateReportConfirmData confirmData =
                (SJctrCreateReportConfirmData) confirmDataList.get(0);
        }
    }
}
