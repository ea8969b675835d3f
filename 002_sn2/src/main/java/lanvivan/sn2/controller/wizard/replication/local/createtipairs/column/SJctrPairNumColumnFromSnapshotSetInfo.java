/*
 * Shows how many pairs each snapshot group row holds and sorts rows by that number.
 * getNeedModelData appends the snapshot group manager to the superclass data, so toDispString
 * receives the group info first and the manager second. It asks the manager for the count and
 * caches it in pairNumMap. getNumber reads only that cache, so a row's sort value is real only
 * after its text has been built.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotGroupInfoMgr;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Column showing the number of pairs in a snapshot group.
 *
 */
public class SJctrPairNumColumnFromSnapshotSetInfo extends SJctrColumn {

	private Map<SJmoSnapshotSetIndex, Integer> pairNumMap = Collections.emptyMap();		// snapshot group -> displayed pair count

	/**
	 * Constructor
	 * @param key column key
	 */
	public SJctrPairNumColumnFromSnapshotSetInfo(String key) {
		super(key);
		setPartsId("NUM_OF_PAIRS");
	}

	/**
	 * Returns the sort type of this column.
	 *
	 */
	public int getSortType() {
		return 1;
	}

	/**
	 * Returns the filter type of this column.
	 *
	 */
	public int getFilterType() {
		return 0;
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetSnapshotSetInfoMgr.class);
		return list;
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		@SuppressWarnings("unchecked")
		List<Object> retList = (List<Object>)super.getNeedModelData(index, modelData);
		// If the manager list is absent or empty, the data list is left short and toDispString
		// then shows "?".
		List<?> ssgrpMgrList = modelData.get(SJctrSnapshotGroupInfoMgr.class);
		if (ssgrpMgrList != null && !ssgrpMgrList.isEmpty()) {
			retList.add(ssgrpMgrList.get(0));
		}
		return retList;
	}

	public String toDispString(List<?> dataList) {
		String ret = "?";
		if (dataList.size() >= 2) {
			if (pairNumMap.isEmpty()) {
				// Replaces the immutable empty map on first use; 4096 is only the starting
				// capacity.
				pairNumMap = new HashMap<SJmoSnapshotSetIndex, Integer>(4096);
			}
			SJmoSnapshotSetInfo ssGrpInfo = (SJmoSnapshotSetInfo)dataList.get(0);
			SJctrSnapshotGroupInfoMgr ssGrpMgr = (SJctrSnapshotGroupInfoMgr)dataList.get(1);
			int pairNum = ssGrpMgr.getSnapshotDataNum(ssGrpInfo.getIndex());
			// The info object itself is the key, so lookups in getNumber match by its equals and
			// hashCode.
			pairNumMap.put(ssGrpInfo, pairNum);
			ret = SJctrComUtility.toDecString(pairNum);
		}
		return ret;
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrNumberColumn#getNumber(java.util.Map)
	 */
	protected long getNumber(Map<String, Object> dat) {
		// -1 marks a group whose count has not been cached yet, for example one that has never
		// been displayed.
		int num = -1;
		SJmoSnapshotSetInfo ssGrpInfo = (SJmoSnapshotSetInfo)getPrimaryKeyObject(dat);
		Integer pairNum = pairNumMap.get(ssGrpInfo);
		if (pairNum != null) {
			num = pairNum.intValue();
		}
		return (long)num;
	}
}
