/*
 * Supplies the confirm table of the add external volumes wizard, one row for each selected
 * external volume, with columns that read their values from each volume info record. Row data
 * comes from the SJctrAddExtVolsConfirmData held first in the "ADD_EXT_VOLS_CONFIRMDATA" cache.
 * getBasicDataList returns its volume list sorted by parity group index. setModelData resets the
 * base model with an empty map, then registers the CLPR, virtual parity group, SSID and LDEV
 * nickname lists from that same cache entry as basic data.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrALUAPermittedColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrBaseEmulationTypeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheInflowColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic1ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic2ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrClprColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDeviceNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDriveInfoFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeAttributeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeCapacityColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrHighestPriorityLUNColumnFromExdlVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrLdevNumColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrLoadBalanceModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSSIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;

public class SJctrAddExtVolsConfirmTableModel extends SJctrTableDataModel {

    //Column keys.
    private static final String   KEY_LUNID              = "COM_COL_LUNID_PRIORITY";
    private static final String   KEY_DEVNAME            = "COM_COL_DEVNAME";
    private static final String   KEY_CHAR1              = "COM_COL_CHAR1";
    private static final String   KEY_CHAR2              = "COM_COL_CHAR2";
    private static final String   KEY_DRIVEINFO          = "COM_COL_DRIVEINFO";
    private static final String   KEY_PARITYGRPID        = "COM_COL_ARYGRP";
    private static final String   KEY_BASEEMUTYPE        = "COM_COL_BASE_EMU";
    private static final String   KEY_LDEVID             = "COM_COL_TOPLDEVID";
    private static final String   KEY_LDEVNAME           = "COM_COL_TOPLDEVNAME";
    public static final String    KEY_COL_LDEVNUM        ="COM_COL_LDEVNUM";
    private static final String   KEY_LDEVCAP            = "COM_COL_LDEVCAP";
    private static final String   KEY_SSID               = "COM_COL_SSID";
    private static final String   KEY_CLPR               = "COM_COL_CLPR";
    public static final String    KEY_COL_CACHEMODE      ="COM_COL_CACHEMODE";
    public static final String    KEY_COL_CACHEINF       ="COM_COL_CACHEINF";
    private static final String   KEY_PATHMODE           = "COM_COL_PATHMODE";
    public static final String    KEY_ALUA_PERMIT        ="COM_COL_ALUA_PERMIT";
    public static final String    KEY_LBM                ="COM_COL_LBM";
    private static final String   KEY_MPBLADEID          ="COM_COL_MPPKG";
    public static final String    KEY_COL_EXDATTR        = "COM_COL_EXDATTR";


    /**
     * Built once in the constructor and reused for every sort in getBasicDataList.
     */
    private SJctrPgIndexComparator  pgComp = null;

    public SJctrAddExtVolsConfirmTableModel() {
        super();
        pgComp = new SJctrPgIndexComparator();
    }

    @Override
    public List<?> getBasicDataList(final Class<?> cls) {
        List<?> retlist = null;
        // The data controller must be an SJctrAddExtVolsConfirmDC, or this cast throws
        // ClassCastException.
        final SJctrAddExtVolsConfirmDC dc = (SJctrAddExtVolsConfirmDC)getDataController();

        // Same cache key that setModelData reads through the controller's proxy, so both methods
        // work from one confirm data object.
        final List<?> list = dc.getCache("ADD_EXT_VOLS_CONFIRMDATA");
        // Takes the first cache entry with no size check, so the cache must already hold a confirm
        // data object when this runs.
        final SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData)list.get(0);
        retlist = confirmData.getExdVolInfo();
        // Sorts the stored list in place, so the order also changes for anyone who later calls
        // getExdVolInfo on the same confirm data. The cls argument is not used: the volume list is
        // returned for any class.
        Collections.sort(retlist, pgComp);
        return retlist;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(final Class<? extends SJmoGetKind_IF> kindClass) {
        // Supplies no search filter (null) for any kind class.
        return null;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(final Class<? extends SJmoGetKind_IF> kindClass) {
        // Supplies no range (null) for any kind class.
        return null;
    }

    @Override
    protected void initTable() {
        // Display flag for the columns that can be turned off. It is true by default and false
        // when isHM() holds.
        boolean dispflg = true;
        if (SJctrDataController.isHM()) {
            dispflg = false;
        }

        // Columns are registered in this sequence, starting with the highest priority LUN and
        // ending with the external volume attribute.
        addColumn(new SJctrHighestPriorityLUNColumnFromExdlVolumeInfo(KEY_LUNID));
        addColumn(new SJctrDeviceNameColumnFromExdVolumeInfo(KEY_DEVNAME));
        addColumn(new SJctrCharacteristic1ColumnFromExdVolumeInfo(KEY_CHAR1));
        addColumn(new SJctrCharacteristic2ColumnFromExdVolumeInfo(KEY_CHAR2));
        addColumn(new SJctrDriveInfoFromExdVolumeInfo(KEY_DRIVEINFO));
        addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
        final SJctrBaseEmulationTypeColumnFromExdVolumeInfo baseEmu = new SJctrBaseEmulationTypeColumnFromExdVolumeInfo(KEY_BASEEMUTYPE);
        // Base emulation type and, further down, SSID are the only columns whose support follows
        // dispflg.
        baseEmu.setSupportColumn(dispflg);
        addColumn(baseEmu);
        final SJctrTopLdevIDColumnFromExdVolumeInfo ldevId = new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_LDEVID);
        addColumn(ldevId);
        final SJctrTopLdevNameColumnFromExdVolumeInfo ldevName = new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_LDEVNAME);
        addColumn(ldevName);
        addColumn(new SJctrLdevNumColumnFromExdVolumeInfo(KEY_COL_LDEVNUM));
        addColumn(new SJctrExternalVolumeCapacityColumnFromExdVolumeInfo(KEY_LDEVCAP));
        final SJctrSSIDColumnFromExdVolumeInfo ssid = new SJctrSSIDColumnFromExdVolumeInfo(KEY_SSID);
        ssid.setSupportColumn(dispflg);
        addColumn(ssid);
        addColumn(new SJctrClprColumnFromExdVolumeInfo(KEY_CLPR));
        addColumn(new SJctrCacheModeColumnFromExdVolumeInfo(KEY_COL_CACHEMODE, true));
        addColumn(new SJctrCacheInflowColumnFromExdVolumeInfo(KEY_COL_CACHEINF, true));
        addColumn(new SJctrPathModeColumnFromExdVolumeInfo(KEY_PATHMODE));
        addColumn(new SJctrALUAPermittedColumnFromExdVolumeInfo(KEY_ALUA_PERMIT, true));
        addColumn(new SJctrLoadBalanceModeColumnFromExdVolumeInfo(KEY_LBM, true));
        addColumn(new SJctrMpBladeIdColumnFromExdVolumeInfo(KEY_MPBLADEID));
        addColumn(new SJctrExternalVolumeAttributeColumnFromExdVolumeInfo(KEY_COL_EXDATTR));
    }

    @Override
    protected void setModelData(final Map<SJctrGetDirectWrapper, List<?>> models) {
        // The models argument is ignored. The base class gets a new empty map, which clears any
        // earlier model data before the confirm lists are added.
        final Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        List<?> confirmDataList = null;
        // Reads the cache through the controller's proxy rather than the SJctrAddExtVolsConfirmDC
        // cast that getBasicDataList uses.
        confirmDataList = this.getDataController().getProxy().getCache("ADD_EXT_VOLS_CONFIRMDATA");

        // A null or empty cache is logged, and the method returns leaving only the empty map from
        // the base call.
        if ((confirmDataList == null) || (confirmDataList.size()==0)) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }

        // Like getBasicDataList, only the first cache entry is used.
        final SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData)confirmDataList.get(0);
        this.setConfirmData(confirmData);
    }


    /**
     * Registers four of the stored lists as basic data, each under its kind class. Lists that were
     * never set reach setBasicData as null. The volume list is not passed here, since
     * getBasicDataList supplies it.
     */
    public void setConfirmData(final SJctrAddExtVolsConfirmData confirmData) {
        setBasicData(SJmoGetClprInfo.class, confirmData.getClprInfo());
        setBasicData(SJmoGetExDVirtualPgInfo.class, confirmData.getVpgInfo());
        setBasicData(SJmoGetSsidDetail.class, confirmData.getSsidDetail());
        setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());
    }

}
