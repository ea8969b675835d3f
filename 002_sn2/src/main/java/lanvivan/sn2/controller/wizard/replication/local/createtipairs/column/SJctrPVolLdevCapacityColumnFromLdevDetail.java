/*
 * For rows keyed by an LDEV detail, getNeedModelData caches the detail of each row's P-VOL under
 * the row's own LDEV key. getNumber later reads that entry's LBA size as the capacity. Rows whose
 * LDEV has no pair or no P-VOL get no cache entry, so they show 0.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevCapacityColumnFromLdevDetail extends SJctrPVolLdevCapacityColumnFromPortLunDetail {

	public SJctrPVolLdevCapacityColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<Object> list = new ArrayList<Object>();
		if (ldevDtlMap.isEmpty()) {
			ldevDtlMap = new HashMap<Integer, SJmoLdevDetail>(getTable().getRowCount());
		}
		// The inherited ldevIndex field now refers to the row object and is used directly for the
		// pair lookup.
		ldevIndex = (SJmoLdevDetail)index;
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				SJmoLdevDetail ldevDtl = getLdevDetailInfo(pVolIndex, modelData);
				// The key is the row's LDEV, not the P-VOL, because getNumber only has the row
				// object to look up by.
				ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(ldevIndex), ldevDtl);
				list.add(ldevDtl);
			}
		}
		return list;
	}

	@Override
	protected long getNumber(Map<String, Object> dat){
		long capacity = 0;

		// Capacityのセット
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail)getPrimaryKeyObject(dat);
		// Looks up the entry stored for this row's own LDEV key; if nothing was stored, the
		// capacity stays 0.
		SJmoLdevDetail pvolLdevDtl = ldevDtlMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevDtl));
		if (pvolLdevDtl != null) {
			capacity = pvolLdevDtl.getLLDEVLBASize();
		}

		return capacity;
	}
}
