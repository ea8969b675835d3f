/*
 * Orders host-group and iSCSI-target objects by building a text key for each and comparing the
 * keys with String.compareTo. compare gets both keys from getCompString and returns their
 * lexicographic result, so the field that comes first in a key decides before later fields are
 * looked at. Table keys start with the formatted port, then the group or target name, and WWN keys
 * add the WWN or iSCSI name and its nickname. Plain host-group and target info objects use only
 * their name. The class has no fields, so one instance can be shared.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * <p>
 * ホストグループ名のComparatorクラス。
 * </p>
 * <p>
 * ホストグループ名のComparatorクラス。<br>
 * 以下のオブジェクトに対応する。
 * <li>SJctrPortHostGroupWwnTableKey</li>
 * <li>SJctrPortHostGroupTableKey</li>
 * <li>SJctrRsgHostGroupInfo</li>
 * <li>SJmoHostGroupInfo</li>
 * <li>SJmoIscsiTargetInfo</li>
 * </p>
 */
public class SJctrHostGroupNameComparator implements Comparator<Object> {

  /** コンストラクタ。 */
  public SJctrHostGroupNameComparator() {
    super();
  }

  /**
   * 比較する。
   * <p>
   * パラメータのObjectをホストグループ名の文字列整形し、文字列で比較する。
   * 以下のオブジェクトの場合に文字列整形する。
   * <ul>
   *   <li>
   *     SJctrPortHostGroupWwnTableKey
   *     <ul>
   *       <li>
   *         PortId＋ホストグループ名＋WWN＋ＷＷＮに対するNickName<br>
   *         または
   *       </li>
   *       <li>
   *         PortId＋iSCSIターゲット名＋iSCSIネーム＋iSCSIネームに対するNickName
   *       </li>
   *     </ul>
   *   </li>
   *   <li>
   *     SJctrPortHostGroupTableKey
   *     <ul>
   *       <li>
   *         PortId＋ホストグループ名<br>
   *         または
   *       </li>
   *       <li>
   *         PortId＋iSCSIターゲット名
   *       </li>
   *     </ul>
   *   </li>
   *   <li>
   *     SJctrRsgHostGroupInfo
   *     <ul>
   *       <li>
   *         PortId＋ホストグループ名
   *       </li>
   *     </ul>
   *   </li>
   *   <li>
   *     SJmoHostGroupInfo
   *     <ul>
   *       <li>
   *         ホストグループ名
   *       </li>
   *     </ul>
   *   </li>
   *   <li>
   *     SJmoIscsiTargetInfo
   *     <ul>
   *       <li>
   *         iSCSIターゲット名
   *       </li>
   *     </ul>
   *   </li>
   * </ul>
   * 上記以外のオブジェクトの場合はClassCastExceptionをスローする。<br>
   * その他のObjectについては関係なし。
   * </p>
   * @param o1 ポートIDにホストグループ名またはiSCSIターゲット名を含めた文字列整形を
   * 行うオブジェクト
   * @param o2 ポートIDにホストグループ名またはiSCSIターゲット名を含めた文字列整形を
   * 行うオブジェクト
   * @return int 文字列の比較結果。
   */
  public int compare(Object o1, Object o2) {

    // Both keys are built before comparing; an argument of an unsupported type makes getCompString
    // throw ClassCastException, so the call fails rather than returning an order.
    String comp1 = getCompString(o1);
    String comp2 = getCompString(o2);

    // For two keys that share the same port text, the names decide, e.g. a group named "A" sorts
    // before one named "B" on the same port.
    return comp1.compareTo(comp2);
  }

  /**
   * 比較文を生成する。
   * @param obj ポートIDまたはポートNick、ホストグループID、ホストグループ名文字列
   * @return String 整形された文字列
   */
  private String getCompString(Object obj) {

    String strRet = null;

    // The first matching instanceof test wins, so the order of these branches matters if one of
    // these types extends another.
    if (obj instanceof SJctrPortHostGroupWwnTableKey) {
      SJctrPortHostGroupWwnTableKey data = (SJctrPortHostGroupWwnTableKey) obj;
      // isFibre false selects the iSCSI fields: the port from the port's iSCSI target info, the
      // target alias, the iSCSI name and its nickname.
      if (!data.isFibre()) {
        strRet =
            SJctrComUtility.toPaddingZeroString(
                data.getPortIscsiTargetInfo().getSPort(), 5)
                + data.getIscsiTargetInfo().getStrIscsiTargetAlias()
                + data.getIscsiNameInfo().getStrIscsiName()
                + data.getIscsiNameInfo().getStrIscsiNickName();

      } else {
        // Fibre Channel key: port, host group nickname, the WWN as rendered by toWWNDisplay, then
        // the WWN nickname.
        strRet =
            SJctrComUtility.toPaddingZeroString(
                data.getPortHostGroupInfo().getSPort(), 5)
                + data.getHostGroupInfo().getStrHostgroupNickName()
                + SJctrComUtility.toWWNDisplay(data.getWwnInfo())
                + data.getWwnInfo().getStrWWNNickName();
      }
    }

    else if (obj instanceof SJctrPortHostGroupTableKey) {
      SJctrPortHostGroupTableKey data = (SJctrPortHostGroupTableKey) obj;

      // Same fibre/iSCSI split as the WWN key, without the name-and-nickname tail.
      if (!data.isFibre()) {
        strRet =
              SJctrComUtility.toPaddingZeroString(
                      data.getPortIscsiTargetInfo().getSPort(), 5)
                      + data.getIscsiTargetInfo().getStrIscsiTargetAlias();
      } else {
        strRet =
            SJctrComUtility.toPaddingZeroString(
                data.getPortHostGroupInfo().getSPort(), 5)
                + data.getHostGroupInfo().getStrHostgroupNickName();
      }
    }

    else if (obj instanceof SJctrRsgHostGroupInfo) {
      SJctrRsgHostGroupInfo data = (SJctrRsgHostGroupInfo) obj;

      strRet =
          SJctrComUtility.toPaddingZeroString(data.getSPort(), 5);

      // Used when no host group info is attached, so such an entry still gets a key of port text
      // plus this hyphen constant instead of reading from a null group.
      String strHgName = SJctrPortUtility.STR_HYPHEN;

      SJmoHostGroupInfo hgInfo = data.getHgInfo();
      if (hgInfo != null) {
        strHgName = hgInfo.getStrHostgroupNickName();
      }
      strRet = strRet + strHgName;

    } else if (obj instanceof SJmoHostGroupInfo) {
      SJmoHostGroupInfo data = (SJmoHostGroupInfo) obj;
      // A bare host group info has only its nickname as key, with no port prefix.
      strRet = data.getStrHostgroupNickName();
    }

    else if (obj instanceof SJmoIscsiTargetInfo) {
      SJmoIscsiTargetInfo data = (SJmoIscsiTargetInfo) obj;
      // A bare target info has only its alias as key.
      strRet = data.getStrIscsiTargetAlias();
    }

    else {
      // Any other type is rejected, and its class goes into the exception message.
      throw new ClassCastException(obj.getClass().toString());
    }

    return strRet;
  }
}
