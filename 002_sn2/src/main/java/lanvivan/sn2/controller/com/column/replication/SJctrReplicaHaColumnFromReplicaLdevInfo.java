/*
 * Shows the HA copy type of a replica LDEV row under the "HA_COPY" label, with filter type 3 and
 * no extra model kinds. getNeedModelData puts the row's HA pair info into a one-element list.
 * toDispString asks the HA utility for the copy-type string, or shows "-" when that info is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

public class SJctrReplicaHaColumnFromReplicaLdevInfo extends SJctrColumn {

	public SJctrReplicaHaColumnFromReplicaLdevInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);	
		setLabel(util.getGuidance("HA_COPY"));
	} 

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<SJmoReplicationPairVolInfo> list = 
			new ArrayList<SJmoReplicationPairVolInfo>(1);
		
		// Exactly one element is always added, even when it is null, so toDispString's get(0)
		// never meets an empty list coming from this method.
		list.add(((SJctrReplicaLdevInfo)index).getHaPairVolInfo());
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		SJmoReplicationPairVolInfo pairInfo =
			(SJmoReplicationPairVolInfo) dataList.get(0);
		// A null HA pair info means the row has none, and "-" is shown.
		if(pairInfo != null){
			SJctrHaUtility remoteHaUty = getTable().getComUtility().getHaUtility();
			ret = remoteHaUty.getCopyTypeHaString(pairInfo);
		}
		return ret;
	}
}
