/*
 * Column that shows how many journal volumes a universal replicator journal group has. No model
 * kinds are requested. The cell text comes from the utility's getNumOfJournalVolString applied to
 * the row's group. getNumber counts getJnlVols() directly, and returns -1 when the row has no
 * group.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrNumOfJournalVolColumnFromUrJnlGrp extends SJctrColumn {
	public SJctrNumOfJournalVolColumnFromUrJnlGrp(String name) {
		super(name);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_JNL_VOLS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// The first element must be the journal group; an empty list or a different type throws.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getNumOfJournalVolString(jnlGrp);
	}

	@Override
	public int getFilterType() {
		return 0;
	}
	@Override
	public int getSortType(){
		return 1;
	}
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1;
		SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp) getPrimaryKeyObject(dat);
		if (tblData != null){
			// Only the group is checked for null, so getJnlVols() must return a list here.
			number = tblData.getJnlVols().size();
		}
		return number;
	}
}
