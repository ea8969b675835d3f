/*
 * Holds a screen ID and a parts ID as a serializable reference to a display string, and looks up
 * the text only when asked: through the common utility for the user's language, through a given
 * guidance handle, or in English. Equality, hashing and the string form all use the
 * "screenId/partsId" key, so two references with the same IDs are equal.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;

import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;

/**
 * ガイダンス(画面表示文字列)の参照。画面IDと部品IDを持ち、表示時に言語に合わせた文字列を引く。<br>
 * タスク名などタスクと共に保存されるため、文字列ではなく参照を保持する。
 */
public class SJctrGuidance implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 共通の画面ID */
	public static final String SCREEN_COMMON = "COMMON";

	/** 英語の言語種別 */
	private static final String LANG_EN = "EN";

	/** 画面ID */
	private final String screenId;

	/** 部品ID */
	private final String partsId;

	/**
	 * コンストラクタ。
	 * @param screenId 画面ID
	 * @param partsId 部品ID
	 */
	public SJctrGuidance(String screenId, String partsId) {
		this.screenId = screenId;
		this.partsId = partsId;
	}

	/**
	 * コンストラクタ(共通の画面ID)。
	 * @param partsId 部品ID
	 */
	public SJctrGuidance(String partsId) {
		this(SCREEN_COMMON, partsId);
	}

	/**
	 * 画面IDを返す。
	 * @return 画面ID
	 */
	public String getScreenId() {
		return screenId;
	}

	/**
	 * 部品IDを返す。
	 * @return 部品ID
	 */
	public String getPartsId() {
		return partsId;
	}

	/**
	 * ガイダンスのキー("画面ID/部品ID")を返す。
	 * @return キー
	 */
	public String getGuidanceId() {
		// The shared helper builds the key, e.g. screen "COMMON" and part "TITLE" give
		// "COMMON/TITLE". equals, hashCode and toString all use this key.
		return SJctrGuidanceOfLangType.makeGuidanceKey(screenId, partsId);
	}

	/**
	 * ユーザの言語でガイダンスを返す。
	 * @param util 共通ユーティリティ
	 * @return ガイダンス
	 */
	public String getGuidance(SJctrComUtility util) {
		return util.getGuidance(screenId, partsId);
	}

	/**
	 * 指定のガイダンス管理でガイダンスを返す。
	 * @param handle ガイダンス管理
	 * @return ガイダンス
	 */
	public String getGuidance(SJcGuidanceHandleInterface handle) {
		return handle.getGuidance(screenId, partsId);
	}

	/**
	 * 英語のガイダンスを返す(監査ログ、タスク名など言語によらない記録用)。
	 * @return ガイダンス
	 */
	public String getGuidanceEN() {
		SJcGuidanceHandleInterface handle = SJcWordUty.getGuidanceInfo(LANG_EN);
		if (handle == null) {
			// With no English handle loaded, the key itself is returned instead of text, so the
			// caller still gets a stable non-null value.
			return getGuidanceId();
		}
		return handle.getGuidance(screenId, partsId);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SJctrGuidance)) {
			return false;
		}
		// Compares by key only, so any two instances built from the same screen and parts IDs are
		// equal, whichever constructor made them.
		return getGuidanceId().equals(((SJctrGuidance) obj).getGuidanceId());
	}

	@Override
	public int hashCode() {
		return getGuidanceId().hashCode();
	}

	@Override
	public String toString() {
		return getGuidanceId();
	}
}
