/*
 * Command-line permission check that prints the boolean result of SJcmdPermissionUty.isPermission
 * for its three arguments. Logging and the properties manager are set up first, with the property
 * files at fixed absolute paths rather than paths built from SJcEnvUty.getSnBasePath(). Output is
 * written with print, so success yields true or false with no line break. Any failure is logged
 * and writes nothing at all.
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
import lanvivan.sn2.systemcall.com.SJcmdPermissionUty;

public class SJcmdGetAuthForCGI {

    private static final String LOG_TITLE = "SJcmdGetAuthForCGI";
    private static final String LOG_FUNCTION = "SJcmdGetAuthForCGI";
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
            URL logurl = SJcmdGetAuthForCGI.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // プロパティファイルが存在するパスを設定する。
            SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty("SN_EnvFile",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty("SN_EnvFileV",
                    "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            System.setProperty("SN_LogPath", "GetBitmapCGI");

            // 開始ログ出力
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // Exactly three arguments are required; any other count raises SJcParamErrorException
            // and produces no output.
            if( argv.length != 3 || argv[0] == "" || argv[1] == "" || argv[2] == "" ){
                throw new SJcParamErrorException();
            }

            boolean ret = false;
            // An empty third argument selects the two-argument isPermission overload; any other
            // value is passed on as the third parameter.
            if( argv[2].equals("")==true ){
                ret = SJcmdPermissionUty.isPermission(argv[0], argv[1]);
            }else{
                ret = SJcmdPermissionUty.isPermission(argv[0], argv[1],argv[2]);
            }

            System.out.print(ret);

        } catch(Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, e);
            // Prints nothing, so a caller reading standard output sees an empty result on failure,
            // unlike the true or false of success.
            System.out.print("");
        } finally {
            try {
                // Finished only if the constructor succeeded; errors from finish are logged but
                // don't change the printed result.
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
