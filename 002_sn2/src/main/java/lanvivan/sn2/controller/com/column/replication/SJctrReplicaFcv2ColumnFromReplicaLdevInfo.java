/*
 * Reuses the parent FCv2 pair-volume column for replica LDEV rows by handing it their local pair
 * volume info. Rows without that info get an empty list, which displays as "-".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrReplicaFcv2ColumnFromReplicaLdevInfo extends
		SJctrFcv2ColumnFromPairVolInfo {

	public SJctrReplicaFcv2ColumnFromReplicaLdevInfo(String key) {
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();
		
		SJmoLocalReplicationPairVolInfo localPairVolInfo =
			((SJctrReplicaLdevInfo)index).getLocalPairVolInfo();
		// A null local pair info skips the parent and keeps the empty list.
		if(localPairVolInfo != null){
			list = super.getNeedModelData(localPairVolInfo, modelData);
		}
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		// This size check keeps the parent from receiving the empty list produced for rows without
		// local pair info.
		if(dataList.size() > 0){
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
