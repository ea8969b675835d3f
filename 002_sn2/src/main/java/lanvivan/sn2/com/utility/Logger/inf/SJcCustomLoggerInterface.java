package lanvivan.sn2.com.utility.Logger.inf;

/**
 * 出力先ファイルを指定したロガー（ユーザセッション毎のロガー等）のインタフェース。<br>
 * 全てのログに付加するユーザ情報を設定できる。
 */
public interface SJcCustomLoggerInterface extends SJcLoggerInterface {

    /**
     * ログ出力時に付加するユーザ情報を設定する。<br>
     * 両方 null の場合は初期値に戻す。
     * @param userName ユーザ名
     * @param sessionId セッションID
     */
    public void setUserInfo(String userName, String sessionId);
}
