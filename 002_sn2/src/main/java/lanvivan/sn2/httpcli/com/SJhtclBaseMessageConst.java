package lanvivan.sn2.httpcli.com;

/**
 * エラーコードの定義を行う
 */
public interface SJhtclBaseMessageConst {
    /**
     * エラーコード
     */
    public static final String ERR_FUNC = "208";

    /**
     * エラーコード
     */
    public static final String ERR_MODULE = "25";

	/** 実行時エラー。*/
	public static final String  EC_RUNTIME_ERROR = "107001";

	/** バージョンが一致しない。*/
	public static final String  EC_VERSION_UNMATCH = "107002";

	/** 不正なパラメータ */
	public static final String  EC_INVALID_PARAMETER = "107003";

	/** リクエストプラグインが存在しない */
	public static final String  EC_REQUEST_PLUGIN_NOT_FORND = "107004";

	/** セッションなし。*/
	public static final String  EC_SESSION_NOT_FOUND = "107005";

	/** サーブレット起動数オーバー。*/
	public static final String  EC_SERVLET_EXECUTE_COUNT_OVER = "107006";

	/** レスポンスプラグインが存在しない */
	public static final String  EC_RESPONSE_PLUGIN_NOT_FOUND = "107007";

	/** DoPostに失敗しました。*/
	public static final String  DOPOST_FAILED = "107009";

	/** 実行プラグインが存在しない */
	public static final String EC_EXECUTE_PLUGIN_NOT_FORND = "107008";

}
