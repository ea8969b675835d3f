package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;

/**
 * ユーザ登録、変更画面にて使用する項目情報テーブルキーオブジェクト.
 * <br>
 * 
 */
public class SJctrItemValueTableKey implements Serializable, Comparable<SJctrItemValueTableKey> {
  
  /** 項目名 */
  private String strItem = null;
  
  /** 値 */
  private String strValue = null;
  
  /**
   * 項目名を取得する.
   * <br>
   * @return 項目名
   */
  public String getItem() {
    return strItem;
  }

  /**
   * 値を取得する.
   * <br>
   * @return 値
   */
  public String getValue() {
    return strValue;
  }

  /**
   * 項目名を設定する.
   * <br>
   * 
   * @param strItem String型項目名
   */
  public void setItem(final String strItem) {
    this.strItem = strItem;
  }

  /**
   * 値を設定する.
   * <br>
   * 
   * @param strValue String型値
   */
  public void setValue(final String strValue) {
    this.strValue = strValue;
  }
  
  /**
   * キーオブジェクトの比較を行う.
   * <br>
   * 
   * @param keyObj SJctrItemValueTableKey
   * @return 比較結果
   */
  public int compareTo(final SJctrItemValueTableKey keyObj) {
    // Orders by item name only; two keys with the same item and different values compare as equal.
    return this.getItem().compareTo(keyObj.getItem());
  }
  
  /**
   * 文字列表現に変換する.
   * <br>
   * 
   * @return 文字列表現
   */
  public String toString() {
    // Shows only the item name; a null item gives null.
    return this.getItem();
  }

}
