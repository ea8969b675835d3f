/*
 * Maps a row's LDEV index to the matching LDEV detail record and then delegates to the LDEV-detail
 * attribute column with that detail as the index.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevAttributeColumnFromPairVolInfo extends SJctrLdevAttributeFromLdevDetailColumn {
	
	public SJctrLdevAttributeColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// CHECKSTYLE:OFF
		SJmoLdevIndex serchIndex = (SJmoLdevIndex) index;
		List<?> ldevDetailList = (List<?>) modelData.get(SJmoGetLdevDetail.class);
		// The detail list must be sorted by its elements' natural ordering; otherwise the search
		// can miss a present entry.
		int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
		if(0 <= target) {
			return super.getNeedModelData(ldevDetailList.get(target), modelData);
		} else {
			// A negative search result means no detail matches, so an empty list is returned
			// instead of calling super.
			return new ArrayList<Object>();
		}
		// CHECKSTYLE:ON
	}
}
