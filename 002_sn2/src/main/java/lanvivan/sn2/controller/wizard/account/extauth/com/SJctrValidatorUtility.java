package lanvivan.sn2.controller.wizard.account.extauth.com;

import java.util.regex.Pattern;

/**
 * 外部認証サーバ設定ウィザードの入力値チェックです。<br>
 * 各定数はチェック規則(正規表現)で、{@link #isValid(String, String)}に渡して使用します。
 */
public class SJctrValidatorUtility {

	/** 1～128文字 */
	public static final String Length_1to128 = "^[\\s\\S]{1,128}$";
	/** 1～255文字 */
	public static final String Length_1to255 = "^[\\s\\S]{1,255}$";
	/** 1～256文字 */
	public static final String Length_1to256 = "^[\\s\\S]{1,256}$";

	/** ホスト名またはIPアドレス(IPv4/IPv6) */
	public static final String HostName = "^[0-9A-Za-z.\\-:]+$";
	/** ドメイン名 */
	public static final String DomainName = "^[0-9A-Za-z.\\-]+$";
	/** レルム名 */
	public static final String RealmName = "^[\\x21-\\x7E]+$";
	/** ポート番号(数字) */
	public static final String PortNumber = "^[0-9]{1,5}$";
	/** タイムアウト(数字) */
	public static final String Timeout = "^[0-9]{1,3}$";
	/** リトライ回数・間隔(数字) */
	public static final String Retries = "^[0-9]{1,2}$";
	/** クロックスキュー(数字) */
	public static final String CloclSkew = "^[0-9]{1,3}$";
	/** パスワード(表示可能なASCII文字) */
	public static final String Password = "^[\\x20-\\x7E]+$";
	/** RADIUS Secret(表示可能なASCII文字) */
	public static final String Secret = "^[\\x20-\\x7E]+$";
	/** RADIUS Secret 再入力 */
	public static final String ReSecret = Secret;
	/** NAS-Identifier(空白を除く表示可能なASCII文字) */
	public static final String NAS_Identifier = "^[\\x21-\\x7E]+$";
	/** Base DN */
	public static final String BaseDN = "^[\\x20-\\x7E]+$";
	/** Search DN */
	public static final String SearchDN = "^[\\x20-\\x7E]+$";
	/** ユーザ名属性(英数字とハイフン) */
	public static final String NameAttribute = "^[0-9A-Za-z\\-]+$";
	/** 接続テスト用ユーザ名(空白を除く表示可能なASCII文字) */
	public static final String TestUserName = "^[\\x21-\\x7E]+$";
	/** 接続テスト用パスワード */
	public static final String TestPassword = "^[\\x20-\\x7E]+$";
	/** 証明書ファイル名(制御文字とファイル名に使えない記号を除く) */
	public static final String nFullPathName = "^[^\\x00-\\x1F\"*?<>|]+$";
	/** カンマ(置換対象) */
	public static final String Comma = ",";

	/**
	 * 値がチェック規則に合致するかを返します。
	 *
	 * @param value 入力値
	 * @param rule チェック規則(正規表現)
	 * @return 合致する場合true、値がnullの場合false
	 */
	public boolean isValid(String value, String rule) {
		// A null value or rule returns false instead of throwing, so a caller cannot tell a null
		// input apart from a value that does not match.
		if (value == null || rule == null) {
			return false;
		}
		// matches() tests the whole string, so "389x" fails PortNumber. Length rules also reject
		// an empty string, for example "" against Length_1to128. The rule is compiled on every
		// call, and an invalid rule throws PatternSyntaxException.
		return Pattern.compile(rule).matcher(value).matches();
	}

	/**
	 * 文字列中の対象文字列をすべて置換します。
	 *
	 * @param value 文字列(nullの場合はnullを返す)
	 * @param target 置換対象文字列
	 * @param replacement 置換後文字列
	 * @return 置換した文字列
	 */
	public String replaceStr(String value, String target, String replacement) {
		// A null value is passed through as null.
		if (value == null) {
			return null;
		}
		// String.replace replaces literal text, not a regex, so replaceStr("a,b", Comma, "") gives
		// "ab". A null target or replacement throws NullPointerException.
		return value.replace(target, replacement);
	}
}
