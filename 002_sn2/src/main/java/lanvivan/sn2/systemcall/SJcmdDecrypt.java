/*
 * Decrypts one hex-encoded argument with SJcSecureUty.decryptString and prints the plaintext on
 * standard output. Logging, default property paths and the properties manager are set up first,
 * and the manager is finished in the finally block. Any failure, including a bad argument or bad
 * hex, prints an empty line instead.
 */
package lanvivan.sn2.systemcall;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;

/**
 * The Class SJcmdDecrypt.
 * 
 */
public class SJcmdDecrypt {

    // ************************************************************************
    //
    // メンバ変数宣言
    //
    // ************************************************************************
    /** クラス名 */
    private static final String LOG_FUNCTION = "SJcmdDecrypt";

    /** ログタイトル */
    private static final String LOG_TITLE = "SJcmdDecrypt";

    /** メッセージ */
    private static String szMsg;


    /**
     * Instantiates a new SJ cmd decrypt.
     */
    public SJcmdDecrypt() {
    }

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
            LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);
            lc.reset();
            // The logback.xml beside this class is used after the logging context is reset.
            URL logurl = SJcmdDecrypt.class.getResource("logback.xml");
            configurator.doConfigure(logurl);
            
            SJcEnvUty.setDefaultProperty("SN_DataPath", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty("SN_EnvFile", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty("SN_EnvFileV", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            // The log path is set before the start message is logged.
            System.setProperty("SN_LogPath", "Decrypt");
            
            // 開始ログ
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // Exactly one argument is accepted. Anything else throws, and the catch prints a blank
            // line.
            if (argv.length != 1 || argv[0] == "") {
                throw new SJcParamErrorException();
            }
            
            // The hex text becomes the raw bytes that decryptString takes.
            byte[] bytedata = StrToByte(argv[0]);
            String strdata = SJcSecureUty.decryptString(bytedata);

            System.out.println(strdata);

        } catch (Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
            // The blank line lets the caller tell failure apart, because a successful decryption
            // prints its text.
            System.out.println("");
            
        } finally {
            try {
                if (clsEnv != null) {
                    clsEnv.finish();
                }
            } catch (Exception e) {
                szMsg = "Exception.";
                SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
            }
            
            // 終了ログ
            szMsg = "End.";
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
        }
    }
    
    /**
     * byte[] from hex string.
     * 
     * @param data
     *            string
     * @return byte[]
     */
    private static byte[] StrToByte(String data) {
        // Each pair of hex digits makes one byte, and the length is halved with integer division,
        // so a trailing odd character is ignored. Example: "0aff" gives two bytes, 10 and -1.
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Invalid hex throws NumberFormatException here. The exception passes out to main's
            // catch, which prints the blank line.
            bytes[i] = (byte)Integer.parseInt(data.substring(i*2,(i+1)*2), 16);
        }
        return bytes;
    }
}
