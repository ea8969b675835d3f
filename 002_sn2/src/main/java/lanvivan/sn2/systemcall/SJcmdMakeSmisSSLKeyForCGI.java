/*
 * Builds the keystore for SMI-S over SSL: a batch file packs server.crt and server.key into
 * pkcs12.p12, then keytool imports that entry into keystore.jks. main sets up logging and the
 * environment, then runs executeOpenSSL before executeKeyTool, as the import reads the file the
 * export writes. Both steps log and swallow their own exceptions and only log the exit code, so
 * the keytool step runs after a failed export. The working files are the same paths the RMI
 * keystore command uses, so running one after the other replaces pkcs12.p12.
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
 * ＜機能＞SMI-Sに必要なキーストア等を作成します。
 *
 *
 */
public class SJcmdMakeSmisSSLKeyForCGI {


	/** SJcmdMakeSmisSSLKeyForCGI.classメソッド名 */
	private static final String LOG_FUNCTION = "SJcmdMakeSmisSSLKeyForCGI";

	/** SJcmdMakeSmisSSLKeyForCGI.class */
	private static final String LOG_TITLE = "SJcmdMakeSmisSSLKeyForCGI";

	/** ログ */
	private static String szMsg;

	/**
	 * ＜機能＞SMI-Sに必要なキーストア等を作成します。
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
			// The resource is looked up relative to SJcmdMakeRmiSSLKeyForCGI, which is in this
			// same package, so it resolves to the same logback.xml.
			URL logurl = SJcmdMakeRmiSSLKeyForCGI.class.getResource("logback.xml");
			configurator.doConfigure(logurl);

			//
			// 環境設定のロード
			//
			SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
			SJcEnvUty.setDefaultProperty("SN_EnvFile", "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
			SJcEnvUty.setDefaultProperty("SN_EnvFileV", "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
			System.setProperty("SN_LogPath", "SmisSSLKeystore");

			// [ログ]プロセス開始ログ
			szMsg = "Start.";
			SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);
			// [処理]起動時環境設定を行う
			clsEnv = new SJbaseSystemPropertiesManager();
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
			// The finally block runs after this return, so finish and the End log happen on
			// failure as well.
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
			sb.append( "C:\\DKC200\\mp\\pc\\makeSmisSSLKey.bat");
			sb.append( " pkcs12");
			sb.append( " -export");
			sb.append( " -out");
			sb.append( " C:\\DKC200\\HOME\\java\\pkcs12.p12");

			sb.append( " -in");
			sb.append( " C:\\DKC200\\HOME\\java\\server.crt");

			sb.append( " -inkey");
			sb.append( " C:\\DKC200\\HOME\\java\\server.key");

			sb.append( " -password");
			// This password protects only the intermediate pkcs12.p12, and executeKeyTool passes
			// the same value as srcstorepass.
			sb.append( " pass:"+"<TEMP_P12_PASSWORD>");

			// コマンド実行
			Process p = Runtime.getRuntime().exec(sb.toString());
			// waitFor returns once the batch file exits; exec split the command on whitespace, so
			// the paths above must not contain spaces.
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
			sb.append  (" -deststorepass "+"<SMIS_KEYSTORE_PASSWORD>");
			// The imported key entry gets its own password, here set equal to the destination
			// store password.
			sb.append  (" -destkeypass "+"<SMIS_KEYSTORE_PASSWORD>");
			sb.append  (" -destkeystore C:\\DKC200\\HOME\\java\\keystore.jks");
			sb.append  (" -destalias jws");
			sb.append  (" -srcstoretype pkcs12");
			sb.append  (" -srckeystore C:\\DKC200\\HOME\\java\\pkcs12.p12");
			// Only the source entry with alias 1 is imported, and it is stored under alias jws.
			sb.append  (" -srcalias 1");
			sb.append  (" -srcstorepass "+"<TEMP_P12_PASSWORD>");
			// -noprompt keeps keytool from asking for console input, which nothing here would
			// supply while waitFor blocks.
			sb.append  (" -noprompt");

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
