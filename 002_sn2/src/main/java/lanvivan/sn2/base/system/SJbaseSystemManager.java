/*
 * Supervises a set of agents listed in a properties file: initialize loads the watch settings and
 * the list, creates and initializes one SJbaseSystemAgent per item, then starts a start watcher
 * thread and an error watcher thread. The start watcher polls agent phases until all are started,
 * retrying with a full abort and restart up to a configured count, and settles startupStatus at
 * ALLGREEN, RESTRICTED or ERROR. The error watcher waits for the start watcher to end, then polls
 * the fatal and retry flags and, on a hit, finishes and restarts every agent and replaces both
 * watchers. finish stops both watchers, tells the agents to finish in reverse order and blocks on
 * a stop watcher until they stop or time out. progressStatus keeps initialize and finish from
 * overlapping, and lockObjRestart keeps an automatic restart from starting once finish has begun.
 */
package lanvivan.sn2.base.system;

import java.util.List;
import java.util.ListIterator;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.inf.SJcSingletonInterface;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcTRLogUty;

/**
 * SN_System のデーモン を管理する。
 *
 */
public class SJbaseSystemManager
 implements SJbasePluginInterface, SJcSingletonInterface, SJcConst {

    private final String LOG_FUNCTION     = "SystemManager";
    /**
     * Title field of each log record; getClass() gives the runtime class, so a subclass logs under
     * its own name.
     */
    private final String LOG_TITLE        = getClass().getSimpleName();

    /** 起動前状態 */
    public static final int STATUS_PRESTART  = -1;

    /** 正常状態 */
    public static final int STATUS_ALLGREEN  =  0;

    /** 制限状態（処理続行） */
    public static final int STATUS_RESTRICTED = 1;

    /** 異常状態（処理停止） */
    public static final int STATUS_ERROR =      2;

    // 処理状態
    /** 未処理 */
    private static final int PROGRESS_STATUS_NO        =  0;

    /** パラメータ読込/SystemAgent初期化 */
    private static final int PROGRESS_STATUS_STARTUP   =  1;

    /** SystemAgent終了通知/終了待ち */
    private static final int PROGRESS_STATUS_FINISH    =  2;

    /**
     *  すべてのSystemAgentが起動完了していることを示す。
     *  isSystemsStartupAlready の戻り値として使用する。
     */
    private static final int SYSTEMS_START_STATUS_ALLGREEN = 0;

    /**
     * 一部のSystemAgentが準備完了していないことを示す。
     * isSystemsStartupAlready の戻り値として使用する。
     */
    private static final int SYSTEMS_START_STATUS_NOTREADY = 1;

    /**
     * 何れかのSystemAgentにおいてfatalが発生したことを示す。
     * isSystemsStartupAlready の戻り値として使用する。
     */
    private static final int SYSTEMS_START_STATUS_FATAL    = 2;

    /**
     * 何れかのSystemAgentにおいてリトライ要求が発生したことを示す。
     * isSystemsStartupAlready の戻り値として使用する。
     */
    private static final int SYSTEMS_START_STATUS_RETRY    = 3;

    /**
     * SJbaseSystemManager クラス内で保持する
     * SJbaseSystemAgentクラス群のリスト。
     */
    private SJbaseSystemList systemList;

    /**
     * SJbaseSystemManager でのデーモン情報監視スレッドクラス。
     */
    protected class SJbaseSystemWatchThread extends Thread {

        /**
         * デフォルトコンストラクタのみ定義
         */
        public SJbaseSystemWatchThread() {

        }

    }

    /** SJbaseSystemManager の起動状態 */
    private int startupStatus = STATUS_PRESTART;

    /** startupStatus の並行処理制御用ロックオブジェクト */
    private Object lockObjStartupStatus = new Object();

    /**
     * SJbaseSystemManager の処理状態。
     * 未処理 / パラメータ読込/SystemAgent初期化 / SystemAgent finish処理通知/finish処理待ち
     */
    private int progressStatus = PROGRESS_STATUS_NO;

    /** progressStatus の並行処理制御用ロックオブジェクト */
    private Object lockObjProgressStatus = new Object();

    /**
     * SJbaseSystemManager が管理するSystemAgentの起動監視スレッド。
     * startWatchStartThread 呼出時に起動、
     * 全てのSystemAgentが起動完了した状態を確認し次第終了処理を行う。
     */
    private SJbaseSystemWatchThread watchStartThread = null;

    /**
     * watchStartThread のスレッド状態を保持する。
     * true の場合、起動監視ループを中止して watchStartThread を終了させる。
     * stopWatchStartThread 呼出時に true に変更される。
     * startWatchStartThread で監視用スレッドを作成するが、
     * このときに本制御フラグを false に戻す。
     */
    private boolean stopWatchStartThreadFlag;

    /**
     * SJbaseSystemManager で管理するSystemAgentの起動異常検知用監視スレッド。
     * startWatchErrorThread 実行時に起動、
     * 一部または全てのSystemAgentに非正常状態が発生した場合に
     * 終了処理及び再起動を行う。
     */
    private SJbaseSystemWatchThread watchErrorThread = null;

    /**
     * 非正常状態検知用監視スレッド スレッド間通知用ロックオブジェクト
     */
    private Object lockObjStartWatchError = new Object();

    /**
     * 非正常状態検知時の再起動と終了処理の開始を排他するロックオブジェクト
     */
    private Object lockObjRestart = new Object();

    /**
     * 非正常状態検知用監視スレッドの監視状態を保持する。
     * true の場合、非常状態検知を停止する。
     * stopWatchErrorThread 呼出時に true に変更される。
     * startWatchErrorThread で監視用スレッドを作成するが、
     * このときに本制御フラグを false に戻す。
     */
    private boolean stopWatchErrorThreadFlag;

    /**
     * SJbaseSystemManager が管理するSystemAgentの終了完了監視スレッド。
     * finishSystems 呼出時に起動、
     * SystemAgent群終了完了待ちの状態とする。
     */
    private SJbaseSystemWatchThread watchStopThread = null;

    /**
     * watchStopThread のスレッド状態を保持する。
     * true の場合、終了監視ループを中止して  watchStopThread を終了させる。
     */
    private boolean stopWatchStopThreadFlag;

    /** watchErrorThread の起動間隔 */
    private long intervalWatchErrorInMillis;

    /** watchErrorThread 起動間隔秒のデフォルト値 1秒 */
    private final int INTERVAL_WATCH_ERROR_DEF = 1;

    /** SJbaseSystemManager の起動完了監視時間制限 */
    private long startLimitInMillis;

    /** startLimitInMillis の設定値が無い場合のデフォルト値 60秒(1分) */
    private final int START_LIMIT_DEF = 60;

    /** SJbaseSystemManager の終了完了監視時間制限 */
    private long stopLimitInMillis;

    /** stopLimitInMillis の設定値が無い場合のデフォルト値 10秒 */
    private final int STOP_TIME_LIMIT_DEF = 10;

    /** 再試行可能回数 */
    private int startRetryCountMax;

    /** startRetryCountMax の設定値が無い場合のデフォルト値 */
    private final int START_RETRY_COUNT_MAX_DEF = 3;

    /** SN_System 用ロガーオブジェクト */
    private SJcLoggerInterface stdLogger = SJcLogUty.getLogger("SN_System.log");


    /**
     * 初期化処理を行う。
     * SystemAgentクラス群の起動を行う。
     *
     * @param status 初期状態
     */
    @Override
    public void initialize(int status){
        // The status argument is only logged; progressStatus and startupStatus decide what runs. A
        // call during a startup or a finish, or while the agents run as ALLGREEN or RESTRICTED,
        // does nothing, so a real start happens only from PRESTART or ERROR. Example: after a
        // start watch that ended in STATUS_ERROR, progressStatus is back at NO, so a second
        // initialize reloads the list and starts the agents again.
        final String LOG_SUBTITLE = "initialize";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - status:" + status);

        // result chains the steps below: each later step runs only if every earlier one succeeded.
        boolean result = true;
        boolean skipFlg = false;

        // 再起動では、動作中ステータスの場合、no-operation とする。
        int prgStatus = getProgressStatus();
        switch(prgStatus) {
        case PROGRESS_STATUS_STARTUP :
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    ":DO-NOTHING: Now processing initialize.");
            skipFlg = true;
            break;
        case PROGRESS_STATUS_FINISH :
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    ":DO-NOTHING: Now processing finish.");
            skipFlg = true;
            break;
        }

        if (!skipFlg) {
            // 動作中ステータス本体を確認
            int startUpStatus = getStartupStatus();
            switch(startUpStatus) {
            case STATUS_ALLGREEN :
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                        ":DO-NOTHING: Now running(ALLGREEN).");
                skipFlg = true;
                break;
            case STATUS_RESTRICTED :
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                        ":DO-NOTHING: Now running(RESTRICTED).");
                skipFlg = true;
                break;
            }
        }

        if (!skipFlg) {
            if (result) {
                // Marks startup in progress before any work, so a concurrent initialize skips, and
                // a concurrent finish sees STARTUP and cuts the start short instead of skipping.
                setProgressStatus(PROGRESS_STATUS_STARTUP);
            }
            if (result) {
                // 関連パラメータ読込を行う。
                resetEnvironment();
            }
            // registSystems replaces systemList with a freshly loaded list; a load failure skips
            // every later start step and sends progressStatus back to NO.
            if (result) {
                // precondition: システムプロパティ読込
                result = registSystems();
            }

            // 初期化中のトレースログを出力する。
            outTrInitializing();

            // startSystems reports true even when no agent could be created, so once the list
            // loads both watchers are started; missing essential agents are caught later by the
            // start watcher.
            if (result) {
                // precondition: システムリスト生成
                // 指定クラスを含むクラス群の初期化に入る。
                result = startSystems();
            }
            if (result) {
                // precondition: システムクラス初期化開始
                startWatchStartThread();
            }
            // Both starters return at once, so initialize does not wait for the agents to come up;
            // the error watcher does no polling until the start watcher has ended and notified
            // lockObjStartWatchError.
            if (result) {
                // precondition: システムクラス初期化開始、起動完了
                startWatchErrorThread();
            }
            if (!result) {
                // システム起動に失敗し、SystemAgentの初期化前に停止した場合は
                // 処理状態は 未処理 の状態に戻しそこで制御を終了とする。
                setProgressStatus(PROGRESS_STATUS_NO);
            }
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 終了処理を行う。
     * SystemAgentクラス群の終了処理を行う。
     */
    @Override
    public void finish() {
        // Unlike initialize, a finish during STARTUP is not skipped: it proceeds, and
        // finishSystems first stops the start watcher, whose wind-down may abort or detach agents
        // that have not started. Only a finish already in progress makes this call a no-op.
        final String LOG_SUBTITLE = "finish";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        boolean result = true;
        boolean skipFlg = false;

        // 終了処理中ステータスの場合、no-operation とする。
        int prgStatus = getProgressStatus();
        switch(prgStatus) {
        case PROGRESS_STATUS_STARTUP :
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    ":ABORT_INITIALIZE: Now processing initialize.");
            // skipFlg stays false here, so the running start is cut short by the finish steps
            // rather than waited for.
            break;
        case PROGRESS_STATUS_FINISH :
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    ":DO-NOTHING: Now processing finish.");
            skipFlg = true;
            break;
        }

        if (!skipFlg) {
            if (result) {
                // Setting FINISH under lockObjRestart pairs with the check in watchErrorPolling:
                // either the error watcher sees FINISH and drops its restart, or a restart already
                // holding the lock runs to its end first and this call waits for it.
                synchronized(lockObjRestart) {
                    setProgressStatus(PROGRESS_STATUS_FINISH);
                }
            }

            // 停止中のトレースログを出力する。
            outTrStopping();

            // finishSystems returns only after the stop watcher thread it starts has ended, that
            // is after every agent reached phase 4 or stopLimitInMillis ran out.
            if (result) {
                // precondition: システムクラス終了開始
                // 存在するクラス群の終了処理に入る。
                result = finishSystems();
            }
            if (!isSystemsStopped()) {
                // システムが終了できず、タイムアウトした場合はトレースログを出力する。
                outTrStoppedTimeout();
            }
            if (!result) {
                // 終了処理に失敗した場合は
                // 処理状態は 未処理 の状態に戻し
                // 再度終了処理が可能な状態に戻す。
                setProgressStatus(PROGRESS_STATUS_NO);
            }
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * startupStatus を取得する。
     *
     * @return startupStatus 起動状態
     */
    public int getStartupStatus() {
        // Read under lockObjStartupStatus so a value written by a watcher thread is seen by the
        // calling thread.
        synchronized(lockObjStartupStatus) {
            return startupStatus;
        }
    }

    /**
     * startupStatus に値を設定する。
     *
     * @param status  startupStatusに設定する状態
     */
    public void setStartupStatus(int status) {
        // Public, so outside code can overwrite the value; the start watcher sets PRESTART when it
        // begins and ALLGREEN, ERROR or RESTRICTED as its polling ends.
        final String LOG_SUBTITLE = "setStartupStatus";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                "Start. - status:" + status);

        synchronized(lockObjStartupStatus) {
            startupStatus = status;
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 処理状態を取得する。
     *
     * @return  progressStatus 処理状態
     */
    public int getProgressStatus() {
        // Values are the PROGRESS_STATUS_ constants; NO means idle, and initialize and finish read
        // this to decide whether to skip.
        synchronized(lockObjProgressStatus) {
            return progressStatus;
        }
    }

    /**
     * 処理状態を設定する。
     *
     * @param status 設定する状態値
     */
    public void setProgressStatus(int status) {
        // Written by initialize and finish and by watcher threads as they end: watchStartPolling
        // and watchStopPolling both reset it to NO.
        final String LOG_SUBTITLE = "setProgressStatus";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                "Start. - status:" + status);

        synchronized(lockObjProgressStatus) {
            progressStatus = status;
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 起動可否を確認する。
     * 常に true を応答する。
     *
     * @return 常に true を応答する。
     */
    @Override
    public boolean isEnable(){
        return true;
    }

    /**
     * SN_System のデーモン登録名を応答する。
     * デーモンクラスのクラス名を応答する。
     *
     * @return クラス名を応答する。
     */
    @Override
    public String getName(){
        // Registration name is the runtime simple class name, the same value as LOG_TITLE.
        return getClass().getSimpleName();
    }

    /**
     * 管理するSystemAgent群を応答する。
     *
     * @return SystemAgent群リスト
     */
    public List<SJcPluginItem> getPluginItems() {
        // Returns null until registSystems has run; afterwards whatever the current systemList
        // returns, and a later initialize replaces that list.
        final String LOG_SUBTITLE = "getPluginItems";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        List<SJcPluginItem> itmeList = null;
        if (systemList != null) {
            itmeList = systemList.getPluginList();
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return itmeList;
    }

    /**
     * インスタンス生成オペレーションの破棄処理を行う。
     *
     * @return true 即応答
     */
    @Override
    public boolean destroy(){
        // Only logs and reports success; watcher threads and agents are left as they are, so
        // finish must be called to stop them.
        final String LOG_SUBTITLE = "destroy";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return true;
    }



    /*
     * 以下は Private メソッド群。
     */

    /**
     * SystemAgent群の監視に関わる環境変数の設定値を取得する。
     * 監視周期・起動完了制限時間・終了完了制限時間・再試行可能回数を設定する。
     */
    private void resetEnvironment() {
        // Reads four settings given in seconds and stores them in milliseconds. Example:
        // SN_BASE_GetStatusInterval=5 gives 5000 ms; 0 or a negative value falls back to 1 second,
        // since Object.wait(0) would block until notified and a negative wait is rejected.
        final String LOG_SUBTITLE = "resetEnvironment";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // SystemAgentの状態監視周期をミリ秒とする。
        int value = SJcEnvUty.getProperty2int(
                "SN_BASE_GetStatusInterval", INTERVAL_WATCH_ERROR_DEF);
        intervalWatchErrorInMillis = (value > 0 ? value : INTERVAL_WATCH_ERROR_DEF) * 1000L;

        // startupの起動完了制限時間をミリ秒とする。
        value = SJcEnvUty.getProperty2int(
                "SN_BASE_StartTimeLimit", START_LIMIT_DEF);
        // Not clamped: a negative value turns the start time check in watchStartPolling off, and 0
        // allows roughly a single poll per attempt before the limit is hit.
        startLimitInMillis = value * 1000L;

        // shutdownの終了完了制限時間をミリ秒とする。
        value = SJcEnvUty.getProperty2int(
                "SN_BASE_FinishTimeLimit", STOP_TIME_LIMIT_DEF);
        // Same rule for the finish wait in watchStopPolling: a negative value turns it off, and
        // the default of 10 gives 10000 ms.
        stopLimitInMillis = value * 1000L;

        // 再試行可能回数をセットする。
        value = SJcEnvUty.getProperty2int(
                "SN_BASE_StartRetry", START_RETRY_COUNT_MAX_DEF);
        // Stored as is; watchStartPolling counts the first attempt, so the default 3 allows the
        // first start plus two restarts, and 0 or less means no limit.
        startRetryCountMax = value;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "intervalWatchErrorInMillis:" + intervalWatchErrorInMillis);
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "startLimitInMillis:" + startLimitInMillis);
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stopLimitInMillis:" + stopLimitInMillis);
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "startRetryCountMax:" + startRetryCountMax);

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * SystemAgentを生成してリストに登録する。
     *
     * @return 登録できたかを応答する。登録が成功した場合、true を応答する。
     */
    private boolean registSystems() {
        // Builds <SN_DataPath>/data/<setting system folder>/SystemList.properties and loads it
        // into a new SJbaseSystemList. systemList is replaced before loading, so even on failure
        // getPluginItems reports the new list, not the old one.
        final String LOG_SUBTITLE = "registSystems";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        boolean ret = false;

        // dataディレクトリ取得
        String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");

        // setting/system ディレクトリ取得
        String systemPath = SJcFileUty.concatFolderPath(
                dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);

        // ファイルパス設定
        String filePath = SJcFileUty.concatFolderPath(systemPath, "SystemList.properties");

        systemList = new SJbaseSystemList();
        ret = systemList.loadFile(filePath);

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * SystemAgentの起動を行う。
     *
     * @return 起動が成功できたかを応答する。成功した場合はtrue
     */
    private boolean startSystems() {
        // Walks the list in order, creating one SJbaseSystemAgent per item from its class name and
        // calling initialize on it. Items of the wrong type, with a null class name, or whose
        // agent constructor throws are logged and skipped, and keep whatever agent they held. Each
        // new agent replaces the item's previous one, so callers first abort or finish the old
        // agents.
        final String LOG_SUBTITLE = "startSystems";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        boolean ret = false;
        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator();
        while(iterator.hasNext()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.next();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            String className = item.getClassName();
            if (null == className) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Class name is invald.");
                continue;
            }
            SJbaseSystemAgent agent = null;
            try {
                agent = new SJbaseSystemAgent(className);
            } catch (Exception e) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to create system.");
                continue;
            }
            // The agent is stored on the item before initialize is called, so a status poll from a
            // watcher thread can already reach it.
            item.setAgent(agent);

            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent created.");
            agent.initialize();
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent initialize published.");
        }
        ret = true;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * SystemAgentクラス群に終了を通知する。
     *
     * @return 全てのSystemAgentクラスにfinish通知を出せた場合はtrue
     */
    private boolean finishSystems() {
        // Stops the start watcher before the error watcher: the error watcher's first wait is
        // released by the start watcher's notify as it ends, so this order lets the join in
        // stopWatchErrorThread return. Agents are then told to finish in reverse list order, last
        // started first, and the call blocks in startWatchStopThread until the stop watcher has
        // ended.
        final String LOG_SUBTITLE = "finishSystems";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        boolean ret = false;

        // 起動監視スレッド・監視スレッドを停止させる。
        stopWatchStartThread();
        stopWatchErrorThread();

        // listIterator(size) starts past the last element, so previous() walks the list backwards.
        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator(systemList.getPluginList().size());
        while(iterator.hasPrevious()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.previous();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                continue;
            }
            agent.finish();
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent finish published.");
        }

        // 終了監視スレッドを作成し、終了を待つ
        startWatchStopThread();
        ret = true;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * 全てのSystemAgentクラスに初期化中断を通知する。
     */
    private void abortStartSystems() {
        // Used between start attempts: tells each attached agent, in list order, to abort its
        // initialize but leaves it attached; startSystems then overwrites it, or setAgentNull
        // clears it when the watcher is being stopped.
        final String LOG_SUBTITLE = "abortStartSystems";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator();
        while(iterator.hasNext()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.next();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                continue;
            }
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + ": aborting initialize.");
            agent.abortInitialize();
        }
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 起動完了していないクラスが存在するかを応答する。
     *
     * @return Systemsクラス群中起動完了していないクラスが存在する場合は SYSTEMS_START_STATUS_NOTREADY を応答
     * なお、何れかのクラスが fatal または reqRetry 状態である場合は、その状態を応答する。
     * すべてのクラスの状態が起動完了である場合は SYSTEMS_START_STATUS_ALLGREEN を応答する。
     */
    private int isSystemsStartupAlready() {
        // Folds all agent phases into one result. ret is not reset per item, so one NOTREADY agent
        // makes the result NOTREADY unless a later agent is FATAL or RETRY, which end the scan at
        // once. Phase 2, and any phase other than 0, 1, 3 and 4, leaves ret unchanged. An item
        // without an agent counts only when essential, giving FATAL; a null status is ignored.
        // Example: phases 2, 0, 2 give NOTREADY; 2, 0, then 3 with fatal set give FATAL; an empty
        // list gives ALLGREEN.
        final String LOG_SUBTITLE = "isSystemsStartupAlready";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        int ret = SYSTEMS_START_STATUS_ALLGREEN;
        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator();
        while(iterator.hasNext()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.next();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                if (item.isEssential()) {
                    ret = SYSTEMS_START_STATUS_FATAL;
                    break;
                }
                continue;
            }
            SJbaseSystemStatusInterface status = agent.getStatus();
            if (null == status) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Status is null.");
                continue;
            }
            int phase = status.getPhase();
            stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + ":PHASE:" + phase);
            switch (phase) {
            case 0:
                ret = SYSTEMS_START_STATUS_NOTREADY;
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not already.");
                break;
            case 1:
                // reqRetry と fatal は必ずPHASEと同時にセットされている前提
                if (status.isFatal()) {
                    ret = SYSTEMS_START_STATUS_FATAL;
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is fatal error.");
                } else if (status.isReqRetry()) {
                    ret = SYSTEMS_START_STATUS_RETRY;
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is retry request.");
                } else {
                    ret = SYSTEMS_START_STATUS_NOTREADY;
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not already.");
                }
                break;
            // Phase 3 is handled exactly like phase 1.
            case 3:
                if (status.isFatal()) {
                    ret = SYSTEMS_START_STATUS_FATAL;
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is fatal error.");
                } else if (status.isReqRetry()) {
                    ret = SYSTEMS_START_STATUS_RETRY;
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is retry request.");
                } else {
                    ret = SYSTEMS_START_STATUS_NOTREADY;
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not already.");
                }
                break;
            // Phase 4 counts as not ready here, not as an error.
            case 4:
                ret = SYSTEMS_START_STATUS_NOTREADY;
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not already.");
                break;
            }
            if (ret == SYSTEMS_START_STATUS_FATAL || ret == SYSTEMS_START_STATUS_RETRY) {
                break;
            }
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * Systemsクラス群が全て正常状態かを応答する。<p>
     * なおSystemsクラス群内の各クラスの起動未完了については本メソッドでは判定対象としない。
     *
     * @return Systemsクラス群中非正常状態のクラスが存在する場合は false を応答、
     * すべてのクラスの状態が正常である場合は true を応答する。
     */
    private boolean isSystemsNoFatalError() {
        // Checks only the fatal and retry flags, in list order, and stops at the first agent with
        // either set; phases are ignored. Items without an agent or status are skipped, so an
        // empty list or one with no attached agents counts as healthy. The error watcher takes
        // false as the signal to restart every agent.
        final String LOG_SUBTITLE = "isSystemsNoFatalError";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        boolean ret = true;
        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator();
        while(iterator.hasNext()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.next();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                continue;
            }
            SJbaseSystemStatusInterface status = agent.getStatus();
            if (null == status) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Status is null.");
                continue;
            }
            boolean fatal = status.isFatal();
            stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + ":FATAL:" + fatal);
            if (fatal) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " fatal error occured.");
                ret = false;
                break;
            }
            boolean retry = status.isReqRetry();
            stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + ":RETRY:" + retry);
            if (retry) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " Retry is required.");
                ret = false;
                break;
            }
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * すべてのSystemAgentが終了状態かを応答する。
     * SystemAgentが全て終了状態でない場合は false を応答。
     *
     * @return  Systemsクラス群中終了状態以外のクラスが存在する場合false なお、
     * すべてのクラスの状態が終了状態である場合は true を応答する。
     */
    private boolean isSystemsStopped() {
        // Walks the list from the end, matching the finish order, and returns false at the first
        // agent whose phase is not 4. Items without an agent, or whose agent reports a null
        // status, are skipped and never hold up the stop watcher; a list with no attached agents
        // reads as stopped.
        final String LOG_SUBTITLE = "isSystemsStopped";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // 管理クラス群の全クラスを走査し、戻り値に変換
        boolean ret = true;
        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator(systemList.getPluginList().size());
        while (iterator.hasPrevious()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.previous();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                continue;
            }
            SJbaseSystemStatusInterface status = agent.getStatus();
            if (null == status) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Status is null.");
                continue;
            }
            int phase = status.getPhase();
            stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + ":PHASE:" + phase);
            if (4 != phase) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not stopped.");
                ret = false;
                break;
            }
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * 起動完了していないSystemAgentの初期化を中断し、起動状態を設定する。
     * 必須のSystemAgentが起動完了していない場合は全Agentを解放し異常状態とする。
     */
    private void cleanUpSystemsAndSetStartupStatus() {
        // Runs when the start watcher ends without ALLGREEN. Each agent not in phase 2 is told to
        // abort its initialize and is detached; agents in phase 2, and agents whose status is
        // null, stay. If any essential item ends up without an agent, startupStatus becomes ERROR
        // and every remaining agent is finished and detached; otherwise the survivors keep running
        // under RESTRICTED. Example: essential A in phase 2 and optional B in phase 0 give
        // RESTRICTED with only A; an essential B in phase 0 gives ERROR.
        final String LOG_SUBTITLE = "cleanUpSystemsAndSetStartupStatus";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator();
        boolean essentialSystemNotInitialied = false;
        while(iterator.hasNext()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.next();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                if (item.isEssential()) {
                    essentialSystemNotInitialied = true;
                }
                continue;
            }
            SJbaseSystemStatusInterface status = agent.getStatus();
            if (null == status) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Status is null.");
                continue;
            }
            int phase = status.getPhase();
            if (2 != phase) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not already.");
                agent.abortInitialize();
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent abort initialing published.");
                item.setAgent(null);
                if (item.isEssential()) {
                    essentialSystemNotInitialied = true;
                }
            }
        }
        if (essentialSystemNotInitialied) {
            setStartupStatus(STATUS_ERROR);
            iterator = systemList.getPluginList().listIterator();
            while(iterator.hasNext()) {
                SJbaseSystemItem item = null;
                try {
                    item = (SJbaseSystemItem)iterator.next();
                } catch (ClassCastException cce) {
                    stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                    continue;
                }
                SJbaseSystemAgent agent = item.getAgent();
                if (null != agent) {
                    // Agents still attached here reached phase 2 or had a null status, so they are
                    // finished rather than aborted.
                    agent.finish();
                }
                item.setAgent(null);
            }
        } else {
            setStartupStatus(STATUS_RESTRICTED);
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 終了状態に切り替わらなかったSystemAgentを強制終了し、
     * 全てのSJbaseSystemItemのAgentを解放する。
     */
    private void cleanUpUnFinishedSystems() {
        // Called by the stop watcher after either exit of its loop. Going from the end of the
        // list, any agent not in phase 4 is told to abort its finish, and each agent with a
        // readable status is detached so a following startSystems builds fresh ones. An agent
        // whose status is null is skipped and stays attached.
        final String LOG_SUBTITLE = "cleanUpUnFinishedSystems";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator(systemList.getPluginList().size());
        while(iterator.hasPrevious()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.previous();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            SJbaseSystemAgent agent = item.getAgent();
            if (null == agent) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent is not set.");
                continue;
            }
            SJbaseSystemStatusInterface status = agent.getStatus();
            if (null == status) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Status is null.");
                continue;
            }
            int phase = status.getPhase();
            if (4 != phase) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, agent.getSystemClassName() + " is not stopped.");
                agent.abortFinish();
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Agent abort finishing published.");
            }
            item.setAgent(null);
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     *  SystemAgent群の起動完了を監視するスレッドを生成し、実行する。
     */
    private void startWatchStartThread() {
        // Creates and starts the start watcher and returns at once. The stop flag is cleared
        // before start(), so a stop left over from an earlier run does not end the new thread.
        // When watchStartPolling returns or is interrupted, the thread notifies
        // lockObjStartWatchError, releasing the error watcher's initial wait.
        final String LOG_SUBTITLE = "startWatchStartThread";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // The field is assigned before start() because watchStartPolling loops only while it is
        // non-null and waits on this same object, which stopWatchStartThread notifies.
        watchStartThread = new SJbaseSystemWatchThread() {
            @Override
            public void run() {
                try {
                    watchStartPolling();
                } catch (InterruptedException e) {
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, "startWatchStartThread", "Thread interrupted.");
                    Thread.currentThread().interrupt();
                }
                // The notify follows both a normal return and an interruption, so the error
                // watcher is released either way.
                synchronized(lockObjStartWatchError) {
                    lockObjStartWatchError.notify();
                }
            }
        };
        stopWatchStartThreadFlag = false;
        watchStartThread.start();

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     *  SystemAgent群のエラーを検知するスレッドを生成し、実行する。
     *  本スレッドは、起動監視スレッドの終了を待ってから監視を開始するが、
     *  起動監視の結果がSTATUS_ERRORとなった場合は
     *  サーバ起動異常状態とみなし、Agent複数同時再起動は発動しない。
     */
    private void startWatchErrorThread() {
        // The thread first waits on lockObjStartWatchError for the start watcher's notify, then
        // ends without polling if startup finished in STATUS_ERROR; an ALLGREEN or RESTRICTED
        // start goes on to watchErrorPolling. As with the start watcher, the thread object is also
        // the monitor its polling waits on.
        final String LOG_SUBTITLE = "startWatchErrorThread";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        watchErrorThread = new SJbaseSystemWatchThread() {
            @Override
            public void run() {
                synchronized(lockObjStartWatchError) {
                    try {
                        lockObjStartWatchError.wait();
                    } catch (InterruptedException e) {
                        stdLogger.info(LOG_FUNCTION, LOG_TITLE, "startWatchErrorThread", "Wait interrupted.");
                        Thread.currentThread().interrupt();
                    }
                }
                if (getStartupStatus() == STATUS_ERROR) {
                    return;
                }
                try {
                    watchErrorPolling();
                } catch (InterruptedException e) {
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, "startWatchErrorThread", "Thread interrupted.");
                    Thread.currentThread().interrupt();
                }
            }
        };
        stopWatchErrorThreadFlag = false;
        watchErrorThread.start();

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * SystemAgent群の終了完了を監視するスレッドを生成し、実行する。
     */
    private void startWatchStopThread() {
        // Unlike the other two starters this blocks the caller until the stop watcher ends, so
        // finishSystems, and through it finish or an automatic restart, waits out the finish
        // period: roughly stopLimitInMillis plus one interval, about 11 s with the defaults.
        final String LOG_SUBTITLE = "startWatchStopThread";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        watchStopThread = new SJbaseSystemWatchThread() {
            @Override
            public void run() {
                try {
                    watchStopPolling();
                } catch (InterruptedException e) {
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, "startWatchStopThread", "Thread interrupted.");
                    Thread.currentThread().interrupt();
                }
            }
        };
        // The watcher clears the field when it ends, which can be before the join below.
        SJbaseSystemWatchThread thread = watchStopThread;
        stopWatchStopThreadFlag = false;
        watchStopThread.start();

        try {
            thread.join();
        } catch (InterruptedException e) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Join interrupted.");
            Thread.currentThread().interrupt();
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 本クラス内のwatchStartThreadスレッドを停止させる。
     */
    private void stopWatchStartThread() {
        // Works from a local copy because the watcher sets watchStartThread to null as it ends,
        // which can happen at any point here. The flag is set and notify sent while holding the
        // thread's monitor, cutting short a wait in watchStartPolling; join then waits for the
        // whole wind-down, including cleanUpSystemsAndSetStartupStatus. Returns at once if no
        // start watcher is set.
        final String LOG_SUBTITLE = "stopWatchStartThread";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        SJbaseSystemWatchThread thread = watchStartThread;
        if (null == thread) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread is already null.");
            return;
        }

        synchronized(thread) {
            stopWatchStartThreadFlag = true;
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread notify start.");
            thread.notify();
        }

        try {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread join start.");
            thread.join();
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread join end.");
        } catch (InterruptedException e) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Join interrupted.");
            Thread.currentThread().interrupt();
        }
        watchStartThread = null;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 本クラス内のwatchErrorThreadスレッドを停止させる。
     */
    private void stopWatchErrorThread() {
        // Returns at once when watchErrorThread is null, which is also the case while the error
        // watcher itself runs a restart, since it clears the field first; that keeps it from
        // joining its own thread. Otherwise it sets the stop flag, wakes the interval wait and
        // joins. This notify does not reach a watcher still in its initial wait on
        // lockObjStartWatchError; the start watcher's notify as it ends is what releases that
        // wait.
        final String LOG_SUBTITLE = "stopWatchErrorThread";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        if (null == watchErrorThread) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread is already null.");
            return;
        }

        synchronized(watchErrorThread) {
            stopWatchErrorThreadFlag = true;
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread notify start.");
            watchErrorThread.notify();
        }

        try {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread join start.");
            watchErrorThread.join();
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Thread join end.");
        } catch (InterruptedException e) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Join interrupted.");
            Thread.currentThread().interrupt();
        }
        watchErrorThread = null;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * デーモン群の全起動状態や起動監視時間の判定を行う。
     */
    private void watchStartPolling() throws InterruptedException {
        // The outer loop is one start attempt per pass and the inner loop polls within the time
        // limit. Each inner pass checks the limit, waits one interval, then classifies the agents:
        // NOTREADY polls again, while ALLGREEN, RETRY and FATAL end the attempt, the last two
        // after setting STATUS_ERROR. A failed attempt either gives up once the retry count is
        // exceeded or aborts all agents and starts them again; a non-ALLGREEN end then goes
        // through cleanUpSystemsAndSetStartupStatus.
        final String LOG_SUBTITLE = "watchStartPolling";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        int counter = 1;
        // Each watcher run starts from PRESTART; later attempts within the run do not reset it, so
        // after a RETRY or FATAL the status stays ERROR until some attempt reaches ALLGREEN.
        setStartupStatus(STATUS_PRESTART);
        while((stopWatchStartThreadFlag == false) && (null != watchStartThread)) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Loop starting(Retry) " + counter + " times.");
            long currentTime;
            // The time limit is measured per attempt: the start time is taken afresh for each
            // retry.
            long watchStartedTime = getSystemTime();
            while((stopWatchStartThreadFlag == false) && (null != watchStartThread)) {
                currentTime = getSystemTime();
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Loop starting(Limit) at " + currentTime);
                if (startLimitInMillis < 0) {
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Ignore start limit time.");
                } else {
                    // Example: with the default 60000 ms limit and 1000 ms interval, about sixty
                    // polls fit in one attempt before this break.
                    if ((watchStartedTime+startLimitInMillis) < currentTime) {
                        stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Loop time limit over.");
                        break;
                    }
                }

                // wait releases the monitor, so stopWatchStartThread can take it and notify to end
                // the wait early.
                synchronized(watchStartThread){
                    stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Wait start. - interval:" + intervalWatchErrorInMillis);
                    watchStartThread.wait(intervalWatchErrorInMillis);
                    stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Wait End.");
                }
                int systemsStatus = isSystemsStartupAlready();
                switch(systemsStatus) {
                case SYSTEMS_START_STATUS_ALLGREEN:
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ALL SYSTEMS ARE ALREADY.");
                    setStartupStatus(STATUS_ALLGREEN);
                    break;
                case SYSTEMS_START_STATUS_NOTREADY:
                    stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ANY SYSTEM IS STARTING.");
                    // continue re-enters the inner loop, so the time limit and stop flag are
                    // checked again before the next wait.
                    continue;
                case SYSTEMS_START_STATUS_RETRY:
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ANY SYSTEM IS RETRY REQUEST.");
                    setStartupStatus(STATUS_ERROR);
                    break;
                case SYSTEMS_START_STATUS_FATAL:
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ANY SYSTEM IS FATAL ERROR.");
                    setStartupStatus(STATUS_ERROR);
                    break;
                }
                // Reached after ALLGREEN, RETRY, FATAL or any other value, ending the attempt.
                break;
            }
            if (STATUS_ALLGREEN == getStartupStatus()) {
                outTrReady();
                break;
            }
            counter++;
            // With startRetryCountMax 3: after the first failed attempt counter is 2 and the
            // agents restart, after the second it is 3 and they restart again, after the third it
            // is 4 and the loop gives up. A value of 0 or less never gives up.
            if ((startRetryCountMax > 0) && (counter > startRetryCountMax)) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Loop retry count over.");
                break;
            }
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RESTART ALL SYSTEMS!");
            abortStartSystems();
            // If a stop was requested during this attempt, the aborted agents are detached and no
            // new start is made; cleanUpSystemsAndSetStartupStatus then finds essential items
            // without agents and sets STATUS_ERROR if there are any.
            if (stopWatchStartThreadFlag) {
                setAgentNull();
                break;
            }
            outTrWarning();
            // startSystems replaces each item's aborted agent with a new one, and the outer loop
            // begins a new timed attempt.
            startSystems();
        }
        if (STATUS_ALLGREEN != getStartupStatus()) {
            cleanUpSystemsAndSetStartupStatus();
        }

        // Startup is over whatever the outcome, so initialize is no longer skipped on progress
        // grounds; whether it skips now depends on startupStatus.
        setProgressStatus(PROGRESS_STATUS_NO);
        watchStartThread = null;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * デーモン群のエラー状態監視を行う。
     * システムクラス群のいずれかのエラーを検知した場合は
     * 全SystemAgentの終了と再起動を行う。
     */
    private void watchErrorPolling() throws InterruptedException {
        // Polls once per interval until stopped or until a finish is seen. A problem found by
        // isSystemsNoFatalError triggers a full restart: every agent is finished, new agents are
        // started and fresh start and error watchers take over, after which this thread ends. The
        // restart runs on this watcher thread while holding lockObjRestart, so a concurrent finish
        // waits for it.
        final String LOG_SUBTITLE = "watchErrorPolling";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        while((stopWatchErrorThreadFlag == false) && (null != watchErrorThread)) {
            synchronized(watchErrorThread) {
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Wait start. - interval:" + intervalWatchErrorInMillis);
                watchErrorThread.wait(intervalWatchErrorInMillis);
                stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Wait End.");
            }
            if (PROGRESS_STATUS_FINISH == getProgressStatus()) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Finish received. Watch error stop.");
                break;
            }
            if (isSystemsNoFatalError()) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ALL SYSTEMS ARE NORMAL.");
                continue;
            }
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RESTART ALL SYSTEMS!");
            synchronized(lockObjRestart) {
                // A finish that has already begun takes precedence over the restart.
                if (PROGRESS_STATUS_FINISH == getProgressStatus()) {
                    stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Finish received. Watch error stop.");
                    break;
                }
                // Cleared before finishSystems so the stopWatchErrorThread call inside it returns
                // at once; otherwise this thread would join itself and never return.
                watchErrorThread = null;
                // finishSystems blocks until the stop watcher ends and has detached the old
                // agents, so startSystems below builds new agents on the cleared items.
                finishSystems();
                startSystems();
                // The new start watcher resets startupStatus to PRESTART and the new error watcher
                // waits for it, so error polling resumes after the new start watch ends, and not
                // at all if that ends in STATUS_ERROR.
                startWatchStartThread();
                startWatchErrorThread();
            }
            // A restart hands over to the new watchers, so this thread ends after at most one
            // restart.
            break;
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * デーモン群の全プロセス終了状態や終了監視時間の判定を行う。
     */
    private void watchStopPolling() throws InterruptedException {
        // The start time is taken first so the finish limit covers the whole watch. Each pass
        // checks the limit, waits one interval, then asks isSystemsStopped, and polling stops once
        // that reports true or the limit has passed. Example: with a 10000 ms limit and 1000 ms
        // interval, an agent that never reaches phase 4 gets about ten polls before cleanup.
        long currentTime;
        long watchStartedTime = getSystemTime();
        final String LOG_SUBTITLE = "watchStopPolling";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. at " + watchStartedTime);

        while((stopWatchStopThreadFlag == false) && (null != watchStopThread)) {
            currentTime = getSystemTime();
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Loop starting at " + currentTime);
            if (stopLimitInMillis < 0) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Ignore stop limit time.");
            } else {
                if ((watchStartedTime+stopLimitInMillis) < currentTime) {
                    stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Loop time limit over.");
                    break;
                }
            }

            synchronized(watchStopThread){
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Wait start. - interval:" + intervalWatchErrorInMillis);
                watchStopThread.wait(intervalWatchErrorInMillis);
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Wait End.");
            }
            if (isSystemsStopped()) {
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ALL SYSTEMS ARE STOPPED.");
                break;
            }
        }
        // Runs after either exit of the loop; when all agents stopped in time, it only detaches
        // them.
        cleanUpUnFinishedSystems();
        // Every agent has stopped, or on timeout was force-finished and released above, so the
        // progress status returns to NO either way and a later initialize or finish is not skipped.
        setProgressStatus(PROGRESS_STATUS_NO);
        watchStopThread = null;

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 時間計測補助のためのシステム時刻取得。
     *
     * @return システム時刻 ミリ秒
     */
    private long getSystemTime() {
        // Derived from System.nanoTime, which measures elapsed time and does not follow wall-clock
        // changes, so the limits are not thrown off by a clock adjustment; the value is only
        // meaningful as a difference. Example: 2500000000 ns gives 2500 ms.
        return System.nanoTime()/1000000;
    }

    /**
     * 保持するSJbaseSystemItemアイテムのAgentにnullを設定する。
     * 本メソッドは起動完了未達状態で再起動する前にエージェントの状態をクリアさせるためのものである。
     */
    private void setAgentNull() {
        // Detaches every agent without calling finish or abort on it; watchStartPolling calls it
        // right after abortStartSystems when a stop was requested, so the abort has already been
        // sent.
        final String LOG_SUBTITLE = "setAgentNull";
        ListIterator<SJcPluginItem> iterator = systemList.getPluginList().listIterator();
        while (iterator.hasNext()) {
            SJbaseSystemItem item = null;
            try {
                item = (SJbaseSystemItem)iterator.next();
            } catch (ClassCastException cce) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }
            item.setAgent(null);
        }
    }


    /**
     * Trace entries use fixed message IDs and texts; this one is written on every non-skipped
     * initialize, before startSystems and even when the list failed to load.
     */
    private void outTrInitializing() {
        SJcTRLogUty.info("Storage Navigator", "TRSTNA001001", 
                "Initializing",
                "sn2");
    }

    /**
     * Written only when a start watch reaches ALLGREEN; a RESTRICTED or ERROR end writes no ready
     * entry.
     */
    private void outTrReady() {
        SJcTRLogUty.info("Storage Navigator", "TRSTNA001002",
                "Ready",
                "sn2");
    }

    /**
     * Written before each automatic retry in watchStartPolling; the restart in watchErrorPolling
     * does not write it.
     */
    private void outTrWarning() {
        SJcTRLogUty.warn("Storage Navigator", "TRSTNA001003",
                "Warning : A Storage Navigator service has restarted.",
                "sn2");
    }

    /**
     * Written by finish after progressStatus is set to FINISH and before the agents are told to
     * finish.
     */
    private void outTrStopping() {
        SJcTRLogUty.info("Storage Navigator", "TRSTNA001004",
                "Stopping",
                "sn2");
    }

    /**
     * Warn-level entry written by finish when isSystemsStopped reports false after finishSystems
     * has returned.
     */
    private void outTrStoppedTimeout() {
        SJcTRLogUty.warn("Storage Navigator", "TRSTNA001006",
                "Stopping : Timeout has occurred in the stop processing of a Storage Navigator.",
                "sn2");
    }
}
