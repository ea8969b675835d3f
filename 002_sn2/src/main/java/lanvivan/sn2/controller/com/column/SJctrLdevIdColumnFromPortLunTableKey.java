/*
 * Shows the LDEV ID for rows keyed by a LUN path by turning the key into an LDEV index before the
 * inherited display, filter and sort run. The model data lookup and the object used for sorting
 * both go through toLdevIndex, so display and ordering see the same index.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUN パス(SJctrPortLunTableKey)に割り当てた LDEV の ID カラム。
 */
public class SJctrLdevIdColumnFromPortLunTableKey extends SJctrLdevIdFromLdevDetailColumn {

	public SJctrLdevIdColumnFromPortLunTableKey(String key) {
		super(key);
	}

	/**
	 * LUN パスの LDEV インデックスを作ります。
	 */
	protected static SJmoLdevIndex toLdevIndex(Object key) {
		// A key that is not a SJctrPortLunTableKey, or one with no port LUN detail, yields an
		// unset SJmoLdevIndex instead of null.
		SJmoLdevIndex ldev = new SJmoLdevIndex();
		if (key instanceof SJctrPortLunTableKey) {
			SJmoPortLunDetail lun = ((SJctrPortLunTableKey) key).getPortLunDetail();
			if (lun != null) {
				ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
			}
		}
		return ldev;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Returns a one-element list with the converted index and never reads modelData, so the ID
		// can be shown without any fetched LDEV details.
		List<Object> list = new ArrayList<Object>();
		list.add(toLdevIndex(index));
		return list;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		return toLdevIndex(getPrimaryKeyObject(dat));
	}
}
