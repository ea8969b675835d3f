/*
 * Fills the table of an earlier wizard step straight from the proxy cache. LDEV rows come from the
 * "KEY_ADD_LDEV_DETAIL" entry, and the resource group, virtual DKC and virtual LDEV lists are
 * copied from their own cache keys into shared basic data. setModelData resets the base model with
 * an empty map and reloads the LDEV rows. initTable builds seven columns, the same as the confirm
 * table but without volume type.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Hold the table content of step in Create VVOL wizard
 */
public class SJctrAluTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef , SJctrCVSMacro{

    @SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        List DataList = (List)getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
        // If nothing is cached under the key, an empty list is used both as the returned rows and
        // as the registered LDEV data.
        if (DataList == null) {
        	DataList = new ArrayList();
        }

        setBasicData(SJmoGetLdevDetail.class,DataList);

      //share data
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
        // The shared cache values are passed on unchanged, with no null check, unlike the LDEV
        // list above.
        setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

        List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVDKC);
        setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);

        List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVLDEV);
        setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

        return DataList;
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The map passed in is ignored, and the base model is reset with an empty one.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // Unlike getBasicDataList, this path does not replace a missing cache entry with an empty
        // list before registering it.
        List LDEVData = (List)getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
        setBasicData(SJmoGetLdevDetail.class,LDEVData);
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
        // The parts id "VDKC" is set before the column is added, as in the confirm table.
        vssMdlSNoLdev.setPartsId("VDKC");
        addColumn(vssMdlSNoLdev);
    }
}
