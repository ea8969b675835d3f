/*
 * Controls the confirmation screen for editing quorum disks. It reads the cached
 * SJctrEditQuorumDisksConfirmData and drives a table model stored under "COM_TABLE". The
 * constructor registers an SJctrEditQuorumDisksConfirmTableDataModel. makeDataObjectModel merges
 * the confirm data's map into the proxy cache before the base build, and checkConstructData feeds
 * the quorum list into the table. After apply, getConfirmWithStatus rebuilds that table and
 * replaces the "COM_TABLE" entry with an error table that pairs each returned error with the row
 * at its index. Wherever a single confirm data object is needed, the first cached element is used.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * <p>Edit Quorum Disks</p>
 * <p>[概要]処理内容<br>
 *      ・確認画面制御をおこなう。<br>
 * </p>
 * 
 */
public class SJctrEditQuorumDisksConfirmDC extends SJctrConfirmDataController {

   /** DISP_ID Edit Quorum Disks確認画面 */
   private static final int DISP_ID = 17834127;

   /** COM_TABLEキー */
   private static final String KEY_TABLE = "COM_TABLE";

   /**
    * コンストラクタ
    */
   public SJctrEditQuorumDisksConfirmDC() throws SJcException {
      super(DISP_ID);
      initDataModel();
   }

   /**
    * サービスモデルの初期化
    */
   private void initDataModel() {
      SJctrEditQuorumDisksConfirmTableDataModel confirmTable = new SJctrEditQuorumDisksConfirmTableDataModel();
      confirmTable.setPaging(false);
      addDataObjectModel(KEY_TABLE, confirmTable);
   }

   /**
    * 開始データのチェック
    * @return ダイアログ表示の結果(true:データを使用する、false:データを使用しない)
    */
   @Override
   public boolean checkStartData() {

      // ret is never changed, so the method either returns true or throws.
      boolean ret = true;
      SJctrEditQuorumDisksConfirmData confirmData = null;

      List<?> confirmDataList = getCache(SJctrEditQuorumDisksConfirmData.class);
      // A null list, an empty list and a null first element all raise the same SJcException, built
      // from SJctrError(210, 22, 107005).
      if (null == confirmDataList) {
         logUty.putlog("checkStartData", 
               "Confirmation data list is null.");
         SJctrError err = new SJctrError(210, 22, 107005);
         SJcException exp = err.createException();
         throw exp;
      }
      if (0 == confirmDataList.size()) {
         logUty.putlog("checkStartData", 
               "Size of confirmation data list is zero.");
         SJctrError err = new SJctrError(210, 22, 107005);
         SJcException exp = err.createException();
         throw exp;
      }
      confirmData = (SJctrEditQuorumDisksConfirmData)confirmDataList.get(0);
      if (null == confirmData) {
         logUty.putlog("checkStartData", 
               "Confirmation data is null.");
         SJctrError err = new SJctrError(210, 22, 107005);
         SJcException exp = err.createException();
         throw exp;
      }
      return ret;
   }

   @Override
   protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
      // Unlike checkStartData, this reads element 0 without any null or size check.
      List<?> confirmDataList = getCache(SJctrEditQuorumDisksConfirmData.class);
      SJctrEditQuorumDisksConfirmData confirmData = 
         (SJctrEditQuorumDisksConfirmData)confirmDataList.get(0);
      Map<String, List<?>>  dataMap = getProxy().getCacheMap();
      // Entries from the confirm data's map overwrite proxy cache entries with the same keys
      // before the base class builds the models, so the models see the data gathered by
      // setNeedData.
      dataMap.putAll(confirmData.getNeedDataMap());
      
      super.makeDataObjectModel(keyList);
   }

   /**
    * 構築後データチェック
    *
    * @return チェック結果(true:OK、false:NG)
    */
   @Override
   public boolean checkConstructData() {
      SJctrTableDataModel confirmConTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
      // The quorum list is pushed into the model only while the key still holds the confirm table
      // model.
      if (confirmConTable instanceof SJctrEditQuorumDisksConfirmTableDataModel) {
         SJctrEditQuorumDisksConfirmData confirmData = 
            (SJctrEditQuorumDisksConfirmData) getProxy().getCache(SJctrEditQuorumDisksConfirmData.class).get(0);
         ((SJctrEditQuorumDisksConfirmTableDataModel)confirmConTable).setBasicDataList(confirmData.getQuorumInfo());
      }
      
      return true;
   }

   /**
    * 確認データの取得<br>
    * 確認画面へ引渡すデータを編集して返す。<br>
    * 
    * @return 確認データの連想配列 (キー:クラス名,バリュー:確認データリスト)
    */
   @Override
   public Map<String, List<?>> getConfirmData() {
      // The cached list is returned as is, keyed by the confirm data class's fully qualified name.
      Map<String, List<?>> retMap = new HashMap<String, List<?>>();
      List<?> confirmDataList = getCache(SJctrEditQuorumDisksConfirmData.class);
      retMap.put(SJctrEditQuorumDisksConfirmData.class.getName(),confirmDataList);
      
      return retMap;
   }
   
   /**
    * 確認オプションの取得<br>
    * 適用結果のエラーを確認画面のテーブルに設定する
    * 
    * @param result 適用結果(リスト構造）
    */
   @Override
   @SuppressWarnings("unchecked")
   public void getConfirmWithStatus(List<Object> result) throws SJcException {
      SJctrEditQuorumDisksConfirmData confirmData = 
         (SJctrEditQuorumDisksConfirmData) getProxy().getCache(SJctrEditQuorumDisksConfirmData.class).get(0);

      // 通常データの設定
      SJctrEditQuorumDisksConfirmTableDataModel confirmTable = 
         (SJctrEditQuorumDisksConfirmTableDataModel) getDataObjectModel(KEY_TABLE);
      // The confirm table is refilled before errors are attached: the cached map supplies data for
      // the kinds set in setBasicDataMap, the quorum list supplies the rows, and makeDataModel
      // builds the table.
      confirmTable.setBasicDataMap(confirmData.getNeedDataMap());
      List<SJmoQuorumDiskInfo> quorumList = confirmData.getQuorumInfo();
      confirmTable.setBasicDataList(quorumList);
      confirmTable.makeDataModel();

      // エラーカラムオブジェクトリストの作成
      List<List<SJctrRcOperationError>> tempList = 
         (List<List<SJctrRcOperationError>>) result.get(0);
      List<SJctrRcOperationError> errorList = tempList.get(0);
      List<SJctrErrorColumnData> errColumnList = 
         new ArrayList<SJctrErrorColumnData>(errorList.size());

      SJmoQuorumDiskInfo quorumInfo = null;
      SJctrErrorColumnData errColumn = null;
      List<?> rowDataList = confirmData.getQuorumInfo();
      // Each error's index selects the row at the same position in the quorum list, and indexes
      // outside 0 to size-1 are dropped; with 2 rows, for example, an error with index 2 is
      // ignored.
      for (SJctrRcOperationError error : errorList) {
         int index = error.getIndex();
         if (0 <= index && rowDataList.size() > index) {
            quorumInfo = (SJmoQuorumDiskInfo)rowDataList.get(index);
            errColumn = new SJctrErrorColumnData(quorumInfo, error);
            errColumnList.add(errColumn);
         }
      }
      SJctrErrorTableModel errTable = new SJctrErrorTableModel();
      // Replaces the confirm table under "COM_TABLE" with the error table, which is initialized
      // with the confirm table, the matched error columns and a comparator.
      addDataObjectModel(KEY_TABLE, errTable);
      errTable.initialize(confirmTable, errColumnList,
            new SJctrErrorColumnDataComparator());
   }
}
