/*
 * Loads a comma- or line-separated text file of environment values into an array and serves each
 * value by the position given in the Param enum. The constructor stores the logger and loads the
 * default file right away, and update can reload it from any folder and file. When the file cannot
 * be read, the error is logged and the list becomes empty, so every getParam returns NA.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.StringTokenizer;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;

public class SJctrEnvParamUtility {
    public static final String DEFAULT_ENV_DIRECTORY = "base\\init";
    public static final String DEFAULT_ENV_FILENAME = "ENV.CSV";
    /**
     * StringTokenizer treats each character here as a separate delimiter, and runs of delimiters
     * count as one, so "a,,b" yields only "a" and "b" and later values move up a position.
     */
    private static String DELIMITER = ",\r\n";
    public static final String NA = "";
    
    /**
     * Static, so each new instance replaces the logger that all instances use.
     */
    static SJctrLogUty mLogger;
    public SJctrEnvParamUtility(SJctrLogUty logger) {
        mLogger = logger;
        update();
    }
    
    /**
     * ENV情報を更新<br>
     * base\init\ENV.CSV を対象とする。
     */
    public void update() {
        update(DEFAULT_ENV_DIRECTORY, DEFAULT_ENV_FILENAME);
    }
    
    /**
     * ENV情報を更新<br>
     * 
     * @param directory ファイル配置フォルダ
     * @param filename  ファイル名
     */
    public void update(String directory, String filename) {
        String   record = "";
        try {
            // On failure, record keeps its initial value, which yields no tokens, so the parameter
            // list ends up empty.
            record = SJcFileUty.loadText(directory, filename);
        } catch (SJcException e) {
            mLogger.putlog("update", "File accece error occurred. FileName:" + directory + "\\" + filename); 
            String idFunction = e.getMsg().getFunctionID();
            String idModule   = e.getMsg().getModuleID();
            String idMsg      = e.getMsg().getMsgID();
            mLogger.putlog("update", "An error occurred(" + idFunction + "-" + idModule + "-" + idMsg + ")");
        }
        StringTokenizer tokenizer = new StringTokenizer(record,DELIMITER);
        final int paramSize = tokenizer.countTokens();
        final ArrayList<String> paramList = new ArrayList<>(paramSize);
        while (tokenizer.hasMoreElements()) {
            String token = tokenizer.nextToken();
            paramList.add(token);
        }
        // The whole array is replaced, so values from an earlier load do not survive a reload.
        mParamList = paramList.toArray(new String[0]);
    }
    
    /**
     * Each constant's ordinal is the token position it reads. For example, HIDE_ST_WINDOW has
     * ordinal 11 and reads the twelfth token.
     */
    public static enum Param {
        RESERVE1,
        RESERVE2,
        RMI_TIMEOUT,
        POLLING_CHK_LOCK,
        POLLING_CHK_OBSTACLES,
        RESERVE3,
        RESERVE4,
        RESERVE5,
        RESERVE6,
        RMI_TIMEOUT_MODIFY,
        JRE_VERSION,
        HIDE_ST_WINDOW,
        PASSWD_LENGTH,
        LOGIN_ENTRY_COUNT,
        LOGIN_ENTRY_WAIT,
    }
    
    /** 各種パラメータの格納リスト */
    private String[] mParamList = new String[0];
    
    /**
     * パラメータを取得する。<br>
     * 設定パラメータが見つからない場合はデフォルト値として空文字を返す。
     * 
     * @param param 取得するパラメータ情報({@link SJctrEnvParamUtility.Param})
     * @return 対象パラメータ(未設定の場合は空文字)
     */
    public String getParam(Param param) {
        final int ordinal = param.ordinal();
        // For example, a file with 5 tokens answers RMI_TIMEOUT_MODIFY (ordinal 9) with NA.
        if (mParamList.length <= ordinal) {
            return NA;
        }
        return mParamList[ordinal];
    }
    
    /** ステータスウィンドウ非表示設定値(有効) */
    private static String HIDE_STATUS_WINDOW_ENABLE = "1";
    /**
     * ステータスウィンドウ情報(SJctrStatusWindow)を<br>
     * ユーザの操作で開閉可能にするかどうかの設定
     * 
     * @return ユーザ操作で開閉しないようにするかどうか
     */
    public boolean isHideStatusWindow() {
        boolean ret = false;
        final String param = getParam(Param.HIDE_ST_WINDOW);
        // Only an exact "1" enables hiding; since spaces are not delimiters, a token such as " 1"
        // gives false.
        ret = param.equals(HIDE_STATUS_WINDOW_ENABLE);
        return ret;
    }
}
