/*
 * Builds the rows of the DKU internal temperature table from one environmental-monitoring
 * response, with no paging, filter or range. makeModelDirect registers that single fetch.
 * getBasicDataList reads its first result and, depending on SJctrDataController.isHM(), walks the
 * StorageSystem, Chassis and Components tree through either the four-level RAID chain or the
 * three-level HM chain. Each level keeps only children of one Type and passes its id and location
 * down, so every leaf of type TYPE_COMP_DKUPS or TYPE_COMP_DBPS becomes one record whose key packs
 * the ids along its path. The merged rows are then sorted by that key.
 */
package lanvivan.sn2.controller.wizard.ownership.tempmonitor;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdColumnTempMonitorInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrMeasureLocationColumnDkuIntTempInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrTempColumnDkuInternalInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMNTreadEnvironmentalMonitoringInfo;
import lanvivan.sn2.model.data.ownership.SJmoMNTreadEnvironmentalMonitoringInfo;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * 温度モニタ(DKU内気温)テーブルモデル
 * RAID筐体とHM筐体で取得するデータの構造が異なるため、処理を分けている
 */
public class SJctrDkuIntTempTableModel extends SJctrTableDataModel {

  //カラムキー
  private static final String KEY_COL_CHASSIS_ID = "COL_CHASSIS_ID";
  /**
   * These keys are handed to the column objects in initTable, and KEY_COL_CHASSIS_ID also names
   * the primary column there.
   */
  private static final String KEY_COL_MEASURELOCATION = "COM_COL_MEASURE_LOCATION";
  private static final String KEY_COL_TEMP_DEGREES = "COM_COL_TEMP_DEGREES";

  //StorageSystemデータ用KEY
  private static final String KEY_VALUE_STORAGE_SYSTEM = "StorageSystem";
  //Chassisデータ用KEY
  private static final String KEY_VALUE_CHASSIS = "Chassis";
  /**
   * Member names read from each SanObject node: Components holds the child list one level down,
   * and Temperature may be absent on a leaf.
   */
  private static final String KEY_VALUE_TYPE = "Type";
  private static final String KEY_VALUE_LOCATION = "Location";
  //各コンポーネントデータ用KEY
  private static final String KEY_VALUE_ID = "Id";
  private static final String KEY_VALUE_TEMPERATURE = "Temperature";
  private static final String KEY_VALUE_COMPONENTS = "Components";


  //各コンポーネントタイプ
  private static final int TYPE_COMP_DKU = 11;
  /**
   * The RAID chain matches TYPE_COMP_DKU, TYPE_COMP_HDU and TYPE_COMP_DKUPS level by level, and
   * the HM chain matches TYPE_COMP_DB and TYPE_COMP_DBPS.
   */
  private static final int TYPE_COMP_HDU = 1102;
  private static final int TYPE_COMP_DKUPS = 4;
  private static final int TYPE_COMP_DB = 10;
  private static final int TYPE_COMP_DBPS = 3;


  /**
   * コンストラクタ(プライマリキー有りのテーブル)
   */
  public SJctrDkuIntTempTableModel() {
    super();
    //ページングなし
    setPaging(false);

  }
  /**
   * 取得条件作成(フィルタ)
   */
  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
    // No search terms are added for any kind class, and an empty list is returned rather than
    // null.
    ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
    return retList;
  }
  /**
   * 取得条件作成(レンジ)
   */
  @Override
  protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
    // No range is requested for any kind class, which agrees with the null range that
    // makeModelDirect passes to SJmoGetDirect.
    return null;
  }

  /**
   * テーブル初期化
   */
  @Override
  protected void initTable(){
    this.addColumn(new SJctrChassisIdColumnTempMonitorInfo(KEY_COL_CHASSIS_ID));
    this.addColumn(new SJctrMeasureLocationColumnDkuIntTempInfo(KEY_COL_MEASURELOCATION));
    this.addColumn(new SJctrTempColumnDkuInternalInfo(KEY_COL_TEMP_DEGREES));

    // Rows are SJctrTempMonitorTableRecordInfo objects whose toString and compareTo both use the
    // packed primary key built in the leaf helpers.
    this.setPrimaryColumn(KEY_COL_CHASSIS_ID);
    this.setPrimaryClass(SJctrTempMonitorTableRecordInfo.class);
  }

  /**
   * 直接取得クラス作成(ｵｰﾊﾞｰﾗｲﾄﾞ)
   */
  @Override
  protected void  makeModelDirect(){
    //取得条件作成
    SJmoGetKind_IF kind = new SJmoGetMNTreadEnvironmentalMonitoringInfo();
    // The fetch carries no range and no filter, and getBasicDataList later reads its result from
    // getBasicDataMap() under SJmoGetMNTreadEnvironmentalMonitoringInfo.class.
    SJmoGetRange_IF range = null;
    ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

    //直接取得クラス追加
    directList.add(new SJctrGetDirectWrapper(direct));
  }


  /**
   * 基幹から取得したデータを元にリスト作成－必ずテーブルのListを返すようにする
   */
  @Override
  public List<?> getBasicDataList(Class<?> cls) {
    String strFuncName = "getBasicDataList";

    // Every early exit returns this list empty rather than null, so the caller always receives a
    // table list.
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();

    // 取得結果を取り出し
    List<SJmoMNTreadEnvironmentalMonitoringInfo> modelList =
        (List<SJmoMNTreadEnvironmentalMonitoringInfo>) getBasicDataMap().get(SJmoGetMNTreadEnvironmentalMonitoringInfo.class);

    //取得データチェック
    if(modelList == null || modelList.size() <= 0 ){
      getLogUty().putlog(strFuncName, "modelList is null or size 0");
      return tableData;
    }

    //1つ目の取得結果を取得
    SJmoMNTreadEnvironmentalMonitoringInfo mntReadEnvMonInfo = modelList.get(0);
    // Only element 0 of the result list is read. A null entry there ends with an empty table and a
    // log line.
    if(mntReadEnvMonInfo == null){
      getLogUty().putlog(strFuncName, "mntReadEnvMonInfo is null");
      return tableData;
    }

    //取得したレスポンスを取り出し
    SanResponse rmiMntReadEnvMonInfo = mntReadEnvMonInfo.getMntReadEnvMonInfo();

    //HM機種別でgetBasicDataListを分ける
    getDataController();
    // isHM is a static check on SJctrDataController. It picks the HM walk over DB chassis or the
    // RAID walk over DKU chassis, and both walks read the same StorageSystem response.
    boolean bIsHM = SJctrDataController.isHM();
    if(!bIsHM) {
      List<SJctrTempMonitorTableRecordInfo> subTableData = this.subRaidGetBasicDataList(rmiMntReadEnvMonInfo);
      tableData.addAll(subTableData);
    }else {
      List<SJctrTempMonitorTableRecordInfo> subTableData =  this.subHmGetBasicDataList(rmiMntReadEnvMonInfo);
      tableData.addAll(subTableData);
    }

    // compareTo compares toString values, which are the primary-key strings, so rows are ordered
    // by that text and not numerically.
    Collections.sort(tableData);
    return tableData;
  }

  //RAID 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subRaidGetBasicDataList(SanResponse rmiMntReadEnvMonInfo) {
    String strFuncName = "subRaidGetBasicDataList";
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();

    if(rmiMntReadEnvMonInfo == null) {
      getLogUty().putlog(strFuncName, "rmiMntReadEnvMonInfo is null");
      return tableData;
    }

    // A SanDataException from any nested helper is caught and logged here. Rows from chassis
    // already finished stay in tableData. The chassis being read when the exception was thrown
    // adds no rows, because each helper hands back its list only when it completes normally.
    try{
      //SanObjectを取得(data.rmiMntReadEnvMonInfo)
      SanObject storageSystem  = rmiMntReadEnvMonInfo.getObj(KEY_VALUE_STORAGE_SYSTEM);
      if(storageSystem != null){
        //Storagesystemより、"Chassis"リストを取得(data.StorageSystem)
        SanList chassisList = storageSystem.getList(KEY_VALUE_CHASSIS);
        //データチェック
        if(chassisList == null || chassisList.size() <= 0){
          // A missing or empty chassis list ends the walk with no rows.
          getLogUty().putlog(strFuncName, "chassisList is null or size 0");
          return tableData;
        }
        //chassisListからDKUのみ抽出
        for(SanObject chassis : chassisList){
          // subRaidGetBasicDataList2 returns an empty list for non-DKU types, so only DKU chassis
          // add rows.
          List<SJctrTempMonitorTableRecordInfo> subTableData2 = this.subRaidGetBasicDataList2(chassis);
          tableData.addAll(subTableData2);
        }
      }
      else{
        getLogUty().putlog(strFuncName, "storageSystem is null");
      }
    }
    catch(SanDataException e){
      getLogUty().putlog(strFuncName, "SanDataException is occured", e, 40000);
    }
    return tableData;
  }

  //RAID 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subRaidGetBasicDataList2(SanObject chassis) throws SanDataException {
    String strFuncName = "subRaidGetBasicDataList2";
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();
    if(chassis != null){
      //rmiチェック・取得
      int iTypeDku = chassis.getInt(KEY_VALUE_TYPE);
      // Chassis of any other Type are skipped without a log line.
      if(iTypeDku == TYPE_COMP_DKU){
        //DKUデータ設定
        int iIdDku = chassis.getInt(KEY_VALUE_ID);
        String strLocationDku = chassis.getString(KEY_VALUE_LOCATION);
        //DKUコンポーネントリスト(HDUのみ)
        SanList compList = chassis.getList(KEY_VALUE_COMPONENTS);
        //データチェック
        if(compList == null || compList.size() <= 0){
          // An empty component list ends only this chassis, and the caller moves on to the next
          // one.
          getLogUty().putlog(strFuncName, "compList is null or size 0");
          return tableData;
        }
        for(SanObject comp : compList){
          List<SJctrTempMonitorTableRecordInfo> subTableData3 = this.subRaidGetBasicDataList3(comp, iIdDku, strLocationDku);
          tableData.addAll(subTableData3);
        }
      }
    }
    else{
      getLogUty().putlog(strFuncName, "chassis is null");
    }
    return tableData;
  }

  //RAID 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subRaidGetBasicDataList3(SanObject comp, int iIdDku, String strLocationDku) throws SanDataException {
    String strFuncName = "subRaidGetBasicDataList3";
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();
    if(comp != null){
      //rmiチェック・取得
      int iTypeHdu = comp.getInt(KEY_VALUE_TYPE);
      // Only HDU components are descended into. Their id becomes the middle byte of the leaf key.
      if(iTypeHdu == TYPE_COMP_HDU){
        //HDUデータ取得
        int iIdHdu = comp.getInt(KEY_VALUE_ID);
        SanList subCompList = comp.getList(KEY_VALUE_COMPONENTS);
        if(subCompList == null || subCompList.size() <= 0){
          getLogUty().putlog(strFuncName, "subCompList is null or size 0");
          return tableData;
        }

        //Hduコンポーネントリストから、DKUPSリスト作成
        for(SanObject subComp : subCompList){
          // The DKU id, the DKU location and the HDU id are passed down so the leaf can build both
          // its key and its row.
          List<SJctrTempMonitorTableRecordInfo> subTableData4 = this.subRaidGetBasicDataList4(subComp, iIdDku, strLocationDku, iIdHdu);
          tableData.addAll(subTableData4);
        }
      }
    }
    else{
      getLogUty().putlog(strFuncName, "comp is null");
    }
    return tableData;
  }

  //RAID 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subRaidGetBasicDataList4(SanObject subComp, int iIdDku, String strLocationDku, int iIdHdu) throws SanDataException {
    String strFuncName = "subRaidGetBasicDataList4";

    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();
    if(subComp != null){
      //rmiチェック・取得
      int iTypeDkups = subComp.getInt(KEY_VALUE_TYPE);
      if(iTypeDkups == TYPE_COMP_DKUPS){
        //DKUPSデータ取得
        int iIdDkups = subComp.getInt(KEY_VALUE_ID);
        String strLocationDkups = subComp.getString(KEY_VALUE_LOCATION);
        //温度が取得できない場合は-128とする
        Integer integerTempDkups = (Integer)subComp.getMember(KEY_VALUE_TEMPERATURE);
        // A missing Temperature member leaves -128, which is also the record class's field
        // default.
        int iTemp= -128;
        if(integerTempDkups != null){
          iTemp = integerTempDkups;
        }
        //プライマリキー作成
        int iPrimaryKey = (iIdDku << 16) | (iIdHdu << 8) | iIdDkups;
        // The DKU id goes into bits 16 and up, the HDU id into bits 8 to 15 and the DKUPS id into
        // bits 0 to 7. For example, DKU 2, HDU 1 and DKUPS 3 give 2<<16 | 1<<8 | 3 = 131331, which
        // itoh renders with width 6. The three fields stay apart only while the HDU and DKUPS ids
        // are below 256. The row shows the DKU location as its chassis id and the DKUPS location
        // as its measurement location.
        String strPrimaryKey = SJmoUtility.itoh(iPrimaryKey, 6);
        //データ追加
        tableData.add(new SJctrTempMonitorTableRecordInfo(strPrimaryKey, strLocationDku, strLocationDkups, iTemp));
      }
    }
    else{
      getLogUty().putlog(strFuncName, "subcomp is null");
    }

    return tableData;
  }

  //HM 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subHmGetBasicDataList(SanResponse rmiMntReadEnvMonInfo) {
    //Locationに"&"を含む筐体の2つ目をスキップするためのフラグ
    boolean AFA_Flg = false;
    //テーブルデータ格納マップ作成
    String strFuncName = "subHmGetBasicDataList";
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();

    // The number of DB chassis to walk comes from the product model. For an unlisted model
    // getNumOfDB returns 0, so the loop breaks at the first DB chassis and the table is empty.
    int tblDataNum = this.getNumOfDB();
    
    if(rmiMntReadEnvMonInfo == null) {
      getLogUty().putlog(strFuncName, "rmiMntReadEnvMonInfo is null");
      return tableData;
    }
    else{
      try{
        //SanObjectを取得(data.rmiMntReadEnvMonInfo)
        SanObject storageSystem  = rmiMntReadEnvMonInfo.getObj(KEY_VALUE_STORAGE_SYSTEM);
        if(storageSystem != null){
          //Storagesystemより、"Chassis"リストを取得(data.StorageSystem)
          SanList chassisList = storageSystem.getList(KEY_VALUE_CHASSIS);
          //データチェック
          if(chassisList == null || chassisList.size() <= 0){
            getLogUty().putlog(strFuncName, "chassisList is null or size 0");
            return tableData;
          }
          // db List を実機数で取得するためにカウント用変数
          int dbCnt = 0;
          //chassisListからDKCの筐体(Type:10)データのみ抽出
          for(SanObject chassis : chassisList){
            
            // Chassis that are not DB chassis are passed over without changing dbCnt or AFA_Flg.
            int iTypeDb = chassis.getInt(KEY_VALUE_TYPE);
            if(iTypeDb == TYPE_COMP_DB){
              String strLocationDku = chassis.getString(KEY_VALUE_LOCATION);
              // A DB chassis whose location contains "&" toggles AFA_Flg. The first such chassis
              // sets the flag and is read; the next one clears it, counts toward dbCnt and is
              // skipped. For example, with locations "A&B", "A&B", "C" and a limit of 8, the first
              // is read (dbCnt 1), the second is skipped (dbCnt 2) and "C" is read (dbCnt 3). A
              // chassis without "&" between two such chassis does not reset the flag.
              if(strLocationDku.indexOf("&") != -1){
                if(AFA_Flg){
                  AFA_Flg = false;
                  dbCnt++;
                  continue;
                }
                AFA_Flg = true;
              }
              // When dbCnt reaches the model's count the loop stops, so later DB chassis are never
              // read. Skipped "&" chassis also use up part of that count.
              if(dbCnt < tblDataNum){
                List<SJctrTempMonitorTableRecordInfo> subTableData2 =  this.subHmGetBasicDataList2(chassis);
                tableData.addAll(subTableData2);
                dbCnt++;
                continue;
              }
              else {
                break;
              }
            }
          }
        }
        else{
          getLogUty().putlog(strFuncName, "storageSystem is null");
        }
      }
      catch(SanDataException e){
        getLogUty().putlog(strFuncName, "SanDataException is occured", e, 40000);
      }
    }
    return tableData;
  }

  // 機種ごとのDBの数を取得する
  private int getNumOfDB(){
    int rtn = 0;
    // Only product model codes 20, 40 and 60 map to a count; any other code leaves 0.
    int iHMKind = SJsncProductModelUty.getProductModel();
    switch(iHMKind){
    case 20:
      rtn = 8;
      break;
    case 40:
      rtn = 24;
      break;
    case 60:
      rtn = 48;
      break;
    default:
      break;
    }
    return rtn;
  }

  //HM 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subHmGetBasicDataList2(SanObject chassis) throws SanDataException {
    String strFuncName = "subHmGetBasicDataList2";
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();
    if(chassis != null){
      //rmiチェック・取得
      int iTypeDb = chassis.getInt(KEY_VALUE_TYPE);
      // Type is checked again here, so this helper also yields nothing when it is given a non-DB
      // chassis.
      if(iTypeDb == TYPE_COMP_DB){
        //DKCデータ設定
        int iIdDb = chassis.getInt(KEY_VALUE_ID);
        String strLocationDb = chassis.getString(KEY_VALUE_LOCATION);
        //DKCコンポーネントリスト
        SanList compList = chassis.getList(KEY_VALUE_COMPONENTS);
        //データチェック
        if(compList == null || compList.size() <= 0){
          getLogUty().putlog(strFuncName, "compList is null or size 0");
          return tableData;
        }
        //compList(DBPSのみ)をループ
        for(SanObject comp : compList){
          List<SJctrTempMonitorTableRecordInfo> subTableData3 =  this.subHmGetBasicDataList3(comp, iIdDb, strLocationDb);
          tableData.addAll(subTableData3);

        }
      }
    }
    else{
      getLogUty().putlog(strFuncName, "chassis is null");
    }
    return tableData;
  }

  //HM 用getBasicDataList();
  private List<SJctrTempMonitorTableRecordInfo> subHmGetBasicDataList3(SanObject comp, int iIdDb, String strLocationDb) throws SanDataException {
    String strFuncName = "subHmGetBasicDataList3";
    List<SJctrTempMonitorTableRecordInfo> tableData = new ArrayList<SJctrTempMonitorTableRecordInfo>();
    if(comp != null){
      //rmiチェック・取得
      int iTypeDbps = comp.getInt(KEY_VALUE_TYPE);
      // Only DBPS components produce rows. Other component types in the list are skipped without
      // logging.
      if(iTypeDbps == TYPE_COMP_DBPS){
        //DBPSデータ取得
        int iIdDbps = comp.getInt(KEY_VALUE_ID);
        String strLocationDbps = comp.getString(KEY_VALUE_LOCATION);
        Integer iTempDbps = (Integer)comp.getMember(KEY_VALUE_TEMPERATURE);
        // As in the RAID leaf, a missing Temperature member leaves -128.
        int iTemp= -128;
        if(iTempDbps != null){
          iTemp = iTempDbps;
        }
        //プライマリキー作成
        int iPrimaryKey = (iIdDb << 8) | iIdDbps;
        // The DB id goes above bit 8 and the DBPS id into the low 8 bits. For example, DB 4 and
        // DBPS 1 give 4<<8 | 1 = 1025, which itoh renders with width 4. The row shows the DB
        // location as its chassis id and the DBPS location as its measurement location.
        String strPrimaryKey = SJmoUtility.itoh(iPrimaryKey, 4);
        //データ追加
        tableData.add(new SJctrTempMonitorTableRecordInfo(strPrimaryKey, strLocationDb, strLocationDbps, iTemp));
      }
    }
    else{
      getLogUty().putlog(strFuncName, "comp is null");
    }
    return tableData;
  }
}
