/*
 * Shows the LDEV name for rows keyed by a LUN path: it converts the key with the ID column's
 * toLdevIndex and then runs the inherited binary-search lookup.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

/**
 * LUN パス(SJctrPortLunTableKey)に割り当てた LDEV の名前カラム。
 */
public class SJctrLdevNameColumnFromPortLunTableKey extends SJctrLdevNameFromLdevDetailColumn {

	public SJctrLdevNameColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// A key that is not a LUN path still becomes an SJmoLdevIndex (an unset one), so it is
		// searched rather than skipped.
		return super.getNeedModelData(SJctrLdevIdColumnFromPortLunTableKey.toLdevIndex(index), modelData);
	}
}
