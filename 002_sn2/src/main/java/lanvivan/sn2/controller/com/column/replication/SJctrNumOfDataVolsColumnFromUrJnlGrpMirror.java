/*
 * Column that shows the number of data volumes of a universal replicator journal group mirror. No
 * model kinds are requested. The cell text comes from the utility's getNumOfDataVolsSerialString.
 * getNumber reads getNumOfDataVols from the row's primary-key object, and returns -1 when no such
 * object exists.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrNumOfDataVolsColumnFromUrJnlGrpMirror extends
		SJctrColumn {

	public SJctrNumOfDataVolsColumnFromUrJnlGrpMirror(String name) {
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
	public int getSortType(){
		return 1;
	}
	@Override
	public int getFilterType() {
		return 0;
	}
	@Override
	public long getNumber(Map<String, Object> dat) {
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror) getPrimaryKeyObject(dat);
		// -1 marks a missing row object and sits below any non-negative count.
		long number = -1;
		if (tblData != null){
			number = tblData.getNumOfDataVols();
		}
		return number;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be the mirror object; an empty list or a different type throws.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getNumOfDataVolsSerialString(jnlInfo);
	}

}
