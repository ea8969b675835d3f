/*
 * Drives a command-line tool whose subclasses supply a function directory name, an argument check
 * and the actual work in execute. calledExternal runs funcExecute, which loads the logback
 * configuration and sets SN_* system properties from the first classpath entry. It then
 * initializes the system properties manager, fills the supervisor and DKC path fields, checks
 * arguments, and runs execute between two deletions of the DKC work directory. argv[0] picks the
 * mode, "0" for supervisor and "1" for DKC, and with it how the run ends: each ending helper
 * prints its own output and calls System.exit with 0, 1 or the numeric message ID.
 */
package lanvivan.sn2.systemcall.mappiniset;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.io.File;
import java.net.URL;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetException;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetUtility;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetWordUty;

/**
 * MAPP_INI_DKCSET基底クラス
 * MAPP_INI_DKCSET_Superおよび、MAPP_INI_DKCSET_Supervisorに処理が最上位の処理を担う。
 */
public abstract class SJcmdMappDkcSetBaseFunction
{
	// ロガーに出力する情報群
	// モジュール名
	protected static final String LOG_MODULE = "MappIniSet";
	// クラス名
	private static final String LOG_FUNCTION = SJcmdMappDkcSetBaseFunction.class.getSimpleName();

	// ########## CONST ##########
	// javaに定義されたClasspath取得キー
	private static final String KEY_JAR_PATH = "java.class.path";
	// 終了コード群
	protected static final int NORMAL_END = 0;
	/**
	 * Exit status for the generic failures: exceptions from outside funcExecute's try, supervisor
	 * errors not marked for display, and DKC errors without a usable argv[0].
	 */
	protected static final int ERROR_END = 1;

	// GUID 終了コード群
	protected static final String GUID_NORMALEND = "NORMAL_END";
	/**
	 * Keys for SJcmdMappDkcSetWordUty.getGuidance, whose text is printed just before the message
	 * code on standard output.
	 */
	protected static final String GUID_ILLEGALEND = "ILLEGAL_END";

	// 各ファイルの実行モード
	protected static final int EXEC_MAPP_INI_SET_SUPERVISOR = 0;
	/**
	 * argv[0] must equal "0" or "1", the string forms of these two values; initEnv passes the
	 * supervisor value to initialize in both modes.
	 */
	protected static final int EXEC_MAPP_INI_SET_DKC = 1;

	// ########## DIR NAME ##########
	// 各ハイパーバイザのmd配下のファイルディレクトリ
	protected static final String DIR_WK = "wk";
	// MAPP INICONFIGのルートディレクトリ：MAPP INICONFIGのインストールディレクトリ
	protected static final String DIR_MAPP_INI = "MappIniSet";

	// ########## SUPERVISOR パス ##########
	// 装置の１ドライブ
	protected String strMapDirAbsPath = "";
	// MAPP INICONFIG実施モジュール
	protected String strModDirAbsPath = "";
	/** 共通ツール配置ディレクトリ：各クラス呼び出し、入出力ファイルパステーブル */
	protected String strCmnDirAbsPath = "";
	/** 各設定の一連の実施ディレクトリ */
	protected String strFncDirAbsPath = "";
	/** 設定ファイル/DKC設定パラメータ入力ファイル格納Dir */
	protected String strCnfDirAbsPath = "";
	/** def ディレクトリ */
	protected String strDefDirAbsPath = "";
	/** 作業ディレクトリ */
	protected String strWrkDirAbsPath = "";

	// ########## DKC パス ##########
	// DKCドライブ
	protected String strDkcDirAbsPath = "";
	// DKC MAPP INICONFIG実施モジュール
	protected String strDkcModDirAbsPath = "";
	/** 共通ツール配置ディレクトリ：各クラス呼び出し、入出力ファイルパステーブル */
	protected String strDkcCmnDirAbsPath = "";
	/** 各設定の一連の実施ディレクトリ */
	protected String strDkcFncDirAbsPath = "";
	/** 設定ファイル/DKC設定パラメータ入力ファイル格納Dir */
	protected String strDkcCnfDirAbsPath = "";
	/** def ディレクトリ */
	protected String strDkcDefDirAbsPath = "";
	/** 作業ディレクトリ */
	protected String strDkcWrkDirAbsPath = "";


	// ########## DKCSET/DKCCmd ディレクトリ ##########
	// 機能ディレクトリ名
	protected String strFncDirName = "";


	/**
	 * @param argv[]
	 * 1)MAPP INI SET
	 */
	protected void calledExternal(String argv[]) {
		try {
			// 子クラスで処理を実施
			funcExecute(argv);
		} catch (SJcmdMappDkcSetException e) {
			doIllegalEnd(argv, e);
		} catch (Exception e) {
				// 例外の種類とエラーメッセージの関連付けを行う
				SJcmdMappDkcSetException eIllegalEnd = new SJcmdMappDkcSetException(
						"207502",
						"An internal error occurred.",
						null);
				// エラーコードを出力
				String strErrId = eIllegalEnd.get_strMsgCode();
				// This branch receives exceptions from initLogger and initEnv, which run before
				// funcExecute's try; it prints the same "Illegal end:" line in both modes and
				// exits with 1.
				System.out.println("Illegal end:" + strErrId);
				// エラーメッセージを出力
				SJcmdMappDkcSetUtility.outputMessage(eIllegalEnd.get_strMessage());
				System.exit(ERROR_END);
		}
		// Reached only when funcExecute returns normally; both catch branches call System.exit.
		doNormalEnd(argv);
	}

	/**
	 * funcExecute
	 * 機能毎で共通の処理を実施する
	 * @param argv[]
	 * @throws SJcmdMappDkcSetException
	 */
	protected void funcExecute(String argv[]) throws SJcmdMappDkcSetException, Exception
	{
		// Index 1 of the stack trace is this method's own frame, so LOG_METHOD holds "funcExecute"
		// for the log lines.
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

		// ロガーの初期化
		initLogger();

		// システム環境設定ファイル設定
		initEnv();

		// initLogger and initEnv sit outside this try, so their exceptions reach calledExternal
		// unconverted and are not logged by this method.
		try {


			// The DKC work directory is passed to deleteFile before execute and again afterwards;
			// when execute throws, the second call is skipped and the directory is left as execute
			// left it.
			SJcLogUty.getLogger().info(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "Start");

			// ディレクトリパスの初期化
			initDirectory();

			// 引数チェック
			checkArgvParameter(argv);

			// 作業ディレクトリの初期化
			SJcmdMappDkcSetUtility.deleteFile(strDkcWrkDirAbsPath);

			// 子クラスの処理を実施
			execute();

			// 作業ディレクトリの削除
			SJcmdMappDkcSetUtility.deleteFile(strDkcWrkDirAbsPath);

			SJcLogUty.getLogger().info(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "End");

		} catch (SJcmdMappDkcSetException e) {

			String strErrId = e.get_strMsgID();
			// Message ID "209501" is rethrown without an error log; doIllegalEndDkc prints it with
			// the normal-end guidance prefix.
			if (!strErrId.equals("209501")) {
				SJcLogUty.getLogger().error(LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
						SJcmdMappDkcSetException.class.getSimpleName() + " is occurred", e);
			}

			throw e;

		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
					Exception.class.getSimpleName() + " is occurred", e);

			// Any other exception is logged here and replaced by code "207500", so the caller sees
			// only SJcmdMappDkcSetException from this block.
			throw new SJcmdMappDkcSetException("207500");
		}
	}


	/**
	 * ロガー初期化処理
	 * @throws Exception 例外
	 */
	private void initLogger() throws Exception
	{
		// logback.xml ファイル読み込み処理
        LoggerContext lc = (LoggerContext)LoggerFactory.getILoggerFactory();
        JoranConfigurator configurator =new JoranConfigurator();

        configurator.setContext(lc);

        // reset clears the current logback configuration, so only the settings from logback.xml
        // apply afterwards.
        lc.reset();

        // The relative name resolves against this base class's package on the classpath, not a
        // subclass's package.
        URL logurl = SJcmdMappDkcSetBaseFunction.class.getResource("logback.xml");
        configurator.doConfigure(logurl);
	}


	/**
	 * システム環境設定ファイル設定
	 */
	private void initEnv()
	{

		String jarPath = System.getProperty(KEY_JAR_PATH);
		// With a first entry of D:\x\y\z\tool.jar, the three parent steps below give D:\x; the
		// entry needs at least three parent directories, because getParentFile returns null past
		// the top.
		String[] jarPathList = jarPath.split(File.pathSeparator);
		// Going three levels up from the first classpath entry gives the base path stored in
		// SN_BasePath.
		String strMappIniSetDirBaseAbsPath = new File(jarPathList[0]).getParentFile().getParentFile().getParentFile().getAbsolutePath();

		// ##### システムプロパティの設定 #####
		// 「SN_BasePath」にMAPPINISETルートのパス（D:\\）を格納
		System.setProperty("SN_BasePath", strMappIniSetDirBaseAbsPath);
		// 「SN_DataPath」にMAPPINISETルート/san/SN2/SN2Files（D:\san\SN2\SN2Files）を格納
		String strMappIniSetDirAbsPath = SJcmdMappDkcSetUtility.
				concatFilePath(strMappIniSetDirBaseAbsPath,
								"san", "SN2", "SN2Files");
		// SN_DataPath is the base path joined by concatFilePath with san, SN2 and SN2Files, and
		// both startup property files below sit under its data/base/setting/system/properties
		// folder.
		System.setProperty("SN_DataPath",strMappIniSetDirAbsPath);
		// 「SN_EnvFile」にSN2_Startup.propertiesのパスを格納
		System.setProperty("SN_EnvFile",
							new File(strMappIniSetDirAbsPath,
										SJcmdMappDkcSetUtility.
										concatFilePath("data", "base", "setting", "system", "properties", "SN2_Startup.properties"))
										.getAbsolutePath());
		System.setProperty("SN_EnvFileV",
							new File(strMappIniSetDirAbsPath,
										SJcmdMappDkcSetUtility.
										concatFilePath("data", "base", "setting", "system", "properties", "SN2_StartupV.properties"))
										.getAbsolutePath());

		// 「SN_LogPath」にモジュール名を格納し、そのログフォルダにログを出力
		System.setProperty("SN_LogPath", LOG_MODULE);

		// 環境設定ファイル取得クラスの呼び出し
		SJbaseSystemPropertiesManager clsEnv = null;

		clsEnv = new SJbaseSystemPropertiesManager();

		// The supervisor mode value is passed here whatever argv[0] holds; initEnv takes no
		// arguments and runs before any argument check.
		clsEnv.initialize(EXEC_MAPP_INI_SET_SUPERVISOR);
	}

	/**
	 * ディレクトリパス取得
	 */
	private void initDirectory()
	{
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();


		SJcLogUty.getLogger().info(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "Start");

		// makeStrFncDirName is called before any function path is built, because every cnf, wrk
		// and def path on both roots is nested under the name it returns.
		String jarPath = System.getProperty(KEY_JAR_PATH);
		// From a first entry D:\a\b\c\d\e\f\tool.jar, six parent steps give the map root D:\a\ and
		// four give the DKC root D:\a\b\c\; the DKC root skips getAbsolutePath, so a relative
		// entry leaves it relative.
		String[] jarPathList = jarPath.split(File.pathSeparator);

		// SupervisorのSJcmdMapp*.jarが存在するNSモジュールのルート配置ディレクトリを取得する。
		// jarファイルから6階層上のディレクトリ
		strMapDirAbsPath =
				new File(jarPathList[0]).getParentFile()
										.getParentFile()
										.getParentFile()
										.getParentFile()
										.getParentFile()
										.getParentFile()
										.getAbsolutePath()
										+ File.separator;

		// 機能ディレクトリ名の取得
		strFncDirName = makeStrFncDirName();

		// 実行モジュール
		strModDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(
						strMapDirAbsPath,
						DIR_WK, "supervisor", DIR_MAPP_INI/*MappIniSet*/);

		// 共通ディレクトリ
		strCmnDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strModDirAbsPath, "MpCmn");

		// 機能ディレクトリ
   	 	strFncDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strModDirAbsPath, strFncDirName);
		// 設定ファイル格納ディレクトリ
		strCnfDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strModDirAbsPath, strFncDirName, "cnf");
		// 作業ディレクトリ
		strWrkDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strModDirAbsPath, strFncDirName, "wrk");
		// defディレクトリ
		strDefDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strModDirAbsPath, strFncDirName, "def");

		// DKCルートディレクトリ設定
		strDkcDirAbsPath =
				new File(jarPathList[0]).getParentFile()
										.getParentFile()
										.getParentFile()
										.getParentFile()
										+ File.separator;
		// DKCモジュールディレクトリ
		strDkcModDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcDirAbsPath, DIR_MAPP_INI);
		// 共通ディレクトリ
		strDkcCmnDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcModDirAbsPath, "MpCmn");
		// 機能ディレクトリ
		strDkcFncDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcModDirAbsPath, strFncDirName);
		// 設定ファイル格納ディレクトリ
		strDkcCnfDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcModDirAbsPath, strFncDirName, "cnf");
		// 作業ディレクトリ
		strDkcWrkDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcModDirAbsPath,strFncDirName,  "wrk");
		// defディレクトリ
		strDkcDefDirAbsPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcModDirAbsPath, strFncDirName, "def");


		SJcLogUty.getLogger().info(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "End");
	}


	/**
	 * 機能名称格納フィールドの名称生成
	 */
	abstract protected String makeStrFncDirName();

	/**
	 * 引数文字列チェック
	 * @param argv
	 * @throws SJcmdMappDkcSetException
	 */
	abstract protected void checkArgvParameter(String argv[]) throws SJcmdMappDkcSetException;

	/**
	 * 引数文字列のNULLチェック
	 * @param argv
	 * @throws SJcmdMappDkcSetException
	 */
	protected void checkNullArgvParameter(String argv[]) throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		// A null or empty array and any null element all fail with "207500" before argv[0] is
		// read, so the mode check below never meets a null.
		if (argv == null || argv.length == 0) {
			SJcLogUty.getLogger().error(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "argv is null or size zero");
			throw new SJcmdMappDkcSetException("207500");
		}
		for (int i = 0; i < argv.length; i++) {
			if (argv[i] == null) {
				SJcLogUty.getLogger().error(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "argv[" + i + "] is null");
				throw new SJcmdMappDkcSetException("207500");
			}
		}
		// The comparison is exact string equality, so for example "01" or " 1" fail with "207505"
		// even though they read as numbers.
		if (!(argv[0].equals(String.valueOf(EXEC_MAPP_INI_SET_SUPERVISOR)) || argv[0].equals(String.valueOf(EXEC_MAPP_INI_SET_DKC)))) {
			SJcLogUty.getLogger().error(LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "argv[0] is invalid");
			throw new SJcmdMappDkcSetException("207505");
		}
	}



	/**
	 * 固有処理の実施
	 * @throws SJcmdMappDkcSetException
	 */
	abstract protected void execute()  throws SJcmdMappDkcSetException;


	/**
	 * 終了処理
	 * @param argv
	 */
	private void doNormalEnd(String argv[]) {
		// Any argv[0] other than "0" is treated as DKC mode here, so a subclass check that admits
		// other values gets the DKC ending.
		if (argv[0].equals(Integer.toString(EXEC_MAPP_INI_SET_SUPERVISOR))) {
			doNormalEndSupervisor();
		} else {
			doNormalEndDkc();
		}
	}

	/**
	 * 正常終了時処理
	 * 1)MAPP INI SET on Supervisor
	 */
	private void doNormalEndSupervisor() {
		// Supervisor mode ends with status 0 and prints nothing.
		System.exit(0);

	}

	/**
	 * 正常終了時処理
	 * 1)MAPP INI SET on Cru DKC Maintenance
	 */
	private void doNormalEndDkc() {
		// 例外の種類とエラーメッセージの関連付けを行う
		SJcmdMappDkcSetException eNormalEnd = new SJcmdMappDkcSetException("209500");
		// エラーコードを出力
		String strErrCode = eNormalEnd.get_strMsgCode();
		// The exception object is only used to look up the code, message and measure text for
		// "209500"; nothing is thrown.
		System.out.println(SJcmdMappDkcSetWordUty.getGuidance(GUID_NORMALEND) + strErrCode);
		// エラーメッセージ・対処策を出力
		SJcmdMappDkcSetUtility.outputMessage(eNormalEnd.get_strMessage());
		SJcmdMappDkcSetUtility.outputMessage(eNormalEnd.get_strMeasure());
		System.exit(NORMAL_END);
	}




	/**
	 * 異常終了時処理
	 * @param argv
	 * @param e
	 */
	private void doIllegalEnd(String argv[], SJcmdMappDkcSetException e) {
		// argv can be null or empty here when the failure came from the argument check, so without
		// a mode the DKC-style generic "207502" ending is used.
		if (argv == null || argv.length == 0
				|| argv[0] == null) {
			doExceptionEndDkc();
			return;
		}
		if (argv[0].equals(Integer.toString(EXEC_MAPP_INI_SET_SUPERVISOR))) {
			doIllegalEndSupervisor(e);
		} else {
			doIllegalEndDkc(e);
		}
	}

	/**
	 * 異常終了時処理
	 * 1)MAPP INI SET on Supervisor
	 * @param e
	 */
	private void doIllegalEndSupervisor(SJcmdMappDkcSetException e) {
		// Only exceptions marked for the supervisor print their ID, message and measure and pass
		// the ID to System.exit, so "207505" is passed as 207505; the others exit with 1 and print
		// nothing.
		if (e.isDispSupervisor()) {
			System.out.println(e.get_strMsgID());
			System.out.println(e.get_strMessage());
			System.out.println(e.get_strMeasure());
			System.exit(Integer.valueOf(e.get_strMsgID()));
		} else {
			doExceptionEndSupervisor();
		}
	}

	/**
	 * 異常終了時処理
	 * 1)MAPP INI SET on Cru DKC Maintenance
	 * @param e
	 */
	private void doIllegalEndDkc(SJcmdMappDkcSetException e) {
		String strErrId = e.get_strMsgID();
		String prefix = SJcmdMappDkcSetWordUty.getGuidance(GUID_ILLEGALEND);
		// ID "209501" swaps in the normal-end prefix but still exits with 209501, not NORMAL_END.
		if (strErrId.equals("209501")) {
			prefix = SJcmdMappDkcSetWordUty.getGuidance(GUID_NORMALEND);
		}
		System.out.println(prefix + e.get_strMsgCode());
		// エラーメッセージ・対処策を出力
		SJcmdMappDkcSetUtility.outputMessage(e.get_strMessage());
		SJcmdMappDkcSetUtility.outputMessage(e.get_strMeasure());
		// The message ID must parse as an integer; it becomes the status passed to System.exit.
		System.exit(Integer.valueOf(e.get_strMsgID()));
	}

	/**
	 * 異常終了時
	 * 1)MAPP INI SET on Supervisor
	 */
	private void doExceptionEndSupervisor() {
		System.exit(ERROR_END);
	}

	/**
	 * 異常終了時
	 * 1)MAPP INI SET on Cru DKC Maintenance
	 */
	private void doExceptionEndDkc() {
		// 例外の種類とエラーメッセージの関連付けを行う
		SJcmdMappDkcSetException eIllegalEnd = new SJcmdMappDkcSetException("207502");
		// エラーコードを出力
		String strErrCode = eIllegalEnd.get_strMsgCode();
		// Same output layout as the normal DKC end, but with the illegal-end prefix and the fixed
		// code "207502", exiting with 1.
		System.out.println(SJcmdMappDkcSetWordUty.getGuidance(GUID_ILLEGALEND) + strErrCode);
		// エラーメッセージ・対処策を出力
		SJcmdMappDkcSetUtility.outputMessage(eIllegalEnd.get_strMessage());
		SJcmdMappDkcSetUtility.outputMessage(eIllegalEnd.get_strMeasure());
		System.exit(ERROR_END);
	}

}
