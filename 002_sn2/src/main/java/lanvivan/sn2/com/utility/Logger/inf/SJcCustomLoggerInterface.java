package lanvivan.sn2.com.utility.Logger.inf;

/**
 * 出力先ファイルを指定したロガー（ユーザセッション毎のロガー等）のインタフェース。<br>
 * （ユーザ情報の設定は {@link SJcLoggerInterface#setUserInfo(String, String)}。）
 */
public interface SJcCustomLoggerInterface extends SJcLoggerInterface {
}
