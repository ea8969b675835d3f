/*
 * Launches an external application whose path, arguments and shutdown policy come from properties
 * read through SJappLiveNotifier, then waits for it to end. main creates one instance and calls
 * init, then exec. init builds the command line into execCmd and stores syncEnd. exec hands this
 * instance to a notifier, starts the process into the shared process field, and blocks until it
 * exits; forceAppFinish and isAlive read that same state.
 */
package lanvivan.sn2.sn2com.execapp;

import java.lang.reflect.Array;

/* SVPから起動させる外部アプリの起動を制御するアプリケーション。
 * SVPから起動されるアプリは、JNLPに当アプリのクラス名を記述する必要がある。
 * 
 */
public class SJappStartApp_SVP implements SJappStartApp_Interface {
    
    /** ログ出力メソッド名 */
    private static final String LOG_FUNCTION = "SJappStartApp_SVP";
    
    /** ログ出力タイトル */
    private static final String LOG_TITLE = "SJappStartApp_SVP";    
    
    /** アプリ同時終了フラグ */
    private String syncEnd = null;
    
    /** 起動コマンド情報 */
    private String[] execCmd = SJappDefConst.execinitCmd;
    
    /** 起動プロセス情報 */
    private Process process = null;
    
    /**
     * 他クラスからのインスタンス生成を抑止する
     */
    private SJappStartApp_SVP() {
        super();
    }
    
    /**
     * メインメソッド
     * 
     * JNLPから呼び出されるエントリポイント
     */
    public static void main(String [] argv) {

        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "main";
        
        //クラスのインスタンスを生成する
        SJappStartApp_SVP app = new SJappStartApp_SVP();
        
        try{
            SJappWriteLog.info(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "Start.");

            //アプリ起動前初期化処理
            app.init();
            
            //アプリ実行処理
            app.exec();
            
        }catch(Throwable ex){
            // Throwable is caught so that the end log and exit in finally are reached even after
            // errors.
            ex.printStackTrace();
        }finally{
            SJappWriteLog.info(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "End.");
            // The JVM ends with status 0 whether or not init or exec failed, which also stops any
            // threads still running.
            System.exit(0);
        }
    }
    
    /**
     * 外部アプリ起動前初期化処理
     * 
     * JNLPのパラメータより起動パスを取得する。
     * 
     * @throws Exception 例外
     */
    private void init() throws Exception {      
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "init";
        
        try{ 
            //外部アプリ起動パラメータ取得
            String appPath = SJappLiveNotifier.getProperty(SJappDefConst.SVP_APP_PATH);
            // appArgs is optional, unlike appPath and the sync-end flag checked below.
            String appArgs = SJappLiveNotifier.getProperty(SJappDefConst.SVP_APP_ARG, "");
            
            //外部アプリ同時終了可否情報取得
            syncEnd
            = SJappLiveNotifier.getProperty(SJappDefConst.SVP_APP_SYNCEND);
            
            // A missing path or sync-end flag raises a message-less Exception, which the catch
            // below rethrows to main.
            if (appPath == null || syncEnd == null) {
                SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                        LOG_SUBTITLE,
                        "Start.");
                throw new Exception();
            }
            
            if (appArgs == null) {
                appArgs = "";
            }
            
            // The arguments are split on single spaces: path "a.exe" with args "-x 1" gives
            // {"a.exe","-x","1"}, while empty args give {"a.exe",""} because "".split(" ") returns
            // one empty string.
            String[] arg
            = (String[]) concat(String.class,new String[]{appPath},appArgs.split(" "));
            
            // The fixed prefix execinitCmd comes first, so the final command is prefix, then path,
            // then arguments.
            execCmd = (String[]) concat(String.class,SJappDefConst.execinitCmd, arg);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
   }
    
    /**
     * 外部アプリ実行処理
     * @exception Exception 例外
     */
    public void exec() throws Exception {       
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "exec";

        //Notifierクラスの生成
        SJappLiveNotifier notify = new SJappLiveNotifier();
        
        // The notifier is started before the process, and finish runs in finally even when start
        // or waitFor throws.
        try {
            //ノーティファイの実行
            notify.init(this);
            
            //パラメータより外部アプリの起動(出力は読まないため捨て、パイプが満ちて止まらないようにする)
            process = new ProcessBuilder(execCmd).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            
            if (process == null) {
                
                String szMsg = "exec error. cmd=" + execCmd;
                
                SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                        LOG_SUBTITLE, szMsg);
                
                return;
            }
            
            //外部アプリの起動が停止するまで待機する
            process.waitFor();
            
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            //ノーティファイの終了
            notify.finish();
        }
    }

    /**
     * 外部アプリ強制終了処理
     *  同時終了可否フラグが同時終了可としている場合のみ。
     */
    public void forceAppFinish(){
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "forceAppFinish";
        
        //アプリケーションの同時終了可否を判断
        if(!syncEnd.equals(SJappDefConst.SVP_SYNCEND_END)){
            // Relies on init having set syncEnd; the process is killed only when the flag equals
            // SVP_SYNCEND_END.
            SJappWriteLog.warn(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "Dont Force Finish.");  
            return;
        } 
        
        //アプリが起動していればアプリを強制的に停止する
        if (process != null) {
            String szMsg = "force finish. cmd=" + execCmd;
            SJappWriteLog.warn(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE, szMsg);            
            // Ending the process lets the waitFor call in exec return.
            process.destroy();
        }
        
    }
    
    /**
     * 外部アプリ起動中判定
     * @return 外部アプリの起動状態 true:起動、false:停止
     */
    public boolean isAlive(){
        // This reports whether exec has assigned a process; the field is not cleared when the
        // process ends.
        return (process != null);
    }
    
    
    /**
     * 配列のマージを行うI/F
     * @param elementType 配列の要素型
     * @param first 第１引数
     * @param second 第２引数
     * @return マージ後配列
     */
    private Object[] concat(Class elementType, Object[] first, Object[] second) {
        // The array is created with the runtime element type, so the caller's cast to String[]
        // succeeds; lengths 2 and 3 give a 5-element array.
        Object[] dst
        = (Object[]) Array.newInstance(elementType, first.length + second.length);

        System.arraycopy(first, 0, dst, 0, first.length);

        System.arraycopy(second, 0, dst, first.length, second.length);

        return dst;
    }
}
