/*
 * Forwards /dev/storage/<root>/<name>.do requests to the servlet registered under <name>, but only
 * when <name> is one of the three TARGETS. Only the last path segment decides the target. Any
 * other name, a path without .do, or a request with no path info gets a 404.
 */
package lanvivan.sn2.servlet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * /dev/storage/&lt;root&gt;/&lt;サーブレット名&gt;.do の要求を、同じ名前（web.xml の servlet-name）の
 * サーブレットへ渡す。&lt;root&gt; は SN 基本パスのルート名（SJcEnvUty.getDkcRootName）。
 * </p>
 * 渡せるのは {@link #TARGETS} のサーブレットだけ。それ以外は 404。
 */
public class SJsvlDevStorageServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /** 渡してよいサーブレット名 */
    static final String[] TARGETS = { "SJsvlSNStartServlet", "SJsvlAppStartServlet", "SJsvlAppLiveServlet" };

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String path = req.getPathInfo();
        String name = null;
        if (path != null && path.endsWith(".do")) {
            // The last segment without its suffix: /root/SJsvlAppStartServlet.do gives
            // SJsvlAppStartServlet.
            name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".do".length());
        }
        RequestDispatcher rd = null;
        for (String target : TARGETS) {
            if (target.equals(name)) {
                // getNamedDispatcher returns null when no servlet of that name is registered,
                // which also ends in the 404 below.
                rd = getServletContext().getNamedDispatcher(target);
            }
        }
        if (rd == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // The forward keeps the original request, so the target servlet reads the same parameters.
        rd.forward(req, resp);
    }
}
