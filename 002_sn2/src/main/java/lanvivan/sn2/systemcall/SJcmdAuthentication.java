/*
 * Logs a user into the session service from the command line and prints one comma-separated result
 * line on standard output: result flag, global session ID, identical user ID, authority bits and
 * resource group string. The user ID and password arrive as hex digits and are turned back into
 * UTF-8 text by asByteArray before login. main first configures logging and default properties,
 * then creates the properties manager, file manager and session client, and its finally block
 * releases whichever of these were created. The logged copy of the result hides the session ID.
 */
package lanvivan.sn2.systemcall;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.LoggerFactory;

import lanvivan.session.client.SJsessionClient;
import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.com.utility.fileuty.SJcFileUtyManager;

/**
 * コマンドユーティリティクラス：Authentication.
 *
 */
public class SJcmdAuthentication {

    // ************************************************************************
    //
    // メンバ変数宣言
    //
    // ************************************************************************

    /** クラス名 */
    private static final String LOG_FUNCTION = "SJcmdAuthentication";

    /** ログタイトル */
    private static final String LOG_TITLE = "SJcmdAuthentication";

    /** メッセージ */
    private static String szMsg;

    /**
     * Charset that asByteArray uses to turn the decoded bytes into the credential strings.
     */
    private static String encode = "UTF-8";
    
    /**
     * Instantiates a new SJ cmd authentication.
     */
    // ************************************************************************
    //
    // コンストラクタ
    //
    // ************************************************************************
    
    public SJcmdAuthentication() {

    }

    // ************************************************************************
    //
    // publicメソッド定義
    //
    // ************************************************************************

    /**
     * Main.
     * 
     * @param argv
     *            string[]
     */
    public static synchronized void main(String[] argv) {
        final String LOG_SUBTITLE = "main";

        SJbaseSystemPropertiesManager clsEnv = null;
        SJcFileUtyManager fcls = null;
        SJsessionClient clsSession = null;
        // Both the success and failure paths set this; the finally block logs it as is only while
        // it is still empty, and otherwise logs a masked copy.
        String szRet = "";
        String szResult = "";
        String szGsid = "";
        String szConnectID = "";
        // These two stay empty if a failure happens before the login block assigns them, so a
        // failure line then ends in two empty fields, for example "false,dummy,0,,".
        String szAuthBit = "";
        String szRsrcBit = "";
        SJcRoleResourceContainer clsRoleRsrc = null;

        try {
            // Logback is reset and reconfigured from the logback.xml found beside this class,
            // before the first log call below.
            LoggerContext lc = (LoggerContext) LoggerFactory
                    .getILoggerFactory();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);
            lc.reset();
            URL logurl = SJcmdAuthentication.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // The data path and both startup property file paths are built from the base path and
            // set before the properties manager is created and initialised.
            SJcEnvUty.setDefaultProperty("SN_DataPath", SJcEnvUty.getSnBasePath()
                    + "san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty(
                    "SN_EnvFile",
                    SJcEnvUty.getSnBasePath()
                            + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty(
                    "SN_EnvFileV",
                    SJcEnvUty.getSnBasePath()
                            + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            System.setProperty("SN_LogPath", "AuthCredential");

            // 開始ログ
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // Exactly three arguments are expected: hex user ID, hex password and address. A bad
            // count throws, and the outer catch prints the failure line.
            if (argv.length != 3 || argv[0] == "" || argv[1] == "") {
                throw new SJcParamErrorException();
            }

            // SJcFileUtyManagerクラス作成
            fcls = new SJcFileUtyManager();

            // The session client is obtained with this application ID.
            HashMap mpInfo = new HashMap();

            // applicationidを設定
            mpInfo.put("APPLICATIONID", "SVPWIN");

            // サービスセッションを生成する
            clsSession = SJsessionClient.getInstance(mpInfo);

            HashMap mpLoginInfo = new HashMap();
            // Both credentials are decoded from hex, so an argument that fails to decode is sent
            // as an empty string.
            mpLoginInfo.put("AUTHENTICATION_USERID", asByteArray(argv[0]));
            mpLoginInfo.put("AUTHENTICATION_PASSWORD", asByteArray(argv[1]));
            mpLoginInfo.put("LOGINTYPE", "NOR");
            mpLoginInfo.put("ADDRESS", argv[2]);

            HashMap mpSession = null;
            try {
                // セッション管理処理を呼び出す。
                mpSession = clsSession.login(mpLoginInfo);
                szGsid = (String) mpSession
                        .get("GLOBALSESSIONID");
                szResult = "true";
                szConnectID = String.valueOf(mpSession
                        .get("IDENTICAL_USERID"));

                clsRoleRsrc = (SJcRoleResourceContainer) mpSession
                        .get("RESOURCE_ROLE");

                szAuthBit = clsRoleRsrc.getAllAuthBit();
                szRsrcBit = clsRoleRsrc.getResourceGroupString();

            } catch (SJsessionAuthenticationException e) {
                // Rejected login still prints a line: "false", the session ID "dummy", the user ID
                // taken from the exception's result map, and "dummy" for both bit fields.
                szGsid = "dummy";
                szResult = "false";
                mpSession = e.getAuthResult();
                szConnectID = String.valueOf(mpSession
                        .get("IDENTICAL_USERID"));

                szAuthBit = "dummy";
                szRsrcBit = "dummy";
            }

            // Example of a success line: "true,<session id>,<user id>,<auth bits>,<resource
            // groups>".
            szRet = szResult + "," + szGsid + "," + szConnectID + ","
                    + szAuthBit + "," + szRsrcBit;
            System.out.println(szRet);

        } catch (Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg, e);

            // Any other exception reports user ID "0" while keeping whatever authority and
            // resource fields were already set.
            szGsid = "dummy";
            szResult = "false";
            // 自分の識別UserIDを設定する
            szConnectID = "0";
            szRet = szResult + "," + szGsid + "," + szConnectID + ","
                    + szAuthBit + "," + szRsrcBit;
            System.out.println(szRet);
        } finally {
            // Resources are finished in the reverse order of creation. The null checks skip any
            // that were never created, and an exception from one finish skips the ones after it.
            try {
                if (clsSession != null) {
                    clsSession.finish();
                }
                if (fcls != null) {
                    fcls.finish();
                }
                if (clsEnv != null) {
                    clsEnv.finish();
                }
            } catch (Exception e) {
                szMsg = "Exception.";
                SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,
                        LOG_SUBTITLE, szMsg, e);
            }
            // セッションIDはログに出力しない
            String szLogRet = szRet.isEmpty() ? szRet : szResult + ",****,"
                    + szConnectID + "," + szAuthBit + "," + szRsrcBit;
            // The session ID is written as "****", so the log line is the printed line with that
            // one field masked.
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szLogRet);
            // 終了ログ
            szMsg = "End.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg);
        }
    }

    /**
     * Reads the string two characters at a time as hex byte values, then decodes the bytes as
     * UTF-8. For example, "6162" gives bytes 0x61 and 0x62, which decode to "ab".
     */
    private static String asByteArray(String ascii) {
        String result = new String();
        try{
            ArrayList buf = new ArrayList();
            // An odd length makes the last substring call throw, and invalid hex makes parseInt
            // throw. Either way the catch leaves the result empty.
            for (int sub = 0; sub < ascii.length(); sub += 2) {
                String byteString = ascii.substring(sub, sub + 2);
                buf.add(byteString);
            }
            byte[] byteArray = new byte[buf.size()];
            for (int i = 0; i < byteArray.length; i++) {
                String byteString = (String) buf.get(i);
                // The int value 0 to 255 is narrowed to a signed byte, so "ff" becomes -1.
                byteArray[i] = (byte) Integer.parseInt(byteString, 16);
            }
            result = new String(byteArray,encode);
        }catch(Exception ex){
            // The stack trace goes to standard error, and the empty result is returned.
            ex.printStackTrace();
        }
        return result;
    }

}
