/*
 * Model and serial number column for rows that are the EXCTG journal group itself, not an info
 * wrapper. It reads the model ID and serial number directly from the journal.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrModelSNoColumnFromExctgJnl extends SJctrModelSNoColumnFromExctgConfirm {
	public SJctrModelSNoColumnFromExctgJnl(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The first element is cast to the journal type, not the wrapper type the parent expects.
		SJmoUniversalReplicatorEXCTGJnlGrp tableData = (SJmoUniversalReplicatorEXCTGJnlGrp)dataList.get(0);
		if (tableData != null) {
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = remoteReplicaUty.getModelSNoString(tableData.getModelId(), tableData.getSN());
		}
		return ret;
	}
}
