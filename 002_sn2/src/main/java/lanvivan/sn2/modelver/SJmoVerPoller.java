/*
 * Runs as a daemon thread that wakes on a timer and calls poller when scheduling is on and the
 * version manager's option and status allow data polling. The two volatile flags are shared with
 * callers. startScadule and stopPolling also notify the monitor, so the waiting loop wakes at
 * once. canselScadule only clears the flag, so it takes effect at the next timed wake-up.
 */
package lanvivan.sn2.modelver;

import lanvivan.sn2.model.SJmoUtility;

/**
 * <PRE>
 * 構成バージョンのポーリングスレッド。
 * スケジュールが有効な間、一定間隔で SJmoVersionMgr#poller を呼ぶ。
 * 間隔はシステムプロパティ SN_ModelPollingInterval (秒) で変えられる(既定60秒)。
 * </PRE>
 */
public class SJmoVerPoller extends Thread {

	/** ポーリング間隔のシステムプロパティ名(秒) */
	public static final String PROP_INTERVAL = "SN_ModelPollingInterval";

	/** 既定のポーリング間隔(秒) */
	static final int DEFAULT_INTERVAL_SEC = 60;

	/** スケジュール有効 */
	private volatile boolean m_bSchedule = false;

	/** 停止要求 */
	private volatile boolean m_bStop = false;

	/**
	 * @param bSchedule true:開始と同時にスケジュールを有効にする
	 */
	public SJmoVerPoller(boolean bSchedule) {
		super("SJmoVerPoller");
		setDaemon(true);
		this.m_bSchedule = bSchedule;
	}

	/** スケジュールを有効にする */
	public void startScadule() {
		m_bSchedule = true;
		synchronized (this) {
			notifyAll();
		}
	}

	/** スケジュールを止める(スレッドは生きたまま) */
	public void canselScadule() {
		m_bSchedule = false;
	}

	/** スケジュールが有効か */
	public boolean isScadule() {
		return m_bSchedule;
	}

	/** スレッドを終了させる */
	public void stopPolling() {
		m_bStop = true;
		m_bSchedule = false;
		synchronized (this) {
			notifyAll();
		}
	}

	/**
	 * Reads the interval on every loop, so a changed property applies from the next wait. A
	 * missing or non-numeric value gives 60 s, and zero or a negative value is raised to 1 s, so
	 * "0" yields 1000 ms.
	 */
	static long getIntervalMillis() {
		int iSec = DEFAULT_INTERVAL_SEC;
		String strSec = System.getProperty(PROP_INTERVAL);
		if (null != strSec) {
			try {
				iSec = Integer.parseInt(strSec.trim());
			} catch (NumberFormatException nfExp) {
				iSec = DEFAULT_INTERVAL_SEC;
			}
		}
		return Math.max(1, iSec) * 1000L;
	}

	@Override
	public void run() {
		SJmoUtility.putLogDetail("SJmoVerPoller", "run", "Thread start");
		while (!m_bStop) {
			try {
				synchronized (this) {
					wait(getIntervalMillis());
				}
			} catch (InterruptedException intExp) {
				SJmoUtility.putLogDetail("SJmoVerPoller", "run", "Thread Interrupt");
				break;
			}
			// Checked again after waking, so stopPolling ends the thread without one last poll.
			if (m_bStop) {
				break;
			}
			if (!m_bSchedule) {
				continue;
			}
			SJmoVersionMgr verMgr = SJmoVersionMgr.getInstance();
			if (!SJmoVersionMgr.isDataPolling(verMgr.getSystemOption(), verMgr.getVerStatus())) {
				continue;
			}
			try {
				// A RuntimeException from poller is logged and swallowed, so one failure does not
				// end the thread.
				verMgr.poller();
			} catch (RuntimeException exp) {
				SJmoUtility.putLogDetail("SJmoVerPoller", "run", "poller failed:" + exp);
			}
		}
		SJmoUtility.putLogDetail("SJmoVerPoller", "run", "Thread end");
	}
}
