/*
 * Table model for the default partition on the deletion confirmation screen. It inherits the row
 * handling, empty filter and null range of the table model for selected partitions, and replaces
 * only the columns. The capacity columns follow the same isHM rule as its parent. A resource-count
 * group is added for parity groups, virtual volumes and the total, and the resident-extent count
 * comes last.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheGeneralCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheResidentCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprCapacityColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprNameIdColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfParityGroupColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfResourcesColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfVVolColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResidentExtentsColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResourcesNumColumn;

/**
 * <h2>CLPR削除の確認画面のデフォルトCLPR TableModelクラス</h2>
 *
 * <p>
 * 本クラスは、CLPR削除の確認画面のデフォルトCLPRテーブルのTableModelクラスです。<br>
 * </p>
 *
 */
public class SJctrDeleteClprDefaultClprConfirmTableModel extends SJctrDeleteClprConfirmTableModel {

    /**
     * コンストラクタ
     */
    public SJctrDeleteClprDefaultClprConfirmTableModel() {

        // The parent constructor is called as is, so this table uses the same first-flag setting
        // of false.
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable() {

        //CLPR
        addColumn(new SJctrClprNameIdColumnFromClprInfo("COM_COL_CACHEPARTITION"));

        // Same capacity layout rule as the parent: a total column alone when isHM is true, the
        // grouped columns otherwise.
        if (!SJctrDataController.isHM()) {

            SJctrClprCapacityColumn capCol = new SJctrClprCapacityColumn("COM_COL_CACHESIZE");
            addColumn(capCol);
            // 全体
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

        // NumOfRsc
        SJctrResourcesNumColumn resCol = new SJctrResourcesNumColumn("COM_COL_NUM_OF_RSC");
        // The resource-count group is added whatever isHM returns; its sub-columns read parity
        // group, virtual volume and total resource counts.
        addColumn(resCol);

        // PG
        resCol.addColumn(new SJctrNumOfParityGroupColumnFromClprInfo("COM_COL_PG_NUM"));
        // VVOL
        resCol.addColumn(new SJctrNumOfVVolColumnFromClprInfo("COM_COL_VVOL_NUM"));
        // RSC
        resCol.addColumn(new SJctrNumOfResourcesColumnFromClprInfo("COM_COL_RSC_NUM_TOTAL"));

        // NumOfResident
        addColumn(new SJctrResidentExtentsColumnFromClprInfo("COM_COL_NUM_OF_RESIDENT"));
    }
}
