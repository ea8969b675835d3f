/*
 * Worker bound to a queue controller and named for identification; its run() is empty, so started
 * as a thread it ends at once and never takes tasks from the queue.
 */
package lanvivan.sn2.controller.com;

/**
 * バックグラウンドで適用の完了を監視するスレッド({@link SJctrMonitorBackgroundThread})が使うワーカー。<br>
 * サプライヤーエージェントと待ち行列コントローラを保持し、監視の失敗時の後処理を提供する。
 * 待ち行列からタスクを取り出す処理は行わない(スレッドとしては起動しない)。
 */
public class SJctrBackgroundWorkerThread extends SJctrWorkerThread {

	/**
	 * コンストラクタ。
	 * @param queueCtr 待ち行列コントローラ
	 */
	public SJctrBackgroundWorkerThread(SJctrQueueController queueCtr) {
		super(queueCtr);
		setName("BackgroundWorker");
	}

	/**
	 * 待ち行列からは取り出さないため、何もしない。
	 */
	@Override
	public void run() {
	}
}
