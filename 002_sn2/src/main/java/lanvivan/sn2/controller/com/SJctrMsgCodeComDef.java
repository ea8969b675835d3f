/*
 * Holds int constants for a client-wide function code, module code and numeric error codes, with
 * no state or behaviour. SJctrPasswordDC turns the function and module codes into the strings
 * "201" and "22", which open each of its check-result message IDs.
 */
package lanvivan.sn2.controller.com;

/**
 * クライアント 共通のモジュールコードとエラーコード
 * 
 *
 */
public class SJctrMsgCodeComDef {
	
	/* ファンクションコードとモジュールコード
	 * 
	 */
	public static final int FUNC_CODE_CTR  = 201;
	/**
	 * Module code 22. SJctrPasswordDC pairs it with function code 201 in its messages, so changing
	 * either value changes every message ID built from them.
	 */
	public static final int MODULE_CODE_CTR = 22;
	
	
	/* エラーコード
	 */
	public static final int ERROR_CODE_105001 = 105001;
	
	/**
	 * Each error constant's value is the number in its name, and the codes are grouped by their
	 * first three digits into the 105, 106, 107 and 109 blocks.
	 */
	public static final int ERROR_CODE_105002 = 105002;
	public static final int ERROR_CODE_105003 = 105003;
	public static final int ERROR_CODE_105004 = 105004;
	public static final int ERROR_CODE_105005 = 105005;
	public static final int ERROR_CODE_105006 = 105006;
	public static final int ERROR_CODE_105007 = 105007;
	
	public static final int ERROR_CODE_105008 = 105008;
	public static final int ERROR_CODE_105053 = 105053;
	public static final int ERROR_CODE_105054 = 105054;
	public static final int ERROR_CODE_105055 = 105055;
	public static final int ERROR_CODE_105056 = 105056;
	public static final int ERROR_CODE_105057 = 105057;
	public static final int ERROR_CODE_105058 = 105058;
	public static final int ERROR_CODE_105059 = 105059;
	public static final int ERROR_CODE_105060 = 105060;
	public static final int ERROR_CODE_105061 = 105061;
	public static final int ERROR_CODE_105062 = 105062;
	public static final int ERROR_CODE_105063 = 105063;
	public static final int ERROR_CODE_105064 = 105064;
	public static final int ERROR_CODE_105065 = 105065;
	public static final int ERROR_CODE_105066 = 105066;
	public static final int ERROR_CODE_105067 = 105067;
	public static final int ERROR_CODE_105068 = 105068;
	public static final int ERROR_CODE_105069 = 105069;
	
	public static final int ERROR_CODE_106002 = 106002;
	public static final int ERROR_CODE_106003 = 106003;
	public static final int ERROR_CODE_106004 = 106004;

	public static final int ERROR_CODE_107010 = 107010;
	
	public static final int ERROR_CODE_109001 = 109001;
	public static final int ERROR_CODE_109002 = 109002;
		
	
}
