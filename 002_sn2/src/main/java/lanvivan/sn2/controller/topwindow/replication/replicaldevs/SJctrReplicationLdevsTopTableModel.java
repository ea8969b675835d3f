/*
 * Supplies the rows and columns of the replica LDEV table. makeModelDirect adds eight fetch
 * directives, each with a null range and an empty filter list, to those of the base class.
 * getBasicDataList reads their results from getBasicDataMap, keyed by the fetch kind classes, and
 * takes the first element of most lists. It passes these, with a resource group utility and the
 * system parameters, to SJctrReplicationUtility, which builds SJctrReplicaLdevInfo rows. initTable
 * defines the columns, grouping the copy-type and virtual storage columns under parent columns. If
 * any required input is missing, the table gets an empty list.
 */
package lanvivan.sn2.controller.topwindow.replication.replicaldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaFcseColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaFcv2ColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaHaColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaSiLevel1ColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaSiLevel2ColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaSimfColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaTcColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaTcmfColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaTiColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaUrColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrReplicaUrmfColumnFromReplicaLdevInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrReplicationLdevsTopTableModel extends SJctrTableDataModel {

    /**
     * Returns a fresh empty list for every kind, so this hook never narrows a fetch with search
     * terms.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        List<SJmoSearchTerm_IF> retList = new ArrayList<>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No kind gets a range, which matches the null ranges used in makeModelDirect.
        return null;
    }

    @Override
    protected void makeModelDirect() {
        // The base class directives are kept, and each block below appends one more directive to
        // directList.
        super.makeModelDirect();

        // SJmoGetLocalReplicationPairVolInfoMgr
        {
            SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
            SJmoGetRange_IF range = null;  // NOTE：Range情報は不要
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            // getBasicDataList looks up results by these same kind classes, so adding or removing
            // a block here must be matched there.
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetLdevDetail
        {
            // LDEV details is the only result that getBasicDataList passes on as a whole list
            // instead of taking its first element.
            SJmoGetKind_IF kind = new SJmoGetLdevDetail();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetRSGgetAllRsgs
        {
            // Only the first resource group result is used, to build the
            // SJctrResourceGroupUtility.
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetTrueCopyPairVolInfoMgr
        {
            SJmoGetKind_IF kind = new SJmoGetTrueCopyPairVolInfoMgr();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetUniversalReplicatorPairVolInfoMgr
        {
            SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetHAPairVolInfoMgr
        {
            SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetTiPvolStatus
        {
            // Of this result, only getTiPvolInfo() of the first element reaches the row builder.
            SJmoGetKind_IF kind = new SJmoGetTiPvolStatus();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }

        // SJmoGetTiSnapshotPairList
        {
            SJmoGetKind_IF kind = new SJmoGetTiSnapshotPairList();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            this.directList.add(new SJctrGetDirectWrapper(direct));
        }
    }

    /**
     * The cls argument is ignored, and the result depends only on the fetched data. Every check
     * returns the still-empty list at once, so a single missing source leaves the whole table
     * empty instead of partly filled. The unchecked casts rely on each map value holding the
     * element type named here.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJctrReplicaLdevInfo> tableDataList = new ArrayList<>();

        //SJmoGetLocalReplicationPairVolInfoMgr
        List<SJmoLocalReplicationPairVolInfoMgr> pairDataList = (List<SJmoLocalReplicationPairVolInfoMgr>)getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        if(null == pairDataList) {
            logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr data list is null.");
            return tableDataList;
        }
        if(0 == pairDataList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoLocalReplicationPairVolInfoMgr data list is zero.");
            return tableDataList;
        }
        // For these manager-style results only index 0 is read. If the list holds two entries, the
        // second is ignored.
        SJmoLocalReplicationPairVolInfoMgr pairRowData = pairDataList.get(0);
        if(null == pairRowData) {
            logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr is null.");
            return tableDataList;
        }

        //SJmoTrueCopyPairVolInfoMgr
        List<SJmoTrueCopyPairVolInfoMgr> tcPairVolInfoMgrList = (List<SJmoTrueCopyPairVolInfoMgr>)getBasicDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class);
        if(null == tcPairVolInfoMgrList) {
            logUty.putlog("getBasicDataList", "Information of SJmoTrueCopyPairVolInfoMgr data list is null.");
            return tableDataList;
        }
        if(0 == tcPairVolInfoMgrList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoTrueCopyPairVolInfoMgr data list is zero.");
            return tableDataList;
        }
        SJmoTrueCopyPairVolInfoMgr tcPairVolInfoMgr = tcPairVolInfoMgrList.get(0);
        if(null == tcPairVolInfoMgr) {
            logUty.putlog("getBasicDataList", "Information of SJmoTrueCopyPairVolInfoMgr is null.");
            return tableDataList;
        }

        //SJmoUniversalReplicatorPairVolInfoMgr
        List<SJmoUniversalReplicatorPairVolInfoMgr> urPairVolInfoMgrList = (List<SJmoUniversalReplicatorPairVolInfoMgr>)getBasicDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class);
        if(null == urPairVolInfoMgrList) {
            logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorPairVolInfoMgr data list is null.");
            return tableDataList;
        }
        if(0 == urPairVolInfoMgrList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoUniversalReplicatorPairVolInfoMgr data list is zero.");
            return tableDataList;
        }
        SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = urPairVolInfoMgrList.get(0);
        if(null == urPairVolInfoMgr) {
            logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorPairVolInfoMgr is null.");
            return tableDataList;
        }

        //SJmoHAPairVolInfoMgr
        List<SJmoHAPairVolInfoMgr> haPairVolInfoMgrList = (List<SJmoHAPairVolInfoMgr>)getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
        if(null == haPairVolInfoMgrList) {
            logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr data list is null.");
            return tableDataList;
        }
        if(0 == haPairVolInfoMgrList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoHAPairVolInfoMgr data list is zero.");
            return tableDataList;
        }
        SJmoHAPairVolInfoMgr haPairVolInfoMgr = haPairVolInfoMgrList.get(0);
        if(null == haPairVolInfoMgr) {
            logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr is null.");
            return tableDataList;
        }

        //SJmoGetRSGgetAllRsgs
        List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        if(null == allRsgs) {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
            return tableDataList;
        }
        if(0 == allRsgs.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
            return tableDataList;
        }
        SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
        if(null == allRsg) {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
            return tableDataList;
        }

        //SJmoLdevDetail
        List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getBasicDataMap().get(SJmoGetLdevDetail.class);
        // This list is checked only for null. An empty list passes and goes unchanged to the row
        // builder.
        if(null == ldevDetails) {
            logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
            return tableDataList;
        }

        //SJmoTiPvolStatus
        List<SJmoTiPvolStatus> tiPvolStatus = (List<SJmoTiPvolStatus>)getBasicDataMap().get(SJmoGetTiPvolStatus.class);
        if (null == tiPvolStatus){
            logUty.putlog("getBasicDataList", "Information of SJmoTiPvolStatus list is null.");
            return tableDataList;
        }
        if (0 == tiPvolStatus.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoTiPvolStatus list is zero.");
            return tableDataList;
        }
        SJmoTiPvolStatus tiStatus = tiPvolStatus.get(0);
        if (null == tiStatus) {
            logUty.putlog("getBasicDataList", "Information of SJmoTiPvolStatus is null.");
            return tableDataList;
        }

        //SJmoTiSnapshotPairList
        List<SJmoTiSnapshotPairList> ssPairListList = (List<SJmoTiSnapshotPairList>)getBasicDataMap().get(SJmoGetTiSnapshotPairList.class);
        if (null == ssPairListList) {
            logUty.putlog("getBasicDataList", "Information of SJmoGetTiSnapshotPairList list is null.");
            return tableDataList;
        }
        if (0 == ssPairListList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoTiSnapshotPairList list is zero.");
            return tableDataList;
        }
        SJmoTiSnapshotPairList ssPairList = ssPairListList.get(0);
        if (null == ssPairList) {
            logUty.putlog("getBasicDataList", "Information of SJmoTiSnapshotPairList is null.");
            return tableDataList;
        }

        //SJctrResourceGroupUtility
        SJctrUserController userCtrl = getDataController().getOwner();
        // Wraps the first resource group result together with the owning user controller for use
        // by the row builder.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl,allRsg);

        //SJctrSystemParamContainer
        SJctrUserController usrCtr = getDataController().getOwner();
        // The system parameters come from the authorize container of the same owning user
        // controller.
        SJctrAuthorizeContainer authorize = usrCtr.getAuthorizeContainer();
        SJctrSystemParamContainer systemParam = authorize.getSystemParamContainer();

        //build the replica LDEV rows
        tableDataList = SJctrReplicationUtility.getReplicaLdevViewList(pairRowData,tcPairVolInfoMgr,urPairVolInfoMgr,haPairVolInfoMgr,
            tiStatus.getTiPvolInfo(),ssPairList,rsgUtil,ldevDetails,systemParam);

        //makeLdevCapacityUnit
        SJctrReplicationUtility.makeLdevCapacityUnit(this, tableDataList);

        return tableDataList;
    }

    /**
     * Top-level columns appear in the order they are added: LDEV ID, LDEV name, emulation type,
     * capacity, the copy-type group, HUVM mode and the virtual storage group.
     */
    @Override
    protected void initTable() {
        SJctrCopyTypeColumn parent_Copytype = null;

        SJctrLdevIdFromLdevDetailColumn ldevIdColumn = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
        ldevIdColumn.setItemInfo(3);
        // LDEV ID cells get a link action and a dedicated cell object before the column is
        // registered.
        SJctrLdevLinkActionFromLdevIndex sVolLinkAction = new SJctrLdevLinkActionFromLdevIndex();
            ldevIdColumn.setLinkAction(sVolLinkAction);
        SJctrLdevColumnCellObject cell = new SJctrLdevColumnCellObject();
            ldevIdColumn.setCellObj(cell);
        this.addColumn(ldevIdColumn);

        this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LC_LDEVNAME"));
        this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
        this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

        this.addColumn(new SJctrCopyTypeColumn("COM_COL_COPYTYPE"));
        // The copy-type parent is fetched again by its key after being added, so this key must
        // match the one on the line above. Columns added to it become its sub-columns.
        parent_Copytype = (SJctrCopyTypeColumn)super.getColumnInfo("COM_COL_COPYTYPE");
        // Eleven copy-type sub-columns follow, each reading its value from the
        // SJctrReplicaLdevInfo row.
        parent_Copytype.addColumn(new SJctrReplicaSiLevel1ColumnFromReplicaLdevInfo("COM_COL_SI_L1COPY"));
        parent_Copytype.addColumn(new SJctrReplicaSiLevel2ColumnFromReplicaLdevInfo("COM_COL_SI_L2COPY"));
        parent_Copytype.addColumn(new SJctrReplicaTiColumnFromReplicaLdevInfo("COM_COL_DSS"));
        parent_Copytype.addColumn(new SJctrReplicaSimfColumnFromReplicaLdevInfo("COM_COL_SI_MFCOPY"));
        parent_Copytype.addColumn(new SJctrReplicaFcv2ColumnFromReplicaLdevInfo("COM_COL_FCV2COPY"));
        parent_Copytype.addColumn(new SJctrReplicaFcseColumnFromReplicaLdevInfo("COM_COL_FCSECOPY"));

        parent_Copytype.addColumn(new SJctrReplicaTcColumnFromReplicaLdevInfo("COM_COL_TCCOPY"));
        parent_Copytype.addColumn(new SJctrReplicaUrColumnFromReplicaLdevInfo("COM_COL_URCOPY"));
        parent_Copytype.addColumn(new SJctrReplicaTcmfColumnFromReplicaLdevInfo("COM_COL_TCMFCOPY"));
        parent_Copytype.addColumn(new SJctrReplicaUrmfColumnFromReplicaLdevInfo("COM_COL_URMFCOPY"));
        parent_Copytype.addColumn(new SJctrReplicaHaColumnFromReplicaLdevInfo("COM_COL_HACOPY"));


        //virtual storage system columns
        SJctrVssHUVMModeColumnFromVirtualLdev vssMode = new SJctrVssHUVMModeColumnFromVirtualLdev("COM_COL_HUVM_MODE");
        // HUVM mode starts hidden.
        vssMode.setShowColumnDefault(false);
        this.addColumn(vssMode);

        // The virtual storage parent is added without the hidden flag, while each of its four
        // sub-columns starts hidden.
        SJctrVssTitleColumn parent_Vss = new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM");
        this.addColumn(parent_Vss);

        SJctrVssModelSNoLdevColumnFromVirtualDKC modelSnNum = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
        modelSnNum.setShowColumnDefault(false);
        parent_Vss.addColumn(modelSnNum);

        SJctrVssLdevIdColumnFromVirtualLdev vLdevId = new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID");
        vLdevId.setShowColumnDefault(false);
        parent_Vss.addColumn(vLdevId);

        SJctrVssDeviceNameColumnFromVirtualLdev devName = new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME");
        devName.setShowColumnDefault(false);
        parent_Vss.addColumn(devName);

        SJctrVssSSIDColumnFromVirtualLdev ssid = new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID");
        ssid.setShowColumnDefault(false);
        parent_Vss.addColumn(ssid);

        // The primary column key is the same one given to ldevIdColumn. The primary class is the
        // row type that getBasicDataList builds.
        this.setPrimaryColumn("COM_COL_LDEVID");
        this.setPrimaryClass(SJctrReplicaLdevInfo.class);
    }

    /**
     * Empty override that replaces the base behaviour. Capacity units are set instead by
     * makeLdevCapacityUnit in getBasicDataList.
     */
    @Override
    protected void makeCapacityUnitInfo(){
        return;
    }

}
