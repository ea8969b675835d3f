/*
 * Handles a POST logout request by reading the session ID from the request, checking its format,
 * asking the user session manager singleton to end that session, and writing an XML server
 * message. In that message the echoed command reports COMPLETED with an empty result list. Any
 * SJsvlWebApiException raised in logout becomes an HTTP error through sendError with the
 * exception's response code. Any other exception is only logged before the COMPLETED reply is
 * written.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.generated.svp.ResultList;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;

public class SJsvlLogout extends SJsvlHCSBaseServlet {

	private static final long serialVersionUID = 0;
	
    /**
     * Version and command name echoed in the reply built by createResponseMessage.
     */
    private static final String API_VERSION = "1.0";

    private static final String COMMAND_NAME = "Logout";
    
	/**
	 * POSTメソッドの処理
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		final String LOG_SUBTITLE = "doPost";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		try {
			// レスポンスヘッダ Content-Type を text/xml に設定
        	response.setContentType("text/xml");		
			logout(request, response);
		} catch (SJsvlWebApiException wapiex) {
			// Unlike the login servlet, errors are sent as an HTTP status taken from the
			// exception's response code rather than as an XML error body.
			response.sendError(wapiex.getRspCd());
		}
		
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * ログアウト処理
	 * @param request HTTPリクエスト
	 * @param response HTTPレスポンス
	 * @exception SJsvlWebApiException
	 */
	private void logout(HttpServletRequest request, HttpServletResponse response)
			throws SJsvlWebApiException {
		final String LOG_SUBTITLE = "logout";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");	
        
        String sessionId = null;
        
        try {
    		sessionId =	SJsvlHCSServletUty.getSessionId(request);
			
			// The format check runs before the session manager lookup and the logout call.
			SJsvlHCSServletUty.checkSessionIdFormat(sessionId);

			SJbaseUserSessionManager sessionManager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
			if( null == sessionManager ) {
				STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSION_MANAGER_NOTFOUND.name());
				// A missing session manager is the one failure in this method raised with its own
				// error code.
				throw new SJsvlWebApiException(SJsvlErrorCode.SESSION_MANAGER_NOTFOUND);
			}

			sessionManager.logout(sessionId);
			
			STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "logout succeed. -GlobalSessionID:" + sessionId);
        
        } catch (SJsvlWebApiException wapiex) {
        	throw wapiex;
    	} catch (Exception ex) {
    		// Other exceptions, including any from the logout call itself, are only logged.
    		// Execution continues, so the client still receives the COMPLETED reply below.
    		STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.LOGOUT_ERROR.name() + " - sessionId:" + sessionId, ex);
     	}
        
        // レスポンスボディの設定
		SJsvlHCSServletUty.setResponseBody(response,
				createResponseMessage());
        
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End. - sessionId:" + sessionId);
		return;
	}
	
	/**
	 * J-VSPサーバメッセージの作成
	 * @return RAIDSVPServerMessage J-VSPサーバメッセージ
	 */
	private RAIDSVPServerMessage createResponseMessage() {
		final String LOG_SUBTITLE = "createResponseMessage";
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
		RAIDSVPServerMessage serverMessage = null;
		
		// Same shape as the login reply, but the status is always COMPLETED and the result list is
		// left empty, with no Login element.
		ObjectFactory factory = new ObjectFactory();
		
		serverMessage = factory.createRAIDSVPServerMessage();
		
		APIInfo apiinfo = factory.createAPIInfo();
		apiinfo.setVersion(API_VERSION);
		
    	Response response = factory.createResponse();
    	EchoCommand command = factory.createEchoCommand();
    	
    	command.setName(COMMAND_NAME);
    	command.setStatus(SJsvlHcsCommandStatus.COMPLETED.getStatus());
    	command.setResult("");
    	command.setResultsource("");
    	command.setMessageid("");
    	
    	ResultList resultList = factory.createResultList();
    	
    	response.setEchoCommand(command);
    	response.setResultList(resultList);
    	
    	serverMessage.setAPIInfo(apiinfo);
    	serverMessage.setResponse(response);
    	
		STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
		return serverMessage;
	}
}
