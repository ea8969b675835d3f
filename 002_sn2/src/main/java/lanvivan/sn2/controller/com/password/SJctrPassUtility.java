/*
 * Reads a password policy from a Properties file in the account folder and returns it as an
 * SJctrPassInfo. getPassInf starts from the SJctrPassInfo defaults. getInt replaces each default
 * only when its key is present and parses as an integer.
 */
package lanvivan.sn2.controller.com.password;

import java.util.Properties;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * パスワードポリシーのファイルを読み込むユーティリティクラスです。<br>
 * ファイルはデータフォルダのアカウントフォルダ(base/account)にある Properties 形式で、
 * キー NUM、UPPER、LOWER、SYMBOL、TOTALLEN に各最少文字数を持ちます。
 */
public class SJctrPassUtility {

	/** ポリシーファイルのフォルダ */
	public static final String PASS_RULE_DIR = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT;

	public static final String KEY_NUM = "NUM";
	public static final String KEY_UPPER = "UPPER";
	public static final String KEY_LOWER = "LOWER";
	public static final String KEY_SYMBOL = "SYMBOL";
	public static final String KEY_TOTALLEN = "TOTALLEN";

	private SJctrPassUtility() {
	}

	/**
	 * ポリシーファイルを読み込みます。ファイルが無い、または値が数値でない項目は既定値のままです。
	 * @param fileName ファイル名
	 * @return パスワードポリシー
	 */
	public static SJctrPassInfo getPassInf(String fileName) {
		SJctrPassInfo info = new SJctrPassInfo();
		Properties prop;
		try {
			prop = SJcFileUty.loadProperties(PASS_RULE_DIR, fileName);
		} catch (RuntimeException e) {
			// A RuntimeException from loading is logged as a warning and the all-default policy is
			// returned, so callers get a policy object on both paths.
			SJctrLogUty.warn(SJctrPassUtility.class.getSimpleName(), "getPassInf",
					"password rule file cannot be read: " + fileName);
			return info;
		}
		// Each current value is passed as the fallback, so for example TOTALLEN=abc or a missing
		// TOTALLEN key leaves the total length at 6.
		info.setINum(getInt(prop, KEY_NUM, info.getINum()));
		info.setIUpper(getInt(prop, KEY_UPPER, info.getIUpper()));
		info.setILower(getInt(prop, KEY_LOWER, info.getILower()));
		info.setISymbol(getInt(prop, KEY_SYMBOL, info.getISymbol()));
		info.setITotallen(getInt(prop, KEY_TOTALLEN, info.getITotallen()));
		return info;
	}

	private static int getInt(Properties prop, String key, int defaultValue) {
		String value = prop.getProperty(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			// Surrounding whitespace is trimmed first, so a value of " 8 " gives 8 rather than the
			// default.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
