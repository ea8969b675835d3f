/*
 * Table model for the migration-plan deletion confirmation screen, fed from cached confirmation
 * data rather than from a server query: the filter list is empty and the range is null.
 * setModelData passes an empty map to the base class and then loads rows from the first element of
 * the list cached under KEY_MIGPLAN_CONFIRMDATA on the data controller's proxy. setConfirmData
 * stores one basic-data list per kind listed in the macro's deletion kind list. initTable lays out
 * a source volume group, a migration type column and a target volume group, and getBasicDataList
 * returns the same confirmation basic data whatever class is asked for.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrMigrationTypeColumnFromVMPlanData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceArrayGroupColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceCapacityColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceClprColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceDriveTypeRpmColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceEmulationTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceLdevIdColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceLdevNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourcePoolNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceRaidLevelColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceVolumeTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetArrayGroupColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetCapacityColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetClprColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetDriveTypeRpmColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetEmulationTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevIdColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetPoolNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetRaidLevelColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetVolumeTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMSourceVolumeColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetVolumeColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationConfirmData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * セットしたデータからテーブルモデルを構築するクラスです。
 * 
 *
 */
public class SJctrDeleteMigrationPlansConfirmTableModel extends SJctrTableDataModel {

    /**
     * 仮想化情報の取得用フィルタ生成処理です。
     * @param kindClass 種別
     * @return フィルタ情報のリスト
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // A new empty list is returned for every kind, so no search terms apply.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    /**
     * 仮想化情報の取得用範囲生成処理です。 範囲取得機能は使用しないので、固定でnullを返します。
     * @param kindClass 種別
     * @return 範囲生成処理
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is not used, so every caller gets the same list; the cache entry must
        // be non-null and non-empty.
        List<?> confirmDataList = (List<?>) getDataController().getProxy().getCache("KEY_MIGPLAN_CONFIRMDATA");
        SJctrVolumeMigrationConfirmData confirmData = (SJctrVolumeMigrationConfirmData) confirmDataList.get(0);

        return confirmData.getVMBasicData();
    }

    /**
     * テーブルモデルの構築を行います。
     * 
     */
    @Override
    protected void initTable() {

        //------------------------------------------------------------------------------
        //ソースボリューム
        //------------------------------------------------------------------------------
        addColumn(new SJctrVMSourceVolumeColumn("COM_COL_SRCVOL"));
        // The parent column is fetched back by its key so the ten source sub-columns can be
        // attached under it.
        SJctrColumn parentSVolCol = getColumnInfo("COM_COL_SRCVOL");
        // The same ten sub-column keys are used again under the target parent, each set attached
        // to its own parent column.
        parentSVolCol.addColumn(new SJctrSourceLdevIdColumnFromVMBasicData("COM_COL_LDEVID"));
        parentSVolCol.addColumn(new SJctrSourceLdevNameColumnFromVMBasicData("COM_COL_LDEVNAME"));
        parentSVolCol.addColumn(new SJctrSourceArrayGroupColumnFromVMBasicData("COM_COL_ARYGRP"));
        parentSVolCol.addColumn(new SJctrSourcePoolNameColumnFromVMBasicData("COM_COL_POOLNAME"));
        parentSVolCol.addColumn(new SJctrSourceRaidLevelColumnFromVMBasicData("COM_COL_RAIDLEV"));
        parentSVolCol.addColumn(new SJctrSourceEmulationTypeColumnFromVMBasicData("COM_COL_EMUTYPE"));
        parentSVolCol.addColumn(new SJctrSourceCapacityColumnFromVMBasicData("COM_COL_LDEVCAP"));
        parentSVolCol.addColumn(new SJctrSourceVolumeTypeColumnFromVMBasicData("COM_COL_VOLTYPE"));
        parentSVolCol.addColumn(new SJctrSourceDriveTypeRpmColumnFromVMBasicData("COM_COL_DRIVETYPE"));
        parentSVolCol.addColumn(new SJctrSourceClprColumnFromVMBasicData("COM_COL_CLPR"));

        //------------------------------------------------------------------------------
        //マイグレーションタイプ
        //------------------------------------------------------------------------------
        SJctrColumn migrateTypeCol = new SJctrMigrationTypeColumnFromVMPlanData("COM_COL_MIGTYPE");
        // Added at the top level after the source group and before the target group.
        addColumn(migrateTypeCol);

        //------------------------------------------------------------------------------
        //ターゲットボリューム
        //------------------------------------------------------------------------------
        addColumn(new SJctrVMTargetVolumeColumn("COM_COL_TRGVOL"));
        // The target group takes the same ten keys in the same order as the source group.
        SJctrColumn parentTVolCol = getColumnInfo("COM_COL_TRGVOL");
        parentTVolCol.addColumn(new SJctrTargetLdevIdColumnFromVMBasicData("COM_COL_LDEVID"));
        parentTVolCol.addColumn(new SJctrTargetLdevNameColumnFromVMBasicData("COM_COL_LDEVNAME"));
        parentTVolCol.addColumn(new SJctrTargetArrayGroupColumnFromVMBasicData("COM_COL_ARYGRP"));
        parentTVolCol.addColumn(new SJctrTargetPoolNameColumnFromVMBasicData("COM_COL_POOLNAME"));
        parentTVolCol.addColumn(new SJctrTargetRaidLevelColumnFromVMBasicData("COM_COL_RAIDLEV"));
        parentTVolCol.addColumn(new SJctrTargetEmulationTypeColumnFromVMBasicData("COM_COL_EMUTYPE"));
        parentTVolCol.addColumn(new SJctrTargetCapacityColumnFromVMBasicData("COM_COL_LDEVCAP"));
        parentTVolCol.addColumn(new SJctrTargetVolumeTypeColumnFromVMBasicData("COM_COL_VOLTYPE"));
        parentTVolCol.addColumn(new SJctrTargetDriveTypeRpmColumnFromVMBasicData("COM_COL_DRIVETYPE"));
        parentTVolCol.addColumn(new SJctrTargetClprColumnFromVMBasicData("COM_COL_CLPR"));

    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        // The incoming models are not used; the base call gets an empty map, and the rows come
        // from the cached confirmation data set below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // Same cache lookup as getBasicDataList; the list must hold at least one element.
        List<?> confirmDataList = (List<?>) getDataController().getProxy().getCache("KEY_MIGPLAN_CONFIRMDATA");
        SJctrVolumeMigrationConfirmData confirmData = (SJctrVolumeMigrationConfirmData) confirmDataList.get(0);

        setConfirmData(confirmData);
    }

    /**
     * Called from setModelData and directly by the confirmation controller before makeDataModel.
     */
    public void setConfirmData(SJctrVolumeMigrationConfirmData confirmData) {
        for (SJmoGetKind_IF getKind : SJctrVolumeMigrationMacro.getDelMigPlansModelKindList) {
            // The GetDirect, with null second and third arguments, is built only so its wrapper
            // can supply the cache key for this kind.
            SJmoGetDirect getMdlDirect = new SJmoGetDirect(getKind, null, null);
            SJctrGetDirectWrapper getMdlDirectWrp = new SJctrGetDirectWrapper(getMdlDirect);

            Object objData = confirmData.getConfirmData(getMdlDirectWrp.getCacheKey());
            // Each list is stored under the runtime class of the kind object; the cast expects the
            // stored value to be a List or null.
            super.setBasicData(getKind.getClass(), (List<?>) objData);
        }
    }
}
