/*
 * A Serializable holder whose getters and setters store and return values as given, with no checks
 * or conversion. A caller can tell "no value" apart only by comparing the I/O count with -1 and
 * the arrays and dates with null. Arrays and Date objects are kept by reference, so the holder and
 * its callers share the same mutable objects.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.io.Serializable;
import java.util.Date;

import lanvivan.serverux.dataimpl.TierInfoAtCurrent;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;

/**
 * 階層プロパティ画面で使う頻度分布の情報(装置の POOLgetPbTSMFrequencyDistributionInfo の
 * コントローラ版)。プール全体、または階層ポリシーごとの値を持ちます。値がない場合は
 * 初期値(I/O 数 -1、配列・日時 null)のままです。
 */
public class SJctrPbTSMFrequencyDistributionInfo implements Serializable {

	/**
	 * An explicit id keeps older serialized forms readable after compatible field changes;
	 * changing it makes those forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 1 時間あたりの I/O 数(合計) */
	private long lIOPH = -1;
	/** モニタ期間の階層ごとの情報 */
	private TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor = null;
	/** 現在の階層ごとの情報 */
	private TierInfoAtCurrent[] tierInfoAtCurrent = null;
	/** モニタ開始日時 */
	private Date monitorStartTime = null;
	/** モニタ終了日時 */
	private Date monitorEndTime = null;
	/** I/O 計測期間の開始日時 */
	private Date ioTermStartTime = null;
	/** I/O 計測期間の終了日時 */
	private Date ioTermEndTime = null;

	/**
	 * -1 means the count was never set, which keeps it distinct from a real count of zero.
	 */
	public long getLIOPH() {
		return lIOPH;
	}

	public void setLIOPH(long lIOPH) {
		this.lIOPH = lIOPH;
	}

	public TierInfoPerPbTSMMonitor[] getTierInfoPerPbTSMMonitor() {
		return tierInfoPerPbTSMMonitor;
	}

	/**
	 * The array is stored without a copy, so later changes to its elements show through this
	 * object.
	 */
	public void setTierInfoPerPbTSMMonitor(TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor) {
		this.tierInfoPerPbTSMMonitor = tierInfoPerPbTSMMonitor;
	}

	public TierInfoAtCurrent[] getTierInfoAtCurrent() {
		return tierInfoAtCurrent;
	}

	public void setTierInfoAtCurrent(TierInfoAtCurrent[] tierInfoAtCurrent) {
		this.tierInfoAtCurrent = tierInfoAtCurrent;
	}

	/**
	 * Returns the stored Date itself; calling setTime on it changes this object's value.
	 */
	public Date getMonitorStartTime() {
		return monitorStartTime;
	}

	public void setMonitorStartTime(Date monitorStartTime) {
		this.monitorStartTime = monitorStartTime;
	}

	public Date getMonitorEndTime() {
		return monitorEndTime;
	}

	public void setMonitorEndTime(Date monitorEndTime) {
		this.monitorEndTime = monitorEndTime;
	}

	public Date getIoTermStartTime() {
		return ioTermStartTime;
	}

	public void setIoTermStartTime(Date ioTermStartTime) {
		this.ioTermStartTime = ioTermStartTime;
	}

	public Date getIoTermEndTime() {
		return ioTermEndTime;
	}

	public void setIoTermEndTime(Date ioTermEndTime) {
		this.ioTermEndTime = ioTermEndTime;
	}
}
