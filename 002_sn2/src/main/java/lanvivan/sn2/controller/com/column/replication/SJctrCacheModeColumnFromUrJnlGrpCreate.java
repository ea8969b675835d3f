/*
 * Reuses the cache mode column for journal groups in a create flow. It differs from its parent
 * only in calling the utility overload that takes an extra boolean.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrCacheModeColumnFromUrJnlGrpCreate extends SJctrCacheModeColumnFromUrJnlGrp {
	public SJctrCacheModeColumnFromUrJnlGrpCreate(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
		
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		// The extra true argument is the only change from the parent's call, so the label and
		// model needs are inherited unchanged.
		return remoteReplicaUty.getCacheModeString(jnlGrp, true);
	}
}
