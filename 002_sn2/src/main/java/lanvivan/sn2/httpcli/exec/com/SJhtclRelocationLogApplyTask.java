/*
 * A thread that sends one request to the supplier agent from SJmoModelMgr and records how it
 * ended. Its status starts at INIT, and init() moves it to EXEC. run() then ends it at END or ERR
 * and stamps endDate. On failure, the message field holds the SJcException message.
 * SJhtclRelocationLogApplyTaskManager reads the status and start time of each task and may
 * overwrite the status through the setters. checkErrorInfo turns an error in the response into an
 * SJcException. Since no method declares SJcException, it must be an unchecked exception.
 */
package lanvivan.sn2.httpcli.exec.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.Date;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * リクエスト処理実行タスククラス<br>
 *
 */
public class SJhtclRelocationLogApplyTask extends Thread implements SJmoKeyValueDefine_IF {
	private static final String	LOG_FUNCTION	= "HTTP_CLI";
	private static final String	LOG_TITLE		= SJhtclRelocationLogApplyTask.class.getSimpleName();


	/**
	 * ステータス定義（タスク初期化)
	 */
	public static final int		TASK_STATUS_INIT	= 0;

	/**
	 * ステータス定義（タスク実行待ち）
	 */
	public static final int		TASK_STATUS_WAIT	= 1;

	/**
	 * ステータス定義（タスク実行中）
	 */
	public static final int		TASK_STATUS_EXEC	= 2;

	/**
	 * ステータス定義（タスク正常終了）
	 */
	public static final int		TASK_STATUS_END		= 3;

	/**
	 * ステータス定義（タスクエラー終了）
	 */
	public static final int		TASK_STATUS_ERR		= 4;


	/** 要求データ */
	private Object		request		= null;

	/** 処理タスク名 */
	private String		taskName	= "";

	/** 作成日時 */
	private Date		startDate	= null;

	/** 作成時間（nanoTime） */
	private long		startTime	= 0;

	/** 実行完了日時 */
	private Date		endDate		= null;

	/** タスクステータス */
	private int			taskStatus	= TASK_STATUS_INIT;

	/** ログ情報 */
	private SJcMessage	msg			= null;

	/** 結果 */
	private Object	result		= null;


	/**
	 * コンストラクタ。パラメタで入力された情報を設定に用いる。
	 *
	 * @param request 要求データ（SanRequestクラスを継承しているクラスのインスタンス）
	 * @param taskName 処理タスク名
	 * @param startDate 作成日時
	 *
	 */
	public SJhtclRelocationLogApplyTask(Object request, String taskName, Date startDate)
	{
		super();
		this.request = request;
		this.taskName = taskName;
		this.startDate = startDate;
		// A nanoTime value is only meaningful as a difference; the manager subtracts it from a
		// later System.nanoTime() to get the elapsed run time.
		startTime = System.nanoTime();

	}

	/**
	 * 初期化
	 *
	 */
	public void init()
	{
		// Setting EXEC here, before start(), makes the manager's conflict check count the task as
		// running from the moment it is created.
		taskStatus = TASK_STATUS_EXEC;

	}

	/*
	 * (非 Javadoc)
	 *
	 * @see java.lang.Thread#run()
	 */
	public void run()
	{
		final String LOG_SUBTITLE = "run";

		try {
			// The result is stored even when it later proves to be an error response, so getResult
			// returns whatever the agent returned.
			result = SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent().getDataInf((SanRequest) request, false);

			// If the agent returns something other than a SanResponse, the cast throws
			// ClassCastException, which the generic catch turns into error 107010.
			SanResponse response = (SanResponse)result;

			// A null response throws here, so checkErrorInfo is never called with null.
			if( response == null){
				putLogThrowExp( LOG_SUBTITLE, "Failed to apply.");
			}

			/** エラー情報取得*/
			checkErrorInfo(response);

			endDate = new Date();
			taskStatus = TASK_STATUS_END;
		} catch (SJcException ex) {
			endDate = new Date();
			SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,taskName + " : The abnormal end of this execution processing was carried out." ,ex);
			msg  = ex.getMsg();
			taskStatus = TASK_STATUS_ERR;
		} catch (Exception ex) {
			// Any other exception is mapped to the fixed code 107010, and the cause is logged.
			endDate = new Date();
			SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,taskName + "The abnormal end of this execution processing was carried out. (Internal Error)" ,ex);
			SJcException sjcEx = new SJcException("205", "25", "107010");
			msg = sjcEx.getMsg();
			taskStatus = TASK_STATUS_ERR;
		}

	}


	/**
	 * 処理タスク名取得
	 *
	 * @return 処理タスク名
	 */
	public String getTaskName(){
		return taskName;
	}


	/**
	 * 作成日時
	 *
	 * @return 作成日時
	 */
	public Date getStartDate(){
		return startDate;
	}

	/**
	 * 作成時間（nanoTime）
	 *
	 * @return 作成時間
	 */
	public long getStartTime() {
		return startTime;
	}


	/**
	 * 実行完了日時
	 *
	 * @return 実行完了日時
	 */
	public Date getEndDate(){
		return endDate;
	}


	/**
	 * タスクステータス
	 *
	 * @return タスクステータス
	 */
	public int getTaskStatus(){
		return taskStatus;
	}


	/**
	 * ログ情報
	 *
	 * @return ログ情報
	 */
	public SJcMessage getMsg( ){
		return msg;
	}

	/**
	 * ログ情報
	 *
	 * @param msg ログ情報
	 */
	public void setMsg(SJcMessage msg) {
		this.msg = msg;
	}

	/**
	 * 結果
	 *
	 * @return 実行結果
	 */
	public Object getResult (){
		return result;
	}


	/**
	 * ステータスを終了にセット
	 *
	 */
	public void setTaskStatusEnd(){
		taskStatus = TASK_STATUS_END;
	}


	/**
	 * ステータスをエラー終了にセット
	 */
	public void setTaskStatusError(){
		taskStatus = TASK_STATUS_ERR;
	}

	/**
	 * エラー情報取得<br>
	 *
	 * @param response SanResponseオブジェクト
	 * @throws SJcException 失敗時<br>
	 */
	private static void checkErrorInfo(SanResponse response)
	{
		final String LOG_SUBTITLE = "checkErrorInfo";

		try {
            // An errorCode of 0 means success and returns at once. Otherwise ErrorInfo must hold a
            // MessageId array of exactly two ints. A non-zero element [1] is thrown as the error
            // code; for example, [3, 1234] gives code "1234". If element [1] is 0, the method
            // returns normally even though errorCode was non-zero.
            int errCodeNum = response.errorCode();
            //	 errorCode==0は正常
            if(errCodeNum != 0){
                SanObject errInfo = response.getObj("ErrorInfo");

                if(errInfo != null){
                    int[] msgIdList = errInfo.getIntArray("MessageId");

                    //	 MessageId→中身：int[] [0]:メッセージのカテゴリ コード, [1]:メッセージ コード
                    if(msgIdList != null && msgIdList.length == 2){
                        int errorCode = msgIdList[1];
                        if(errorCode != 0){
                        	SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "errorCode is invalid");
                        	String errCode = String.valueOf(errorCode);
                            SJcException sjcEx = new SJcException(
                                     "205", "25", errCode);
                            throw sjcEx;

                        }
                    } else{
                    	// A missing ErrorInfo, a missing MessageId or a MessageId of the wrong
                    	// length all end with the generic code 107010.
                    	putLogThrowExp(LOG_SUBTITLE, "msgIdList is null or msgIdList length is invalid");
                    }
                } else{
                	putLogThrowExp(LOG_SUBTITLE, "errInfo is null");
                }
            }
        } catch (SanDataException e) {
        	// Failures while reading the response data also end with the generic code 107010.
        	putLogThrowExp(LOG_SUBTITLE, "SanDataException is occured");
        }
	}

	/**
	 * ログ出力と例外発行<br>
	 *
	 *	@param strMethodName		メソッド名
	 * 	@param strLog				ログメッセージ
	 *	@throws SJcException　
	 */
	private static void putLogThrowExp(String strMethodName, String strLog){
		// This method always throws after logging, so callers treat a call to it as the end of
		// their normal flow.
		SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, strMethodName, strLog);
        SJcException sjcEx = new SJcException("205", "25", "107010");

        throw sjcEx;
	}

}
