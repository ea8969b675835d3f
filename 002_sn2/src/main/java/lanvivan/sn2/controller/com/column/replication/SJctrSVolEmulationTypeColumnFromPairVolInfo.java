/*
 * Emulation type column for a pair's secondary volume. getNeedModelData finds the LDEV detail for
 * the given LDEV index by binary search and passes it to the parent. toDispString shows "?" when
 * no data was found.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolEmulationTypeColumnFromPairVolInfo extends SJctrEmulationTypeFromLdevDetailColumn {

	public SJctrSVolEmulationTypeColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJmoLdevIndex serchIndex = (SJmoLdevIndex) index;
		List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		// A negative result means no LDEV detail has this index. The empty list returned next is
		// one that toDispString turns into "?".
		int target = Collections.binarySearch((List<Comparable<Object>>) ldevDetailList, serchIndex);
		if (0 <= target) {
			return super.getNeedModelData(ldevDetailList.get(target), modelData);
		}
		return new ArrayList<Object>();
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
