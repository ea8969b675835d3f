/*
 * Launches the NOR_EM login view, taking the same path for GET and POST. It sets UTF-8 request
 * encoding and answers 404 unless the product vendor ID equals HIE. Otherwise it marks the request
 * attribute SN_View_LoginType as NOR_EM and forwards to /index.do, which then handles the request.
 */
package lanvivan.sn2.servlet.login;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;

public class SJsvlEmergencyLauncherServlet extends HttpServlet{
	private final String LOG_FUNCTION 	= "Login_NOR_EM";
	private final String LOG_TITLE 		= this.getClass().getSimpleName();
	private final String ENCODE_UTF8 	= "UTF-8";
	
	// URL
	private static final String FORWARD_URL	= "/index.do";
	
	private SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
	

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException{
		// GET is not handled separately; it runs the POST logic unchanged.
		doPost(req, resp);
	}
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response)throws IOException, ServletException {
		final String LOG_SUBTITLE	= "doPost";
		this.STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		// Change the chara code of request
		request.setCharacterEncoding(this.ENCODE_UTF8);

		// Get vender ID
		String venderID = SJcProductUty.getVenderID();
		// If venderID let the respond return to 404 if not 'HIE'
		if(!("HIE".equals(venderID))){
			this.STD_LOGGER.error(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "VenderID is not HIE");
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			// Returning here skips both the attribute and the forward, because sendError has
			// already committed the response.
			return;
		}

		// Set before the forward so the target at /index.do sees the login type on the same
		// request object.
		request.setAttribute("SN_View_LoginType", "NOR_EM");
		
		this.STD_LOGGER.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE, "End.");
		
		// Forward
		RequestDispatcher dispatch = request.getRequestDispatcher(FORWARD_URL);
		dispatch.forward(request,response);
	}
	
}
