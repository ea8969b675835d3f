/*
 * Resolves the iSCSI target name for a row's P-VOL. The row's LU path yields an LDEV index, the
 * replication pair manager maps it to the pair's P-VOL, and the P-VOL's first LU path from the
 * SJctrGetLDEVLUPathInfo map goes to the parent lookup. getNeedModelKind adds the pair manager
 * kind, which getNeedModelData then reads from modelData.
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

public class SJctrPVolIscsiTargetNameColumnFromPortLunDetail extends SJctrIscsiTargetNameColumnFromPortLunDetail {

	/**
	 * Shared scratch index, overwritten with the row's LDKC, CU and LDEV on every call before the
	 * pair lookup.
	 */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	public SJctrPVolIscsiTargetNameColumnFromPortLunDetail(String key) {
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
				// Converts the P-VOL index into the same integer key the path map uses.
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
				List<SJmoPortLunDetail> pVolPathList = ldevLUPathInfoMap.get(ldevIndexKey);
				// No pair, no P-VOL or no path leaves the list empty; with several paths only the
				// first is shown.
				if ((pVolPathList != null) && !pVolPathList.isEmpty()) {
					SJmoPortLunDetail pVolLuPathDtl = pVolPathList.get(0);
					list = super.getNeedModelData(pVolLuPathDtl, modelData);
				}
			}
		}

		return list;
	}
}
