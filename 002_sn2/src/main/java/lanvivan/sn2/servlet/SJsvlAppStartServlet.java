/*
 * Serves the second launch stage. It finds the application control for SVP_APP_GLOBALID and asks
 * it to move SVP_APP_TICKETID to stage 2. It then answers with a JNLP document that runs the
 * launcher program and passes each String entry of the returned launch information as a property.
 * GET and POST take the same path. If no control is found, execStage2 returns null or execStage2
 * throws a RuntimeException, the reply is a 404. Subclasses change only what getMainClass and
 * getJar return.
 */
package lanvivan.sn2.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcStringUty;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.SJappStartApp_SVP;
import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;

/**
 * <p>
 * 外部アプリケーションの起動（段階2）のサーブレット。
 * </p>
 * パラメータ：SVP_APP_TICKETID（段階1で払い出したチケット）、SVP_APP_GLOBALID。<br>
 * チケットを段階2に進め、アプリケーション起動プログラム（{@link SJappStartApp_SVP}）を起動する JNLP を返す。
 * 起動情報（SVP_APP_PATH、SVP_APP_ARG、SVP_APP_SYNCEND、SVP_APP_TICKETID、SVP_APP_GLOBALID、
 * SVP_APP_LIVE_URL 等）は JNLP のプロパティで渡す（活性通知の URL はこのサーバの絶対 URL にする）。<br>
 * 起動プログラムの jar は SN_AppLauncherJar（コンテキストからの相対パス）。
 * チケットが無効な場合は 404。
 */
public class SJsvlAppStartServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected final String LOG_FUNCTION = "AppExecute";
    /**
     * Taken from the runtime class, so SJsvlSNStartServlet's log entries carry its own name rather
     * than this class's.
     */
    protected final String LOG_TITLE = this.getClass().getSimpleName();

    /**
     * Every entry is written to SN_AppExec.log under the function name AppExecute, with the class
     * name as title and the method name as subtitle.
     */
    protected SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger("SN_AppExec.log");

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // POST is handled exactly like GET, so the ticket and global id may come from the query
        // string or from a form body.
        doGet(req, resp);
    }

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        final String LOG_SUBTITLE = "doGet";
        String ticketID = req.getParameter(SJappDefConst.SVP_APP_TICKETID);
        String gsid = req.getParameter(SJappDefConst.SVP_APP_GLOBALID);
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - ticketID:" + ticketID);

        // The control is taken from SJsvlAppLiveServlet's lookup by global id. When that lookup
        // returns null, info stays null and the client gets a 404.
        SJapcAppControl appCtrl = SJsvlAppLiveServlet.getAppControl(gsid);
        Map<String, Object> info = null;
        if (appCtrl != null) {
            try {
                // A RuntimeException is logged and leaves info null, so the client sees the same
                // 404 as for an unknown ticket.
                info = appCtrl.execStage2(ticketID);
            } catch (RuntimeException e) {
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "execStage2 failed.", e);
            }
        }
        if (info == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String base = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort() + req.getContextPath();
        resp.setContentType("application/x-java-jnlp-file; charset=UTF-8");
        PrintWriter out = resp.getWriter();
        out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        out.println("<jnlp spec=\"1.0+\" codebase=\"" + SJcStringUty.filterEscape(base) + "\">");
        // String.valueOf turns a missing application id into the text "null" rather than failing.
        out.println("  <information><title>" + SJcStringUty.filterEscape(String.valueOf(
            info.get(SJappDefConst.SVP_APP_APPID))) + "</title><vendor>-</vendor></information>");
        out.println("  <security><all-permissions/></security>");
        out.println("  <resources>");
        out.println("    <j2se version=\"1.8+\"/>");
        // The jar path is relative to the context, for example lib/sn2-execapp.jar, and resolves
        // against the codebase above.
        out.println("    <jar href=\"" + SJcStringUty.filterEscape(getJar()) + "\"/>");
        // Only String values become properties; entries of any other type are skipped silently.
        // JNLP passes these properties to the launched program as system properties under the same
        // keys.
        for (Map.Entry<String, Object> e : info.entrySet()) {
            if (!(e.getValue() instanceof String)) {
                continue;
            }
            String value = (String) e.getValue();
            if (SJappDefConst.SVP_APP_LIVE_URL.equals(e.getKey()) && !value.contains("://")) {
                value = base + (value.startsWith("/") ? "" : "/") + value;
            }
            out.println("    <property name=\"" + SJcStringUty.filterEscape(e.getKey()) + "\" value=\""
                + SJcStringUty.filterEscape(value) + "\"/>");
        }
        out.println("  </resources>");
        out.println("  <application-desc main-class=\"" + getMainClass() + "\"/>");
        out.println("</jnlp>");
        // Flushing commits the JNLP body before the end of the request is logged.
        out.flush();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * @return 起動プログラムのクラス名
     */
    protected String getMainClass() {
        // This is the hook that subclasses override; here it names the launcher class that is
        // bundled with the application.
        return SJappStartApp_SVP.class.getName();
    }

    /**
     * @return 起動プログラムの jar（コンテキストからの相対パス、SN_AppLauncherJar）
     */
    protected String getJar() {
        // The SN_AppLauncherJar setting is read, with lib/sn2-execapp.jar passed as the fallback.
        return SJcEnvUty.getProperty("SN_AppLauncherJar", "lib/sn2-execapp.jar");
    }
}
