/*
 * Holds device macro values by name behind synchronized methods: setMacro rebuilds the whole table
 * from a map, and getMacroObj reads one value.
 */
package lanvivan.sn2.model.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <PRE>
 * 装置のマクロ値(資源の最大数など。例 "LDEV_MAX_DKC", "LUN_MAX_PORT")を保持する。
 * 値は装置から取得した Long。
 * </PRE>
 */
public class SJmoMacroMgr implements Serializable {

	private static final long serialVersionUID = -6210338873613358064L;

	private final HashMap<String, Object> m_MacroMap = new HashMap<String, Object>();

	public SJmoMacroMgr() {
	}

	/**
	 * マクロ値を返す。
	 * @param strKey マクロ名
	 * @return 値(未定義ならnull)
	 */
	public synchronized Object getMacroObj(String strKey) {
		return m_MacroMap.get(strKey);
	}

	/**
	 * マクロ値をまとめて設定し直す。数値は Long にそろえる。
	 * @param macros マクロ名と値
	 */
	public synchronized void setMacro(Map<?, ?> macros) {
		// Cleared first, so a null map empties the table instead of keeping old values.
		m_MacroMap.clear();
		if (null == macros) {
			return;
		}
		for (Map.Entry<?, ?> entry : macros.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Number) {
				// For example Integer 12 is stored as Long 12; values that are not numbers are
				// kept as given.
				value = Long.valueOf(((Number) value).longValue());
			}
			// Keys become strings; a null key is stored as the string null.
			m_MacroMap.put(String.valueOf(entry.getKey()), value);
		}
	}
}
