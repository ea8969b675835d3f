package lanvivan.sn2.controller.topwindow.tasks.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;

/**
 * タスク表示用のユーティリティです。
 */
public class SJctrTaskUtility {

	/** ユーティリティ(ガイダンス取得用) */
	private final SJctrComUtility com;

	/**
	 * コンストラクタ
	 *
	 * @param com ユーティリティ
	 */
	public SJctrTaskUtility(SJctrComUtility com) {
		this.com = com;
	}

	/**
	 * タスク(またはその中のアクション)の表示名を返します。<br>
	 * アクションのガイダンスがあればその文言を、無ければタスク種別の文字列を返します。
	 *
	 * @param guidList アクションのガイダンス一覧
	 * @param index 対象アクションの位置
	 * @param type タスク種別(ガイダンスが無い場合の表示名)
	 * @return 表示名
	 */
	public String getTaskName(List<SJctrGuidance> guidList, int index, String type) {
		// Each of these falls back to the task type: a null list, an index outside the list, a
		// null entry, a null utility, or a null or empty guidance text.
		if (guidList != null && index >= 0 && index < guidList.size()) {
			SJctrGuidance guidance = guidList.get(index);
			if (guidance != null && com != null) {
				String name = guidance.getGuidance(com);
				if (name != null && name.length() > 0) {
					return name;
				}
			}
		}
		// A null type becomes an empty string, so this method never returns null.
		return (type == null) ? "" : type;
	}
}
