/*
 * Abstract LDEV ID column whose subclasses choose, through getTargetLdevIndex, which LDEV index a
 * row object points to. That index is shown through the LDEV utility and also used as the sort
 * object. Rows without a usable index show "?:?:?" and sort as an empty SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLdevIdColumnFromLdevIndex extends SJctrLdevIdFromLdevDetailColumn {

	public SJctrLdevIdColumnFromLdevIndex(final String key) {
		super(key);
	}

	/**
	 * LdevIndexの取得
	 */
	protected abstract SJmoLdevIndex getTargetLdevIndex(final Object index);

	@Override
	public List<?> getNeedModelData(final Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoLdevIndex> retList = new ArrayList<>();
		SJmoLdevIndex volIndex;
		// A null row gives an empty list, but a non-null row may still add a null index, which
		// toDispString checks for.
		if ( index != null ) {
			volIndex = getTargetLdevIndex(index);
			retList.add(volIndex);
		}
		return retList;
	}

	@Override
	public String toDispString(final List<?> dataList) {
		String ret = "?:?:?";
		if ( dataList != null && dataList.size() > 0 ) {
			SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
			SJmoLdevIndex volIndex = (SJmoLdevIndex)dataList.get(0);
			if ( volIndex != null ) {
				ret = util.toLdevDisplay(volIndex);
			}
		}
		return ret;
	}


	@Override
	protected Object getObject(final Map<String, Object> dat) {
		// getTargetLdevIndex may receive a null primary key object here, since this path has no
		// null check.
		SJmoLdevIndex ret = getTargetLdevIndex(this.getPrimaryKeyObject(dat));
		if ( ret == null ) {
			// Substituting an empty index keeps null from reaching the comparator.
			ret = new SJmoLdevIndex();
		}

		return ret;
	}

}
