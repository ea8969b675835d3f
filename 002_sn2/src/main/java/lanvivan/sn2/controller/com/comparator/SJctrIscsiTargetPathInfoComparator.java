/*
 * Orders iSCSI path entries field by field. The first field is the entry's index, used as the
 * local port, followed by the virtual port ID and then the IP type and address, which are handled
 * by SJctrIscsiTargetPathInfoIpAddressComparator. The target name comes last. Each step returns as
 * soon as it finds a difference, so later fields only break ties. Both arguments must be
 * SJmoIscsiTargetPathInfo; otherwise a ClassCastException names the class that was rejected.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * <p>
 * iSCSIポート経路情報(「経路」画面)のComparatorクラス。
 * </p>
 * <p>
 * SJmoIscsiTargetPathInfoのComparatorクラス。<br>
 *
 * 以下の順でソートする。<br>
 * (1)ローカルポート<br>
 * (2)仮想ポートID<br>
 * (3)IpVersion<br>
 * (4)IpAddress<br>
 * (5)TargetName<br>
 * </p>
 */
public class SJctrIscsiTargetPathInfoComparator implements Comparator<Object> {


    /**
     * コンストラクタ。
     */
    public SJctrIscsiTargetPathInfoComparator() {
        super();
    }


    /**
     * 比較する。
     * <p>
     * パラメータのオブジェクトをソートする順番に基づき比較する。
     * 比較対象が SJmoIscsiTargetPathInfo であること。
     * </p>
     * @param o1 iscsi-target-path情報
     * @param o2 iscsi-target-path情報
     * @return int iscsi-target-path情報の比較結果。
     */
    public int compare(Object o1, Object o2) {

        int ret = 0;

        if (o1 instanceof SJmoIscsiTargetPathInfo) {
            SJmoIscsiTargetPathInfo obj1 = (SJmoIscsiTargetPathInfo)o1;
            if (o2 instanceof SJmoIscsiTargetPathInfo) {
                SJmoIscsiTargetPathInfo obj2 = (SJmoIscsiTargetPathInfo)o2;

                // Numeric fields are compared by subtraction, so the sign gives the order: index 1
                // against index 3 gives -2, and the first entry sorts ahead.
                ret = getLocalPortIDValue(obj1) - getLocalPortIDValue(obj2);
                if (0 != ret) {
                    return ret;
                }

                // Reached only when the indexes are equal; the virtual port IDs are compared the
                // same way.
                ret = getVirtualPortIDValue(obj1) - getVirtualPortIDValue(obj2);
                if (0 != ret) {
                    return ret;
                }

                // A new IP comparator is made on each call; it has no fields, so instances are
                // interchangeable.
                SJctrIscsiTargetPathInfoIpAddressComparator ipAddressCmp = new SJctrIscsiTargetPathInfoIpAddressComparator();
                ret = ipAddressCmp.compare(obj1, obj2);
                if (0 != ret) {
                    return ret;
                }

                // Last tie-breaker: target names compared lexicographically, returned even when
                // zero.
                ret = getIscsiTargetName(obj1).compareTo(getIscsiTargetName(obj2));

            } else {
                // o2 is checked only after o1 has passed, so the message names whichever argument
                // failed first.
                throw new ClassCastException(o2.getClass().toString());
            }
        } else {
            throw new ClassCastException(o1.getClass().toString());
        }

        return ret;
    }

    /**
     * ローカルポートコントローラの値を取得する。
     *
     * @param obj iscsi-target-path情報
     * @return int ポートId
     */
    private int getLocalPortIDValue(SJmoIscsiTargetPathInfo obj) {
        // index情報をポートIDとして使用する。
        int value = obj.getIndex();
        return value;
    }

    /**
     * iSCSIターゲット名を取得する。
     * @param obj iscsi-target-path情報
     * @return String iSCSIターゲット名
     */
    private String getIscsiTargetName(SJmoIscsiTargetPathInfo obj) {
        String value = obj.getStrTargetName();
        return value;
    }

    /**
     * 仮想ポートIDを取得する。
     * @param obj iscsi-target-path情報
     * @return int 仮想ポートID
     */
    private int getVirtualPortIDValue(SJmoIscsiTargetPathInfo obj) {
        int value = obj.getIVirtualPortID();
        return value;
    }

}
