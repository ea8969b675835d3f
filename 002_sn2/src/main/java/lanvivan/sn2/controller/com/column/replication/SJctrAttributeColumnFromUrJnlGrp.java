/*
 * Shows the attribute of a Universal Replicator journal group row as text built by the remote
 * replication utility. The column requests no model data and uses a filter type of 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrAttributeColumnFromUrJnlGrp extends SJctrColumn {
	public SJctrAttributeColumnFromUrJnlGrp(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ATTRIBUTE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means the journal group row object is the only data this column uses.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Element 0 must be a journal group. This method has no null or size check, so its
		// behavior on bad input is up to the cast and the utility.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
		
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getAttributeString(jnlGrp);
	}


	@Override
	public int getFilterType() {
		return 3;
	}
}
