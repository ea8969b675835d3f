/*
 * Resolves per-user polling intervals and builds error objects for environment-settings code.
 * getUserProperty first checks that the controller and its session are present; if either is
 * missing it throws an exception built from code 107001. It then dispatches on the key to one of
 * two lookups. Each lookup prefers the session's user property and otherwise falls back to the
 * environment property, replacing out-of-range values with a default. getUserPropertyToInt parses
 * that string. convEnvLogicErrorException replaces only one specific environmental error with a
 * new exception carrying the caller's code. makeException and makeError build errors with the
 * environmental function and module codes.
 */
package lanvivan.sn2.controller.wizard.environmental;

import java.io.Serializable;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.environmental.com.SJctrEnvironmentalDataMacro;

/**
 * 
 * クラス概要：環境設定変更関連共通クラス
 * 
 */
public class SJctrEnvUtility {

	/** アラート受信間隔＠浪間取得 */
	public static final String KEY_ALERTS_POLING = "SN_ALERTS_POLING";

	/** タスク状態変更間隔＠浪間取得 */
	public static final String KEY_TASK_MODIFY_POLING = "SN_TASK_MODIFY_POLING";

	/** ポーリング間隔最小値 */
	public static final int POLING_MIN = 10;

	/** ポーリング間隔最大値 */
	public static final int POLING_MAX = 3600;

	/** ポーリング間隔初期値(タスク状態変更) */
	public static final int POLING_DEF = 60;

	/** ポーリング間隔更新なし(タスク状態変更) */
	public static final int POLING_NOUPDATE = 0;

	/** ログ関数名 */
	static final String LOG_FUNCTION = "EnvUtility";
    
    /** ログタイトル */
    static final String LOG_TITLE = "SJctrEnvUtility";
    
    // 自インタフェース情報定義
    /** 機能コード */
    public static int iFUNCTION_CODE =
    		0;
    /** モジュールコード */
    public static int iMODULE_CODE =
    		22;

	/** 編集エラーコード */
	public static int EDITINFO_ERR1 = 107001;
    
	/**
	 * ユーザプロパティ取得
	 * 
	 * @param userCtr
	 *            コントローラ
	 * @param key
	 *            キー
	 * @return 値
	 * @throws SJcException
	 *             較正例外
	 */
	public static String getUserProperty(SJctrUserController userCtr, String key) {
		final String LOG_SUBTITLE = "getUserProperty";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 返り値
		String strRet = null;

		// コントローラ情報無い場合
		if (null == userCtr) {
			// No fallback is offered when the controller is null: the call logs and throws. The
			// exception uses this class's codes 0 and 22 with 107001.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"SJctrUserController is null");
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE,
					EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		// 持っているSJbaseUserSessionInterface
		SJbaseUserSessionInterface userSession = userCtr.getUserSession();

		// ユーザー情報無い場合
		if (null == userSession) {
			// A missing session is handled the same way as a missing controller, with the same
			// codes.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"SJbaseUserSessionInterface is null");
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE,
					EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		// キーはアラート受信間隔＠浪間取得の場合
		if (KEY_ALERTS_POLING.equals(key)) {

			strRet = getAlertsPoling(userSession, key);

			// キーはタスク状態変更間隔＠浪間取得の場合
		} else if (KEY_TASK_MODIFY_POLING.equals(key)) {

			strRet = getTaskModifyPoling(userSession, key);

			// これは該当以外の場合
		} else {
			// An unrecognised key returns null. getUserPropertyToInt cannot parse that value,
			// because Integer.valueOf(null) throws NumberFormatException.
			strRet = null;
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return strRet;
	}

	/**
	 * ユーザプロパティ取得(String→int)
	 * 
	 * @param userCtr
	 *            コントローラ
	 * @param key
	 *            キー
	 * @return 値
	 * @throws SJcException
	 *             較正例外
	 */
	public static int getUserPropertyToInt(SJctrUserController userCtr,
			String key) {

		// The string is parsed with Integer.valueOf. A session value whose toString is not a
		// decimal integer therefore throws NumberFormatException.
		final String LOG_SUBTITLE = "getUserPropertyToInt";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 返り値
		int iRet = Integer.valueOf(getUserProperty(userCtr, key));

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return iRet;
	}

	/**
	 * アラート受信間隔＠浪間取得
	 * 
	 * @param userSession
	 *            ユーザセッション
	 * @param key
	 *            キー
	 * @return アラート受信間隔
	 */
	private static String getAlertsPoling(SJbaseUserSessionInterface userSession,
			String key) {

		final String LOG_SUBTITLE = "getAlertsPoling";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 返り値
		String strRet = null;
		// アラート受信間隔
		Serializable serAlertPoling;

		// ユーザセッションよりアラート受信間隔を取得
		serAlertPoling = userSession.getUserProperty(key);

		// ユーザセッションよりアラート受信間隔が無い場合
		if (null == serAlertPoling) {
			// The fallback environment property is read in milliseconds, defaulting to 60*1000,
			// while the returned value is in seconds.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"serAlertPoling is null");
			// プロパティよりアラート受信間隔を取得
			int iAlertPoling = SJcEnvUty.getProperty2int(key,
					60 * 1000);

			// 範囲外(最小値10*1000～最大値3600*1000)は間隔初期値60*1000とする
			if (iAlertPoling < POLING_MIN * 1000
					|| iAlertPoling > POLING_MAX * 1000) {
				// The range is checked in milliseconds, from 10000 to 3600000. For example, 5000
				// is out of range, is replaced by 60000, and the method returns "60".
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"iAlertPoling is outside the range ["
								+ String.valueOf(iAlertPoling) + "]");
				// The division to seconds that follows is integer division, so 12500 ms returns
				// "12".
				iAlertPoling = 60 * 1000;
			}
			// 返り値はインターバルを秒に変換して、String型にする
			strRet = String.valueOf(iAlertPoling / 1000);
		} else {
			// 返り値のインターバルをString型にする
			strRet = serAlertPoling.toString();
		}

		// A value found in the session skips both the range check and the unit conversion. It is
		// returned as stored, through toString.
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return strRet;
	}

	/**
	 * 
	 * メソッド概要：タスク状態変更間隔＠浪間取得
	 * 
	 * @param userSession
	 *            ユーザセッション
	 * @param key
	 *            キー
	 * @return タスク状態変更間隔＠
	 */
	private static String getTaskModifyPoling(SJbaseUserSessionInterface userSession,
			String key) {

		final String LOG_SUBTITLE = "getTaskModifyPoling";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 返り値
		String strRet = null;
		// タスク状態変更間隔
		Serializable selTaskPoling;

		// ユーザセッションよりタスク状態変更間隔＠を取得
		selTaskPoling = userSession.getUserProperty(key);

		// ユーザセッションよりタスク状態変更間隔＠が無い場合
		if (null == selTaskPoling) {
			// Unlike the alert interval, this fallback property is already in seconds, with a
			// default of 60.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"selTaskPoling is null");
			// プロパティよりタスク状態変更間隔＠を取得
			int iTaskPoling = SJcEnvUty.getProperty2int(
					key, 60);

			// 範囲外(最小値10～最大値3600)は間隔初期値60とする
			if (iTaskPoling < POLING_MIN || iTaskPoling > POLING_MAX) {
				// 更新しない設定の場合はそのまま使う
				if (POLING_NOUPDATE == iTaskPoling) {
					// ログを取らない
				} else {
					// An out-of-range value is replaced by POLING_DEF, except for 0
					// (POLING_NOUPDATE), which is kept as is. So 5 or 4000 returns "60", while 0
					// returns "0".
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
							"iTaskPoling is outside the range ["
									+ String.valueOf(iTaskPoling) + "]");
					iTaskPoling = POLING_DEF;
				}
			}

			// 返り値の変数はString型にする
			strRet = String.valueOf(iTaskPoling);
		} else {
			// 返り値の変数はString型にする
			strRet = selTaskPoling.toString();
		}

		// As with the alert interval, a value found in the session is returned unchecked, through
		// toString.
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return strRet;
	}

	/**
	 * メソッド概要：EnvironmentalLogicExceptionをSJcExceptionに変換する
	 * 
	 * @param e 変換前例外
	 * @param errCode エラーコード
	 * @return 変換後例外
	 */
	public static SJcException convEnvLogicErrorException(SJcException e, int errCode) {
		// A null e always yields a new exception with errCode. A non-null e is replaced only when
		// its function, module and message IDs all match the environmental codes and 107001. Each
		// ID is compared as a string against Integer.toString.
		if(e != null){
			SJcMessage msgObj = e.getMsg();
			if(!msgObj.getFunctionID().equals(Integer.toString(SJctrEnvironmentalDataMacro.iFUNCTION_CODE))){
				return e;
			}
			if(!msgObj.getModuleID().equals(Integer.toString(SJctrEnvironmentalDataMacro.iMODULE_CODE))){
				return e;
			}
			if(!msgObj.getMsgID().equals(Integer.toString(107001))){
				return e;
			}
		}
		return makeException(errCode);
	}

	/** 
	 * メソッド概要：例外生成
	 * @param errCode エラーコード
	 * @return SJcException
	 */
	public static SJcException makeException(int errCode) {
		// A new exception is built on every call, from the error made by makeError.
		return makeError(errCode).createException();
	}

	/** 
	 * メソッド概要：エラー生成
	 * @param errCode エラーコード
	 * @return SJctrError
	 */
	public static SJctrError makeError(int errCode) {
		// This uses the SJctrEnvironmentalDataMacro codes, not this class's iFUNCTION_CODE and
		// iMODULE_CODE, which are used by getUserProperty. These are the codes
		// convEnvLogicErrorException matches against.
		SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE, SJctrEnvironmentalDataMacro.iMODULE_CODE,errCode);
		return err;
	}
}
