/*
 * Collects P-VOL capacity data for rows keyed by LU path. getNeedModelData maps the row's LDEV to
 * its pair's P-VOL, loads the P-VOL detail and caches it in the inherited ldevDtlMap.
 * getNeedModelKind adds the pair manager kind that the cast below depends on.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevCapacityColumnFromPortLunDetail extends SJctrLdevCapacityColumnFromPortLunDetail {

	public SJctrPVolLdevCapacityColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<Object> list = new ArrayList<Object>();
		// An empty cache is swapped for one sized to the table's row count before the first entry
		// is added.
		if (ldevDtlMap.isEmpty()) {
			ldevDtlMap = new HashMap<Integer, SJmoLdevDetail>(getTable().getRowCount());
		}
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		// ldevIndex is a reused scratch value, set from the row's LDKC, CU and LDEV on each call.
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				SJmoLdevDetail ldevDtl = getLdevDetailInfo(pVolIndex, modelData);
				// Keyed by the row's own LU path rather than by the P-VOL, so each row gets its
				// own entry.
				ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(luPathInfo), ldevDtl);
				list.add(ldevDtl);
			}
		}
		return list;
	}
}
