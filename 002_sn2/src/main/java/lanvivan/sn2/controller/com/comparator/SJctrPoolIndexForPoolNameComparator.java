/*
 * Orders pool indexes by pool name rather than by ID, using a name table passed in at
 * construction. Names are looked up by binary search over a sorted private copy of the list.
 * Results are memoised per pool ID in a map, so repeated comparisons during a sort search for each
 * pool only once.
 */
package lanvivan.sn2.controller.com.comparator;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrPoolIndexForPoolNameComparator implements Comparator<Object> {
	private List<SJmoPoolNameInfo> poolNameInfoList = null;
	private Map<Integer, String> poolNameMap = null;

	public SJctrPoolIndexForPoolNameComparator(List<SJmoPoolNameInfo> poolNameInfoList) {
		// The copy is sorted so binarySearch can locate entries; the caller's list keeps its own
		// order.
		this.poolNameInfoList = new ArrayList<SJmoPoolNameInfo>(poolNameInfoList);
		Collections.sort(this.poolNameInfoList);
		poolNameMap = new HashMap<Integer, String>(poolNameInfoList.size());
	}

	public int compare(Object obj0, Object obj1) {
		String poolName0 = getValue(obj0);
		String poolName1 = getValue(obj1);

		return poolName0.compareTo(poolName1);
	}

	private String getValue(Object obj) {
		// Name-info objects carry their own name, so they skip the lookup and the cache.
		if (obj instanceof SJmoPoolNameInfo) {
			final SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) obj;

			return poolNameInfo.getStrName();
		}

		// Anything else is cast to SJmoPoolIndex, so other types fail with ClassCastException.
		final SJmoPoolIndex poolIndex = (SJmoPoolIndex)obj;
		final int poolID = poolIndex.getPoolId();
		String poolName = (String)poolNameMap.get(poolID);

		if (null == poolName) {
			// The search compares list elements against the SJmoPoolIndex key using the elements'
			// natural ordering.
			int binalyIndex = Collections.binarySearch(poolNameInfoList, poolIndex);

			if (binalyIndex < 0) {
				// An ID missing from the table gets an empty name. That name is cached too and
				// sorts before any non-empty name.
				poolName = "";
			}
			else {
				poolName = ((SJmoPoolNameInfo) poolNameInfoList.get(binalyIndex)).getStrName();
			}
			poolNameMap.put(poolID, poolName);

		}

		return poolName;
	}
}
