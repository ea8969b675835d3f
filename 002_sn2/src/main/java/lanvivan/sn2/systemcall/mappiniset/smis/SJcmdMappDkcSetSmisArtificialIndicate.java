/*
 * Runs the SMIS test-indication batch script with a user ID and password from the command line,
 * and turns the script's exit code into a message ID. main builds an instance and passes argv to
 * the inherited calledExternal. checkArgvParameter stores the credentials that execute later
 * passes to the script. If execute ran without them, the script would get the empty-string
 * defaults. execute always ends by throwing the chosen message ID, so even success is reported as
 * an exception.
 */
package lanvivan.sn2.systemcall.mappiniset.smis;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetException;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetUtility;

/**
 * DKCセットアップ(SMISアーティフィシャルインジケータ確認)
 * 
 */
public class SJcmdMappDkcSetSmisArtificialIndicate extends SJcmdMappDkcSetSmisBaseFunction {

	/** 本実装のLog用Function名 */
	private static final String LOG_FUNCTION = SJcmdMappDkcSetSmisArtificialIndicate.class.getSimpleName();

	/** 機能パラメータ数 */
	private static final int PARAM_COUNT = 3;

	/** 設定バッチファイル名 */
	private static final String EXEC_BAT = "TestIndication.bat";

	/** コマンドタイムアウト時間(2分) */
	private static final long TIMEOUT_MILLIS = 120000L;

	/** 戻り値:SUCCESS */
	private static final int TEST_INDICATE_SUCCESS = 0;

	/** 戻り値:ない Indicate信号を受信する為の 度 Listener不在 または ユーザー無効 */
	private static final int TEST_INDICATE_INVALID_USER = 1;

	/** 戻り値:コマンド・ライン・プロダクト JavaVMはlistenerを登録する時失敗 */
	private static final int TEST_INDICATE_LISTENER_ERR = 2;

	/** 戻り値: listenerが登録していない JavaVMはlistenerを登録する時失敗 */
	private static final int TEST_INDICATE_NO_LISTENER = 3;

	/** 戻り値:Indicationを出状 失敗しました Indicate信号を受信する 度, DKCはIndicationをSMIプロバイダに出状 失敗しました */
	private static final int TEST_INDICATE_FAIL_INDICATE = 4;

	/** SMIS ユーザーID */
	private String userId = "";

	/** SMIS パスワード */
	private String password = "";

	/**
	 * メイン関数
	 *
	 * @param argv メイン関数パラメータ
	 */
	public synchronized static void main(String[] argv) {
		SJcmdMappDkcSetSmisArtificialIndicate cls = new SJcmdMappDkcSetSmisArtificialIndicate();
		cls.calledExternal(argv);
	}

	// ------------------------------------------------------------
	// 継承親クラスから呼び出されるメソッド
	// ------------------------------------------------------------

	/** {@inheritDoc} */
	@Override
	protected void checkArgvParameter(String[] argv) throws SJcmdMappDkcSetException {
		// Stack frame 1 is the current method, so its name tags the log lines.
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		checkNullArgvParameter(argv);
		// Exactly three arguments are required. argv[0] is not read here; argv[1] and argv[2] are
		// the user ID and password. Any other count logs the length and fails with 205500.
		if (argv.length != PARAM_COUNT) {
			SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
					"argv.length:" + argv.length);
			throw new SJcmdMappDkcSetException("205500");
		}
		userId = argv[1];
		password = argv[2];
	}

	/** {@inheritDoc} */
	@Override
	protected void execute() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		String msgId = testIndication();

		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
		// The exception carries the result, for example 209501 on success, rather than signalling
		// an error.
		throw new SJcmdMappDkcSetException(msgId, true);
	}

	// ------------------------------------------------------------
	// メイン関数
	// ------------------------------------------------------------

	/**
	 * SMISインジケータ確認コマンド実行
	 *
	 * @throws SJcmdMappDkcSetException 本クラスの独自例外
	 */
	private String testIndication() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		// The script path is built from the DKC directory and the SMIS root and exe folders held
		// by the base class.
		String cmd = SJcmdMappDkcSetUtility.concatFilePath(strDkcDirAbsPath, DIR_SMIS_ROOT, DIR_SMIS_EXE, EXEC_BAT);
		String[] cmdArray = {cmd, this.userId, this.password};
		// The script's output lines are collected within the two-minute limit, and the return code
		// is then read from them.
		ArrayList<String> resultLines = SJcmdMappDkcSetUtility.execExtCommandThread(cmdArray, TIMEOUT_MILLIS);
		int resultCode = SJcmdMappDkcSetUtility.getExtCommandReturnCode(resultLines);
		String msgId = "";
		// Exit codes 0 to 4 each map to a fixed ID; for example, exit code 3 gives 205506. Any
		// other code falls through to 207505.
		switch(resultCode) {
		case TEST_INDICATE_SUCCESS:
			msgId = "209501";
			break;
		case TEST_INDICATE_INVALID_USER:
			msgId = "205504";
			break;
		case TEST_INDICATE_LISTENER_ERR:
			msgId = "205505";
			break;
		case TEST_INDICATE_NO_LISTENER:
			msgId = "205506";
			break;
		case TEST_INDICATE_FAIL_INDICATE:
			msgId = "205507";
			break;
		default:
			msgId = "207505";
			break;
		}
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
		return msgId;
	}
}
