/*
 * Handles HTTP PUT and DELETE for the stored HCS connection settings. PUT checks the session and
 * authority, then parses and validates the XML body's IP, port and optional read timeout. It next
 * makes a test connection to the HCS URL, then encrypts those settings and saves them to the file
 * "HCSInfo", echoing them back in an XML response. DELETE checks the session the same way, removes
 * that file and returns an empty completed response. Failures travel upward as
 * SJsvlWebApiException: PUT turns them into an XML error body, while DELETE sends only the HTTP
 * status code.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConMapKey;
import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.authentication.plugin.SJbaseHCSAuthUtility;
import lanvivan.sn2.base.authentication.plugin.SJbaseHCSHttpsManager;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcTRLogUty;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.HCSInfo;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Request;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.generated.svp.ResultList;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;

public class SJsvlHCSInfo extends SJsvlHCSBaseServlet {

	//シリアルバージョンID
	private static final long serialVersionUID = 0L;

	//RAIDSVPレスポンスのAPIバージョン
	private static final String API_VERSION_REGIST = "1.0";
	private static final String API_VERSION_DELETE = "1.0";

	//コマンド名
	private static final String COMMAND_NAME_REGIST = "PutHCSInfo";
	private static final String COMMAND_NAME_DELETE = "DeleteHCSInfo";

	//ReadTimeoutの有効範囲
	private static final int READ_TIMEOUT_MIN   = 1;
	/**
	 * Inclusive bounds for ReadTimeout. A value outside them is treated as if no timeout was sent,
	 * so it is neither saved nor echoed.
	 */
	private static final int READ_TIMEOUT_MAX   = 600000;

	// 機能説明：PUTメソッドの処理を行う
	// 引数：
	// HttpServletRequest request
	// HttpServletResponse response
	// 返値：
	// なし
	public void doPut(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {

		// ログのメソッド名
		String LOG_SUBTITLE       = "doPut";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		// The content type is set before regist runs, so both the success body and the error body
		// written in the catch go out as XML.
		try{
			//２．セッションの取得
			request.getSession();

			//３．レスポンスのコンテントタイプ設定
			response.setContentType("text/xml");

			//４．処理呼び出し
			this.regist(request,response);
		}
		catch (SJsvlWebApiException wapiex) {
			// regist converts every other exception into SJsvlWebApiException, so this handler
			// sees all failures from regist; the error body carries the register API version and
			// command name.
			SJsvlHCSServletUty.setErrorResponseBody(response, API_VERSION_REGIST, COMMAND_NAME_REGIST, wapiex);
		}

		//５．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}


	// 機能説明：DELETEメソッドの処理を行う
	// 引数：
	// HttpServletRequest request
	// HttpServletResponse response
	// 返値：
	// なし
	public void doDelete(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {

		// ログのメソッド名
		String LOG_SUBTITLE       = "doDelete";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Same flow as doPut, but errors produce no XML body.
		try{
			//２．セッションの取得
			request.getSession();

			//３．レスポンスのコンテントタイプ設定
			response.setContentType("text/xml");

			//４．処理呼び出し
			this.delete(request,response);
		}
		catch (SJsvlWebApiException wapiex) {
			//メッセージボディは削除時はなし
			response.sendError(wapiex.getRspCd());
			// Returning here skips the End log, so a failed DELETE logs only Start plus the error
			// status sent through sendError.
			return;
		}

		//５．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}


	// 機能説明：Regist処理(doPutから呼び出される)
	// 引数：
	// HttpServletRequest request
	// HttpServletResponse response
	// 返値：
	// なし
	private void regist(HttpServletRequest request,HttpServletResponse response)
	throws SJsvlWebApiException {
		
		// ログのメソッド名
		String LOG_SUBTITLE       = "regist";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		// The session is checked before the body is read, so unauthorized callers never have their
		// body parsed. The test connection runs before the save, so settings that cannot be
		// reached are never written to the file.
		try {
			//４．セッションIDの取得
			String sessionId = SJsvlHCSServletUty.getSessionId(request);

			//５．セッションIDフォーマットチェック、権限チェック
			this.sessionCheck(sessionId);

			//７．ボディの取得
			RAIDSVPServerMessage requestBody = SJsvlHCSServletUty.getRequestBody(request);
			
			//８．ボディのデータチェック（IP,ポートのチェック）
			this.messageBodyCheck(requestBody);

			//９．HCSとの接続テスト
			String hcsIp = requestBody.getRequest().getIP();

			// The port is non-null here because messageBodyCheck has already rejected a missing or
			// out-of-range port.
			BigInteger hcsPort = requestBody.getRequest().getPort();
			String hcsPort_string = hcsPort.toString();

			// The raw BigInteger is kept for the response echo, while the string form is
			// range-checked. For example, a timeout of 0 becomes "" for the connection test and
			// the file, and is also left out of the response.
			BigInteger hcsReadTimeout = requestBody.getRequest().getReadTimeout();
			String hcsReadTimeout_string = this.getReadTimeout(requestBody);
			
			// The HCS URL is built from the same IP and port strings that are later saved, so the
			// saved values are exactly the ones tested.
			String urlStr = SJbaseHCSAuthUtility.getHcsUrl(hcsIp, hcsPort_string);
			// The test uses fixed credentials. Success depends only on the HTTP code
			// testConnection accepts, not on those credentials being valid.
			this.testConnection( urlStr, hcsIp, hcsPort_string,
								"TestUser","TestUser", 
								hcsReadTimeout_string);

			//１０．ファイルに保存する
			Map<String,Object> hcsInfo = this.createHcsInfoMap(hcsIp,hcsPort_string, hcsReadTimeout_string);
			// The boolean result is not needed because a failed save surfaces as
			// BINARY_FILE_SAVE_ERROR thrown from registHcsInfo.
			this.registHcsInfo(hcsInfo);

			//１１．レスポンスのボディに設定
			SJsvlHCSServletUty.setResponseBody(response, this.createResponseMessage(hcsIp,hcsPort, hcsReadTimeout, SJsvlHcsCommandStatus.COMPLETED));
		}
		catch (SJsvlWebApiException wapiex) {
			//呼び出し元(doPut)でキャッチしてレスポンスのボディを作成するためにthrowし直す
			throw wapiex;
		}
		catch ( Exception ex ) {
			// Any other failure, such as a body parsing error or a runtime exception from a
			// helper, is logged with its cause and reported only as UNKNOWN_ERROR.
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.UNKNOWN_ERROR.name(), ex);
			throw new SJsvlWebApiException(SJsvlErrorCode.UNKNOWN_ERROR);
		}

		//１１．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}


	// 機能説明：Delete処理(doDeleteから呼び出される)
	// 引数：
	// HttpServletRequest request
	// HttpServletResponse response
	// 返値：
	// なし
	private void delete(HttpServletRequest request,HttpServletResponse response)
			throws SJsvlWebApiException {
		
		// ログのメソッド名
		String LOG_SUBTITLE       = "delete";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		// deleteHcsInfo only logs a warning when deletion fails, so once the session check passes,
		// DELETE reports COMPLETED even if the file could not be removed.
		try {
			//２．セッションIDの取得
			String sessionId = SJsvlHCSServletUty.getSessionId(request);

			//３．セッションIDフォーマットチェック、権限チェック
			this.sessionCheck(sessionId);

			//４．ファイル削除処理
			this.deleteHcsInfo();

			//５．レスポンスのボディの設定
			SJsvlHCSServletUty.setResponseBody(response, this.createResponseMessage());
		}
		catch (SJsvlWebApiException wapiex) {
			//呼び出し元(doDelete)でキャッチしてエラー応答するためにthrowし直す
			throw wapiex;
		}
		catch ( Exception ex ) {
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.UNKNOWN_ERROR.name(), ex);
			throw new SJsvlWebApiException(SJsvlErrorCode.UNKNOWN_ERROR);
		}

		//５．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}


	// 機能説明：ボディのIPとPortのチェック
	// 引数：
	// RAIDSVPServerMessage requestBody:リクエストのボディ
	// 返値：
	// なし
	private void messageBodyCheck(RAIDSVPServerMessage requestBody)
	throws SJsvlWebApiException {

		// ログのメソッド名
		String LOG_SUBTITLE       = "messageBodyCheck";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");
		// The checks run in order, and the first missing or invalid element decides which error
		// code the caller gets.
		if(null == requestBody){
			//ボディがない場合はエラー
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_RAIDSVPSERVERMESSAGE_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_RAIDSVPSERVERMESSAGE_NOTFOUND);
		}

		//APIInfo
		APIInfo apiInfo = requestBody.getAPIInfo();
		if(null == apiInfo){
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_APIINFO_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_APIINFO_NOTFOUND);
		}

		Request request = requestBody.getRequest();
		if(null == request){
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_REQUEST_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_REQUEST_NOTFOUND);
		}

		//IP
		if( (null == request.getIP()) || "".equals(request.getIP()) ){
			// The IP is checked only for null or empty. Its format is not validated here, so a bad
			// address surfaces later as a failed test connection.
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_IP_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_IP_NOTFOUND);
		}

		//Port
		BigInteger port = request.getPort();
		// The port must be present and within 0 to 65535 inclusive. For example, 65536 or -1 gives
		// MSG_BODY_PORT_ILLEGAL, while 0 passes.
		if( (null == port) || (!this.rightPortRange(port)) ){
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_PORT_ILLEGAL.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_PORT_ILLEGAL);
		}

		//終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");
		return;
	}


	// 機能説明：ボディのReadTimeoutを文字列で取得する(範囲外・未設定の場合は空文字)
	private String getReadTimeout(
			RAIDSVPServerMessage requestBody)
	{
		String LOG_SUBTITLE = "getReadTimeout";

		// This relies on messageBodyCheck having run first. On an unchecked body, a missing
		// Request element would raise a NullPointerException here.
		Request request = requestBody.getRequest();
		BigInteger readTimeout = request.getReadTimeout();
		
		String retReadTimeout;
		// For example, 600000 gives "600000", while 0, 600001 or a missing element all give "".
		if(!this.rightReadTimeoutRange(readTimeout))
		{
			retReadTimeout = "";
		}
		else
		{
			retReadTimeout = readTimeout.toString();
		}

		return retReadTimeout;
	}


	// 機能説明：セッションIDのフォーマットチェック、権限チェック
	// 引数：
	// String sessionId:セッションID
	// 返値：
	// なし
	private void sessionCheck(String sessionId)
	throws SJsvlWebApiException{
		// ログのメソッド名
		String LOG_SUBTITLE       = "sessionCheck";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		// The format check comes before the authority check, so a malformed ID fails before any
		// authority lookup is made. Both failures are rethrown unchanged.
		try {
			//２．セッションIDフォーマットチェック
			SJsvlHCSServletUty.checkSessionIdFormat(sessionId);


			//３．権限チェック
			SJsvlHCSServletUty.checkAuthority(sessionId,17);
		}
		catch (SJsvlWebApiException wapiex) {
			//呼び出し元(regist,delete)でキャッチして処理するためにthrowし直す
			throw wapiex;
		}

		//５．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}


	// 機能説明：HCSの接続情報をマップにして返す
	// 引数：
	// String hcsIp:IPアドレス
	// String hcsPort:ポート
	// String hcsReadTimeout:ReadTimeout(未設定の場合は空文字)
	// 返値：
	// Map<String,Object>
	private Map<String,Object> createHcsInfoMap(String hcsIp, String hcsPort, String hcsReadTimeout) {
			// ログのメソッド名
		String LOG_SUBTITLE       = "createHcsInfoMap";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		//２．マップの作成
		Map<String,Object> map = new HashMap<String,Object>();
		// All values are strings. The port is stored as its decimal text, for example "443".
		map.put(SJbaseHcsConMapKey.IP.getKey(), hcsIp);
		map.put(SJbaseHcsConMapKey.PORT.getKey(), hcsPort);
		// ReadTimeout設定されている場合のみ設定する
		if(hcsReadTimeout.length() > 0)
		{
			// The read timeout key is added only for a non-empty value, so the saved map holds
			// either two or three entries.
			map.put(SJbaseHcsConMapKey.READ_TIMEOUT.getKey(), hcsReadTimeout);
		}

		//３．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return map;
	}

	// 機能説明：指定されたURLに対して接続確認を行う
	// 引数：
	// String hcsUrl：接続先URL
	// String ip：IPアドレス
	// String port：ポート
	// String user：ユーザ名
	// String password：パスワード
	// String readTimeout：ReadTimeout
	// 返値：
	// なし
	private void testConnection(
			String hcsUrl, 
			String ip, 
			String port, 
			String user, 
			String password,
			String readTimeout)
	throws SJsvlWebApiException {

		// ログのメソッド名
		String LOG_SUBTITLE       = "testConnection";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start. - user:"+user);

		// The connection is declared outside the try so the finally block can close it on every
		// exit path.
		HttpURLConnection urlconn = null;
		try{
			//２．リクエストコンテンツの作成
			String requestContents = SJbaseHCSAuthUtility.createRequestContents(user);

			//３．HTTPSマネージャの作成と初期化
			SJbaseHCSHttpsManager httpsMgr = new SJbaseHCSHttpsManager();
			// The HTTPS manager must be initialized before connect is called.
			httpsMgr.init();

			//４．コネクション
			try{
				// readTimeout may be "" when none was set or it was out of range; connect receives
				// it unchanged.
				urlconn = SJbaseHCSAuthUtility.connect(hcsUrl, requestContents, user, password, readTimeout);
			}
			catch (Exception ex) {
				String hcsIp = ip;
				String hcsPort = port;
				String suminfo = String.format("Warning : Failed to connection. IP address=%s Port=%s.", hcsIp, hcsPort);
				// A connection failure is also written to the TR log with the IP and port, then
				// rethrown. The outer catches map it to TEST_CONNECT_TIMEOUT or
				// TEST_COMMUNICATION_ERROR.
				SJcTRLogUty.error("External Authenticator", "TREXAU000008", suminfo);
				throw ex;
			}

			//５．HCSに認証情報を送信
			SJbaseHCSAuthUtility.send(urlconn,requestContents);

			//６．レスポンスコードの取得
			int resCode = SJbaseHCSAuthUtility.getResponseCode(urlconn);

			//７．切断
			SJbaseHCSAuthUtility.disconnect(urlconn);

			//８．レスポンスコードのチェック
			if( resCode!=401 && resCode!=200 ){
				//１０．ログ出力
				STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.TEST_COMMUNICATION_ERROR.name() + " user:"+user + " resCode:"+resCode);
				// Both 200 and 401 count as success, so a rejection of the test credentials still
				// proves the server answered. Any other code, such as 404 or 500, fails with
				// CONNECTION_ERROR status.
				throw new SJsvlWebApiException(SJsvlErrorCode.TEST_COMMUNICATION_ERROR, SJsvlHcsCommandStatus.CONNECTION_ERROR, null);
			}

			//９．ログ出力
			STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Succeed to test connect. user:"+user+" HTTP:"+resCode);

		}
		catch (SJsvlWebApiException wapiex) {
			//呼び出し元でキャッチしてレスポンスのボディを作成するためにthrowし直す
			throw wapiex;
		}
		catch (SocketTimeoutException sockTex) {
			//１０．ログ出力
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.TEST_CONNECT_TIMEOUT.name()+" user:"+user);
			// The SJsvlWebApiException catch comes first, so an error thrown above is not
			// rewrapped. A socket timeout is reported separately from other communication
			// failures.
			throw new SJsvlWebApiException(SJsvlErrorCode.TEST_CONNECT_TIMEOUT, SJsvlHcsCommandStatus.CONNECTION_ERROR, sockTex);
		}
		catch (Exception ex) {
			//１０．ログ出力
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.TEST_COMMUNICATION_ERROR.name()+" user:"+user);
			throw new SJsvlWebApiException(SJsvlErrorCode.TEST_COMMUNICATION_ERROR, SJsvlHcsCommandStatus.CONNECTION_ERROR, ex);
		}
		finally {
			// This disconnect also runs when an exception is thrown after connect succeeded, so
			// the connection is closed on error paths too.
			if( null != urlconn) {
				SJbaseHCSAuthUtility.disconnect(urlconn);
			}
		}

		//１０．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}


	// 機能説明：HCS接続情報を暗号化ファイルとして保存する
	// 引数：
	// Map<String,Object> hcsInfo HCS接続情報
	// 返値：
	// 保存に成功した場合true
	private synchronized boolean registHcsInfo(Map<String,Object> hcsInfo)
	throws SJsvlWebApiException {
		// ログのメソッド名
		String LOG_SUBTITLE       = "registHcsInfo";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		//HCSInfoファイルに書き込み
		boolean result = false;
		try {
			//「・・・＠暗号化」
			byte[] encryptedData = null;
			// The settings map is serialized and encrypted as one unit. Since the method is
			// synchronized, concurrent register and delete calls on this servlet instance do not
			// interleave on the file.
			encryptedData = SJcSecureUty.encryptSerialize((Serializable)hcsInfo);

			//「・・・＠ファイル保存」
			SJcFileUty.saveNewBinary(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH, "HCSInfo", encryptedData);

			//成功		
			result = true;
		} catch(SJcException sjcex) {
			//２．ログ出力
			STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.BINARY_FILE_SAVE_ERROR.name());
			// Only SJcException is mapped here. Any other exception propagates to regist, which
			// reports it as UNKNOWN_ERROR.
			throw new SJsvlWebApiException(SJsvlErrorCode.BINARY_FILE_SAVE_ERROR);
		}

		//２．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End. - file:"+SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH+SJcFileUty.sjc_PathSeparator+"HCSInfo" );

		// The method either returns true or throws; it never returns false.
		return result;
	}


	// 機能説明：HCS接続情報ファイルを削除する
	// 引数：
	// なし
	// 返値：
	// なし
	private synchronized void deleteHcsInfo(){
		// ログのメソッド名
		String LOG_SUBTITLE       = "deleteHcsInfo";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		//削除に失敗しても警告ログを出力するのみでエラーとはしない
		try {
			//「・・・＠ファイル削除」
			SJcFileUty.deleteFile(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH, "HCSInfo");
		} catch(SJcException sjcex) {
			//２．ログ出力
			STD_LOGGER.warn(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.FILE_DELETE_ERROR.name()+"- file:"+SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH+SJcFileUty.sjc_PathSeparator+"HCSInfo", sjcex);
		}

		//３．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End. - file:"+SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH+SJcFileUty.sjc_PathSeparator+"HCSInfo" );

		return;
	}


	// 機能説明：レスポンスのボディの作成
	// 引数：
	// String ip
	// BigInteger port
	// BigInteger readTimeout
	// SJsvlHcsCommandStatus commandStatus
	// 返値：
	// RAIDSVPServerMessage
	private RAIDSVPServerMessage createResponseMessage(
			String ip, BigInteger port, 
			BigInteger readTimeout, 
			SJsvlHcsCommandStatus commandStatus)
	{
		// ログのメソッド名
		String LOG_SUBTITLE       = "createResponseMessage REGIST";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		//レスポンスのボディ
		RAIDSVPServerMessage rm = null;
		//ファクトリの作成
		ObjectFactory factory = new ObjectFactory();

		// The response tree is APIInfo plus a Response holding an EchoCommand and a ResultList,
		// and the ResultList carries HCSInfo.
		rm = factory.createRAIDSVPServerMessage();

		//APIInfo
		APIInfo apiinfo = factory.createAPIInfo();
		//バージョン
		apiinfo.setVersion(API_VERSION_REGIST);

		//Response
		Response response = factory.createResponse();

		//EchoCommand
		EchoCommand command = factory.createEchoCommand();
		//コマンド名
		command.setName(COMMAND_NAME_REGIST);
		//ステータス
		command.setStatus(commandStatus.getStatus());
		//以下の項目は常に空
		command.setResult("");
		// On this path, result, resultsource and messageid are always empty strings.
		command.setResultsource("");
		command.setMessageid("");

		//ResultList
		ResultList resultList = factory.createResultList();

		//HCSInfo
		HCSInfo hcsInfo = factory.createHCSInfo();
		// The IP and raw port from the request are echoed back as sent, and both were already
		// validated.
		hcsInfo.setIP(ip);
		hcsInfo.setPort(port);
		// The timeout is echoed only when it is present and within 1 to 600000. For example,
		// 700000 is dropped from the response.
		if(checkReadTimeoutSetting(readTimeout))
		{
			hcsInfo.setReadTimeout(readTimeout);
		}
		
		resultList.setHCSInfo(hcsInfo);

		response.setEchoCommand(command);
		response.setResultList(resultList);

		rm.setAPIInfo(apiinfo);
		rm.setResponse(response);


		//１４．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");



		return rm;
	}


	// 機能説明：レスポンスのボディの作成 削除用
	// 引数：
	// なし
	// 返値：
	// RAIDSVPServerMessage
	private RAIDSVPServerMessage createResponseMessage()
			throws SJsvlWebApiException {
		// ログのメソッド名
		String LOG_SUBTITLE       = "createResponseMessage DELETE";

		//１．開始ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Start.");

		//レスポンスのボディ
		RAIDSVPServerMessage rm = null;
		//ファクトリの作成
		ObjectFactory factory = new ObjectFactory();

		// The delete response has a fixed shape: the status is always COMPLETED and no request
		// data is echoed.
		rm = factory.createRAIDSVPServerMessage();

		//APIInfo
		APIInfo apiinfo = factory.createAPIInfo();
		//バージョン
		apiinfo.setVersion(API_VERSION_DELETE);

		//Response
		Response response = factory.createResponse();

		//EchoCommand
		EchoCommand command = factory.createEchoCommand();
		//コマンド名
		command.setName(COMMAND_NAME_DELETE);
		//ステータス
		command.setStatus(SJsvlHcsCommandStatus.COMPLETED.getStatus());
		//以下の項目は常に空
		command.setResult("");
		command.setResultsource("");
		command.setMessageid("");

		//ResultList
		ResultList resultList = factory.createResultList();

		// The ResultList is attached empty, with no HCSInfo.
		response.setEchoCommand(command);
		response.setResultList(resultList);

		rm.setAPIInfo(apiinfo);
		rm.setResponse(response);

		//２．終了ログ
		STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");

		return rm;
	}


	// 機能説明：ポートが有効範囲かチェックする
	// 引数：
	// BigInteger port
	// 返値：
	// 有効範囲の場合true
	private boolean rightPortRange(BigInteger port){
		//MIN
		int PORT_MIN=0;
		//MAX
		int PORT_MAX=65535;

		// The method starts from valid and switches to invalid on null or out-of-range input.
		boolean result = true;

		// compareTo returns -1, 0 or 1, so these tests mean below PORT_MIN or above PORT_MAX. For
		// example, 0 and 65535 pass, while -1 and 65536 fail.
		if( port == null ){
			result = false;
		}
		else if(port.compareTo(BigInteger.valueOf(PORT_MIN)) == -1 || port.compareTo(BigInteger.valueOf(PORT_MAX)) == 1){
			result = false;
		}

		return result;
	}

	// 機能説明：ReadTimeoutが設定されていて有効範囲かチェックする
	private boolean checkReadTimeoutSetting(BigInteger readTimeout){
		// The result always equals rightReadTimeoutRange, which also returns false for null.
		boolean result = true;
		if( readTimeout == null ){
			result = false;
		}
		else
		{
			if(this.rightReadTimeoutRange(readTimeout))
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}

		return result;
	}

	// 機能説明：ReadTimeoutが有効範囲かチェックする
	// 引数：
	// BigInteger readTimeout
	// 返値：
	// 有効範囲の場合true
	private boolean rightReadTimeoutRange(BigInteger readTimeout){
		String LOG_SUBTITLE       = "rightReadTimeoutRange";

		// Each call logs whether a timeout was set and its value, so getReadTimeout and
		// createResponseMessage each add a log line for the same request.
		boolean result = true;

		if( readTimeout == null ){
			STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "ReadTimeout is not set");
			result = false;
		}
		else{
		   STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "Set ReadTimeout=[" + readTimeout.toString() + "]");
			// The bounds are inclusive. For example, 1 and 600000 are valid, while 0 and 600001
			// are not.
			if(readTimeout.compareTo(BigInteger.valueOf(READ_TIMEOUT_MIN)) == -1 || readTimeout.compareTo(BigInteger.valueOf(READ_TIMEOUT_MAX)) == 1){
				result = false;
			}
		}

		return result;
	}
}
