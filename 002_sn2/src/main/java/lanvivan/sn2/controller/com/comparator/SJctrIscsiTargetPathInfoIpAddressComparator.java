/*
 * Orders SJmoIscsiTargetPathInfo entries by IP address. compare checks that both arguments are
 * SJmoIscsiTargetPathInfo and then delegates to IpAddresscompareTo. That method orders by IP type
 * first and then walks the address arrays element by element. The target-path and discovery
 * comparators use it for their address step.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * <p>
 * iSCSIポート経路情報(「経路」画面)のComparatorクラス。
 * </p>
 * <p>
 * SJmoIscsiTargetPathInfoのIpAddressのComparatorクラス。<br>
 *
 * 以下の順でソートする。<br>
 * (1)IpVersion<br>
 * (2)IpAddress<br>
 * </p>
 */
public class SJctrIscsiTargetPathInfoIpAddressComparator implements Comparator<Object> {


    /**
     * コンストラクタ。
     */
    public SJctrIscsiTargetPathInfoIpAddressComparator() {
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

                ret = IpAddresscompareTo(obj1, obj2);

            } else {
                throw new ClassCastException(o2.getClass().toString());
            }
        } else {
            throw new ClassCastException(o1.getClass().toString());
        }

        return ret;
    }

    /**
     * IpAddressの大小を比較する
     * @param obj1 比較対象1
     * @param obj2 比較対象2
     * @return 大小
     */
    private int IpAddresscompareTo(SJmoIscsiTargetPathInfo obj1,SJmoIscsiTargetPathInfo obj2) {

        int ret = 0;

        int type1 = obj1.getIIpType();
        int type2 = obj2.getIIpType();

        // Different IP types are ordered by subtracting the type values, so type 0 comes before
        // type 1.
        ret = type1 - type2;
        if (ret != 0) {
            return ret;
        }

        int len = 0;
        int[] ipObj1 = null;
        int[] ipObj2 = null;

        // Type 0 selects the IPv4 arrays and type 1 the IPv6 arrays; for any other type len stays
        // 0, the loop does not run, and the result is 0.
        if (type1 == 0) {
            // The loop bound comes only from obj1's array, so obj2's array must be at least as
            // long.
            len = obj1.getIIpv4Address().length;
            ipObj1 = obj1.getIIpv4Address();
            ipObj2 = obj2.getIIpv4Address();
        } else if (type1 == 1) {
            len = obj1.getIIpv6Address().length;
            ipObj1 = obj1.getIIpv6Address();
            ipObj2 = obj2.getIIpv6Address();
        }

        // The first differing element wins: 192,168,0,5 against 192,168,0,10 stops at the last
        // element with 5-10 = -5. When all elements match, ret ends as 0.
        for (int i = 0; i < len; i++) {
            ret = ipObj1[i] - ipObj2[i];
            if (ret != 0) {
                break;
            }
        }

        return ret;
    }
}
