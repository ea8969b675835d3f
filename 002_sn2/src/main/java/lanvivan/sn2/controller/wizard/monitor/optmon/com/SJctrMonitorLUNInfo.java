package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * モニター対象LUN情報.
 * Monitoring Information of LUN
 */
public class SJctrMonitorLUNInfo implements Comparable<Object>, Serializable {

    private static final long serialVersionUID = 1L;

    /** Portの詳細情報 */
    /** Detail information of port */
    private SJmoPortDetail portDetail = null;

    /** ポートごとのLUNの基本情報 */
    /** Basic information of LUN by port */
    private SJmoPortLunDetail portLunDetail = null;

    /** ホストグループの基本情報 */
    /** Basic information of host group */
    private SJmoHostGroupInfo hostGroupInfo = null;

    /** iSCSIターゲットの基本情報 */
    private SJmoIscsiTargetInfo iscsiTargetInfo = null;

    /** ホストグループか否かの判定フラグ */
    /** Determination flag of host group or not */
    private boolean hostGroupFlg = false;

    /**
     * コンストラクタ.
     * @param portDetail ポートの情報
     * @param portLunDetail ホストグループ毎のLUN情報
     * @param hostGroupInfo ホストグループの情報
     * @param hostGroupFlg ホストグループであるかどうかのフラグ
     * @param iscsiTargetInfo iSCSIターゲットの情報
     * Constructor
     * @param portDetail information of port
     * @param portLunDetail LUN information by host group
     * @param hostGroupInfo information of host group
     * @param hostGroupFlg flag that indicates whether this is host group
     * @param iscsiTargetInfo information of iSCSI target
     */
    public SJctrMonitorLUNInfo(SJmoPortDetail portDetail, SJmoPortLunDetail portLunDetail, SJmoHostGroupInfo hostGroupInfo, boolean hostGroupFlg, SJmoIscsiTargetInfo iscsiTargetInfo) {
        this.portDetail = portDetail;
        this.portLunDetail = portLunDetail;
        this.hostGroupInfo = hostGroupInfo;
        this.hostGroupFlg = hostGroupFlg;
        this.iscsiTargetInfo = iscsiTargetInfo;
    }

    /**
     * 自身と引数のオブジェクトを比較する.
     * @param o 自身と比較するオブジェクト
     * @return -1:自身が比較対象のオブジェクトより小さい/
     *          0:自身が比較対象のオブジェクトと等しい/
     *          1:自身が比較対象のオブジェクトより大きい
     * Compare argument object and myself
     * @param o Object to compare with myself
     * @return -1: This is smaller than the object to be compared /
                    0: This is equal to the object to be compared /
                    1: This is larger than the object to be compared
     */
    public int compareTo(Object o) {
        int ret = 0;
        // Orders by port, then by host group or iSCSI target depending on this object's flag, then
        // by LUN detail.
        SJctrMonitorLUNInfo obj = (SJctrMonitorLUNInfo) o;
        ret = this.portDetail.compareTo(obj.getPortDetail());
        if (ret == 0){
            // Only this object's flag is read; the other object is assumed to be the same kind,
            // and the chosen info must be non-null on both.
            if (this.hostGroupFlg == true) {
                ret = this.hostGroupInfo.compareTo(obj.getHostGroupInfo());
            } else {
                ret = this.iscsiTargetInfo.compareTo(obj.getIscsiTargetInfo());
            }
            if (ret == 0){
                ret = this.portLunDetail.compareTo(obj.getPortLunDetail());
            }
        }
        return ret;
    }

    /**
     * Portの詳細情報の取得.
     * @return Portの詳細情報
     * Acquisition of Port detail information
     * @return Port detail information
     */
    public SJmoPortDetail getPortDetail() {
        return this.portDetail;
    }

    /**
     * ポートごとのLUNの詳細情報を取得.
     * @return ポートごとのLUNの詳細情報
     * Acquisition of LUN detail information by port
     * @return LUN detail information by port
     */
    public SJmoPortLunDetail getPortLunDetail() {
        return this.portLunDetail;
    }

    /**
     * ホストグループの詳細情報を取得.
     * @return ホストグループの詳細情報
     * Acquisition of host group detail information
     * @return host group detail information
     */
    public SJmoHostGroupInfo getHostGroupInfo() {
        return this.hostGroupInfo;
    }

    /**
     * iSCSIターゲットの詳細情報を取得.
     * @return iSCSIターゲットの詳細情報
     * Acquisition of iSCSI target information
     * @return iSCSI target detail information
     */
    public SJmoIscsiTargetInfo getIscsiTargetInfo() {
        return this.iscsiTargetInfo;
    }

    /**
     * ホストグループであるかどうかのフラグを取得
     * @return ホストグループであるかどうかのフラグ
     * Acquisition of flag that indicates whether this is host group
     * @return flag that indicates whether this is host group
     */
    public boolean isHostGroupInfo() {
        return hostGroupFlg;
    }

    /**
     * 文字列表現による自身のlun情報.
     * @return 文字列表現による自身の概要
     * summary of myself based upon expression of lun information
     * @return summary of myself based upon expression of string
     */
    @Override
    public String toString(){
        // Throws NullPointerException if portLunDetail is null.
        return this.portLunDetail.toString();
    }

}
