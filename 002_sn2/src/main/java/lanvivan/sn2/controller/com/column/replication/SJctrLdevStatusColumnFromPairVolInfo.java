/*
 * Resolves a local replication pair-volume row to its LDEV detail record through binary search. It
 * then passes that detail to the LDEV-detail status column to build the cell data.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLdevStatusColumnFromPairVolInfo extends SJctrLdevStatusFromLdevDetailColumn {
	
	public SJctrLdevStatusColumnFromPairVolInfo(String key) {
		super(key);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<?>  list = null;
		// The row index must be a local replication pair-volume object, and it serves directly as
		// the search key.
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)index;
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		// This relies on the LDEV detail list being sorted in the ordering its elements compare
		// by.
		int target = Collections.binarySearch(ldevDtlList, pairInfo);
		if(target >= 0) {
			SJmoLdevDetail ldevDtl = ldevDtlList.get(target);
			list = super.getNeedModelData(ldevDtl, modelData);
		} else {
			// When the search result is negative, a new empty list is returned so the parent is
			// never called with a missing detail.
			list = new ArrayList<Object>();
		}
		return list;
	}
}
