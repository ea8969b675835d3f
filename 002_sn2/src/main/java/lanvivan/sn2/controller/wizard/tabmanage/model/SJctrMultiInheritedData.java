/*
 * Stores lists of data in a HashMap keyed by a Class, so one tab can save data with
 * putInheritedData and a later tab can read it back with the same key. Subclasses add any
 * tab-specific fields.
 */
package lanvivan.sn2.controller.wizard.tabmanage.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * タブ間でデータの引継ぎを行うクラスです。<br>
 * 共通で使用するデータはなく、必要な場合は各タブで継承します。
 */
public abstract class SJctrMultiInheritedData implements Serializable {
	private static final long serialVersionUID = 1L;

	private Map<Class<?>, List<?>> inheritedData = new HashMap<Class<?>, List<?>>();

	protected SJctrMultiInheritedData() {
	}

	/**
	 * データを格納します。
	 *
	 * @param key
	 *            データキー
	 * @param data
	 *            格納データ
	 */
	public void putInheritedData(Class<?> key, List<?> data) {
		inheritedData.put(key, data);
	}

	/**
	 * データを取得します。
	 *
	 * @param key
	 *            データキー
	 * @return データ
	 */
	public List<?> getInheritedData(Class<?> key) {
		// Returns null when nothing was stored under the key. A second put with the same key
		// replaces the earlier list.
		return inheritedData.get(key);
	}

}
