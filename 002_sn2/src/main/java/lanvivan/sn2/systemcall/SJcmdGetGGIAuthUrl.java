/*
 * Command-line tool that gets a GGI authentication URL for a user name and password, both passed
 * as hex-encoded UTF-8 strings. After the logging and property setup, the decoded credentials and
 * a menu-transition map are handed to SJctrGumLaunchUty.getGGIAuthUrl. Output is one
 * comma-separated line: "true,<url>" on success, "false,<message code>" when an SJcException is
 * raised, and "false,dummy" for any other failure. Hex that can't be decoded does not fail here,
 * because asByteArray returns an empty string and that is passed on as the credential.
 */
package lanvivan.sn2.systemcall;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.controller.com.gumLaunch.SJctrGumLaunchUty;

public class SJcmdGetGGIAuthUrl {
    private static final String LOG_TITLE = "SJcmdGetGGIAuthUrl";
    private static final String LOG_FUNCTION = "SJcmdGetGGIAuthUrl";
    /**
     * Charset used to turn the decoded hex bytes back into strings.
     */
    private static String encode = "UTF-8";
    private static String szMsg;

    /*****************************************************************
     * <p> Main </p>
     * <p> 引数を指定して当コマンドを実行することで認証URLを取得できる </p>
     *
     * @param argv   [0] : ユーザ名（16進文字列）
     *               [1] : パスワード（16進文字列）
     */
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
            URL logurl = SJcmdGetGGIAuthUrl.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // プロパティファイルが存在するパスを設定する。
            SJcEnvUty.setDefaultProperty("SN_DataPath", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty("SN_EnvFile", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty("SN_EnvFileV", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");

            // ログファイル名を設定する
            System.setProperty("SN_LogPath", "AuthCredential");

            // 開始ログ出力
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // 引数チェック
            if (argv.length != 2 || "".equals(argv[0]) || "".equals(argv[1])) {
                throw new SJcParamErrorException();
            }

            // 実際処理
            String szUserName = asByteArray(argv[0]);
            String szPassword = asByteArray(argv[1]);

            // メニュー遷移用パラメータ作成
            HashMap<String, Object> mMenu = new HashMap<String, Object>();

            Map<String, Object> ggiParam = SJctrGumLaunchUty.createParamMap("M1-0", null, "MAINTENANCE");
            mMenu.put("GGI_PARAMETER", ggiParam);
            mMenu.put("GGI_CTRL_ID", 99);

            // GGI認証URLを取得
            String authUrl = SJctrGumLaunchUty.getGGIAuthUrl(szUserName, szPassword, mMenu);
            // Success and both failure paths share the same status,value shape, so the first field
            // alone tells the outcome.
            System.out.println("true" + "," + authUrl);

        } catch (SJcException exp) {
            // The message code is functionID and moduleID joined directly, then a hyphen and
            // msgID; for example F, M and 001 give FM-001.
            String szExpMsg = exp.getMsg().getFunctionID() + exp.getMsg().getModuleID() + "-" + exp.getMsg().getMsgID();
            System.out.println("false" + "," + szExpMsg);
            szMsg = "SJcException." + szExpMsg;
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, exp);
        } catch (Exception e) {
            // The status line is printed before logging, so it is already written even if the log
            // call fails.
            System.out.println("false" + "," + "dummy");
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, e);
        } finally {
            // Cleanup failures are only logged; the status line has already been printed by then.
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

    /*****************************************************************
     * <p> 16進文字列 ascii をバイト列に変換し、文字列にして返す </p>
     *
     * @param ascii  16進文字列
     * @return 変換後の文字列（失敗時は空文字列）
     */
    private static String asByteArray(String ascii) {
        // Stays empty unless every pair parses, so an odd-length value such as "616" or a non-hex
        // pair makes main use an empty user name or password.
        String result = new String();
        try {
            ArrayList buf = new ArrayList();

            int sub;
            for (sub = 0; sub < ascii.length(); sub += 2) {
                String byteString = ascii.substring(sub, sub + 2);
                buf.add(byteString);
            }

            byte[] byteArray = new byte[buf.size()];
            for (int i = 0; i < byteArray.length; i += 1) {
                String byteString = (String) buf.get(i);
                // Each pair is parsed as an unsigned value and narrowed to a byte, so pairs above
                // "7f" are kept.
                byteArray[i] = (byte) Integer.parseInt(byteString, 16);
            }

            result = new String(byteArray, encode);

        } catch (Exception ex) {
            // The exception is printed and swallowed, so bad hex produces no false line of its
            // own.
            ex.printStackTrace();
        }

        return result;
    }
}
