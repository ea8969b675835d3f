/*
 * Command-line tool that prints the authority bit string of the user group a given user belongs
 * to. The single argument is the user name as a hex-encoded UTF-8 string. asByteArray decodes it,
 * SJcUserInfoUty.getUserInfo looks the user up, and the user's group name goes to
 * SJcUserGroupInfoUty.getUserGroupObject, whose getAllAuthBit result is printed. The properties
 * manager and an SJcFileUtyManager are created before the lookup, and both are finished in the
 * finally block, file manager first. Any failure, including an unknown user, is logged and
 * answered with an empty output line.
 */
package lanvivan.sn2.systemcall;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;
import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.com.utility.fileuty.SJcFileUtyManager;

public class SJcmdGetAuthBitmap {

    private static final String LOG_TITLE = "SJcmdGetAuthBitmap";
    private static final String LOG_FUNCTION = "SJcmdGetAuthBitmap";
    private static String encode = "UTF-8";
    private static String szMsg;


    public static void main(String[] argv) {

        String LOG_SUBTITLE = "main";
        SJbaseSystemPropertiesManager clsEnv = null;
        SJcFileUtyManager fcls = null;

        try {
            // ロガーの導入
            LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);

            // リセット
            lc.reset();

            // XMLロード
            URL logurl = SJcmdGetAuthBitmap.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // プロパティファイルが存在するパスを設定する。
            SJcEnvUty.setDefaultProperty("SN_DataPath", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty("SN_EnvFile",
                    SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty("SN_EnvFileV",
                    SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            System.setProperty("SN_LogPath", "GetBitmapCredential");

            // 開始ログ出力
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            clsEnv.initialize(0);

            // Only one non-empty argument passes; a missing or blank user name raises
            // SJcParamErrorException before any lookup.
            if(argv.length != 1 || "".equals(argv[0])){
                throw new SJcParamErrorException();
            }

            // Created before the lookup and released in finally; the null guard there covers
            // failures that happen before this line.
            fcls = new SJcFileUtyManager();

            // getUserInfo takes an array of names, so the single decoded name is wrapped in a
            // one-element array and only index 0 is read back.
            String[] szAlyUser = new String[1];
            szAlyUser[0] = asByteArray(argv[0]);

            SJcUserInfoContainer[] clsUserInfo = SJcUserInfoUty.getUserInfo(szAlyUser);
            // Thrown to the generic catch below, so an unknown user gives the same empty output
            // line as any other failure.
            if (clsUserInfo[0] == null) {
                //ユーザが見つからなかったので, エラー
                throw new SJcNotFoundUserException();
            }

            // If this returns null, getAllAuthBit throws NullPointerException, which also ends in
            // the empty output line.
            SJcRoleResourceContainer clsAuth = SJcUserGroupInfoUty.getUserGroupObject(clsUserInfo[0].getGrpName());
            String szAuth = clsAuth.getAllAuthBit();

            System.out.println(szAuth);

        } catch(Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, e);
            System.out.println("");
        } finally {
            try {
                if (fcls != null) {
                    fcls.finish();
                }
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
     * 16進文字列 ascii をバイト列に変換し、文字列にして返す。
     * @param ascii 16進文字列
     * @return 変換後の文字列（失敗時は空文字列）
     */
    private static String asByteArray (String ascii)
    {
        // Stays empty unless every pair parses, so malformed input such as the odd-length "414" or
        // a non-hex pair like "zz" returns an empty string instead of throwing.
        String result = new String();
        try{
            ArrayList buf = new ArrayList();

            int sub;
            // Splits the input into two-character pairs; "4142" becomes "41" and "42", and an
            // empty argument is already rejected in main.
            for (sub = 0; sub < ascii.length(); sub += 2){
                String byteString = ascii.substring(sub, sub+2);
                buf.add(byteString);
            }

            byte[] byteArray = new byte[buf.size()];
            for (int i = 0; i < byteArray.length; i += 1){
                String byteString = (String)buf.get(i);
                // Each pair "00" to "ff" is parsed unsigned and narrowed to a byte, so multi-byte
                // UTF-8 names can be passed.
                byteArray[i] = (byte) Integer.parseInt(byteString, 16);
             }

            result = new String(byteArray, encode);

        }catch(Exception ex){
            // The error is printed and swallowed, so main goes on to look up an empty user name.
            ex.printStackTrace();
        }

        return result;
    }
}
