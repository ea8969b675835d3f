package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * <p>
 * IscsiNameのComparatorクラス。
 * </p>
 * <p>
 * IscsiNameのみを比較するcomparatorクラス。
 * </p>
 */
public class SJctrIscsiNameComparator implements Comparator<Object> {


  /** コンストラクタ。 */
  public SJctrIscsiNameComparator() {
    super();
  }


  /**
   * 比較する。
   * <p>
   * パラメータのオブジェクトのIscsiNameを文字列で比較する。<br>
   * 比較対象が SJmoIscsiName であること。
   * </p>
   * @param o1 iscsi-name情報
   * @param o2 iscsi-name情報
   * @return int iscsi-name 文字列の比較結果。
   */
  public int compare(Object o1, Object o2) {

    // The casts throw ClassCastException for any object that is not an SJmoIscsiName, so every
    // element being sorted must be of that type.
    String iscsiName1 = ((SJmoIscsiName)o1).getStrIscsiName();
    String iscsiName2 = ((SJmoIscsiName)o2).getStrIscsiName();

    return iscsiName1.compareTo(iscsiName2);
  }
}
