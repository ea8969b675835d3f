/*
 * Starts a view refresh when the model manager's refresh kind is 0, or a full refresh when it is
 * 1. It then waits in 5 s steps until the kind becomes -1, and after 3600 s it calls endRefresh
 * itself.
 */
package lanvivan.sn2.model;

/**
 * 概要
 * モデルのリフレッシュのメイン処理を行うスレッド
 */
public class SJmoRefreshThread extends Thread {
	/**
	 * モデルリフレッシュのメイン処理
	 */
	public void run(){
		int iProcessTime = 0;
		SJmoUtility.putLogDetail("SJmoRefreshThread","run","Thread start");

		if(SJmoModelMgr.getModelMgr().getIRefKind() == 0){
			SJmoModelMgr.getModelMgr().refreshView();
		}else if(SJmoModelMgr.getModelMgr().getIRefKind() == 1){
			SJmoModelMgr.getModelMgr().refreshAll();
		}
		
		// The kind is read again on every pass; 3600 s is 720 sleeps, and an interrupted sleep
		// still counts as a full 5 s.
		while(SJmoModelMgr.getModelMgr().getIRefKind() != -1){
			//タイムアウト判定（3600秒）
			if(iProcessTime >= 3600 * 1000){
				SJmoUtility.putLogDetail("SJmoRefreshThread","run","Thread is cutting the timer");
				SJmoModelMgr.getModelMgr().endRefresh();
				break;
			}

			try{
				sleep(5 * 1000);
			}catch (InterruptedException interExp){
				SJmoUtility.putLogDetail("SJmoRefreshThread","run","Thread Interrupt");
			}
			iProcessTime += 5 * 1000;
		}

		SJmoUtility.putLogDetail("SJmoRefreshThread","run","Thread end");
	}
}
