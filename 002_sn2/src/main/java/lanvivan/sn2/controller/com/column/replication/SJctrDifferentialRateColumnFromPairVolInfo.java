/*
 * Table column that shows text for a local replication pair and sorts rows by a number computed
 * from that same pair. The display text comes from the replication utility, reached through the
 * owning table, which is given the first element of the row's data list. The sort value is derived
 * in getNumber from the row's primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrDifferentialRateColumnFromPairVolInfo extends SJctrColumn {

	public SJctrDifferentialRateColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("DIFF_RATE_PAR");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getDifferentialRateString(pairInfo);
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		SJmoLocalReplicationPairVolInfo tblData = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);

		// -1 stays as the value when the row map has no primary key object.
		long number = -1;
		if(tblData != null){
			// The pair rate is used only when isVolPos(8388608) is true, and the value is then 100
			// minus that rate (a rate of 75 gives 25); when the check is false the value is 0.
			if(tblData.isVolPos(8388608)){
				number = (100 - tblData.getSPairRate());
			} else {
				number = 0;
			}
		}
		return number;
	}
}
