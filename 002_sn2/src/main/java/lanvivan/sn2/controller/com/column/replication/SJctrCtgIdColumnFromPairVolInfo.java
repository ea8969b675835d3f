/*
 * Adapts the CTG ID column inherited from SJctrCtgIdColumnFromCtgInfo to rows of
 * SJmoLocalReplicationPairVolInfo. The row object is passed through as the display data, and its
 * getSCtgId value is the sort number. SJctrReplicationUtility turns that same value into the shown
 * text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrCtgIdColumnFromPairVolInfo extends SJctrCtgIdColumnFromCtgInfo {

	public SJctrCtgIdColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {
		// The row index is itself the pair volume, so the list holds exactly that one element,
		// which toDispString reads back at position 0.
		ArrayList<Object> list = new ArrayList<Object>(1);
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;
		list.add(pairVolInfo);
		return list;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		SJmoLocalReplicationPairVolInfo tblData = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
		// A row without a primary key object sorts with -1.
		long number = -1;

		if (tblData != null) {
			number = tblData.getSCtgId();
		}

        return number;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		if(pairInfo == null) {
			return ret;
		}
		// The text is built from the numeric getSCtgId value, the same value getNumber sorts by.
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		ret = replicaUty.getCtgIdString(pairInfo.getSCtgId());

		return ret;
	}

}
