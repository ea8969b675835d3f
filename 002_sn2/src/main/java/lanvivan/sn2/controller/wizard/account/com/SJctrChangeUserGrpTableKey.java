package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;

/**
 * ユーザグループテーブルキーオブジェクト.
 * <br>
 * ユーザ毎に割当てられたロール、管理リソースグループを変更する<br>
 * ための機能（ユーザグループの追加、ユーザグループの割当て解除）にて<br>
 * 使用するユーザグループテーブルのインデックスキーオブジェクト<br>
 * <br>
 * 
 */
public class SJctrChangeUserGrpTableKey implements Serializable, Comparable<SJctrChangeUserGrpTableKey> {
  
  /** ユーザ情報 */
  private SJctrUserInfoDetail userInfoDetail = null;
  
  /** ユーザグループ情報 */
  private SJctrUserGrpInfoDetail userGrpInfoDetail = null;
  
  /**
   * ユーザ情報を取得する.
   * <br>
   * 
   * @return SJctrUserInfoDetail
   */
  public SJctrUserInfoDetail getUserInfoDetail() {
    return userInfoDetail;
  }

  /**
   * ユーザ情報を設定する.
   * <br>
   * 
   * @param userInfoDetail SJctrUserInfoDetail
   */
  public void setUserInfoDetail(final SJctrUserInfoDetail userInfoDetail) {
    this.userInfoDetail = userInfoDetail;
  }

  /**
   * ユーザグループ情報を取得する.
   * <br>
   * 
   * @return SJctrUserGrpInfoDetail
   */
  public SJctrUserGrpInfoDetail getUserGrpInfoDetail() {
    return userGrpInfoDetail;
  }

  /**
   * ユーザグループ情報を設定する.
   * <br>
   * 
   * @param userGrpInfoDetail SJctrUserGrpInfoDetail
   */
  public void setUserGrpInfoDetail(final SJctrUserGrpInfoDetail userGrpInfoDetail) {
    this.userGrpInfoDetail = userGrpInfoDetail;
  }

  /**
   * キーオブジェクトの比較を行う.
   * <br>
   * 
   * @param keyObj SJctrChangeUserGrpTableKey
   * @return 結果
   */
  public int compareTo(final SJctrChangeUserGrpTableKey keyObj) {
    // Ordering uses only the user name, so the user detail must be set before sorting or a
    // NullPointerException follows; the group does not affect order.
    int ret = this.getUserInfoDetail().getUserName()
    .compareTo(keyObj.getUserInfoDetail().getUserName());
    return ret;
  }
  
  /**
   * 文字列表現に変換する.
   * <br>
   * 
   * @return 文字列表現
   */
  public String toString() {
    // Shows the user name; throws if no user detail was set.
    return this.getUserInfoDetail().getUserName();
  }
}
