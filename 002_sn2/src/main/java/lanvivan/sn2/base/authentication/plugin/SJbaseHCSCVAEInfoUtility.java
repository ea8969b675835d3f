/*
 * Decides whether CVAE is treated as present for a given connection IP by reading a tab-separated
 * info file under the base path. checkEnabled returns false for a null IP or a missing file, and
 * otherwise hands off to checkCVAEInfo. checkCVAEInfo reads the file line by line and uses
 * getLastTime to collect the last-access value of every row whose IP matches. checkLastTime then
 * reports true only when the newest of those values lies within the configured window before now.
 * Any read or parse failure leads to false rather than an exception.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * CVAE搭載状態チェックユーティリティ <br>
 *
 */
public class SJbaseHCSCVAEInfoUtility {

	// ログ設定
	private static final String LOG_FUNCTION = "HCS";
	private static final String LOG_TITLE = SJbaseHCSCVAEInfoUtility.class.getSimpleName();
	private static final SJcLoggerInterface logger = SJcLogUty.getLogger("SN_HCS.log");

	// CVAE情報ファイル
	private static final String CVAE_INFO_PATH = SJcEnvUty.getSnBasePath() + "config\\Ctrack_CVAEInfo.txt";
	// エンコード
	private static final String ENCODE = "UTF-8";
	// セパレータ
	private static final String SEPARATOR = "\t";

	/**
	 * ポジション(CVAE情報並び順)
	 *
	 */
	private enum POSITION {
		// システムID
		ID,
		// 製品名
		PRODUCT,
		// バージョン
		VERSION,
		// IPアドレス
		IPADDRES,
		// ライセンス日付
		LICENSE,
		// 登録日付(数値)
		REGISTRY_TIME,
		// 登録日付(文字)
		REGISTRY_STRING,
		// 最終アクセス日付(数値)
		LAST_TIME,
		// 最終アクセス日付(文字)
		LAST_STRING,
		// メモ
		MEMO
	}

	/**
	 * CVAE情報ファイルをチェックし、CVAEが搭載されているか否かを判定する <br>
	 *
	 * @param ipAddress 接続先IPアドレス
	 * @return CVAEの搭載あり：true、CVAEの搭載なし：false
	 */
	public static boolean checkEnabled(String ipAddress){
		final String LOG_SUBTITLE = "checkEnabled";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. IP = " + ipAddress);

		boolean result = false;

		// 引数チェック
		if(ipAddress == null) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error.");
			return result;
		}

		// ファイルが存在しなければ非対応と判断
		File cvaeFile = new File(CVAE_INFO_PATH);

		// ファイル存在チェック
		if(cvaeFile.exists()) {
			// ファイルが存在する場合、CVAE情報チェック
			result = checkCVAEInfo(ipAddress);
		}else{
			// ファイルが存在しない場合、非対応とする
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CVAE Info File not found.");
			result = false;
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}


	/**
	 * CVAE情報ファイルをチェックし、各製品の最終アクセス時刻を取得する <br>
	 *
	 * @param ipAddress 接続先IPアドレス
	 * @return CVAE情報チェック結果
	 */
	private static boolean checkCVAEInfo(String ipAddress) {
		final String LOG_SUBTITLE = "checkCVAEInfo";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean result = false;
		BufferedReader br = null;

		// 最終アクセス日付リスト
		ArrayList<Long> lastTimeList = new ArrayList<Long>();

		try {
			// Opened with an explicit UTF-8 decoder, so the result does not depend on the platform
			// default charset.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(CVAE_INFO_PATH), ENCODE));
			//読み込みバッファ
			String line = null;

			// Every row is scanned rather than stopping at the first match, because several
			// products may list the same IP and the newest access among them decides the result.
			while(( (line = br.readLine()) != null) ){

				// CVAE情報読み取り
				Long lastTime = getLastTime(ipAddress, line);

				// Rows for other IPs, short rows and unparsable times all yield null and are
				// skipped, so the list holds only usable times for this IP.
				if(lastTime != null) {
					lastTimeList.add(lastTime);
				}
			}

			// CVAE情報チェック結果取得
			result = checkLastTime(lastTimeList);

		}catch(Exception ex){
			// An I/O failure leaves result false, and any times already collected are discarded.
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CVAE Info File Read Error.", ex);

		}finally{
			// br stays null if the stream could not be opened, so the close is skipped in that
			// case.
			if (br != null){
				try{
					br.close();
				}catch(Exception ex){
					logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "BufferedReader Close Error.", ex);
				}
			}
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}


	/**
	 * CVAE情報から、最終アクセス日付を取得する <br>
	 *
	 * @param ipAddress 接続先IPアドレス
	 * @param line CVAE情報ファイル1行分
	 * @return 最終アクセス日付(Long)
	 */
	private static Long getLastTime(String ipAddress, String line) {
		final String LOG_SUBTITLE = "getLastTime";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 戻り値
		Long result = null;
		// ポジションの個数
		int count = POSITION.values().length;
		// 接続先IPアドレス
		String cvaeIP;
		// 製品名
		String product;
		// 最終アクセス日付
		String lastTime;

		// セパレータで区切った情報配列
		String[] info = line.split(SEPARATOR);

		// Nine fields are enough because MEMO, the last position, may be absent. String.split
		// drops trailing empty strings, so a row whose memo is empty splits to 9 parts and still
		// passes; a row of 8 parts is rejected.
		if(info.length >= count - 1) {
			// セパレータで区切った情報配列から、接続先IPアドレス、製品名、最終アクセス日付を抽出
			cvaeIP = info[POSITION.IPADDRES.ordinal()];
			product = info[POSITION.PRODUCT.ordinal()];

			if(ipAddress.equals(cvaeIP)) {
				// 接続先IPアドレスの場合、戻り値に最終アクセス日付をセット
				lastTime = info[POSITION.LAST_TIME.ordinal()];

				// 対象LOG
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"IPAddress = " + cvaeIP + ", ProductName = " + product + ", LastAccessTime = " + lastTime);

				// Longへ変換
				try {
					// LAST_TIME (index 7) holds whole seconds; a non-numeric value is logged and
					// the row contributes nothing.
					result = Long.valueOf(lastTime);
				}catch(NumberFormatException ex) {
					logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CVAE Info LastAccessTime FormatError.", ex);
				}

			}else {
				// 対象外ログ
				logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"IPAddress = " + cvaeIP + ", ProductName = " + product);
			}


		}else {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CVAE Info Item Not Enough.");
		}

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}

	/**
	 * CVAEの最終アクセス日時チェック <br>
	 *
	 * @param lastTimeList 更新日時リスト
	 * @return CVAEの最終アクセス日時チェック結果
	 */
	private static boolean checkLastTime(ArrayList<Long> lastTimeList) {
		final String LOG_SUBTITLE = "checkLastTime";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean result = false;
		// 最終アクセス有効時間
		long enableTime;

		// An empty list means no row matched this IP, so the result stays false.
		if(lastTimeList.size() > 0) {
			// 最終アクセス有効時間を取得
			enableTime = getEnableExtHCSTime();

			// 一番新しい（一番大きい）最終アクセス時刻を選択
			Collections.sort(lastTimeList);
			// After the ascending sort the last element is the largest, that is the most recent,
			// access time.
			int index = lastTimeList.size() - 1;
			// CVAE最終アクセス時刻
			long lastTimeCVAE = lastTimeList.get(index);
			// Dateに変換(CVAEの最終アクセス時刻は精度が秒なので、1000倍する)
			lastTimeCVAE *= 1000;

			// 現在時刻をセット
			long now = new Date().getTime();

			// Both sides are in milliseconds. With the default window of 86,400,000 ms, an access
			// 25 hours ago gives 90,000,000 ms and fails the check, while a difference exactly
			// equal to the window still passes.
			if((now - lastTimeCVAE) > enableTime) {
				logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Last Access Time Limit Over. Time:" + lastTimeCVAE);
				result = false;
			}else {
				result = true;
			}
		}else {
			logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CVAE Info Item Not Enough.");
		}

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}

	/**
	 * 外部認証を有効とする最終アクセス時刻（現在時刻から遡って）の取得 <br>
	 *
	 * @return 外部認証を有効とする最終アクセス時刻
	 */
	private static long getEnableExtHCSTime() {
		//　外部認証を有効とする最終アクセス時刻（秒）
		long enableTime = SJcEnvUty.getProperty2int("SN_HCS_ENABLE_TIME", 86400);
		// The property is given in seconds and is widened to long before the multiplication, so
		// 86400 becomes 86,400,000 ms without int overflow.
		enableTime *= 1000;

		return enableTime;
	}
}
