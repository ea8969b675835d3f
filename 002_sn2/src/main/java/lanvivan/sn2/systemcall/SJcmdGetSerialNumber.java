/*
 * Command-line tool, taking no arguments, that prints the serial number returned by
 * SJcProductUty.getSerialNumber. It configures logback, points the property keys at fixed absolute
 * paths and sets a log name. It initializes SJbaseSystemPropertiesManager before the lookup and
 * finishes it in the finally block. The number is written with print and no line break; on any
 * failure it is logged and nothing is written.
 */
package lanvivan.sn2.systemcall;

import lanvivan.sn2.com.utility.SJcEnvUty;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;

/****************************************************************************
 *** 簡単な説明
 * <p>
 * シリアル番号を取得して標準出力に出力する。
 * <br>
 *</p>
 *** 説明終わり
 ***************************************************************************/
public class SJcmdGetSerialNumber {

    private static final String LOG_TITLE = "SJcmdGetSerialNumber";
    private static final String LOG_FUNCTION = "SJcmdGetSerialNumber";
    private static String szMsg;

    public static synchronized void main(String[] argv) {

        String LOG_SUBTITLE = "main";
        SJbaseSystemPropertiesManager clsEnv = null;

        try {
            // ロガーの導入
            LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);

            // リセット
            lc.reset();

            // XMLロード
            URL logurl = SJcmdAuthentication.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // プロパティファイルが存在するパスを設定する。
            SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty("SN_EnvFile",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty("SN_EnvFileV",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            System.setProperty("SN_LogPath", "GetSerialNumder");

            // 開始ログ出力
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            // Any argv is ignored; initialization happens before the lookup and is undone in
            // finally even when the lookup throws.
            clsEnv.initialize(0);

            // 処理開始
            String serialNumber = "";
            serialNumber = SJcProductUty.getSerialNumber();
            System.out.print(serialNumber);

        } catch (Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, e);
            // Writes nothing, so an empty standard output means failure, and the cause is only in
            // the log.
            System.out.print("");
        } finally {
            try {
                if (clsEnv != null) {
                    clsEnv.finish();
                }
            } catch (Exception e) {
                szMsg = "Exception.";
                SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, e);
            }

            // 終了ログ出力
            szMsg = "End.";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);
        }
    }
}
