/*
 * Turns one user list entry into the display string for each column. Each starts from "?" and is
 * replaced by the user name, a guidance text chosen from the auth pattern, enable flag or user
 * type, or a masked password. Text results go through the inherited getCache with a static weak
 * map per column, and the setting and audit variants each use their own map. Counts are returned
 * as plain strings, with "?" for a null entry or a negative value.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.SJmoDataChange;

/*******************************************************************************
 * [TABLE定義] ユーザ一覧定義です。<br>
 *
 *
 *******************************************************************************/
public class SJctrUserInfoDetailUtility extends SJctrStringUtility
		implements SJctrGuidIdDefinition {

	/** ユーザのユーザ名のマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_ID = new WeakHashMap<String, WeakReference<String>>();

	/** ユーザのアカウントのマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_ACCOUNT = new WeakHashMap<String, WeakReference<String>>();
	/**
	 * Map for the account setting column built by toUserAccountSettingDisplay.
	 */
	private static WeakHashMap<String, WeakReference<String>> USER_ACCOUNT_SET = new WeakHashMap<String, WeakReference<String>>();
	/**
	 * Map for the audit account column built by toUserAccountAdtDisplay.
	 */
	private static WeakHashMap<String, WeakReference<String>> USER_ACCOUNT_ADT = new WeakHashMap<String, WeakReference<String>>();

	/** ユーザの認証サーバのマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_AUTH_SERV = new WeakHashMap<String, WeakReference<String>>();
	/**
	 * Map for the audit auth column built by toUserAuthAdtDisplay.
	 */
	private static WeakHashMap<String, WeakReference<String>> USER_AUTH_SERV_ADT = new WeakHashMap<String, WeakReference<String>>();

	/** ユーザのユーザ種別のマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_TYPE = new WeakHashMap<String, WeakReference<String>>();

	/** ユーザの隠しパスワード表示のマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_HIDE_PASSWORD = new WeakHashMap<String, WeakReference<String>>();

	/***************************************************************************
	 * コンストラクタ<br>
	 *
	 * @param dc
	 *            変更管理
	 * @param ghi
	 *            ガイダンスハンドルインターフェース
	 * @param mhi
	 *            メッセージハンドルインターフェース
	 **************************************************************************/
	public SJctrUserInfoDetailUtility(SJmoDataChange dc,
			SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「ユーザID」を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「ユーザID」の文字列
	 **************************************************************************/

	public String toUserIDDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			String userID = userInfoDetail.getUserName();

			if (userID != null) {
				ret = userID;
			}
		}

		// The name and the "?" fallback alike pass through getCache with the user id map.
		return getCache(ret, USER_ID);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「認証」を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「認証」の文字列
	 **************************************************************************/

	public String toUserAuthDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			// Only the local and external patterns have texts; any other value keeps "?".
			if (userInfoDetail.getAuthPtn() == SJcAccountConst.INT_AUTHPTN_LOCAL) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "LOCAL");
			} else if (userInfoDetail.getAuthPtn() == SJcAccountConst.INT_AUTHPTN_EXTERNAL) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "EXTERNAL");
			}
		}

		return getCache(ret, USER_AUTH_SERV);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「認証」を整形します。(詳細用)<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「認証」の文字列
	 **************************************************************************/

	public String toUserAuthAdtDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			// Same mapping as toUserAuthDisplay, but with the ADT_LOCAL and ADT_EXT keys and its
			// own map.
			if (userInfoDetail.getAuthPtn() == SJcAccountConst.INT_AUTHPTN_LOCAL) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ADT_LOCAL");
			} else if (userInfoDetail.getAuthPtn() == SJcAccountConst.INT_AUTHPTN_EXTERNAL) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ADT_EXT");
			}
		}

		return getCache(ret, USER_AUTH_SERV_ADT);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「ユーザアカウント」を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「ユーザアカウント」の文字列
	 **************************************************************************/

	public String toUserAccountDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			// Enabled users show ACTIVE and disabled ones LOCKED. The setting variant below uses
			// ACTIVATE and LOCK, and the audit variant uses ADT_ACTIVE and ADT_LOCKED.
			if (userInfoDetail.getEnable()) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ACTIVE");
			} else {
				ret = guidanceHandle.getGuidance("ACCOUNT", "LOCKED");
			}
		}

		return getCache(ret, USER_ACCOUNT);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「ユーザアカウント」を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「ユーザアカウント」の文字列
	 **************************************************************************/

	public String toUserAccountSettingDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			if (userInfoDetail.getEnable()) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ACTIVATE");
			} else {
				ret = guidanceHandle.getGuidance("ACCOUNT", "LOCK");
			}
		}

		return getCache(ret, USER_ACCOUNT_SET);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「ユーザアカウント」を整形します。<br>
	 * [ユーザアカウントの詳細用]
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「ユーザアカウント」の文字列
	 **************************************************************************/

	public String toUserAccountAdtDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			if (userInfoDetail.getEnable()) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ADT_ACTIVE");
			} else {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ADT_LOCKED");
			}
		}

		return getCache(ret, USER_ACCOUNT_ADT);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「ユーザ種別」を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「ユーザ種別」の文字列
	 **************************************************************************/

	public String toUserTypeDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			// Only built-in and user types have texts; any other value keeps "?".
			if (userInfoDetail.getType() == SJcAccountConst.INT_USERTYPE_BUILDIN) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "BUILT_IN");
			} else if (userInfoDetail.getType() == SJcAccountConst.INT_USERTYPE_USER) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ADD_ON");
			}
		}

		return getCache(ret, USER_TYPE);
	}

	/***************************************************************************
	 * ユーザ一覧画面の「ログインユーザ数」を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「ログインユーザ数」の文字列
	 **************************************************************************/

	public String toLoginUserNumDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			int iLoginUserNum = userInfoDetail.getLoginUserNum();

			// A negative count shows as "?"; 0 or more is shown as digits without getCache.
			if (iLoginUserNum >= 0) {
				ret = Integer.toString(iLoginUserNum);
			}
		}

		return ret;
	}

	/***************************************************************************
	 * ユーザ一覧画面の「パスワード」を整形します。<br>
	 * それぞれの文字数のまま、中身を隠します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「パスワード」の文字列
	 **************************************************************************/

	public String toHidePasswordDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			String strPass = userInfoDetail.getPassword();

			if (strPass != null) {
				String chgStr = "*";
				// replaceAll treats "." as a regex matching any character except line terminators,
				// so "abc12" becomes "*****" with the same length. The masked text, or "?" for a
				// null password, goes to getCache with the password map.
				ret = strPass.replaceAll(".", chgStr);
			}

		}

		return getCache(ret, USER_HIDE_PASSWORD);
	}

	/***************************************************************************
	 * ユーザ一覧画面の所属グループ数を整形します。<br>
	 *
	 * @param userInfoDetail
	 *            ユーザ一覧の１データ詳細
	 * @return 「所属グループ数」の文字列
	 **************************************************************************/

	public String toUserGrpNumDisplay(SJctrUserInfoDetail userInfoDetail) {
		String ret = "?";

		if (userInfoDetail != null) {
			int iUserGrpNum = userInfoDetail.getUserGrpNum();

			// A negative group count shows as "?", as does a null entry.
			if (iUserGrpNum >= 0) {
				ret = Integer.toString(iUserGrpNum);
			}
		}

		return ret;
	}

}
