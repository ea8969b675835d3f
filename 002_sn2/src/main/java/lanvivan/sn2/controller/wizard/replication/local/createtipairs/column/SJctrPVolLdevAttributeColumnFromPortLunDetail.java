/*
 * Supplies the LDEV attribute column with the detail of a row's P-VOL. The row's LU path becomes
 * an LDEV index, the pair manager finds the pair, and getLdevDetailInfo loads the P-VOL detail.
 * getNeedModelKind appends the pair manager kind so that modelData contains it for the cast below.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevAttributeColumnFromPortLunDetail extends SJctrLdevAttributeColumnFromPortLunDetail {

	public SJctrPVolLdevAttributeColumnFromPortLunDetail(String key) {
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
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		// Overwrites the inherited ldevIndex in place with the row's LDKC, CU and LDEV, so the
		// value only holds for the current row.
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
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
