/*
 * Shows a volume's TI pair position in the pair creation wizard, combining existing pair state
 * with snapshot data that is about to be created. getNeedModelData always returns three slots in a
 * fixed order: the LDEV's TI P-Vol status entry, its existing pair info and its pending snapshot
 * data, each null when absent. toDispString reads these slots by position and picks the text from
 * the first that applies, so the order set here must match the order read there.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPairPositionColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Column showing the TI pair position of an LDEV.
 *
 */
public class SJctrPairPositionColumnFromLdevDetail extends SJctrPairPositionColumnFromPairVolInfo {


	/**
	 * Constructor
	 * @param key column key
	 */
	public SJctrPairPositionColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("TI_PAIR_POSITION");
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
		// TI P-Vol status list
		SJmoTiPvolStatus tiPVolStatus = (SJmoTiPvolStatus)modelData.get(SJmoGetTiPvolStatus.class).get(0);
		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();
		// look up this LDEV among the TI P-Vols
		int rootIndex = Arrays.binarySearch(tiPVolArray, ldevIndex);
		if (rootIndex >= 0) {
			SJmoTiPvolInfo rootInfo = tiPVolArray[rootIndex];
			list.add(rootInfo);
		} else {
			list.add(null);
		}
		// existing pair info, only when the LDEV is a TI P-Vol
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)
							modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		// Pair info is kept only when its position includes 8388608; otherwise slot 1 is null, as
		// if no pair existed.
		if ((pairVolInfo != null) && (pairVolInfo.isVolPos(8388608))) {
			list.add(pairVolInfo);
		} else {
			list.add(null);
		}
		// snapshot data about to be created for this LDEV
		@SuppressWarnings("unchecked")
		List<SJctrCreateSnapshotDataInfo> ssDataInfoList = (List<SJctrCreateSnapshotDataInfo>)modelData.get(SJctrCreateSnapshotDataInfo.class);
		if (ssDataInfoList != null && ssDataInfoList.size() > 0) {
			for (Iterator<?> iterator = ssDataInfoList.iterator(); iterator.hasNext();) {
				Object ssDataInfo = (Object) iterator.next();
				SJctrCreateSnapshotDataInfo ssData = (SJctrCreateSnapshotDataInfo)ssDataInfo;
				// Matched by getIndex() value; the first matching entry wins and the loop stops.
				if (ssData.getIndex() == ldevIndex.getIndex()) {
					list.add(ssDataInfo);
					break;
				}
			}
		}
		// no matching snapshot data
		if (list.size() == 2) {
			// Only a snapshot match fills the third slot, so it is padded here to keep the list
			// length at three.
			list.add(null);
		}
		return list;
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	public String toDispString(List<?> dataList) {
		String disp = "?";
		// A null list or one shorter than three shows "?".
		if ((dataList != null) && (dataList.size() >= 3)) {
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			SJmoTiPvolInfo rootLdevInfo = (SJmoTiPvolInfo)dataList.get(0);
			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(1);
			SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)dataList.get(2);
			// Pair info decides first, then a TI P-Vol status entry, then pending snapshot data,
			// and with none of these the cell is empty. For example, an LDEV with no pair and no
			// status entry but a pending snapshot shows the primary text.
			if (pairInfo != null){
				// P-Vol only that gets new snapshot data: shown as primary and secondary
				if((createSnapshotDataInfo != null) && (pairInfo.isVolPos(8388608)) 
						&& (!pairInfo.isVolPos(4194304))) {
					// Taken when new snapshot data is pending and the pair's position includes
					// 8388608 but not 4194304; any other pair info shows its own position text.
					disp = replicaUty.getPairPositionPrimarySecondayString();
				} else {
					disp = replicaUty.getPairPositionString(pairInfo);
				}
			} else if (rootLdevInfo != null){
				disp = replicaUty.getPairPositionPrimaryString();
			} else if (createSnapshotDataInfo != null){
				disp = replicaUty.getPairPositionPrimaryString();
			} else {
				disp = "";
			}
		}
		return disp;
	}
}
