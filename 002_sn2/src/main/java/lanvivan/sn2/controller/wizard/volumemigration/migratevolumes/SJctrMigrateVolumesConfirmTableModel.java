/*
 * Builds the table for the volume-migration confirm screen: a source-volume parent column and a
 * target-volume parent column, each with the same thirteen child columns read from VM basic data.
 * Rows and reference lists do not come from the model data handed in. They come from the confirm
 * data stored as element 0 of the "KEY_MIGVOL_CONFIRMDATA" cache entry, which both
 * getBasicDataList and setModelData read. That entry must therefore be cached, holding at least
 * one confirm-data object, before either method runs. The filter and range hooks supply no filter
 * terms and no range.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceArrayGroupColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceAttributeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceCapacityColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceClprColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceDriveTypeRpmColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceEmulationTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceEncryptionColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceLdevIdColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceLdevNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourcePoolNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceRaidLevelColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceT10PiColumnFrolVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceVolumeTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetArrayGroupColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetAttributeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetCapacityColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetClprColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetDriveTypeRpmColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetEmulationTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetEncryptionColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevIdColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetPoolNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetRaidLevelColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetT10PiColumnFrolVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetVolumeTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMSourceVolumeColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetVolumeColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrMigrateVolumesConfirmTableModel extends SJctrTableDataModel {
    public SJctrMigrateVolumesConfirmTableModel() {
        super(false);
    }

    //定義なし
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
        Class<? extends SJmoGetKind_IF> kindClass) {
        // A new empty list is returned for every kind class, so no filter terms are ever supplied.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
        Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is supplied; the hook returns null whatever kind class is passed.
        return null;
    }

    //カラム情報の設定
    @Override
    protected void initTable() {
        //移行元
        this.addColumn(new SJctrVMSourceVolumeColumn("COM_COL_SRCVOL"));
        // The parent is fetched back by the same key used in the constructor call above, so the
        // children attach to the registered column; a mismatched key would leave nothing to attach
        // to.
        SJctrColumn parentSrcCol = this.getColumnInfo("COM_COL_SRCVOL");
        // The target group below adds the same thirteen keys in the same order, so each key sits
        // at the same position under both parents and is told apart only by its parent.
        parentSrcCol.addColumn(new SJctrSourceLdevIdColumnFromVMBasicData("COM_COL_LDEVID"));
        parentSrcCol.addColumn(new SJctrSourceLdevNameColumnFromVMBasicData("COM_COL_LDEVNAME"));
        parentSrcCol.addColumn(new SJctrSourceArrayGroupColumnFromVMBasicData("COM_COL_ARYGRP"));
        parentSrcCol.addColumn(new SJctrSourcePoolNameColumnFromVMBasicData("COM_COL_POOLNAME"));
        parentSrcCol.addColumn(new SJctrSourceRaidLevelColumnFromVMBasicData("COM_COL_RAIDLEV"));
        parentSrcCol.addColumn(new SJctrSourceEmulationTypeColumnFromVMBasicData("COM_COL_EMUTYPE"));
        parentSrcCol.addColumn(new SJctrSourceCapacityColumnFromVMBasicData("COM_COL_LDEVCAP"));
        parentSrcCol.addColumn(new SJctrSourceVolumeTypeColumnFromVMBasicData("COM_COL_VOLTYPE"));
        parentSrcCol.addColumn(new SJctrSourceAttributeColumnFromVMBasicData("COM_COL_ATTR"));
        parentSrcCol.addColumn(new SJctrSourceDriveTypeRpmColumnFromVMBasicData("COM_COL_DRIVETYPE"));
        parentSrcCol.addColumn(new SJctrSourceClprColumnFromVMBasicData("COM_COL_CLPR"));
        parentSrcCol.addColumn(new SJctrSourceEncryptionColumnFromVMBasicData("COM_COL_VM_ENCRYPTION"));
        parentSrcCol.addColumn(new SJctrSourceT10PiColumnFrolVMBasicData("COM_COL_T10PI"));

        //移行先
        this.addColumn(new SJctrVMTargetVolumeColumn("COM_COL_TRGVOL"));
        // Same lookup as for the source parent, using the key passed to the target column's
        // constructor.
        SJctrColumn parentTargetCol = this.getColumnInfo("COM_COL_TRGVOL");
        parentTargetCol.addColumn(new SJctrTargetLdevIdColumnFromVMBasicData("COM_COL_LDEVID"));
        parentTargetCol.addColumn(new SJctrTargetLdevNameColumnFromVMBasicData("COM_COL_LDEVNAME"));
        parentTargetCol.addColumn(new SJctrTargetArrayGroupColumnFromVMBasicData("COM_COL_ARYGRP"));
        parentTargetCol.addColumn(new SJctrTargetPoolNameColumnFromVMBasicData("COM_COL_POOLNAME"));
        parentTargetCol.addColumn(new SJctrTargetRaidLevelColumnFromVMBasicData("COM_COL_RAIDLEV"));
        parentTargetCol.addColumn(new SJctrTargetEmulationTypeColumnFromVMBasicData("COM_COL_EMUTYPE"));
        parentTargetCol.addColumn(new SJctrTargetCapacityColumnFromVMBasicData("COM_COL_LDEVCAP"));
        parentTargetCol.addColumn(new SJctrTargetVolumeTypeColumnFromVMBasicData("COM_COL_VOLTYPE"));
        parentTargetCol.addColumn(new SJctrTargetAttributeColumnFromVMBasicData("COM_COL_ATTR"));
        parentTargetCol.addColumn(new SJctrTargetDriveTypeRpmColumnFromVMBasicData("COM_COL_DRIVETYPE"));
        parentTargetCol.addColumn(new SJctrTargetClprColumnFromVMBasicData("COM_COL_CLPR"));
        parentTargetCol.addColumn(new SJctrTargetEncryptionColumnFromVMBasicData("COM_COL_VM_ENCRYPTION"));
        parentTargetCol.addColumn(new SJctrTargetT10PiColumnFrolVMBasicData("COM_COL_T10PI"));
    }

    @Override
    /**
     * 確認画面で必要な形式にしている
     */
    public List<?> getBasicDataList(Class<?> cls) {
        // The empty list is only a placeholder and is replaced below. The cls argument is ignored,
        // so every class asked for gets the same VM basic data list.
        List<?> basicDataList = new ArrayList<Object>();
        
        // Only element 0 of the cached list is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        List<?> confirmDataList = 
            getDataController().getProxy().getCache("KEY_MIGVOL_CONFIRMDATA");
        // The cast throws ClassCastException if the cached element is not confirm data.
        SJctrMigrateVolumesConfirmData confirmData =
            (SJctrMigrateVolumesConfirmData)confirmDataList.get(0);
        // The confirm data's own list is returned as it is, not a copy built here.
        basicDataList = confirmData.getVMBasicData();
        return basicDataList;
    }

    /**
     * テーブルへの値設定オーバーライド.
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The models argument is never read; the base method gets a fresh empty map, so none of
        // the passed-in model data reaches the table.
        Map<SJctrGetDirectWrapper, List<?>> map =
            new HashMap<SJctrGetDirectWrapper, List<?>>();
        // The base step runs first with the empty map, and the confirm data's reference lists are
        // set only after it.
        super.setModelData(map);

        // This is the same cache entry and element-0 lookup as in getBasicDataList, with the same
        // failure on an empty list.
        List<?> confirmDataList = 
            getDataController().getProxy().getCache("KEY_MIGVOL_CONFIRMDATA");
        SJctrMigrateVolumesConfirmData confirmData =
            (SJctrMigrateVolumesConfirmData)confirmDataList.get(0);
        setConfirmData(confirmData);
    }


    /**
     * Registers nine reference lists from the confirm data, each under its class key from the
     * macro, one setBasicData call per key. Being public, it can also be called directly with
     * confirm data that did not come from the cache.
     */
    public void setConfirmData(SJctrMigrateVolumesConfirmData confirmData) {
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL, 
                confirmData.getLdevDetaillist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_NICKNAME, 
                confirmData.getLdevNicknameInfolist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION, 
                confirmData.getHDPRelationlist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_POOLNAME_INFO,
                confirmData.getPoolNameInfolist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_LOCAL_REPLICATION_INFO,
                confirmData.getLocalReplicationPairVolInfolist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_PG_DETAIL_INFO,
                confirmData.getPgDetaillist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL,
                confirmData.getPoolDetaillist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_CLPR_INDEX,
                confirmData.getClprIndexlist());
        setBasicData(SJctrVolumeMigrationMacro.KEY_CLASS_GET_PG_SCATTERD_INFO,
                confirmData.getPgScatteredInfoList());
    }
}
