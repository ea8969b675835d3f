package lanvivan.sn2.httpcli.com;

/**
 * コマンドプラグインのエラーコードの定義を行う。
 */
public interface SJhtclCommandMessageConst
{
  /**
   * エラーコード
   */
  public static final String ERR_FUNC = "205";

  /**
   * エラーコード
   */
  public static final String ERR_MODULE = "25";
  
  /**
   * 2-0107001 HWCは該当帳票を見つけられません。 
   */
  public  static final String		EC_NOT_FOUND_REPORT			= "107001";
  
/**
 * 2-0107002 HWCにアクセス権がありません。 
 */
  public static final String		EC_NOT_AVAILABLE_ROLE		= "107002";
  
/**
 * 2-0107003 処理に必要なパラメータが不足しています。 
 */
  public static final String		EC_NOT_REQUEST_PARAMETER	= "107003";
  
/**
 * 2-0107004 HWCが処理を実行できません。 
 */
  public static final String		EC_DO_FAILED				= "107004";
  
  /**
   * 2-0107005 レポートの最大作成数を超えているため、HWCは処理を実行できません。 
   */
  public static final String		EC_MAX_COUNT				= "107005";
  
  /**
   * 2-0107006 対象の帳票識別子がNullです。 
   */
  public static final String		EC_REPORTLIST_IS_NULL		= "107006";
  
/**
 * 2-0107007 送信したデータのバージョンは未対応バージョンです。 
 */
  public static final String		EC_VERSION_ERROR			= "107007";
  
/**
 * 2-0107008 HWCは該当リソースプールを見つけられません。 
 */
  public static final String		EC_NOT_AVAILABLE_PP			= "107008";
  
/**
 * 2-0107009 HWCは該当リソースを見つけられません。 
 */
  public static final String		EC_NOT_AVAILABLE_RESOURCE	= "107009";
  
/**
 * 2-0107010 HWCが予期せぬエラーを発生し処理を実行できません。 
 */
  public static final String		EC_RUNTIME_ERROR			= "107010";
  
/**
 * 2-0107011 レポートの最大作成数を超えているため、HWCは処理を実行できません。 	
 */
  public static final String EC_NOT_MAX_COUNT				= "107011";
/**
 * 2-0107012 対象の帳票が0件です。
 */
  public static final String EC_REPORTLIST_ZERO				= "107012";
/**
 * 2-0107013 指定された帳票名の最大ファイルサイズを超えているため、HWCは処理を実行できません。
 */
  public static final String EC_MAX_SIZE					= "107013";
  
/**
 * 2-0107014 指定された帳票名の使用禁止文字を含んでいるため、HWCは処理を実行できません。	
 */
  public static final String EC_INPUT_CHECK					= "107014";
  
/**
 * 2-0107015 ダウンロード対象のレポートが未定義です。	
 */
  public static final String EC_DL_NO_REPOT					= "107015";
  
/**
 * 2-0107016 指定されたレポートはダウンロードできません。	
 */
  public static final String EC_CANNOT_DOWNLOAD_REPORT		= "107016";
  
/**
 * 2-0107017 削除対象のレポートが未定義です。
 */
  public static final String EC_DEL_NO_REPOT				= "107017";
  
/**
 * 2-0107018 指定されたレポートは削除できません。
 */
  public static final String EC_CANNOT_DELETE_REPORT		= "107018";
  
/**
 * 2-0107019 指定されたログファイルはダウンロードできません。
 */
  public static final String EC_NOT_FOUND_LOG				= "107019";
  
/**
 * 2-0107020 ダウンロード対象のログファイルが未定義です。
 */
  public static final String EC_LOGLIST_ZERO				= "107020";
  
/**
 * 2-0107021 指定されたログファイル名の最大ファイルサイズを超えているため、HWCは処理を実行できません
 */
  public static final String EC_LOGNAME_MAX_SIZE			= "107021";
  
/**
 * 2-0107022 指定されたログファイル名の使用禁止文字を含んでいるため、HWCは処理を実行できません
 */
  public static final String EC_LOGNAME_INPUT_CHECK			= "107022";
  
/**
 * 2-0107023 新規にレポート情報を追加する処理と現在実行している処理間で排他エラーが発生しました。
 */
  public static final String EC_EXCLUSIVE_ERROR_ADD			= "107023";
  
/**
 * 2-0107024 ダウンロード処理とログ転送定期処理間で排他エラーが発生しました。
 */
  public static final String EC_EXCLUSIVE_ERROR_DOWNLOAD	= "107024";

/**
 * 2-0107025 ログ削除処理とログ転送定期処理間で排他エラーが発生しました。
 */
  public static final String EC_EXCLUSIVE_ERROR_DELETE		= "107025";

  /**
   * 2-0107026 ログ転送先でログファイルが重複して作成されました。
   */
  public static final String EC_RELOCATIONLOG_FILE_EXISTS_ERROR		= "107026";
  
  /**
   * 2-0107027 ダウンロード対象のログファイルが未定義です。
   */
  public static final String EC_LOGLIST_ZERO_FOR_DOWNLOAD		= "107027";

}
