/*
 * Holds the list of user-group details that were selected, in a serializable container.
 */
package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;
import java.util.List;

/** 選択されたユーザグループを保持するクラス */
public class SJctrUserGrpsSelectData implements Serializable {
  
  /** ユーザグループ情報リスト */
  private List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = null;

  /**
   * ユーザグループ情報リストの設定.
   * <br>
   * この関数呼び出し後でリストに対し編集は行わないこと。<br>
   * リストは参照のまま保持されるため、編集内容がこのオブジェクトにも反映される。<br>
   * nullの場合は設定しない。
   * 
   * @param userGrpInfoDetailList userGrpInfoDetailList
   */
  public void setUserGrpInfoDetailList(
      final List<SJctrUserGrpInfoDetail> userGrpInfoDetailList) {
    if (userGrpInfoDetailList != null) {
      this.userGrpInfoDetailList = userGrpInfoDetailList;
    }
  }

  /**
   * ユーザグループ情報リストの取得.
   * <br>
   * 
   * @return ユーザグループ情報リスト
   */
  public List<SJctrUserGrpInfoDetail> getUserGrpInfoDetailList() {
    // Returns the stored list itself. It is null until a non-null list has been set.
    return userGrpInfoDetailList;
  }
}
