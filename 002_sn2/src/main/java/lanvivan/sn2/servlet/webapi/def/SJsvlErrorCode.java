/*
 * Maps each web API error condition to the HTTP-style response code it reports, read back through
 * getResCode. Many constants share a code, such as 400, so only the constant itself identifies the
 * error, not its number.
 */
package lanvivan.sn2.servlet.webapi.def;

//RasidSVPServer_WebAPI エラーコード定義列挙型クラス
public enum SJsvlErrorCode {
    /**
     * 200 is also the fallback that SJsvlWebApiException.getRspCd returns when no error constant
     * is set.
     */
    SJSVL_OK(200),							//正常
    
    USER_INFO_GET_ERROR(400),				//ユーザ情報取得失敗
    CONVERT_XML_TO_JAVA_ERROR(400),			//XML→JAVA変換エラー
    CONVERT_JAVA_TO_XML_ERROR(404),			//JAVA→XML変換エラー
    
    CONNECT_TIMEOUT(408),					//GogMgrとのコネクションタイムアウト
    CONNECT_ERROR(400),						//GogMgrとのコネクションエラー
    COMMUNICATION_ERROR(400),				//GogMgrとの通信エラー
    
    /**
     * These test variants report 200, while CONNECT_TIMEOUT, CONNECT_ERROR and COMMUNICATION_ERROR
     * report 408, 400 and 400.
     */
    TEST_CONNECT_TIMEOUT(200),				//テストコネクションタイムアウト
    TEST_CONNECT_ERROR(200),				//テストコネクションエラー
    TEST_COMMUNICATION_ERROR(200),			//テスト接続エラー
    
    INPUT_STREAM_READ_ERROR(400),			//入力ストリーム読み込みエラー

    MSG_HDR_AUTHORIZATION_NOTFOUND(400),	//ヘッダメッセージ情報(Authorization)が見つからない
    MSG_HDR_AUTHORIZATION_DECODE_NULL(400),	//ヘッダメッセージ情報(Authorization)のデコード後文字列がNULL
    MSG_HDR_AUTHORIZATION_SPRIT_NULL(400),	//ヘッダメッセージ情報(Authorization)の分割データがNULL
    MSG_HDR_AUTHORIZATION_FORMAT_INCORRECT_ERROR(400),	//ヘッダメッセージ情報(Authorization)のフォーマット不正
    MSG_BODY_RAIDSVPSERVERMESSAGE_NOTFOUND(400),	//ボディメッセージ情報(RAIDSVPServerMessage)が見つからない
    MSG_BODY_APIINFO_NOTFOUND(400),			//ボディメッセージ情報(APIInfo)が見つからない
    MSG_BODY_REQUEST_NOTFOUND(400),			//ボディメッセージ情報(Request)が見つからない
    MSG_BODY_IP_NOTFOUND(400),				//ボディメッセージ情報(IP)が見つからない
    MSG_BODY_PORT_NOTFOUND(400),			//ボディメッセージ情報(PORT)が見つからない
    MSG_BODY_PORT_ILLEGAL(400),				//ボディメッセージ情報(PORT)が不正
    
    SESSION_ID_NULL_ERROR(401),				//セッションID情報がNULLエラー
    SESSION_ID_LENGETH_ERROR(401),			//セッションID情報の長さエラー
    SESSION_NOTFOUND(401),					//有効なセッションが見つからない
    SESSION_MANAGER_NOTFOUND(401),			//セッションマネージャーが見つからない
    AUTHORITY_ERROR(403),					//アクセス権エラー
    
    XML_FILE_READING_ERROR(404),			//xmlファイルの読み込みエラー
    XML_FILE_WRITING_ERROR(404),			//xmlファイルの書込エラー
    BINARY_FILE_SAVE_ERROR(404),			//バイナリファイルの保存エラー
    FILE_DELETE_ERROR(500),					//ファイルの削除エラー
    
    MSG_BODY_CREATE_ERROR(500),				//レスポンスメッセージボディの作成エラー
    ERROR_RSP_CODE_SET_ERROR(500),			//エラー用レスポンスコードの設定値エラー
    
    LOGIN_ERROR(401),						//ログインエラー
    LOGOUT_ERROR(500),						//ログアウトエラー

    
    /**
     * 以下はGOG側定義エラーコード
     */
    SESSION_TOMCAT_NUM_OVER_LIMIT(200),		//Tomcatセッション数オーバー
    /**
     * Like SESSION_TOMCAT_NUM_OVER_LIMIT above, these codes report 200 rather than an error
     * status.
     */
    SESSION_NUM_OVER_LIMIT(200),			//セッション数オーバー
    OUT_OF_MEMORY_ERROR(200),				//メモリーエラー
    SYSTEM_NOT_READY(200),					//システム準備中
    
    
    EXPANTION_PATH_ILLEGAL(404),
    /**
     * UNKNOWN_ERROR reports 404. SJsvlWebApiException.getRspCd falls back to 200, not 404, when
     * its error code is null.
     */
    UNKNOWN_ERROR(404);						//未定義エラー
	
	/**
	 * Fixed for each constant when the enum is initialised.
	 */
	private int resCode;
	
	//コンストラクタ
    private SJsvlErrorCode(int resCode) {
        this.resCode = resCode;
    }
    
    /**
     * For example, CONNECT_TIMEOUT.getResCode() returns 408.
     */
    public int getResCode() {
        return resCode;
    }
}
