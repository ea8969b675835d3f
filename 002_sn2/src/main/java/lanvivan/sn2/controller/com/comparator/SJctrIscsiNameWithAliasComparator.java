/*
 * Orders SJctrIscsiNameWithTgInfo entries by a text key compared with String.compareTo.
 * getCompString builds the key from the port, the iSCSI name and the target alias, in that order,
 * so the port text decides first, then the iSCSI name, and the alias only breaks remaining ties.
 * Any other argument type makes compare throw ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;

/**
 * <p>
 * NickName付きIscsiNameのComparatorクラス。
 * </p>
 * <p>
 * NickName付きIscsiNameを比較するcomparatorクラス。
 * </p>
 */
public class SJctrIscsiNameWithAliasComparator implements Comparator<Object> {


  /** コンストラクタ。 */
  public SJctrIscsiNameWithAliasComparator() {
    super();
  }


  /**
   * 比較する。
   * <p>
   * パラメータのオブジェクトのPortIdを16進文字列化し、その後IscsiNameとiSCSIターゲットのエイリアスを付加して文字列で比較する。<br>
   * 比較対象が SJctrIscsiNameWithTgInfo であること。
   * </p>
   * @param o1 iscsi-name情報
   * @param o2 iscsi-name情報
   * @return int iscsi-name 文字列の比較結果。
   */
  public int compare(Object o1, Object o2) {

      String comp1 = getCompString(o1);
      String comp2 = getCompString(o2);

      return comp1.compareTo(comp2);
  }

  private String getCompString(Object obj) {

      // Either the branch below replaces this value or the method throws, so the empty string is
      // never returned.
      String ret = "";
      StringBuilder buf = new StringBuilder();

      if (obj instanceof SJctrIscsiNameWithTgInfo) {
          SJctrIscsiNameWithTgInfo iscsiNameWithTgInfo = (SJctrIscsiNameWithTgInfo)obj;
          short portId = iscsiNameWithTgInfo.getPortIndex().getSPort();
          // The port is formatted by toHexString with width argument 2 and flag true before the
          // names are appended.
          buf.append(SJctrComUtility.toHexString(portId, 2, true));
          buf.append(iscsiNameWithTgInfo.getIscsiNameInfo().getStrIscsiName());
          buf.append(iscsiNameWithTgInfo.getIscsiTargetInfo().getStrIscsiTargetAlias());

          ret = buf.toString();

      } else {
          // Only SJctrIscsiNameWithTgInfo is accepted; the message carries the rejected class.
          throw new ClassCastException(obj.getClass().toString());
      }

      return ret;
  }

}
