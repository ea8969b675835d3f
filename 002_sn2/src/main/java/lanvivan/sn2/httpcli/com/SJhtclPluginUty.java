/*
 * Maps an action key (plus an object key for execute plugins) to a class name through three
 * properties files, then instantiates that class as a request, response or execute handler. Each
 * get...Plugin method asks its matching get...PluginName method for the class name and creates the
 * instance through SJcInstanceCreateUty. When creation or the cast fails, it logs the error and
 * returns null. The three Properties fields are static and shared by all callers; each is loaded
 * on its first name lookup from the directory given by getHttpCliDirPath, using a file name taken
 * from an environment property with a default. A failed load leaves the field null, so the load is
 * tried again on the next lookup and that lookup returns an empty string. Execute plugins are
 * built with a (session, map) constructor, where the session is found from the GlobalSessionID
 * entry of the same map.
 */
package lanvivan.sn2.httpcli.com;

import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcInstanceCreateUty;
import lanvivan.sn2.httpcli.exec.inf.SJhtclExecInterface;
import lanvivan.sn2.httpcli.request.inf.SJhtclRequestInterface;
import lanvivan.sn2.httpcli.response.inf.SJhtclResponseInterface;

/**
 * プラグインユティリティクラス.
 * 
 */
public class SJhtclPluginUty
{
    /** httpcliログ機能名 */
    private static final String LOG_FUNCTION = "HTTP_CLI";
    /** log info */
    private static final String LOG_TITLE = SJhtclPluginUty.class.getSimpleName();
    /** Requestプラグインプロパティ */
    private static Properties requestProps = null;
    /** Responseプラグインプロパティ */
    private static Properties responseProps = null;
    /** Executeプラグインプロパティ */
    private static Properties execProps = null;

    /**
     * RequestパラメータHandleプラグイン取得.<br>
     * 定義ファイルより、取得する。
     * @param act act
     * @return RequestHandle
     */
    public static SJhtclRequestInterface getRequestPlugin(String act)
    {
        // Subtitle passed to every log call of this method, so its entries can be told apart from
        // those of the name lookup.
        String LOG_SUBTITLE = "getRequestPlugin";

        SJhtclRequestInterface reqCls = null;

        // An act with no entry yields an empty class name, which is still passed to newInstance;
        // any SJcException from that is logged below and null is returned.
        String className = getRequestPluginName(act);
        try
        {
            // The cast fails when the configured class exists but does not implement
            // SJhtclRequestInterface; that case lands in the ClassCastException branch.
            reqCls = (SJhtclRequestInterface) SJcInstanceCreateUty.newInstance(className);
        }
        catch (SJcException sjce)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to create request plugin instance.", sjce);
        }
        catch (ClassCastException cce)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ClassCastException is occurred.");
        }

        // Null whenever creation or the cast failed, so callers must check the result.
        return reqCls;
    }

    /**
     * RequestパラメータHandleプラグイン名取得.<br>
     * 定義ファイルからクラス名を取得する。
     * @param act act
     * @return プラグインクラス名
     */
    public static String getRequestPluginName(String act)
    {
        String LOG_SUBTITLE = "getRequestPluginName";

        // Default returned both when the properties could not be loaded and when the key is
        // absent.
        String value = "";

        // 初回のみ取り込む
        if (requestProps == null)
        {
            // File name from the SN_HTCL_REQUEST_PLUGIN_FILE_PATH environment property, falling
            // back to HTTPCLI_Request_Plugin.properties, loaded under the httpcli directory.
            String filePath = SJcEnvUty.getProperty("SN_HTCL_REQUEST_PLUGIN_FILE_PATH", "HTTPCLI_Request_Plugin.properties");

            // 設定ファイル読み込み.
            try
            {
                // Assigned only when loading succeeds; after a failure requestProps stays null and
                // the next call tries to load again.
                requestProps = SJcFileUty.loadProperties(getHttpCliDirPath(), filePath);
            }
            catch (SJcException e)
            {
                SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to load property.", e);
            }
        }

        if (requestProps != null)
        {
            // Key is the act followed by ".class", e.g. act "login" looks up "login.class"; a null
            // act becomes "null.class" through string concatenation.
            value = requestProps.getProperty(act + ".class", value);
        }

        return value;
    }

    /**
     * ResponseHandleプラグイン取得.<br>
     * 定義ファイルより、取得する。
     * @param responseType responseType
     * @return ResponseHandle
     */
    public static SJhtclResponseInterface getResponsePlugin(String responseType)
    {
        String LOG_SUBTITLE = "getResponsePlugin";

        SJhtclResponseInterface resCls = null;

        // Same flow as the request plugin: the response type picks the class name, and an unknown
        // type gives an empty name.
        String className = getResponsePluginName(responseType);
        try
        {
            // A class that does not implement SJhtclResponseInterface ends in the
            // ClassCastException branch and null is returned.
            resCls = (SJhtclResponseInterface) SJcInstanceCreateUty.newInstance(className);
        }
        catch (SJcException sjce)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to create request plugin instance.", sjce);
        }
        catch (ClassCastException cce)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ClassCastException is occurred.");
        }

        return resCls;
    }

    /**
     * ResponseHandleプラグイン名取得.<br>
     * 定義ファイルからクラス名を取得する。
     * @param responseType responseType
     * @return プラグインクラス名
     */
    public static String getResponsePluginName(String responseType)
    {
        String LOG_SUBTITLE = "getResponsePluginName";

        String value = "";

        // 初回のみ取り込む
        if (responseProps == null)
        {
            // Environment key SN_HTCL_RESPOINSE_PLUGIN_FILE_PATH, default
            // HTTPCLI_Response_Plugin.properties, resolved under the same httpcli directory.
            String filePath = SJcEnvUty.getProperty("SN_HTCL_RESPOINSE_PLUGIN_FILE_PATH", "HTTPCLI_Response_Plugin.properties");

            // 設定ファイル読み込み.
            try
            {
                // Cached only on success, as with the request properties.
                responseProps = SJcFileUty.loadProperties(getHttpCliDirPath(), filePath);
            }
            catch (SJcException e)
            {
                SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to load property.", e);
            }
        }

        if (responseProps != null)
        {
            // Looked up as responseType + ".class"; missing keys return the empty default.
            value = responseProps.getProperty(responseType + ".class", value);
        }

        return value;
    }

    /**
     * ExecuteHandleプラグイン取得.<br>
     * 定義ファイルより、取得する。
     * @param map map
     * @return ExecuteHandle
     */
    public static SJhtclExecInterface getExecPlugin(Map map)
    {
        String LOG_SUBTITLE = "getExecPlugin";

        SJhtclExecInterface exeCls = null;

        // act and obj are read from the request map and combined into the class-name key by
        // getExecPluginName.
        String act = SJhtclParameterUty.getStrFromMap(map, "act");
        String obj = SJhtclParameterUty.getStrFromMap(map, "obj");
        String className = getExecPluginName(act, obj);

        // The map's GlobalSessionID selects the user session that is handed to the plugin's
        // constructor together with the map itself.
        String sessionId = SJhtclParameterUty.getStrFromMap(map, "GlobalSessionID");
        SJbaseUserSessionInterface session = SJhtclHttpCliUty.getUserSession(sessionId);

        try
        {
            Object[] params = new Object[]
            { session, map };
            // paramsClass and params are paired by position: the session first, then the map.
            Class[] paramsClass = new Class[]
            { SJbaseUserSessionInterface.class, Map.class };
            exeCls = (SJhtclExecInterface) SJcInstanceCreateUty.newInstance(className, paramsClass, params);
        }
        catch (SJcException sjce)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to create execute plugin instance.", sjce);
        }
        catch (ClassCastException cce)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ClassCastException has occurred.");
        }

        // Null when the class could not be created or cast.
        return exeCls;
    }

    /**
     * ExecuteHandleプラグイン名取得.<br>
     * 定義ファイルからクラス名を取得する。
     * @param act act
     * @param obj obj
     * @return プラグインクラス名
     */
    public static String getExecPluginName(String act, String obj)
    {
        String LOG_SUBTITLE = "getExecPluginName";

        String value = "";

        // 初回のみ取り込む
        if (execProps == null)
        {
            String filePath = SJcEnvUty.getProperty("SN_HTCL_EXECUTE_PLUGIN_FILE_PATH", "HTTPCLI_Execute_Plugin.properties");

            // 設定ファイル読み込み.
            try
            {
                execProps = SJcFileUty.loadProperties(getHttpCliDirPath(), filePath);
            }
            catch (SJcException e)
            {
                SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to load property.", e);
            }
        }

        if (execProps != null)
        {
            // Key joins both parts, e.g. act "get" and obj "report" give "get.report.class".
            value = execProps.getProperty(act + "." + obj + ".class", value);
        }

        return value;
    }

    /**
     * httpcliディレクトリパス取得.<br>
     * 環境変数「SN_HTCL_DIR_PATH」より取得する（未設定時は「httpcli」）。
     * 
     * @return httpcliディレクトリパス
     */
    private static String getHttpCliDirPath()
    {
        // Shared base directory for all three properties files.
        String path = SJcEnvUty.getProperty("SN_HTCL_DIR_PATH", "httpcli");
        return path;
    }
}
