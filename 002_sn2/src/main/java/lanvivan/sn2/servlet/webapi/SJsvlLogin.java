/*
 * Handles a POST login request by reading the user ID and password from the HTTP Basic
 * Authorization header, handing them to the user session manager singleton, and writing an XML
 * server message that carries the new session ID. doPost sets the content type and calls login.
 * login calls getUserInfo to parse the header and createResponseMessage to build the reply.
 * Exceptions raised inside login surface as SJsvlWebApiException, which doPost turns into an error
 * body for the same API version and command name.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;

import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.sn2.base.authentication.def.SJbaseHcsAuthorizationType;
import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitRequestSystemException;
import lanvivan.sn2.base.session.exception.SJbaseSessionMemoryOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionTomcatNumOverException;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.Login;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.generated.svp.ResultList;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;

public class SJsvlLogin extends SJsvlHCSBaseServlet {

	private static final long serialVersionUID = 0;
	
    /**
     * Written into the APIInfo version of the success reply and passed along with each error body,
     * so both report the same API version.
     */
    private static final String API_VERSION = "1.0";

    /**
     * Echoed as the command name in the reply, on success and on error alike.
     */
    private static final String COMMAND_NAME = "Login";
    
	/**
	 * Keys under which getUserInfo stores the decoded credentials and login reads them back, so
	 * both methods must use these same constants.
	 */
	private static final String USER_INFO_KEY_USER = "user";
	private static final String USER_INFO_KEY_PASS = "pass";
	
	/**
	 * The value String.indexOf returns when the colon separating user and password is absent.
	 */
	private static final int NOT_FOUND_DELIMITER_INDEX = -1;
	
	/**
	 * Charset used to turn the header into bytes, to turn the decoded bytes back into text, and to
	 * percent-decode both credentials.
	 */
	private static final String ENCODE = "UTF-8";
	
	
	/**
	 * POSTメソッドの処理
	 * Basic認証ヘッダからユーザ/パスワードを取得し、ログイン処理を行う。
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		final String LOG_SUBTITLE = "doPost";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		try {
			// レスポンスヘッダ Content-Type を text/xml に設定
			response.setContentType("text/xml");
			// The content type is set before login runs, so it is already in place for the success
			// body and for the error body written in the catch.
			login(request, response);
		} catch (SJsvlWebApiException wapiex) {
			// Hands the exception to the shared error-body writer together with this servlet's API
			// version and command name.
			SJsvlHCSServletUty.setErrorResponseBody(response,API_VERSION,COMMAND_NAME,wapiex);
		}
		
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * ログイン処理
	 * HTTPリクエストから認証情報を取得して、ログイン処理を実行する。
	 * @param request HTTPリクエスト
	 * @param response HTTPレスポンス
	 * @exception SJsvlWebApiException
	 */
	private void login(HttpServletRequest request, HttpServletResponse response)
			throws SJsvlWebApiException {
		final String LOG_SUBTITLE = "login";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		String user = null;
		String pass = null;
		try {
			// getUserInfo only returns after putting both keys, so the casts below read the
			// decoded strings.
			Map<String, Object> userInfo = getUserInfo(request);
			user = (String)userInfo.get(USER_INFO_KEY_USER);
			pass = (String)userInfo.get(USER_INFO_KEY_PASS);

			SJbaseLoginEntry loginEntry = new SJbaseLoginEntry();
			loginEntry.setUserid(user);
			loginEntry.setPassword(pass);
			// Login type and language are fixed values for every Web API login, and the HTTP
			// request itself is passed along with the credentials.
			loginEntry.setLoginType("NOR");
			loginEntry.setLang("EN");
			loginEntry.setHttpRequest(request);
	        
			SJbaseUserSessionManager sessionManager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
			// A missing session manager is reported with its own error code instead of falling
			// into the generic handler.
			if (null == sessionManager) {
				STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_MANAGER_NOTFOUND.name() + " - user:" + user);
				throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_MANAGER_NOTFOUND);
			}
	        
			// Login failures arrive as the exceptions caught below, each mapped to a distinct
			// reply. On success the returned session supplies the ID placed in the reply and the
			// log.
			SJbaseUserSessionInterface session = sessionManager.login(loginEntry);

			SJsvlHCSServletUty.setResponseBody(response,
					createResponseMessage(session.getSessionID(),SJsvlHcsCommandStatus.COMPLETED));
			
			STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "login succeed. -user:" + session.getUserName() + " -GlobalSessionID:" + session.getSessionID());
			
		} catch (SJsvlWebApiException waex) {
			throw waex;
		} catch (SJsessionAuthenticationException saex) {
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.LOGIN_ERROR.name() + " - user:" + user, saex);
			throw new SJsvlWebApiException(SJsvlErrorCode.LOGIN_ERROR);
		} catch(SJbaseSessionInitRequestSystemException ssirex) {
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SYSTEM_NOT_READY.name() + " - user:" + user, ssirex);
			// Readiness and capacity failures keep the OK error code and report a specific command
			// status instead, such as NOT_READY here. Both session-count limits below map to the
			// same LOGIN_NUM_LIMIT_OVER status.
			throw new SJsvlWebApiException(
					SJsvlErrorCode.SJSVL_OK,
					SJsvlHcsCommandStatus.NOT_READY,
					ssirex);
		} catch(SJbaseSessionNumOverException snex) {
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_NUM_OVER_LIMIT.name() + " - user:" + user, snex);
			throw new SJsvlWebApiException(
					SJsvlErrorCode.SJSVL_OK,
					SJsvlHcsCommandStatus.LOGIN_NUM_LIMIT_OVER,
					snex);
		} catch(SJbaseSessionTomcatNumOverException stnoex) {
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_TOMCAT_NUM_OVER_LIMIT.name() + " - user:" + user, stnoex);
			throw new SJsvlWebApiException(
					SJsvlErrorCode.SJSVL_OK,
					SJsvlHcsCommandStatus.LOGIN_NUM_LIMIT_OVER,
					stnoex);
		} catch(SJbaseSessionMemoryOverException smoex) {
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.OUT_OF_MEMORY_ERROR.name() + " - user:" + user, smoex);
			throw new SJsvlWebApiException(
					SJsvlErrorCode.SJSVL_OK,
					SJsvlHcsCommandStatus.OUT_OF_MEMORY,
					smoex);
		} catch(Exception ex) {
			// Any other exception from the steps above is logged with the user ID and reported as
			// UNKNOWN_ERROR.
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.UNKNOWN_ERROR.name() + " - user:" + user, ex);
			throw new SJsvlWebApiException(SJsvlErrorCode.UNKNOWN_ERROR);
		}
		
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
		return;
	}
	
	/**
	 * HTTPリクエストからログイン情報を取得する。
	 * @param request HTTPリクエスト
	 * @return Map<String, Object> ログイン情報
	 * @exception SJsvlWebApiException
	 */
	private Map<String, Object> getUserInfo(HttpServletRequest request)
			throws SJsvlWebApiException {
		final String LOG_SUBTITLE = "getUserInfo";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		Map<String, Object> result = null;

		try {
			result = new HashMap<String, Object>();
			
			// A null result here is reported as a missing Authorization header.
			String base64String = SJsvlHCSServletUty.getAuthorization(request, SJbaseHcsAuthorizationType.BASIC);
			
			if(null == base64String){
				STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_HDR_AUTHORIZATION_NOTFOUND.name());
				throw new SJsvlWebApiException(SJsvlErrorCode.MSG_HDR_AUTHORIZATION_NOTFOUND);
			}
			
			byte[] decodeArray = Base64.decodeBase64(base64String.getBytes(ENCODE));
			
			// A null result from the decoder is checked explicitly and reported with its own error
			// code.
			if(null == decodeArray){
				STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_HDR_AUTHORIZATION_DECODE_NULL.name());
				throw new SJsvlWebApiException(SJsvlErrorCode.MSG_HDR_AUTHORIZATION_DECODE_NULL);
			}
			
			String decodeString = new String(decodeArray,ENCODE);
			
			// Only the first colon splits the text. For example, ad%40min:p:w gives user ad%40min
			// and password p:w, and percent-decoding then turns the user into ad@min.
			int delimiterIndex = decodeString.indexOf(":");
			if(delimiterIndex == NOT_FOUND_DELIMITER_INDEX){
				STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_HDR_AUTHORIZATION_FORMAT_INCORRECT_ERROR.name());
				throw new SJsvlWebApiException(SJsvlErrorCode.MSG_HDR_AUTHORIZATION_FORMAT_INCORRECT_ERROR); 
			}
			
			String userID = decodeString.substring(0, delimiterIndex);
			String password = decodeString.substring(delimiterIndex + 1, decodeString.length());
			
			//パーセント符号化されているため復号化する
			String userID_URLDecode = URLDecoder.decode(userID, ENCODE);
			// URLDecoder also turns + into a space. A malformed % sequence makes it throw, and the
			// generic catch reports that as USER_INFO_GET_ERROR.
			String password_URLDecode = URLDecoder.decode(password, ENCODE);
			
			result.put(USER_INFO_KEY_USER, userID_URLDecode);
			result.put(USER_INFO_KEY_PASS, password_URLDecode);

		} catch (SJsvlWebApiException waex) {
			// Rethrown so the specific header errors above keep their codes instead of becoming
			// USER_INFO_GET_ERROR.
			throw waex;
		} catch (Exception ex) {
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.USER_INFO_GET_ERROR.name(), ex);
			throw new SJsvlWebApiException(SJsvlErrorCode.USER_INFO_GET_ERROR);
		}
		
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}
	
	/**
	 * J-VSPサーバメッセージの作成
	 * @param sessionId セッションID
	 * @param commandResult コマンド処理結果
	 * @return RAIDSVPServerMessage J-VSPサーバメッセージ
	 */
	private RAIDSVPServerMessage createResponseMessage(
			String sessionId,
			SJsvlHcsCommandStatus commandResult) {
		final String LOG_SUBTITLE = "createResponseMessage";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
		RAIDSVPServerMessage serverMessage = null;

		// Builds the reply tree from the factory. APIInfo holds the version, an EchoCommand holds
		// the name and status, and a ResultList's Login element holds the session ID, all attached
		// under one server message.
		ObjectFactory factory = new ObjectFactory();
		
		serverMessage = factory.createRAIDSVPServerMessage();
		
		APIInfo apiinfo = factory.createAPIInfo();
		apiinfo.setVersion(API_VERSION);
		
    	Response response = factory.createResponse();
    	EchoCommand command = factory.createEchoCommand();
    	
    	command.setName(COMMAND_NAME);
    	command.setStatus(commandResult.getStatus());
    	// Result, result source and message ID are set to empty strings rather than left unset.
    	command.setResult("");
    	command.setResultsource("");
    	command.setMessageid("");
    	
    	ResultList resultList = factory.createResultList();
    	Login login = factory.createLogin();
    	login.setSession(sessionId);
    	resultList.setLogin(login);
    	
    	response.setEchoCommand(command);
    	response.setResultList(resultList);
    	
    	serverMessage.setAPIInfo(apiinfo);
    	serverMessage.setResponse(response);
    	
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
		return serverMessage;
	}
}
