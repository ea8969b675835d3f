/*
 * Sets or removes the certificate of an external HCS authentication server in a keystore, chosen
 * by a -set or -del first argument. main configures logging and environment defaults, initializes
 * the property manager, validates the arguments with checkArgv and dispatches to executeSetHCSCert
 * or executeDelHCSCert. Both workers log and rethrow, and they leave reading and rewriting the
 * keystore to SetExAuthKeyStoreUty. Any failure ends the process through System.exit with code 1,
 * while a normal return leaves the exit status to the JVM.
 */
package lanvivan.sn2.systemcall;

import lanvivan.sn2.com.utility.SJcEnvUty;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.io.File;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.tools.SetExAuthKeyStoreUty;

/**
 * 外部証明書登録コマンド
 */
public class SJcmdSetHCSServerCert {

	/** 当Classのログファンクション名 */
	private static final String LOG_FUNCTION = "HCS";

	/** 当Classのクラス名（当Class名を取得） */
	private static final String LOG_TITLE = SJcmdSetHCSServerCert.class.getSimpleName();

	/** 設定時のコマンドモード */
	private static final String SET_MODE_STR = "-set";

	/** 削除時のコマンドモード */
	private static final String DEL_MODE_STR = "-del";

	/** 引数不正時の戻り値(1) */
	private static final int EXIT_CODE_ERROR = 1;

	/** キーストアファイル（初期化用） */
	private static final String KEY_STORE_INIT = "ExternalAuth.keystore";

	/**
	 * メイン処理を行う
	 * 外部認証サーバ証明書を設定・削除する。
	 * @param ARGV モード(-set/-del)、証明書ファイルパス(-set時)
	 */
	public static void main(
		String ARGV[]
	) {
		final String LOG_SUBTITLE = "main";
		SJbaseSystemPropertiesManager clsEnv = null;

		try {

			//プロパティ設定
			initLogger();
			// initEnv sets the path defaults before the property manager below is created and
			// initialized.
			initEnv();

			// Start(LOG)
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			// 環境クラスインスタンス生成・初期化
			clsEnv = new SJbaseSystemPropertiesManager();
			clsEnv.initialize(0);

			// 引数チェック
			boolean check = checkArgv(ARGV);
			if(!check) {
				// System.exit does not return, so neither the finally block nor the End log runs
				// on a rejected argument list; checkArgv has already logged the reason.
				System.exit(EXIT_CODE_ERROR);
			}

			// Set、Deleteでモード判定
			// 設定時
			if(SET_MODE_STR.equals(ARGV[0])) {
				// ARGV[1] is present here because checkArgv rejects -set without a second
				// argument.
				executeSetHCSCert(ARGV[1]);

			// 削除時（証明書を削除する）
			} else if(DEL_MODE_STR.equals(ARGV[0])) {
				executeDelHCSCert();
			}

		} catch (Exception e) {
			// Logging is skipped when the failure came before clsEnv was created, that is during
			// logger or environment setup.
			if(clsEnv != null) {
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			}
			// Exiting here also skips the finally block, so finish and the End log do not run on
			// this path and the return below is never reached.
			System.exit(EXIT_CODE_ERROR);
			return;
		} finally {
			try {
				if(clsEnv != null) {
					clsEnv.finish();
				}
			} catch (Exception e) {
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseSystemPropertiesManager finish error.", e);
			}

			// End(LOG)
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		}
	}

	/**
	 * ＜機能＞ログ初期化を行う<br>
	 * ＜備考＞なし<br>
	 * @return なし
	 */
	private static void initLogger() throws Exception {
		LoggerContext lc = (LoggerContext)LoggerFactory.getILoggerFactory();
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(lc);
		// reset discards the startup configuration before the logback.xml from this class's
		// package is applied.
		lc.reset();
		URL logurl = SJcmdSetHCSServerCert.class.getResource("logback.xml");
		configurator.doConfigure(logurl);
	}

	/**
	 * ＜機能＞環境初期化を行う<br>
	 * ＜備考＞なし<br>
	 * @return なし
	 */
	private static void initEnv() {
		SJcEnvUty.setDefaultProperty("SN_DataPath", "C:\\dkc200\\san\\SN2\\SN2Files");
		SJcEnvUty.setDefaultProperty("SN_EnvFile", "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
		SJcEnvUty.setDefaultProperty("SN_EnvFileV", "C:\\dkc200\\san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
		System.setProperty("SN_LogPath", "SetExternalHCS");
	}

	/**
	 * ＜機能＞パラメータチェックを行う<br>
	 * ＜備考＞なし<br>
	 * @param argv パラメータ群
	 * @return
	 * 	true:正常
	 * 	false:異常
	 */
	private static boolean checkArgv(
		String[] argv
	) {
		final String LOG_SUBTITLE = "checkArgv";

		SJcLoggerInterface logger = SJcLogUty.getLogger();

		boolean rtn = false;

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 引数チェック 引数有無
		if(argv.length == 0) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid. (argv length is zero.)");
			// Each rejection logs its reason and returns without the End log, which only a valid
			// list gets.
			return rtn;
		}

		// 引数チェック 可変長引数のチェック
		if(SET_MODE_STR.equals(argv[0])) {
			// For example [-set] fails here, [-set, a.cer] passes, and extra arguments after the
			// path are ignored.
			if(argv.length < 2) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid. (Certificate file path is not specified.)");
				return rtn;
			}
		} else if(DEL_MODE_STR.equals(argv[0])) {
			// 削除モード時は何もしない
			;
		} else {
			// Modes are compared case-sensitively, so -SET or set fall through to this rejection.
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid. (not supported mode.)");
			return rtn;
		}

		rtn = true;

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return rtn;
	}

	/**
	 * ＜機能＞証明書の設定を行う<br>
	 * ＜備考＞なし<br>
	 * @param certFile 証明書ファイルパス
	 * @throws Exception 予期せぬエラー
	 */
	private static void executeSetHCSCert(
		String certFile
	) throws Exception {
		final String LOG_SUBTITLE = "executeSetHCSCert";

		SJcLoggerInterface logger = SJcLogUty.getLogger();
		KeyStore key_store = null;

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		try {
			// HCS用キーストア名の編集
			String keyStoreFileA = SJbaseHcsConst.SN_HCS_KEY_STORE_PATH+File.separator+"HcsExternalAuth.keystore";
			String keyStoreFile = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_SETTING_EXTAUTH+File.separator+"HcsExternalAuth.keystore";

			// HCS用キーストアをコピー
			if(!SJcFileUty.exists(keyStoreFile)) {
				// The keystore is seeded from KEY_STORE_INIT in the base init directory only when
				// it is absent, so an existing keystore and its entries are kept.
				SJcFileUty.copyFile(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT, KEY_STORE_INIT, "", keyStoreFile);
			}

			// キーストアファイル読込み
			key_store = SetExAuthKeyStoreUty.readKeyStore(keyStoreFileA);

			// 証明書読込み
			Certificate cert = SetExAuthKeyStoreUty.readCertificate(certFile);

			// キーストア更新
			SetExAuthKeyStoreUty.updateKeyStore(keyStoreFileA, key_store,cert);

		}catch(Exception ex){

			// 外部認証証明書ファイル設定エラー
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE ,"Set HCS Certification File Error.", ex);
			// Rethrowing hands the error to main, which exits with code 1.
			throw ex;
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * ＜機能＞証明書の削除を行う<br>
	 * ＜備考＞なし<br>
	 */
	private static void executeDelHCSCert(
	) throws Exception {
		final String LOG_SUBTITLE = "executeDelHCSCert";

		SJcLoggerInterface logger = SJcLogUty.getLogger();
		KeyStore key_store = null;

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		try {
			// HCS用キーストア名の編集
			String keyStoreFileA = SJbaseHcsConst.SN_HCS_KEY_STORE_PATH+File.separator+"HcsExternalAuth.keystore";
			String keyStoreFile = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_SETTING_EXTAUTH+File.separator+"HcsExternalAuth.keystore";

			// キーストアの存在チェック
			if(SJcFileUty.exists(keyStoreFile)) {
				// キーストアファイル読込み
				key_store = SetExAuthKeyStoreUty.readKeyStore(keyStoreFileA);
				// 証明書削除
				SetExAuthKeyStoreUty.deleteCertificate(keyStoreFileA, key_store);
			}
		}catch(Exception ex){

			// 外部認証証明書ファイル削除エラー
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE ,"Delete HCS Certification File Error.", ex);
			// As in executeSetHCSCert, the rethrown error makes main exit with code 1.
			throw ex;
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

}
