/*
 * Supplies the remote storage system's model and serial number text for Universal Replicator pair
 * volume rows, under the MODEL_SN guidance label, without requesting any extra model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * "Model : SerialNo (Remote Storage System)" column generator class
 */
public class SJctrRemoteModelSNoColumnFromUrPairVolInfo extends
		SJctrColumn {

	public SJctrRemoteModelSNoColumnFromUrPairVolInfo(String key) {
		super(key);
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MODEL_SN"));
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	public String toDispString(List<?> dataList) {
		// The first element is cast without a size or type check, so the row data must be a
		// non-empty list headed by a UR pair volume record. The remote replication utility builds
		// the text from that record.
		SJmoUniversalReplicatorPairVolInfo pairInfo =
			(SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getUrModelSerialString(pairInfo);
	}
}
