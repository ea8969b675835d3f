/*
 * Orders iSCSI discovery path entries in the same field order as the target-path comparator, but
 * with the remote TCP port number as the last key instead of the target name. The fields are the
 * entry's index as local port, the virtual port ID, the IP type and address through
 * SJctrIscsiTargetPathInfoIpAddressComparator, and the TCP port. Each step returns on the first
 * difference. Both arguments must be SJmoIscsiTargetPathInfo; otherwise a ClassCastException names
 * the class that was rejected.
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
 * (5)TCPポート番号<br>
 * </p>
 */
public class SJctrIscsiTargetPathInfoDiscoveryComparator implements Comparator<Object> {


    /**
     * コンストラクタ。
     */
    public SJctrIscsiTargetPathInfoDiscoveryComparator() {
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

                // The sign of the difference gives the order, e.g. index 2 against index 1 gives 1
                // and the first entry sorts after.
                ret = getLocalPortIDValue(obj1) - getLocalPortIDValue(obj2);
                if (0 != ret) {
                    return ret;
                }

                // The virtual port ID breaks ties between entries with the same index.
                ret = getLocalIVirtualPortIDVlaue(obj1) - getLocalIVirtualPortIDVlaue(obj2);
                if (0 != ret) {
                    return ret;
                }

                // Handles IP type first and then address, element by element.
                SJctrIscsiTargetPathInfoIpAddressComparator ipAddressCmp = new SJctrIscsiTargetPathInfoIpAddressComparator();
                ret = ipAddressCmp.compare(obj1, obj2);
                if (0 != ret) {
                    return ret;
                }

                // Final tie-breaker: TCP port numbers subtracted, e.g. 10 against 20 gives -10, so
                // the first entry sorts ahead.
                ret = getRemoteTcpPortNum(obj1) - getRemoteTcpPortNum(obj2);

            } else {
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
     * リモートTCPポート番号の値を取得する。
     *
     * @param obj iscsi-target-path情報
     * @return int TCPポート番号
     */
    private int getRemoteTcpPortNum(SJmoIscsiTargetPathInfo obj) {
        // The remote TCP port number from the path info is the value that gets subtracted in
        // compare.
        int value = obj.getITcpPortNumber();
        return value;
    }

    /**
     * 仮想ポートIDを取得する。
     * @param obj iscsi-target-path情報
     * @return int 仮想ポートID
     */
    private int getLocalIVirtualPortIDVlaue(SJmoIscsiTargetPathInfo obj) {
        int value = obj.getIVirtualPortID();
        return value;
    }

}
