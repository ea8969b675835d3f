package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprNameIdColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfParityGroupColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfResourcesColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfVVolColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResourcesNumColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * <<<JA>>> 資源マイグレーション用TableModel
 * <<<EN>>> TableModel for resource migration
 */
public class SJctrMigrateClprTableModel extends SJctrTableDataModel {

    /**
     * Empty marker class used only as the key for this table's row list, so no other data class
     * can clash with it.
     */
    private static final class MigrateCLPRBasicData {};

    private static final Class<?> PRIMARY_CLASS = MigrateCLPRBasicData.class;
    
    /**
     * <<<JA>>> SJctrMigrateClprTableModel コンストラクタです。
     * <<<EN>>> SJctrMigrateClprTableModel is a constructor.
     */
    public SJctrMigrateClprTableModel() {
        // The meaning of the false flag comes from SJctrTableDataModel.
        super(false);
    }

    /**
     * <<<JA>>> PRIMARY_CLASSを返します。MigrateCLPRBasicData.class以外の指定は無視されます。
     * <<<EN>>> Returns PRIMARY_CLASS. Other than MigrateCLPRBasicData.class is ignored.
     * @param cls
     * <<<JA>>> 取得したいDataのクラス
     * <<<EN>>> Class of Data you want to acquire
     * @return
     * <<<JA>>> データリストを返します。
     * <<<EN>>> Returns a data list.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The argument is ignored, so every caller gets the row list stored under the marker key.
        List<?> retList = super.getBasicDataList(PRIMARY_CLASS);
        if (retList == null) {
            // An empty list is returned in place of null so callers can iterate without a null
            // check.
            retList = new ArrayList<SJmoClprInfo>();
        }
        return retList;
    }

    /**
     * <<<JA>>> SJmoClprInfoのリストをキーとしてテーブルを構築します。
     * <<<EN>>> Build a table using the list of SJmoClprInfo as the key.
     * @param tableKeyList
     * <<<JA>>> SJmoClprInfo のリスト。
     * <<<EN>>> List of SJmoClprInfo.
     */
    public void setTableKeyList(List<SJmoClprInfo> tableKeyList) {
        // Replaces the rows; getBasicDataList returns this list afterwards.
        setBasicData(PRIMARY_CLASS, tableKeyList);
    }

    /**
     * <<<JA>>> SJmoClprInfoのデータを取得しないため、空のリストを返却します。
     * <<<EN>>> Returns an empty list because we do not acquire SJmoClprInfo data.
     * @param kindClass
     *     データを取得する情報の区分を示すクラスです。
     *　本モデルでは<code>SJctrTableDataModel#getBasicDataList(Class)</code>
     *　の戻り値を暗示的に取得するため使用しません
     * @return 
     *     ターゲットを識別する<code>SJmoSearchTerm_IF</code>のリストを返します。
     *　本モデルでは空のリストを返却します 
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // No filters are built because the rows are set directly and nothing is fetched.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * <<<JA>>> SJmoClprInfoのデータを取得しないため、nullを返却します。
     * <<<EN>>> Since SJmoClprInfo data is not acquired, null is returned.
     * @param kindClass
     *     データを取得する情報の区分を示すクラスです。
     *  本モデルでは<code>SJctrTableDataModel#getBasicDataList(Class)</code>
     *  の戻り値を暗示的に取得するため使用しません
     * @return 
     *     受信する<code>SJmoGetRange_IF</code>を返します。
     *  本モデルではnullを返却します。
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is needed because this model never fetches its data.
        return null;
    }

    /**
     * <<<JA>>> カラムを定義します。
     * <<<EN>>> Define columns.
     */
    @Override
    protected void initTable() {
        // CLPR
        addColumn(new SJctrClprNameIdColumnFromClprInfo(
            "COM_COL_CACHEPARTITION"));
        
        // Total cache
        SJctrCacheTotalCapacityColumnFromClprInfo cacheTotalCapColum = new SJctrCacheTotalCapacityColumnFromClprInfo(
            "COM_COL_TOTAL_CACHE");

        cacheTotalCapColum.setScreenId("VPM");
        cacheTotalCapColum.setPartsId("TOTAL_CACHE_SIZE");
        // The screen and parts IDs are set on the total cache column before it is added.
        addColumn(cacheTotalCapColum);
        
        // Num of RSC
        SJctrResourcesNumColumn resCol = new SJctrResourcesNumColumn("COM_COL_NUM_OF_RSC");
        // Grouping column whose sub-columns show parity group, virtual volume and total resource
        // counts for each CLPR.
        addColumn(resCol);
        resCol.addColumn(new SJctrNumOfParityGroupColumnFromClprInfo("COM_COL_PG_NUM"));
        resCol.addColumn(new SJctrNumOfVVolColumnFromClprInfo("COM_COL_VVOL_NUM"));
        resCol.addColumn(new SJctrNumOfResourcesColumnFromClprInfo("COM_COL_RSC_NUM_TOTAL"));
    }
    
}
