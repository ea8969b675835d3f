package lanvivan.sn2.modelver;

/**
 * <PRE>
 * バージョン管理の状態を保持する。
 * 0:初期化中, 1:待機, 2:ポーリング, 3:ポーリング(詳細取得済), 4:リフレッシュ, 6:全リフレッシュ,
 * 8:モデル更新中, 9:更新結果処理中
 * </PRE>
 */
public class SJmoVerCondition {

	private int m_iStatus = 0;

	/**
	 * Synchronized so the status written on one thread is seen by the polling and notice threads.
	 */
	public synchronized int getStatus() {
		return m_iStatus;
	}

	public synchronized void setStatus(int iStatus) {
		this.m_iStatus = iStatus;
	}
}
