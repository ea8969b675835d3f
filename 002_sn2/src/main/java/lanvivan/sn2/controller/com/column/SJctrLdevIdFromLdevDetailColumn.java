/*
 * Defines a table column for LDEV IDs. It requests LDEV detail data, renders the first datum of a
 * row as an LDEV ID through the LDEV utility, and sorts on the row's primary key with an LDEV
 * index comparator. Subclasses with other row keys override getNeedModelData and getObject to turn
 * their key into an SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID カラム(行のキーが LDEV インデックス/LDEV 詳細のもの)。<br>
 * 表示は "LDKC:CU:LDEV"、フィルタは LDEV ID 形式、並びは LDEV 番号順です。
 */
public class SJctrLdevIdFromLdevDetailColumn extends SJctrColumn {

	/** データが無い場合の表示 */
	protected static final String STR_NO_DATA = "?:?:?";

	public SJctrLdevIdFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("LDEV_ID"));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = STR_NO_DATA;
		// Only the first element is used. A null or empty list, or a first element that is not an
		// SJmoLdevIndex, shows "?:?:?".
		if (dataList != null && dataList.size() > 0 && dataList.get(0) instanceof SJmoLdevIndex) {
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			ret = util.toLdevDisplay((SJmoLdevIndex) dataList.get(0));
		}
		return ret;
	}

	@Override
	public int getFilterType() {
		return FILTER_LDEV;
	}

	@Override
	public int getSortType() {
		return SORT_ID;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// Sorting compares the raw primary key, so the row keys must be objects that
		// SJctrLdevIndexComparator can compare.
		return getPrimaryKeyObject(dat);
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrLdevIndexComparator();
	}
}
