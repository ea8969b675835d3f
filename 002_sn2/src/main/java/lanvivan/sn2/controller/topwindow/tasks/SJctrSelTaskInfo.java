package lanvivan.sn2.controller.topwindow.tasks;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskUtility;

/**
 * Holds the same fields as SJctrDispTaskInfo. It differs only in chgLongToDate, which formats zero
 * as the epoch instead of returning an empty string.
 */
public class SJctrSelTaskInfo implements Comparable {

	//項目
	protected String mId;     //ID
	protected String mName;     //タスク名
	protected String mType;     //タスク種別

	protected String mUserId;   //ユーザID
	protected long   mWizardStartTime;  //ウィザード開始日時

	protected long   mSubmitTime;       //タスク登録日時
	protected long   mApplyStartTime;   //アプライ開始日時
	protected long   mApplyEndTime;     //アプライ終了日時

	protected int    mProgress; //現状進行
	protected int    mStatus;  //ステータス

	protected boolean mAutoDeleteProtection;   //自動削除あり／なし

	protected SJctrTask     mTaskInst;      //タスクインスタンス

	/**
	 * コンストラクタ
	 * 各フィールドにタスクの値を格納する
	 * @param task タスク
	 * @param com 共通ユーティリティ
	 * **/
	public SJctrSelTaskInfo(SJctrTask task, SJctrComUtility com) {
		// The monitor is held during the copy so the fields come from one consistent state of the
		// task.
		synchronized(task){
			mId = task.getId();                              //ID
			mName = task.getName();                             //タスク名

			SJctrTaskUtility taskutil = new SJctrTaskUtility(com);
			mType = taskutil.getTaskName(task.getActionGuidance(), 0, task.getType()); //タスク種別

			mUserId = task.getUserId();                      //ユーザID
			mWizardStartTime = task.getWizardStartTime();    //ウィザード開始日時

			mSubmitTime = task.getSubmitTime();              //タスク登録日時
			mApplyStartTime = task.getApplyStartTime();      //アプライ開始日時
			mApplyEndTime =task.getApplyEndTime();           //アプライ終了日時

			mProgress = task.getProgress();                  //進行状況
			mStatus = task.getStatus();                      //ステータス


			mAutoDeleteProtection = task.isProtection();    //自動削除禁止

			mTaskInst = task;                               //タスクインスタンスに登録
		}
	}

    /**
     * long型の日付を適切な形式の文字列に変換して出力する
     * @param lSource long値
     * @return 文字列
     */
	public String chgLongToDate(long lSource) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(lSource));
		String sRet = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(cal.getTime());

		return sRet;
	}

	/**
	 * テスト用のダミーdataレコードの追加
	 */
	void addDummyData() {
		Long sTime = System.currentTimeMillis();
		Long sT = (System.currentTimeMillis() - sTime);
	}

    /**
	 * 文字列出力
     * @return ID
     */
	@Override
	public String toString() {
		String str = mId;
		return str;
	}

	// --- getter

	/**
	 * IDの取得
	 * @return ID
	 */
	public String getId() {return mId;}

	/**
	 * タスク名の取得
	 * @return タスク名
	 */
	public String getName() {return mName;}

	/**
	 * タスク種別の取得
	 * @return タスク種別
	 */
	public String getType() {return mType;}

	/**
	 * ユーザＩＤの取得
	 * @return ユーザＩＤ
	 */
	public String getUserId() {return mUserId;}

	/**
	 * ウィザード開始時刻の取得
	 * @return ウィザード開始時刻
	 */
	public String getWizardStartTime() {return chgLongToDate(mWizardStartTime);}

	/**
	 * 登録時刻の取得
	 * @return 登録時刻
	 */
	public String getSubmitTime() {return chgLongToDate(mSubmitTime);}

	/**
	 * アプライ開始時刻の取得
	 * @return アプライ開始時刻
	 */
	public String getApplyStartTime() {return chgLongToDate(mApplyStartTime);}

	/**
	 * アプライ完了時刻の取得
	 * @return アプライ完了時刻
	 */
	public String getApplyEndTime() {return chgLongToDate(mApplyEndTime);}

	/**
	 * タスクの進行状況の取得
	 * @return タスクの進行状況
	 */
	public int getProgress() { return mProgress;}

	/**
	 * タスクの状態の取得
	 * @return タスクの状態
	 */
	public int getStatus() {return mStatus;}

	/**
	 * 自動削除禁止の取得
	 * @return 自動削除禁止
	 */
	public boolean isAutoDeleteProtection() {return mAutoDeleteProtection;}

	/**
	 * タスクインスタンスの取得
	 */
	public SJctrTask getTaskInst() {
		return mTaskInst;
	}

	@Override
	public int compareTo(Object obj){
		SJctrSelTaskInfo seltask = (SJctrSelTaskInfo)obj;
		return mId.compareTo(seltask.getId());
	}
}
