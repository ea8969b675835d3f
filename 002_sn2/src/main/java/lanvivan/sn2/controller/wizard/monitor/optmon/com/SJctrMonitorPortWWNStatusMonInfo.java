package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ポートWWN状態監視情報SJiopPortWWNに対応するコントローラ用クラス.
 * Class used for controller that corresponds to SJiopPortWWN for Port WWN status monitoring information 
 */
public class SJctrMonitorPortWWNStatusMonInfo extends SJctrMonitorPortWWNInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Status codes that may be stored in strStatusValue; the constructor and setter do not check
     * the value.
     */
    public final static int MON_STATUS_NORMAL = 0;

    public final static int MON_STATUS_NON_INTEGRITY = 1;

    /** 監視情報 */
    /** Monitoring information */
    protected String strMonitoring;

    /** 状態情報 */
    /** Status information */
    protected String strStatus;

    /** 状態値情報 */
    /** Status value information */
    protected int strStatusValue;

    /**
     * コンストラクタ.
     * @param wwn WWNの情報
     * @param portDetail Portの基本詳細情報
     * @param strMonitoring 監視情報
     * @param strStatus 状態情報
     * @param strStatusValue 状態値情報
     * Constructor
     * @param wwn information of WWN
     * @param portDetail standard detailed information of Port
     * @param strMonitoring monitoring information
     * @param strStatus status information
     * @param strStatusValue status value information
     */
    public SJctrMonitorPortWWNStatusMonInfo(SJmoWwn wwn,
            SJmoPortDetail portDetail, String strMonitoring, String strStatus,
            int strStatusValue) {
        // WWN and port detail go to the base class, so comparison and text form come only from
        // those two fields and ignore the status fields.
        super(wwn, portDetail);
        this.strMonitoring = strMonitoring;
        this.strStatus = strStatus;
        // Despite its "str" prefix this field holds an int status code, not text.
        this.strStatusValue = strStatusValue;
    }

    /**
     * 監視情報の取得.
     * @return 監視情報
     * Acquisition of monitoring information
     * @return monitoring information
     */
    public String getStrMonitoring() {
        return strMonitoring;
    }

    /**
     * 監視情報の設定.
     *@param strMonitoring 監視情報にセットする値
     * Setting of monitoring information
     * @param strMonitoring value that you want to set for monitoring information
     */
    public void setStrMonitoring(String strMonitoring) {
        this.strMonitoring = strMonitoring;
    }

    /**
     * 状態情報の取得.
     * @return 状態情報
     * Acquisition of status information
     * @return status information
     */
    public String getStrStatus() {
        return strStatus;
    }

    /**
     * 状態情報の設定.
     *@param strStatus 状態情報にセットする値
     * Setting of status information
     * @param strStatus value that you want to set for status information
     */
    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    /**
     * 状態値情報の取得.
     * @return 状態値情報
     * Acquisition of status value information
     * @return status value information
     */
    public int getStrStatusValue() {
        return strStatusValue;
    }

    /**
     * 状態値情報の設定.
     *@param strStatusValue 状態値情報にセットする値
     * Setting of status value information
     * @param strStatusValue value that you want to set in the status value information
     */
    public void setStrStatusValue(int strStatusValue) {
        this.strStatusValue = strStatusValue;
    }

}
