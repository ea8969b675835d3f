/*
 * Holds the tier monitor and relocation state of one pool, keyed by the pool ID it inherits.
 * setAllData copies the pool ID, error code, monitor states, start and end times and the
 * relocation status, progress and monitor-use values from a
 * Robj_interface_POOLgetPbTSMMonitorOperationInfo. It throws an SJmoException when that source is
 * null. The constructor that takes a source runs setAllData, so it fails on null too, while the
 * empty constructor leaves every field at its start value.
 */
package lanvivan.sn2.model.data.group;

import java.util.Date;

import lanvivan.common.Robj_interface_POOLgetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

public class SJmoPbTSMMonitorOperationInfo extends SJmoPoolIndex {

    static final long serialVersionUID = 4554789132684312156L;

    /**
     * The numeric fields start at -1 and the two times start at null, until setAllData or the
     * setters fill them.
     */
    private long  lErrorCode = -1;
    private short sPerformanceMonitorState = -1; //Tierモニタ状態
    private short sMonitorSideState = -1; //モニタ構成もとの状態
    private Date lMonitorStartTime = null; //モニタ開始時刻
    private Date lMonitorEndTime = null; //モニタ終了時刻
    //↓マイグレ進捗
    private short sTierRelocateStatus = -1;
    private short sTierRelocateProgress = -1;
    private short sTierRelocateUseMonitor = -1;

    /**
     * lErrorCode.
     * @return ErrorCode
     */
    public long getLErrorCode() {
        // Returns -1 when the object was made by the empty constructor and never filled.
        return lErrorCode;
    }

    /**
     * lErrorCode.
      * @param errorCode
     */
    public void setLErrorCode(long errorCode) {
        this.lErrorCode = errorCode;
    }

    /**
     * sMonitorSideState.
     * @return MonitorSideState
     */
    public short getSMonitorSideState() {
        return sMonitorSideState;
    }

    /**
     * sMonitorSideState.
      * @param monState
     */
    public void setSMonitorSideState(short monState) {
        this.sMonitorSideState = monState;
    }

    /**
     * sPerformanceMonitorState.
     * @return PerformanceMonitorState
     */
    public short getSPerformanceMonitorState() {
        return sPerformanceMonitorState;
    }

    /**
     * sPerformanceMonitorState.
      * @param monState
     */
    public void setSPerformanceMonitorState(short monState) {
        this.sPerformanceMonitorState = monState;
    }

    /**
     * MonitorStartTime.
     * @return lMonitorStartTime
     */
    public Date getMonitorStartTime() {
        return lMonitorStartTime;
    }

    /**
     * MonitorStartTime.
     * @param monStartTime
     */
    public void setMonitorStartTime(Date monStartTime) {
        // Stores the given Date reference as is, and null is accepted.
        this.lMonitorStartTime = monStartTime;
    }


    /**
     * MonitorEndTime
     * @return lMonitorEndTime
     */
    public Date getMonitorEndTime() {
        return lMonitorEndTime;
    }

    /**
     * MonitorEndTime
     * @param monEndTime
     */
    public void setMonitorEndTime(Date monEndTime) {
        // Like the start time, this keeps the given reference, and null means no end time was set.
        this.lMonitorEndTime = monEndTime;
    }

    /**
     * getSTierRelocateStatus
     * @return sTierRelocateStatus
     */
    public short getSTierRelocateStatus() {
        return sTierRelocateStatus;
    }

    /**
     * setSTierRelocateStatus
     * @param tierRelocateStatus
     */
    public void setSTierRelocateStatus(short tierRelocateStatus) {
        this.sTierRelocateStatus = tierRelocateStatus;
    }

    /**
     * getSTierRelocateProgress
     * @return sTierRelocateProgress*/
    public short getSTierRelocateProgress() {
        return sTierRelocateProgress;
    }

    /**
     * setSTierRelocateProgress
     * @param tierRelocateProgress
     */
    public void setSTierRelocateProgress(short tierRelocateProgress) {
        this.sTierRelocateProgress = tierRelocateProgress;
    }

    /**
     * getSTierRelocateUseMonitor
     * @return sTierRelocateUseMonitor
     */
    public short getSTierRelocateUseMonitor() {
        return sTierRelocateUseMonitor;
    }

    /**
     * setSTierRelocateUseMonitor
     * @param tierRelocateUseMon
     */
    public void setSTierRelocateUseMonitor(short tierRelocateUseMon) {
        this.sTierRelocateUseMonitor = tierRelocateUseMon;
    }

    /** コンストラクタ
     * Robj_interface_POOLgetPbTSMMonitorOperationInfoに対応したオブジェクト
     * @param monInfo 作成の元となるオブジェクト
     * @throws SJmoException 生成に問題が生じた場合に発生する
     */ 
    public SJmoPbTSMMonitorOperationInfo(Robj_interface_POOLgetPbTSMMonitorOperationInfo monInfo) throws SJmoException {

        // This constructor has no null check of its own. setAllData throws on a null source, so
        // construction fails.
        setAllData(monInfo);
    }

    /** コンストラクタ
     * データが空のオブジェクトを生成する
     */ 
    public SJmoPbTSMMonitorOperationInfo() {
        // do nothing
    }

    /** すべてのデータを設定する
     * 引数からデータをコピーする・
     * @param monInfo 設定値取得元なるオブジェクト
     * @throws SJmoException 値設定に問題がある場合に発生する
     */ 
    public void setAllData(Robj_interface_POOLgetPbTSMMonitorOperationInfo monInfo) throws SJmoException {
        if (null != monInfo) {
            // setPoolId belongs to the inherited pool index, so the pool key is set together with
            // the monitor data.
            setPoolId(monInfo.getSPoolId());
            setLErrorCode(monInfo.getLErrorCode());
            setSMonitorSideState(monInfo.getSMonitorSideState());
            setSPerformanceMonitorState(monInfo.getSPerformanceMonitorState());
            // The Date objects returned by the source's getters are stored by reference, with no
            // copy made here.
            setMonitorStartTime(monInfo.getMonitorStartTime());
            setMonitorEndTime(monInfo.getMonitorEndTime());
            // The relocation values are copied in the same call, so one setAllData refreshes the
            // monitor state and the relocation progress together.
            setSTierRelocateStatus(monInfo.getSTierRelocateStatus());
            setSTierRelocateProgress(monInfo.getSTierRelocateProgress());
            setSTierRelocateUseMonitor(monInfo.getSTierRelocateUseMonitor());
        } else {
            // Nothing is changed on a null source, so the fields keep their earlier values.
            throw SJmoUtility.getException(201, 23
                    , 107000, "SJmoPbTSMMonitorOperationInfo", "setAllData");
        }
    }

}
