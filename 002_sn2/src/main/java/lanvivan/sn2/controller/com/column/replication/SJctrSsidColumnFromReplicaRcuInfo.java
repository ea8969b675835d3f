/*
 * A column that shows the SSID of an RCU entry in remote replication tables. The constructor marks
 * the column as supported only when SJctrDataController.isHM() is false. toDispString treats the
 * first element of the row's data list as the RCU info and leaves the formatting to the remote
 * replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrSsidColumnFromReplicaRcuInfo extends SJctrColumn {

	public SJctrSsidColumnFromReplicaRcuInfo(String key) {
		super(key);
		// isHM() is read once here at construction, so the support flag does not follow any later
		// change in its result.
		this.setSupportColumn(! SJctrDataController.isHM());
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("SSID"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	
	@Override
	public String toDispString(List<?> dataList) {
		
		// Expects a non-empty list whose first item is an SJmoRemoteReplicationRCUInfo. An empty
		// list throws IndexOutOfBoundsException, and any other type throws ClassCastException.
		SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty
									= (SJctrRemoteReplicationUtility) this.getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getSsidString(rcuInfo);
	}
}
