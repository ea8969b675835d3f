/*
 * For rows keyed by an LDEV detail, finds that LDEV's replication pair and takes its P-VOL. It
 * looks up the P-VOL's LU paths in the SJctrGetLDEVLUPathInfo map, keyed by getLdevIndexKey, and
 * hands the first path to the parent iSCSI target name lookup.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolIscsiTargetNameColumnFromLdevDetail extends SJctrIscsiTargetNameColumnFromPortLunDetail {

	public SJctrPVolIscsiTargetNameColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<?> list = new ArrayList<Object>();
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// The row object itself serves as the index for the pair lookup, because SJmoLdevDetail is
		// assignable to SJmoLdevIndex.
		ldevIndex = (SJmoLdevDetail)index;
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				// The pair manager and this map are both read as the first element of their
				// modelData lists, so a key missing from modelData fails with a
				// NullPointerException.
				Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData
						.get(SJctrGetLDEVLUPathInfo.class).get(0);
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
				List<SJmoPortLunDetail> pVolPathList = ldevLUPathInfoMap.get(ldevIndexKey);
				// The result is empty when there is no pair, no P-VOL or no path; otherwise only
				// the first path is used.
				if ((pVolPathList != null) && !pVolPathList.isEmpty()) {
					SJmoPortLunDetail pVolLuPathDtl = pVolPathList.get(0);
					list = super.getNeedModelData(pVolLuPathDtl, modelData);
				}
			}
		}

		return list;
	}
}
