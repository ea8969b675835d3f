package lanvivan.sn2.sn2com.execapp;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * All levels, including ERROR, go to System.out. A new SimpleDateFormat is built on every call
 * because SimpleDateFormat is not thread-safe, and both the main and timer threads log.
 */
public class SJappWriteLog {

    /**
     * INFOログのSystem.outコンソールへの出力を行う
     * 
     * @param title SVP外部アプリケーションログ用プレフィックス
     * @param func ログ出力クラス名
     * @param method ログ出力メソッド名
     * @param msg ログ出力メッセージ
     */
    public static void info(String title,String func,String method,String msg){
        
        //ログ出力時の日付を取得する
        SimpleDateFormat sdf1 
        = new SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS");
        String szTime = sdf1.format(new Date());
        
        //コンソールへのINFOログを出力
        String log = "[" + szTime + "]" + "[INFO ]" + "[" + title + "]"
                + "[" + func + "]" + "[" + method + "]" + "[" + msg + "]";
        System.out.println(log);
        
    }
    
    /**
     * WARNログのSystem.outコンソールへの出力を行う
     * 
     * @param title SVP外部アプリケーションログ用プレフィックス
     * @param func ログ出力クラス名
     * @param method ログ出力メソッド名
     * @param msg ログ出力メッセージ
     */
    public static void warn(String title,String func,String method,String msg){
        
        //ログ出力時の日付を取得する
        SimpleDateFormat sdf1 
        = new SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS");
        String szTime = sdf1.format(new Date());
        
        //コンソールへのWARNログを出力
        String log = "[" + szTime + "]" + "[WARN ]" + "[" + title + "]"
                + "[" + func + "]" + "[" + method + "]" + "[" + msg + "]";
        System.out.println(log);
        
    }
    
    /**
     * ERRORログのSystem.outコンソールへの出力を行う
     * 
     * @param title SVP外部アプリケーションログ用プレフィックス
     * @param func ログ出力クラス名
     * @param method ログ出力メソッド名
     * @param msg ログ出力メッセージ
     */
    public static void error(String title,String func,String method,String msg){
        
        //ログ出力時の日付を取得する
        SimpleDateFormat sdf1 
        = new SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS");
        String szTime = sdf1.format(new Date());
        
        //コンソールへのERRORログを出力
        String log = "[" + szTime + "]" + "[ERROR]" + "[" 
                + title + "]" + "[" + func + "]"
                + "[" + method + "]" + "[" + msg + "]";        
        System.out.println(log);
        
    }
}
