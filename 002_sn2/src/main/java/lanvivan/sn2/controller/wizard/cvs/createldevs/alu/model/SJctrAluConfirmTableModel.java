/*
 * Fills the confirm step table from the first confirm data object in the proxy cache.
 * getBasicDataList copies its resource group, virtual DKC and virtual LDEV lists into shared basic
 * data and returns its LDEV detail list as the rows. setModelData resets the base model with an
 * empty map and then reloads the same LDEV list. No filter or range is built. initTable defines
 * eight columns, including volume type and the virtual storage system.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl.SJctrCreateLDEVsAluConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * Hold the table content of the Confirm step in Create LDEV wizard
 */
public class SJctrAluConfirmTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef , SJctrCVSMacro{

    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // If the cache is missing or empty, the table gets no rows and no shared lists are set;
        // when several objects are cached, only the first one is used.
        List<?> confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return new ArrayList<Object>();
        }
        SJctrCreateLDEVsAluConfirmData confirmData = (SJctrCreateLDEVsAluConfirmData) confirmDataList.get(0);

        //share data
        List<?> allRsgsList = confirmData.getAllRsgsList();
        // The shared lists come from the confirm data itself rather than from the proxy cache keys
        // that the earlier step's table reads.
        setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

        List<SJmoHUVMVirtualDkc> VDkcList = confirmData.getVDkcList();
        setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);

        List<SJmoHUVMVirtualLdev> VLdevList = confirmData.getVLdevList();
        setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

        return  confirmData.getLdevDetailList();
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        // The map passed in is ignored, and the base receives an empty one, so no data is fetched
        // through it.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        List<?> confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            // Without confirm data, the base model stays reset and no LDEV list is registered.
            return;
        }
        SJctrCreateLDEVsAluConfirmData confirmData = (SJctrCreateLDEVsAluConfirmData) confirmDataList.get(0);
        // The rows registered here are the same LDEV list that getBasicDataList returns, so both
        // paths show the same data.
        setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // With an empty term list and the null range below, no search conditions or range limits
        // are applied to any kind class.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * Initialize the table
     */
    @Override
    protected void initTable() {
        // LDEV ID
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

        // NickName
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

        // VolumeType
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));

        // SSID
        addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));

        // CLPR
        addColumn(new SJctrCLPRFromLDEVDetailColumn("COM_COL_CLPR"));

        // MPPKG
        addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));

        // RSGName
        addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

        // VDKCSNo
        SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_V_STORAGE_SYSTEM");
        // The parts id "VDKC" is set before the column is added to the table.
        vssMdlSNoLdev.setPartsId("VDKC");
        addColumn(vssMdlSNoLdev);
    }
}
