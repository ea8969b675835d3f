/*
 * Pairs the UUID of a delete target with the SJcMessage returned for it, and orders instances by
 * UUID so they can be sorted.
 */
package lanvivan.sn2.kms.common;

import java.io.Serializable;

import lanvivan.sn2.com.SJcMessage;

/**************************************************************************/
/** KMS Delete Information格納クラス
*
* UTF-8で記述
*
* @see java.io.Serializable
* @see java.lang.Comparable
***************************************************************************/
public class SJkmsDeleteInfo implements Serializable, Comparable<SJkmsDeleteInfo> {
  /** シリアルID */
  private static final long serialVersionUID = -1726660879401434281L;

  /** 対象のUUID */
  private String uuid = null;

  /** レスポンスメッセージ */
  private SJcMessage msg = null;

  //********************************************************//
  // 取得・設定処理群
  //********************************************************//

  public String getUUID() {
    return uuid;
  }

  public void setUUID(String uuid) {
    this.uuid = uuid;
  }


  public SJcMessage getMsg() {
    return msg;
  }

  /**
   * The message is stored as given; null is accepted and is also the initial value.
   */
  public void setMsg(SJcMessage msg) {
    this.msg = msg;
  }

  //********************************************************//
  // その他処理群
  //********************************************************//

  /**
   * UUIDにより比較します
   * @param target 比較したいSJkmsDeleteInfo
   * @return int 比較結果
   */
  @Override
  public int compareTo(SJkmsDeleteInfo target) {
    // A null target makes this object sort after it (result 1), and a null UUID sorts before any
    // non-null one; for example null against "a" gives -1, and two nulls give 0.
    int result = 0;
    if (target == null) {
      result = 1;
    }
    else {
      if (this.uuid == null && target.getUUID() == null) {
        result = 0;
      }
      else if (this.uuid == null) {
        result = -1;
      }
      else if (target.getUUID() == null) {
        result = 1;
      }
      else {
        // Both UUIDs are non-null here, so plain String ordering applies: "abc" against "abd"
        // gives a negative result.
        result = this.uuid.compareTo(target.getUUID());
      }
    }
    return result;
  }

}
