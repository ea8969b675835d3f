/*
 * A column that shows the status of an RCU path entry in remote replication tables. toDispString
 * casts the first element of the data list to SJmoRemoteReplicationRCUPathInfo and returns the
 * remote replication utility's path status text for it. The filter type is fixed at 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrStatusColumnFromReplicaRcuPathInfo extends SJctrColumn {


	public SJctrStatusColumnFromReplicaRcuPathInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("STATUS"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		// The data list must hold at least one element of this type; otherwise get(0) or the cast
		// throws.
		SJmoRemoteReplicationRCUPathInfo rcuPathInfo = (SJmoRemoteReplicationRCUPathInfo) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty
									= (SJctrRemoteReplicationUtility) this.getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getPathStatusString(rcuPathInfo);
	}
	@Override
	public int getFilterType() {
		return 3;
	}
}
