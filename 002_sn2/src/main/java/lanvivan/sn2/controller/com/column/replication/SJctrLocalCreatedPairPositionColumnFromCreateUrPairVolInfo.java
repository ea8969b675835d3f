/*
 * Builds a position string for each SJctrCreateUniversalReplicatorPairVolInfo row.
 * getNeedModelData returns a list holding the row and, in a second slot, the existing pair matched
 * to the row's local volume in the SJctrGetUniversalReplicatorPairVolInfo model data, or null.
 * toDispString passes both slots to getUrCreatePairPositionString, or shows "?" when the list is
 * too short.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo extends SJctrLocalPairPositionColumnFromUrPairVolInfo{
	/**
	 * Slot 0 holds the row itself; slot 1 holds the matching existing pair info, or null.
	 */
	private static final int INDEX_SELECTED_UR_PAIR_INFO = 0;
	private static final int INDEX_CREATED_UR_PAIR_INFO = 1;
	/**
	 * A list of exactly this size holds only the row, which happens when the model map has no
	 * SJctrGetUniversalReplicatorPairVolInfo entry.
	 */
	private static final int BASIC_DATA_INVALID_LIST_SIZE = 1;

	public SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo(String key) {super(key);}

	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> modelData) {
		List<SJmoUniversalReplicatorPairVolInfo> retList = new  ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		retList.add((SJctrCreateUniversalReplicatorPairVolInfo)index);
		// Collections.binarySearch below needs this list sorted by its elements' natural order,
		// with each element comparable to an SJmoLdevIndex; if it is unsorted the result is
		// undefined.
		List<SJmoReplicationPairVolInfo> pairVolInfoList = (List<SJmoReplicationPairVolInfo>) modelData.get(SJctrGetUniversalReplicatorPairVolInfo.class);
		if (pairVolInfoList != null) {
			// An empty list still adds a null second slot, so the row reaches toDispString with
			// size 2 rather than showing "?".
			if (pairVolInfoList.size() == 0) {
				retList.add(null);
			}else {
			SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLocalVolume((SJctrCreateUniversalReplicatorPairVolInfo)index);
			// A negative result means no pair exists for this local volume; for example, -1 means
			// the volume sorts before every entry.
			int pairVolIndex = Collections.binarySearch(pairVolInfoList, ldevIndex);
			if (pairVolIndex >= 0) {
				SJmoReplicationPairVolInfo pairVolInfo = pairVolInfoList.get(pairVolIndex);
				// Only the first entry of the list that getUrPairVolInfoList derives from the
				// matched pair is kept.
				retList.add(SJctrCreateRemotePairUtility.getUrPairVolInfoList(pairVolInfo).get(0));
			}else {
				retList.add(null);
			}
			}
		}
		return retList;
	}

	public String toDispString(List<?> dataList) {
	    String ret = "?";
	    // Size 1 means the model data was absent. Size 2 goes on even when slot 1 is null.
	    if(dataList == null || dataList.size() <= 0 || dataList.size() == BASIC_DATA_INVALID_LIST_SIZE) {
	            return ret;
	    }else {
	        SJctrCreateUniversalReplicatorPairVolInfo createPairInfo = (SJctrCreateUniversalReplicatorPairVolInfo)
	                dataList.get(INDEX_SELECTED_UR_PAIR_INFO);
	        SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)
	        		dataList.get(INDEX_CREATED_UR_PAIR_INFO);
	        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
	        ret = replicaUty.getUrCreatePairPositionString(createPairInfo, pairInfo);
	    }
	    return ret;
	}
}
