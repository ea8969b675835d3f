/*
 * Table column that shows the array group for rows whose index is a pool LDEV detail entry. It
 * inherits the label, model kind, display and sort type from SJctrArrayGroupFromLdevDetailColumn,
 * and changes only how a row's data is found and how rows are compared.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrPoolLdevDetail_ArrayGroupComparator;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrArrayGroupColumnFromPoolLdevDetail extends SJctrArrayGroupFromLdevDetailColumn {
	
	public SJctrArrayGroupColumnFromPoolLdevDetail(String name) {
		super(name);
	}
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		final ArrayList<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(); 
		// An index that is null or of another class is logged as a warning and yields an empty
		// list, so no LDEV detail is passed on.
		if(null == index || !(index instanceof SJctrPoolLdevDetail)) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData","index is null or Class Error");
		} else {
			final SJctrPoolLdevDetail idxPoolLdevDtl = (SJctrPoolLdevDetail)index;
			final SJmoLdevDetail ldevDtl = idxPoolLdevDtl.getLdevDetail();
			retList.add(ldevDtl);
		}
		return retList;
	}
	@Override
	protected Comparator<Object> createObjectComparator() {
		final Comparator<Object> comp = new SJctrPoolLdevDetail_ArrayGroupComparator();
		return comp;
	}

	

}
