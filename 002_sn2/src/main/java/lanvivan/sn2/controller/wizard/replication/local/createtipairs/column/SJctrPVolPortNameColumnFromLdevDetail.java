/*
 * Supplies the P-Vol port for rows that are LDEV details, building on the LU-path variant but
 * without calling its getNeedModelData. For a paired LDEV, getNeedModelData finds the pair through
 * the pair info manager and takes the first LU path of the P-Vol from the LDEV LU path map. It
 * records that path in the inherited ldevPortMap under the row's own LDEV key and returns the port
 * detail for it. The comparator reads ldevPortMap, so a row sorts by its P-Vol port only after
 * getNeedModelData has run for it; other rows use defaultPortIndex.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * P-Vol port name column for LDEV detail rows.
 *
 */
public class SJctrPVolPortNameColumnFromLdevDetail extends	SJctrPVolPortNameColumnFromPortLunDetail {


	/**
	 * Constructor
	 *
	 * @param key
	 *            column key
	 */
	public SJctrPVolPortNameColumnFromLdevDetail(String key) {
		super(key);
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(Object, java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex = (SJmoLdevDetail)index;
		// Expects modelData to hold a non-empty list under
		// SJmoGetLocalReplicationPairVolInfoMgr.class and, once a P-Vol is found, one under
		// SJctrGetLDEVLUPathInfo.class; only the first element of each is used.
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
				if (pVolPathList != null && !pVolPathList.isEmpty()) {
					SJmoPortLunDetail pVolPathDtl = pVolPathList.get(0);
					// ldevPortMap starts as the immutable Collections.emptyMap(), so it is
					// replaced by a HashMap sized to the table's row count before the first put;
					// once it holds an entry this branch no longer runs.
					if (ldevPortMap.isEmpty()) {
						ldevPortMap = new HashMap<Integer, SJmoPortIndex>(getTable().getRowCount());
					}
					int sVolLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldevIndex);
					// Keyed by the row's own LDEV rather than the P-Vol, so the comparator can
					// find the port from the row object alone.
					ldevPortMap.put(sVolLdevIndexKey, pVolPathDtl);
					// If no port detail is found the returned list stays empty, but the port has
					// already been recorded for sorting.
					SJmoPortDetail portDtl = getPortDetail(pVolPathDtl, modelData);
					if (portDtl != null) {
						list.add(portDtl);
					}
				}
			}
		}
		return list;
	}

	protected Comparator<Object> createObjectComparator() {
		if (objectComp == null) {
			objectComp = new Comparator<Object>() {
				public int compare(Object o1, Object o2) {
					if ((o1 instanceof SJmoLdevDetail) && (o2 instanceof SJmoLdevDetail)) {
						SJmoPortIndex port1 = getPVolPortIndex((SJmoLdevDetail)o1);
						SJmoPortIndex port2 = getPVolPortIndex((SJmoLdevDetail)o2);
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
	 * Returns the P-Vol port recorded for the given LDEV.
	 * @param sVolDetail LDEV detail
	 * @return P-Vol port, or the default port if none is recorded
	 */
	private SJmoPortIndex getPVolPortIndex(SJmoLdevDetail sVolDetail) {
		int sVolLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolDetail);
		SJmoPortIndex pVolPortIndex = (SJmoPortIndex)ldevPortMap.get(sVolLdevIndexKey);
		if (pVolPortIndex == null) {
			pVolPortIndex = defaultPortIndex;
		}
		return pVolPortIndex;
	}

}
