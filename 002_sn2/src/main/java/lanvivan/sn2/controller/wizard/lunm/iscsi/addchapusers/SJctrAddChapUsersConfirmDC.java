/*
 * Controller for the confirmation screen of adding CHAP users. It reads the
 * SJctrAddChapUsersConfirmData cached by the wizard and uses only its first element. It shows that
 * element's users in a non-paged table stored under "COM_TABLE" and copies the element's
 * needed-data map into the proxy cache before the models are built. checkStartData rejects a
 * missing cache; getConfirmData hands the cache list back. After apply, getConfirmWithStatus
 * rebuilds the confirm table, matches each reported error to a row, and puts an error table under
 * the same key.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

/**
 * 機能 ：CHAPユーザ追加確認DC
 */
public class SJctrAddChapUsersConfirmDC extends SJctrConfirmDataController {
  
  /** Disp ID */
  private static final int DISP_ID = 17831967;
  
  /** Key Value */
  private static final String KEY_TABLE_ADD_CHAP_USERS = "COM_TABLE";
  
  /**
   * コンストラクタ.
   * @throws SJcException 例外
   */
  public SJctrAddChapUsersConfirmDC() throws SJcException {
    // DISP_ID identifies this screen to the base controller.
    super(DISP_ID);
    // The confirm table model is registered at construction, so later methods can fetch it by
    // KEY_TABLE_ADD_CHAP_USERS.
    initDataModel();
  }
  
  protected void initDataModel() {
    SJctrConfirmAddChapUsersTableDataModel confirmChapUsersTable = new SJctrConfirmAddChapUsersTableDataModel();
    // Paging is off, so every user row is shown on one page.
    confirmChapUsersTable.setPaging(false);
    addDataObjectModel(KEY_TABLE_ADD_CHAP_USERS, confirmChapUsersTable);
  }
  
  /**
   * チェック開始データ.
   * null・サイズ =0
   * よりエラーが発生.
   *   @return チェックの結果
   */
  @Override
  public boolean checkStartData() {
    boolean ret = true;
    SJctrAddChapUsersConfirmData confirmData = null;
    // getCache can return null, which is why the null and empty checks below are separate.
    List<?> confirmDataList = getCache(SJctrAddChapUsersConfirmData.class);
    if (null == confirmDataList) {
      // 確認ウィンドウテープルのクラスが取得できません。
      logUty.putlog("checkStartData","Confirmation data list is null.");
      // All three failures throw the same 107005 exception and differ only in their log message,
      // so the log shows which check failed.
      throw SJctrIscsiUtility.makeException(107005);
    }
    if (confirmDataList.size() == 0) {
      // 確認ウィンドウテープルのクラスが取得できません。
      logUty.putlog("checkStartData","Size of confirmation data list is zero.");
      throw SJctrIscsiUtility.makeException(107005);
    }
    // Only the first element is used, and any further elements are ignored.
    confirmData = (SJctrAddChapUsersConfirmData)confirmDataList.get(0);
    if (null == confirmData) {
      // 確認ウィンドウテープルのクラスが取得できません。
      logUty.putlog("checkStartData","Confirmation data is null.");
      throw SJctrIscsiUtility.makeException(107005);
    }
    return ret;
  }
  
  /**
   * データオブジェクトモデルを作成する. 
   * 
   * @param keyList データのキーリスト.
   * @throws SJcException エラー
   */
  @Override
  protected void makeDataObjectModel(Collection<String> keyList)
      throws SJcException {
    // This assumes checkStartData has already confirmed that the list is non-null and non-empty,
    // because nothing here checks again.
    List<?> confirmDataList = getCache(SJctrAddChapUsersConfirmData.class);
    SJctrAddChapUsersConfirmData confirmData = (SJctrAddChapUsersConfirmData)confirmDataList.get(0);
    // The map is copied in before super.makeDataObjectModel, so the port attribute, port detail
    // and iSCSI target lists are already in the cache, under their class-name keys, when the
    // models are built.
    getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
    super.makeDataObjectModel(keyList);
  }
  
  /**
   * データモデルを作成する
   */
  @Override
  public boolean checkConstructData() {
    SJctrAddChapUsersConfirmData confirmData = (SJctrAddChapUsersConfirmData)getProxy().getCache(SJctrAddChapUsersConfirmData.class).get(0);
    // This key can hold the error table once getConfirmWithStatus has run, which is why the type
    // is checked before the cast below.
    SJctrTableDataModel confirmChapUsersTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ADD_CHAP_USERS);
    // If the key now holds another model, for example the error table, this step does nothing and
    // still returns true.
    if (confirmChapUsersTable instanceof SJctrConfirmAddChapUsersTableDataModel) {
      ((SJctrConfirmAddChapUsersTableDataModel)confirmChapUsersTable).setBasicDataList(confirmData.getAddChapUserInfo());
    }
    return true;
  }
  
  /**
   * 確認情報を取得する.
   * @return 確認情報
   **/
  @SuppressWarnings("unchecked")
  @Override
  public Map<String, List<?>> getConfirmData() {
    // A new map is made on each call, with a single entry.
    Map<String, List<?>> retMap = new HashMap<String, List<?>>();
    List<?> confirmDataList = getCache(SJctrAddChapUsersConfirmData.class);
    // The key is the fully qualified class name, and the value is the cache list itself, not a
    // copy.
    retMap.put(SJctrAddChapUsersConfirmData.class.getName(), confirmDataList);
    return retMap;
  }
  
  /**
   * エラーポートを取得し、テープルを初期化する.
   * @param result 確認情報
   */
  @SuppressWarnings("unchecked")
  @Override
  public void getConfirmWithStatus(List<Object> result) {
    // 確認情報からポート情報
    SJctrAddChapUsersConfirmData confirmData = (SJctrAddChapUsersConfirmData)getProxy().getCache(SJctrAddChapUsersConfirmData.class).get(0);
    // The cast requires this key to still hold the confirm table, which stays true until this
    // method replaces it further down.
    SJctrConfirmAddChapUsersTableDataModel confirmTable = 
      (SJctrConfirmAddChapUsersTableDataModel)getDataObjectModel(KEY_TABLE_ADD_CHAP_USERS);
    List<SJctrChapUserWithTgInfo> rowDataList = confirmData.getAddChapUserInfo(); 
    confirmTable.setBasicDataList(rowDataList); 
    // Each of the three lists is read from the needed-data map by class name and passed as a raw
    // List, so a missing entry passes null.
    confirmTable.setBasicData(SJmoGetPortAttributeInfo.class,
                              (List)confirmData.getNeedDataMap().get(SJmoGetPortAttributeInfo.class.getName()));
    confirmTable.setBasicData(SJmoGetPortDetail.class,
                              (List)confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
    confirmTable.setBasicData(SJmoGetPortIscsiTargetInfo.class,
                              (List)confirmData.getNeedDataMap().get(SJmoGetPortIscsiTargetInfo.class.getName()));
    // Rows are built only after the user list and all three reference lists are set.
    confirmTable.makeDataModel();
    
    // The first element of result is expected to be a list of error lists, and only its first
    // inner list is read.
    List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>)result.get(0);
    List<SJctrIscsiOperationError> errorList = tempList.get(0);
    
    List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
    // Sorting a copy leaves the order of the list given to the confirm table unchanged.
    List<SJctrChapUserWithTgInfo> searchRowDataList = new ArrayList<SJctrChapUserWithTgInfo>(rowDataList);
    // The natural ordering of SJctrChapUserWithTgInfo is used, and binarySearch needs this same
    // ascending order to give correct indexes.
    Collections.sort(searchRowDataList);
    for (SJctrIscsiOperationError error : errorList) {
      SJctrIscsiOperationError iscsiErrorInfo = (SJctrIscsiOperationError) error;
        // エラーとなったデータをエラー列クラスに設定する。
        // エラーのデータを設定
        // 検索するため
        int index = Collections.binarySearch(searchRowDataList,iscsiErrorInfo.getKey());
        // An error whose key matches no row is dropped and does not appear in the error table.
        if (0 <= index) {
          SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
            searchRowDataList.get(index),
            iscsiErrorInfo);
          errColumnList.add(errColumn);
        }
      }
    // エラー情報
    SJctrErrorTableModel errTable = new SJctrErrorTableModel();
    // The confirm table is replaced under the same key, but it is still passed to initialize below
    // as the source table.
    addDataObjectModel(KEY_TABLE_ADD_CHAP_USERS, errTable);
    // ソートで比較クラスにてデータを追加したテープルで、エラー情報のデータを追加する。
    errTable.initialize(confirmTable, errColumnList,  new SJctrErrorColumnDataComparator());
      
  }
  
}
