/*
 * Shows the pool name of an LDEV's local replication pair. It adds the pair manager to the
 * parent's requested model kinds and looks up the LDEV's pair volume info. That info goes to the
 * parent's data gathering only when isVolPos(8388608) holds.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPoolNameColumnFromLdevDetail extends
		SJctrPoolNameColumnFromPairVolInfo {

	public SJctrPoolNameColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = 
			super.getNeedModelKind();

		// Adds to the list returned by the parent, so that list must be mutable.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();

        SJmoLocalReplicationPairVolInfoMgr pairMgr =
            (SJmoLocalReplicationPairVolInfoMgr)(
                modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0));
        SJmoLocalReplicationPairVolInfo pairInfo =
        	pairMgr.getLocalReplicationPairVolInfo((SJmoLdevDetail)index);

        // Every other case, including a pair without that flag, leaves the list empty.
        if (pairInfo != null) {
        	if (pairInfo.isVolPos(8388608)) {
        		list = super.getNeedModelData(pairInfo, modelData);
        	}
        } else {
        	list = new ArrayList<Object>();
        }

		return list;
	}


	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		// An empty list means no qualifying pair, so the cell is blank instead of whatever the
		// parent would show.
		if (!dataList.isEmpty()) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
