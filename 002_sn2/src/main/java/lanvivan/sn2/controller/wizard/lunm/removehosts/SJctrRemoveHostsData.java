/*
 * Serializable holder for the host-removal confirm data: the host-group info for each port and the
 * port details. Both lists start empty. Each setter ignores null and keeps the earlier list, so
 * the getters never return null.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

public class SJctrRemoveHostsData implements Serializable {

    /**
     *  データキー
     */
    public static final String KEY_REMOVE_HOSTS_DATA = "REMOVE_HOSTS_DATA";
    /**
     * ポートごとのhg情報
     */
    List< SJmoPortHostGroupInfo> mPortHgInfoList = new ArrayList< SJmoPortHostGroupInfo>();
    /**
     * ポート情報リスト
     */
    List< SJmoPortDetail> mPortDetailList = new ArrayList< SJmoPortDetail>();
    /**
     * コンストラクタ
     */
    public SJctrRemoveHostsData() {

    }

    /**
     * ポートごとのhg情報をセットする。
     * @param portHgInfoList ポートごとのhg情報
     */
    public void setPortHgInfoList( List< SJmoPortHostGroupInfo> portHgInfoList ) {
        // A null argument is ignored and the earlier list stays; a non-null list is stored by
        // reference.
        if( portHgInfoList != null ) {
            mPortHgInfoList = portHgInfoList;
        }
    }
    /**
     * ポートごとのhg情報を取得する。
     * @return ポートごとのhg情報
     */
    public List< SJmoPortHostGroupInfo> getPortHgInfoList() {
        return mPortHgInfoList;
    }

    /**
     * ポート情報リストをセットする。
     * @param portDetailList ポート情報リスト
     */
    public void setPortDetailList( List< SJmoPortDetail> portDetailList ) {
        // Same rule as setPortHgInfoList: null keeps the earlier list.
        if( portDetailList != null ) {
            mPortDetailList = portDetailList;
        }
    }
    /**
     * ポート情報リストを取得する。
     * @return ポート情報リスト
     */
    public List< SJmoPortDetail> getPortDetailList() {
        return mPortDetailList;
    }
}
