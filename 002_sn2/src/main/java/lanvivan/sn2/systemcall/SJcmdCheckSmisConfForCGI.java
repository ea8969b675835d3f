/*
 * Checks a user-defined properties file against a key definition file and ends the process with
 * exit code 0 when they agree, or 1 otherwise. main configures logging and default property paths,
 * initialises the properties manager, then calls executeCheckProperties. That method makes two
 * passes: every key marked "required" must appear in the configuration, and every configuration
 * key must appear in the definitions.
 */
package lanvivan.sn2.systemcall;

import lanvivan.sn2.com.utility.SJcEnvUty;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * コマンドユーティリティクラス：CheckSmisConf.
 * 
 */
public class SJcmdCheckSmisConfForCGI {

    // ************************************************************************
    //
    // メンバ変数宣言
    //
    // ************************************************************************
    /** クラス名 */
    private static final String LOG_FUNCTION = "SJcmdCheckSmisConfForCGI";

    /** ログタイトル */
    private static final String LOG_TITLE = "SJcmdCheckSmisConfForCGI";

    /** メッセージ */
    private static String szMsg;

    /**
     * Instantiates a new SJ cmd check smis conf for cgi.
     */
    // ************************************************************************
    //
    // コンストラクタ
    //
    // ************************************************************************
    public SJcmdCheckSmisConfForCGI() {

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

        // This becomes the System.exit code after the finally block. Any exception in setup, the
        // check or cleanup turns it into 1.
        int iRet = 0;

        final String LOG_SUBTITLE = "main";

        SJbaseSystemPropertiesManager clsEnv = null;

        try {
            LoggerContext lc = (LoggerContext) LoggerFactory
                    .getILoggerFactory();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);
            lc.reset();
            // The logback.xml is located relative to SJcmdMakeRmiSSLKeyForCGI.
            URL logurl = SJcmdMakeRmiSSLKeyForCGI.class
                    .getResource("logback.xml");
            configurator.doConfigure(logurl);

            SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty(
                    "SN_EnvFile",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty(
                    "SN_EnvFileV",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            System.setProperty("SN_LogPath", "SmisConfFile");

            // 開始ログ
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // The check result is kept as the exit code unless a later exception sets 1.
            iRet = executeCheckProperties();

        } catch (Exception e) {
            iRet = 1;
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg, e);
        } finally {
            try {
                if (clsEnv != null) {
                    clsEnv.finish();
                }
            } catch (Exception e) {
                // A failure while finishing the properties manager also makes the exit code 1,
                // even if the check passed.
                iRet = 1;
                szMsg = "Exception.";
                SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,
                        LOG_SUBTITLE, szMsg, e);
            }
            // 終了ログ
            szMsg = "End.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg);
        }
        // 終了処理
        System.exit(iRet);
    }

    /**
     * Execute check properties.
     * 
     * @return int
     */
    private static int executeCheckProperties() {
        // Returns 0 only when both files load and both passes find no mismatch. A mismatch does
        // not stop the loop, so every key is still visited.
        int iRet = 0;
        final String LOG_SUBTITLE = "executeCheckProperties";

        Properties propDefKey = new Properties();
        InputStream inStrDefinedKey = null;
        Properties propConf = new Properties();
        InputStream inStrConf = null;

        try {
            // The definition file maps each allowed key to a value. Only the value "required"
            // makes the key mandatory.
            inStrDefinedKey = new FileInputStream(
                    "C:\\DKC200\\san\\conf\\user-defined-key.properties");
            propDefKey.load(inStrDefinedKey);
            // The configuration file being checked.
            inStrConf = new FileInputStream(
                    "C:\\DKC200\\HOME\\java\\user-defined.properties");
            propConf.load(inStrConf);

            Iterator<String> defKeyIterator = propDefKey.stringPropertyNames()
                    .iterator();

            while (defKeyIterator.hasNext()) {
                String defKey = defKeyIterator.next();
                String value = (String) propDefKey.getProperty(defKey);
                // Example: definitions "a=required" and "b=optional" with a configuration holding
                // only b. Key a is missing, so the result is 1, while a missing b would be
                // accepted.
                if (value.equals("required")) {
                    boolean contain = propConf.containsKey(defKey);
                    if (contain == false) {
                        iRet = 1;
                    }
                }
            }

            // Second pass: any configuration key that has no definition fails the check. For
            // example, a key c present only in the configuration gives 1.
            Iterator<String> keyIterator = propConf.stringPropertyNames()
                    .iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                boolean contain = propDefKey.containsKey(key);
                if (contain == false) {
                    iRet = 1;
                }
            }

            // The 0 or 1 result is logged before it is returned.
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    String.valueOf(iRet));
        } catch (Exception e) {
            // A missing or unreadable file also gives 1.
            iRet = 1;
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    szMsg, e);
        } finally {
            try {
                // The streams are closed only when both were opened, and a close failure also
                // gives 1.
                if (inStrDefinedKey != null && inStrConf != null) {
                    inStrDefinedKey.close();
                    inStrConf.close();
                }
            } catch (Exception e) {
                iRet = 1;
                szMsg = "Exception.";
                SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,
                        LOG_SUBTITLE, szMsg, e);
            }
        }

        return iRet;

    }
}
