/*
 * Command-line tool that takes one hex-encoded argument, decodes it to a UTF-8 string, encrypts it
 * with SJcSecureUty and prints the result as lowercase hex on standard output. main first rebuilds
 * the logback configuration, registers the property paths and starts
 * SJbaseSystemPropertiesManager. Only then does it check the argument, so setup and the start log
 * happen even on bad input. Any failure, including the IllegalArgumentException raised by
 * asByteArray, reaches one catch that logs it and prints an empty line instead of a result. The
 * finally block finishes the properties manager if it was created, then writes the end log.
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
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;

public class SJcmdEncrypt {

    private static final String LOG_TITLE = "SJcmdEncrypt";
    private static final String LOG_FUNCTION = "SJcmdEncrypt";
    /**
     * Charset asByteArray uses to turn the decoded bytes back into a String.
     */
    private static String encode = "UTF-8";
    /**
     * Shared message holder, overwritten before each log call; it is written only inside main,
     * which is synchronized, so calls within one process don't interleave its writes.
     */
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
            URL logurl = SJcmdEncrypt.class.getResource("logback.xml");
            configurator.doConfigure(logurl);

            // プロパティファイルが存在するパスを設定する。
            SJcEnvUty.setDefaultProperty("SN_DataPath", SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files");
            SJcEnvUty.setDefaultProperty("SN_EnvFile",
                    SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
            SJcEnvUty.setDefaultProperty("SN_EnvFileV",
                    SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
            System.setProperty("SN_LogPath", "Encrypt");

            // 開始ログ出力
            szMsg = "Start.";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            clsEnv = new SJbaseSystemPropertiesManager();
            // Started before the argument check, so even a bad argument goes through finish in the
            // finally block.
            clsEnv.initialize(0);

            // Exactly one non-empty argument is accepted; anything else raises
            // SJcParamErrorException, which the catch below turns into an empty output line.
            if (argv.length != 1 || "".equals(argv[0])) {
                throw new SJcParamErrorException();
            }

            // 引数の暗号化
            byte[] bytedata = SJcSecureUty.encryptString(asByteArray(argv[0]));
            String strdata  = byteToStr(bytedata);
            System.out.println(strdata);


        } catch(Exception e) {
            szMsg = "Exception.";
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, e);
            System.out.println("");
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

    /**
     * Hex-encodes each byte as two lowercase digits; shifting and then masking with 0x0f drops
     * sign extension, so byte -1 gives the nibbles 15 and 15 and prints "ff", and 0x0a prints
     * "0a". An empty array yields an empty string.
     */
    private static String byteToStr(byte[] data){
        StringBuffer sb = new StringBuffer();
        int cnt = data.length;
        for( int i=0; i<cnt; i++ ){
            sb.append( Integer.toHexString((data[i]>>4)&0x0f) );
            sb.append( Integer.toHexString(data[i]&0x0f) );
        }
        return sb.toString();
    }

    /*****************************************************************
     * 16進文字列 ascii をバイト列に変換し、文字列にして返す。
     * @param ascii 16進文字列
     * @return 変換後の文字列（失敗時は IllegalArgumentException を送出）
     */
    private static String asByteArray (String ascii)
    {
        // Any parse error is rethrown as an unchecked exception, so the caller reports a failure.
        String result = new String();
        try{
            ArrayList buf = new ArrayList();

            int sub;
            for (sub = 0; sub < ascii.length(); sub += 2){
                // An odd-length input makes this substring throw on the last pair, which is caught
                // below and rethrown.
                String byteString = ascii.substring(sub, sub+2);
                buf.add(byteString);
            }

            byte[] byteArray = new byte[buf.size()];
            for (int i = 0; i < byteArray.length; i += 1){
                String byteString = (String)buf.get(i);
                // Parsed as an int and narrowed, so pairs from "80" to "ff" map to negative bytes.
                // Example: "41" parses to 65, "80" to -128.
                byteArray[i] = (byte) Integer.parseInt(byteString, 16);
             }

            result = new String(byteArray, encode);

        }catch(Exception ex){
            ex.printStackTrace();
            throw new IllegalArgumentException(ex);
        }

        return result;
    }

}
