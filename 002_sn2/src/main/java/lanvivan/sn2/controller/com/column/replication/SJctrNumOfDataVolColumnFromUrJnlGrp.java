/*
 * Column that shows how many data volumes a universal replicator journal group has. No model kinds
 * are requested, so each cell is built from the row's SJmoUniversalReplicatorJnlGrp. The cell text
 * comes from the remote replication utility's getNumOfDataVolString. The numeric value from
 * getNumber instead reads getNumOfHdevs directly, so the text and the number come from different
 * sources.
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

public class SJctrNumOfDataVolColumnFromUrJnlGrp extends SJctrColumn {
	public SJctrNumOfDataVolColumnFromUrJnlGrp(String name) {
		super(name);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_DATA_VOLS"));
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
		return remoteReplicaUty.getNumOfDataVolString(jnlGrp);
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
		// Rows with no primary-key object get -1, which is below any non-negative count.
		long number = -1;
		SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp) getPrimaryKeyObject(dat);
		if (tblData != null){
			number = tblData.getNumOfHdevs();
		}
		return number;
	}
}
