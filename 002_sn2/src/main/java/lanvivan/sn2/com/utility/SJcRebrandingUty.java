package lanvivan.sn2.com.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Rebranding information class of the system.<br>
 * 
 */
public class SJcRebrandingUty {
	/**
	 * ファイル名
	 */
	private static final String REBRANDING_FILE_NAME = "Brand_Free_Flag";

	/**
	 * ルートパスからのファイルのディレクトリ部分までのパス
	 */
	private static final String REBRANDING_FILE_DIR_EXT_PATH = "san\\htdocs\\san\\datachgtbl\\";

	/**
	 * REBRANDING情報ファイルリソース
	 */
	private static File REBRANDING_FILE;

	static {
		// REBRANDING情報ファイルパスを作成
		String rebrandingFilePath = SJcFileUty.concatFolderPath(SJcEnvUty.getSnBasePath(), REBRANDING_FILE_DIR_EXT_PATH + REBRANDING_FILE_NAME);
		// A null path leaves REBRANDING_FILE null, which existRebrandingFile treats as no file.
		if (rebrandingFilePath == null) {
			REBRANDING_FILE = null;
		} else {
			REBRANDING_FILE = new File(rebrandingFilePath);
		}
	}

	/**
	 * キー／バリューの区切り文字
	 */
	private static final String KEY_VALUE_DELIMITER = ":";

	/**
	 * コピーライトのキー
	 */
	private static final String COPYRIGHT_KEY = "Copyright";

	/**
	 * デフォルトコピーライト
	 */
	private static final String DEFAULT_COPYRIGHT = "";

	/**
	 * コピーライト値の最大長
	 */
	private static final int COPYRIGHT_VALUE_MAX_LENGTH = 60;

	/**
	 * REBRANDING情報ファイル有無を取得する<br>
	 * @return REBRANDING情報ファイル有無 REBRANDING情報ファイルが存在する: true REBRANDING情報ファイルが存在しない: false
	 */
	public static boolean existRebrandingFile(){
		// isFile is false for a directory at that path as well as for a missing file.
		return REBRANDING_FILE != null && REBRANDING_FILE.isFile();
	}

	/**
	 * コピーライトを取得する<br>
	 * @return コピーライト リブランド情報ファイルが作成されていないときや各行の読み込みに失敗した場合も空文字を返す。
	 *         ファイルにCopyrightキーが無い場合や、値が最大長を超える場合も空文字を返す。
	 */
	public static String getRebrandingCopyright(){
		if (!existRebrandingFile()) {
			return DEFAULT_COPYRIGHT;
		} else {
			try {
				// リブランド情報ファイルからリブランド情報マップを取得
				Map<String, String> rebrandingProperties = readKeyValuePairs(REBRANDING_FILE);
				if (!rebrandingProperties.containsKey(COPYRIGHT_KEY)) {
					return DEFAULT_COPYRIGHT;
				}
				String copyright = rebrandingProperties.get(COPYRIGHT_KEY);
				// 設定されたコピーライトの長さが最大長以下ならそのまま返す
				if (copyright.length() <= COPYRIGHT_VALUE_MAX_LENGTH) {
					// Example: a 61-character value is rejected and falls through to the default
					// below; the value is not trimmed before the length check.
					return copyright;
				}
			} catch (IOException e) {
				return DEFAULT_COPYRIGHT;
			}
			return DEFAULT_COPYRIGHT;
		}
	}

	/**
	 * ファイルからKeyValuePairを読み込む<br>
	 * @return KeyValuePairマップ
	 * @throws IOException IOException
	 */
	private static Map<String, String> readKeyValuePairs(File file) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			String line = null;
			while ((line = reader.readLine()) != null) {
				String[] keyValuePair = line.split(KEY_VALUE_DELIMITER, 2);
				if (keyValuePair.length == 2) {
					// A repeated key keeps the value from its last line.
					map.put(keyValuePair[0], keyValuePair[1]);
				}
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return map;
	}
}
