/*
 * Builds the summary for one external storage. makeModelDirect registers seven fetch requests.
 * makeDataObject reads the first manager from each result, picks the storage by the ID held by its
 * SJctrExsSystemSelectDC controller, and gathers that storage's profile and path groups.
 * makeSummary then narrows the path groups and volumes to usable ones through the extension
 * utility. It writes status, storage name, path group count, volume count and total capacity into
 * the managed data object under the KEY_ constants. Status is collected over every path group of
 * the storage, while counts and capacity use only the usable lists.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.uvm.SJctrStatusIcon;
import lanvivan.sn2.controller.com.column.uvm.SJctrVolumeStatus;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * 外部ストレージ配下のストレージパスグループ概要のモデルです。
 * 
 *
 */
public class SJctrExsSystemPathGrpSummaryModel extends SJctrSimpleDataModel {

  /**
   * makeSummary stores its five values in the managed data object under these keys. The status
   * entry holds a nested data object and the others hold strings.
   */
  public static final String KEY_EXT_STATUS = "COM_EXT_STATUS";
  public static final String KEY_EXT_SUBSYSTEMNAME = "COM_EXT_VMS";
  public static final String KEY_EXT_PATHGP_NUM = "COM_EXT_PATHGP_NUM";
  public static final String KEY_EXT_VOL_NUM = "COM_EXT_VOL_NUM";
  public static final String KEY_EXT_VOL_CAP = "COM_EXT_VOL_CAP";

  /**
   * makeDataObject sets these from the fetched data and leaves each null when its result list is
   * empty or absent. makeSummary recomputes the two usable lists below from them.
   */
  private SJmoExdSubsystemInfo subsystem = null;
  private SJmoExdProfileInfo profile = null;
  private List<SJmoExdPathGroupInfo> pathGrpInfoList = null;
  private SJmoExdVolumeInfoMgr exdVolInfoMgr = null;
  private SJmoExdStatusInfoMgr exdStatusMgr = null;
  private SJmoExdPhysicalPathInfoMgr physicalPathInfoMgr = null;
  private List<SJmoExdPathGroupInfo> usablePathGrpList = null;
  private List<SJmoExdVolumeInfo> usableExdVolList = null;

  /**
   * This stays null when no resource group data was fetched, and is passed to the utility as is.
   */
  private SJctrResourceGroupUtility rsgUtil = null;

  @Override
  public void makeDataObject() {
    SJctrDataController dc = getDataController();
    // パスグループ一覧で選択中のストレージID を取得する
    if (dc instanceof SJctrExsSystemSelectDC) {
      SJctrExsSystemSelectDC selectDC = (SJctrExsSystemSelectDC) dc;
      int subsystemID = selectDC.getSelectSystem();

      // Each result list is read only at its first element. A null or empty list leaves the
      // matching field unset.
      List<?> rsgList = getBasicDataList(SJmoGetRSGgetAllRsgs.class);
      if (rsgList != null && rsgList.size() != 0) {
        SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) rsgList.get(0);
        rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), rsgInfo);
      }

      List<?> subsystemMgrList = getBasicDataList(SJmoGetExdSubsystemInfoMgr.class);
      if (subsystemMgrList != null && subsystemMgrList.size() != 0) {
        SJmoExdSubsystemInfoMgr subsystemMgr = (SJmoExdSubsystemInfoMgr) subsystemMgrList.get(0);
        subsystem = subsystemMgr.getExdSubsystemInfo(subsystemID);
      }

      List<?> profileMgrList = getBasicDataList(SJmoGetExdProfileInfoMgr.class);
      if (profileMgrList != null && profileMgrList.size() != 0) {
        SJmoExdProfileInfoMgr profileMgr = (SJmoExdProfileInfoMgr) profileMgrList.get(0);
        // The profile is found through the storage's profile ID. It stays null when the storage ID
        // had no match or the storage manager list was empty, so this step must follow the storage
        // lookup.
        if (subsystem != null) {
          profile = profileMgr.getExdProfileInfo(subsystem.getRmiExdSubsystemInfo()
              .referProfileId());
        }
      }

      List<?> pathGrpMgrList = getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
      if (pathGrpMgrList != null && pathGrpMgrList.size() != 0) {
        SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr) pathGrpMgrList.get(0);
        // Path groups are filtered to the selected storage here, so later per-path-group steps
        // cover only that storage.
        pathGrpInfoList = pathGrpMgr.getAlPathGroupInfoOfSubsystemId(subsystemID);
      }

      List<?> volMgrList = getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
      if (volMgrList != null && volMgrList.size() != 0) {
        exdVolInfoMgr = (SJmoExdVolumeInfoMgr) volMgrList.get(0);
      }

      List<?> statusMgrList = getBasicDataList(SJmoGetExdStatusInfoMgr.class);
      exdStatusMgr = (SJmoExdStatusInfoMgr) statusMgrList.get(0);


      List<?> physicalPathMgrList = getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
      if (physicalPathMgrList != null && physicalPathMgrList.size() != 0) {
        physicalPathInfoMgr = (SJmoExdPhysicalPathInfoMgr) physicalPathMgrList.get(0);
      }
    }

    // makeSummary reads every field set above, so it must run after them.
    makeSummary();
  }

  @Override
  protected void makeModelDirect() {
    // 外部ストレージ情報
    SJmoGetKind_IF subsystemKind = new SJmoGetExdSubsystemInfoMgr();
    // Every request here has a null range and an empty filter list. Each kind registered is the
    // same class that makeDataObject later passes to getBasicDataList.
    SJmoGetRange_IF subsystemRange = null;
    ArrayList<SJmoSearchTerm_IF> subsystemFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect subsystemDirect = new SJmoGetDirect(subsystemKind, subsystemRange,
        subsystemFilterList);
    directList.add(new SJctrGetDirectWrapper(subsystemDirect));

    // プロファイル情報
    SJmoGetKind_IF profileKind = new SJmoGetExdProfileInfoMgr();
    SJmoGetRange_IF profileRange = null;
    ArrayList<SJmoSearchTerm_IF> profileFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect profileDirect =
        new SJmoGetDirect(profileKind, profileRange, profileFilterList);
    directList.add(new SJctrGetDirectWrapper(profileDirect));

    // パスグループ情報
    SJmoGetKind_IF pathGrpKind = new SJmoGetExdPathGroupInfoMgr();
    SJmoGetRange_IF pathGrpRange = null;
    ArrayList<SJmoSearchTerm_IF> pathGrpFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect pathGrpDirect =
        new SJmoGetDirect(pathGrpKind, pathGrpRange, pathGrpFilterList);
    directList.add(new SJctrGetDirectWrapper(pathGrpDirect));

    // 外部ストレージボリューム情報
    SJmoGetKind_IF volKind = new SJmoGetExdVolumeInfoMgr();
    SJmoGetRange_IF volRange = null;
    ArrayList<SJmoSearchTerm_IF> volFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect volDirect = new SJmoGetDirect(volKind, volRange, volFilterList);
    directList.add(new SJctrGetDirectWrapper(volDirect));

    // 外部ストレージステータス情報（グループ定義情報）
    SJmoGetKind_IF statusKind = new SJmoGetExdStatusInfoMgr();
    SJmoGetRange_IF statusRange = null;
    ArrayList<SJmoSearchTerm_IF> statusFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect statusDirect = new SJmoGetDirect(statusKind, statusRange, statusFilterList);
    directList.add(new SJctrGetDirectWrapper(statusDirect));

    // リソースグループ情報
    SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
    SJmoGetRange_IF rsgRange = null;
    ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
    directList.add(new SJctrGetDirectWrapper(rsgDirect));

    // 物理パス情報
    SJmoGetKind_IF physicalPathKind = new SJmoGetExdPhysicalPathInfoMgr();
    SJmoGetRange_IF physicalPathRange = null;
    ArrayList<SJmoSearchTerm_IF> physicalPathFilterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect physicalPathDirect =
        new SJmoGetDirect(physicalPathKind, physicalPathRange, physicalPathFilterList);
    directList.add(new SJctrGetDirectWrapper(physicalPathDirect));
  }

  /**
   * 概要の情報を取得します。
   */
  protected void makeSummary() {

    SJctrDataController dc = getDataController();
    SJctrComUtility comUtil = dc.getOwner().getComUtility();
    SJctrExtUtility extUtil = comUtil.getExtUtility();
    // Usable path groups are derived from all path groups of the storage, checked with the
    // resource group utility, the physical paths and the volumes. Usable volumes are then taken
    // from the usable path groups only.
    usablePathGrpList =
        extUtil.getUsableExdPathGrpInfo(rsgUtil, pathGrpInfoList, physicalPathInfoMgr,
            exdVolInfoMgr);
    usableExdVolList =
        extUtil.getUsableExdVolInfoonPathGrp(rsgUtil, usablePathGrpList, exdVolInfoMgr);

    // These counts, like the capacity, come from the usable lists, not from all path groups.
    int numOfExtPathGrp = usablePathGrpList.size();
    int numOfExtVol = usableExdVolList.size();
    String extVolCap = getExternalVolCapacity();
    SJctrDataObject status = getStatus();
    String subsystemName = getSubsystemName();

    SJctrDataObject summaryData = getManageData();
    summaryData.setData(KEY_EXT_STATUS, status);
    summaryData.setData(KEY_EXT_SUBSYSTEMNAME, subsystemName);
    // Counts go in as text from toDecString, like the string capacity and name entries.
    summaryData.setData(KEY_EXT_PATHGP_NUM, SJctrComUtility.toDecString(numOfExtPathGrp));
    summaryData.setData(KEY_EXT_VOL_NUM, SJctrComUtility.toDecString(numOfExtVol));
    summaryData.setData(KEY_EXT_VOL_CAP, extVolCap);
  }

  /**
   * ステータス情報を取得します.
   * 
   * @return ステータス情報
   */
  private SJctrDataObject getStatus() {
    // These defaults are kept when no volume status is collected, so principal status 0 is passed
    // on to the label lookup.
    String label = "?";
    int principalStatus = 0;
    int icon = 0x3004; // 判定不能

    SJctrVolumeStatus volumeStatus = new SJctrVolumeStatus();

    List<SJmoExdStatusInfo> statusList = new ArrayList<SJmoExdStatusInfo>();
    // Status is gathered over every path group of the storage, not only the usable ones counted in
    // makeSummary. So the status can reflect volumes left out of the counts.
    if (pathGrpInfoList != null) {
      for (SJmoExdPathGroupInfo pathGrp : pathGrpInfoList) {
        int pathGrpId = pathGrp.getRmiExdPathGroupInfo().getPathGroupID();

        SJmoExdVolumeInfoOnPathGroup exdVolInfoOnPathGrp =
            exdVolInfoMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
        ArrayList<SJmoExdVolumeInfo> volList = exdVolInfoOnPathGrp.getAlExdVolumeInfo();
        for (SJmoExdVolumeInfo volInfo : volList) {
          // The external volume ID is the key into the status manager. One entry is added per
          // volume per path group, so a volume listed under two path groups is added twice.
          int vpgId = volInfo.getRmiExdVolumeInfo().getExternalVolumeID();
          // ステータス情報を取得
          SJmoExdStatusInfo statusInfo = exdStatusMgr.getExdStatusInfo(vpgId);
          statusList.add(statusInfo);
        }
      }
    }

    // Only a non-empty list is reduced to one principal status and its icon. With an empty list,
    // the icon keeps its default value.
    if (statusList.size() != 0) {
      principalStatus = volumeStatus.getPrincipalStatus(statusList);
      icon = SJctrStatusIcon.getVolumeStatusIconId(principalStatus);
    }

    SJctrExtUtility util = getComUtility().getExtUtility();
    // The label is looked up even when no status was collected, using the default 0.
    label = util.getStatusDisplay(principalStatus);

    SJctrDataObject status = new SJctrDataObject();
    status.setData("label", label);
    // The icon is attached only when the label is not "?", so an unresolved label is shown without
    // an icon.
    if (!label.equals("?")) {
      status.setData("COM_ICON", icon);
    }

    return status;
  }

  /**
   * ストレージ名を取得します。
   * 
   * @return ストレージ名
   */
  private String getSubsystemName() {
    String name = "";

    SJctrExtUtility util = getComUtility().getExtUtility();
    // The name comes from both the storage and its profile, and either can be null here.
    return util.toSubSystemName(subsystem, profile);
  }

  /**
   * 外部ストレージのボリューム容量合計を取得します。
   * 
   * @return 外部ストレージのボリューム容量合計
   */
  private String getExternalVolCapacity() {
    // Capacity is summed as a long over the usable volumes only and formatted once. For example,
    // sizes 100 and 250 give 350 to toUnitString, and an empty list gives 0.
    long capa = 0;
    for (SJmoExdVolumeInfo exdVol : usableExdVolList) {
      capa += exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getVolumeSize();
    }
    SJctrCapacityUtility util = getComUtility().getCapacityUtility();
    return util.toUnitString(capa);
  }

}
