/*
 * Table model listing the partitions chosen for deletion. setTableKeyList stores the row list
 * under a private marker class, and getBasicDataList ignores the class it is asked for and returns
 * that stored list, or an empty one. initTable defines the columns; capacity is shown as a group
 * of general, resident and total columns unless isHM is true, in which case only the total column
 * appears. No filter or range is supplied, so rows come only from the list that is set.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheGeneralCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheResidentCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprCapacityColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprNameIdColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResidentExtentsColumnFromClprInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * <h2>CLPR削除の確認画面のテーブル TableModelクラス</h2>
 *
 * <p>
 * 本クラスは、CLPR削除の確認画面のテーブルのTableModelクラスです。<br>
 * </p>
 *
 */
public class SJctrDeleteClprConfirmTableModel extends SJctrTableDataModel {

    /** PCLASS */
    private static final class DeleteCLPRBasicData {

    }

    /** MainDataClass定数 */
    private static final Class<?> PRIMARY_CLASS = DeleteCLPRBasicData.class;

    /**
     * コンストラクタ
     */
    public SJctrDeleteClprConfirmTableModel() {

        // first Flag false
        super(false);
    }

    /**
     * setTableKeyListから取得したListを返します。
     * 
     * @param cls データクラス
     * @return 基本データリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is ignored; rows always come from the marker-class entry written by
        // setTableKeyList.
        List<?> retList = super.getBasicDataList(PRIMARY_CLASS);
        // If no list was set, the table shows no rows instead of receiving null.
        if (retList == null) {
            retList = new ArrayList<Object>();
        }

        // 容量の単位はMB
        this.setCapacityFlg(true);

        return retList;
    }

    /**
     * テーブルのキーを設定します。 キーからデータモデルはデータを生成します。
     * 
     * @param tableKeyList テーブルのキー
     */
    public void setTableKeyList(List<SJmoClprInfo> tableKeyList) {
        // The private marker class serves only as a map key, so no outside caller can overwrite
        // the row list under another class.
        setBasicData(PRIMARY_CLASS, tableKeyList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
        Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list means no search terms are applied to model requests.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

        // A null range means model requests are not limited to a range.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable() {

        //CLPR
        addColumn(new SJctrClprNameIdColumnFromClprInfo("COM_COL_CACHEPARTITION"));

        // With isHM true only the total capacity column is shown; otherwise a capacity group
        // column holds general, resident and total sub-columns.
        if (!SJctrDataController.isHM()) {

            SJctrClprCapacityColumn capCol = new SJctrClprCapacityColumn("COM_COL_CACHESIZE");
            addColumn(capCol);

            // GENERAL
            capCol.addColumn(new SJctrCacheGeneralCapacityColumnFromClprInfo("COM_COL_GENERAL"));

            // RESIDENT
            capCol.addColumn(new SJctrCacheResidentCapacityColumnFromClprInfo("COM_COL_RESIDENT"));

            // TOTAL
            capCol.addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL"));
        } else {
            // TOTAL
            addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL"));
        }

        // NumOfResident
        addColumn(new SJctrResidentExtentsColumnFromClprInfo("COM_COL_NUM_OF_RESIDENT"));
    }
}
