/*
 * Orders SJmoIscsiTargetInfo objects by a key made of the hex-formatted port followed by the
 * target alias, compared lexicographically. The port text decides first and the alias breaks ties.
 * Any other type throws ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * <p>
 * NickNameのComparatorクラス。
 * </p>
 * <p>
 * NickNameのみを比較するcomparatorクラス。
 * </p>
 */
public class SJctrIscsiTargetAliasComparator implements Comparator<Object> {


    /**
     * コンストラクタ。 
     */
    public SJctrIscsiTargetAliasComparator() {
        super();
    }


    /**
     * 比較する。
     * <p>
     * パラメータのオブジェクトのPortIdを16進文字列化し、その後iSCSIターゲットのエイリアスを付加して文字列で比較する。<br>
     * 比較対象が SJmoIscsiTargetInfo であること。
     * </p>
     * @param o1 iscsi-target情報
     * @param o2 iscsi-target情報
     * @return int 文字列の比較結果。
     */
    public int compare(Object o1, Object o2) {

        String comp1 = getCompString(o1);
        String comp2 = getCompString(o2);

        return comp1.compareTo(comp2);
    }

    private String getCompString(Object obj) {

        String ret = "";
        StringBuilder buf = new StringBuilder();

        if (obj instanceof SJmoIscsiTargetInfo) {
            SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)obj;
            short portId = iscsiTargetInfo.getSPort();
            // Same toHexString call and arguments as the iSCSI name comparator, so ports are
            // formatted the same way in both orderings.
            buf.append(SJctrComUtility.toHexString(portId, 2, true));
            buf.append(iscsiTargetInfo.getStrIscsiTargetAlias());

            ret = buf.toString();

        } else {
            // Only SJmoIscsiTargetInfo is accepted; the message carries the rejected class.
            throw new ClassCastException(obj.getClass().toString());
        }

        return ret;
    }

}
