/*
 * Runs the SMI-S configuration initialisation batch file found under the DKC folder. main creates
 * an instance and passes argv to the inherited calledExternal. The overrides here accept exactly
 * one argument, then run SMISConfInit.bat through the shared utility and hand its output lines to
 * the shared result check.
 */
package lanvivan.sn2.systemcall.mappiniset.smis;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetException;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetUtility;

/**
 * DKCセットアップ(SMISコンフィグ初期化)
 * 
 */
public class SJcmdMappDkcSetSmisConfInitialize extends SJcmdMappDkcSetSmisBaseFunction {

	/** 本実装のLog用Function名 */
	private static final String LOG_FUNCTION = SJcmdMappDkcSetSmisConfInitialize.class.getSimpleName();

	/** 機能パラメータ数 */
	private static final int PARAM_COUNT = 1;

	/** 設定バッチファイル名 */
	private static final String EXEC_BAT = "SMISConfInit.bat";

	/**
	 * メイン関数
	 *
	 * @param argv メイン関数パラメータ
	 */
	public synchronized static void main(String[] argv) {
		SJcmdMappDkcSetSmisConfInitialize cls = new SJcmdMappDkcSetSmisConfInitialize();
		cls.calledExternal(argv);
	}

	// ------------------------------------------------------------
	// 継承親クラスから呼び出されるメソッド
	// ------------------------------------------------------------

	/** {@inheritDoc} */
	@Override
	protected void checkArgvParameter(String[] argv) throws SJcmdMappDkcSetException {
		// Element 1 of the current thread's stack trace is this method, so its name becomes the
		// method label in the log lines.
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		checkNullArgvParameter(argv);
		// Only the argument count is checked here, not the argument's value; for example, an argv
		// of two elements logs argv.length:2 and fails with code 205500.
		if (argv.length != PARAM_COUNT) {
			SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
					"argv.length:" + argv.length);
			throw new SJcmdMappDkcSetException("205500");
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void execute() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		updateConfiguration();

		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
	}

	// ------------------------------------------------------------
	// メイン関数
	// ------------------------------------------------------------

	/**
	 * SMISコンフィグ初期化コマンド実行
	 *
	 * @throws SJcmdMappDkcSetException 本クラスの独自例外
	 */
	private void updateConfiguration() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		// For example, this gives strDkcDirAbsPath/SMI/hitachi/SMISConfInit.bat; strDkcDirAbsPath
		// is inherited and is not assigned in this class.
		String cmd = SJcmdMappDkcSetUtility.concatFilePath(strDkcDirAbsPath, DIR_SMIS_ROOT, DIR_SMIS_EXE, EXEC_BAT);
		ArrayList<String> resultLines = SJcmdMappDkcSetUtility.execExtCommandThread(cmd);
		// An exception thrown by the result check ends the method before the End log line is
		// written.
		SJcmdMappDkcSetUtility.checkExtCommandResult(resultLines);
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
	}
}
