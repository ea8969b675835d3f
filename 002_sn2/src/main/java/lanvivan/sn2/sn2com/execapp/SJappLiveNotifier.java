/*
 * Runs a keep-alive protocol between an external application and a server. init first reads the
 * ticket ID, global session ID and live URL from system properties, then posts START. If the
 * server accepts START, init starts a daemon timer that posts LIVE every Live_Period milliseconds;
 * finish cancels the timer and posts END. Each post is a form body sent by HTTP POST. A reply of
 * "LIVE" or "END" lets the notifier carry on; any other reply, or none, force-finishes the watched
 * application and stops the timer. The IDs, the URL and watchApp are set by init and then read on
 * the timer thread, so init must run before finish.
 */
package lanvivan.sn2.sn2com.execapp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SJappLiveNotifier {

    /** ログ出力定数 メソッド名 */
    private static final String LOG_FUNCTION = "SJappLiveNotifier";
    
    /** ログ出力定数 タイトル */
    private static final String LOG_TITLE = "SJappLiveNotifier";    
    
    /** アプリチケットID */
    private String ticketID = null;

    /** グローバルセッションID */
    private String globalSessionID = null;
    
    /** ノーティファイ先URL情報 */
    private String notifyLiveURL = null;
    
    /** Timer情報 */
    private Timer timer = null;
    
    /** 制御アプリ */
    private SJappStartApp_Interface watchApp = null;
    
    /**
     * Holds the last logged server reply. Both the caller's thread and the timer thread write it.
     */
    private String szMsg;

    /**
     * ノーティファイ起動前初期化処理
     * 
     * @throws Exception
     */
    public void init(SJappStartApp_Interface watchApp) throws Exception{

        // watchApp is set before any notification, since a failed START reply calls forceAppFinish
        // on it.
        this.watchApp = watchApp;
        
        //環境情報の初期化
        initEnv();
        
        //ノーティファイ処理の実行
        execNotity();

    }
    
    /**
     * ノーティファイ終了時処理
     */
    public void finish() {
        //タイマー処理停止
        stopTimer();
        
        //ノーティファイ終了処理
        notifyEnd();
    }
    
    /**
     * ノーティファイ開始前環境初期化処理
     * 
     * @throws Exception
     */
    private void initEnv() throws Exception {
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "initEnv";
        
        //アプリチケットID取得
        ticketID = getProperty(SJappDefConst.SVP_APP_TICKETID);
        
        //グローバルセッションID取得
        globalSessionID = getProperty(SJappDefConst.SVP_APP_GLOBALID);
        
        //ノーティファイ先URL取得
        notifyLiveURL = getProperty(SJappDefConst.SVP_APP_LIVE_URL);
        
        // If any of the three values is missing or empty, init stops here, before any request is
        // made and before a timer exists.
        if(isEmpty(ticketID) || isEmpty(globalSessionID) || isEmpty(notifyLiveURL)) {
            SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "param error.");
            // The Exception carries no message. The detail is only in the log line above.
            throw new Exception();
        }
    }
    

    /**
     * def is used only when both the plain key and the "jnlp."-prefixed key are absent. An empty
     * value is returned as is.
     */
    public static String getProperty(String key, String def) {
        
        String returnValue = getProperty(key);
        if(returnValue == null){
            returnValue = def;
        }
        return returnValue;
    }

    public static String getProperty(String key) {
        
        // The plain key wins. SVP_APP_TICKETID is looked up first, then jnlp.SVP_APP_TICKETID.
        String returnValue = System.getProperty(key);
        if(returnValue == null){
            returnValue = System.getProperty("jnlp." + key);
        }
        
        return returnValue;
    }


    /**
     * 引数の文字列がnull または "" ブランクかチェック<br>
     * null または "" ブランクの場合 true を返す
     * 
     * @param str チェックする文字列
     * @return nullまたは""ブランクの場合true / 上記以外false
     */
    private boolean isEmpty(String str){
        boolean ret=false;
        if(str==null||str.equals("")){
            ret=true;
        }
        return ret;
    }
    

    
    /**
     * ノーティファイ実行
     * 
     * @throws Exception
     */
    private void execNotity() throws Exception{
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "execNotity";

        //開始ノーティファイ⇒自動継続ノーティファイの流れ
        if(notifyStart()){
            //タイマーを起動する
            startTimer();
        }else{
            // By this point notifySystem has already force-finished the application. The exception
            // propagates out of init, and no timer is started.
            SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "notify start error.");
            throw new Exception();
        }
    }
    
    /**
     * 開始ノーティファイ実行
     * 
     * @return false:通信エラー、true:正常終了
     */
    private boolean notifyStart(){
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "notifyStart";
        
        SJappWriteLog.info(LOG_TITLE, LOG_FUNCTION,
                LOG_SUBTITLE,
                "Notify Start.");
        
        //開始ノーティファイ実行
        return notifySystem(SJappDefConst.SVP_STS_START);
    }
    
    /**
     * ノーティファイ稼働通知実行
     * 
     * @return false:通信エラー、true:正常終了
     */
    private boolean notifyLife(){
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "notifyLife";
        
        SJappWriteLog.info(LOG_TITLE, LOG_FUNCTION,
                LOG_SUBTITLE,
                "Notify Life.");
        
        //継続ノーティファイ実行
        return notifySystem(SJappDefConst.SVP_STS_LIVE);
    }

    
    /**
     * ノーティファイ終了実行
     */
    private void notifyEnd(){
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "notifyEnd";
        
        SJappWriteLog.info(LOG_TITLE, LOG_FUNCTION,
                LOG_SUBTITLE,
                "Notify End.");
        
        //終了ノーティファイ実行
        notifySystem(SJappDefConst.SVP_STS_END);
        
    }
    
    /**
     * HTTPコネクションを介した通知処理
     * 
     * @param sts アプリステータス
     */
    private boolean notifySystem(String sts){
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "notifySystem";
        
        boolean result = true;
        
        //リクエストマップ生成
        HashMap map = new HashMap();
        
        //マップにパラメータを格納する
        //アプリチケットID
        map.put(SJappDefConst.SVP_APP_TICKETID, ticketID);
        //セッションID
        map.put(SJappDefConst.SVP_APP_GLOBALID, globalSessionID);
        //ステータス
        map.put(SJappDefConst.SVP_APP_STS, sts);
        
        //聴通問い合わせ
        String message = connectHttpServer(notifyLiveURL, map);
        
        //問い合わせ情報による通知実行
        if(message == null || message.equals("")) {
            // A null reply means the request or the read failed, since connectHttpServer returns
            // null on any exception. An empty reply means the server sent no text.
            SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "Not Connection.");       
            // Forces the app to finish before stopping the timer. When this runs on the timer
            // thread, Timer.cancel still lets the current task complete, and no further runs
            // follow.
            watchApp.forceAppFinish();
            stopTimer();
            result = false;
        }else if(SJappDefConst.SVP_STS_LIVE.equals(message)){
            //継続ノーティファイ処理の継続
            result = true;
        }else if(SJappDefConst.SVP_STS_END.equals(message)){
            //アプリ終了ステータスの引継ぎ
            result = true;
        }else if(SJappDefConst.SVP_STS_LOGOUT.equals(message)){
            // A LOGOUT reply is logged only as a warning, yet it is handled like the error replies
            // below.
            SJappWriteLog.warn(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "SN2 Logout.");                 
            watchApp.forceAppFinish();
            stopTimer();
            result = false;
        }else if(SJappDefConst.SVP_STS_EXCEPTION.equals(message)) {
            SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "Servlet Error.");
            watchApp.forceAppFinish();
            stopTimer();
            result = false;
        }else{
            // Any reply other than LIVE, END, LOGOUT or EXCEPTION ends the app, including text
            // such as "START".
            SJappWriteLog.error(LOG_TITLE, LOG_FUNCTION,
                    LOG_SUBTITLE,
                    "Unknown Status.");   
            watchApp.forceAppFinish();
            stopTimer();
            result = false;
        }
        
        // The START case relies on this value: init starts the timer only if it is true.
        return result;
    }
    
    
    /**
     * 指定されたURLに、POST方式でサーブレット通信Stringで行う
     * 
     * @param url 　サーブレットURL
     * @param requestMap リクエストに渡すデータ
     * @return　サーブレット戻り値String型
     */
    private String connectHttpServer(String url, HashMap requestMap) {
        //ログ出力パラメータ
        final String LOG_SUBTITLE  = "connectHttpServer";
        
        //リクエストデータ生成
        String postStr = null;
        
        //キーNEXTループでのリクエストデータ設定
        Set set = requestMap.keySet();
        // HashMap order is unspecified, so the pair order varies, as in
        // "SVP_APP_STS=LIVE&SVP_APP_TICKETID=...". Values are concatenated as they are, so a null
        // value becomes the text "null".
        Iterator iterator = set.iterator();
        
        while( iterator.hasNext() ){
            // Puts "&" before every pair except the first. An empty map leaves postStr null.
            if(postStr==null){	//最初に繋げる場合
                postStr="";
            }else{
                postStr = postStr + "&";
            }
            String key = (String)iterator.next();
            postStr = postStr + key + "=" + requestMap.get(key);
        }
        
        URLConnection urlCon = null;
        StringBuffer result = null;
        try {
            //URLを生成
            URI uriObj = new URI(url);
            
            //URLコネクション取得
            urlCon = uriObj.toURL().openConnection();
            
            //POSTを行う
            urlCon.setDoOutput( true );

            //出力ストリーム取得
            OutputStream os = urlCon.getOutputStream();
            
            //OutputStream→PrintStream
            PrintStream ps = new PrintStream(os);
            
            //PrintStreamに設定
            ps.print( postStr );
            
            //ストリームを閉じる
            ps.close();
            
            //結果文字列
            BufferedReader urlIn = null;
            
            // The inner finally closes the reader. If that close throws, the outer catch also
            // turns the result into null.
            try{
                //URLからの入力
                urlIn = new BufferedReader(new InputStreamReader(urlCon
                        .getInputStream()));                
                
                //結果1行文字列
                String str = null;
                
                //結果文字列
                result = new StringBuffer();
                
                // readLine strips line terminators, so the lines are joined with no separator. The
                // reply "LIVE\n" becomes "LIVE", which matches SVP_STS_LIVE.
                while ((str = urlIn.readLine()) != null) {
                    if(isEmpty(str)){
                        if(str.equals("\n")){   //\nは無視
                            continue;
                        }
                    }
                    
                    //結果を追加
                    result.append( str );
                    
                }
                
                szMsg = "servlet responce=" + result;
                
                SJappWriteLog.info(LOG_TITLE, LOG_FUNCTION,
                        LOG_SUBTITLE,
                        szMsg);
                
            }catch(Exception ex){
                // Any read failure gives null, which notifySystem reports as "Not Connection." and
                // treats as fatal.
                ex.printStackTrace();
                result = null;
            }finally{
                if(urlIn!=null){
                    urlIn.close();
                }
            }
            
        }catch (Exception ex) {
            ex.printStackTrace();
            result = null;
        }
        
        //結果文字
        String result_St = null;
        
        //非nullであれば取得した結果をStringに設定
        if(result!=null){
            // A reply with no lines yields "", not null.
            result_St = result.toString();
        } 
        return result_St;
    }
    
    /**
     * タイマーの起動
     */
    private void startTimer() {
        // The timer is a daemon, so it does not keep the JVM alive. A delay of 0 sends the first
        // LIVE right after START, then every 3000 ms.
        timer = new Timer(true);
        timer.schedule(new NotifyTask(this), 0, SJappDefConst.Live_Period);
    }

    /**
     * タイマー処理を停止する
     */
    private void stopTimer() {
        //タイマーをキャンセルする
        if(timer!=null){
            // A cancelled Timer cannot be scheduled again. finish still posts END after this.
            timer.cancel();
        }
    }
    
    /**
     * ノーティファイ実行タスク
     */
    class NotifyTask extends TimerTask {
        
        SJappLiveNotifier launcher; 

        NotifyTask(SJappLiveNotifier launcher){
            this.launcher=launcher;
        }

        /**
         * アプリの稼働確認ノーティファイ実行
         */
        public void run() {
            // Runs on the timer thread and ignores the result. On a failed reply, notifySystem has
            // already cancelled the timer.
            notifyLife();
        }
    }
}
