/*
 * Builds the summary data for the external volumes under one selected path group of an external
 * storage system. makeModelDirect queues seven fetch requests, each with no range and an empty
 * filter list. After the results arrive, makeDataObject takes the first manager object from each
 * basic data list, looks up the system and path group chosen in the parent controller, and keeps
 * the results in fields. makeSummary then turns those fields into a status, a storage name, a path
 * count, a usable volume count and a total capacity, stored under the KEY_ constants. The helpers
 * fall back to defaults when a field is null, except getSubsystemName, which passes its fields on
 * as they are.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume;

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
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/** パスグループ配下外部ボリューム画面のサマリーモデル。
*/
public class SJctrExsPathGrpVolumeSummaryModel extends SJctrSimpleDataModel {

  /** ステータス。 */
  public static final String KEY_EXT_STATUS = "COM_EXT_STATUS";
  /** 接続先ストレージシステム。 */
  public static final String KEY_EXT_VMS = "COM_EXT_VMS";
  /** 外部ボリューム数。 */
  public static final String KEY_EXT_VOL_NUM = "COM_EXT_VOL_NUM";
  /** 外部ボリューム容量。 */
  public static final String KEY_EXT_VOL_CAP = "COM_EXT_VOL_CAP";
  /** 外部パス数。 */
  public static final String KEY_EXT_PATH_NUM = "COM_EXT_PATH_NUM";

  /**外部ストレージシステム情報。*/
  private SJmoExdSubsystemInfo subsystem = null;
  /**外部ストレージVendor情報。*/
  private SJmoExdProfileInfo profile = null;
  /**外部パスグループ情報。*/
  private SJmoExdPathGroupInfo pathGrpInfo = null;
  /* パスグループ配下外部ボリューム情報。*/
  private SJmoExdVolumeInfoOnPathGroup exdVolInfoOnPathGrp = null;
  /**外部ボリューム情報。*/
  private List<SJmoExdVolumeInfo> usableExdVolInfoList = null;
  /**外部ボリュームステータス情報。*/
  private SJmoExdStatusInfoMgr exdStatusMgr = null;
  /** リソースグループユーティリティ。*/
  private SJctrResourceGroupUtility rsgUtil = null;

  /** 取得データを元に、表示オブジェクトを編集する。
  */
  @Override
  public void makeDataObject() {

    // データコントローラを取得。
    SJctrDataController dc = getDataController();

    // The shared utilities come from the owner of the data controller; extUtil is needed further
    // down to pick the usable volumes.
    SJctrComUtility comUtil = dc.getOwner().getComUtility();
    SJctrExtUtility extUtil = comUtil.getExtUtility();

    // 親コントローラがSJctrExsSystemPathGrpSelectDCであれば、下記処理を実施する。
    if (dc instanceof SJctrExsSystemPathGrpSelectDC) {

      // The fields are filled only when the controller is this select controller, but makeSummary
      // runs either way. Fields are never cleared, so if a list is missing on a later call, the
      // value from an earlier call remains.
      SJctrExsSystemPathGrpSelectDC selectDC = (SJctrExsSystemPathGrpSelectDC) dc;
      // 選択された外部ストレージ ID。
      int subsystemID = selectDC.getSelectSystem();
      int pathGroupID = selectDC.getSelectPathGroup();

      //基本情報が取得できているかチェックして情報を取得する。
      List<?> rsgList = getBasicDataList(SJmoGetRSGgetAllRsgs.class);
      // This block must run before the volume block, because getUsableExdVolInfo takes rsgUtil as
      // an argument. With no resource group list, rsgUtil keeps its current value, which may be
      // null, and is passed on unchanged.
      if (rsgList != null && (rsgList.size() != 0)) {
        // リソースグループの取得。
        SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) rsgList.get(0);
        rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), rsgInfo);
      }

      //基本情報が取得できているかチェックして情報を取得する。
      List<?> subsystemList = getBasicDataList(SJmoGetExdSubsystemInfoMgr.class);
      if (subsystemList != null && (subsystemList.size() != 0)) {

        //外部ストレージシステム情報の取得。
        SJmoExdSubsystemInfoMgr mgr = (SJmoExdSubsystemInfoMgr) subsystemList.get(0);
        // The subsystem is looked up by the selected system ID, and the profile block below reads
        // its profile ID. So this lookup has to come first.
        subsystem = mgr.getExdSubsystemInfo(subsystemID);
      }

      //基本情報が取得できているかチェックして情報を取得する。
      List<?> profileList = getBasicDataList(SJmoGetExdProfileInfoMgr.class);
      if (profileList != null && (profileList.size() != 0)) {
        SJmoExdProfileInfoMgr mgr = (SJmoExdProfileInfoMgr) profileList.get(0);
        // The vendor profile can only be found through the subsystem's profile ID. Without a
        // subsystem, profile keeps its current value.
        if( subsystem != null ){
          profile = mgr.getExdProfileInfo(
            subsystem.getRmiExdSubsystemInfo().referProfileId());
        }
      }

      //基本情報が取得できているかチェックして情報を取得する。
      List<?> pathGrpList = getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
      if( pathGrpList != null && ( pathGrpList.size() != 0 )){
        //外部パスグループ情報の取得。
        SJmoExdPathGroupInfoMgr mgr = (SJmoExdPathGroupInfoMgr) pathGrpList.get(0);
        // Only the entry for the selected path group is kept, and getExternalPathNum counts paths
        // from it.
        pathGrpInfo = mgr.getExdPathGroupInfo(pathGroupID);
      }

      //基本情報が取得できているかチェックして情報を取得する。
      List<?> volumeList = getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
      if (volumeList != null && (volumeList.size() != 0)) {

        //外部ボリューム一覧の取得。
        SJmoExdVolumeInfoMgr mgr = (SJmoExdVolumeInfoMgr) volumeList.get(0);
        // Two results come from this block. exdVolInfoOnPathGrp holds every volume on the path
        // group, and getStatus reads it. usableExdVolInfoList holds what getUsableExdVolInfo
        // returns, and it feeds the volume count and capacity. So the status covers all volumes,
        // while the count and capacity cover only the usable ones.
        exdVolInfoOnPathGrp = mgr.getExdVolumeInfoOnPathGroup(pathGroupID);
        List<SJmoExdVolumeInfo> exdVolList = exdVolInfoOnPathGrp.getAlExdVolumeInfo();
        //使用可能外部ボリューム一覧を取得。
        usableExdVolInfoList = extUtil.getUsableExdVolInfo(rsgUtil, exdVolList);
      }

      //基本情報取得。
      List<?> statusList = getBasicDataList(SJmoGetExdStatusInfoMgr.class);
      // The whole status manager is kept, and getStatus looks up each volume's status in it by
      // external volume ID.
      if (statusList != null && (statusList.size() != 0)) {
        //外部ボリュームステータスの取得。
        exdStatusMgr = (SJmoExdStatusInfoMgr) statusList.get(0);
      }
    }

    //サマリー情報の編集。
    makeSummary();

  }

  /** サマリー取得サーバータスクを作成。
    */
    @Override
    protected void makeModelDirect() {

      //外部ストレージ情報。
      SJmoGetKind_IF kind =
        new SJmoGetExdSubsystemInfoMgr();
      // A null range with an empty filter list asks for the whole manager of this kind, not a
      // filtered part. The same pattern is used for every request below.
      SJmoGetRange_IF range = null;
      ArrayList<SJmoSearchTerm_IF> filterList =
          new ArrayList<SJmoSearchTerm_IF>();

      SJmoGetDirect direct =
        new SJmoGetDirect(kind, range, filterList);
      // Requests are added to the inherited directList in this order, and each result comes back
      // through getBasicDataList under its request class.
      directList.add(new SJctrGetDirectWrapper(direct));

      //外部ストレージベンダ―情報。
      kind = new SJmoGetExdProfileInfoMgr();
      range = null;
      filterList =
          new ArrayList<SJmoSearchTerm_IF>();
      direct =
        new SJmoGetDirect(kind, range, filterList);
      directList.add(new SJctrGetDirectWrapper(direct));

      //外部パスグループ情報。
      kind =
        new SJmoGetExdPathGroupInfoMgr();
      range = null;
      filterList =
          new ArrayList<SJmoSearchTerm_IF>();
      direct =
        new SJmoGetDirect(kind, range, filterList);
      directList.add(new SJctrGetDirectWrapper(direct));

      //外部ボリューム情報。
      kind =
        new SJmoGetExdVolumeInfoMgr();
      range = null;
      filterList =
          new ArrayList<SJmoSearchTerm_IF>();
      direct =
        new SJmoGetDirect(kind, range, filterList);
      directList.add(new SJctrGetDirectWrapper(direct));

      //外部ボリュームステータス。
      kind =
        new SJmoGetExdStatusInfoMgr();
      range = null;
      filterList =
          new ArrayList<SJmoSearchTerm_IF>();
      direct =
        new SJmoGetDirect(kind, range, filterList);
      directList.add(new SJctrGetDirectWrapper(direct));

      //リソースグループ情報。
      kind =
        new SJmoGetRSGgetAllRsgs();
      range = null;
      filterList =
          new ArrayList<SJmoSearchTerm_IF>();
      direct =
        new SJmoGetDirect(kind, range, filterList);
      directList.add(new SJctrGetDirectWrapper(direct));

      // Ldev 情報。
      kind =
        new SJmoGetLdevDetail();
      range = null;
      filterList =
        new ArrayList<SJmoSearchTerm_IF>();
      direct =
        new SJmoGetDirect(kind, range, filterList);
      directList.add(new SJctrGetDirectWrapper(direct));

    }

  /**
    * サマリー情報から表示に利用するサマリーデータを編集します。
    * 編集された内容は処理後<br>getManageData()から<br>SJctrDataObject<br>として取得されます。
    * 編集内容は、<br>getManageData()の戻り値にsetData(キー値、値);<br>の形でセットされます。
    * ステータスのSJctrDataObjectには表示名(label)とアイコンid(COM_ICON、省略可)をセットします。
    *
    * @see SJctrDataObject
    */
    protected void makeSummary() {
      //ステータス情報を取得。
      SJctrDataObject status = getStatus();
      //外部ストレージシステムを取得。
      String subsystemName = getSubsystemName();
      //接続先パス数を取得。
      String strNumOfExtPath = getExternalPathNum();
      //外部ボリューム数を取得。
      int numOfExtVol = getExternalVolNum();
      //外部ボリューム容量を取得。
      String extVolCap = getExternalVolCapacity();

      //データオブジェクトを取得。
      SJctrDataObject summaryData = getManageData();
      // Each value goes into the managed data object under a public key. The status value is a
      // nested data object, not a string.
      summaryData.setData(KEY_EXT_STATUS, status);
      summaryData.setData(KEY_EXT_VMS, subsystemName);
      summaryData.setData(KEY_EXT_PATH_NUM, strNumOfExtPath);
      // The volume count is the only value computed as a number, so it is converted to a decimal
      // string here. The other values arrive already as strings.
      summaryData.setData(KEY_EXT_VOL_NUM,
        SJctrComUtility.toDecString(numOfExtVol));
      summaryData.setData(KEY_EXT_VOL_CAP, extVolCap);
    }

  /**
    * パスグループ配下外部ボリュームの代表ステータス情報を取得する。
    * @return 表示データ
    */
    private SJctrDataObject getStatus(){
      // These are the defaults used when no status can be worked out. The icon value is only used
      // if the label later changes from "?".
      String label = "?";
      int icon = 12292;

      // exdVolInfoOnPathGrp or exdStatusMgr stays null when its list was not fetched, which leaves
      // the "?" label.
      if( exdVolInfoOnPathGrp != null && exdStatusMgr != null ){
        ArrayList<SJmoExdVolumeInfo> volList =
          exdVolInfoOnPathGrp.getAlExdVolumeInfo();
        SJctrVolumeStatus volumeStatus = new SJctrVolumeStatus();
        List<SJmoExdStatusInfo> statusList =
            new ArrayList<SJmoExdStatusInfo>(volList.size());
        // One status entry is added per volume, in the order of the volume list. So statusList
        // ends up the same size as volList.
        for (SJmoExdVolumeInfo volInfo : volList) {
          //外部ボリュームID。
          int vpgId = volInfo.getRmiExdVolumeInfo().getExternalVolumeID();
          //外部ボリュームステータスを取得。
          SJmoExdStatusInfo statusInfo = exdStatusMgr.getExdStatusInfo(vpgId);

          statusList.add(statusInfo);
        }

        // With no volumes on the path group, the "?" label and the default icon stay in place.
        if( statusList.size() != 0 ){
          int principalStatus =
            volumeStatus.getPrincipalStatus(statusList);

          // getPrincipalStatus reduces the per-volume statuses to a single code. That code is then
          // mapped to a display label and an icon ID.
          SJctrExtUtility util = getComUtility().getExtUtility();
          label = util.getStatusDisplay(principalStatus);
          icon = SJctrStatusIcon.getVolumeStatusIconId(principalStatus);
        }
      }

      SJctrDataObject status = new SJctrDataObject();
      status.setData("label", label);

      // COM_ICON is optional, so it is left out while the label is "?". This also applies when
      // getStatusDisplay itself returns "?".
      if ( !label.equals("?") ) {
        status.setData("COM_ICON", icon);
      }
      return status;
    }

  /**
   * 外部ストレージシステムを取得する。
   * @return 外部ストレージシステム名
   */
    private String getSubsystemName () {
      // The name is built from both the subsystem and the vendor profile, and either field may
      // still be null here.
      SJctrExtUtility util = getComUtility().getExtUtility();
      return util.toSubSystemName(subsystem, profile);
    }


  /**
   * 接続先パス数を取得する。
   * @return 外部パス数
   */
    private String getExternalPathNum(){
      // When pathGrpInfo is null, nothing is appended and an empty string is returned, not "0".
      StringBuffer buf = new StringBuffer();
      int num = 0;

      if( pathGrpInfo != null ){

        SJctrComUtility comUtil = getComUtility();
        SJctrExtUtility extUtil = comUtil.getExtUtility();
        //外部パス数を取得する。
        num = extUtil.getExternalPathNum(pathGrpInfo);
        buf.append(SJctrComUtility.toDecString(num));
        // The suffix from getStrMaxAllowed(8) follows the count. For example, a count of 3 gives
        // "3" followed by that suffix.
        buf.append(comUtil.getStrMaxAllowed(8));
      }
      return buf.toString();
    }

  /**
   * 外部ボリューム数を取得する。
   * @return 外部ボリューム数
   */
    private int getExternalVolNum(){
      int num = 0;

      //外部ボリューム数を取得する。
      if( usableExdVolInfoList != null ){
        // Only the usable volumes are counted, so volumes that getUsableExdVolInfo left out do not
        // appear here even though they are in getStatus.
        num = usableExdVolInfoList.size();
      }

      return num;
    }

  /**
   * 外部ボリューム容量を取得する。
   * @return 外部ボリューム容量
   */
    private String getExternalVolCapacity(){
      long capa = 0;

      // Sizes are summed as long across all usable volumes before unit conversion, so a total
      // beyond the int range still adds correctly; the total is 0 if makeDataObject set no list.
      if( usableExdVolInfoList != null ){
        for( SJmoExdVolumeInfo usableExdVol : usableExdVolInfoList ){
          capa +=
            usableExdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getVolumeSize();
        }
      }

      // The summed size is handed to toUnitString as one value. For example, usable volumes of
      // sizes 100 and 250 pass 350, and with no list 0 is passed.
      SJctrCapacityUtility util = getComUtility().getCapacityUtility();
      return util.toUnitString(capa);
    }

}
