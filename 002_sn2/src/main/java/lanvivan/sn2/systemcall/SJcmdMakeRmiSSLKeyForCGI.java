/*
 * Builds the keystore used for RMI over SSL in two external steps: a batch file is run with pkcs12
 * export arguments to pack server.crt and server.key into pkcs12.p12, then keytool converts that
 * file into keystore.jks. main configures logging and the environment, then calls executeOpenSSL
 * before executeKeyTool, since the second reads the file the first writes. Each step catches and
 * logs its own exceptions and logs the exit code without checking it. The keytool step therefore
 * runs even when the export failed, and main never sees either failure.
 */
package lanvivan.sn2.systemcall;

import lanvivan.sn2.com.utility.SJcEnvUty;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.net.URL;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * ＜機能＞RMIに必要なキーストア等を作成します。
 *
 *
 */
public class SJcmdMakeRmiSSLKeyForCGI {


	/** SJcmdMakeRmiSSLKeyForCGI.classメソッド名 */
	private static final String LOG_FUNCTION = "SJcmdMakeRmiSSLKeyForCGI";

	/** SJcmdMakeRmiSSLKeyForCGI.class */
	private static final String LOG_TITLE = "SJcmdMakeRmiSSLKeyForCGI";

	/** ログ */
	private static String szMsg;

	/**
	 * ＜機能＞RMIに必要なキーストア等を作成します。
	 * ＜備考＞
	 * 例外は上位に通知しません。<br>
	 * @param ARGV なし
	 */
	public static synchronized void main(String[] ARGV) {

		final String LOG_SUBTITLE = "main";
		SJbaseSystemPropertiesManager clsEnv = null;

		try {

			LoggerContext lc = (LoggerContext)LoggerFactory.getILoggerFactory();
			JoranConfigurator configurator = new JoranConfigurator();
			configurator.setContext(lc);
			lc.reset();
			URL logurl = SJcmdMakeRmiSSLKeyForCGI.class.getResource("logback.xml");
			configurator.doConfigure(logurl);

			//
			// 環境設定のロード
			//
			SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
			SJcEnvUty.setDefaultProperty("SN_EnvFile", "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
			SJcEnvUty.setDefaultProperty("SN_EnvFileV", "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
			System.setProperty("SN_LogPath", "RmiSSLKeystore");

			// [ログ]プロセス開始ログ
			szMsg = "Start.";
			SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);
			// [処理]起動時環境設定を行う
			clsEnv = new SJbaseSystemPropertiesManager();
			// The arguments are never read; the command works only on the fixed paths below.
			clsEnv.initialize(0);

			//
			// openSSL実行
			//
			executeOpenSSL();

			//
			// keyTool実行
			//
			executeKeyTool();

		} catch (Exception ex) {

			// [ログ]プログラム内で予期せぬエラーが発生した場合
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(
					LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, ex);
			// Returning here still runs the finally block, so finish and the End log follow an
			// error.
			return;

		} finally {

			try {

				// [処理]環境クラス解放
				if (clsEnv != null) {
					clsEnv.finish();		// 自分で作った場合のみ
				}

			} catch (Exception ex) {
				// [ログ]プログラム内で予期せぬエラーが発生した場合
				szMsg = "Exception.";
				SJcLogUty.getLogger().error(
						LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, ex);
			}

			// [ログ]プロセス終了ログ
			szMsg = "End.";
			SJcLogUty.getLogger().info(
					LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);
		}
	}


	/**
	 * ＜機能＞openSSLを実行します。
	 * ＜備考＞
	 * <br>
	 */
	private static void executeOpenSSL() {

		final String LOG_SUBTITLE = "executeOpenSSL";

		try {
			StringBuilder sb = new StringBuilder();
			sb.append( "C:\\DKC200\\mp\\pc\\makeRmiSSLKey.bat");
			sb.append( " pkcs12");
			sb.append( " -export");
			sb.append( " -out");
			sb.append( " C:\\DKC200\\HOME\\java\\pkcs12.p12");

			sb.append( " -in");
			sb.append( " C:\\DKC200\\HOME\\java\\server.crt");

			sb.append( " -inkey");
			sb.append( " C:\\DKC200\\HOME\\java\\server.key");

			sb.append( " -password");
			sb.append( " pass:"+"<RMI_KEYSTORE_PASSWORD>");

			// コマンド実行
			Process p = Runtime.getRuntime().exec(sb.toString());
			// Blocks until the batch file ends; a nonzero exit code is only logged at info level,
			// not treated as an error.
			p.waitFor();

			// [ログ]exitValue取得ログ
			SJcLogUty.getLogger().info(
					LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, String.valueOf(p.exitValue()));

		} catch (Exception ex) {
			// [ログ]プログラム内で予期せぬエラーが発生した場合
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(
					LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, ex);
		}
	}

	/**
	 * ＜機能＞keytoolを実行します。
	 * ＜備考＞
	 * <br>
	 */
	private static void executeKeyTool() {

		final String LOG_SUBTITLE = "executeKeyTool";

		try {
			StringBuilder sb = new StringBuilder();
			sb.append  ("keytool");
			sb.append  (" -importkeystore");
			sb.append  (" -srckeystore C:\\DKC200\\HOME\\java\\pkcs12.p12");
			sb.append  (" -destkeystore C:\\DKC200\\HOME\\java\\keystore.jks");
			sb.append  (" -srcstoretype pkcs12");
			// The trailing space is harmless because exec tokenizes on whitespace.
			sb.append  (" -deststoretype jks ");
			sb.append  (" -srcstorepass "+"<RMI_KEYSTORE_PASSWORD>");
			// The same password literal opens the PKCS12 source and protects the JKS destination,
			// and it matches the one the export step set.
			sb.append  (" -deststorepass "+"<RMI_KEYSTORE_PASSWORD>");

			// コマンド実行
			Process p = Runtime.getRuntime().exec(sb.toString());
			p.waitFor();

			// [ログ]exitValue取得ログ
			SJcLogUty.getLogger().info(
					LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, String.valueOf(p.exitValue()));

		} catch (Exception ex) {
			// [ログ]プログラム内で予期せぬエラーが発生した場合
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(
					LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg, ex);
		}
	}

}
