/*
 * Common base for apply controllers that run inside a main-window tab. A caller passes the shared
 * tab data to isApplied, which asks the subclass's hasApplyTarget whether there is anything to
 * apply; if there is, the data is kept for getData. setGuidanceMap caches guidance texts by screen
 * and part ID. editErrorMessage later replaces error message and remedy arguments of the form
 * "screen/part" with those cached texts, or with "N/A".
 */
package lanvivan.sn2.controller.wizard.tabmanage.sub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
 * サブ画面の処理をメインウィンドウのタブで実装としたいものはApplyControllerの実装クラスになり、このクラスを継承します。<br>
 * ApplyController実装の共通処理を行うクラスになります。
 */
public abstract class SJctrSubApplyController extends SJctrApplyController {
	// 処理対象のデータ
	private SJctrMultiInheritedData data;

	// 処理結果
	protected List<SJctrError> resultData = null;

	// 分解用のデリミタ
	private static final String DELIMITER = "/";

	// 期待する配列の要素数
	private static final int SCREEN_AND_MSG = 2;

	/**
	 * Two-level cache that maps a screen ID to a map of part ID to guidance text. Only
	 * setGuidanceMap fills it and only getGuidance reads it.
	 */
	protected final Map<String, Map<String, String>> guidanceMap = new HashMap<String, Map<String, String>>();

	/**
	 * 監査ログを作成します。<br>
	 * 基本は何も行わないので、各クラスで実装してください。
	 *
	 * @param userSession
	 *            ログイン情報
	 */
	public void createAuditLog(SJbaseUserSession userSession) {
		//基本は何も行わない
	}

	/**
	 * ApplyController共通チェックです。
	 *
	 * @param data
	 *            処理対象データ
	 * @return 適用されているかどうか(true：適用有 false:適用無)
	 */
	public boolean isApplied(SJctrMultiInheritedData data) {
		boolean rtn = hasApplyTarget(data);
		if (rtn) {
			// Data is kept only when the check passes. A failed check leaves any earlier data in
			// place, and getData returns null until some call has passed.
			this.data = data;
		}
		return rtn;
	}

	/**
	 * 送信データから自分の処理データを所持しているかを確認します。 保持している場合は true を返します。
	 * このメソッドは各クラスでオーバーライドして実装してください。
	 *
	 * @param data
	 *            処理対象検索キー
	 * @return 適用して処理可能なデータを持っているか
	 */
	protected abstract boolean hasApplyTarget(SJctrMultiInheritedData data);

	/**
	 * 適用対象として保持したデータを返却します。
	 *
	 * @return 処理対象データ
	 */
	protected SJctrMultiInheritedData getData() {
		return this.data;
	}

	/**
	 * エラーメッセージを変換します。
	 *
	 * @param error
	 *            エラー情報
	 */
	protected void editErrorMessage(SJctrError error) {
		// メッセージの可変引数の編集を行う
		String[] msgArg = error.getMsgArgument();
		if (msgArg != null) {
			error.setMsgArgument(getGuidanceArray(msgArg));
		}

		// 対処方法の可変引数の編集を行う
		msgArg = error.getMeansureArgument();
		if (msgArg != null) {
			error.setMeansureArgument(getGuidanceArray(msgArg));
		}
	}

	/**
	 * ガイダンスメッセージをユーティリティから取得し、コントローラで保持します。
	 *
	 * @param screenID
	 *            画面ID
	 * @param partsID
	 *            パーツID
	 * @param util
	 *            ユーティリティ
	 */
	protected void setGuidanceMap(String screenID, String partsID, SJctrComUtility util) {
		if (screenID == null || partsID == null || util == null) {
			return;
		}

		Map<String, String> partsMap = this.guidanceMap.get(screenID);
		if (partsMap == null) {
			partsMap = new HashMap<String, String>();
			this.guidanceMap.put(screenID, partsMap);
		}

		// Calling again with the same screen and part replaces the earlier text. A null text from
		// the utility is stored as is and later reads as "N/A".
		partsMap.put(partsID, util.getGuidance(screenID, partsID));
	}

	/**
	 * ガイダンスを設定します。
	 *
	 * @param util
	 *            ユーティリティクラス
	 */
	public void setOwnGuidance(SJctrComUtility util) {
		// 基本は何もしない
	}

	/**
	 * ガイダンスを取得します。
	 *
	 * @param screenID
	 *            画面ID
	 * @param partsID
	 *            パーツID
	 *
	 * @return ガイダンス
	 */
	private String getGuidance(String screenID, String partsID) {
		if (screenID == null || partsID == null) {
			return "N/A";
		}

		Map<String, String> partsMap = this.guidanceMap.get(screenID);
		if (partsMap == null) {
			return "N/A";
		}

		String rtn = partsMap.get(partsID);
		if (rtn == null) {
			return "N/A";
		}

		return rtn;
	}

	/**
	 * ガイダンス取得を行う配列を検索し、適切なメッセージがある場合は正しいガイダンスに置き換えます。
	 *
	 * @param guidanceArray
	 *            ガイダンスキーを内包しているかもしれない配列
	 * @return 書き換え済配列
	 */
	protected String[] getGuidanceArray(String[] guidanceArray) {
		if (guidanceArray == null) {
			return guidanceArray;
		}

		// The array is rewritten in place, and the same reference is returned.
		for (int i = 0; i < guidanceArray.length; i++) {
			String strID = guidanceArray[i];
			String[] id = strID.split(DELIMITER);
			// An element is looked up only when splitting on "/" gives exactly two parts.
			// "COMMON/DELETE_TASK" is replaced by its cached text or "N/A". "A/B/C" (three parts)
			// and "ABC" (one part) stay unchanged. "A/" also stays, because split drops the
			// trailing empty string.
			if (id.length == SCREEN_AND_MSG) {
				guidanceArray[i] = getGuidance(id[0], id[1]);
			}
		}
		return guidanceArray;
	}
}
