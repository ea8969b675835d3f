/*
 * Builds a table of LDEVs from the cached LDEV-detail list. getBasicDataList registers four cached
 * lists as basic data: LDEV detail, RSG, virtual DKC and virtual LDEV. It returns the LDEV-detail
 * list unsorted as the row source. setModelData swaps the given model map for an empty one and
 * registers the LDEV detail again. initTable lays out the columns, with two child columns each
 * under the DM and virtual storage system titles, and an empty override turns off capacity-unit
 * preparation.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDataSavingFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFaAttributeFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrHRTFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewPageAssingmentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPbTSMFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRelocationPriorityFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrT10PIColumn2FromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierLevelFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmPgIdColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTseAttriFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrHdpTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

    /**
     * The superclass's no-argument constructor is called implicitly, while the pool table in this
     * package passes true to its superclass.
     */
    public SJctrHdpTableModel() {
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        @SuppressWarnings("unchecked")
        List DataList = getDataController().getProxy()
                .getCache("KEY_ADD_LDEV_DETAIL");
        // When nothing is cached under KEY_ADD_LDEV_DETAIL, an empty list stands in and the
        // mainframe-volume flag is cleared. When data is present, the flag keeps whatever value it
        // already had.
        if (DataList == null) {
            DataList = new ArrayList();
            setMainframeVolumeFlg(false);
        }

        setBasicData(SJmoGetLdevDetail.class, DataList);

        // The RSG, virtual DKC and virtual LDEV lists are registered under their cache-key
        // constants exactly as read. Each goes through an unchecked cast, and unlike the LDEV list
        // a null entry is not replaced.
        @SuppressWarnings("unchecked")
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getDataController().getProxy()
                .getCache(KEY_CLASS_GETRSGDETAIL);
        setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

        @SuppressWarnings("unchecked")
        List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>) getDataController().getProxy()
                .getCache(KEY_CLASS_GETHUVMVDKC);
        setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);

        @SuppressWarnings("unchecked")
        List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>) getDataController().getProxy()
                .getCache(KEY_CLASS_GETHUVMVLDEV);
        setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

        // Returns the cached LDEV list in cache order without sorting. It is the same instance
        // just registered as basic data for SJmoGetLdevDetail.
        return DataList;
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        // The given models are ignored, and the superclass gets an empty map. Only the LDEV detail
        // is registered again, so the RSG and virtual lists keep whatever getBasicDataList last
        // registered, and a null LDEV entry is passed on as is.
        super.setModelData(map);

        List LDEVData = getDataController().getProxy()
                .getCache("KEY_ADD_LDEV_DETAIL");
        // LDEV情報のoriginalListをセット
        setBasicData(SJmoGetLdevDetail.class, LDEVData);
    }

    @Override
    protected void initTable() {

        // Top-level columns are added in this order. The DM group and the virtual storage system
        // group are each built by adding a title, fetching it back by key and attaching children,
        // so each lookup must follow its addColumn.
        SJctrColumn col = null;

        col = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
        addColumn(col);

        col = new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME");
        addColumn(col);

        col = new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME");
        addColumn(col);

        // DM
        col = new SJctrDdmTitleColumn("COM_COL_DM");
        addColumn(col);
        {
            // The DM title is fetched back by its key so that the LDEV ID and array group columns
            // attach beneath it, in that order.
            SJctrColumn dmTitle = (SJctrColumn) getColumnInfo("COM_COL_DM");

            col = new SJctrDdmLdevIdColumnFromLdevDetail("COM_COL_DM_LDEVID");
            dmTitle.addColumn(col);

            col = new SJctrDdmPgIdColumnFromLdevDetail("COM_COL_DM_ARYGRP");
            dmTitle.addColumn(col);
        }

        // ドライブタイプ/RPM
        col = new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVETYPE");
        addColumn(col);

        // RAIDレベル
        col = new SJctrRaidLevelFromLdevDetailColumn("COM_RAIDLEV");
        addColumn(col);

        // エミュレーションタイプ
        col = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
        addColumn(col);

        col = new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP");
        addColumn(col);

        // SSID
        col = new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID");
        addColumn(col);

        // CLPR
        col = new SJctrCLPRFromLDEVDetailColumn("COM_COL_CLPR");
        addColumn(col);

        // MP_PKG
        col = new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG");
        addColumn(col);

        // Encryption
        col = new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION");
        addColumn(col);

        // プール TSM
        col = new SJctrPbTSMFromLDEVDetailColumn("COM_COL_PBTSM");
        addColumn(col);

        // HRT
        col = new SJctrHRTFromLDEVDetailColumn("COM_COL_HRT");
        addColumn(col);

        // ページ予約
        col = new SJctrFaAttributeFromLDEVDetailColumn("COM_COL_PAGE_RESERVE");
        addColumn(col);

        // ティアレベル
        col = new SJctrTierLevelFromLDEVDetailColumn("COM_COL_POLICY");
        addColumn(col);

        // New Page Assignment
        col = new SJctrNewPageAssingmentFromLDEVDetailColumn("COM_COL_NEWPAGE");
        addColumn(col);

        // Relocation Priority
        col = new SJctrRelocationPriorityFromLDEVDetailColumn("COM_COL_RELOCATION_PRIORITY");
        addColumn(col);

        // データ削減
        col = new SJctrDataSavingFromLdevDetailColumn("COM_COL_DATASAVING", true);
        addColumn(col);

        // LDEV属性
        col = new SJctrTseAttriFromLDEVDetailColumn("COM_COL_LDEVATTR");
        addColumn(col);

        // T10PI
        col = new SJctrT10PIColumn2FromLDEVDetail("COM_COL_T10PI");
        addColumn(col);

        // RSGNAME
        col = new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME");
        addColumn(col);

        // COM_COL_V_STORAGE_SYSTEM
        col = new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM");
        addColumn(col);
        {
            // Two children go under the virtual storage system title: model and serial number
            // first, then LDEV attribute.
            SJctrColumn parentColumn = (SJctrColumn) getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
            col = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
            parentColumn.addColumn(col);

            col = new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR");
            parentColumn.addColumn(col);

        }
    }

    /**
     * The body is empty, so for this table the superclass version of this method is replaced and
     * no capacity-unit information is prepared.
     */
    @Override
    protected void makeCapacityUnitInfo() {

    }
}
