/*
 * Runs a batch of model updates on its own thread and keeps one error for the whole batch. run()
 * passes the backup data manager to each SJmoDataUpdate in the list in order, and sends every
 * failure through checkErrLevel, which compares the new error with the one already held and keeps
 * one of them. Only when no error was kept and no stop was requested does run() call editModelData
 * on the backup; in every case it ends by reporting to the model manager. stopThread and
 * stopThreadWithWait clear the update flag that run() checks before each entry, and checkErrLevel
 * clears it too for error levels 1 and 2.
 */
package lanvivan.sn2.model;

import java.util.ArrayList;

import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.update.SJmoDataUpdate;

/**
 * 
 *概要　：　モデルデータの更新を行う。
 *
 */
public class SJmoRefreshMgr extends Thread {


	/**
	 * モデルデータ管理オブジェクト
	 */
	private SJmoModelMgr m_ModelMgr = null;

	/**
	 * モデルデータ管理（バックアップ用）オブジェクト
	 */
	private SJmoModelDataMgr m_DataMgrBak = null;

	/**
	 * 更新処理を行うデータ更新クラスリスト
	 */
	private ArrayList m_UpdateList = null;

	/**
	 * フラグ
	 * true:更新処理を行う
	 * false:更新処理を行わない
	 */
	private boolean m_bUpdflag = false;

	/**
	 * リフレッシュ種別
	 */
	private int m_iUpdType = -1;

	/**
	 * リフレッシュの即時停止 
	 */
	private boolean m_bStopThread = false;

	/**
	 * コンストラクタ
	 * @param modelMgr -モデルデータ管理クラスのオブジェクト
	 * @param dataMgrBak -モデルデータ管理クラス(バックアップ用)のオブジェクト
	 * @param UpdateList -モデルデータ更新クラスの格納リスト
	 * @param iUpdType - リフレッシュ種別
	 */
	public SJmoRefreshMgr(SJmoModelMgr modelMgr,SJmoModelDataMgr dataMgrBak,ArrayList UpdateList,int iUpdType)
			{

				// The update flag starts true, so updates run until stopThread is called, either
				// from outside or by checkErrLevel.
				m_ModelMgr = modelMgr;
				m_bUpdflag = true;
				m_DataMgrBak = dataMgrBak;
				m_UpdateList = UpdateList;
				m_iUpdType = iUpdType;

	}

	/**
	 * DataUpdateの更新クラスを呼び出して、DataEditterで削除データをチェックして
	 * ModelDataを書き換えるThread本体
	 */
	public void run(){

		// The error kept so far; each checkErrLevel call takes it and returns the one to keep, so
		// null after the loop means no step failed.
		SJmoException mdExp = null;

		/*更新クラスのリストが存在しない場合、
		 *またはリストの数が0の場合
		 *に更新をかけることはできないので終了する
		 */
		if(null == m_UpdateList
				|| 0 == m_UpdateList.size()){
			SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "Now RefMgr run!! m_UpdateList = null or m_UpdateList.size = 0.");
			// An empty or null list is recorded as an error but still reaches endModelUpdate
			// below.
			mdExp = checkErrLevel(201,23,  107000, mdExp);
		}else{
			modelupd:{

				for(int iUpdCnt = 0;iUpdCnt < m_UpdateList.size();iUpdCnt++){
					try{
						/*
						 *フラグ中止の時は更新処理を行わない
						 */
						if(m_bUpdflag){

							/*
							 * UpdateListからSJmoDataUpdateオブジェクトを取得し、
							 * データを更新する
							 */
							Object objDataTmp = m_UpdateList.get(iUpdCnt);

							boolean bUpdResult = true;

							if(objDataTmp instanceof SJmoDataUpdate){
								
								SJmoDataUpdate objUpdate = (SJmoDataUpdate)objDataTmp;
								
								// For refresh type 3, only updaters whose isBCallbyApplyRefresh is
								// true are run; a skipped one leaves bUpdResult true, so skipping
								// is not an error.
								if(3 == m_iUpdType
										&& false == objUpdate.isBCallbyApplyRefresh()){
									SJmoUtility.putLogDetail("SJmoRefreshMgr", "run",
									"SJmoDataupdate.update() is Skip(Apply Refresh)");
								}else{
									bUpdResult = objUpdate.update(m_DataMgrBak);
								}
								
								if(!bUpdResult){
									/*中止が発生した場合と値チェックエラーが発生したときには、継続させない*/
									SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "Now RefMgr run!! bUpdResult = false.");

									/**
									 *致命的エラーが発生しました。（モデルデータ更新処理において、バージョンアップが処理が途中で中止され、処理結果が保証できないエラー）
									 */
									mdExp = checkErrLevel(201, 23, 107006 , mdExp);
								}
							}else{
								/*update(DataMgrBak);のIF違反*/
								SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "Now RefMgr run!! It is not an instance of the SJmoDataUpdate.");

								/**
								 *システムエラーです。（処理上、あり得ないエラー）
								 */
								mdExp = checkErrLevel(201, 23 , 107000 , mdExp);
							}
						}
						else{
							// Once the flag is cleared, the loop keeps visiting the remaining
							// entries, and unless stopThreadWithWait set the stop flag, each one
							// records error 107006 again.
							if(!m_bStopThread){
								/*即時停止以外で更新が中止された場合は、継続不可のエラーとする*/
								SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "Now RefMgr run!! It is not possible to continue.");

								/**
								 *致命的エラーが発生しました。（モデルデータ更新処理において、バージョンアップが処理が途中で中止され、処理結果が保証できないエラー）
								 */
								mdExp = checkErrLevel(201, 23, 107006 , mdExp);
							}
						}
					}
					catch(SJmoException mdCatchExp){
						String strFuncID = mdCatchExp.getMsg().getFunctionID();
						String strModuleID = mdCatchExp.getMsg().getModuleID();
						String strMsgID = mdCatchExp.getMsg().getMsgID();
						SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "SJmoException FuncID=" + strFuncID + " ModuleID=" +
								strModuleID + " MsgID=" + strMsgID);

						mdExp = checkErrLevel(Integer.parseInt(strFuncID),Integer.parseInt(strModuleID),Integer.parseInt(strMsgID), mdExp);

					}catch(Exception jvExp){
						//javaの例外処理
						SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "JavaException FuncID=201 ModuleID=23 MsgID=107003");
						jvExp.printStackTrace();

						/**
						 *システムエラーです。（処理上、あり得ないエラー）
						 */
						mdExp = checkErrLevel(201, 23, 107003, mdExp);
			}

		}

		/*中止が発生した場合以外には、editModelDataを呼び出す*/
		if(null == mdExp
				&& false == m_bStopThread
				&& true == m_bUpdflag){
			// checkErrLevel sets m_DataMgrBak to null for error levels 1 and 2, so the backup can
			// be null here as well as from the constructor.
			if(null != m_DataMgrBak){
				SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "editModelData Execute");

				m_DataMgrBak.editModelData();
			}else{
				SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "editModelData Not Execute(m_DataMgrBak is null)");
			}
		}else{
			SJmoUtility.putLogDetail("SJmoRefreshMgr", "run", "editModelData Not Execute(Update Filed)" + mdExp + "," + m_bStopThread + "," + m_bUpdflag);
		}
	}

		}

		// Called once at the end of every run, with the kept error or null, the stop flag and the
		// refresh type, whatever path was taken.
		m_ModelMgr.endModelUpdate(mdExp, m_bStopThread, m_iUpdType);

	}

	/**
	 * The stop is cooperative: an update call that is already running finishes, and the next entry
	 * sees the cleared flag.
	 */
	public void stopThread(){
		m_bUpdflag = false;
	}

	/**
	 * 概要　：　リフレッシュの即時停止を行う。
	 * @exception SJmoException -エラーメッセージ
	 */
	public void stopThreadWithWait() throws SJmoException{
		// The stop flag is set before the update flag is cleared, so run() treats the abort as an
		// immediate stop and not as a 107006 error.
		m_bStopThread = true;
		m_bUpdflag = false;

		int iWatchTime = 0;
		
		if(null != m_ModelMgr){
			// Polls every 5 s until the version status is 1; 900 s is 180 polls, after which
			// 107013 is thrown. An interrupt is only logged, and the time still counts.
			while(1 != m_ModelMgr.getVersionMgr().getVerStatus()){
				try{
					Thread.sleep(5 * 1000);
				}catch (InterruptedException intExp){
						SJmoUtility.putLogDetail("SJmoRefreshMgr","stopThreadWithWait","Thread Interrupt");
				}
				iWatchTime += 5 * 1000;
				
				if(900 * 1000 <= iWatchTime){
					throw SJmoUtility.getException(201, 23 , 107013 , "SJmoRefreshMgr","stopThreadWithWait");
				}
			}
			SJmoUtility.putLogDetail("SJmoRefreshMgr", "stopThreadWithWait", "stopThread Complete");
		}else{
			throw SJmoUtility.getException(201, 23 , 107003 , "SJmoRefreshMgr","stopThreadWithWait");
		}
	}
	
	/**
	 * 保存エラーレベルとの比較処理
	 *
	 * @param iFuncID - 機能ID
	 * @param iModuleID - モジュールID
	 * @param iMsgID - メッセージID
	 * @param saveMdlExp - 退避しているエラー情報
	 * @return SJmoException - 採用したエラー情報
	 */
	public SJmoException checkErrLevel(int iFuncID, int iModuleID, int iMsgID, SJmoException saveMdlExp)
	{
		// Gets the level of the new error and compares it with the level of the error held by the
		// model manager; the held one is kept only if its level number is lower, and otherwise the
		// new one is built and stored. Without a supplier manager the new error is always taken
		// and the level stays -1, so no stop action runs.
		SJmoException mdlExp = null;
		int iErrLv = -1;

		SJdsSupplierMgr SupMgr = m_ModelMgr.getSupplierMgr();

		if(null != SupMgr){
			/*
			SJdsSupplierMgr 取得成功の場合
			発生したエラーのエラーレベル取得
			 */
			iErrLv = SJmoUtility.getErrLevel(iFuncID, iModuleID, iMsgID);

			// A level of 0 is treated as 7, so it falls to the default case and stops nothing.
			if(iErrLv == 0){
				/*エラーレベルが0の場合異常なので重度パニックとする*/
				iErrLv = 7;
			}

			if (null == saveMdlExp){
				/*退避しているエラー情報が無い場合、発生エラーを退避する*/
				mdlExp = SJmoUtility.getException(iFuncID, iModuleID, iMsgID, "SJmoRefreshMgr", "checkErrLevel");

				m_ModelMgr.setModelException(iFuncID, iModuleID, iMsgID);

			}else{
				/*保持しているエラーレベルとの比較*/
				SJmoException tmpExp = m_ModelMgr.getModelException();

				synchronized (tmpExp) {
					/*退避しているエラー情報のエラーレベル取得*/
					int iSaveErrLv = SJmoUtility.getModelErrLevel(tmpExp, SupMgr);

					// Example: held level 2 and new level 5 keeps the held error and sets iErrLv
					// to 2, which stops the thread; a held level of -1, meaning no code is set,
					// always lets the new error replace it.
					if((-1 != iSaveErrLv) && (iSaveErrLv < iErrLv)){
						/*保存エラーレベルのほうが重度の場合（以下を実行（=保存エラーの出力とイベント処理を後で実行））*/
						iErrLv = iSaveErrLv;
						mdlExp = m_ModelMgr.getModelException();
					}else{
						/*発生エラーのほうが重度の場合（以下を実行（=発生エラーの出力とイベント処理を後で実行））*/
						mdlExp = SJmoUtility.getException(iFuncID, iModuleID, iMsgID, "SJmoRefreshMgr", "checkErrLevel");

						m_ModelMgr.setModelException(iFuncID, iModuleID, iMsgID);
					}
				}
			}
		}else{
			/*SJdsSupplierMgr 取得失敗の場合*/
			mdlExp = SJmoUtility.getException(iFuncID, iModuleID, iMsgID, "SJmoRefreshMgr", "checkErrLevel");

			m_ModelMgr.setModelException(iFuncID, iModuleID, iMsgID);
		}

		/* エラーレベルに応じたイベント処理 */
	    switch(iErrLv) {
	    // Level 1 stops the updates, cancels the version poller's schedule and drops the backup so
	    // editModelData is never called; level 2 does the same without cancelling the poller.
	    case 1:
	    	//中断命令
	    	stopThread();
	    	
	    	m_ModelMgr.getVersionMgr().getVerPoller().canselScadule();
	    
	    	//修復処理削除
	    	m_DataMgrBak = null;

	    	break;
	    case 2:
	    	//中断命令
	    	stopThread();
	    	
	    	//修復処理削除
	    	m_DataMgrBak = null;
	    	break;

	   default:
	    	break;
	    }

	    return mdlExp;
	}
}
