/*
 * Model and serial number column for EXCTG journal storage system unit rows. The unit's model and
 * serial number are passed to the same two-argument formatter the parent uses.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;

public class SJctrModelSNoColumnFromExctgSystemUnit extends SJctrModelSNoColumnFromExctgConfirm {
	public SJctrModelSNoColumnFromExctgSystemUnit(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// "?" covers only a null first element; an empty list still throws at get(0).
		SJctrEXCTGJournalsStorageSystemUnitInfo tableData = (SJctrEXCTGJournalsStorageSystemUnitInfo)dataList.get(0);
		if (tableData != null) {
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = remoteReplicaUty.getModelSNoString(tableData.getModel(), tableData.getSn());
		}
		return ret;
	}
}
