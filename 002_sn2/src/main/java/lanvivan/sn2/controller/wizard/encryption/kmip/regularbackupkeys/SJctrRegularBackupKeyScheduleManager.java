/*
 * Runs one background loop that, every five minutes, reads the KMIP configuration and keeps one
 * java.util.Timer per scheduled backup hour, each holding an SJctrRegularBackupKey task, for the
 * rest of today and for tomorrow. On each pass, action chooses one step: clear all timers, rebuild
 * them from the comma-separated hour list, rebuild after a task whose start time passed without
 * running, or extend the schedule to the next day at 23:00. All scheduling works from the per-pass
 * time in roopTimeCal and the list threadAndTaskSetList, which waitTaskCheck also reads.
 * stopRunning ends the loop, and run then cancels every timer still held.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.regularbackupkeys;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.util.SJkmsConfigUty;

/**
 * KMIP連携で定時バックアップを行うクラスのスケージュール管理<p>
 * このクラスは１スレッドのみで動き、定時バックアップのスケージュールを管理する。<br>
 * このクラスのスレッドは、一定時間ごとに定時バックアップ設定を読み込み、設定されているスケージュールに基づき
 * 定時バックアップする処理内容（SJctrRegularBackupKey）をタイマースレッドにスケージュールする。<br>
 * 設定変更や時刻の逆行を検出した場合、タイマースレッドをすべて取り消して再スケージュールする<p>
 *
 */
public class SJctrRegularBackupKeyScheduleManager extends Thread {
	//自クラスの名前取得
	private final String className = this.getClass().getSimpleName();

	/**
	 * タイマースレッドを追加する対象日を表す列挙体
	 */
	private enum TimerAllSetMode {
		//本日中のタイマースレッドに追加
		FORTODAY, 
		//翌日分のタイマースレッドに追加
		FORNEXTDAY
		
	}
	/**
	 * ログ表示モードを定時バックアップの処理の状態に合わせて可視化する列挙体
	 */
	private enum LogPrintMode {
		//通常状態
		INFO,
		//警告状態
		WARN,
		//エラー状態
		ERROR
	}

	/**
	 * タイマースレッドを制御する内部クラス<br>
	 * タイマースレッド自体はtimer、定時バックアップの処理内容はtimerTaskRegBkKey、
	 * タイマースレッド起動の日時はtaskStartCalから取得することが出来る
	 */
	private class ThreadAndTaskSet {
		//定時バックアップ処理の実行時刻
		Calendar taskStartCal;
		//スレッド本体
		Timer timer;
		//定時バックアップ処理内容
		SJctrRegularBackupKey timerTaskRegBkKey;
	}

	//スレッド自身のインスタンス
	private static SJctrRegularBackupKeyScheduleManager myselfInstance = null;

	//スレッドが現在制御しているスケージュール内容を保持する
	private String regularBackupScheduleMemory = "";
	//スレッドが管理するタイマースレッドのリスト
	private ArrayList<ThreadAndTaskSet> threadAndTaskSetList = new ArrayList<ThreadAndTaskSet>();
	//スレッドを終了するか否か
	private boolean continuationFlg = true;
	//ログの出力制御を行うための保持変数
	private String errLogMemory = "";
	//ログの出力制御を行うための保持変数
	private Calendar errLogCal = null;
	//翌日のスケージュールを設定しているかの制御変数
	private boolean nextDayScheduleMakedFlg = false;
	//スレッドの基準時間（処理開始を行った時刻）を保持するCalendar
	private Calendar roopTimeCal = Calendar.getInstance();
	/** 前回ループの基準時間を保持するCalendar
	 * 時間が戻った場合などの動作不良防止
	 */
	private Calendar beforeRoopTimeCal = Calendar.getInstance();

	//スレッドの処理時間間隔（５分毎）を指定する
	private final int WAIT_TIME_MILLISEC = 1000 * 60 * 5;

	//スレッド起動時のコンストラクタ（シングルトンにする為privateで作成）
	private SJctrRegularBackupKeyScheduleManager() {
	}

	/**
	 * スレッドのインスタンスを取得する。既に作成されていれば作成されているインスタンスを返す
	 * @return スレッドのインスタンス
	 */
	public synchronized static SJctrRegularBackupKeyScheduleManager getInstance() {
		// Creates the single instance on first call; the method is synchronized, so concurrent
		// first calls cannot create two.
		if (myselfInstance == null) {
			myselfInstance = new SJctrRegularBackupKeyScheduleManager();
		}
		return myselfInstance;
	}

	/**
	 * スレッドの処理本体<br>
	 * 制御内容自体はactionメソッドに処理を任せて、終了後にタイマースレッドを削除する処理だけ行う
	 */
	@Override
	public void run() {
		SJctrLogUty.info(className, "run", "Start");
		try {
			// action returns only after stopRunning clears continuationFlg; the remaining timers
			// are then cancelled so no backup fires after the manager stops. An exception from
			// action skips timerClear and is only logged.
			action();
			timerClear();	//メインスレッドが終了するので残っているタイマースレッドすべて削除
		} catch (Exception e) {
			SJctrLogUty.info(className, "run", "Exception", e);
		}
		SJctrLogUty.info(className, "run", "End");
	}

	/**
	 * スレッドの処理内容本体<br>
	 * サーバのバックアップ機能の定時スケージュールを管理し、スケージュールに従ったタイマーをタイマースレッドに登録する<br>
	 */
	private void action() {
		// Set to true so the loop runs until stopRunning sets it false; every branch below ends by
		// storing the pass time in beforeRoopTimeCal and sleeping five minutes.
		continuationFlg = true;
		while(continuationFlg) {
			//サーバのバックアップ機能の設定を読み込む
			roopTimeCal = Calendar.getInstance();
			// roopTimeCal, read just above, is the one clock value used by every timer computed in
			// this pass.
			String strType = SJkmsConfigUty.getType();
			// With any type other than "kmip" no backups are scheduled; logPrint keeps the same
			// message from being printed on every pass.
			if(!strType.equals("kmip")) {
				//KMIPサーバが設定されていない場合の処理内容
				timerClear();	//タイマースレッド初期化処理
				logPrint("action", "Server is not set up", LogPrintMode.INFO);
				beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
				threadSleep();
				continue;
			}
			// Only the first configuration entry is used; a null or empty list falls through to
			// the final else.
			List<?> confList = SJkmsConfigUty.getConfiguration(strType);
			if( confList != null && confList.size()>0 ){
				SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) confList.get(0);

				if(conf.getRegularbackupEnabled() == false || conf.getRegularbackupSchedule()==null || conf.getRegularbackupSchedule().length()==0) {
					//Scheduleが無効もしくは実行時刻が設定されていないときの処理内容
					timerClear();	//タイマースレッド初期化処理
					logPrint("action", "Schedule Configuration is invalid or not set", LogPrintMode.INFO);
					beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
					threadSleep();
					continue;
				}
				// The schedule is a list of hours, e.g. "03,15" gives the entries "03" and "15".
				String[] scheduleTimes = conf.getRegularbackupSchedule().split(",");
				
				//Scheduleに渡された内容のフォーマットにあった文字列、数値が入力されているかチェック
				if(!isScheduleFormatCheck(scheduleTimes)) {
					timerClear();	//タイマースレッド初期化処理
					logPrint("action", "ScheduleTime value is invalid", LogPrintMode.ERROR);
					beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
					threadSleep();
					continue;
				}

				//時刻が逆行していない　&& Scheduleが変更されていない場合の処理内容
				if(conf.getRegularbackupSchedule().equals(regularBackupScheduleMemory) && roopTimeCal.compareTo(beforeRoopTimeCal) >= 0) {

					//定時バックアップが時刻通りに作動しているか確認（実行時刻から５秒過ぎても未起動のタスクがなければOK）
					if(taskStartCheck() == false) {
						//本来実行されているはずのTimerTaskが動いていなかった場合の処理内容
						SJctrLogUty.warn(className, "action", "Job not work");
						//来る時刻のタイマース振り分け直し処理
						boolean notStartNowTaskFlg = false;
						// Looks for a missed task in the current hour by comparing
						// year-month-day-hour keys from ymdhFormat.
						for(ThreadAndTaskSet ins : threadAndTaskSetList) {
							if(ymdhFormat(ins.taskStartCal).equals(ymdhFormat(roopTimeCal)) && ins.timerTaskRegBkKey.getiRunMethodState() == SJctrRegularBackupKey.RUN_METHOD_STATE.PRESTART ) {
								//今の時刻のスレッドが存在するが、まだ起動していない
								notStartNowTaskFlg = true;
								break;
							}
						}
						// All timers are rebuilt; a missed task of the current hour is re-created
						// with timerOneSet because the FORTODAY pass skips the current hour. A
						// Timer given a time already past runs its task at once.
						timerClear();	//タイマースレッド初期化処理
						if(notStartNowTaskFlg) {
							timerOneSet(roopTimeCal.get(Calendar.HOUR_OF_DAY));
						}
						timerAllSet(scheduleTimes, TimerAllSetMode.FORTODAY);	//本日の各時刻のタイマースレッドの生成
						timerAllSet(scheduleTimes, TimerAllSetMode.FORNEXTDAY);	//翌日の各時刻のタイマースレッドの生成
						regularBackupScheduleMemory = conf.getRegularbackupSchedule();	//管理Scheduleの更新
						beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
						threadSleep();
						continue;
					}

					//日付が変わる処理（23時時の処理）
					if(roopTimeCal.get(Calendar.HOUR_OF_DAY) >= 23 && nextDayScheduleMakedFlg == false) {
						SJctrLogUty.info(className, "action", "Make job For 23 hour");
						adjustTimerListFor23hour();
						timerAllSet(scheduleTimes, TimerAllSetMode.FORNEXTDAY);	//翌日の各時刻のタイマースレッドの生成
						beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
						threadSleep();
						continue;
					} else if(nextDayScheduleMakedFlg == true && roopTimeCal.get(Calendar.HOUR_OF_DAY) < 23) {
						//翌日フラグがONで最新の時刻が23時でない場合、フラグをリセット
						SJctrLogUty.info(className, "action", "Nextdayflg reset");
						nextDayScheduleMakedFlg = false;
						beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
						threadSleep();
						continue;
					}

					//通常処理内容
					errLogMemory = "";	//ログ調整変数初期化
					errLogCal = null;		//ログ調整変数初期化
					// In the normal pass the log memory is cleared, so logPrint prints the next
					// failure message right away.
					beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
					threadSleep();
					continue;
				} else {
					//Scheduleが変更された、もしくは時刻が戻ったときの処理内容
					SJctrLogUty.info(className, "action", "Schedule reflesh or time returned");
					// The schedule changed or the clock went backwards, so every timer is
					// cancelled and rebuilt from roopTimeCal.
					timerClear();	//タイマースレッド初期化処理

					//歯抜けで設定したところへタイマーを設定する
					if(roopTimeCal.compareTo(beforeRoopTimeCal) > 0 && roopTimeCal.get(Calendar.HOUR_OF_DAY) != beforeRoopTimeCal.get(Calendar.HOUR_OF_DAY)) {
						//時間が進んでいる＆＆時台が変わっている場合
						if(Arrays.asList(scheduleTimes).contains(String.format("%02d", roopTimeCal.get(Calendar.HOUR_OF_DAY)))) {
							// Time moved forward into a new hour that is scheduled, and FORTODAY
							// skips the current hour; e.g. previous pass 09:58, this pass 10:03
							// and a schedule with "10" give a 10:00 timer that runs immediately.
							// The lookup uses two-digit strings, so hour 9 is matched against
							// "09".
							timerOneSet(roopTimeCal.get(Calendar.HOUR_OF_DAY));
						}
					}
					timerAllSet(scheduleTimes, TimerAllSetMode.FORTODAY);	//本日の各時刻のタイマースレッドの生成
					timerAllSet(scheduleTimes, TimerAllSetMode.FORNEXTDAY);	//翌日の各時刻のタイマースレッドの生成
					// Stored so the next pass detects a change by plain string comparison.
					regularBackupScheduleMemory = conf.getRegularbackupSchedule();	//管理Scheduleの更新

					beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
					threadSleep();
					continue;
				}
			} else {
				// No configuration could be read; all timers are cancelled and the warning is
				// printed through logPrint.
				timerClear();	//タイマースレッド初期化処理
				logPrint("action", "Unable to get configuration", LogPrintMode.WARN);
				beforeRoopTimeCal = (Calendar)roopTimeCal.clone();
				threadSleep();
				continue;
			}
		}
	}

	/**
	 * 管理しているすべてのタイマースレッドを取り消し、管理リストと管理Scheduleを初期化する
	 */
	private void timerClear() {
		// Timer.cancel discards that timer's pending task without interrupting one already
		// running; emptying the list and the schedule memory makes the next pass in action rebuild
		// everything.
		for(ThreadAndTaskSet ins : threadAndTaskSetList) {
				ins.timer.cancel();
				SJctrLogUty.info(className, "timerClear", "job Cancel_" + ins.taskStartCal.getTime().toString());
		}
		threadAndTaskSetList.clear();
		regularBackupScheduleMemory = "";
	}

	/**
	 * スレッドを一定時間止める処理を行う<br>
	 * 割り込みがあった場合はエラーログを出力して処理を続ける
	 */
	private void threadSleep() {
		try {
			// Sleeps 300,000 ms. stopRunning interrupts this sleep, so the loop sees
			// continuationFlg false without waiting out the interval.
			Thread.sleep(WAIT_TIME_MILLISEC);
		} catch (InterruptedException e) {
			SJctrLogUty.error(className, "threadSleep", "Thread interrupted");
		}
	}

	/**
	 * すべての実行スレッドのスケージュールを設定する(本日分または翌日分）
	 * @param scheduleTimes	実行スレッドのスケージュールのもととなる文字列(XX,YY,ZZ....)
	 * @param mode	本日分か翌日分かの指定
	 */
	private void timerAllSet(String[] scheduleTimes, TimerAllSetMode mode) {
		// Example at 10:20 with "03,10,15": FORTODAY skips 03 and 10 because the current hour is
		// not below them and schedules 15:00:00 today; FORNEXTDAY schedules 03:00, 10:00 and 15:00
		// tomorrow.
		for(int i = 0; i < scheduleTimes.length; i++) {
			Calendar taskCal = (Calendar)roopTimeCal.clone();

			//翌日予約処理かどうかで翌日のDATEを追加
			if(mode == TimerAllSetMode.FORNEXTDAY) {
				// Adding one to DAY_OF_MONTH relies on Calendar's default lenient mode to roll a
				// month's last day into the next month.
				taskCal.set(Calendar.DAY_OF_MONTH, roopTimeCal.get(Calendar.DAY_OF_MONTH)+1);
				taskCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(scheduleTimes[i]));
				taskCal.set(Calendar.MINUTE, 0);
				taskCal.set(Calendar.SECOND, 0);
			}

			//本日列の時は現在時刻以降のタスクのみ実行するようにする
			if(mode == TimerAllSetMode.FORTODAY) {
				//現在の時台以前の時刻は設定しない
				if(taskCal.get(Calendar.HOUR_OF_DAY) >= Integer.parseInt(scheduleTimes[i])) {
					continue;
				}
				taskCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(scheduleTimes[i]));
				taskCal.set(Calendar.MINUTE, 0);
				taskCal.set(Calendar.SECOND, 0);
			}

			//時刻がおなじスレッドが存在するかチェック（複数のスレッドがおなじ時刻帯に同じ処理で存在することを防ぐのが目的）
			if(threadDuplicationCheck(taskCal)  == false) {
				Timer timer = new Timer("RegularBackupKeySchedule_" +  taskCal.getTime().toString());
				SJctrRegularBackupKey timerTask = new SJctrRegularBackupKey();
				timer.schedule(timerTask, taskCal.getTime());

				//タイマースレッドの管理のために各情報をセットで保持しておく設定
				ThreadAndTaskSet ins = new ThreadAndTaskSet();
				ins.taskStartCal = taskCal;
				ins.timer = timer;
				ins.timerTaskRegBkKey = timerTask;

				//スレッドの情報をリストに追加
				threadAndTaskSetList.add(ins);
				SJctrLogUty.info(className, "timerAllSet", "Job Make_" + taskCal.getTime().toString());
			}
		}

		//翌日分のタイマーを追加していたら翌日分予約フラグをONにする
		if(mode == TimerAllSetMode.FORNEXTDAY) {
			// Set even when every next-day hour was a duplicate; the 23:00 branch in action reads
			// this flag.
			nextDayScheduleMakedFlg = true;
		}
		// Clearing the log memory lets logPrint print the next message at once.
		errLogMemory = "";
		errLogCal = null;
	}

	/**
	 * １つだけタイマー設定する
	 * @param scheduleTime	セットする時間
	 */
	private void timerOneSet(int scheduleTime) {
		// No duplicate check is made here; both callers run this right after timerClear, so the
		// list is empty at that point.
		Calendar taskCal = (Calendar)roopTimeCal.clone();

		taskCal.set(Calendar.HOUR_OF_DAY, scheduleTime);
		taskCal.set(Calendar.MINUTE, 0);
		taskCal.set(Calendar.SECOND, 0);

		Timer timer = new Timer("RegularBackupKeySchedule_" +  taskCal.getTime().toString());
		SJctrRegularBackupKey timerTask = new SJctrRegularBackupKey();
		timer.schedule(timerTask, taskCal.getTime());

		//タイマースレッドの管理のために各情報をセットで保持しておく設定
		ThreadAndTaskSet ins = new ThreadAndTaskSet();
		ins.taskStartCal = taskCal;
		ins.timer = timer;
		ins.timerTaskRegBkKey = timerTask;

		//スレッドの情報をリストに追加
		threadAndTaskSetList.add(ins);
		SJctrLogUty.info(className, "timerOneSet", "Job Make_" + taskCal.getTime().toString());
	}

	/**
	 * 実行予定スレッドの時刻をチェックし、既に同じ時刻帯の同じ動きのスレッドが存在するか確認する
	 * @param taskCal	重複を確認する実行時刻
	 * @return	タスクの重複状況(true：重複あり false：重複なし)
	 */
	private boolean threadDuplicationCheck(Calendar taskCal) {
		// Builds the same key as ymdhFormat for each held timer and for the candidate; minutes and
		// seconds are ignored, so 15:00 and 15:30 on one day count as duplicates.
		for(ThreadAndTaskSet threadAndTaskSet: threadAndTaskSetList) {
			Calendar compareCal = (Calendar)threadAndTaskSet.taskStartCal.clone();
			String compareCalYMDH = "";
			compareCalYMDH += compareCal.get(Calendar.YEAR);
			compareCalYMDH += String.format("%02d", compareCal.get(Calendar.MONTH) + 1);
			compareCalYMDH += String.format("%02d", compareCal.get(Calendar.DAY_OF_MONTH));
			compareCalYMDH += String.format("%02d", compareCal.get(Calendar.HOUR_OF_DAY));

			String taskCalYMDH = "";
			taskCalYMDH += taskCal.get(Calendar.YEAR);
			taskCalYMDH += String.format("%02d", taskCal.get(Calendar.MONTH) + 1);
			taskCalYMDH += String.format("%02d", taskCal.get(Calendar.DAY_OF_MONTH));
			taskCalYMDH += String.format("%02d", taskCal.get(Calendar.HOUR_OF_DAY));

			if(compareCalYMDH.equals(taskCalYMDH)) {
				return true;
			}
		}
		return false;
	}

	//Calendarクラスの開始時刻フォーマットスタイル
	private String ymdhFormat(Calendar cal) {
		// The year is unpadded, followed by the zero-padded 1-based month, day and 24-hour hour;
		// month index 2, day 7 and hour 9 give the year followed by "030709".
		String ymdh = "";
		ymdh += cal.get(Calendar.YEAR);
		ymdh += String.format("%02d", cal.get(Calendar.MONTH) + 1);
		ymdh += String.format("%02d", cal.get(Calendar.DAY_OF_MONTH));
		ymdh += String.format("%02d", cal.get(Calendar.HOUR_OF_DAY));
		return ymdh;
	}

	/**
	 * 実行スレッドのなかにwaitTaskが自身管理スレッドリストに存在するかチェック
	 * @return	待機しているタイマースレッドの状態(true : 存在 false :　存在しない)
	 */
	public boolean waitTaskCheck() {
		// True as soon as any held task reports isbWaitState true; an empty list gives false.
		for(ThreadAndTaskSet ins : threadAndTaskSetList) {
			if(ins.timerTaskRegBkKey.isbWaitState() == true) {
				return true;
			}
		}
		return false;
	}


	/**
	 * ログを出力する<br>
	 * 前回と同じ内容のログは、１日経過するか時刻が戻るまで出力しない
	 * @param methodName	ログを出力するメソッドの名前
	 * @param message		出力するログのメッセージ
	 * @param logMode			ログをどの種類で出力するか指定する
	 */
	private void logPrint(String methodName, String message, LogPrintMode logMode) {
		boolean printFlg = false;
		// Prints when nothing has been logged since the last reset; otherwise prints only if the
		// message differs, more than a day has passed since the last print, or the clock went
		// backwards. E.g. "Server is not set up" repeated every five minutes prints once a day.
		if(errLogCal == null || errLogMemory == null || errLogMemory.length() == 0) {
			printFlg = true;
		} else if(errLogCal != null) {
			Calendar errLogNextDayCal = (Calendar)errLogCal.clone();
			errLogNextDayCal.add(Calendar.DAY_OF_MONTH, 1);

			if(roopTimeCal.compareTo(errLogNextDayCal) > 0 || errLogMemory.equals(message) == false || roopTimeCal.compareTo(beforeRoopTimeCal) < 0) {
				printFlg = true;
			}
		}

		if(printFlg) {
			switch(logMode) {
			case INFO:
				SJctrLogUty.info(className, methodName, message);
				break;
			case WARN:
				SJctrLogUty.warn(className, methodName, message);
				break;
			case ERROR:
				SJctrLogUty.error(className, methodName, message);
				break;
			}
			// Records the print time and the message for the next comparison.
			errLogCal = Calendar.getInstance();
			errLogMemory = message;
		}
	}


	/**
	 * スレッドの実行を停止する
	 */
	public void stopRunning() {
		// The flag is cleared before the interrupt so that when the interrupted sleep returns, the
		// while condition ends the loop.
		continuationFlg = false;
		this.interrupt();
	}

	/**
	 * 実行済のタイマースレッドを取り消して管理リストから削除する
	 */
    private void adjustTimerListFor23hour(){
        // i is decremented after remove so the element shifted into index i is checked too; only
        // tasks in state FINISHED are cancelled and dropped.
        for (int i = 0; i < threadAndTaskSetList.size(); i++) {
        	ThreadAndTaskSet ins = threadAndTaskSetList.get(i);
        	if(ins.timerTaskRegBkKey.getiRunMethodState() == SJctrRegularBackupKey.RUN_METHOD_STATE.FINISHED) {
        		SJctrLogUty.info(className, "adjustTimerListFor23hour", "Job Cancel_" + ins.taskStartCal.getTime().toString());
        		ins.timer.cancel();
        		threadAndTaskSetList.remove(i);
        		i--;
        	}
        }
    }

    /**
     * 実行時刻が来たにも関わらずスレッドが動いていないものがないか確認する
     * @return		動いていないスレッドの有無(true：存在しない false：存在する)
     */
    private boolean taskStartCheck() {
    	// rtcal5SecAfter holds the pass time minus five seconds; e.g. a pass at 10:00:07 gives
    	// 10:00:02, so a 10:00:00 timer whose task is still PRESTART makes this return false.
    	Calendar rtcal5SecAfter = (Calendar)roopTimeCal.clone();
    	rtcal5SecAfter.add(Calendar.SECOND, -5);

        for (ThreadAndTaskSet ins : threadAndTaskSetList) {
			if(rtcal5SecAfter.compareTo(ins.taskStartCal) > 0 && ins.timerTaskRegBkKey.getiRunMethodState() == SJctrRegularBackupKey.RUN_METHOD_STATE.PRESTART) {
				//実行時刻になっているにもかかわらず実行されていないスレッドが存在
				return false;
			}
		}
        return true;
    }

    /**
     * 現在の時刻と定時バックアップのScheduleが合っているかを確認するメソッド
     * @return	現在の時刻と定時バックアップScheduleが合っているか(true：合っている false：合っていない)
     */
    public boolean isNowTimeScheduleCheck() {
		// Reads the configuration afresh, independent of the loop's state; true only when the type
		// is KMIP, backup is enabled, the schedule is valid and the current hour equals one of its
		// entries.
		String strType = SJkmsConfigUty.getType();
		if(!strType.equals("kmip")) {
			return false;
		}
		List<?> confList = SJkmsConfigUty.getConfiguration(strType);
		if( confList != null && confList.size()>0 ){
			SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) confList.get(0);
			if(conf.getRegularbackupEnabled() == false || conf.getRegularbackupSchedule()==null || conf.getRegularbackupSchedule().length()==0) {
				return false;
			}

			String[] scheduleTimes = conf.getRegularbackupSchedule().split(",");

			//Scheduleに渡された内容のフォーマットにあった文字列、数値が入力されているかチェック
			if(isScheduleFormatCheck(scheduleTimes)) {
				for(String scheduleTime: scheduleTimes) {
					// Entries are compared as numbers here, so "9" and "09" both match hour 9.
					if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == Integer.parseInt(scheduleTime)) {
						return true;
					}
				}
			}
		} else {
			return false;
		}
		return false;
    }

    /**
     * Accepts the list only if every entry parses as an integer from 0 to 23 and no entry string
     * repeats; e.g. "03,15" passes, while "03,24", "03,03" and a non-number such as "ab" fail.
     */
    private boolean isScheduleFormatCheck(String[] scheduleTimes) {
		ArrayList<String> scheduleTimesForCheck = new ArrayList<String>();
		for(String scheduleTime: scheduleTimes) {
			try {
				if(Integer.parseInt(scheduleTime) < 0 || 23 <Integer.parseInt(scheduleTime)) {
					//数値範囲エラー
					return false;
				}
			} catch (Exception e) {
				return false;			//数字として認識できないエラー
			}
			for(String scheduleTimeForCheck: scheduleTimesForCheck) {
				if(scheduleTime.equals(scheduleTimeForCheck)) {
					return false;		//重複エラー
				}
			}
			scheduleTimesForCheck.add(scheduleTime);	//重複がなければリストに追加
		}
    	return true;
    }
}
