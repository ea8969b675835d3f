package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * モニター対象ポートWWN情報.
 *Monitoring information of port-WWN
 */
public class SJctrMonitorPortWWNInfo implements Comparable<Object>,Serializable{

    private static final long serialVersionUID = 1L;

    /** WWN */
    protected SJmoWwn wwn;

    /** Portの基本詳細情報 */
    /** Standard detailed information of Port */
    protected SJmoPortDetail portDetail;

    /**
     * The no-argument constructor leaves wwn and portDetail null; compareTo and toString skip null
     * parts.
     */
    public SJctrMonitorPortWWNInfo(){
    }

    /**
     * コンストラクタ.
     * @param wwn WWNの情報
     * @param portDetail Portの基本詳細情報
     * Constructor
     * @param wwn information of WWN
     * @param portDetail standard detailed information of Port
     */
    public SJctrMonitorPortWWNInfo(SJmoWwn wwn, SJmoPortDetail portDetail) {
        this.wwn = wwn;
        this.portDetail = portDetail;
    }

    /**
     * WWNの情報の取得.
     * @return WWNの情報
     * Acquiring the information of WWN
     * @return information of WWN
     */
    public SJmoWwn getWwn() {
        return this.wwn;
    }

    /**
     * WWNの情報の設定.
     * @param wwn セットするWWNの情報
     * Setting the information of WWN
     * @param wwn information of WWN that you want to set
     */
    public void setWwn(SJmoWwn wwn) {
        this.wwn = wwn;
    }

    /**
     * Portの基本詳細情報の取得.
     * @return Portの基本詳細情報
     * Acquisition of basic detailed information of Port
     * @return basic detailed information of Port
     */
    public SJmoPortDetail getPortDetail() {
        return this.portDetail;
    }

    /**
     * Portの基本詳細情報の設定.
     * @param portDetail セットするPortの基本詳細情報
     * Setting of basic detailed information of Port
     * @param portDetail basic detailed information of Port that you want to set
     */
    public void setPortDetail(SJmoPortDetail portDetail) {
        this.portDetail = portDetail;
    }

    /**
     * 自身と引数のオブジェクトを比較する.
     * @param o 自身と比較するオブジェクト
     * @return -1:自身が比較対象のオブジェクトより小さい/
     *          0:自身が比較対象のオブジェクトと等しい/
     *          1:自身が比較対象のオブジェクトより大きい
     * Compare between argument object and myself
     * @param o object that compares with myself
     * @return -1: This is smaller than object to be compared /
                    0: This is equal to object to be compared /
                    1: This is larger than object to be compared
     */
    public int compareTo(Object o) {
        int ret = 0;

        // Throws ClassCastException if o is not an SJctrMonitorPortWWNInfo.
        SJctrMonitorPortWWNInfo pwinfo = (SJctrMonitorPortWWNInfo)o;
        // A field counts only when both sides are non-null; otherwise it is treated as equal, so
        // ordering falls back to port detail, or to 0 if that is also missing.
        if (pwinfo.getWwn() != null && this.wwn != null){
            ret = this.wwn.compareTo(pwinfo.getWwn());
        }

        if (ret == 0 && pwinfo.getPortDetail() != null && this.portDetail != null){
            ret = this.portDetail.compareTo(pwinfo.getPortDetail());
        }

        return ret;
    }

    /**
     * Shows port detail followed by the display form of the WWN, with no separator; if both are
     * null the result is empty.
     */
    @Override
    public String toString() {
        String ret = ""; //$NON-NLS-N$
        if (this.portDetail != null){
            ret += this.portDetail.toString();
        }

        if (this.wwn != null){
            ret += SJctrComUtility.toWWNDisplay(this.wwn);
        }

        return ret;
    }

}
