/*
 * Drives the confirmation and result steps of a TC pair resync wizard screen, taking its input
 * from the first SJctrResyncTCPairsConfirmData in the cache. The constructor registers a non-paged
 * confirmation table under KEY_TABLE. checkStartData rejects a missing or empty cache.
 * makeDataObjectModel pushes the data's needDataMap into the proxy cache before the parent builds
 * its models, and checkConstructData hides columns by copy type and loads the pairs. After the
 * operation runs, getConfirmWithStatus refills the table, matches each returned error to a pair by
 * its index in priority order, and replaces the KEY_TABLE model with an error table that wraps the
 * confirmation table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoPriorityComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrResyncTCPairsConfirmDC extends SJctrConfirmDataController {

  /**
   * 表示ID
   */
  private static final int DISP_ID = 17830975;

  /**
   * キー（TABLE）
   */
  private static final String KEY_TABLE = "COM_TABLE";

  /**
   * コンストラクタです。
   * 
   * @throws SJcException の発生
   */
  public SJctrResyncTCPairsConfirmDC() throws SJcException {

    super(DISP_ID);

    // 画面表示用のデータモデルを設定する。
    initDataModel();
  }

  /**
   * 画面開始データのチェック。
   * 
   * @return（true：正常、false：異常）
   */
  @Override
  public boolean checkStartData() {
    
    // ret never changes, because every failure path throws instead of returning false, so callers
    // get either true or an SJcException.
    boolean ret = true;
    SJctrResyncTCPairsConfirmData confirmData = null;

    List<?> confirmDataList = getCache(SJctrResyncTCPairsConfirmData.class);

    // A null list, an empty list and a null first element all raise the same error (210, 22,
    // 107005), each logged with its own message.
    if (null == confirmDataList) {
      logUty.putlog("checkStartData", "Confirmation data list is null.");
      SJctrError err = new SJctrError(210, 22, 107005);
      SJcException exp = err.createException();
      throw exp;
    } else if (0 == confirmDataList.size()) {
      logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
      SJctrError err = new SJctrError(210, 22, 107005);
      SJcException exp = err.createException();
      throw exp;
    }
   
    // Only element 0 is checked, and every other method here also reads element 0 alone, so any
    // further cached entries are ignored.
    confirmData = (SJctrResyncTCPairsConfirmData) confirmDataList.get(0);
    
    if (null == confirmData) {
      logUty.putlog("checkStartData", "Confirmation data is null.");
      SJctrError err = new SJctrError(210, 22, 107005);
      SJcException exp = err.createException();
      throw exp;
    }
    
    return ret;
  }

  /**
   * 画面表示用のモデル初期化
   */
  private void initDataModel() {
    // 確認画面のテーブルモデルを生成・設定します。
    SJctrResyncTCPairsConfirmTableModel confirmTable = new SJctrResyncTCPairsConfirmTableModel();
    confirmTable.setPaging(false);
    // This is the same key that getConfirmWithStatus later overwrites with the error table.
    addDataObjectModel(KEY_TABLE, confirmTable);
  }

  /**
   * Relies on checkStartData having passed, since an empty cache list would make get(0) throw
   * IndexOutOfBoundsException.
   */
  @Override
  protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
    // キャッシュマップにデータを格納する。
    List<?> confirmDataList = getCache(SJctrResyncTCPairsConfirmData.class);
    SJctrResyncTCPairsConfirmData confirmData = 
        (SJctrResyncTCPairsConfirmData) confirmDataList.get(0);
    // The detail lists are merged into the proxy cache before super.makeDataObjectModel runs, so
    // the parent's model building sees them; entries already cached under the same keys are
    // overwritten.
    this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
    
    // 親クラスの処理を実行します。
    super.makeDataObjectModel(keyList);
  }

  /**
   * 画面表示用データのチェックです。
   * 
   * @return（true:正常、false:異常）
   */
  @Override
  public boolean checkConstructData() {

    // 確認画面情報取得
    SJctrTableDataModel confirmTable = 
        (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
    SJctrResyncTCPairsConfirmData confirmData = null;
    
    // テーブルモデル設定
    if (confirmTable instanceof SJctrResyncTCPairsConfirmTableModel) {
      // Once getConfirmWithStatus has put an SJctrErrorTableModel under KEY_TABLE, or if the model
      // is null, the instanceof test fails, nothing is configured, and true is still returned.
      confirmData = (SJctrResyncTCPairsConfirmData) this.getProxy()
          .getCache(SJctrResyncTCPairsConfirmData.class).get(0);
      // getCopyType unboxes a stored Integer, so setCopyType must have been called on the cached
      // data.
      int copyType = confirmData.getCopyType();
      
      // 確認画面のカラム表示・非表示制御
      Set<String> inVisibleKeySet = 
          ((SJctrResyncTCPairsConfirmTableModel) confirmTable).getinvisibleKeySet(copyType);
      SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);
      
      ((SJctrResyncTCPairsConfirmTableModel) confirmTable)
          .setBasicDataList(confirmData.getPairsInfo());
    }
    
    return true;
  }

  /**
   * 確認画面へ渡すデータを返します。
   */
  @Override
  public Map<String, List<?>> getConfirmData() {
    // 戻るための空のオブジェクトを生成します。
    Map<String, List<?>> retMap = new HashMap<String, List<?>>();
    
    List<?> confirmDataList =
    this.getCache(SJctrResyncTCPairsConfirmData.class);
    
    retMap.put(SJctrResyncTCPairsConfirmData.class.getName(), confirmDataList);

    // 戻り値を返します。
    return retMap;
  }

  /**
   * 実行結果画面に表示するデータを取得し、テーブルモデルに設定します。
   * 
   * @param result ステータス
   * @throws SJcException
   */
  @Override
  public void getConfirmWithStatus(List<Object> result) throws SJcException {

    SJctrResyncTCPairsConfirmData confirmData = 
        (SJctrResyncTCPairsConfirmData) this.getProxy()
        .getCache(SJctrResyncTCPairsConfirmData.class).get(0);

    SJctrResyncTCPairsConfirmTableModel confirmTable =
        (SJctrResyncTCPairsConfirmTableModel) this.getDataObjectModel(KEY_TABLE);
    confirmTable.setBasicDataList(confirmData.getPairsInfo());
    confirmTable.setBasicData(SJmoGetTrueCopyPairVolInfoMgr.class,
        (List) confirmData.getNeedDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class.getName()));
    confirmTable.setBasicData(SJmoGetLdevDetail.class, 
        (List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
    confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
        (List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
    confirmTable.setBasicData(SJmoGetClprInfo.class, 
        (List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
    confirmTable.setBasicData(SJmoGetLdevLuseInfo.class, 
        (List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

    int copyType = confirmData.getCopyType();
      
    // 確認テーブルのカラム表示非表示制御
    Set<String> inVisibleKeySet = confirmTable.getinvisibleKeySet(copyType);
    SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);

    confirmTable.makeDataModel();

    List<SJctrRcOperationError> errorList = null;
    // コマンド情報を取得
    // result[0]の中身は List<List<SJctrRcOperationError>> になっている
    @SuppressWarnings("unchecked")
    List<List<SJctrRcOperationError>> tempList =
                               (List<List<SJctrRcOperationError>>) result.get(0);

    // result.get(0) must be a list whose first inner list holds the errors; any further inner
    // lists are ignored.
    errorList = tempList.get(0);

    List<SJctrErrorColumnData> errColumnList 
      = new ArrayList<SJctrErrorColumnData>(errorList.size());

    // エラーのインデックスと対応付けるため、ペア情報のコピーを優先度順に並べる
    List<SJmoTrueCopyPairVolInfo> rowDataList = new ArrayList<SJmoTrueCopyPairVolInfo>();

    // コピーを作る
    // ペア情報
    for (SJmoTrueCopyPairVolInfo info : confirmData.getPairsInfo()) {
      try {
        // Clones go into a new list, so the priority sort does not reorder confirmData's own pair
        // list; error indices refer to this sorted order.
        rowDataList.add((SJmoTrueCopyPairVolInfo) info.clone());
      } catch (CloneNotSupportedException e) {
        getLogUty().putlog("getConfirmWithStatus", "Information of SJmoTrueCopyPairVolInfo cannot clone.");
        // One pair that cannot be cloned is logged and ends the method with remote replication
        // error 107001, so no error table is built.
        throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
      }
    }

    // ソート
    Collections.sort(rowDataList, new SJctrTrueCopyPairInfoPriorityComparator());
    
    for (SJctrRcOperationError error : errorList) {
      // インデックスの位置をチェック
      int index = error.getIndex();

      // Example: with three sorted pairs, an error with index 2 is matched to the third pair,
      // while index 3 or -1 fails this check and that error is silently dropped.
      if ( 0 <= index &&  rowDataList.size()> index ) {
        SJmoTrueCopyPairVolInfo pairInfo = rowDataList.get(index);
      SJctrErrorColumnData errColumn =
        new SJctrErrorColumnData(pairInfo, error);
      errColumnList.add(errColumn);
      }
    }

    // エラーテーブル情報生成
    SJctrErrorTableModel errTable = new SJctrErrorTableModel();
    // The error table replaces the confirmation table under KEY_TABLE and is built from the
    // confirmation table already filled by makeDataModel above, the matched error rows and their
    // comparator.
    addDataObjectModel(KEY_TABLE, errTable);
    errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
  }
}
