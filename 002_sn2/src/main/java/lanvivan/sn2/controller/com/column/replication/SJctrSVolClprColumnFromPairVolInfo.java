/*
 * CLPR column for a pair's secondary volume that finds the CLPR info in two sorted lookups. The
 * LDEV index finds the LDEV detail, and that detail's CLPR value builds a CLPR index used to find
 * the CLPR info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPoolLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrSVolClprColumnFromPairVolInfo extends SJctrClprColumnFromPoolLdevDetail {

	public SJctrSVolClprColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// Holds at most one CLPR info object and stays empty when either lookup misses.
		List<Object> needList = new ArrayList<Object>();

		// Indexからrow情報を取得する。
		List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		int target = Collections.binarySearch((List<Comparable<Object>>) ldevDetailList, index);

		if (0 <= target) {

			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(target);
			if (ldevDetail != null) {
				// Only the CLPR field is set on the new index, so the CLPR info list must be
				// ordered by a comparison that uses that field.
				SJmoClprIndex clprIndex = new SJmoClprIndex();
				clprIndex.setSClpr(ldevDetail.getSCLPR());
				List<?> clprInfoList = modelData.get(SJmoGetClprInfo.class);
				target = Collections.binarySearch((List<Comparable<Object>>) clprInfoList, clprIndex);
				if (0 <= target) {
					needList.add(clprInfoList.get(target));
				}
			}
		}

		return needList;
	}
}
