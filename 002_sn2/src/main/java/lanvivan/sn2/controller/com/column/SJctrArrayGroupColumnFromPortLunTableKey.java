/*
 * Table column that shows the array group of the LDEV mapped to a port LUN row. getNeedModelData
 * resolves each row key to its LDEV detail by binary search over the fetched LDEV detail list,
 * then caches the result in ldevDetailMap. The comparator from createObjectComparator reads only
 * that cache, so rows can be ordered only after their data has been gathered.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrArrayGroupColumnFromPortLunTableKey extends SJctrArrayGroupFromLdevDetailColumn {
	
	public SJctrArrayGroupColumnFromPortLunTableKey(String name) {
		super(name);
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		final SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		final SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		final List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		// The search key is built from getSLDKC, getSCU and getSLDEV of the LUN detail, and the
		// LDEV detail list must be sorted in the order this key compares with, or the binary
		// search can miss.
		final SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(portLuDetail.getSLDKC(), portLuDetail.getSCU(), portLuDetail.getSLDEV());
		SJmoLdevDetail ldevDetail = null;
		final int i = Collections.binarySearch(ldevDetailList, ldevIndex);
		// A negative search result means no LDEV matched, so null is cached and returned as the
		// row's single data item.
		if(0 <= i) {
			ldevDetail = (SJmoLdevDetail)ldevDetailList.get(i);
		}
		if(this.ldevDetailMap == null) {
			// The cache is created once, sized to the table's row count at that moment, and each
			// later call overwrites the entry for its own key.
			this.ldevDetailMap = new HashMap<SJctrPortLunTableKey, SJmoLdevDetail>(this.getTable().getRowCount());
		} 
		this.ldevDetailMap.put(tableKey, ldevDetail);
		final List<Object> list = new ArrayList<Object>(); 
		list.add(ldevDetail);
		return list;
	}
	@Override
	protected Comparator<Object> createObjectComparator() {
		final Comparator<Object> comp = new SJctrArrayGroupIndexComparator() {
			public int compare(Object o1, Object o2) {
				Object ldev1 = this.getLdevDetail(o1);
				Object ldev2 = this.getLdevDetail(o2);
				return super.compare(ldev1, ldev2);
			}

			// Looks up the LDEV detail cached for the table key by getNeedModelData
			private Object getLdevDetail(Object tableKey) {
				Object ldevDetail = null;
				ldevDetail = SJctrArrayGroupColumnFromPortLunTableKey.this.ldevDetailMap.get(tableKey);
				return ldevDetail;
			}

		};
		return comp;
	}
	protected HashMap<SJctrPortLunTableKey, SJmoLdevDetail> ldevDetailMap = null;

}
