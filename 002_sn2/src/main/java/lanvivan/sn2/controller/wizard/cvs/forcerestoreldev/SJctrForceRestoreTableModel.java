/*
 * Shows the LDEVs chosen for force restore in one table without paging, with eight columns of LDEV
 * detail fields. Rows are not fetched through the model directs. Both setModelData and
 * getBasicDataList take the LDEV list from the first SJctrForceRestoreConfirmData cached on the
 * data controller's proxy. The filter and range hooks add no constraint, returning an empty list
 * and null.
 */
package lanvivan.sn2.controller.wizard.cvs.forcerestoreldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * <p><b>80文字WBS</b>  :強制回復テーブルモデル</p>
 *
 * <p>分類           :テーブルモデルクラス</p>
 *
 * <p>説明           :なし</p>
 *
 */
public class SJctrForceRestoreTableModel extends SJctrTableDataModel implements SJctrCVSMacro {

  /**
   * <p><b>80文字WBS</b>  :コンストラクタ</p>
   *
   * <p>分類           :パブリックメソッド</p>
   *
   * <p>説明           :ページングを無効にしてテーブルモデルを生成する｡</p>
   *
   */
  public SJctrForceRestoreTableModel() {

	  // Paging is turned off, so every chosen LDEV appears on a single page.
	  super.setPaging(false);
  }

  /**
   * <p><b>80文字WBS</b>  :フィルター条件作成</p>
   *
   * <p>分類           :プロテクテッドメソッド</p>
   *
   * <p>説明           :指定した種別の取得情報に対するフィルターを作成する。また、フィルターを設定しなくてもよい場合、空のリストを返す。</p>
   *
   * @param kindClass 取得情報の種別
   * @return フィルター条件のリスト
   * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
   */
  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {


    // An empty list means no filter for any kind; kindClass is not consulted.
    List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

    return retList;
  }

  /**
   * <p><div lang="ja"><b>80文字WBS</b>  :取得範囲作成</div><div lang="en"></div></p>
   *
   * <p><div lang="ja">分類           :プロテクテッドメソッド</div><div lang="en"></div></p>
   *
   * <p><div lang="ja">
   * 説明           :指定した種別の取得に対する取得範囲を作成する。また、範囲指定がない場合、nullを返す。
   * </div><div lang="en"></div></p>
   *
   * @param kindClass 取得情報の種別
   * @return Range情報
   * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
   */
  @Override
  protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

    // Null means no range is set, whatever kindClass is passed.
    SJmoGetRange_IF ret = null;

    return ret;
  }

  /**
   * <p><div lang="ja"><b>80文字WBS</b>  :カラム及びセル情報の作成</div><div lang="en"></div></p>
   *
   * <p><div lang="ja">分類           :プロテクテッドメソッド</div><div lang="en"></div></p>
   *
   * <p><div lang="ja">
   * 説明           :各カラム及びセルの情報を作成する。
   * </div><div lang="en"></div></p>
   *
   * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
   */
  @Override
  protected void initTable() {

      // LDEV ID
      addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

      // LDEV名
      addColumn(new SJctrLdevNameFromLDEVDetailColumn("COM_COL_LDEVNAME"));

      // アレイグループ番号
      addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));

      // プール名
      addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));

      // エミュレーションタイプ
      addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));

      // LDEV容量
      addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

      // ボリュームタイプ
      addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));

      // ボリューム属性
      addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));

  }

  /**
   * <p><b>80文字WBS</b>  :取得したデータをモデルに設定します</p>
   *
   * <p>分類           :プロテクテッドメソッド</p>
   *
   * <p>説明           :キャッシュの確認情報からLDEV詳細をテーブルモデルに設定します。</p>
   *
   * @param models SJmoGetDirectとそのList結果のMap
   */
  @Override
  protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

    // The models argument is not used. The superclass gets an empty map and the rows come only
    // from the cached confirm data set just below.
    Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
    super.setModelData(map);

    // CacheからConfirm情報を取得
    List<?> confirmDataList = getDataController().getProxy().getCache(SJctrForceRestoreConfirmData.class);

    // With nothing cached, the empty map from the super call is left in place, so the table has no
    // LDEV rows and only a log line is written.
    if(null == confirmDataList || 0 ==  confirmDataList.size() ) {
        getLogUty().putlog("setModelData", "confirmData not found");
        return;
    }

    SJctrForceRestoreConfirmData confirmData = (SJctrForceRestoreConfirmData)confirmDataList.get(0);
    //getBasicDataList で取得できるようにする
    setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());

  }

  /**
   * <p><b>80文字WBS</b>  :取得元のデータ情報を取得する</p>
   *
   * <p>分類           :パブリックメソッド</p>
   *
   * <p>説明           :ウィザードの確認情報からターゲットLDEVリスト(LDEV詳細)を返す｡</p>
   *
   * @param cls 種類
   * @return List
   */
  @Override
  public  List<?> getBasicDataList(Class<?> cls) {

      // cls is ignored: every call returns the LDEV detail list of the first cached confirm data,
      // whatever kind is asked for.
      List<?> confirmDataList = null;

          // CacheからConfirm情報を取得
          confirmDataList = getDataController().getProxy().getCache(SJctrForceRestoreConfirmData.class);

          if(null == confirmDataList || 0 ==  confirmDataList.size() ) {
              // A missing cache is logged with level code 30000. A new empty list is returned, so
              // callers iterate over nothing instead of failing on null.
              getLogUty().putlog("getBasicDataList", "confirmDataList not found", null, 30000);
              return new ArrayList<Object>();
          }

          SJctrForceRestoreConfirmData confirmData = (SJctrForceRestoreConfirmData)confirmDataList.get(0);
          // Returns the stored list itself, which is null if the confirm data never had its list
          // set.
          return confirmData.getLdevDetailList();
  }

}
