/*
 * Variant of the EXCTG journal ID column whose rows are SJmoUniversalReplicatorEXCTGJnlGrp
 * objects, so the group ID is read from the row directly rather than through a wrapper.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrJournalIdColumnFromExctgJnl extends SJctrJournalIdColumnFromExctgConfirm {

	public SJctrJournalIdColumnFromExctgJnl(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		SJmoUniversalReplicatorEXCTGJnlGrp tableData = (SJmoUniversalReplicatorEXCTGJnlGrp)dataList.get(0);

		if( tableData != null ){

			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = remoteReplicaUty.getJnlIdString(tableData.getJnlGrpId());
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 marks a null row and keeps it below every real ID when sorted.
		long number = -1;
		SJmoUniversalReplicatorEXCTGJnlGrp tblData = (SJmoUniversalReplicatorEXCTGJnlGrp)this.getPrimaryKeyObject(dat);
		if(tblData != null){
			number = tblData.getJnlGrpId();
		}
		return number;
	}
}
