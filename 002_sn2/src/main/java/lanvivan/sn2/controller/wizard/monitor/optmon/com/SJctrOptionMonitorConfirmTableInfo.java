/*
 * Unchangeable item/value row for the performance monitor settings confirmation table, ordered by
 * item name.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

/**
 * 性能モニタの設定確認テーブルの1行(項目名と値)です。
 */
public class SJctrOptionMonitorConfirmTableInfo implements Serializable, Comparable<SJctrOptionMonitorConfirmTableInfo> {

	private static final long serialVersionUID = 1L;

	/** 項目名 */
	private final String item;

	/** 値(表示文字列) */
	private final String value;

	/**
	 * コンストラクタ
	 *
	 * @param item 項目名
	 * @param value 値(表示文字列)
	 */
	public SJctrOptionMonitorConfirmTableInfo(String item, String value) {
		this.item = item;
		this.value = value;
	}

	/** @return 項目名 */
	public String getItem() {
		return item;
	}

	/** @return 値(表示文字列) */
	public String getValue() {
		return value;
	}

	/**
	 * 項目名で比較します(null は最小)。
	 */
	@Override
	public int compareTo(SJctrOptionMonitorConfirmTableInfo o) {
		// Null items sort first. Each side counts 0 when null and 1 otherwise, so null against "A"
		// gives -1, "A" against null gives 1, and two nulls give 0.
		if (item == null || o.item == null) {
			return (item == null ? 0 : 1) - (o.item == null ? 0 : 1);
		}
		return item.compareTo(o.item);
	}

	@Override
	public String toString() {
		// A null item or value prints as "null".
		return item + "=" + value;
	}
}
