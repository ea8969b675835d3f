/*
 * Sets a password for one account and enables it, taking the user name and password as hex-encoded
 * UTF-8 arguments. main configures logging, points the environment defaults at the SN2Files tree
 * under the base path and initializes the property manager. It then checks and decodes the
 * arguments with asByteArray before calling SJcUserInfoUty. The result goes to standard output as
 * the single word true or false, and the managers are finished in the finally block either way.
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
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.com.utility.fileuty.SJcFileUtyManager;

public class SJcmdInitialAccount {
	/** SJcmdInitialAccount.classメソッド名 */
	private static final String LOG_FUNCTION = "SJcmdInitialAccount";

	private static final String LOG_TITLE = "SJcmdInitialAccount";
	
	// 文字列変換処理時に使用する文字コード
	private static  String encode = "UTF-8";
	
	private static String szMsg;
	
	/**
	 * 初期アカウントのパスワード設定と有効化を行います。
	 * @param ARGV 16進文字列化したユーザ名、パスワード
	 */
	public static synchronized void main(
		String[] ARGV
	 ) {

		final String LOG_SUBTITLE = "main";

		SJbaseSystemPropertiesManager objEnv = null;
		SJcFileUtyManager fcls = null;
		String szUserName;
		String szPassword;

		try {
			LoggerContext lc = (LoggerContext)LoggerFactory.getILoggerFactory();
			JoranConfigurator configurator = new JoranConfigurator();
			configurator.setContext(lc);
			// Resetting drops any configuration loaded at startup, so only the logback.xml found
			// beside this class applies.
			lc.reset();
			URL logurl = SJcmdInitialAccount.class.getResource("logback.xml");
			configurator.doConfigure(logurl);
	
			SJcEnvUty.setDefaultProperty("SN_DataPath", SJcEnvUty.getSnBasePath()
					+ "san\\SN2\\SN2Files");
			SJcEnvUty.setDefaultProperty("SN_EnvFile", SJcEnvUty.getSnBasePath()
					+ "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
			SJcEnvUty.setDefaultProperty("SN_EnvFileV", SJcEnvUty.getSnBasePath()
					+ "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
			System.setProperty("SN_LogPath", "InitAccount");

			// Start(LOG)
			szMsg = "Start.";
			SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
					szMsg);

			// 環境クラスインスタンス生成
			objEnv = new SJbaseSystemPropertiesManager();
			// The environment is initialized before the argument check, so a bad argument list
			// still passes through initialize and finish.
			objEnv.initialize(0);
			// 引数チェック
			if (ARGV.length != 2 || "".equals(ARGV[0]) || "".equals(ARGV[1])) {
				// Thrown unless there are exactly two non-empty arguments; the catch below turns
				// it into the output false.
				throw new SJcParamErrorException();
			}

			// ファイルユーティリティクラスインスタンス生成
			fcls = new SJcFileUtyManager();
			// コマンド引数からユーザ名、パスワードを取得
			szUserName = asByteArray(ARGV[0]);
			// Each byte is two hex digits, e.g. "4142" becomes bytes 0x41 0x42 and then "AB"; a
			// decode error arrives at the catch below as IllegalArgumentException.
			szPassword = asByteArray(ARGV[1]);

			// ユーザ登録
			SJcUserInfoUty.setPassword(szUserName, szPassword);
			// ユーザ設定有効化
			String[] szUser = { szUserName };
			// Runs only after setPassword returned normally, so a failed password update never
			// enables the account.
			SJcUserInfoUty.setEnableDisable(szUser, true);
			System.out.println("true");
		} catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
					szMsg, e);
			System.out.println("false");
			// The finally block still runs after this return, so cleanup and the End log follow a
			// failure too.
			return;
		} finally {
			// A finish failure is only logged, so the true or false already printed stands; if
			// fcls.finish throws, objEnv.finish is skipped.
			try {
				if (fcls != null) {
					fcls.finish();
				}
				if (objEnv != null) {
					objEnv.finish();
				}
			} catch (Exception e) {
				szMsg = "Exception.";
				SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION,
						LOG_SUBTITLE, szMsg, e);
			}

			// End(LOG)
			szMsg = "End.";
			SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
					szMsg);
		}

		return;
		
	}

	/**
	 * Decodes pairs of hex digits into a UTF-8 string. Empty input gives an empty string; an odd
	 * length or a non-hex pair prints the stack trace and throws an IllegalArgumentException to the
	 * caller.
	 */
	private static String asByteArray(String ascii) {
		String result = new String();
		try {
			// 処理1:2文字ごとに配列に格納する
			ArrayList<String> buf = new ArrayList<String>();
			for (int sub = 0; sub < ascii.length(); sub += 2) {
				String byteString = ascii.substring(sub, sub + 2);
				buf.add(byteString);
			}
	
			// 処理2:文字列で記入された各バイトを実際のバイトに変換する
			byte[] byteArray = new byte[buf.size()];
			for (int i = 0; i < byteArray.length; i++) {
				String byteString = (String) buf.get(i);
				// Values above 7F wrap in the cast, e.g. "ff" parses to 255 and is stored as byte
				// -1; the UTF-8 decode below rebuilds multi-byte characters from such bytes.
				byteArray[i] = (byte) Integer.parseInt(byteString, 16);
			}
	
			// 処理3:バイト配列をStringに変換する
			result = new String(byteArray, encode);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException(ex);
		}
		return result;
	}	
}
