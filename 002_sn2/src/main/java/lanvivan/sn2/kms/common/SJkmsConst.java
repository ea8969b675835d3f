package lanvivan.sn2.kms.common;

/**************************************************************************/
/** KMSに関わる各種規定群
*
* UTF-8で記述
***************************************************************************/
public interface SJkmsConst {
  /** ログファイル名 */
  public final static String LOG_FILE = "KMS.log";

  /** First Server 鍵形式 */
  public final static String KEY_PRIMARY = "PrimaryServer";
  /** Secondary Server 鍵形式 */
  public final static String KEY_SECONDARY = "SecondaryServer";

  /** KMIP */
  public final static String SERVER_TYPE_KMIP = "kmip";
  /** 未設定 */
  public final static String SERVER_TYPE_NOTHING = "Nothing";

  /** ホスト種別 Identifier :URL(例：server.example.jp) */
  public final static String HOST_TYPE_ID = "Identifier";
  /** ホスト種別 IPv4 :IPｖ4(xxx.xxx.xxx.xxx) */
  public final static String HOST_TYPE_IPv4 = "IPv4";
  /** ホスト種別 IPv6 :IPv6(XXXX:XXXX:XXXX:XXXX:XXXX:XXXX:XXXX:XXXX */
  public final static String HOST_TYPE_IPv6 = "IPv6";

  /** KMIPバージョン 1.0 */
  public final static String SERVER_KMIP_V1_0 = "1.0";

  /** 各種機能バージョン管理で用いる機能ID 101 */
  public final static String FUNC_KMS = "101";

  /** モジュールID（共通提供：モジュール制御データ管理で使用） 26 */
  public final static String MODULE_KMS = "26";

  /** 設定ファイル用ディレクトリ ※ユーザディレクトリ起点 kms\\setting\\ */
  public final static String DIR_CONF = "kms\\setting\\";

  /** テンポラリファイル用ディレクトリ ※ユーザディレクトリ起点 kms\\tmp\\ */
  public final static String DIR_TMP = "kms\\tmp\\";

  /** TTLV変換定義用ディレクトリ ※ユーザディレクトリ起点 kms\\define\\ */
  public final static String DIR_TTLV = "kms\\define\\";

  /** KMS設定ファイル 暗号化状態 */
  public final static String FILE_CONF_ENC = "Kms_Config.properties";

  /** KMS設定ファイル 復号化状態 */
  public final static String FILE_CONF_DEC = "Kms_Config_dec.properties";

  /** KMIPタグ値 TTLVファイル */
  public final static String FILE_KMIP_TTLV = "ttlv.properties";

  /** タグ名 キーストアファイル */
  public final static String FILE_KEYSTORE = ".Kms.keystore";

  /** タグ名 トラストストアファイル */
  public final static String FILE_TRUSTSTORE = ".Kms.truststore";


  /********************************************************************************************
   * メッセージID KMS (1ch(1桁目は固定):10"x"(2-3桁目は機能番号"n"):***(4-6桁目はメッセージ番号)
   ********************************************************************************************/
  /** KMS ログ用共通メッセージ */
  public final static String MSG_LOGICAL_ERR = "107001";
  /** KMS KEK削除失敗による論理削除 */
  public final static String MSG_KEK_LOGICAL_ERROR_DEL = "107002";
  /** KMS DEK削除失敗による論理削除 */
  public final static String MSG_DEK_LOGICAL_ERROR_DEL = "107003";
  /** KMS プロパティ読込エラー */
  public final static String MSG_READ_PROPERTY_FILE = "107004";


  /********************************************************************************************
   * メッセージID KMS処理 (1ch(1桁目は固定):10"x"(2-3桁目は機能番号"n"):***(4-6桁目はメッセージ番号)
   ********************************************************************************************/

  /** KMSサーバ側でＤＥＫ最大数エラー */
  public final static String MSG_SERVER_DEK_FULL = "105001";

  /** クライントの鍵読込失敗エラー */
  public final static String MSG_READ_CLIENT_CERT = "105002";

  /** サーバーの鍵読込失敗エラー */
  public final static String MSG_READ_SERVER_CERT = "105003";

  /** 相手方メッセージありの通信失敗エラー */
  public final static String MSG_COMMUN_WITH_MSG = "105004";

  /** 相手方メッセージなしの通信失敗エラー */
  public final static String MSG_COMMUN_WITHOUT_MSG = "105005";

  /** メッセージ送受信時の未知なるエラー */
  public final static String MSG_UNKNOWN_COMM_ERR = "105006";

  /** DEKのハッシュ不一致 */
  public final static String MSG_DEK_HASH_NOT_MATCH = "105007";

  /** KEKのハッシュ不一致 */
  public final static String MSG_KEK_HASH_NOT_MATCH = "105008";

  /** DEKの削除 DEKが存在しない場合 */
  public final static String MSG_DEK_NOT_FOUND = "105009";

  /** DEKの削除 対象のDEKが削除できない場合 */
  public final static String MSG_DEK_CANNOT_DEL = "105010";

  /** KEKの削除 対象のKEKが削除できない場合 */
  public final static String MSG_KEK_CANNOT_DEL = "105011";

  /** DEKの削除 TLV解析エラーの場合 */
  public final static String MSG_RETRUN_ERROR_DELDEK = "105012";

  /** KEKの削除 TLV解析エラーの場合 */
  public final static String MSG_RETRUN_ERROR_DELKEK = "105013";

  /** DEKの削除 UNWRAP情報等不足 */
  public final static String MSG_RETURN_NOT_ENOUGHINFO_DELDEK = "105014";

  /** KEKの削除 UNWRAP情報等不足 */
  public final static String MSG_RETURN_NOT_ENOUGHINFO_DELKEK = "105015";

  /** KMSコンフィグレーションのプロパティが存在しない */
  public final static String MSG_NOT_CONFIGURE_FILE = "105016";

  /** KMS接続先が設定されていない */
  public final static String MSG_NOT_CONFIGURE = "105017";

  /** KMSに設定されたメソードがKMIP1.0以外 */
  public final static String MSG_NOT_CONFIGURE_NOT_KMIP = "105018";

  /** KMSコンフィグレーション設定内容不備（想定外エラー） */
  public final static String MSG_CONFIGURE_INVALID = "105019";

  /** KMS機能が無効 */
  public final static String MSG_CONFIGURE_DISABLED = "105020";

  /** KMSからタイムアウト */
  public final static String MSG_KMS_TIMEOUT = "105021";

  /** 対応外のステータスです（仕様） */
  public final static String MSG_NO_SUPPORT_STATE = "105022";


  /********************************************************************************************
   * 定数	ほか
   ********************************************************************************************/
  /** 日付フォーマット */
  public final static String DATE_PATTERN = "yyyyMMddHHmmss";

  /** プロパティキー名　鍵登録最大数*/
  public static final String ENV_PRM_NUM_MAXREGIST = "KMS_NUM_MAXREGIST";

  /** 鍵登録最大数のデフォルト値 */
  public static final int NUM_REGISTA_MAX_DEF = 256;

  /** プロパティキー名　GetAttribute UseCaseによる取得項目数（数量制限）*/
  public static final String ENV_PRM_NUM_GETA_REFER = "KMS_NUM_GETA_REFER";

  /** GetAttribute UseCaseによる取得項目数（数量制限）のデフォルト値 */
  public static final int NUM_GETA_REFER_DEF = 34;

  /** プロパティキー名　GetAttribute UUIDによる取得の64バイト複合鍵の情報量 */
  public static final String ENV_PRM_NUM_GETA_UUID = "KMS_NUM_GETA_UUID";

  /** GetAttribute UUIDによる取得の64バイト複合鍵の情報量のデフォルト値 */
  public static final int NUM_GETA_UUID_DEF = 81;

  /** プロパティキー名　Destroyリクエストの最大情報量 */
  public static final String ENV_PRM_NUM_DESTROY = "KMS_NUM_DESTROY";

  /** Destroyリクエストの最大情報量のデフォルト値 */
  public static final int NUM_DESTROY_DEF = 135;

  /** モデル機能定義*/
  public static final String MODEL_DEF = "R800";

  /** ＤＥＫ情報量＋フッター BYTEデータ配列 */
  public static final int NUM_DEK_FOOTER = 32;

  /** ＤＥＫ情報量＋フッターの最大文字列長 ASCII */
  public static final int NUM_DEKLEN_LIMIT = 4096;

  /** 鍵の文字列を分割して不必要な情報のダンプを防ぐ */
  public static final int NUM_CREATEKEY_SPLIT = 64;

}
