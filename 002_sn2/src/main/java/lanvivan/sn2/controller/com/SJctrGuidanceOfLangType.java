package lanvivan.sn2.controller.com;

import java.util.HashMap;

import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;

/**
 * 言語を指定したガイダンスの取得(ユーザの表示言語によらない文字列、例えば英語の監査ログ用)。
 */
public class SJctrGuidanceOfLangType {

	/** 画面IDの列 */
	private static final int INDEX_SCREEN = 0;
	/** 部品IDの列 */
	private static final int INDEX_PARTS = 1;

	/** 言語種別 */
	private final String langType;

	/**
	 * コンストラクタ。
	 * @param langType 言語種別(例 "EN")
	 */
	public SJctrGuidanceOfLangType(String langType) {
		this.langType = langType;
	}

	/**
	 * ガイダンスのキーを作る。
	 * @param screenId 画面ID
	 * @param partsId 部品ID
	 * @return キー("画面ID/部品ID")
	 */
	public static String makeGuidanceKey(String screenId, String partsId) {
		return screenId + "/" + partsId;
	}

	/**
	 * ガイダンスを返す。
	 * @param screenId 画面ID
	 * @param partsId 部品ID
	 * @return ガイダンス
	 */
	public String getGuidance(String screenId, String partsId) {
		SJcGuidanceHandleInterface handle = SJcWordUty.getGuidanceInfo(langType);
		// The handle is looked up on every call. When the language is not loaded, the text is
		// "N/A", not null.
		if (handle == null) {
			return "N/A";
		}
		return handle.getGuidance(screenId, partsId);
	}

	/**
	 * 画面IDと部品IDの表({{画面ID, 部品ID}, ...})のガイダンスをまとめて返す。
	 * @param keyTable キーの表
	 * @return キー({@link #makeGuidanceKey(String, String)})とガイダンスのマップ
	 */
	public HashMap<String, String> getGuidance(String[][] keyTable) {
		// The handle is looked up once for the whole table. Each row needs at least two entries,
		// or an ArrayIndexOutOfBoundsException is thrown. Duplicate rows collapse into one map
		// entry, and an empty table gives an empty map.
		HashMap<String, String> ret = new HashMap<String, String>(keyTable.length);
		SJcGuidanceHandleInterface handle = SJcWordUty.getGuidanceInfo(langType);
		for (String[] row : keyTable) {
			String screenId = row[INDEX_SCREEN];
			String partsId = row[INDEX_PARTS];
			String guidance = (handle == null) ? "N/A" : handle.getGuidance(screenId, partsId);
			ret.put(makeGuidanceKey(screenId, partsId), guidance);
		}
		return ret;
	}
}
