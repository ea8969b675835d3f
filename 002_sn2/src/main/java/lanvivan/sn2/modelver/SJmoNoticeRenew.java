/*
 * Runs on its own thread to hand a configuration version diff to the model manager and start the
 * model update. Before starting, it waits up to about one second for the version manager to reach
 * status 8. If startModelUpdate throws SJmoException or any RuntimeException, the thread reports
 * the failure itself through rsvResult, passing the original request kind.
 */
package lanvivan.sn2.modelver;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.modelver.data.SJmoDiffVersion;

/**
 * <PRE>
 * 構成バージョンの差分をモデル管理へ通知し、モデル更新を始めるスレッド。
 * モデル更新の結果は SJmoModelMgr#endModelUpdate から SJmoVersionMgr#rsvResult に返る。
 * 更新を始められなかった場合は、ここから失敗を返す。
 * </PRE>
 */
public class SJmoNoticeRenew extends Thread {

	private final SJmoDiffVersion m_DiffVer;

	/** 要求種別(0:ポーリング 1,3:リフレッシュ 2:全リフレッシュ 4:再確認) */
	private final int m_iRequest;

	/** 全データ更新 */
	private final boolean m_bAll;

	public SJmoNoticeRenew(SJmoDiffVersion diffVer, int iRequest, boolean bAll) {
		super("SJmoNoticeRenew");
		this.m_DiffVer = diffVer;
		this.m_iRequest = iRequest;
		this.m_bAll = bAll;
	}

	/**
	 * A null Boolean is treated as false, so the update is not a full one.
	 */
	public SJmoNoticeRenew(SJmoDiffVersion diffVer, int iRequest, Boolean bAll) {
		this(diffVer, iRequest, null != bAll && bAll.booleanValue());
	}

	@Override
	public void run() {
		SJmoUtility.putLogDetail("SJmoNoticeRenew", "run", "Request:" + m_iRequest + " All:" + m_bAll);
		// 版数管理はこのスレッドを起動した後で状態を更新中(8)にするため、更新の結果を返す前にそれを待つ(最大1秒)
		SJmoVersionMgr verMgr = SJmoVersionMgr.getInstance();
		// Checks at most 100 times with a 10 ms sleep between checks. An interrupt ends the wait
		// early, and the update is still started afterwards.
		for (int i = 0; i < 100 && 8 != verMgr.getVerStatus(); i++) {
			try {
				Thread.sleep(10L);
			} catch (InterruptedException intExp) {
				break;
			}
		}
		try {
			SJmoModelMgr.getModelMgr().startModelUpdate(m_DiffVer, m_iRequest, m_bAll);
		} catch (SJmoException moExp) {
			SJmoUtility.putLogDetail("SJmoNoticeRenew", "run", "model update not started");
			SJmoVersionMgr.getInstance().rsvResult(false, false, moExp, false, m_iRequest);
		} catch (RuntimeException exp) {
			// A runtime error is logged with its text and then reported as a fixed-code exception
			// from SJmoUtility.getException.
			SJmoUtility.putLogDetail("SJmoNoticeRenew", "run", "model update not started:" + exp);
			SJmoVersionMgr.getInstance().rsvResult(false, false,
					SJmoUtility.getException(201, 23, 107003, "SJmoNoticeRenew", "run"), false, m_iRequest);
		}
	}
}
