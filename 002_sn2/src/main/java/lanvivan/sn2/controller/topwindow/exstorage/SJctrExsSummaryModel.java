/*
 * Builds the summary figures for the external-storage top window: the number of usable external
 * storage systems, physical paths, iSCSI target paths and external volumes, plus the total volume
 * capacity. makeModelDirect queues six fetch requests with no filter. makeDataObject reads each
 * result back into a field and then calls makeSummary. makeSummary narrows the raw data to usable
 * entries through the external-storage utility and the resource-group utility before counting.
 * Results are written as strings into the managed data object under the public KEY_ constants, and
 * the fetched managers stay available through getters.
 */
package lanvivan.sn2.controller.topwindow.exstorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsSummaryModel extends SJctrSimpleDataModel {

    /* 外部ストレージ数 */
    public static final String KEY_EXT_STORAGE_NUM = "COM_EXT_STORAGE_NUM";
    /* パス数 */
    public static final String KEY_EXT_PATH_NUM = "COM_EXT_PATH_NUM";
    /* iSCSIパス数 */
    public static final String KEY_EXT_ISCSI_PATH_NUM = "COM_EXT_ISCSI_PATH_NUM";
    /* 外部ボリューム数 */
    public static final String KEY_EXT_VOL_NUM = "COM_EXT_VOL_NUM";
    /* 外部ボリュームのキャパシティ合計 */
    public static final String KEY_EXT_VOL_CAP = "COM_EXT_VOL_CAP";

    /**
     * The manager fields stay null until makeDataObject finds a non-empty result for their
     * request, and makeSummary dereferences them directly.
     */
    private SJmoExdSubsystemInfoMgr subsystemMgr;
    private SJmoExdPhysicalPathInfoMgr physicalPathMgr;
    private SJmoExdPathGroupInfoMgr pathGroupMgr;
    private SJmoExdVolumeInfoMgr exdVolMgr;
    /**
     * Starts as an empty list rather than null, so the iSCSI count still has a list to iterate
     * when the port request returns null.
     */
    private List<SJmoPortIscsiTargetPathInfo> portITPathList;

    /**
     * Built only when a resource-group result exists. makeSummary hands it to every usable-entry
     * filter and calls it directly in the iSCSI count, so that result is required for a summary.
     */
    private SJctrResourceGroupUtility rsgUtil;
    private SJctrExdPolicyData policyData;

    public SJctrExsSummaryModel() {
        super();

        subsystemMgr = null;
        physicalPathMgr = null;
        pathGroupMgr = null;
        exdVolMgr = null;
        portITPathList = Collections.emptyList();

        rsgUtil = null;
        policyData = null;

    }

    /**
     * Must run after the queued fetches have completed, because makeSummary at the end consumes
     * all six fields. Each manager request is read by taking element 0 only. An empty or null
     * result leaves the field at its constructor value.
     */
    @Override
    public void makeDataObject() {

        List<?> tmp = getBasicDataList(SJmoGetRSGgetAllRsgs.class);
        if (tmp != null && tmp.size() != 0) {
            SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) tmp.get(0);
            this.rsgUtil = new SJctrResourceGroupUtility( this.getDataController().getOwner(), rsgInfo );
        }

        tmp = getBasicDataList(SJmoGetExdSubsystemInfoMgr.class);
        if (tmp != null && tmp.size() != 0)
            this.subsystemMgr = (SJmoExdSubsystemInfoMgr) tmp.get(0);

        tmp = getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
        if (tmp != null && tmp.size() != 0)
            this.physicalPathMgr = (SJmoExdPhysicalPathInfoMgr) tmp.get(0);

        tmp = getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
        if (tmp != null && tmp.size() != 0)
            this.pathGroupMgr = (SJmoExdPathGroupInfoMgr) tmp.get(0);

        tmp = getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
        if (tmp != null && tmp.size() != 0)
            this.exdVolMgr = (SJmoExdVolumeInfoMgr) tmp.get(0);

        // Kept as the whole list, one entry per port, each carrying its own target paths. A null
        // result keeps the empty list.
        tmp = getBasicDataList(SJmoGetPortIscsiTargetPathInfo.class);
        if (tmp != null)
            this.portITPathList = (List<SJmoPortIscsiTargetPathInfo>) tmp;

        makeSummary();
    }

    /**
     * Queues one request per data kind, each with a null range and an empty filter list, so every
     * request asks for all entries of its kind. makeDataObject reads the results back by the same
     * kind classes, so a kind added here needs a matching read there.
     */
    @Override
    protected void makeModelDirect() {

        SJmoGetKind_IF kind = new SJmoGetExdSubsystemInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect tmp = new SJmoGetDirect(kind, range, filterList);
        this.directList.add(new SJctrGetDirectWrapper(tmp));

        kind = new SJmoGetExdPhysicalPathInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        tmp = new SJmoGetDirect(kind, range, filterList);
        this.directList.add(new SJctrGetDirectWrapper(tmp));

        kind = new SJmoGetExdPathGroupInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        tmp = new SJmoGetDirect(kind, range, filterList);
        this.directList.add(new SJctrGetDirectWrapper(tmp));

        kind = new SJmoGetExdVolumeInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        tmp = new SJmoGetDirect(kind, range, filterList);
        this.directList.add(new SJctrGetDirectWrapper(tmp));

        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        tmp = new SJmoGetDirect(kind, range, filterList);
        this.directList.add(new SJctrGetDirectWrapper(tmp));

        kind = new SJmoGetPortIscsiTargetPathInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        tmp = new SJmoGetDirect(kind, range, filterList);
        this.directList.add(new SJctrGetDirectWrapper(tmp));
    }

    protected void makeSummary() {
        // policyData is rebuilt on every run. The filter steps below all take rsgUtil, and the
        // volume filter takes the full path-group list exdPathGrpList rather than
        // usablePathGrpList.
        this.policyData = new SJctrExdPolicyData( this.getDataController().getOwner() );

        SJctrDataController dc = this.getDataController();
        SJctrComUtility comUtil = dc.getOwner().getComUtility();
        SJctrExtUtility extUtil = comUtil.getExtUtility();

        // 使用可能な外部ストレージ筐体リストを得る
        List<SJmoExdSubsystemInfo> subsystemList = this.subsystemMgr.getAlExdSubsystemInfo();
        // Usability of a storage system is judged together with the path-group, physical-path and
        // volume managers, not from the subsystem data alone.
        List<SJmoExdSubsystemInfo> usableSubsystemList =
                extUtil.getUsableSubsystemInfo(this.rsgUtil, subsystemList,
                        this.pathGroupMgr, this.physicalPathMgr, this.exdVolMgr);

        // 使用可能なパス集合（仮想パス）を得る
        List<SJmoExdPathGroupInfo> exdPathGrpList = this.pathGroupMgr.getAlExdPathGroupInfo();
        List<SJmoExdPathGroupInfo> usablePathGrpList =
                extUtil.getUsableExdPathGrpInfo(this.rsgUtil, exdPathGrpList,
                        this.physicalPathMgr, this.exdVolMgr);

        // 仮想パスを構成している物理パスを取得
        List<SJmoExdPhysicalPathInfo> usablePhysicalPathList =
                extUtil.getAllPhysicalPathInfo(usablePathGrpList, this.physicalPathMgr);

        // 使用可能な外部ボリュームリストを得る
        List<SJmoExdVolumeInfo> usableVolList =
                extUtil.getUsableExdVolInfoonPathGrp(this.rsgUtil, exdPathGrpList, this.exdVolMgr);

        // Each count comes from the lists filtered above, except the iSCSI count, which filters
        // the raw port list against the resource groups itself.
        int numOfExtStr = getExtSubSystemNum(usableSubsystemList);
        int numOfExtPath = getExtPhysicalPathNum(usablePhysicalPathList);
        int numOfiSCSIPath = getiSCSITargetPathNum(this.portITPathList, this.rsgUtil);
        int numOfExtVol = getExtVolumeNum(usableVolList);
        String extVolCap = getExtVolumeCapacity(usableVolList);

        // Counts are stored as decimal strings and the capacity as the formatted string, so
        // readers of the managed data get text, not numbers.
        SJctrDataObject summaryData = this.getManageData();
        summaryData.setData(KEY_EXT_STORAGE_NUM, SJctrComUtility.toDecString(numOfExtStr));
        summaryData.setData(KEY_EXT_PATH_NUM, SJctrComUtility.toDecString(numOfExtPath));
        summaryData.setData(KEY_EXT_ISCSI_PATH_NUM, SJctrComUtility.toDecString(numOfiSCSIPath));
        summaryData.setData(KEY_EXT_VOL_NUM, SJctrComUtility.toDecString(numOfExtVol));
        summaryData.setData(KEY_EXT_VOL_CAP, extVolCap);
    }

    /*
     * 使用可能な外部ストレージ筐体リストから、外部ストレージをカウントする。
     * 
     */
    private int getExtSubSystemNum(List<SJmoExdSubsystemInfo> subsystemList) {
        // A usable subsystem counts only if the path-group manager lists at least one path group
        // for its id. For example, three usable subsystems of which one has no path group give 2.
        int num = 0;
        for (SJmoExdSubsystemInfo subsystemInfo : subsystemList) {
            int subSystemId = subsystemInfo.getRmiExdSubsystemInfo().getId();
            @SuppressWarnings("rawtypes")
            ArrayList pathGrpList = this.pathGroupMgr.getAlPathGroupInfoOfSubsystemId(subSystemId);
            if (pathGrpList == null || pathGrpList.isEmpty()) {
                continue;
            }
            num++;
        }
        return num;
    }

    /*
     * 使用可能な物理パスリストから、パスの数をカウントする。
     * 
     */
    private int getExtPhysicalPathNum(List<SJmoExdPhysicalPathInfo> physicalPathList) {
        int num = 0;

        num = physicalPathList.size();

        return num;
    }

    /*
     * 使用可能なパスリストから、iSCSIパスの数をカウントする。
     * 
     */
    private int getiSCSITargetPathNum(List<SJmoPortIscsiTargetPathInfo> portITPathList,
            SJctrResourceGroupUtility rsgUtil) {
        int num = 0;

        // リソースグループによる選択状態ならばPort一覧から選択不能なiSCSI Portを取出す
        List<SJmoPortIndex> unUsablePortList = rsgUtil.extractImpossiblePort(portITPathList);
        // Collections.binarySearch needs a sorted list, so the list returned by
        // extractImpossiblePort is sorted in place first.
        Collections.sort(unUsablePortList);

        for (SJmoPortIscsiTargetPathInfo portITPathInfo : portITPathList) {
            // A negative search result means the port is not among the unusable ones. For such a
            // port, only target paths whose function value is 0 are counted; a port with paths of
            // function 0, 0 and 1 adds 2.
            if (Collections.binarySearch(unUsablePortList, portITPathInfo) < 0) {
                ArrayList<SJmoIscsiTargetPathInfo> iTPathList = portITPathInfo.getAlPortIscsiTargetPath();
                for (SJmoIscsiTargetPathInfo iscsiPath : iTPathList) {
                    if (iscsiPath.getIFunction() == 0) {
                        num++;
                    }
                }
            }
        }
        return num;
    }

    /*
     * 使用可能な外部ボリュームリストから、外部ボリュームの数をカウントする。
     * 
     */
    private int getExtVolumeNum(List<SJmoExdVolumeInfo> exdVolList) {
        int num = 0;

        num = exdVolList.size();

        return num;
    }

    /*
     * 使用可能な外部ボリュームリストから、外部ボリュームの容量を計算する。
     * 
     */
    private String getExtVolumeCapacity(List<SJmoExdVolumeInfo> exdVolList) {
        // The sizes are summed in a long. An empty list yields 0, which still goes through the
        // formatter.
        long cap = 0;

        for (SJmoExdVolumeInfo exdVol : exdVolList) {
            cap += exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getVolumeSize();
        }

        // The returned text is whatever toUnitString produces for the raw sum, and it is stored
        // as-is under KEY_EXT_VOL_CAP.
        SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();

        return capUtil.toUnitString(cap);
    }

    /**
     * Returns the manager captured by makeDataObject, or null if that has not run or got no
     * result; the three getters below behave the same way.
     */
    public SJmoExdSubsystemInfoMgr getExdSubsystemInfoMgr() {
        return this.subsystemMgr;
    }

    public SJmoExdPhysicalPathInfoMgr getExdPhysicalPathInfoMgr() {
        return this.physicalPathMgr;
    }

    public SJmoExdPathGroupInfoMgr getExdPathGroupInfoMgr() {
        return this.pathGroupMgr;
    }

    public SJmoExdVolumeInfoMgr getExdVolumeInfoMgr() {
        return this.exdVolMgr;
    }

}
