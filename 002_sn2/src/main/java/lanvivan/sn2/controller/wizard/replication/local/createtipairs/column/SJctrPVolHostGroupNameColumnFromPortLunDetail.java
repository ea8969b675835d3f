/*
 * Resolves the host group name shown for a row's primary volume. The row's LU path gives an LDEV,
 * the local replication pair info maps that LDEV to its P-VOL, and the P-VOL's first LU path is
 * passed to the parent column's data lookup. getNeedModelKind adds the pair manager kind so that
 * modelData holds it when getNeedModelData casts it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolHostGroupNameColumnFromPortLunDetail extends SJctrHostGroupNameColumnFromPortLunDetail {

	/**
	 * Reused across rows and refilled from each row's LU path on every getNeedModelData call, so
	 * it only holds the current row's value.
	 */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	public SJctrPVolHostGroupNameColumnFromPortLunDetail(String key) {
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
		// Stays empty when the row is not in a pair, the pair has no P-VOL, or the P-VOL has no LU
		// path.
		List<?> list = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData
						.get(SJctrGetLDEVLUPathInfo.class).get(0);
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
				List<SJmoPortLunDetail> pVolPathList = ldevLUPathInfoMap.get(ldevIndexKey);
				if ((pVolPathList != null) && !pVolPathList.isEmpty()) {
					// Only the first path is used, so a P-VOL with several paths shows the host
					// group of the first entry.
					SJmoPortLunDetail pVolLuPathDtl = pVolPathList.get(0);
					list = super.getNeedModelData(pVolLuPathDtl, modelData);
				}
			}
		}

		return list;
	}
}
