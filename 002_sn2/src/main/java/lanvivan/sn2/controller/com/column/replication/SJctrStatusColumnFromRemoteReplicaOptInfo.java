/*
 * A column that shows the status of a remote replication function switch row. The first element of
 * the data list is cast to SJctrEditRemoteFuncSwitchInfo and passed to the remote replication
 * utility's getOptStatusString, which picks the text. Unlike the local option column, no boolean
 * is taken out of the object first.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrEditRemoteFuncSwitchInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStatusColumnFromRemoteReplicaOptInfo extends SJctrColumn {

	public SJctrStatusColumnFromRemoteReplicaOptInfo(String key) {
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

		// No null or size check is made, so an empty list throws at get(0). The whole info object,
		// not a single flag, goes to getOptStatusString.
		SJctrEditRemoteFuncSwitchInfo funcSwitchInfo = (SJctrEditRemoteFuncSwitchInfo)dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty =
				(SJctrRemoteReplicationUtility) this.getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getOptStatusString(funcSwitchInfo);
	}

	public int getFilterType() {
		return 3;
	}
}
