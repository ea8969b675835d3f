/*
 * Supplies the P-Vol port for rows that are LU paths of S-Vols, and is the base that the
 * LDEV-detail variant extends. For each row, getNeedModelData rebuilds the shared ldevIndex field
 * from the path's LDKC, CU and LDEV, finds the pair through the pair info manager, takes the first
 * LU path of the P-Vol and passes it to the inherited port name logic. Along the way it records
 * that P-Vol path in ldevPortMap under the S-Vol's LDEV key. The cached comparator reads this map
 * when sorting, and rows with no entry sort on defaultPortIndex.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * P-Vol port name column for LU path rows.
 *
 */
public class SJctrPVolPortNameColumnFromPortLunDetail extends
		SJctrPortNameColumnFromPortLunDetail {

	protected Comparator<Object> objectComp = null;
	protected SJmoPortIndex defaultPortIndex = new SJmoPortIndex();														// port used when no P-Vol port is recorded
	/**
	 * Reused by every call of getNeedModelData and overwritten each time, so it holds only the
	 * most recent row's LDEV.
	 */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();															// LDEV index of the current row
	/**
	 * Shared with subclasses and filled as rows are fetched; nothing here clears it, so entries
	 * from earlier rows remain.
	 */
	protected Map<Integer, SJmoPortIndex> ldevPortMap = Collections.emptyMap();  										// S-Vol LDEV key -> P-Vol port
	
	/**
	 * Constructor
	 *
	 * @param key
	 *            column key
	 */
	public SJctrPVolPortNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		// Adds the pair info manager to the parent's list of needed kinds because getNeedModelData
		// reads it.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)
							modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				Map<Integer,List<SJmoPortLunDetail>> ldevLUPathInfoMap
					= (Map<Integer,List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
				List<SJmoPortLunDetail> pVolPathList = (List<SJmoPortLunDetail>)ldevLUPathInfoMap.get(ldevIndexKey);
				// An LDEV that is not paired, or whose P-Vol has no LU path, gives an empty list
				// and no map entry.
				if (pVolPathList != null && !pVolPathList.isEmpty()) {
					// Only the first path counts: a P-Vol reachable through several ports is shown
					// and sorted by the port of the first path in the list.
					SJmoPortLunDetail pVolPathDtl = pVolPathList.get(0);
					if (ldevPortMap.isEmpty()) {
						ldevPortMap = new HashMap<Integer, SJmoPortIndex>(getTable().getRowCount());
					}
					int sVolLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldevIndex);
					ldevPortMap.put(sVolLdevIndexKey, pVolPathDtl);
					list = super.getNeedModelData(pVolPathDtl, modelData);
				}
			}
		}
		return list;
	}

	protected Comparator<Object> createObjectComparator() {
		if (objectComp == null) {
			objectComp = new Comparator<Object>() {
				public int compare(Object o1, Object o2) {
					if ((o1 instanceof SJmoPortLunDetail) && (o2 instanceof SJmoPortLunDetail)) {
						SJmoPortIndex port1 = getPVolPortIndex((SJmoPortLunDetail)o1);
						SJmoPortIndex port2 = getPVolPortIndex((SJmoPortLunDetail)o2);
						// The sort key is the difference of the sPort values, ascending; two S-Vol
						// rows whose P-Vols share a port compare as 0.
						return port1.getSPort() - port2.getSPort();
					} else {
						return 0;
					}
				}
			};
		}

		return objectComp;
	}

	/*
	 * Returns the P-Vol port recorded for the S-Vol LDEV of the given LU path.
	 * @param sVolLuPathInfo LU path of the S-Vol
	 * @return P-Vol port, or the default port if none is recorded
	 */
	private SJmoPortIndex getPVolPortIndex(SJmoPortLunDetail sVolLuPathInfo) {
		int sVolLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolLuPathInfo);
		SJmoPortIndex pVolPortIndex = (SJmoPortIndex)ldevPortMap.get(sVolLdevIndexKey);
		if (pVolPortIndex == null) {
			pVolPortIndex = defaultPortIndex;
		}
		return pVolPortIndex;
	}

}
