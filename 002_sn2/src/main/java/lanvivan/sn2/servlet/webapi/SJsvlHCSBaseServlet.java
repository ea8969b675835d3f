/*
 * Base class for the HCS web API servlets. It gives subclasses a shared static logger writing to
 * "SN_HCS.log", and a log title taken from the runtime subclass's simple name.
 */
package lanvivan.sn2.servlet.webapi;

import javax.servlet.http.HttpServlet;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJsvlHCSBaseServlet extends HttpServlet
{

    private static final long serialVersionUID = 0L;

    // ログの機能名
    protected final String LOG_FUNCTION       = "WebApi";

    // ログのタイトル
    protected final String LOG_TITLE          = this.getClass().getSimpleName();

    // 汎用ロガー
    protected final static SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger("SN_HCS.log");

}
