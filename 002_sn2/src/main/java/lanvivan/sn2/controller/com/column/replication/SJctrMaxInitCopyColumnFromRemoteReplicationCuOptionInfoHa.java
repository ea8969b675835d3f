/*
 * Variant for rows holding TrueCopy CU option system info. It drops the parent's table-type and
 * value-1 checks, formats the first data element through getMaxInitCopyStringHa, and sorts on
 * getIMaxInitCopyHA, or on -1 when the row has no primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

public class SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfoHa extends
		SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfo {
	public SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfoHa(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The list must be non-empty and its first element must be the system info type, or the
		// cast fails.
		SJmoTrueCopyCUOptionSystemInfo systeminfo = (SJmoTrueCopyCUOptionSystemInfo) dataList
				.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
				.getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getMaxInitCopyStringHa(systeminfo);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1L;
		SJmoTrueCopyCUOptionSystemInfo systeminfo = (SJmoTrueCopyCUOptionSystemInfo) getPrimaryKeyObject(dat);
		if (systeminfo != null) {
			number = systeminfo.getIMaxInitCopyHA();
		}
		return number;
	}
}
