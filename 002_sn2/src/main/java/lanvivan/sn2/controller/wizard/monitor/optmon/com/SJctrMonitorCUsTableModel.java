package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrCUColumnFromMonitorCUInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrNumOfLDEVsColumnFromMonitorCUInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * CU履歴の画面表示用ModelObject
 * This is the ModelObject for display of CU reference.
 */
public class SJctrMonitorCUsTableModel extends SJctrTableDataModel {

    // Columns
    /**
     * CU番号
     * Column of CU number
     */
    protected static final String KEY_COL_CU_NO = "COM_COL_CU_NO";
    /**
     * LDEV数
     * Column of LDEV number
     */
    protected static final String KEY_COL_LDEV_NUM = "COM_COL_LDEV_NUM";

    /**
     * フィルタの作成
     *@param kind 更新要求の種類
     *
     *@return データ取得に使用するフィルタのリスト
     * Create filter
     * @param kind kind of update needs
     *
     * @return list of filter used for data acquisition
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kind) {
        // The filter list is always empty, so every record of the requested kind is fetched; the
        // caller receives a new mutable list on each call.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * 範囲は使用しないためnullを返す
     * No range is used, so null is returned
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
        // A null range means no paging, so the whole data set is requested.
        return null;
    }

    /**
     * CUの基本情報リスト
     * Basic information list of CU
     */
    protected List<? extends SJctrMonitorCUInfo> basicDataList = new ArrayList<SJctrMonitorCUInfo>();

    /**
     * CUの基本情報リストの取得
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
     * Get basic information list of CU
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
     */
    @Override
    public List<?> getBasicDataList(Class<?> kind) {
        // Ignores kind and returns whatever list was last set, which starts as an empty list and
        // may be replaced, or nulled, through setBasicDataList.
        return this.basicDataList;
    }

    /**
     * CUの基本情報リストの設定
     * @param basicDataList セットするCUの基本情報リスト(SJctrMonitorCUInfo)
     * Set basic information list of CU.
     * @param basicDataList basic information list of CU that you want to set (SJctrMonitorCUInfo)
     */
    public void setBasicDataList(List<? extends SJctrMonitorCUInfo> basicDataList) {
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show up in the table.
        this.basicDataList = basicDataList;
    }

    /**
     * 画面表示用テーブルの初期化
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     * Initialize the table for display
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // Column order here is display order: CU number first, then LDEV count.
        this.addColumn(new SJctrCUColumnFromMonitorCUInfo(KEY_COL_CU_NO));
        this.addColumn(new SJctrNumOfLDEVsColumnFromMonitorCUInfo(
                KEY_COL_LDEV_NUM));
        // The CU number column is the primary column, so rows are keyed by CU number.
        this.setPrimaryColumn(KEY_COL_CU_NO);
        // Rows must be SJctrMonitorCUInfo instances for the columns above to read them.
        this.setPrimaryClass(SJctrMonitorCUInfo.class);
    }
}
