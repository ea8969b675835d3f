/*
 * Builds the table model for a create-LDEVs wizard step from values held in the data controller's
 * proxy cache, registering each list with setBasicData under its own key. getBasicDataList
 * registers the cached LDEV detail list, resource group list and two HUVM lists, then returns the
 * LDEV list. setModelData hands the superclass an empty map and then registers the cached LDEV
 * detail and parity group scattered lists itself. initTable defines the visible columns and nests
 * two virtual storage child columns under a title column. makeCapacityUnitInfo is overridden with
 * an empty body.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFormatTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrT10PIColumn2FromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;

public class SJctrBasicTableModel extends SJctrCreateLDEVsBaseTableModel implements
    SJctrCreateLDEVsDef, SJctrCVSMacro {

    public List<?> getBasicDataList(Class<?> _modelClass) {

        // キャッシュ値取得
        // LDEV Free List
        List dataList = (List)getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
        // A missing cache entry is replaced by an empty list, so setBasicData and the caller get a
        // non-null list. In that case the mainframe volume flag is also cleared.
        if (dataList == null) {
            dataList = new ArrayList();
            setMainframeVolumeFlg(false);
        }
        // The list is registered under the SJmoGetLdevDetail class key, which is the same key
        // setModelData later fills from the same cache entry.
        setBasicData(SJmoGetLdevDetail.class, dataList);

        // RSG
        List allRsgsList = (List)getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
        // Unlike the LDEV list, this list has no fallback: whatever the cache returns, including
        // null, is registered as is.
        setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

        // HUVM
        List VDkcList = (List)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVDKC);
        setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);
        // The virtual DKC and virtual LDEV lists are read and registered separately, each under
        // its own key, with no null handling.
        List VLdevList = (List)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVLDEV);
        setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

        // The value returned is the same list registered at the first setBasicData call, or the
        // empty substitute when the cache had nothing.
        return dataList;

    }

    // 上位には空のモデルを渡し、Free・PGのデータはキャッシュから設定する
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // 上位
        Map _tmpModels = new HashMap();
        // The superclass is given an empty map instead of the models argument. The LDEV and PG
        // data are therefore taken from the cache below rather than from the caller, and they are
        // set after the superclass call returns.
        super.setModelData(_tmpModels);

        // Free対象
        List LDEVData = (List) getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
        // No empty-list fallback is applied here, so a missing "KEY_ADD_LDEV_DETAIL" entry
        // registers null.
        setBasicData(SJmoGetLdevDetail.class, LDEVData);

        // PG対象
        List PGScat = (List) getDataController().getProxy().getCache(KEY_CLASS_PG_SCATTERED);
        // Parity group scattered data is registered under the SJmoGetPgScatteredInfo class key.
        setBasicData(SJmoGetPgScatteredInfo.class, PGScat);
    }


    /**
     * Columns appear in the order they are added: LDEV ID, name, array group, drive type, RAID
     * level, emulation, capacity, format, SSID, MPPKG, encryption, virtualization mode, T10PI,
     * RSG, then the virtual storage group.
     */
    protected void initTable() {

        SJctrColumn tmpColumn;

        // LDEV ID
        this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

        // LDEV NAME
        this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

        // ARRAYGROUP
        this.addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));

        // DRIVERPM
        this.addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVERPM"));

        // RAID LEVEL
        this.addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));

        // EMURATION TYPE
        this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));

        // CAPACITY
        this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

        // FROMAT TYPE
        this.addColumn(new SJctrFormatTypeColumnFromLdevDetail("COM_COL_FMTTYPE"));

        // SSID
        this.addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));

        // MPPKG
        this.addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));

        // Encryption
        this.addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));

        // Virt Mode
        this.addColumn(new SJctrVirtModeFromLdevDetailColumn("COM_COL_VIRTUALIZATION_MODE"));

        // T10PI
        this.addColumn(new SJctrT10PIColumn2FromLDEVDetail("COM_COL_T10PI"));

        // RSGName
        this.addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

        // V.STORAGE SYSTEM
        this.addColumn(new SJctrVssTitleColumn(
                        "COM_COL_V_STORAGE_SYSTEM"));
        // V.STORAGE SYSTEMの子カラム
        tmpColumn = getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
        // The title column is fetched back by the key it was just added under. For that reason
        // this lookup must come after its addColumn. The two child columns are attached to that
        // title column, not to the table.
        tmpColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC(
            "COM_COL_VSS_MDL_SN"));
        tmpColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev(
            "COM_COL_VSS_LDEVATTR"));

    } // initTable end

    // 無効
    protected void makeCapacityUnitInfo() {
    }

}
