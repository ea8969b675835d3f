/*
 * Shows a resource-lock row's lock start time as one table cell. The column asks for no model
 * data, and getNeedModelData passes the row key itself through. toDispString then formats the time
 * of whichever lock that key reports.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ロックの開始時刻の列(yyyy/MM/dd HH:mm:ss。ロックが無い場合は空)。
 */
public class SJctrLockStartTimeColumnFromResourceLockTableKey extends SJctrColumn {

	/** 見出しの部品ID */
	public static final String KEY_TITLE = "LOCK_START_TIME";

	/**
	 * コンストラクタ。
	 * @param key 列のキー
	 */
	public SJctrLockStartTimeColumnFromResourceLockTableKey(String key) {
		super(key);
		// The parts ID is the same KEY_TITLE that initGuidance uses to look up the heading text.
		setPartsId(KEY_TITLE);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// The heading label is set after the superclass has initialised its own guidance, so this
		// label is the one kept.
		setLabel(util.getGuidance(KEY_TITLE));
	}

	/**
	 * 値は行のキーから取るため、行のキーだけを渡す。
	 */
	@Override
	public List<?> getNeedModelData(Object data, Map<Class<?>, List<?>> dataList) {
		// The dataList map is ignored. The single element is the row key, which toDispString reads
		// at index 0 and casts to SJctrResourceLockTableKey.
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(data);
		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty kind list means no model data is fetched for this column; a new list is
		// returned on each call.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> datalist) {
		SJctrResourceLockTableKey tabledata = (SJctrResourceLockTableKey) datalist.get(0);
		// The system lock takes precedence: when the key reports one, the key's own lock is not
		// consulted, even if it has a time.
		BASEgetDkcLockList lock = tabledata.getSystemLockInfo() != null ? tabledata.getSystemLockInfo() : tabledata.getLockInfo();
		// No lock, or a lock without a time, gives an empty cell.
		if (lock == null || lock.getLockTime() == null) {
			return "";
		}
		// A new formatter is built on each call, in the default time zone and locale, so no
		// formatter instance is shared between calls.
		return new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(lock.getLockTime());
	}
}
