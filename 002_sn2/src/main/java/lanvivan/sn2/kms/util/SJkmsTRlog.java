/*
 * Writes troubleshooting log entries by running a batch file through cmd. A message ID picks a row
 * of TR_MSG_TABLE; the TR_SEQ_* constants give the column order: level, BUI, code and default
 * text. Each outputTRlog overload builds the text from that row's message plus an optional suffix.
 * callTRlog then passes the level, BUI, code and text to the batch as arguments. callTRlog is
 * synchronized and waits for the process, so calls through this class run one batch at a time.
 * Only ID 0 exists, so any other ID throws ArrayIndexOutOfBoundsException.
 */
package lanvivan.sn2.kms.util;

import java.io.IOException;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;

//--------------------------------------------------------------------------------
//SJkmsTRlog.javaクラス
//--------------------------------------------------------------------------------
public class SJkmsTRlog
{
	//ログ出力用
	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsTRlog";

	//レベル
	static final String TR_INFO = "2";
	/**
	 * The levels are strings because they are passed as command-line arguments to the batch.
	 */
	static final String TR_WARN = "1";
	static final String TR_ERROR = "0";
	
	//BUI
	static final String TR_BUI = "KMIPCom";
	//コード
	static final String TR_CODE = "TRKMIP";
	
	//メッセージ用定型
	static final String TR_STATUS_WARN = "Warning : ";
	static final String TR_STATUS_FAILED = "Failed : ";
	static final String TR_STATUS_INITIALIZE = "Initializing : ";
		
	//メッセージ１
	static final String TR_MSG0 = "SSL settings are invalid.";

	////////////////////////////////////
	//-----メッセージの番号-------------
	////////////////////////////////////
	public static final int TR_MSGID_00 = 0;	//メッセージ１

	////////////////////////////////////
	//-----メッセージテーブル-----------
	////////////////////////////////////
	static final String[][] TR_MSG_TABLE = {
											//0
												//----------------------------------メッセージ----------------------------------
												{TR_ERROR,TR_BUI,TR_CODE+"000001",TR_STATUS_FAILED+TR_MSG0},
												
										};


	////////////////////////////////////
	//-----メッセージテーブルのシーケンス
	////////////////////////////////////
	static final int TR_SEQ_LEVEL = 0;
	/**
	 * These are column indexes into each TR_MSG_TABLE row, and they must match the row layout.
	 */
	static final int TR_SEQ_BUI = 1;
	static final int TR_SEQ_CODE = 2;
	static final int TR_SEQ_MSG = 3;

	//////////////////////////////
	//------BATディレクトリ-----
	//////////////////////////////
	static final String TROUBLESHOOTBATDIR = "mp\\pc\\";
	
	static final String TROUBLESHOOTBATFILE = "TroubleshootLogOperation.bat";

	//--------------------------------------------------------------------------------
	// 機能  :TRlog用バッチファイルを実行し、トラブルシュートログを出力する。
	//引数  :メッセージ番号、出力メッセージ
	//例外  :
	//--------------------------------------------------------------------------------
	private static synchronized void callTRlog(int msgID, String msg)
	{
		String LOG_SUBTITLE = "callTRlog";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

		///////////////////////////////////////////
		//----------TRlog用バッチファイル--------
		///////////////////////////////////////////
		// トラブルシュートログ出力用バッチ(TroubleshootLogOperation.bat)を実行
		
		String cmdPath = SJcEnvUty.getSnBasePath() + TROUBLESHOOTBATDIR + TROUBLESHOOTBATFILE;
		// The directory and file name are appended straight to the base path with no separator
		// added, and the directory uses Windows backslashes.
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cmd /c "+cmdPath);

		Process process = null;

		// The text goes to the batch as a single argument. Indexing the table happens before the
		// try, so a bad msgID fails here and propagates to the caller.
		String command[] = new String[]{"cmd","/c", cmdPath, 
										TR_MSG_TABLE[msgID][TR_SEQ_LEVEL],
										TR_MSG_TABLE[msgID][TR_SEQ_BUI],
										TR_MSG_TABLE[msgID][TR_SEQ_CODE],
										msg
										};

		try
		{
			//コマンド実行
			process = Runtime.getRuntime().exec(command);
			// waitFor blocks the caller, while it holds the class lock, until the batch exits.
			process.waitFor();
		}
		catch (Exception e)
		{
			// Launch or wait failures go to standard output, not the logger, and are not rethrown,
			// so callers never learn that the entry was not written.
			System.out.println("[SanRmiTRlog]** getRuntime().exec error");
			System.out.println(e.getMessage());
		}

		//プロセスが存在する場合はリソースの開放
		if(process != null)
		{
			//ストリームのクローズ(メモリ解放)
			try { process.getInputStream().close(); } catch (IOException ex) { }
			// Closing all three streams and then destroying the process releases its resources
			// even when waitFor was interrupted.
			try { process.getOutputStream().close(); } catch (IOException ex) { }
			try { process.getErrorStream().close(); } catch (IOException ex) { }

			//プロセスを破棄
			process.destroy();

			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "destroy");
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
	}
	
	//--------------------------------------------------------------------------------
	//機　能）:引数省略時の、troubleshoot出力
	//引　数）:Integer:メッセージ番号
	//戻り値）:無し
	//例　外）:無し
	//--------------------------------------------------------------------------------
	public static void outputTRlog(int msgID)
	{
		// Row 0 gives "Failed : SSL settings are invalid." with level "0", BUI "KMIPCom" and code
		// "TRKMIP000001".
		callTRlog(msgID, TR_MSG_TABLE[msgID][TR_SEQ_MSG]);
	}
	
	//--------------------------------------------------------------------------------
	//機　能）:String型のtroubleshoot出力
	//引　数）:メッセージ番号、不確定な文字列
	//戻り値）:無し
	//例　外）:無し
	//--------------------------------------------------------------------------------
	public static void outputTRlog(int msgID, String msg1)
	{
		String outputMsg = "";
		
		outputMsg += TR_MSG_TABLE[msgID][TR_SEQ_MSG];

		if(msg1 != null && msg1.length() !=0 )
		{
			// The suffix is appended with no separator, and a null or empty suffix leaves the
			// table text unchanged.
			outputMsg += msg1 ;
		}

		callTRlog(msgID, outputMsg);
	}
	
	//--------------------------------------------------------------------------------
	//機　能）:int型のtroubleshoot出力
	//引　数）:メッセージ番号、不確定なint
	//戻り値）:無し
	//例　外）:無し
	//--------------------------------------------------------------------------------
	public static void outputTRlog(int msgID, int msg1)
	{
		String outputMsg = "";

		outputMsg += TR_MSG_TABLE[msgID][TR_SEQ_MSG];
		// The int is appended as decimal text. For example, 5 after row 0 gives "Failed : SSL
		// settings are invalid.5".
		outputMsg += msg1;
		
		callTRlog(msgID, outputMsg);
	}
}
