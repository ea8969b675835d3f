package lanvivan.sn2.com.utility;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.env.exception.SJcEnvUtyException;
import lanvivan.sn2.com.utility.env.exception.SJcEnvUtyParameterException;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileInterface;

/**
 * Environment setting Utility Class
 * 環境設定ユーティリティクラス
 *
 * <pre>Java のシステム・プロパティとプロパティファイルに操作を行うための
 * ユーティリティです。</pre>
 *
 */
public class SJcEnvUty {
	/**
	 * Named constants used as default values in the int and boolean property overloads.
	 */
	private static final int INT_ZERO = 0;
	private static final boolean FALSE = false;

	static final String LOG_FUNCTION = "EnvironmentUtility";
	static final String LOG_TITLE = "SJcEnvUty";

	/**
	 * Default base path used when the SN_BasePath system property is unset; the common base path
	 * starts from the same value.
	 */
	private static String SN_BASE_PATH_DEFAULT = "C:\\DKC200\\";
	private static String SN_DATA_PATH_DEFAULT = "san\\SN2\\SN2Files\\";
	private static String CMN_BASE_PATH_DEFAULT = SN_BASE_PATH_DEFAULT;
	private static String CMN_DATA_PATH_DEFAULT = SN_DATA_PATH_DEFAULT;
	private static String SN_DKC200_DIR = "dkc200\\";

	/**
	 * Relative to the base path after the dkc200 directory segment is removed (see readGumIpFile).
	 */
	private static String GUM_IP_FILE_PATH = "svp_send\\cnf\\GumIPaddress.dat";
	/**
	 * Fixed record size; the GUM1 and GUM2 offsets below must all fall inside these 128 bytes.
	 */
	private static final int GUM_IP_FILE_DATA_SIZE = 128;
	/**
	 * Each flag offset is compared against a single byte value of 0x80 in getGumAddressList and
	 * the per-address getters.
	 */
	private static final int GUM1_ENABLE_POS = 19;
	private static final int GUM1_V4_FLG_POS = 23;
	/**
	 * The address starts here and is 4 bytes for v4 or 16 bytes for v6, so 32..47 for GUM1 and
	 * 80..95 for GUM2 stay within the 128-byte record.
	 */
	private static final int GUM1_ADDR_POS = 32;
	private static final int GUM2_ENABLE_POS = 67;
	private static final int GUM2_V4_FLG_POS = 71;
	private static final int GUM2_ADDR_POS = 80;
	private static final int V4_BYTE_LENGTH = 4;
	private static final int V6_BYTE_LENGTH = 16;
	private static final byte GUM1_ENABLE_FLG = (byte)0x80;
	private static final byte GUM2_ENABLE_FLG = (byte)0x80;
	private static final byte GUM1_V4_FLG = (byte)0x80;
	private static final byte GUM2_V4_FLG = (byte)0x80;

	private static final String GUM_AUTH_FILE_PATH = "svp_send\\cnf\\GumAuthentication.dat";
	/**
	 * The two length words at 656 and 660 are each 4 bytes, ending exactly at 672.
	 */
	private static final int GUM_AUTH_FILE_DATA_SIZE = 672;
	private static final int USER_LENGTH_POS = 656;
	private static final int PASSWORD_LENGTH_POS = 660;
	/**
	 * Each area's length is read from the length word; the user area starts at 16 and the password
	 * area at 336.
	 */
	private static final int USER_POS = 16;
	private static final int PASSWORD_POS = 336;
	private static final int BYTE_SIZE_OF_INT = 4;

	/** MPCファイル */
	private static String SN_MPC_FILE = "mpc.ini";

	/**
	 * Set a Java system property only when it is not set yet.
	 * <pre>コマンドが既定値（Windows のパス）を設定する時に使い、起動時に -D で与えた値を優先させる。</pre>
	 *
	 * @param key キー名
	 * @param value 既定値
	 */
	public static void setDefaultProperty(String key, String value) {
		if (System.getProperty(key) == null) {
			System.setProperty(key, value);
		}
	}

	/**
	 * Get property of JAVA system property.
	 * <pre>Java のシステム・プロパティから指定されたプロパティ値を文字列で返します。</pre>
	 *
	 * @param key 取得したいプロパティのキー名
	 * @return プロパティ値(文字列型)<br>(プロパティが取得できない場合は null を返します。)
	 */
	public static String getProperty(String key) {
		return getProperty(key, null);
	}

	/**
	 * Get property of JAVA system property.
	 * <pre>Java のシステム・プロパティから指定されたプロパティ値を文字列で返します。</pre>
	 *
	 * @param key 取得したいプロパティのキー名
	 * @param def デフォルトのプロパティ値
	 * @return プロパティ値(文字列型)<br>(プロパティが取得できない場合は def を返します。)
	 */
	public static String getProperty(String key, String def) {
		String result = def;
		// A null or empty key skips the lookup and returns def unchanged.
		if (key != null && !key.equals("")) {
			result = System.getProperty(key, def);
		}
		return result;
	}

	/**
	 * Get property of JAVA system property and returns value as int type.
	 * <pre>Java のシステム・プロパティから指定されたプロパティ値を int 型の値で返します。</pre>
	 *
	 * @param key 取得したいプロパティのキー名
	 * @return プロパティ値(int型)（プロパティが取得できない場合またはプロパティ値が int 型ではない場合 0 を返します。）
	 */
	public static int getProperty2int(String key) {
		return getProperty2int(key, INT_ZERO);
	}

	/**
	 * Get property of JAVA system property and returns value as int type.
	 * <pre>Java のシステム・プロパティから指定されたプロパティ値を int 型の値で返します。</pre>
	 *
	 * @param key 取得したいプロパティのキー名
	 * @param def デフォルトのプロパティ値
	 * @return プロパティ値(int型)<br>(プロパティが取得できない場合またはプロパティ値が int 型ではない場合 def を返します。)
	 */
	public static int getProperty2int(String key, int def) {
		// The lookup passes no default, so an unset key leaves def in place instead of parsing
		// null.
		String result_str = getProperty(key);
		int result = def;
		// A value that Integer.parseInt rejects, for example "12a" or a number outside the int
		// range, is ignored and def is returned.
		try {
			if (result_str != null) {
				result = Integer.parseInt(result_str);
			}
		} catch (Exception ex) {
			// Do Nothing.
		}
		return result;
	}

	/**
	 * Get property of JAVA system property and returns value as boolean type.
	 * <pre>Java のシステム・プロパティから指定されたプロパティ値を boolean 型の値で返します。</pre>
	 *
	 * @param key 取得したいプロパティのキー名
	 * @return プロパティ値(boolean型)（プロパティが取得できない場合または"true"以外の文字列の場合は、false を返します。）
	 */
	public static boolean getProperty2boolean(String key) {
		return getProperty2boolean(key, FALSE);
	}

	/**
	 * Get property of JAVA system property and returns value as boolean type.
	 * <pre>Java のシステム・プロパティから指定されたプロパティ値を boolean 型の値で返します。</pre>
	 *
	 * @param key 取得したいプロパティのキー名
	 * @param def デフォルトのプロパティ値
	 * @return プロパティ値(boolean型)<br>(プロパティが取得できない場合は def を、プロパティ設定値が"true"以外の文字列の場合は false を返します。)
	 */
	public static boolean getProperty2boolean(String key, boolean def) {
		// property取得
		String result_str = getProperty(key);
		boolean result = def;
		// Once a value is present, def no longer applies: any text other than "true"
		// (case-insensitive) gives false.
		if (result_str != null) {
			result = Boolean.parseBoolean(result_str);
		}
		return result;
	}

	/**
	 * getRelativePath
	 * <pre>環境設定ファイルパスを求めて返す。</pre>
	 * @return 環境設定ファイルパス
	 */
	private static String getRelativePath() {

		// StartUpPropertyPathのSN_EnvFileVのキーを取得
		String path = getProperty("SN_EnvFileV","");
		// With no SN_EnvFileV property, the startup properties file under the base setting
		// directory is used.
		if (path.equals("")) {
			// システムプロパティでSN_EnvFileVが存在しない場合
			path = SJbaseConst.SN_DIRECTORY_BASE_SETTING
				+ SJcFileInterface.separator
				+ "properties"
				+ SJcFileInterface.separator
				+ "SN2_StartupV.properties";
		} else {
			// SN_DataPathの値を取得
			String SN_DataPath = SJcFileUty.concatFolderPath(getProperty("SN_DataPath"), "data");
			// SN_DataPath以降の相対パス
			String chdPath = null;

			// SN_EnvFileVの値がSN_DataPathの値を含むかチェック
			if (path.length() >= SN_DataPath.length() && path.toLowerCase().contains(SN_DataPath.toLowerCase())) {

				// SN_DataPathの長さ分を除いた残りのパスを抜き出す。
				chdPath = String.copyValueOf(path.toCharArray(),SN_DataPath.length(),path.length() - SN_DataPath.length());

				// 取り出したパスをpathに設定する。
				path = chdPath;
			}
		}
		return path;
	}

	/**
	 * Save property of Java system property to property file.
	 * <pre>Java のシステム・プロパティを指定されたプロパティファイルに保存します。
	 * 存在しないプロパティを設定した場合は、プロパティが新規に追加されます。<br>
	 * プロパティファイルについては、SN_EnvFileVに記載されているファイル名で保存されます。</pre>
	 *
	 * @param key 保存したいプロパティのキー名
	 * @param value 保存したいプロパティ値
	 * @throws SJcException ユーティリティ例外
	 */
	public static void saveProperty(String key, String value)
								throws SJcException {
		String LOG_SUBTITLE = "saveProperty";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Parameter check
		if (key == null || key.equals("")) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
								"Parameter is invalid.");
			// Rejected before any file access, so the properties file and system properties are
			// left untouched.
			throw new SJcEnvUtyParameterException("107011");
		}

		// プロパティファイル名を取得
		String path = getRelativePath();

		// プロパティファイルからプロパティ情報を取得
		Properties prop;
		// A properties file that is missing or unreadable is treated as empty, so the first save
		// creates it with this single key.
		try
		{
			prop = SJcFileUty.loadProperties("",path);

		} catch(SJcException e) {
			prop = new Properties();
		}

		// プロパティ情報を更新
		if (value == null) {
			prop.remove(key);
		} else {
			prop.setProperty(key, value);
		}

		// プロパティファイルに保存
		SJcFileUty.saveProperties("",path, prop);

		// プロパティを設定
		try {
			if (value == null) {
				// プロパティをクリア
				String oldValue = System.clearProperty(key);
				// 変更した事をログに記録する。
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
								"Clear property : " + key + " = " + oldValue);
			} else {
				// プロパティを設定
				String oldValue = System.setProperty(key, value);
				// 変更した事をログに記録する。
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
								"Set property : " + key + " : " + oldValue
												+ " -> " + value);
			}
		} catch (Exception e) {
			// Failures are wrapped with code 107012, but the file has already been saved at this
			// point.
			throw new SJcEnvUtyException(e, "107012");
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Save property of Java system property to property file.
	 * <pre>Java のシステム・プロパティを指定されたプロパティファイルに保存します。
	 * 存在しないプロパティを設定した場合は、プロパティが新規に追加されます。<br>
	 * プロパティファイルについては、SN_EnvFileVに記載されているファイル名で保存されます。</pre>
	 *
	 * @param key 保存したいプロパティのキー名
	 * @param value 保存したいプロパティ値
	 * @throws SJcException ユーティリティ例外
	 */
	public static void saveint2Property(String key, int value)
									throws SJcException {
		String LOG_SUBTITLE = "saveint2Property";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// プロパティを保存
		saveProperty(key, String.valueOf(value));

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Save property of Java system property to property file.
	 * <pre>Java のシステム・プロパティを指定されたプロパティファイルに保存します。
	 * 存在しないプロパティを設定した場合は、プロパティが新規に追加されます。<br>
	 * プロパティファイルについては、SN_EnvFileVに記載されているファイル名で保存されます。</pre>
	 *
	 * @param key 保存したいプロパティのキー名
	 * @param value 保存したいプロパティ値
	 * @throws SJcException ユーティリティ例外
	 */
	public static void saveboolean2Property(String key, boolean value)
										throws SJcException {
		String LOG_SUBTITLE = "saveboolean2Property";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// プロパティを保存
		saveProperty(key, String.valueOf(value));

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * getSnBasePath.
	 * SN基本パスユーティリティメソッド<br/>
	 * システムプロパティのSN基本パスを取得する。<br/>
	 * システムプロパティに設定されていない場合はデフォルトのパスを返却する。<br/>
	 * ファイルパス文字列の最後のパス区切り文字が無い場合は、パス区切り文字を追加して返却する。
	 *
	 * @return SNの基本パス
	 */
	public static String getSnBasePath() {
		// The result always ends with the path separator, so callers can append file or directory
		// names directly.
		String ret = System.getProperty("SN_BasePath", SN_BASE_PATH_DEFAULT);
		// 最後にセパレータがなかった場合は付加したものを返却する
		ret = appendSeparator(ret);
		return ret;
	}
	/**
	 * getSnDataPath.
	 * SNデータパスユーティリティメソッド<br/>
	 * システムプロパティのSNデータパスを取得する。<br/>
	 * システムプロパティに設定されていない場合は、
	 * SN基本パス(getSnBasePathの値)とデフォルトのSNデータパスを連結して返却する。<br/>
	 * ファイルパス文字列の最後のパス区切り文字が無い場合は、パス区切り文字を追加して返却する。
	 *
	 * @return SNデータパス文字列
	 */
	public static String getSnDataPath() {
		String ret = System.getProperty("SN_DataPath");
		if (null == ret) {
			// The base path already ends with a separator, so the default data path is joined
			// without adding one.
			ret = getSnBasePath() + SN_DATA_PATH_DEFAULT;
		}
		// 最後にセパレータがなかった場合は付加したものを返却する
		ret = appendSeparator(ret);
		return ret;
	}

	/**
	 * getCmnBasePath.
	 * 共通基本パスユーティリティメソッド<br/>
	 * システムプロパティの共通基本パスを取得する。<br/>
	 * システムプロパティに設定されていない場合はデフォルトの設定を返却する。<br/>
	 * ファイルパス文字列の最後のパス区切り文字が無い場合は、パス区切り文字を追加して返却する。
	 *
	 * @return 共通の基本パス
	 */
	public static String getCmnBasePath() {
		String ret = System.getProperty("Cmn_BasePath", CMN_BASE_PATH_DEFAULT);
		// 最後にセパレータがなかった場合は付加したものを返却する
		ret = appendSeparator(ret);
		return ret;
	}

	/**
	 * getCmnDataPath.
	 * 共通データパスユーティリティメソッド<br/>
	 * システムプロパティの共通データパスを取得する。<br/>
	 * システムプロパティに設定されていない場合は、
	 * 共通基本パス(getCmnBasePath()の値)とデフォルトの共通データパスを連結して返却する。<br/>
	 * ファイルパス文字列の最後のパス区切り文字が無い場合は、パス区切り文字を追加して返却する。
	 *
	 * @return 共通データパス文字列
	 */
	public static String getCmnDataPath() {
		String ret = System.getProperty("Cmn_DataPath");
		if (null == ret) {
			// Follows the same rule as getSnDataPath, but uses the Cmn_ properties.
			ret = getCmnBasePath() + CMN_DATA_PATH_DEFAULT;
		}
		// 最後にセパレータがなかった場合は付加したものを返却する
		ret = appendSeparator(ret);
		return ret;
	}

	/**
	 * appendSeparator.
	 * 文字列の末尾にセパレータを追加するユーティリティメソッド<br/>
	 * 引数の文字列がnullの場合は、セパレータの文字列を返す。<br/>
	 * 引数の文字列の末尾にセパレータがあった場合はそのまま返す。<br/>
	 * 引数の文字列末尾にセパレータ出なかった場合は、末尾にセパレータを付加して返す。
	 *
	 * @param directoryName ディレクトリ名
	 * @return セパレータ付加したディレクトリ名
	 */
	private static String appendSeparator(String directoryName) {
		// Returns the separator alone for null input, for example null gives the separator and
		// "C:\dir" gives "C:\dir" followed by the separator.
		String ret = directoryName;

		// ファイルパス全体がnullの場合はセパレータ文字列を戻す。
		if (null == directoryName) {
			ret = SJcConst.sjc_PathSeparator;

		// fileName末尾がセパレータでなかった場合は、fileName末尾にセパレータを追加する。
		} else if (!ret.endsWith(SJcConst.sjc_PathSeparator)) {
			ret = ret + SJcConst.sjc_PathSeparator;
		}
		return ret;
	}

	/**
	 * getDkcRootName.
	 * SN基本パスの後ろから2個目の位置のディレクトリ名を返す。
	 *
	 * @return DKC名
	 */
	public static String getDkcRootName() {

		// Takes the second-to-last path element. For example, "C:\DKC200\" resolves to
		// "C:\DKC200", which splits into ["C:", "DKC200"], so "C" is returned after the colon is
		// removed.
		final int DKC_ROOT_INDEX = 2;
		String basePath = getSnBasePath();
		File file = new File(basePath);
		// If canonicalisation fails, the path stays empty, split gives one element, and "" is
		// returned.
		String path = "";
		try {
			path = file.getCanonicalPath();
		} catch (Exception e) {
			//SNBasePathが不正の場合は空文字を返す
		}

		path = path.replace("\\", "/");
		String pathArr[] = path.split("/");

		String dkcRootName = "";
		// SNBasePathの設定値の後ろからN個目の位置文字列をDKC名として取得する
		if (pathArr.length >= DKC_ROOT_INDEX) {
			dkcRootName = pathArr[pathArr.length - DKC_ROOT_INDEX];
			dkcRootName = dkcRootName.replace(":", "");
		}
		return dkcRootName;
	}

	/**
	 * getGumAddressList.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUM機器アドレスファイル(GumIPaddress.dat)から情報を取得する。
	 *
	 * @return GUM機器アドレスリスト
	 */
	public static List<String> getGumAddressList() {
		// Always holds two entries, GUM1 then GUM2. A disabled or unreadable entry is "" so that
		// positions stay fixed.
		List<String> gumAddresList = new ArrayList<String>(2);

		byte[] gumIpFileData = readGumIpFile();

		String gum1Addr = "";
		// The v4 flag decides whether 4 or 16 address bytes are read at the same offset.
		if (gumIpFileData[GUM1_ENABLE_POS] == GUM1_ENABLE_FLG) {
			// v4フラグとv6フラグで判断
			if (gumIpFileData[GUM1_V4_FLG_POS] == GUM1_V4_FLG) {
				gum1Addr = getGum1v4Address(gumIpFileData);
			} else {
				gum1Addr = getGum1v6Address(gumIpFileData);
			}
		}
		String gum2Addr = "";
		if (gumIpFileData[GUM2_ENABLE_POS] == GUM2_ENABLE_FLG) {
			// v4フラグとv6フラグで判断
			if (gumIpFileData[GUM2_V4_FLG_POS] == GUM2_V4_FLG) {
				gum2Addr = getGum2v4Address(gumIpFileData);
			} else {
				gum2Addr = getGum2v6Address(gumIpFileData);
			}
		}
		// GUM機器アドレスリストに設定する
		gumAddresList.add(gum1Addr);
		gumAddresList.add(gum2Addr);

		return gumAddresList;
	}

	/**
	 * getGum1v4Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUM機器アドレスファイル(GumIPaddress.dat)から情報を取得する。<br/>
	 * GUM1(管理1)v4アドレスを取得する<br/>
	 * @return GUM1(管理1)v4アドレス
	 */
	public static String getGum1v4Address() {
		String ret = "";
		byte[] gumIpFileData = readGumIpFile();
		// Only the enable flag is checked here; the private overload returns "" when the stored
		// address is not v4.
		if (gumIpFileData[GUM1_ENABLE_POS] == GUM1_ENABLE_FLG) {
			ret = getGum1v4Address(gumIpFileData);
		}
		return ret;
	}

	/**
	 * getGum1v6Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUM機器アドレスファイル(GumIPaddress.dat)から情報を取得する。<br/>
	 * GUM1(管理1)v6アドレスを取得する<br/>
	 * @return GUM1(管理1)v6アドレス
	 */
	public static String getGum1v6Address() {
		String ret = "";
		byte[] gumIpFileData = readGumIpFile();
		// Returns "" when the v4 flag is set, because the address area then holds a v4 address.
		if (gumIpFileData[GUM1_ENABLE_POS] == GUM1_ENABLE_FLG) {
			ret = getGum1v6Address(gumIpFileData);
		}
		return ret;
	}

	/**
	 * getGum2v4Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUM機器アドレスファイル(GumIPaddress.dat)から情報を取得する。<br/>
	 * GUM2(管理2)v4アドレスを取得する<br/>
	 * @return GUM2(管理2)v4アドレス
	 */
	public static String getGum2v4Address() {
		String ret = "";
		byte[] gumIpFileData = readGumIpFile();
		if (gumIpFileData[GUM2_ENABLE_POS] == GUM2_ENABLE_FLG) {
			ret = getGum2v4Address(gumIpFileData);
		}
		return ret;
	}

	/**
	 * getGum2v6Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUM機器アドレスファイル(GumIPaddress.dat)から情報を取得する。<br/>
	 * GUM2(管理2)v6アドレスを取得する<br/>
	 * @return GUM2(管理2)v6アドレス
	 */
	public static String getGum2v6Address() {
		String ret = "";
		byte[] gumIpFileData = readGumIpFile();
		if (gumIpFileData[GUM2_ENABLE_POS] == GUM2_ENABLE_FLG) {
			ret = getGum2v6Address(gumIpFileData);
		}
		return ret;
	}

	/**
	 * getGum1v4Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUMファイルから読み込んだバイト配列からアドレス文字列を取得する。<br/>
	 * GUM1(管理1)v4アドレスを取得する<br/>
	 * @param gumIpFileData GUM情報が格納されたバイト配列
	 * @return GUM1(管理1)v4アドレス
	 */
	private static String getGum1v4Address(byte[] gumIpFileData){
		String ret = "";
		if (gumIpFileData[GUM1_V4_FLG_POS] == GUM1_V4_FLG) {
			ret = getAddressBytes(gumIpFileData, GUM1_ADDR_POS, V4_BYTE_LENGTH);
		}
		return ret;
	}

	/**
	 * getGum1v6Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUMファイルから読み込んだバイト配列からアドレス文字列を取得する。<br/>
	 * GUM1(管理1)v6アドレスを取得する<br/>
	 * @param gumIpFileData GUM情報が格納されたバイト配列
	 * @return GUM1(管理1)v6アドレス
	 */
	private static String getGum1v6Address(byte[] gumIpFileData){
		String ret = "";
		// Any flag byte other than 0x80 counts as v6.
		if (gumIpFileData[GUM1_V4_FLG_POS] != GUM1_V4_FLG) {
			ret = getAddressBytes(gumIpFileData, GUM1_ADDR_POS, V6_BYTE_LENGTH);
		}
		return ret;
	}

	/**
	 * getGum2v4Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUMファイルから読み込んだバイト配列からアドレス文字列を取得する。<br/>
	 * GUM2(管理2)v4アドレスを取得する<br/>
	 * @param gumIpFileData GUM情報が格納されたバイト配列
	 * @return GUM2(管理2)v4アドレス
	 */
	private static String getGum2v4Address(byte[] gumIpFileData){
		String ret = "";
		if (gumIpFileData[GUM2_V4_FLG_POS] == GUM2_V4_FLG) {
			ret = getAddressBytes(gumIpFileData, GUM2_ADDR_POS, V4_BYTE_LENGTH);
		}
		return ret;
	}

	/**
	 * getGum2v6Address.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * GUMファイルから読み込んだバイト配列からアドレス文字列を取得する。<br/>
	 * GUM2(管理2)v6アドレスを取得する<br/>
	 * @param gumIpFileData GUM情報が格納されたバイト配列
	 * @return GUM2(管理2)v6アドレス
	 */
	private static String getGum2v6Address(byte[] gumIpFileData){
		String ret = "";
		if (gumIpFileData[GUM2_V4_FLG_POS] != GUM2_V4_FLG) {
			ret = getAddressBytes(gumIpFileData, GUM2_ADDR_POS, V6_BYTE_LENGTH);
		}
		return ret;
	}

	/**
	 * readGumIpFile.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * ファイルを読み込み、バイト配列として返却する。
	 * @return バイト配列
	 */
	private static byte[] readGumIpFile() {
		// 読み込み領域
		byte[] buff = new byte[GUM_IP_FILE_DATA_SIZE];

		// ベースパスからdkc200ディレクトリを除去する
		String basePath = getSnBasePath().toLowerCase();
		// Matching is on the lower-cased base path, so every occurrence of "dkc200\" is removed
		// wherever it appears. The result is also lower case.
		String rootPath = basePath.replace(SN_DKC200_DIR, "");

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(rootPath+GUM_IP_FILE_PATH);
			fis.read(buff);
		} catch (Throwable e) {
			// Errors are only logged; the caller always gets a 128-byte array and never an
			// exception.
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "readGumIpFile", "Failed to read file.", e);
		} finally {
			if (null != fis) {
				try {
					// Closed in finally so the handle is released even when read fails.
					fis.close();
				} catch (Throwable e) {
					SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "readGumIpFile", "Failed to close file.", e);
				}
			}
		}

		return buff;
	}


	/**
	 * getAddressBytes.
	 * GUM機器アドレスユーティリティメソッド<br/>
	 * バイト配列からアドレス文字列を取得する。
	 * @param gumIpFileData　アドレス情報
	 * @return アドレス文字列
	 */
	private static String getAddressBytes(byte[] gumIpFileData, int startPos, int length) {
		byte[] addressBytes = new byte[length];
		// The start position plus length must stay within the array, otherwise arraycopy throws.
		// The fixed offsets keep within 128 bytes.
		System.arraycopy(gumIpFileData, startPos, addressBytes, INT_ZERO, length);

		String ret = "";
		try {
			// getByAddress accepts only 4 or 16 bytes, which is why the v4 and v6 lengths are
			// exactly those values.
			InetAddress address = InetAddress.getByAddress(addressBytes);
			ret = address.getHostAddress();
		} catch (UnknownHostException e) {
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "getAddressBytes", "Exception occurred.", e);
		}
		return ret;
	}


	/**
	 * getManageUserName.
	 * GUM認証情報ファイルUtility<br/>
	 * GUM認証情報ファイル(GumAuthentication.dat)からSVP側のユーザー名を読み出して返す。
	 * @return ユーザー名
	 */
	public static String getManageUserName() {
		String manageUserName = "";

		byte[] authInfo = readGumAuthFile();

		// ユーザー文字列の配列を生成、コピー、デコード
		int size = byteArrayToInt(authInfo, USER_LENGTH_POS);
		byte[] userIdArea = new byte[size];
		// A stored length larger than the area, or a negative one, makes this array allocation or
		// copy throw. It is not caught here.
		System.arraycopy(authInfo, USER_POS, userIdArea, INT_ZERO, size);
		try {
			// Decryption failure is logged and "" is returned.
			manageUserName = SJcSecureUty.decryptString(userIdArea);
		} catch (SJcException e) {
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "getManageUserName", "Failed to decript file.", e);
		}
		return manageUserName;
	}

	/**
	 * getManagePassword.
	 * GUM認証情報ファイルUtility<br/>
	 * GUM認証情報ファイル(GumAuthentication.dat)からSVP側のパスワードを読み出して返す。
	 * @return パスワード
	 */
	public static String getManagePassword() {
		String managePassword = "";

		byte[] authInfo = readGumAuthFile();

		// パスワード文字列の配列を生成、コピー、デコード
		int size = byteArrayToInt(authInfo, PASSWORD_LENGTH_POS);
		byte[] passwordArea = new byte[size];
		System.arraycopy(authInfo, PASSWORD_POS, passwordArea, INT_ZERO, size);
		try {
			managePassword = SJcSecureUty.decryptString(passwordArea);
		} catch (SJcException e) {
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "getManagePassword", "Failed to decript file.", e);
		}
		return managePassword;
	}

	/**
	 * readGumAuthFile.
	 * 認証情報ファイルユーティリティ<br/>
	 * ファイルを読み込み、バイト配列として返却する。
	 * @return バイト配列
	 */
	private static byte[] readGumAuthFile() {
		// 読み込み領域
		byte[] buff = new byte[GUM_AUTH_FILE_DATA_SIZE];

		// ベースパスからdkc200ディレクトリを除去する
		String basePath = getSnBasePath().toLowerCase();
		String rootPath = basePath.replace(SN_DKC200_DIR, "");

		FileInputStream fis = null;

		try {
			fis = new FileInputStream(rootPath + GUM_AUTH_FILE_PATH);
			fis.read(buff);
		} catch (Throwable e) {
			// The log subtitle names readGumIpFile, although this method reads the authentication
			// file.
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "readGumIpFile", "Failed to read file.", e);
		} finally {
			if (null != fis) {
				try {
					fis.close();
				} catch (Throwable e) {
					SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "readGumIpFile", "Failed to close file.", e);
				}
			}
		}
		return buff;
	}

	/**
	 * byteArrayToInt.
	 * Byte配列→Int変換<br/>
	 * 開始位置から4バイトをリトルエンディアンのInt値に変換して返す。
	 * @param src Byte配列
	 * @param start 開始位置
	 * @return 変換したInt値（4バイトに満たない場合は0）
	 */
	private static int byteArrayToInt(byte[] src, int start) {
		int ret = 0;
		// Fewer than 4 bytes remaining after start gives 0 instead of an exception.
		if (src.length - start >= BYTE_SIZE_OF_INT) {
			// wrap sets the position to start, so getInt reads the 4 bytes at start..start+3.
			ByteBuffer buff = ByteBuffer.wrap(src, start, BYTE_SIZE_OF_INT);
			buff.order(ByteOrder.LITTLE_ENDIAN);
			ret = buff.getInt();
		}
		return ret;
	}

	/**
	 * isMPC.
	 * mpc.iniファイルの有無を判定する
	 *
	 * @return trueまたはfalse<br>(trueの場合:共通基本パスにmpc.iniファイルが存在する。 falseの場合:存在しない)
	 */
	public static boolean isMPC()	{
		boolean ret = false;

		// The common base path ends with a separator, so the file name is appended directly.
		String path = getCmnBasePath() + SN_MPC_FILE;

		File file = new File(path);
		// isFile is false for a directory named mpc.ini as well as for a missing file.
		if (file.isFile()) {
			ret = true;
		}
		return ret;
	}
}
