/*
 * Schedules a repeating log-cleaning task on a daemon timer when initialize runs, and cancels it
 * in finish. initialize reads the cleaning interval and first-run delay, both in hours, from
 * environment properties, converts them to milliseconds and schedules one SJcLogTask. Progress is
 * recorded in an SJcLogTaskManagerStatus: phase 1 then 2 during initialization, 3 then 4 during
 * shutdown, and fatal is only ever set to false. Both methods catch exceptions and log them
 * instead of passing them on.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.Timer;

import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.utility.LogTask.SJcLogTask;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * ログクリーンタスク管理用クラス<br>
 */
public class SJcLogTaskManager implements SJbasePluginInterface{

    /** 機能名 */
    private final String    LOG_FUNCTION    = "LoggerUtility";
    
    /** ログ用被呼出し関数名 */
    private final String    LOG_TITLE       = getClass().getSimpleName();

    /** ログ用被呼出し関数名(開始用) */
    private final String    LOG_START       = "Start.";

    /** ログ用被呼出し関数名(終了用) */
    private final String    LOG_END         = "End.";
    
    /** デフォルト間隔 */
    private final int       DEFAULT_INTERVAL    = 12;

    /** デフォルト開始時刻 */
    private final int       DEFAULT_START       = 1;
    
    /** 常駐管理用ログ出力用オブジェクト */
    private SJcLoggerInterface logger = SJcLogUty.getLogger("SN_System.log");
    
    /** ログ自動削除用タイマ */
    private Timer       timer   = null;
    
    /** クラスの状態を保持しているオブジェクト */
    private SJcLogTaskManagerStatus status = new SJcLogTaskManagerStatus();
    
    /**
     * コンストラクタ
     */
    public SJcLogTaskManager() {
    }
    
    @Override
    public void finish() {

        final String Log_SubTitle = "finish";
        logger.info(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, LOG_START);
        
        // 終了処理開始
        status.setPhase(3);
        status.setFatal(false);
        
        try {
            // The null check covers a disabled interval, a failed initialize, or initialize never
            // having run; in each case no timer was stored.
            if (timer != null) {
                // Cancelling stops future runs, but a cleaning run already in progress on the
                // timer thread is allowed to finish.
                timer.cancel();
            }
            logger.info(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, "Log task stop. ");
            
            // 終了処理完了
            status.setPhase(4);
            status.setFatal(false);
            
        }
        catch (Exception ex) {
            logger.error(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, "Exception occured.", ex);
            // On failure the phase stays at 3, and the finally block still writes the End line.
            return;
        }
        finally {
            logger.info(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, LOG_END);
        }    
    }

    @Override
    public void initialize(int sta) {
        
        final String Log_SubTitle = "initialize";
        logger.info(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, LOG_START + " - status:" + sta);
        
        // 初期化処理開始
        status.setPhase(1);
        status.setFatal(false);

        try {
            
            // 間隔時間の取得( 0の場合は監視を実行しない、負の場合はデフォルト値を適用）
            int interval = SJcEnvUty.getProperty2int("SN_Log_CleanInterval", DEFAULT_INTERVAL);
            // An interval of 0 turns cleaning off. The phase still reaches 2, but no timer is
            // created, so finish has nothing to cancel.
            if(interval == 0){
                // 初期化処理完了
                status.setPhase(2);
                status.setFatal(false);
                return;
            }
            // A negative interval falls back to 12 hours; with the default start of 1, the first
            // run comes 3,600,000 ms after initialize.
            if(interval < 0){
                interval = DEFAULT_INTERVAL;
            }
            
            // 開始時間の取得( 負の場合はデフォルト値を適用）
            int waitTime = 0;
            
            waitTime = SJcEnvUty.getProperty2int("SN_Log_CleanStartTime", DEFAULT_START);
            
            // A start of 0 is kept, so the first cleaning runs at once on the timer thread.
            if(waitTime < 0){
                waitTime = DEFAULT_START;
            }
            
            // Timerに設定するために、時間からミリ秒に変換します。
            long  intervalMS = toMilliSecond(interval);
            long waitTimeMS = toMilliSecond(waitTime);
            
            // ログクリーナーのインスタンスを生成します。
            SJcLogTask logTask = new SJcLogTask();
            
            // タイマーの登録を行います。デーモンスレッドで。
            Timer timer = new Timer(true);
            // The daemon flag keeps this timer thread from holding the JVM open. A period given to
            // schedule means fixed-delay repetition, measured from the start of each previous run.
            timer.schedule(logTask, waitTimeMS, intervalMS); 
            
            logger.info(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, "Log task start. interval : " + intervalMS + ", waitTime : " + waitTimeMS);

            // The field is assigned only after scheduling succeeds, so if an earlier step throws,
            // it keeps its prior value and the phase stays at 1.
            this.timer = timer;
            
            // 初期化処理完了
            status.setPhase(2);
            status.setFatal(false);
            
            
        } catch (Exception ex) {
            logger.error(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, "Exception occured.", ex);
            return;
        }finally{
            logger.info(LOG_FUNCTION, LOG_TITLE, Log_SubTitle, LOG_END);
        }
    }

    /**
     * 時間をミリ秒に変換するメソッドです。(パラメータファイルのログ削除間隔はH単位を使用しています）
     * @param  time 時間
     * @return long 変換されたミリ秒値
     */
    private long toMilliSecond(long time) {
        // 時間 → ミリ秒
        long result = time * 1000L * 60L * 60L;
        
        // Example: 12 hours gives 12 × 1000 × 60 × 60 = 43,200,000 ms.
        return result;
    }
    
    
    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
