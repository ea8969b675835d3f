/*
 * Reuses the parent FCSE pair-volume column for replica LDEV rows by passing their local pair
 * volume info instead of the row index. A row without local pair info gets an empty list and shows
 * "-".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrReplicaFcseColumnFromReplicaLdevInfo extends
		SJctrFcseColumnFromPairVolInfo {

	public SJctrReplicaFcseColumnFromReplicaLdevInfo(String key) {
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();
		SJmoLocalReplicationPairVolInfo localPairVolInfo =
			((SJctrReplicaLdevInfo)index).getLocalPairVolInfo();
		// Only delegates when local pair info exists; otherwise the empty list stands.
		if(localPairVolInfo != null){
			list = super.getNeedModelData(localPairVolInfo, modelData);
		}
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		// The empty list from the null case is caught here, so the parent never sees it.
		if(dataList.size() > 0){
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
