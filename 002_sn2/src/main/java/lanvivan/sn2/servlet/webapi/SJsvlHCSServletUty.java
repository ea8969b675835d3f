/*
 * Helpers shared by the HCS web API servlets: they read an authorization token from the
 * Authorization header, turn the request body XML into a RAIDSVPServerMessage and write one back
 * as XML, and look up a user session through the singleton session manager and check its role
 * authority bits. A typical call path is getSessionId, then checkAuthority (which calls
 * getSession), then getUserController. Failures are raised as SJsvlWebApiException carrying an
 * SJsvlErrorCode, and setErrorResponseBody turns such an exception into either an XML error
 * message or a plain HTTP error status. The only shared state is the static logger.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.def.SJbaseHcsAuthorizationType;
import lanvivan.sn2.base.authentication.plugin.SJbaseHCSXMLUtility;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;

/**
 * HCSサーブレット用Utyクラスです。
 *
 */
public class SJsvlHCSServletUty {
	// ロギング
	private static final String LOG_FUNCTION = "WebApi";
	private static final String LOG_TITLE = "SJsvlHCSServletUty";
	/**
	 * Every method here that logs writes to this one logger under the function name and title
	 * above, each with its own subtitle.
	 */
	private static final SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

	/**
	 * セッションIDを取得します。
	 *
	 * @param request リクエスト
	 * @return セッションID
	 */
	public static String getSessionId(HttpServletRequest request) {
		final String LOG_SUBTITLE = "getSessionId";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// The session ID travels as the token of an HSSO-type Authorization header, so a missing
		// or malformed header yields null here, not an exception.
		String result = getAuthorization(request, SJbaseHcsAuthorizationType.HSSO);

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}

	/* CHECKSTYLE:OFF */
	/**
	 * 認証情報のトークンを取得します。
	 *
	 * @param request リクエスト
	 * @param kubun 区分
	 * @return 認証情報のトークン
	 */
	public static String getAuthorization(HttpServletRequest request, Enum<SJbaseHcsAuthorizationType> kubun) {
		final String LOG_SUBTITLE = "getAuthorization";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. type:" + kubun);

		// Stays null on every failure path, so callers must treat null as "no usable token".
		String result = null;

		// 入力チェック
		if (null == request) {
			// getAuthorizationにてis nullです。
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "request is null.");
			return result;
		}

		if (null == kubun) {
			// getAuthorizationにてis nullです。
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "type is null.");
			return result;
		}

		// 認証区分を取得
		String authKubun = null;

		// Maps the enum constant to the literal type word expected at the start of the header.
		if (SJbaseHcsAuthorizationType.BASIC.equals(kubun)) {
			authKubun = SJbaseHcsAuthorizationType.BASIC.getValue();
		} else if (SJbaseHcsAuthorizationType.HSSO.equals(kubun)) {
			authKubun = SJbaseHcsAuthorizationType.HSSO.getValue();
		}

		// Authorizationを取得
		String authorization = request.getHeader("Authorization");

		if (null == authorization) {
			// getAuthorizationにてis nullです。
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Header Field Authorization is not exist.");
			return result;
		}

		// 長さチェック
		int beginIndex = authKubun.length() + " ".length();

		// The header must hold the type word, one space and at least one token character. For
		// example, if getValue() returned a 5-character word, beginIndex is 6 and a header shorter
		// than 7 characters is rejected.
		if (beginIndex + 1 > authorization.length()) {
			// getAuthorizationにてAuthorizationの長さが想定より短いです。
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Header Field Authorization length is short. length:"
				+ authorization.length());

			return result;
		}

		// 認証情報の種別を指定された種別と比較
		beginIndex = 0;
		int endIndex = authKubun.length() + " ".length();
		// Takes the type word plus its trailing space, so the delimiter is checked together with
		// the type.
		String kbnDlmt = authorization.substring(beginIndex, endIndex);

		boolean checkError = false;
		// The BASIC prefix is compared without regard to case, while the HSSO prefix below must
		// match exactly.
		if (SJbaseHcsAuthorizationType.BASIC.equals(kubun)) {
			if (!(authKubun + " ").equalsIgnoreCase(kbnDlmt)) {
				checkError = true;
			}
		} else if (SJbaseHcsAuthorizationType.HSSO.equals(kubun)) {
			if (!(authKubun + " ").equals(kbnDlmt)) {
				checkError = true;
			}
		}

		if (checkError) {
			// getAuthorizationにてAuthorizationの（種別 + デリミタ）が想定と異なります。
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Header Field Authorization is not (type + delimiter). typeDlmt:" + kbnDlmt);
			return result;
		}

		// Everything after the type word and single space is returned unchanged as the token,
		// including any further spaces.
		beginIndex = authKubun.length() + " ".length();

		// 認証区分以降の認証情報を取得
		result = authorization.substring(beginIndex);

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}
	/* CHECKSTYLE:ON */

	/**
	 * リクエストボッディを取得します。
	 *
	 * @param request リクエスト
	 * @return RAIDSVPServerMessage
	 * @throws SJsvlWebApiException API例外
	 */
	public static RAIDSVPServerMessage getRequestBody(HttpServletRequest request) throws SJsvlWebApiException {
		final String LOG_SUBTITLE = "getRequestBody";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		RAIDSVPServerMessage result = null;
		InputStream inputStream = null;
		Class<?> classObject = RAIDSVPServerMessage.class;


		// リクエストボッディ取得
		try {
			inputStream = request.getInputStream();
			// The whole body stream is handed to the XML converter and cast to
			// RAIDSVPServerMessage, so the body must unmarshal to that class or the cast fails
			// into the generic catch below.
			result = (RAIDSVPServerMessage) SJbaseHCSXMLUtility.xml2Java(inputStream, classObject);
		} catch (IOException ioex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.INPUT_STREAM_READ_ERROR.name(), ioex);
			throw new SJsvlWebApiException(SJsvlErrorCode.INPUT_STREAM_READ_ERROR);
		} catch (Exception ex) {
			// This catch sits after the IOException one, so read failures get their own error
			// code; any other failure, including a failed cast, is reported as an XML conversion
			// error.
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.CONVERT_XML_TO_JAVA_ERROR.name(), ex);
			throw new SJsvlWebApiException(SJsvlErrorCode.CONVERT_XML_TO_JAVA_ERROR);
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}

	/**
	 * リスポンスボディを設定します
	 *
	 * @param response レスポンス
	 * @param message サーバMessage
	 * @throws SJsvlWebApiException API例外
	 */
	public static void setResponseBody(HttpServletResponse response, RAIDSVPServerMessage message) throws SJsvlWebApiException {
		final String LOG_SUBTITLE = "setResponseBody";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		Object classObject = message;
		OutputStream outputStream = null;


		try {
			outputStream = response.getOutputStream();
			SJbaseHCSXMLUtility.java2Xml(classObject, outputStream);
		} catch (Throwable th) {
			// Catching Throwable means that any failure while getting the output stream or
			// marshalling, not only exceptions, becomes a single conversion error code.
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.CONVERT_JAVA_TO_XML_ERROR.name(), th);
			throw new SJsvlWebApiException(SJsvlErrorCode.CONVERT_JAVA_TO_XML_ERROR);
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * セッションIDと権限チェックをします。
	 *
	 * @param sessionId セッションID
	 * @param authBit 権限ビット
	 * @return ユーザセッション
	 * @throws SJsvlWebApiException API例外
	 */
	public static SJbaseUserSessionInterface checkAuthority(String sessionId, int authBit) throws SJsvlWebApiException {
		final String LOG_SUBTITLE = "checkAuthority";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - authBit:" + authBit);

		SJbaseUserSessionInterface session = null;
		
		try {
			// getSession throws for a null ID or a missing session manager, and this rethrow
			// passes those codes through unchanged. An unknown ID comes back as null and is
			// handled just below.
			session = getSession(sessionId);
		}catch(SJsvlWebApiException ex){
			throw ex;
		}

		// getSession has already called alive() on a found session, so the session is refreshed
		// even when the authority check below then fails.
		if (null == session) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_NOTFOUND);
		}

		// 権限チェック
		SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();

		// The role and resource container of the session decides whether authBit is granted.
		// Denial ends with AUTHORITY_ERROR, not a null return.
		if (!resourceContainer.checkAuthority(authBit)) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,SJsvlErrorCode.AUTHORITY_ERROR.name() + " authBit:" + authBit);
			throw new SJsvlWebApiException(SJsvlErrorCode.AUTHORITY_ERROR);
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return session;
	}

	/**
	 * セッションIDの形式をチェックします。
	 * @param sessionId セッションID
	 */
	public static void checkSessionIdFormat(String sessionId) {
		final String LOG_SUBTITLE = "checkSessionIdFormat";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		if (null == sessionId) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_ID_NULL_ERROR.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_ID_NULL_ERROR);
		}

		// Only null and the length of exactly 32 characters are checked; which characters the ID
		// contains is not examined.
		if (32 != sessionId.length()) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_ID_LENGETH_ERROR.name() 
					+ "length:" + sessionId.length());
			throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_ID_LENGETH_ERROR);
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * SessionIdからSessionを取得
	 *
	 * @param sessionId セッションID
	 * @return ユーザセッション
	 */
	public static SJbaseUserSessionInterface getSession(String sessionId) throws SJsvlWebApiException{
		final String LOG_SUBTITLE = "getSession";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		SJbaseUserSessionInterface session = null;

		if (null == sessionId) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_ID_NULL_ERROR.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_ID_NULL_ERROR);
		}

		// セッションマネージャ取得
		SJbaseUserSessionManager sessionManager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(
				SJbaseUserSessionManager.class);

		// The manager is fetched from the singleton registry on each call. If it is absent, the
		// error is reported separately from a missing session.
		if (null == sessionManager) {
			// getSessionにてセッションマネージャが取得できません。
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_MANAGER_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_MANAGER_NOTFOUND);
		}
		// A null return means no session for this ID and is passed to the caller as null rather
		// than thrown.
		session = sessionManager.getUserSession(sessionId);
		if(session != null){
			session.alive();
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return session;
	}

	/**
	 * ユーザーコントローラーを取得します。
	 *
	 * @param session ユーザセッション
	 * @return ユーザーコントローラー
	 */
	public static SJctrUserController getUserController(SJbaseUserSessionInterface session){
		final String LOG_SUBTITLE = "getUserController";
		
		// The session must be non-null. A session without a user controller is reported with the
		// same SESSION_NOTFOUND code as an unknown session.
		SJctrUserController ctl = (SJctrUserController)session.getUserController();
		if ( ctl == null){
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_NOTFOUND.name());
			throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_NOTFOUND);
		}
		return ctl;
	}
	
	/**
	 * エラーのレスポンスボディを設定します
	 *
	 * @param response レスポンス
	 * @throws SJsvlWebApiException API例外
	 * @throws IOException IO例外
	 */
	public static void setErrorResponseBody(HttpServletResponse response, String apiVersion, String commandName, SJsvlWebApiException wapiex) throws IOException {
		// An exception with an error status gets a full XML error message. Otherwise only its
		// response code is sent as the HTTP error status, with no XML body.
		if (wapiex.getErrStatus() != null) {
			// setResponseBody can itself throw SJsvlWebApiException if marshalling the error
			// message fails.
			setResponseBody(response, createResponseErrorMessage(apiVersion, commandName, wapiex));
		} else {
			response.sendError(wapiex.getRspCd());
		}
	}
	
	/**
	 * エラーのレスポンスボディを作成します
	 *
	 */
	private static RAIDSVPServerMessage createResponseErrorMessage(String apiVersion, String commandName, SJsvlWebApiException wapiex) {
		final String LOG_SUBTITLE = "createResponseErrorMessage";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		RAIDSVPServerMessage serverMessage = null;
		
		ObjectFactory factory = new ObjectFactory();
		
		//serverMessage
		serverMessage = factory.createRAIDSVPServerMessage();
		
		// APIInfo
		APIInfo apiinfo = factory.createAPIInfo();
		apiinfo.setVersion(apiVersion);
		
		// response
		Response response = factory.createResponse();
		EchoCommand command = factory.createEchoCommand();
		
		// エコーコマンド
		command.setName(commandName);
		// The status, and the class name of the cause used as result source, both come from the
		// exception; the result is always the empty string.
		command.setStatus(wapiex.getCommandStatus());
		command.setResult("");
		command.setResultsource(wapiex.getCauseClassName());
		// Message ID, texts and measures are filled only for commands chosen by
		// isSetErrorMessageFunction. commandName must be non-null for that check.
		if(isSetErrorMessageFunction(commandName)) {
			command.setMessageid(getMessageId(wapiex));
			command.setMessageJa(getMessageJA(wapiex));
			command.setMessageEn(getMessageEN(wapiex));
			command.setMeasureJa(getMeasureJA(wapiex));
			command.setMeasureEn(getMeasureEN(wapiex));
		} else {
			// For other commands the message ID is set to an empty string and the message and
			// measure fields are left unset.
			command.setMessageid("");
		}
		response.setEchoCommand(command);

		serverMessage.setAPIInfo(apiinfo);		
		serverMessage.setResponse(response);
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return serverMessage;
	}
/**
* メッセージID取得
* @param wapiex 例外
* @return メッセージID
*/	
	private static String getMessageId(SJsvlWebApiException wapiex) {
		String result = "";
		
		Throwable cause = wapiex.getCause();
		
		// Only an SJcException cause carries an SJcMessage; any other cause, or none, yields the
		// empty string.
		if(cause instanceof SJcException) {
			SJcMessage msg =((SJcException)cause).getMsg();
			result = msg.getMsgID();
		}
		
		return result;
	}
	
/**
* JAメッセージ取得
* @param wapiex 例外
* @return JAメッセージ
*/	
	private static String getMessageJA(SJsvlWebApiException wapiex) {
		return getMessage(wapiex,"JA");
	}
	
/**
* ENメッセージ取得
* @param wapiex 例外
* @return ENメッセージ
*/		
	private static String getMessageEN(SJsvlWebApiException wapiex) {
		return getMessage(wapiex,"EN");
	}
	
/**
* メッセージ取得
* @param wapiex 例外
* @param lang 言語
* @return メッセージ
*/		
	private static String getMessage(SJsvlWebApiException wapiex, String lang) {
		final String LOG_SUBTITLE = "getMessage";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - lang:" + lang);
		String result = "";
		
		Throwable cause = wapiex.getCause();
		
		if(cause instanceof SJcException) {
			SJcMessage msg =((SJcException)cause).getMsg();
			// The message handler is chosen by language code ("JA" or "EN" from the wrappers
			// above). The text is looked up by function ID, module ID and message ID of the
			// cause's message.
			SJcMessageHandleInterface message = SJcWordUty.getMessageInfo(lang);
			result = message.getMessage(msg.getFunctionID(), msg.getModuleID(), msg.getMsgID());
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - result:" + result);
		return result;
	}
	
/**
* JA対処方法取得
* @param wapiex 例外
* @return JA対処方法
*/	
	private static String getMeasureJA(SJsvlWebApiException wapiex) {
		return getMeasure(wapiex,"JA");
	}
	
/**
* EN対処方法取得
* @param wapiex 例外
* @return EN対処方法
*/		
	private static String getMeasureEN(SJsvlWebApiException wapiex) {
		return getMeasure(wapiex,"EN");
	}
	
/**
* 対処方法取得
* @param wapiex 例外
* @param lang 言語
* @return 対処方法
*/		
	private static String getMeasure(SJsvlWebApiException wapiex, String lang) {
		final String LOG_SUBTITLE = "getMeasure";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - lang:" + lang);
		String result = "";
		
		Throwable cause = wapiex.getCause();
		
		if(cause instanceof SJcException) {
			SJcMessage msg =((SJcException)cause).getMsg();
			SJcMessageHandleInterface message = SJcWordUty.getMessageInfo(lang);
			// Same lookup as getMessage but for the measure text, so both texts for a language
			// come from the same handler and keys.
			result = message.getMeasuresMessage(msg.getFunctionID(), msg.getModuleID(), msg.getMsgID());
		}
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - result:" + result);
		return result;
	}
/**
* 共通関数用（エラーメッセージが必要な機能の場合)
* @param commandName コマンド名
* @return result エラーメッセージが必要 or 不要
*/	
	private static boolean isSetErrorMessageFunction(String commandName) {
		boolean result = false;
		// Exact, case-sensitive match, so "GetSnTaskInfo" is at present the only command that
		// receives message and measure texts.
		if(commandName.equals("GetSnTaskInfo")) {
			result = true;
		}	
		return result;
	}
}
