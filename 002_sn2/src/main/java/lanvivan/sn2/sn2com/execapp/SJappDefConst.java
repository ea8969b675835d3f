package lanvivan.sn2.sn2com.execapp;

/**
 * SVPサービスにて使用する共通定数定義
 * 
 */
public class SJappDefConst {

    //SVP外部アプリ状態定数
    
    /** 未起動 */
    public static String SVP_STS_NONE = "NONE";
    
    /** 第1段階完了 */
    public static String SVP_STS_STAGE1 = "STAGE1";
    
    /** 第2段階完了 */
    public static String SVP_STS_STAGE2 = "STAGE2";
    
    /** 起動　*/
    public static String SVP_STS_START = "START";
    
    /** 稼働中　*/
    public static String SVP_STS_LIVE = "LIVE";
    
    /** ログアウト　*/
    public static String SVP_STS_LOGOUT = "LOGOUT";
    
    /** 終了 */
    public static String SVP_STS_END = "END";
    
    /** 例外 */
    public static String SVP_STS_EXCEPTION = "EXCEPTION";
    
    //SVP外部アプリ多重起動定数
    
    /** 多重起動不許可 */
    public static String SVP_MULTIEXEC_OFF = "0";
    
    /** 単一起動不許可 */
    public static String SVP_MULTIEXEC_ON = "1";
    
    //SVP外部アプリ同時終了定数
    /** アプリ起動状態 */
    public static String SVP_SYNCEND_ALIVE = "0";
    
    /** アプリ終了状態 */
    public static String SVP_SYNCEND_END = "1";
    
    //各パラメータキー
    /** SN2グローバルセッションID */
    public static String SVP_APP_GLOBALID = "SVP_APP_GLOBALID";
    
    /** SN2Servletセッションki */
    public static String SVP_APP_TICKETID = "SVP_APP_TICKETID";
    
    /** 外部アプリケーションID */
    public static String SVP_APP_APPID = "SVP_APP_APPID";
    
    /** 外部アプリ起動パス */
    public static String SVP_APP_PATH = "SVP_APP_PATH";
    
    /** 外部アプリ起動パラメータ */
    public static String SVP_APP_ARG = "SVP_APP_ARG";

    /** アプリ開始時ノーティファイ先URL */
    public static String SVP_APP_START_URL = "SVP_APP_START_URL";
    
    /** アプリ稼働時ノーティファイ先URL */
    public static String SVP_APP_LIVE_URL = "SVP_APP_LIVE_URL";
    
    /** アプリ多重起動可否情報 */
    public static String SVP_APP_MULTI = "SVP_APP_MULTI";
    
    /** アプリ同時終了可否 */
    public static String SVP_APP_SYNCEND = "SVP_APP_SYNCEND";
    
    /** ログインユーザID */
    public static String SN_USER_ID = "SN_USER_ID";
    
    /** 1度だけパスワード */
    public static String SN_ONE_PASS = "SN_ONE_PASS";
    
    /** 言語情報 */
    public static String SN_LANG = "SN_LANG";
    
    /** 言語コンビネーション */
    public static String SN_COMBINATION = "SN_COMBINATION";
    
    /** アプリ状態 */
    public static String SVP_APP_STS = "SVP_APP_STS";
    
    /** 外部アプリ起動が空いた時間 */
    public static String SVP_APP_LIVE_RECENTTIME = "SVP_APP_LIVE_RECENTTIME";
    
    /** ベースURL */
    public static String SVP_APP_CODEBASE = "CODEBASE";
    
    /** 接続先ホスト情報(CCIW方式の場合のみ) */
    public static String SVP_APP_HOST = "SVP_APP_HOST";
    
    /** 接続先ポート情報(CCIW方式の場合のみ) */
    public static String SVP_APP_PORT = "SVP_APP_PORT";
    
    /** 接続先コンテキスト情報(CCIW方式の場合のみ) */
    public static String SVP_APP_CONTEXT = "SVP_APP_CONTEXT";
    
    /** アプリシステムタイトル */
    public static String APPSYSTEM_NAME = "AppExecute";
    
    /** ノーティファイ実行間隔(ミリ秒) */
    public static long Live_Period = 3000;
    
    /** ノーティファイアクセス無し許容時間(ミリ秒) */
    public static long NoAccess_Allow_Time = 60000;
    
    /** ノーティファイアクセス無し許容時間(ミリ秒:IE,ActiveX) */
    public static long NoAccess_Allow_Time_Neg = 60000 * 2;
    
    /** 外部アプリ起動コマンド共通部 */
    
    public static String[] execinitCmd = new String[]{};
    
    /** 稼働状態通知URL */
    public static String URL_BASEHEAD = "/dev/storage/";

    /** Javaテストタイプ関連共通定義 */
    
    /** baseURL */
    public static String CODEBASE = "CODEBASE";
    
    /** RAID Storage Division Java Agent Execカテゴリ　*/
    public static String RSDJAVAC = "RSDJAVAC";
    
    /** RAID Storage Division Java Agent Emulatorカテゴリ　*/
    public static String RSDJAVAE = "RSDJAVAE";
    
    /** RAID Storage Division Java Agent Versionカテゴリ*/
    public static String RSDJAVAV = "RSDJAVAV";
    
    /** RAID Storage Division Java Agent CacheVersionカテゴリ*/
    public static String RSDJAVACV = "RSDJAVACV";
    
    /** RAID Storage Division Java Agent Groupカテゴリ*/
    public static String RSDJAVAG = "RSDJAVAG";
    
    /** RAID Storage Division Java Webコンソールカテゴリ　*/
    public static String RSDJAVAIV = "RSDJAVAIV";
    
    /** RAID Storage Divisionカテゴリ　*/
    public static String RSDJAVAUA = "RSDJAVAUA";
    
    /** RSDJAVAIA カテゴリ　*/
    public static String RSDJAVAIA = "RSDJAVAIA";
    
    /** RSDJAVAIB カテゴリ　*/
    public static String RSDJAVAIB = "RSDJAVAIB";
    
    /** HiddenStatus　*/
    public static String HiddenStatus = "HiddenStatus";
    
    /** PRD　*/
    public static String PRD = "PRD";
    
    /** RSDorPRD　*/
    public static String PRDR = "PRDR";
    
    /** WebConsoleの起動　*/
    public static String WebConsole_start = "WebConsole.start";
    
    /** RSDJAVAU　*/
    public static String RSDJAVAU = "RSDJAVAU";
    
    /** RSDJAVAIVのKEY名　*/
    public static String RSDVersion = "RSDVersion";
    
    /** swing.metalThemeのKEY　*/
    public static String swing_metalTheme = "swing.metalTheme";
    
    /** titleのKEY　*/
    public static String title = "title";
    
    /** vendorのKEY　*/
    public static String vendor = "vendor";
    
    /** descriptionのKEY　*/
    public static String description = "description";
    
    /** imgのKEY　*/
    public static String img = "img";
    
    /** jarserverのKEY　*/
    public static String jarserver = "jarserver";
    
    /** jarclientのKEY　*/
    public static String jarclient = "jarclient";
    
    /** JcchartのKEY　*/
    public static String Jcchart = "Jcchart";
    
    /** RSDJAVAT カテゴリ　*/
    public static String RSDJAVAT = "RSDJAVAT";
    
    /** RSDJAVAP 処理パフォーマンス測定値タグ */
    public static String RSDJAVAP = "RSDJAVAP";
    
    /** RSDJAVAX ageカテゴリ　*/
    public static String RSDJAVAX = "RSDJAVAX";
    
    /** RSDJAVAY ageカテゴリ　*/
    public static String RSDJAVAY = "RSDJAVAY";
    
    /** RSDJAVAPO pollingカテゴリ　*/
    public static String RSDJAVAPO = "RSDJAVAPO";
    
    /** RSDJAVABN balanceカテゴリ　*/
    public static String RSDJAVABN = "RSDJAVABN";
    
    /** RSDJAVAMD MODEカテゴリ　*/
    public static String RSDJAVAMD = "RSDJAVAMD";
    
    /** RSDJAVASE 組み合わせカテゴリ　*/
    public static String RSDJAVASE = "RSDJAVASE";
    
    /** RSDJAVAUR unit判断カテゴリ　*/
    public static String RSDJAVAUR = "RSDJAVAUR";
    
    /** InpCapRatioカテゴリ　*/
    public static String RSDJAVAWM = "RSDJAVAWM";

}
