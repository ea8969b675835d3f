package lanvivan.sn2.com.utility.Logger.inf;

/**
 * ログ出力機能のインタフェース。<br>
 * ログは [機能名][第1要素][第2要素][第3要素] の形式で出力する。<br>
 * ログレベルは {@link lanvivan.sn2.com.utility.SJcLogUty} の定数（TRACE=5000, DEBUG=10000,
 * INFO=20000, WARN=30000, ERROR=40000）。
 */
public interface SJcLoggerInterface {

    public void trace(String function, String item1, String item2, String item3);

    public void trace(String function, String item1, String item2, String item3, Throwable ex);

    public void debug(String function, String item1, String item2, String item3);

    public void debug(String function, String item1, String item2, String item3, Throwable ex);

    public void info(String function, String item1, String item2, String item3);

    public void info(String function, String item1, String item2, String item3, Throwable ex);

    public void warn(String function, String item1, String item2, String item3);

    public void warn(String function, String item1, String item2, String item3, Throwable ex);

    public void error(String function, String item1, String item2, String item3);

    public void error(String function, String item1, String item2, String item3, Throwable ex);

    public void trace(String msg);

    public void debug(String msg);

    public void info(String msg);

    public void warn(String msg);

    public void error(String msg);

    /**
     * 各要素を括弧で囲んで連結し、指定レベルで出力する。
     */
    public void putLog(String function, String item1, String item2, String item3, int level);

    /**
     * 第3要素に例外のスタックトレースを付加して、指定レベルで出力する。
     */
    public void putLog(String function, String item1, String item2, String item3, Throwable ex, int level);

    /**
     * メッセージを指定レベルで出力する。
     */
    public void putLog(String msg, int level);

    public void putLog(String msg, String level);

    public void putlog(String msg, String level);

    public void putlog(String function, String item1, String item2, String item3, int level);

    public void putlog(String function, String item1, String item2, String item3, Throwable ex, int level);

    /**
     * ログ出力時に付加するユーザ情報を設定する。<br>
     * 両方 null の場合は初期値に戻す。
     * @param userName ユーザ名
     * @param sessionId セッションID
     */
    public void setUserInfo(String userName, String sessionId);
}
