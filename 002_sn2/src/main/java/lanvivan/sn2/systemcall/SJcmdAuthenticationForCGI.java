/*
 * Checks credentials given on the command line through SJcmdAuthenticateUty and prints "true" or
 * "false" with no line break. After setting up logging and fixed default property paths, it
 * initialises the properties manager before checking the arguments. Any exception prints nothing,
 * and the manager is finished in the finally block.
 */
package lanvivan.sn2.systemcall;

import lanvivan.sn2.com.utility.SJcEnvUty;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.systemcall.com.SJcmdAuthenticateUty;

/**
 * コマンドユーティリティクラス：Authentication.
 *
 */
public class SJcmdAuthenticationForCGI {

    // ************************************************************************
    //
    // メンバ変数宣言
    //
    // ************************************************************************
    /** クラス名 */
    private static final String LOG_FUNCTION = "SJcmdAuthenticationForCGI";

    /** ログタイトル */
    private static final String LOG_TITLE = "SJcmdAuthenticationForCGI";

    /** メッセージ */
    private static String szMsg;

    /**
     * Instantiates a new SJ cmd authentication for cgi.
     */
    // ************************************************************************
    //
    // コンストラクタ
    //
    // ************************************************************************
    public SJcmdAuthenticationForCGI() {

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

        try {
            LoggerContext lc = (LoggerContext) LoggerFactory
                    .getILoggerFactory();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);
            lc.reset();
            // The logback.xml is looked up relative to SJcmdAuthentication, which is in this same
            // package.
            URL logurl = SJcmdAuthentication.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // These defaults use a fixed drive path instead of the base path lookup that
            // SJcmdAuthentication uses.
            SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty(
                    "SN_EnvFile",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty(
                    "SN_EnvFileV",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            // The log path name is set before the start message is logged.
            System.setProperty("SN_LogPath", "AuthCGI");

            // 開始ログ
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // Three arguments are required. A wrong count throws, and the catch then prints an
            // empty string.
            if (argv.length != 3 || argv[0] == "" || argv[1] == ""
                    || argv[2] == "") {
                throw new SJcParamErrorException();
            }

            boolean ret = false;
            if (argv[2].equals("")) {
                ret = SJcmdAuthenticateUty.checkAuthentication(argv[0], argv[1]);
            } else {
                // The three-argument check receives the user ID, the password and the third
                // argument unchanged.
                ret = SJcmdAuthenticateUty.checkAuthentication(argv[0], argv[1],
                        argv[2]);
            }

            // The caller reads the boolean's text from standard output with no newline.
            System.out.print(ret);

        } catch (Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg, e);
            // On failure nothing visible is printed, so the caller gets empty output instead of
            // "false".
            System.out.print("");
        } finally {
            try {
                if (clsEnv != null) {
                    clsEnv.finish();
                }
            } catch (Exception e) {
                szMsg = "Exception.";
                SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,
                        LOG_SUBTITLE, szMsg, e);
            }
            // 終了ログ
            szMsg = "End.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg);
        }

    }

}
