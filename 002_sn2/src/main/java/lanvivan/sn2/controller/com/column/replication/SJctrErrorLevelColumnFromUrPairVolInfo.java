/*
 * Column giving the error level text of a Universal Replicator pair. The label comes from the
 * ERROR_LEVEL guidance entry during initGuidance. Each cell's text is produced by the remote
 * replication utility from the first object of the row's data list, and no model kinds are
 * requested.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrErrorLevelColumnFromUrPairVolInfo extends SJctrColumn {

	public SJctrErrorLevelColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ERROR_LEVEL"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList){
		// Expects a non-empty list whose first element is a SJmoUniversalReplicatorPairVolInfo; an
		// empty list makes get(0) throw IndexOutOfBoundsException.
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getErrorLevelString(pairInfo);
	}

}
