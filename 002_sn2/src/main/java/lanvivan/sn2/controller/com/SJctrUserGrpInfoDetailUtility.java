/*
 * Turns one user group list entry into the display string for each column. Text columns start from
 * "?" and replace it with the group name, a guidance text for the group type, or the permission
 * text from a role resource utility. The result then goes through the inherited getCache with a
 * static weak map kept per column. Count columns return the number as a plain string, or "?" for a
 * null entry or negative count, without getCache. The All column and its audit variant choose yes
 * or no guidance texts.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleResourceInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.SJmoDataChange;

/*******************************************************************************
 * [TABLE定義] ユーザグループ一覧定義です。<br>
 *
 *
 *******************************************************************************/
public class SJctrUserGrpInfoDetailUtility extends SJctrStringUtility
		implements SJctrGuidIdDefinition {

	/*** ユーザグループ名のマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_GRP_NAME = new WeakHashMap<String, WeakReference<String>>();
	/*** ユーザグループタイプのマップ */
	private static WeakHashMap<String, WeakReference<String>> USER_GRP_TYPE = new WeakHashMap<String, WeakReference<String>>();
	/*** セキュリティパーミッションのマップ */
	private static WeakHashMap<String, WeakReference<String>> SECURITY_PERM = new WeakHashMap<String, WeakReference<String>>();
	/*** ストレージパーミッションのマップ */
	private static WeakHashMap<String, WeakReference<String>> STORAGE_PERM = new WeakHashMap<String, WeakReference<String>>();
	/*** メンテナンスパーミッションのマップ */
	private static WeakHashMap<String, WeakReference<String>> MAINTENANCE_PERM = new WeakHashMap<String, WeakReference<String>>();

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
	public SJctrUserGrpInfoDetailUtility(SJmoDataChange dc,
			SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ユーザグループ名」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ユーザグループ名」の文字列
	 **************************************************************************/

	public String toUserGrpNameDisplay(
			SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			String userGrpName = userGrpInfoDetail.getGroupName();

			if (userGrpName != null) {
				ret = userGrpName;
			}
		}

		// The name and the "?" fallback alike pass through getCache with the group name map.
		return getCache(ret, USER_GRP_NAME);
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ユーザグループタイプ」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ユーザグループタイプ」の文字列
	 **************************************************************************/

	public String toUserGrpTypeDisplay(
			SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			// Super and built-in groups share the BUILT_IN text, user groups get ADD_ON, and any
			// other type value keeps "?".
			if (userGrpInfoDetail.getType() == SJcAccountConst.INT_GRPTYPE_SUPER) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "BUILT_IN");
			} else if (userGrpInfoDetail.getType() == SJcAccountConst.INT_GRPTYPE_BUILDIN) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "BUILT_IN");
			} else if (userGrpInfoDetail.getType() == SJcAccountConst.INT_GRPTYPE_USER) {
				ret = guidanceHandle.getGuidance("ACCOUNT", "ADD_ON");
			}
		}

		return getCache(ret, USER_GRP_TYPE);
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ページ遷移・セキュリティパーミッション」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ページ遷移・セキュリティパーミッション」の文字列
	 **************************************************************************/

	public String toSecPermDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			// SJctrRoleResourceInfoDetailUtility生成に利用するためRolePermission取得
			SJctrRoleResourceInfoDetail roleResourceInfoDetail = userGrpInfoDetail
					.getRoleResourceInfo();
			// Each permission column builds a new SJctrRoleResourceInfoDetailUtility from this
			// object's data change, guidance and message handles and delegates to its matching
			// formatter. A null entry or missing role resource info keeps "?".
			if (roleResourceInfoDetail != null) {
				// ページ遷移・セキュリティパーミッションの取得
				SJctrRoleResourceInfoDetailUtility roleResourceUty = new SJctrRoleResourceInfoDetailUtility(
						dataChange, guidanceHandle, messageHandle);
				ret = roleResourceUty.toSecPermDisplay(roleResourceInfoDetail);
			}
		}

		// Passed to getCache with the security map, separate from the storage and maintenance
		// maps.
		return getCache(ret, SECURITY_PERM);
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ページ遷移・ストレージパーミッション」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ページ遷移・ストレージパーミッション」の文字列
	 **************************************************************************/

	public String toStrPermDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			// SJctrRoleResourceInfoDetailUtility生成に利用するためRolePermission取得
			SJctrRoleResourceInfoDetail roleResourceInfoDetail = userGrpInfoDetail
					.getRoleResourceInfo();
			// Same delegation as the security column, using the storage formatter and the storage
			// map.
			if (roleResourceInfoDetail != null) {
				// ページ遷移・ストレージパーミッションの取得
				SJctrRoleResourceInfoDetailUtility roleResourceUty = new SJctrRoleResourceInfoDetailUtility(
						dataChange, guidanceHandle, messageHandle);
				ret = roleResourceUty.toStrPermDisplay(roleResourceInfoDetail);
			}
		}

		return getCache(ret, STORAGE_PERM);
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ページ遷移・メンテナンスパーミッション」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ページ遷移・メンテナンスパーミッション」の文字列
	 **************************************************************************/

	public String toMntPermDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			// SJctrRoleResourceInfoDetailUtility生成に利用するためRolePermission取得
			SJctrRoleResourceInfoDetail roleResourceInfoDetail = userGrpInfoDetail
					.getRoleResourceInfo();
			// Same delegation as the security column, using the maintenance formatter and the
			// maintenance map.
			if (roleResourceInfoDetail != null) {
				// ページ遷移・メンテナンスパーミッションの取得
				SJctrRoleResourceInfoDetailUtility roleResourceUty = new SJctrRoleResourceInfoDetailUtility(
						dataChange, guidanceHandle, messageHandle);
				ret = roleResourceUty.toMntPermDisplay(roleResourceInfoDetail);
			}
		}

		return getCache(ret, MAINTENANCE_PERM);
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ユーザ数」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ユーザ数」の文字列
	 **************************************************************************/

	public String toUserNumDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			int iUserNum = userGrpInfoDetail.getUserNum();

			// A negative count shows as "?", as does a null entry; a count of 0 shows as "0".
			if (iUserNum >= 0) {
				ret = Integer.toString(iUserNum);
			}
		}

		// Count strings are returned directly, without going through getCache.
		return ret;
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「ロール数」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「ロール数」の文字列
	 **************************************************************************/

	public String toRoleNumDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";
		if (userGrpInfoDetail != null) {
			int iRoleNum = userGrpInfoDetail.getRoleNum();

			if (iRoleNum >= 0) {
				// Same rule as the user count: only counts of 0 or more are shown as digits.
				ret = Integer.toString(iRoleNum);
			}
		}

		return ret;
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「リソースグループ数（一覧）」を整形します。<br>
	 * &nbsp;&nbsp;負の値の場合は"?"とします<br>
	 *
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「リソースグループ数（一覧）」の文字列
	 **************************************************************************/

	public String toRSGNumDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			int iRSGNum = userGrpInfoDetail.getRSGNumforDisp();

			if (iRSGNum >= 0) {
				// A negative value from getRSGNumforDisp shows as "?", matching the javadoc note.
				ret = Integer.toString(iRSGNum);
			}
		}

		return ret;
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「All」を整形します。<br>
	 *
	 * @param userGrpInfoDetail
	 *            ユーザグループ一覧の１データ詳細
	 * @return 「All」の文字列
	 **************************************************************************/

	public String toALLRSGDisplay(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		String ret = "?";

		if (userGrpInfoDetail != null) {
			boolean bALLRSG = userGrpInfoDetail.getAllRsrcGroup();
			// Delegates to the boolean overload, so only a null entry yields "?".
			ret = toALLRSGDisplay(bALLRSG);
		}

		return ret;
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「All」を整形します。<br>
	 *
	 * @param bALLRSG
	 *            「All」
	 * @return 「All」の文字列
	 **************************************************************************/

	public String toALLRSGDisplay(boolean bALLRSG) {
		String ret = "?";

		// Both branches overwrite "?", so this overload never returns the initial value; it uses
		// the getGuidance form that takes only a key, with no ACCOUNT screen id.
		if (bALLRSG) {
			ret = guidanceHandle.getGuidance("YES");
		} else {
			ret = guidanceHandle.getGuidance("NO");
		}

		return ret;
	}

	/***************************************************************************
	 * ユーザ・グループ画面の「All」を整形します。<br>
	 *
	 * @param bALLRSG
	 *            「All」
	 * @return 「All」の文字列
	 **************************************************************************/

	public String toALLRSGDisplayAdt(boolean bALLRSG) {
		String ret = "?";
		String screenId = "ACCOUNT";

		// Audit variant: it uses ADT_YES and ADT_NO under the ACCOUNT screen instead of the
		// screen-less YES and NO used by toALLRSGDisplay.
		if (bALLRSG) {
			ret = guidanceHandle.getGuidance(screenId, "ADT_YES");
		} else {
			ret = guidanceHandle.getGuidance(screenId, "ADT_NO");
		}

		return ret;
	}
}
