package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.monitor.SJmoMPPCBCompositionInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 *
 * モニター対象キャッシュ情報<br>
 * Monitoring information of cache
 */
public class SJctrMonitorCacheInfo implements Comparable<Object>, Serializable {

    private static final long serialVersionUID = 1L;

    /** MPPCBの基本情報 */
    /** Basic information of MPPCB */
    private SJmoMPPCBCompositionInfo mppcbInfo = null;

    /** CLPRの基本情報 */
    /** Basic information of CLPR */
    private SJmoClprInfo clprInfo = null;

    /** CLPRの表示データ */
    /** Display data of CLPR */
    private String dispClpr = "";

    /** MP-Blade名の表示データ */
    /** Display data of Name of MP-Blade */
    private String dispMPBID = "";

    /** 全データを示す文字列 */
    /** Strings that indicates all data */
    private String allStr = "";

    /**
     * コンストラクタ<br>
     *@param mppcbInfo MPPCBの基本情報
     *@param clprInfo CLPRの基本情報
     * Constructor
     * @param mppcbInfo basic information of MPPCB
     * @param clprInfo basic information of CLPR
     */
    public SJctrMonitorCacheInfo(
            SJmoMPPCBCompositionInfo mppcbInfo, SJmoClprInfo clprInfo) {
        this.mppcbInfo = mppcbInfo;
        this.clprInfo = clprInfo;
    }

    /**
     * 表示データの設定.
     * @param dispClpr セットするClpr表示データ
     * Setting of displayed data
     * @param dispClpr Clpr display data that you want to set
     */
    public void setDispClpr(String dispClpr) {
        this.dispClpr = dispClpr;
    }

    /**
     * 表示データの設定.
     * @param dispMPBID セットするMP-BladeID表示データ
     * Setting of displayed data
     * @param dispMPBID MP-BladeID display data that you want to set
     */
    public void setDispMPBID(String dispMPBID) {
        this.dispMPBID = dispMPBID;
    }

    /**
     * 表示データの設定.
     * @param allStr セットする表示データ
     * Setting of displayed data
     * @param allStr display data that you want to set
     */
    public void setAllStr(String allStr) {
        this.allStr = allStr;
    }

    /**
     * 全データ表示であるか否か.
     * @return true:全データ表示である/false:全データ表示でない
     * @return Whether it is a display of complete data or not.
     * true: It is a display of complete data / false: It is not a display of complete data
     */
    public boolean isAll() {
        // A null MPPCB marks the "all" entry; clprInfo plays no part in this test.
        boolean ret = false;
        if (mppcbInfo == null){
            ret = true;
        }
        return ret;
    }

    /**
     * MP-Blade 表示の取得.
     * @return MP-Blade 表示
     * Acquisition of MP-Blade display
     * @return MP-Blade display
     */
    public String getMPPCBDispData(){
        // If the MPPCB info is null, the MP-Blade cell shows allStr instead of dispMPBID.
        String ret = allStr;
        if(mppcbInfo != null){
            ret = dispMPBID;
        }
        return ret;
    }

    /**
     * CLPR 表示の取得.
     * @return CLPR 表示
     * Acquisition of CLPR display
     * @return CLPR display
     */
    public String getClprDispData(){
        // Null-tests clprInfo, not mppcbInfo, so the CLPR cell can show allStr even on an entry
        // where isAll() is false.
        String ret = allStr;
        if(clprInfo != null){
            ret = dispClpr;
        }
        return ret;
    }

    /**
     * MPPCBの情報を取得する.
     * @return MPPCBの情報
     * Acquisition of MPPCB information
     * @return MPPCB information
     */
    public SJmoMPPCBCompositionInfo getMppcbInfo() {
        return mppcbInfo;
    }

    /**
     * CLPRの情報を取得する.
     * @return CLPRの情報
     * Acquisition of CLPR information
     * @return CLPR information
     */
    public SJmoClprInfo getClprInfo() {
        return clprInfo;
    }

    /**
     * 自身と引数のオブジェクトを比較する.
     * @param o 自身と比較するオブジェクト
     * @return -1:自身が比較対象のオブジェクトより小さい/
     *          0:自身が比較対象のオブジェクトと等しい/
     *          1:自身が比較対象のオブジェクトより大きい
     * Compare argument object and myself
     * @param o object that compare with myself
     * @return -1: This is smaller than object to be compared /
     *          0: This is equal to object to be compared /
     *          1: This is larger than object to be compared
     */
    public int compareTo(Object o) {
        // Throws ClassCastException if o is not an SJctrMonitorCacheInfo.
        int ret = 0;
        SJctrMonitorCacheInfo obj = (SJctrMonitorCacheInfo) o;
        // Two "all" entries compare equal; an "all" entry sorts before every other entry;
        // otherwise entries order by MPPCB, then by CLPR.
        if(!(this.isAll()) || !obj.isAll()){
            if (this.isAll()){
                ret = -1;
            } else if (obj.isAll()){
                ret = 1;
            } else {
                ret = this.mppcbInfo.compareTo(obj.getMppcbInfo());
                if(ret == 0){
                    // This step needs clprInfo to be non-null on both entries when their MPPCBs
                    // compare equal.
                    ret = this.clprInfo.compareTo(obj.getClprInfo());
                }
            }
        }
        return ret;
    }

    /**
     * 文字列表現による自身の概要の取得.
     * @return 文字列表現による自身の概要
     * Acquiring summary of myself based upon the expression of string
     * @return summary of myself based upon the expression of string
     */
    @Override
    public String toString(){
        String str = "";
        if(isAll()){
            str = allStr;
        } else {
            // Non-"all" entries need clprInfo to be non-null, or this throws NullPointerException.
            str = this.mppcbInfo.toString() +
            this.clprInfo.toString();
        }
        return str;
    }
}
