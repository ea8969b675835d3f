/*
 * For rows keyed by an LDEV detail, maps that LDEV through the local replication pair manager to
 * its P-VOL and returns the P-VOL's detail for the attribute column. The pair manager kind comes
 * from the parent class's getNeedModelKind.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevAttributeColumnFromLdevDetail extends SJctrPVolLdevAttributeColumnFromPortLunDetail {

	public SJctrPVolLdevAttributeColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<Object> list = new ArrayList<Object>();
		// The inherited ldevIndex field is rebound to the row object itself instead of being
		// filled in with setLdevIndex.
		ldevIndex = (SJmoLdevDetail)index;
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		// Without a pair or a P-VOL the list stays empty.
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				SJmoLdevDetail ldevDtl = getLdevDetailInfo(pVolIndex, modelData);
				list.add(ldevDtl);
			}
		}
		return list;
	}
}
