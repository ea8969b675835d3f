package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;

/**
 * ユーザ情報を管理するオブジェクト.
 * <br>
 * ユーザに割当てられたユーザIDやパスワード等の情報を格納管理する<br>
 * <br>
 * 
 */
public class SJctrUserInfoDetail extends SJcUserInfoContainer
  implements Comparable<SJctrUserInfoDetail> {

  /** ユニークID */
  private static final long serialVersionUID = 6744901574528623216L;
  
  /** ログイン数 */
  private int iLoginUserNum = -2;

  /** コンストラクタ */
  public SJctrUserInfoDetail() {
  }

  /**
   * コンストラクタ.
   * <br>
   * 
   * @param userInfo SJcUserInfoContainer
   */
  public SJctrUserInfoDetail(final SJcUserInfoContainer userInfo) {
    // Copies the container fields; the login count stays at -2 until it is set.
    setUserName(userInfo.getUserName());
    setEnable(userInfo.getEnable());
    setAuthPtn(userInfo.getAuthPtn());
    setGrpName(userInfo.getGrpName());
    setLoginTime(userInfo.getLoginTime());
    setLogoutTime(userInfo.getLogoutTime());
    setPassword(userInfo.getPassword());
    setType(Integer.toString(userInfo.getType()));
  }

  /**
   * ログイン数取得.
   * <br>
   * 
   * @return iLoginUserNum
   */
  public int getLoginUserNum() {
    return iLoginUserNum;
  }
  
  /**
   * ユーザグループ数取得.
   * <br>
   * 
   * @return UserGrpNum int型ユーザグループ数
   */
  public int getUserGrpNum() {
    // The number of groups is the length of the group name array.
    return getGrpName().length;
  }
  
  /**
   * ログイン数設定.
   * <br>
   * 
   * @param iLoginUserNum int 型ユーザ数
   */
  public void setLoginUserNum(final int iLoginUserNum) {
    this.iLoginUserNum = iLoginUserNum;
  }
  
  /**
   * 比較処理.
   * <br>
   * ユーザ名で比較する。
   * 
   * @param userInfoDetail SJctrUserInfoDetail
   * @return 比較結果
   */
  public int compareTo(final SJctrUserInfoDetail userInfoDetail) {
    // Sorts by user name only.
    return getUserName().compareTo(userInfoDetail.getUserName());
  }

  /**
   * 文字列表現に変換する.
   * <br>
   * 
   * @return 結果
   */
  public String toString() {
    return getUserName();
  }
}
