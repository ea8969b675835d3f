/*
 * Variant for rows holding Universal Replicator system info from the options wizard. It skips the
 * parent's table checks, formats the first data element with getMaxInitCopyStringUr, and sorts on
 * its getMaxInitCopyAct value, falling back to -1 when the row has no primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorSystemInfo;

public class SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfoUr extends
		SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfo {
	public SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfoUr(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrUniversalReplicatorSystemInfo systeminfo = (SJctrUniversalReplicatorSystemInfo) dataList
				.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
				.getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getMaxInitCopyStringUr(systeminfo);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1L;
		// A null primary key object keeps the default -1.
		SJctrUniversalReplicatorSystemInfo tblData = (SJctrUniversalReplicatorSystemInfo) getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getMaxInitCopyAct();
		}
		return number;
	}
}
