/*
 * Feeds the deletion confirmation table with the reports chosen for deletion. It turns paging off
 * and defines three columns (report name, user and submitted time), with the sort set on submitted
 * time. Rows come from the cache entry keyed by SJctrDeleteReportConfirmData, reached through the
 * data controller's proxy; the model uses the first element's report list. It uses no server
 * filter or range, and setModelData hands the base class an empty model map.
 */
package lanvivan.sn2.controller.wizard.report.deletereport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.report.SJctrColumnReportDeleteName;
import lanvivan.sn2.controller.com.column.report.SJctrColumnSubmittedTime;
import lanvivan.sn2.controller.com.column.report.SJctrColumnUser;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <br>[機  能] レポート削除確認画面のモデル
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class SJctrDeleteReportConfirmTableModel extends SJctrTableDataModel {

    /**
     * The same class key the confirmation controller uses when it caches the confirmation list.
     */
    private static final Class<?> DELETE_REPORT_CONFIRMDATA
                = SJctrDeleteReportConfirmData.class;

    /** [Const] レポート名カラムID */
    public static final String KEY_COL_REPORTNAME= "COM_COL_REPORTNAME";

    /** [Const] 作成者カラムID */
    public static final String KEY_COL_USER = "COM_COL_USER";

    /** [Const] Submittedカラム名 */
    public static final String KEY_COL_SUBMITTED          = "COM_COL_SUBMITTED";

    

    public SJctrDeleteReportConfirmTableModel()
    {
        // Paging is off, so the table does not split the selected reports into pages.
        super.setPaging(false);
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
         List<?> confirmDataList
             = getDataController().getProxy().getCache(DELETE_REPORT_CONFIRMDATA);
         // A missing or empty cache entry is logged, and the table gets an empty list instead of
         // failing.
         if (confirmDataList == null || confirmDataList.size() == 0) {
             getLogUty().putlog("getBasicDataList", "confirmDataList not found", null,
                             30000);
             return new ArrayList<Object>();
         } else {
             SJctrDeleteReportConfirmData confirmData
                 = (SJctrDeleteReportConfirmData) confirmDataList.get(0);
             // Uses only the first confirmation object, returning the list the confirmation
             // controller stored there.
             return confirmData.getReportInfoDataList();

         }
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // No search terms, since the rows come from the cache and not from a query.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // No range is used, for the same reason.
        return null;
    }

    @Override
    protected void initTable()
    {
        // レポート名
        addColumn(new SJctrColumnReportDeleteName(KEY_COL_REPORTNAME));

        // 作成者
        addColumn(new SJctrColumnUser(KEY_COL_USER));

        // Submitted
        addColumn(new SJctrColumnSubmittedTime(KEY_COL_SUBMITTED));

        // The sort is on the submitted-time column; the meaning of the true flag is defined by the
        // base class.
        setSortColumn(KEY_COL_SUBMITTED, true);
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        // The models argument is ignored, and the base class receives an empty map.
        Map<SJctrGetDirectWrapper, List<?>> map
             = new HashMap<SJctrGetDirectWrapper, List<?>>();
         super.setModelData(map);
         List<?> confirmDataList = null;
         confirmDataList
             = getDataController().getProxy().getCache(DELETE_REPORT_CONFIRMDATA);
         // Same missing-data check as getBasicDataList; if nothing is cached, the method just
         // returns after logging.
         if (confirmDataList == null || confirmDataList.size() == 0) {
             getLogUty().putlog("setModelData", "confirmDataList not found", null,
                             30000);
             return;
         }
         SJctrDeleteReportConfirmData confirmData
             = (SJctrDeleteReportConfirmData) confirmDataList.get(0);

     }
}
