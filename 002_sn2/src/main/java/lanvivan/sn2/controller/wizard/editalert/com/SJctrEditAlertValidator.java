/*
 * Checks the text fields of the alert wizard against a maximum length and a set of forbidden
 * characters. Each validate method first compares String.length() with the field's limit, then
 * searches the text with the field's character class. Either failure calls
 * SJctrEditAlertUtility.errorMsg, which throws, so a normal return is always true. Fields share
 * function codes and differ by error id. An empty string passes every check, and a null text
 * throws NullPointerException at the length test.
 */
package lanvivan.sn2.controller.wizard.editalert.com;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ウィザード用バリデータクラス<br><br>
 * 
 * 編集可能な各設定項目の桁数(等)のバリデータを実装する<br><br>
 * 
 *
 */
public class SJctrEditAlertValidator implements SJctrEditAlertDef {
    
	/** コンストラクタ */
    private SJctrEditAlertValidator() {
      	// The constructor is private, so the class is used only through its static methods.
      	;
    }
    
    //=============================================================
    //  識別子項目
    //=============================================================
    /** 識別子許容最大文字数 */
    private static final int MAX_IDENTIFIER_LENGTH = 63;

    /** 識別子項目パターン */
    private static final Pattern IDENTIFIER_PATTERN = 
        Pattern.compile("" 
        		+ "[\\s\"\\\\;:,\\*\\?<>\\|/#&\\+=\\[\\]'\\{\\}\\^]" 
        		);

    //=============================================================
    //  システム名項目
    //=============================================================
    /** システム名許容最大文字数 */
    private static final int MAX_SYSNAME_LENGTH = 180;
    
    /** システム名項目パターン */
    private static final Pattern SYSNAME_PATTERN = 
        Pattern.compile("" 
        		+ "[\\\\,/;:\\*\\?\"<>\\|&%\\^]" 
        		);

    //=============================================================
    //  コメント項目
    //=============================================================
    /** コメント許容最大文字数 */
    private static final int MAX_CONTACT_LENGTH = 180;

    /** コメント項目パターン */
    private static final Pattern CONTACT_PATTERN = 
        Pattern.compile("" 
        		+ "[\\\\,/;:\\*\\?\"<>\\|&%\\^]" 
        		);
    
    //=============================================================
    //  場所項目
    //=============================================================
    /** 場所許容最大文字数 */
    private static final int MAX_LOCATION_LENGTH = 180;
    
    /** 場所項目パターン */
    private static final Pattern LOCATION_PATTERN = 
        Pattern.compile("" 
        		+ "[\\\\,/;:\\*\\?\"<>\\|&%\\^]" 
        		);   
    
    //=============================================================
    //  メールアドレス項目
    //=============================================================
    /** メールアドレス項目許容最大文字数 */
    private static final int MAX_MAIL_LENGTH = 255;

    /** メールアドレス項目パターン */
    private static final Pattern MAIL_PATTERN =
        Pattern.compile("" 
        		+ "[\\s\"\\(\\),:;<>\\[\\]\\\\]" 
        		);   
    
    //=============================================================
    // 	コミュニティ項目
    //=============================================================
	/** コミュニティ項目許容最大文字数 */
	private static final int MAX_COMMUNITY_LENGTH = 180;
	
	/** コミュニティ項目パターン */
    private static final Pattern COMMUNITY_PATTERN =
        Pattern.compile("" 
                + "[\\,/;:\\*\\?\"<>\\|&%\\^\\\\]"
                );

    //=============================================================
    //  SMTP 認証 アカウント項目
    //=============================================================
    /** SMTPアカウント項目許容最大文字数 */
    private static final int MAX_SMTP_ACCOUNT_LENGTH = 255;
    
    /** SMTPアカウント項目項目パターン */
    private static final Pattern SMTP_ACCOUNT_PATTERN = 
        Pattern.compile("" 
        		+ "[\\\\\\s\"\\;:,\\*\\?<>\\|/#&\\+=\\[\\]'\\{\\}\\^]" 
        		);   
    
    //=============================================================
    //  SMTP 認証 パスワード項目
    //=============================================================
    /** SMTPパスワード項目許容最大文字数 */
    private static final int MAX_SMTP_PASSWORD_LENGTH = 255;
    
    /** SMTPパスワード項目項目パターン */
    private static final Pattern SMTP_PASSWORD_PATTERN = 
        Pattern.compile("" 
        		+ "[\\\\\\s\"\\;:,\\*\\?<>\\|/#&\\+=\\[\\]'\\{\\}\\^]" 
        		);   
    
///////////////////////////////////////////////////////////////////////////////
// Validate Method Group
///////////////////////////////////////////////////////////////////////////////
    /**
     * 識別子の妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateIdentifier(String text) {
		// Length is counted in UTF-16 chars with a limit of 63: a 63-char identifier passes and a
		// 64-char one throws with error 205037. The length test runs first, so overlong text fails
		// here before the pattern is searched.
		if (text.length() > MAX_IDENTIFIER_LENGTH) {
			// 識別子項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(86,
					22, 205037);
		}

		// find() succeeds on one match anywhere, so a single forbidden character rejects the whole
		// text. The class covers whitespace, double quote, backslash, ;, :, comma, *, ?, <, >, |,
		// /, #, &, +, =, square brackets, braces, ' and ^. For example, "my id" fails on the space
		// and "my_id" passes.
		Matcher matcher = IDENTIFIER_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(86,
					22, 205037);
		}
		// Reached only when both checks pass; a failure never returns false.
		return true;
	}

    /**
     * メールアドレスの妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateMailAddress(String text) {
		// The limit is 255. Error 205036 shares function code 86 with the identifier and the SMTP
		// fields.
		if (text.length() > MAX_MAIL_LENGTH) {
			// メールアドレス項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(86,
					22, 205036);
		}

		// This rejects only characters: whitespace, double quote, parentheses, comma, :, ;, <, >,
		// square brackets and backslash. For example, "a b@x" fails on the space, while text with
		// no @ still passes this method.
		Matcher matcher = MAIL_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(86,
					22, 205036);
		}
		return true;
	}

	/**
	 * システム名の妥当性判定 <br>
	 * 
	 * @param text 判定対象パラメータ
	 * @return 妥当な場合 true
	 * @throws SJcException
	 */
	public static boolean validateSystemName(String text) {

		// System name, location and contact all use function 82 and a limit of 180, with errors
		// 105001, 105002 and 105003 respectively.
		if (text.length() > MAX_SYSNAME_LENGTH) {
			// システム名項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(82,
					22, 105001);
		}

		// Rejects backslash, comma, /, ;, :, *, ?, double quote, <, >, |, &, % and ^. Spaces are
		// allowed, unlike in the identifier: "Server Room 1" passes and "A/B" fails.
		Matcher matcher = SYSNAME_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(82,
					22, 105001);
		}
		return true;
	}
	
   /**
     * 場所の妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateLocation(String text) {
		
		if (text.length() > MAX_LOCATION_LENGTH) {
			// 場所項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(82,
					22, 105002);
		}

		// Uses the same forbidden set as the system name; only the error code differs.
		Matcher matcher = LOCATION_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(82,
					22, 105002);
		}
		return true;
	}
	    
   /**
     * コメントの妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateContact(String text) {
		
		if (text.length() > MAX_CONTACT_LENGTH) {
			// コメント項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(82,
					22, 105003);
		}

		// Uses the same forbidden set as system name and location, and reports error 105003.
		Matcher matcher = CONTACT_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(82,
					22, 105003);
		}
		return true;
	}

	/**
     * コミュニティの妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateCommunity(String text) {
		// Community uses function 3, error 205030 and a limit of 180.
		if (text.length() > MAX_COMMUNITY_LENGTH) {
			// コミュニティ項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(3,
					22, 205030);
		}
		// This set matches the system name's, including comma and backslash, so a space is
		// accepted.
		Matcher matcher = COMMUNITY_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(3,
					22, 205030);
		}
		
		return true;
	}
	
    /**
     * SMTP 認証 アカウントの妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateSMTPAccount(String text) {
		
		// The limit is 255, and failures report error 205038.
		if (text.length() > MAX_SMTP_ACCOUNT_LENGTH) {
			// SMTP アカウント項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(86,
					22, 205038);
		}

		// Uses the same forbidden set as the identifier, so any whitespace in the account fails.
		Matcher matcher = SMTP_ACCOUNT_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(86,
					22, 205038);
		}
		return true;
	}

	 /**
     * SMTP 認証 パスワードの妥当性判定
     * 
     * @param text 判定対象パラメータ
     * @return true: 妥当 
     * @throws SJcException
     */
	public static boolean validateSMTPPassword(String text) {
		
		if (text.length() > MAX_SMTP_PASSWORD_LENGTH) {
			// SMTP パスワード項目の入力値が不正な場合
			SJctrEditAlertUtility.errorMsg(86,
					22, 205039);
		}

		// The password also uses the identifier's set: a password containing a space or # fails
		// with error 205039.
		Matcher matcher = SMTP_PASSWORD_PATTERN.matcher(text);
		if (matcher.find()) {
			SJctrEditAlertUtility.errorMsg(86,
					22, 205039);
		}
		return true;
	}

}
