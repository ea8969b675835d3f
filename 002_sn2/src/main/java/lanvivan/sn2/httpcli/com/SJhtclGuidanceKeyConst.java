package lanvivan.sn2.httpcli.com;

/**
 * ガイダンスキー定数定義
 * ガイダンスキーはリソース参照するのに利用
 *
 */
public interface SJhtclGuidanceKeyConst
{
  /**
   * ログアウト時に出力する文言のキー
   */
  public static final String GUID_KEY_LOGOUT_RESULT = "XPDT_CLI_LOGOUT_RESULT";

  /**
   * 帳票情報の帳票名のキー
   */
  public static final String GUID_KEY_REPORT_NAME = "XPDT_CLI_REPORT_NAME";

  /**
   * 帳票情報のユーザ名のキー
   */
  public static final String GUID_KEY_USER_NAME = "XPDT_CLI_USER_NAME";

  /**
   * 帳票情報の作成時刻のキー
   */
  public static final String GUID_KEY_CREATE_TIME = "XPDT_CLI_CREATE_TIME";

  /**
   * 帳票IDのキー
   */
  public static final String GUID_KEY_REPORT_ID= "XPDT_CLI_REPORT_ID";

  /**
   * 計測拡張のキー
   */
  public static final String GUID_KEY_MEASURE_EXTENDS = "XPDT_CLI_MEASURE_EXTENDS";

  /**
   * ログ転送のログ名のキー
   */
  public static final String GUID_KEY_RELOCATION_LOG_NAME = "HDT_CLI_RELOCATION_LOG_NAME";

}
