/*
 * Answers periodic liveness reports from an external application. The request's global session ID
 * locates the user session's application controller, execLive handles the ticket and status, and
 * the resulting status string is written as a plain-text body. A missing session yields LOGOUT,
 * and a null result or RuntimeException yields EXCEPTION, so these cases still return a status
 * string.
 */
package lanvivan.sn2.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;

/**
 * <p>
 * 外部アプリケーションの活性通知を受けるサーブレット（SJappLiveNotifier が定期的に POST する）。
 * </p>
 * パラメータ：SVP_APP_TICKETID、SVP_APP_GLOBALID、SVP_APP_STS。<br>
 * 応答（本文）：アプリの状態（LIVE、END）。セッションが無い場合は LOGOUT、処理に失敗した場合は EXCEPTION。
 */
public class SJsvlAppLiveServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private final String LOG_FUNCTION = "AppExecute";
    private final String LOG_TITLE = this.getClass().getSimpleName();

    private SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger("SN_AppExec.log");

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // GET requests are handled exactly like POST.
        doPost(req, resp);
    }

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        final String LOG_SUBTITLE = "doPost";
        String ticketID = req.getParameter(SJappDefConst.SVP_APP_TICKETID);
        String gsid = req.getParameter(SJappDefConst.SVP_APP_GLOBALID);
        String sts = req.getParameter(SJappDefConst.SVP_APP_STS);
        // Only the ticket and status are logged; the global session ID is not.
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - ticketID:" + ticketID + ", sts:" + sts);

        String result;
        SJapcAppControl appCtrl = getAppControl(gsid);
        if (appCtrl == null) {
            result = SJappDefConst.SVP_STS_LOGOUT;
        } else {
            try {
                result = appCtrl.execLive(ticketID, sts);
                // A null from execLive is reported as EXCEPTION, so the body never reads null.
                if (result == null) {
                    result = SJappDefConst.SVP_STS_EXCEPTION;
                }
            } catch (RuntimeException e) {
                // Only runtime failures are caught here; they are logged and reported as EXCEPTION
                // instead of propagating.
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "execLive failed.", e);
                result = SJappDefConst.SVP_STS_EXCEPTION;
            }
        }
        // The content type is set before getWriter so the UTF-8 charset applies to the writer.
        resp.setContentType("text/plain; charset=UTF-8");
        resp.getWriter().print(result);
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - result:" + result);
    }

    /**
     * グローバルセッションIDのユーザセッションの、アプリケーション起動のリクエストシステムを返す。
     * @param gsid グローバルセッションID
     * @return アプリケーション起動の制御（セッションが無い場合 null）
     */
    static SJapcAppControl getAppControl(String gsid) {
        // Each missing link in the chain from ID to manager to session to controller returns null,
        // which doPost turns into LOGOUT.
        if (gsid == null) {
            return null;
        }
        SJbaseUserSessionManager mgr = (SJbaseUserSessionManager) SJcSingletonManagerUty
            .getSingleton(SJbaseUserSessionManager.class);
        if (mgr == null) {
            return null;
        }
        SJbaseUserSessionInterface session = mgr.getUserSession(gsid);
        if (!(session instanceof SJbaseUserSession)) {
            return null;
        }
        Object ctrl = ((SJbaseUserSession) session).getUserController(SJappDefConst.APPSYSTEM_NAME);
        // The instanceof test also rejects a null controller.
        return (ctrl instanceof SJapcAppControl) ? (SJapcAppControl) ctrl : null;
    }
}
