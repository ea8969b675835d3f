/*
 * Supplies the model and serial number column for remote replication CU info rows. It passes the
 * whole CU object to the remote replication utility's single-argument formatter, unlike the EXCTG
 * columns, which pass the model and serial number separately.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

public class SJctrModelSNoColumnFromReplicaCuInfo extends SJctrColumn {
	public SJctrModelSNoColumnFromReplicaCuInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MODEL_SN"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// There is no guard on the list, so the first element must exist and be a CU info object.
		SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getModelSNoString(cuInfo);
	}
}
