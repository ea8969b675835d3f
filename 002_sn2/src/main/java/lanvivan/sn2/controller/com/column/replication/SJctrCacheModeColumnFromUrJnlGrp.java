/*
 * Shows the cache mode of a Universal Replicator journal group row. The mode is formatted by the
 * remote replication utility, and the class is the base for the create-wizard variant. The column
 * requests no model data and uses a filter type of 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrCacheModeColumnFromUrJnlGrp extends SJctrColumn {
	public SJctrCacheModeColumnFromUrJnlGrp(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CACHE_MODE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are needed, because the journal group row carries the cache mode.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Element 0 must be a journal group. This method has no null check, and subclasses keep
		// the same expectation.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
		
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getCacheModeString(jnlGrp);
	}


	@Override
	public int getFilterType() {
		return 3;
	}
}
