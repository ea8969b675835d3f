/*
 * Supplies the mirror unit column for local replication pair volume rows. The text comes from the
 * replication utility's mirror unit formatter. The sort number comes from the row's SMuNum, but
 * only when a static check in the same utility allows that number for this column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrMirrorUnitColumnFromPairVolInfo extends SJctrColumn {


	public SJctrMirrorUnitColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MIRROR_UNIT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// There is no guard on the list: an empty list throws at get(0).
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getMirrorUnitString(pairInfo);
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		SJmoLocalReplicationPairVolInfo tblData =(SJmoLocalReplicationPairVolInfo)this.getPrimaryKeyObject(dat);
		// -1 is kept when no row is found or the check rejects the row. Such rows sort together
		// even if they hold some SMuNum value.
		long number = -1L;
		if(tblData!=null && SJctrReplicationUtility.isEnabledSMuNumForMirrorUnitColumn(tblData)){
			number = tblData.getSMuNum();
		}
		return number;
	}

}
