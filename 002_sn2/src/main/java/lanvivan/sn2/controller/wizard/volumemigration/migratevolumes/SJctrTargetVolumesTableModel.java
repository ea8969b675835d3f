/*
 * Defines the columns and row source of the table that lists candidate migration target volumes,
 * one row per LDEV detail. The rows are whatever list was last passed to setBasicDataList, and
 * getBasicDataList returns that same list whatever class is requested, so the caller sets the list
 * before the table reads it. initTable registers flat columns and grouped parent columns in one
 * fixed order, with groups for capacity, predicted capacity, pool thresholds and LDEV capacity.
 * Filtering, range selection and capacity unit handling give empty results or do nothing.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPageReservationColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrPoolNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMCapacityTotalColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMCapacityUsedReservedColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMDepletionThresholdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMPoolBasicCapacityColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetBasicRemainColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetBasicUsedColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetRemainColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetUsedColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTotalBasicColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTotalColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMWarningThresholdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <pre>
 * マイグレーション実行ウィザードのマイグレーション先のテーブル。
 * </pre>
 */
public class SJctrTargetVolumesTableModel extends SJctrTableDataModel {
    
    /** 予測計算用に使うLDEV情報（オリジナルデータ） */
    protected List<? extends SJmoLdevDetail> basicDataList;


    public SJctrTargetVolumesTableModel() {
        super(true);
        // Starts with an empty list so that getBasicDataList returns a non-null, empty row set if
        // setBasicDataList has not been called yet.
        basicDataList = new ArrayList<SJmoLdevDetail>();
        // The flag is set after super(true) returns, so this is the value in effect once
        // construction ends.
        super.setNotifyUnitSelect(false);
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cModel) {
        // A new empty list is returned on every call, so no search term narrows the data, and a
        // caller that adds to one list does not affect later calls.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    /**
     * 範囲指定は使わない。
     * @param cModel 取得種別のクラス
     * @return 常にnull
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cModel) {
        return null;
    }

    /**
     * テーブルの列を定義する。
     */
    @Override
    protected void initTable() {

        // Columns are registered in the order of these addColumn calls, with the parent groups
        // placed between flat columns, so reordering the calls changes the registration order.
        addColumn(new SJctrLdevIdFromLdevDetailColumn             ("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn           ("COM_COL_LDEVNAME"));
        addColumn(new SJctrPoolNameFromLdevDetailColumn           ("COM_COL_POOLNAME"));


        // キャパシティ
        addColumn(new SJctrVMPoolCapacityColumn           ("COM_COL_CAP"));
        // The parent is looked up by its id just after addColumn, so the add must come first. The
        // cast holds because the column just registered under COM_COL_CAP is an
        // SJctrVMPoolCapacityColumn, and the three children attach under it rather than at the top
        // level.
        SJctrVMPoolCapacityColumn poolCapParent = (SJctrVMPoolCapacityColumn)getColumnInfo("COM_COL_CAP");
        poolCapParent.addColumn(new SJctrVMTotalColumnFromLdevDetail("COM_COL_CAP_TOTAL"));
        poolCapParent.addColumn(new SJctrVMTargetUsedColumnFromLdevDetail("COM_COL_CAP_USED_CAP"));
        poolCapParent.addColumn(new SJctrVMTargetRemainColumnFromLdevDetail("COM_COL_CAP_REMAINING"));
        
        
        // 基準値
        addColumn(new SJctrVMPoolBasicCapacityColumn("COM_COL_BASIC_USABLE_CAP"));
        // Follows the same register, fetch by id, then attach children pattern. The child id
        // COM_COL_CAP_TOTAL also appears under the capacity group, so the two total columns differ
        // only by their parent.
        SJctrVMPoolBasicCapacityColumn poolBasicCapaParent = (SJctrVMPoolBasicCapacityColumn)getColumnInfo("COM_COL_BASIC_USABLE_CAP");
        poolBasicCapaParent.addColumn(new SJctrVMTotalBasicColumnFromLdevDetail("COM_COL_CAP_TOTAL"));
        poolBasicCapaParent.addColumn(new SJctrVMTargetBasicUsedColumnFromLdevDetail("COM_COL_USED_PREDICTED"));
        poolBasicCapaParent.addColumn(new SJctrVMTargetBasicRemainColumnFromLdevDetail("COM_COL_REMAIN_PREDICTED"));
        
        
        // プール閾値
        SJctrParentColumn poolThresholdParent = new SJctrParentColumn("COM_COL_THRES");
        // Unlike the two groups above, this generic parent is built and filled before addColumn,
        // so it needs no id lookup or cast.
        poolThresholdParent.setPartsId("POOL_THRESHOLD");
        poolThresholdParent.addColumn(new SJctrVMWarningThresholdColumnFromLdevDetail("COM_COL_THRES_WARNING"));
        poolThresholdParent.addColumn(new SJctrVMDepletionThresholdColumnFromLdevDetail("COM_COL_THRES_DEPRETION"));
        addColumn(poolThresholdParent);
        
        
        addColumn(new SJctrRAIDLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn      ("COM_COL_EMUTYPE"));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn      ("COM_COL_ATTR"));

        
        // LDEV容量
        SJctrParentColumn capaParent = new SJctrParentColumn("COM_COL_LDEVCAP");
        // Follows the same build-then-add order as the threshold group, with one total child and
        // one used/reserved child.
        capaParent.setPartsId("CAPACITY");
        capaParent.addColumn(new SJctrVMCapacityTotalColumnFromLdevDetail("COM_COL_LDEVCAP_TOTAL"));
        capaParent.addColumn(new SJctrVMCapacityUsedReservedColumnFromLdevDetail("COM_COL_LDEVCAP_USED"));
        addColumn(capaParent);
        
        
        addColumn(new SJctrPageReservationColumnFromLdevDetail    ("COM_COL_PAGE_RESERVE"));
        addColumn(new SJctrVMDriveTypeRpmColumnFromLdevDetaill    ("COM_COL_DRIVETYPE"));
        addColumn(new SJctrClprFromLdevDetailColumn               ("COM_COL_CLPR"));
        addColumn(new SJctrEncryptionColumnFromLdevDetail         ("COM_COL_VM_ENCRYPTION"));
        addColumn(new SJctrT10PIColumnFromLDEVDetail              ("COM_COL_T10PI"));

    }

    /**
     * 
     * @return テーブルの表示で使う項目を返す。
     */
    @Override
    public List<?> getBasicDataList(Class<?> cltBasic) {
        // The class argument is ignored, and the list set by setBasicDataList, or the initial
        // empty list, is returned as is.
        return basicDataList;
    }
    
    /**
     * テーブルの表示で使う項目を設定します。
     * @param listBasic 表示項目として使うもの
     */
    public void setBasicDataList(List<? extends SJmoLdevDetail> listBasic) {
        // Only the reference is stored, not a copy, so later changes to the caller's list show in
        // the table data, and passing null makes getBasicDataList return null.
        basicDataList = listBasic;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeCapacityUnitInfo()
     */
    @Override
    protected void makeCapacityUnitInfo() {
        // 何もしない
    }


}
