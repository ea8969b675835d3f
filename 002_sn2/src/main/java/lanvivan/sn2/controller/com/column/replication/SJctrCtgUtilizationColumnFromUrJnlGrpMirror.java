/*
 * Defines a column for SJmoUniversalReplicatorJnlGrpMirror rows, labelled with the
 * "CTG_UTILIZATION" guidance text. It declares filter type 3 and needs no extra model kinds. Its
 * display text is produced by the getCtgUtilizationString overload that takes a journal group
 * mirror.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrCtgUtilizationColumnFromUrJnlGrpMirror extends SJctrColumn{

	public SJctrCtgUtilizationColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CTG_UTILIZATION"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		// Filter type 3, matching the SJmoTrueCopyPairVolInfo utilization column.
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element is cast to SJmoUniversalReplicatorJnlGrpMirror, and the utility's
		// result is returned unchanged, with no "?" default.
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getCtgUtilizationString(jnlGrpMirror);
	}
}
