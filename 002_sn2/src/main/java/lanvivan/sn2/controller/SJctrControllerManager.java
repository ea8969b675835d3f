/*
 * Runs the controller layer's start and stop through a phase number (mPhase) that other managers
 * poll. initialize moves -1 to 1 and blocks until the model, data supplier and model RC managers
 * each report phase 2. It then works out the system type and starts the execution queue controller
 * and the regular backup key scheduler before setting phase 2. finish moves phase 1 or 2 to 3,
 * stops the scheduler and then the queue, and ends at 4. Static fields cache the system version
 * and the HM/RAID flags for any caller.
 */
package lanvivan.sn2.controller;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.wizard.encryption.kmip.regularbackupkeys.SJctrRegularBackupKeyScheduleManager;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.modelrc.SJmoRscMgr;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

/**
 * コントローラーマネージャクラス
 */
public class SJctrControllerManager implements SJbaseSystemInterface ,SJbaseSystemStatusInterface{

	/**
	 * 初期化フェーズの状態
	 * (-1):未初期化 (MODEL内初期化処理) <br>
	 * ( 0):システムエラーで停止<br>
	 * ( 1):初期化中(初期化処理が進行中)<br>
	 * ( 2):初期化完了(初期化処理完了後、プログラム稼働中)<br>
	 * ( 3):終了中(フェーズ2中、終了処理開始後/システム終了前)<br>
	 * ( 4):終了済(終了処理完了後、初期化処理可能)<br>
	 */
	private int mPhase = -1;
	/**
	 * Set only by a failed initialize, together with mError, and read through isFatal.
	 */
	private boolean mFatal = false;
	private boolean mRetry = false;
	private SJcMessage mError = null;
	
	//クラス名
	private final String className = this.getClass().getSimpleName();
	
	/**
	 * Message ID in the SJcMessage built when initialize fails.
	 */
	private static final int INIT_LOGICAL_ERROR = 107019;
	
	/**
	 * 初期化処理(依存するマネージャからステータスを引用)
	 */
	public void initialize(){
		// Only phase -1 starts initialization. Phase 1 means a run is already going, and any other
		// phase is only logged.
		switch(mPhase){

			case -1:
				// Must be 1 before the waits: waitOtherMgrReady throws as soon as the phase is no
				// longer 1. A finish call during the wait, which sets 3, therefore cancels
				// start-up.
				mPhase = 1;

				try{

					//1.Modelマネージャ初期化待ち
					waitOtherMgrReady(SJmoModelMgr.class);

					//2.DataSupplierマネージャ初期化待ち
					waitOtherMgrReady(SJdsSupplierMgr.class);

					//3.ModelRCマネージャ初期化待ち
					waitOtherMgrReady(SJmoRscMgr.class);

					//4.プログラムタイプチェック(HM、RAID)
					mIsHM = chkSystemType(TYPE_HM);
					// Both flags come from the same cached version. A version that is neither type
					// leaves both false.
					mIsRAID = chkSystemType(TYPE_RAID);

					//5.ExecutionQueueManager初期化
					SJctrQueueController queueCtr = SJctrQueueController.getInstance();
					// The queue starts before the scheduler, and finish stops them in the reverse
					// order.
					queueCtr.initialize();

					//6.RegularBackupKeyScheduleManager初期化
					try {
						SJctrRegularBackupKeyScheduleManager regBkMgr = SJctrRegularBackupKeyScheduleManager.getInstance();
						regBkMgr.start();
					} catch (Exception e) {
						//起動失敗時は無視
						SJctrLogUty.warn(className, "initialize", "SJctrRegularBackupKeyScheduleManager start fail", e);
					}
					
					// Phase 2 is set only after every earlier step returns. Other managers wait
					// for this value.
					mPhase = 2;
				}catch (Exception e) {
					SJctrLogUty.warn(className, "initialize", "fail" , e);

					mFatal = true;
					String strFuncID = Integer.toString(201);
					String strModuleID = Integer.toString(22);
					String strMsgID = Integer.toString(INIT_LOGICAL_ERROR);
					mError = new SJcMessage(strFuncID,strModuleID,strMsgID);
					return;
				}
				SJctrLogUty.trace(className, "initialize", "Max Memory="+ (Runtime.getRuntime().maxMemory()) );
				break;

			// A second call while the first is still waiting does nothing.
			case 1:
				SJctrLogUty.warn(className, "initialize","fail : status Starting" );
				break;

			default:
				SJctrLogUty.warn(className, "initialize","fail : invalid status=" + mPhase );
				break;
		}
	}

	/**
	 * 初期化中断処理(中断した場合の処理を記述する)
	 */
	public void abort_initialize(){
		SJctrLogUty.info(className, "abort_initialize", "status:" + mPhase );

		// Aborting reuses the normal stop path, so it only acts in phase 1 or 2.
		finish();
	}

	/**
	 * 終了処理
	 */
	public void finish(){
		// Phases 1 and 2 can be stopped. Setting 3 first makes any waitOtherMgrReady loop still
		// running throw and end initialization.
		switch(mPhase){
			case 1:
			case 2:
				mPhase = 3;

				//1.RegularBackupKeyScheduleManager Stop
				try {
					SJctrRegularBackupKeyScheduleManager regBkMgr = SJctrRegularBackupKeyScheduleManager.getInstance();
					regBkMgr.stopRunning();
				} catch (Exception e) {
					SJctrLogUty.warn(className, "finish", "RegularBackupKeyScheduleManager stop fail ", e);
				}

				//2.ExecutionQueueManager finish
				try {
					SJctrQueueController queueCtr = SJctrQueueController.getInstance();
					queueCtr.finish();
				} catch (Exception e) {
					SJctrLogUty.warn(className, "finish", "QueueController finish fail ", e);
				}

				// Reached even when a step above failed; those failures only appear in the log.
				mPhase = 4;
				break;

			default:
				SJctrLogUty.warn(className, "finish","fail : invalid status=" + mPhase );


				break;
		}
	}

	/**
	 * 終了中断処理(中断した場合の処理を記述する)
	 */
	public void abort_finish(){
		SJctrLogUty.info(className, "abort_finish", "status:" + mPhase );

		finish();
	}

	/**
	 * マネージャスレッドの状態を取得する。
	 * @return ステータスクラス
	 */
	public SJbaseSystemStatusInterface getStatus(){
		// The class is its own status object, so the getters below read these same fields.
		return this;
	}

	/**
	 * マネージャの破棄を行う。
	 * @return 処理の戻り値 true:成功 false:失敗
	 */
	public boolean destroy() {
		// Always succeeds without releasing anything.
		return true;
	}


    /**
     * 初期化フェーズの状態を返す
     * @return (-1):未初期化 (MODEL内初期化処理) <br>
     * ( 0):システムエラーで停止<br>
     * ( 1):初期化中(初期化処理が進行中)<br>
     * ( 2):初期化完了(初期化処理完了後、プログラム稼働中)<br>
     * ( 3):終了中(フェーズ2中、終了処理開始後/システム終了前)<br>
     * ( 4):終了済(終了処理完了後、初期化処理可能)<br>
     */
	public int getPhase(){
		return mPhase;
	}

    /**
     * 続行不可エラーか判定する
     *
     * @return true:続行不可エラー false:続行可能エラー
     */
	public boolean isFatal(){
		return mFatal;
	}

    /**
     * リトライが可能かを確認する
     * @return 可能 true:可能 false:不可
     */
	public boolean isReqRetry(){
		return mRetry;
	}

    /**
     * エラーコードを取得する
     * @return エラーコード
     */
	public SJcMessage getErrorCode(){
		return mError;
	}

	/**
	 * マネージャ内でのwaitメソッド
	 * @param manager クラスオブジェクト
	 */
	private synchronized void waitOtherMgrReady(Class manager){
		boolean flgOthrMgrReady = false;

		// The cast throws if the singleton does not implement SJbaseSystemInterface. initialize
		// then records a fatal error.
		SJbaseSystemInterface modelSystem = (SJbaseSystemInterface)SJcSingletonManagerUty.getInstance(manager);
		SJbaseSystemStatusInterface modelStatus = modelSystem.getStatus();
		int modelPhase = modelStatus.getPhase();

		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitOtherMgrReady",
					manager.getSimpleName() + ":Status : " + modelPhase);

		while(!flgOthrMgrReady){
			// The RuntimeException reaches initialize's catch, which marks the start-up as fatal.
			if(getPhase() != 1){
				String msg = "CtrlMgr was not start and became while ModelMgr was being waited.";
				SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitOtherMgrReady", msg);
				throw new RuntimeException(msg);
			}

			modelStatus = modelSystem.getStatus();
			modelPhase = modelStatus.getPhase();
			flgOthrMgrReady = (modelPhase == 2);

			if(!flgOthrMgrReady){
				try {
					Thread.sleep(SJctrControllerManager.OTHER_MGR_WAIT_TIME);
				} catch (InterruptedException e) {
					SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "Wait interrupted.", Integer.toString(40000));
				}
			}
		}
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitOtherMgrEnd",
				manager.getSimpleName() + ":Status : " + modelPhase);
	}

	/** 他マネージャの状態確認のウェイト時間(ms) */
	public static final int OTHER_MGR_WAIT_TIME = 1000;
	/**
	 * Version strings that chkSystemType compares against the cached system version.
	 */
	public static final String TYPE_RAID = "80";
	public static final String TYPE_HM = "83";

	/** システムバージョン(RAID or HM) */
	private static String mSystemVersion = "";
	private static boolean mIsHM = false;
	/**
	 * Holds its default until initialize calls chkSystemType.
	 */
	private static boolean mIsRAID = true;

	/**
     * システムバージョン(RAID or HM)取得<br>
     *
     * @return String システムバージョン
     */
    public static String getSystemVersion(){
        // Read once and cached. If the read gives "", the next call asks again.
        if(mSystemVersion.equals("")){
            String ver = SJsncVersionCheckUty.getVersion();
            mSystemVersion = ver;
        }
        return mSystemVersion;
    }

    /**
     * システムがHMかどうか
     *
     * @return true:HM false:非HM
     */
    public static boolean isHM(){
    	return mIsHM;
    }

    /**
     * システムがRAIDかどうか
     *
     * @return true:RAID false:非RAID
     */
    public static boolean isRAID(){
    	return mIsRAID;
    }

    /**
     * システムタイプ判定
     *
     * @param type プログラムタイプ  HMの場合は"83"  RAIDの場合は"80"
     * @return true:一致 false:不一致
     */
    public static boolean chkSystemType(String type){
    	// With version "83", chkSystemType("83") is true and chkSystemType("80") is false. With
    	// any version other than "80" or "83", both calls return false.
    	String ver = getSystemVersion();
    	String key = "";
    	if (ver.equals(TYPE_RAID)){
    		key = TYPE_RAID;
    	} else if (ver.equals(TYPE_HM)){
    		key = TYPE_HM;
    	} else{
    		return false;
    	}
    	return type.equals(key);
    }

}
