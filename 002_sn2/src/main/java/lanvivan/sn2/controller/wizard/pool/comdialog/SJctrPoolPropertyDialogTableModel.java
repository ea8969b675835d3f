/*
 * Builds the row list for a table of logical-device details shown in a pool property dialog.
 * initTable registers the columns. makeDataModel reads a DispID from the dialog controller's cache
 * and uses it to choose how the device list is built. That list goes into mainKeyList, and the
 * tier-rank column is shown or hidden to match the branch taken. getBasicDataList returns that
 * list whatever class is asked for, and first sets the open, mainframe, capacity and page-capacity
 * flags from its entries. mainKeyList starts as null, so makeDataModel has to run before
 * getBasicDataList.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCacheModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolPropertyDriveTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolPropertyTierIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolVolCapacityColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * DPプール割り当て選択画面詳細一覧のTableModel
 *
 */
public class SJctrPoolPropertyDialogTableModel extends SJctrTableDataModel {

  /** プール作成の場合true */
  public static boolean bCreatePoolsFlg = false;

  /** ページ容量ありの場合true */
  public boolean bPageCapFlg = false;

  /** 詳細一覧に表示するリスト */
  private List<?> mainKeyList = null;

  /** コンストラクタ */
  public SJctrPoolPropertyDialogTableModel() {
    /** 多重選択は行わない */
    super(false);
    return;
  }

  /** カラムの定義 */
  protected void initTable () {

    /** 表のカラム情報を登録 */

    /** LDEV_ID */
    addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));

    /** LDEV名 */
    addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

    /** ボリューム容量 */
    addColumn(new SJctrPoolVolCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

    /** ARRAY_GROUP */
    addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));

    /** RAIDレベル */
    addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));

    /** ドライブ種別 */
    addColumn(new SJctrPoolPropertyDriveTypeFromLdevDetailColumn("COM_COL_DRTYPE"));

    /** ティアランク */
    addColumn(new SJctrPoolPropertyTierIDColumnFromLdevDetail("COM_COL_TIERID"));

    /** エミュレーションタイプ */
    SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
    addColumn(emuTypeCulm);

    /** ボリュームタイプ */
    addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));

    /** LDEV属性 */
    addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));

    /** Cacheモード */
    addColumn(new SJctrCacheModeFromLdevDetailColumn("COM_COL_CACHEMODE"));

    /** ENCRYPTION ENABLE */
    addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));

    /** VirtualizationMode */
    addColumn(new SJctrVirtualizationModeColumnFromLdevDetail("COM_COL_VIRTUAL_MODE"));

    /** RSG対応 */
    addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSG"));

    return;
  }

  /** 表示画面に応じて詳細一覧のデータモデルを作成する */
  public void makeDataModel() {

    // Starts from an empty list, so a missing controller or an unknown DispID leaves zero rows
    // rather than keeping the previous list.
    mainKeyList = new ArrayList<Object>();

    // Looks up the tier-rank column that initTable registered, using the same key, so each branch
    // below can switch its visibility; the cast relies on that column being registered under this
    // key.
    SJctrPoolPropertyTierIDColumnFromLdevDetail tierIDColumn =
    (SJctrPoolPropertyTierIDColumnFromLdevDetail)getColumnInfo("COM_COL_TIERID");

    // -1 stays here when no Integer is cached, and it falls into the default branch, which only
    // logs a warning.
    int iDispID = -1;
    SJmoPoolVolDetail poolVolDtlSmry = null;
    List<SJmoLdevDetail> ldevDtlListSmry = null;
    int iListCnt = 0;

    //データコントローラの取得
    Object dc = getDataController();
    // Only this dialog's controller type gives access to the caches read below; any other
    // controller just logs and skips to the base build.
    if (null != dc && dc instanceof SJctrPoolPropertyDialogDC) {

      SJctrPoolPropertyDialogDC poolPropDlgDC = (SJctrPoolPropertyDialogDC)dc;

      //DispID取得
      List<?> listDispID = poolPropDlgDC.getCache("KEY_DISPID");

      if(null != listDispID && 0 != listDispID.size()) {

        // Each Integer entry overwrites iDispID, so the last Integer in the list wins and other
        // entry types are ignored; for example, a cache of [5, "x", 7] gives 7.
        for(iListCnt = 0; iListCnt < listDispID.size(); iListCnt++) {

          //DispIDを取得する
          Object objDispID = listDispID.get(iListCnt);
          if (objDispID instanceof Integer) {
            Integer intDispID = (Integer)objDispID;
            iDispID = intDispID.intValue();
          }
        }
      }

      //DispIDにより画面分岐
      switch(iDispID) {
        // These three DispIDs build the rows from the pool-volume detail entries cached under
        // KEY_DETAIL_POOLVOL_DETAIL.
        case 16790017:
        case 16790031:
        case 33595415:
          //下層LDEV情報サマリを作成する
          poolVolDtlSmry = null;
          List<?> listPoolVolDtl = poolPropDlgDC.getCache("KEY_DETAIL_POOLVOL_DETAIL");
          if(null != listPoolVolDtl && 0 != listPoolVolDtl.size()) {
            // Every SJmoPoolVolDetail entry is processed, but each one replaces mainKeyList, so
            // the rows come from the last such entry.
            for(iListCnt = 0; iListCnt < listPoolVolDtl.size(); iListCnt++) {
              //プールボリューム詳細を取得する
              Object objPoolVolDtl = listPoolVolDtl.get(iListCnt);
              if (objPoolVolDtl instanceof SJmoPoolVolDetail) {
                poolVolDtlSmry = (SJmoPoolVolDetail)objPoolVolDtl;
                // The check result goes into a static field, so every instance of this model sees
                // the value left by the latest run.
                bCreatePoolsFlg = getComUtility().getPoolUtility().checkLdevPoolVolDtl(poolVolDtlSmry);
                if(bCreatePoolsFlg) {
                  // When the check passes, the rows are the detail's own device list, taken
                  // without summarizing, and tier rank is hidden.
                  ldevDtlListSmry = ((SJmoPoolVolDetail)poolVolDtlSmry).getAlPoolInfo();
                  /** ティアランク：非表示 */
                  tierIDColumn.setShowColumn(false);
                } else {
                  //選択したプールボリュームの構成リソースから容量集計を行う
                  SJctrPoolPropertyDialogSummaryModel poolPrpDlgSmryMdl = new SJctrPoolPropertyDialogSummaryModel();

                  // The proxy's device-detail cache is copied into a new list before the summary
                  // model reduces it against the selected pool volume.
                  List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(
                      poolPropDlgDC.getProxy().getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));

                  ldevDtlListSmry = poolPrpDlgSmryMdl.getLdevDetailSummary(
                      ldevDtlList, poolVolDtlSmry);

                  //[容量払い出し済]容量1ページのため*ソート*を無効化する
                  bPageCapFlg = true;

                  /** ティアランク：表示 */
                  tierIDColumn.setShowColumn(true);
                }
                mainKeyList = ldevDtlListSmry;
              }
            }
          }

          break;

        // These four DispIDs ignore the per-dialog detail cache and summarize both pool volumes
        // and devices from the proxy's class caches.
        case 17826193:
        case 17826207:
        case 17870965:
        case 33595480:
          //[容量払い出し済]容量1ページのため*ソート*を無効化する
          bPageCapFlg = true;

          //プールボリュームのサマリ情報を作成し、SJctrPoolPropertyDialogSummaryModelで下層のLDEVリストを作成する
          SJctrPoolPropertyDialogSummaryModel poolPrpDlgSmryMdl = new SJctrPoolPropertyDialogSummaryModel();

          // The controller is handed to the summary model before its summary methods are called.
          poolPrpDlgSmryMdl.m_PoolPropDigDC = poolPropDlgDC;

          List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(
              poolPropDlgDC.getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));

          // All cached pool-volume details are reduced to one summary, which then decides which
          // devices the next call keeps.
          poolVolDtlSmry = poolPrpDlgSmryMdl.getPoolVolDetailSummary(poolVolDtlList);

          List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(
              poolPropDlgDC.getProxy().getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));

          ldevDtlListSmry =
            poolPrpDlgSmryMdl.getLdevDetailSummary(ldevDtlList, poolVolDtlSmry);

          mainKeyList = ldevDtlListSmry;

          /** ティアランク：表示 */
          tierIDColumn.setShowColumn(true);

          break;

        // An unrecognized DispID keeps the empty list and leaves the tier-rank column's visibility
        // as it was.
        default:
          SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList",
                                "DispID Error : DispID=" + iDispID);

          break;
      }

    } else {
      SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList",
                            "getDataController failed");
    }

    // Called last, after mainKeyList and the column visibility have been settled.
    super.makeDataModel();
  }


  // オーバーライドメソッド
  @Override
  public List<?> getBasicDataList(Class<?> cls) {
    // プールモデルでは、キャッシュされたリストを引数に関わらず返す。
    boolean bCapacityFlg = true;
    // These flags start false and become true only when at least one listed device matches.
    boolean bMFFlg = false;
    boolean bOpenFlg = false;

    /** 選択された項目を条件にオープン、メインフレーム判定を行う */
    for (int iChkCnt = 0; iChkCnt < mainKeyList.size(); iChkCnt++) {
      // The cast requires every entry in mainKeyList to be an SJmoLdevDetail.
      SJmoLdevDetail ldDtl = (SJmoLdevDetail)mainKeyList.get(iChkCnt);

      // The open test comes first and the mainframe test only runs when it fails, so a device
      // passing both sets only the open flag; a list with one open and one mainframe device sets
      // both flags.
      if (SJctrLdevUtility.isOpenVolume(ldDtl)) {
        bOpenFlg = true;
      } else if (SJctrLdevUtility.isMFVolume(ldDtl)) {
        bMFFlg = true;
      }
    }

    // The capacity flag is always set to true in this model.
    setCapacityFlg(bCapacityFlg);

    setOpenVolumeFlg(bOpenFlg);
    setMainframeVolumeFlg(bMFFlg);

    /** ページ容量ありの場合true→容量1ページのためソート無効 */
    setDpVolumeFlg(bPageCapFlg);

    // The same list object built in makeDataModel is returned, whatever class is passed in.
    return mainKeyList;
  }

  @Override
  protected void makeCapacityUnitInfo() {
    // プールモデルでは、以下の項目は使用しない。
  }

  /**
   * An empty list: no search terms are applied to this model.
   */
  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
    List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

    return retList;
  }

  /**
   * No range is supplied for any kind class.
   */
  @Override
  protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
    return null;
  }

}
