/*
 * Variant of the EXCTG journal ID column whose rows are SJctrJnlGroupInfoForEXCTG objects; it
 * reads the group ID straight from the row for both display text and sorting.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;

public class SJctrJournalIdColumnFromExctgSelectedJnl extends SJctrJournalIdColumnFromExctgConfirm {

	public SJctrJournalIdColumnFromExctgSelectedJnl(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		SJctrJnlGroupInfoForEXCTG tableData = (SJctrJnlGroupInfoForEXCTG)dataList.get(0);

		if( tableData != null ){
			SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = replicaUty.getJnlIdString(tableData.getJnlGrpId());
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 marks a null row so it sorts before every real group ID.
		long number = -1;
		SJctrJnlGroupInfoForEXCTG tblData = (SJctrJnlGroupInfoForEXCTG)this.getPrimaryKeyObject(dat);
		if(tblData != null){
			number = tblData.getJnlGrpId();
		}
		return number;
	}
}
