package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;

/**
 * ロール情報を管理するオブジェクト.
 * <br>
 * ロールに追加された権限ID等の情報を格納管理する<br>
 * <br>
 * 
 */
public class SJctrRoleInfoDetail extends SJcRoleInfoContainer 
implements Comparable<SJctrRoleInfoDetail> {
  
  /** ユニークID */
  private static final long serialVersionUID = -5208326829475214906L;

  /** コンストラクタ */
  public SJctrRoleInfoDetail() {
    
  }

  /**
   * コンストラクタ.
   * <br>
   * 
   * @param roleInfo SJcRoleInfoContainer
   */
  public SJctrRoleInfoDetail(final SJcRoleInfoContainer roleInfo) {
    // Copies the fields of the given container; the type is stored as its decimal string, so a
    // type of 3 is stored as "3".
    setRoleName(roleInfo.getRoleName());
    setType(Integer.toString(roleInfo.getType()));
    setBitmap(roleInfo.getBitmap());
  }
  
  /**
   * 比較を行う.
   * <br>
   * 
   * @param roleInfoDetail SJctrRoleInfoDetail
   * @return 比較結果
   */
  public int compareTo(final SJctrRoleInfoDetail roleInfoDetail) {
    // Sorts and compares by role name only.
    return getRoleName().compareTo(roleInfoDetail.getRoleName());
  }
  
  /**
   * 文字列表現に変換する.
   * <br>
   * 
   * @return ロール名
   */
  public String toString() {
    return getRoleName();
  }
}
