/*
 * Capacity column for the secondary volume of a local replication pair, built on the LDEV-detail
 * capacity column. Each method finds the matching LDEV detail by binary search in the LDEV detail
 * list. Display then uses the parent's formatting, and getNumber returns the LDEV's LBA size, or
 * the LUSE total when a LUSE entry exists. getCylinderNumber converts that block count to
 * cylinders based on the LDEV's emulation type.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolCapacityColumnFromPairVolInfo extends SJctrCapacityColumnFromLdevDetail {

	public SJctrSVolCapacityColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJmoLdevIndex serchIndex = (SJmoLdevIndex) index;
		List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		// binarySearch needs the LDEV detail list sorted in the order its elements compare with an
		// LDEV index. A negative result means no match, and an empty list is returned.
		int target = Collections.binarySearch((List<Comparable<Object>>) ldevDetailList, serchIndex);
		if (0 <= target) {
			return super.getNeedModelData(ldevDetailList.get(target), modelData);
		}
		return new ArrayList<Object>();
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		// The empty list returned when the search misses shows "?" instead of being passed to the
		// parent.
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long capacity = -1;

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);

		List<?> ldevDetailList = (List<?>) getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
		// The pair record itself is the search key, so the way it compares with LDEV details must
		// agree with the order of the list.
		int target = Collections.binarySearch((List<Comparable<Object>>) ldevDetailList, pairVolInfo);
		if (0 <= target) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(target);
			capacity = ldevDetail.getLLDEVLBASize();
			// luseDataMap comes from the parent class. A LUSE entry for this LDEV replaces its own
			// LBA size with the LUSE total.
			SJctrLdevDetailLUSEInfo luseData = luseDataMap.get(ldevDetail);
			if (luseData != null) {
				capacity = luseData.getLTotalLBASize();
			}
		}

		return capacity;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		long cylinder = -1;

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);

		List<?> ldevDetailList = (List<?>) getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
		int target = Collections.binarySearch((List<Comparable<Object>>) ldevDetailList, pairVolInfo);
		if (0 <= target) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(target);
			int emuType = ldevDetail.getIEmulationType();
			// getNumber repeats the same search, so the block count already includes the LUSE
			// total when one exists. A miss here leaves the cylinder value at -1.
			long block = getNumber(dat);
			SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
			cylinder = capaUtil.toCylValue(block, emuType);
		}
		return cylinder;
	}

}
