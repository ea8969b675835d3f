/*
 * Maximum copy activities column for Universal Replicator journal group rows. The text is built by
 * the remote replication utility from the first data element, and no extra model kinds are
 * requested.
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

public class SJctrMaximumCopyActivitiesColumnFromUrJnlGrp extends
		SJctrColumn {
	public SJctrMaximumCopyActivitiesColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("MAX_COPY_ACT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList
				.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
				.getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getMaximumCopyActivitiesString(jnlGrp);
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		// Sort type 1 is declared, yet getNumber below gives -1 for every row, so all rows share
		// one numeric key.
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// No row data is read here; the argument is ignored.
		long number = -1L;
		return number;
	}
}
