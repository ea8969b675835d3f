/*
 * Supplies the rows for a table that lists candidate pool volumes. initTable registers the
 * device-detail columns; when isHM is true the emulation-type column is added but marked as
 * unsupported. getBasicDataList returns every volume cached under KEY_CLASS_SELECT_POOLVOL, while
 * the open and mainframe flags come only from the separate cache of selected candidates. If either
 * cache is missing, a warning is logged and an error dialog is shown, and processing then carries
 * on.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCacheModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromLdevDetailColumn;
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
import lanvivan.sn2.controller.wizard.pool.com.SJctrExternalLdevPerformanceFromLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールボリューム詳細一覧テーブルモデル
 *
 */
public class SJctrSelectPoolVolDialogTableModel extends SJctrTableDataModel {
  /**
   * Static, so a single map is shared by every instance of this model.
   */
  public static HashMap<String,Short> selExtLdevDriveTypeMap = null;

  /**
   * コンストラクタ
   */
  public SJctrSelectPoolVolDialogTableModel() {
    /** 多重選択は行わない */
    super(false);
    return;
  }

  /** プールボリューム詳細一覧カラムの定義 */
  public void initTable () {

    /** 表のカラム情報を登録 */

    /** LDEV_ID */
    addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));

    /** LDEV名 */
    addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

    /** ボリューム容量 */
    addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

    /** ARRAY_GROUP */
    addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));

    /** RAIDレベル */
    addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));

    /** ドライブ種別 */
    addColumn(new SJctrDriveTypeFromLdevDetailColumn("COM_COL_DRIVETYPE"));

    /** ドライブ性能（外部ボリューム用） */
    addColumn(new SJctrExternalLdevPerformanceFromLdevDetailColumn("COM_COL_EXT_LDEV_PERFORMANCE"));

    /** エミュレーションタイプ */
    SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
    // With isHM true, the column is still registered, but it is flagged as not supported.
    if (SJctrDataController.isHM()) {
	emuTypeCulm.setSupportColumn(false);
    }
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

  /**
   * Two caches play different roles here: the full volume list becomes the rows, and the selected
   * candidates only drive the volume-type flags.
   */
  public List<?> getBasicDataList(Class<?> cls) {
    SJctrSelectPoolVolDialogDC poolVolDialogDC = null;
    //データコントローラから取得される全ボリューム
    List basicDataList = null;
    //選択されたプールボリュームのリスト
    List unitDataList = null;

    boolean bCapacityFlg = true;
    boolean bMFFlg = false;
    boolean bOpenFlg = false;

    // データコントローラを取得する。
    poolVolDialogDC = (SJctrSelectPoolVolDialogDC)getDataController();

    /** 全ボリューム取得 */
    // Ldevリスト取得
    basicDataList = poolVolDialogDC.getCache("KEY_CLASS_SELECT_POOLVOL");

    //例外処理
    if (basicDataList == null) {
    	  // A missing volume cache logs a warning and shows error dialog 107007, but the method
    	  // goes on and returns null as the row list.
    	  SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "basicDataList Error");
      SJctrPoolUtility.SJctrErrorDialog(107007);
    }

    /** 選択されたプールボリュームを取得 */
    unitDataList = poolVolDialogDC.getCache("KEY_SEL_POOLVOL_CAND");

  	// A missing selection cache reports the same error; the loop below checks for null, so both
  	// flags then stay false.
  	if (unitDataList == null) {
  		 SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "unitDataList Error");
  		 SJctrPoolUtility.SJctrErrorDialog(107007);
  	}

  	/** 選択された項目を条件にオープン、メインフレーム判定を行う */
  	for (int iChkCnt = 0; unitDataList != null && iChkCnt < unitDataList.size(); iChkCnt++) {
          SJmoLdevDetail ldDtl = (SJmoLdevDetail)unitDataList.get(iChkCnt);

          // Open is tested before mainframe, so a volume passing both tests counts only as open.
          if (SJctrLdevUtility.isOpenVolume(ldDtl)) {
        	  bOpenFlg = true;
          } else if (SJctrLdevUtility.isMFVolume(ldDtl)) {
        	  bMFFlg = true;
          }
  	}

    // The capacity flag is always true, and unlike the pool property model, no page-capacity flag
    // is set here.
    setCapacityFlg(bCapacityFlg);

    setOpenVolumeFlg(bOpenFlg);
    setMainframeVolumeFlg(bMFFlg);

    // Returns the full candidate list, not the selection used for the flags.
    return basicDataList;
  }


  @Override
  protected void makeCapacityUnitInfo() {
    // プールモデルでは、以下の項目は使用しない。
  }

  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
    // An empty list, so no search terms filter this model.
    List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>();
    return arList;
  }

  @Override
  protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
    // No range is supplied, whatever the kind class.
    return null;
  }  
}
